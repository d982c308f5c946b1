/*
 * Shared activity base for the app. It sets up immersive status bars, keeps the screen awake and
 * provides a lazy loading dialog. It hides the soft keyboard when the user taps outside chosen
 * EditTexts. Glide's memory cache is cleared on pause, destroy and memory pressure. On resume, a
 * logged-in user on any screen other than the listed start, login, ad and update screens triggers
 * MainUtils.bargainClipData. Subclasses opt into keyboard handling by overriding
 * hideSoftByEditViewIds and filterViewByIds. They tune startup through standardImmersionBar and
 * initSetFlags before super.onCreate. Helper methods open the app's coupon, ad, auction-order and
 * owner-update dialogs.
 */
package com.net.jiubao.base.ui.activity.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.net.jiubao.R;
import com.net.jiubao.base.library.rxhttp.interfaces.ILoadingView;
import com.net.jiubao.base.ui.view.dialog.GradeHandselDialog;
import com.net.jiubao.base.ui.view.loading.LoadingDialog;
import com.net.jiubao.base.utils.PermissionRequestUtils;
import com.net.jiubao.login.ui.activity.LoginActivity;
import com.net.jiubao.login.ui.activity.LoginFeedbackActivity;
import com.net.jiubao.login.ui.activity.PhoneSmsCodeActivity;
import com.net.jiubao.login.ui.activity.WxBindPhoneActivity;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.main.bean.BannerBean;
import com.net.jiubao.main.ui.activity.AdvertisementActivity;
import com.net.jiubao.main.ui.activity.BaseApplication;
import com.net.jiubao.main.ui.activity.StartActivity;
import com.net.jiubao.main.ui.activity.UpdateDailogActivity;
import com.net.jiubao.main.utils.HomePopupDialog;
import com.net.jiubao.main.utils.MainUtils;
import com.net.jiubao.owner.ui.view.OwnerUpdateDailogActivity;
import com.net.jiubao.shop.bean.ShopDialogBean;
import com.net.jiubao.shop.ui.view.AuctionOrderDialog;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.autolayout.AutoLayoutActivity;

public abstract class BaseActivity extends AutoLayoutActivity {
    public ILoadingView loadingDialog;
    public Activity baseActivity;
    static {
        ClassicsHeader.REFRESH_HEADER_UPDATE = BaseApplication.mContext.getResources().getString(R.string.refresh_header_update);
        ClassicsFooter.REFRESH_FOOTER_NOTHING = BaseApplication.mContext.getResources().getString(R.string.footer_nothing);
        ClassicsFooter.REFRESH_FOOTER_FINISH = BaseApplication.mContext.getResources().getString(R.string.footer_finish);
        ClassicsFooter.REFRESH_FOOTER_FAILED = "加载失败";
    }

    protected void initImmersionBar() {
        //沉浸式
        mImmersionBar = ImmersionBar.with(this).keyboardEnable(false).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }

    protected void setStatus(boolean lightFont) {
        if (lightFont) {
            mImmersionBar.flymeOSStatusBarFontColor(R.color.theme_font_white_color).statusBarDarkFont(false, 0.0f).init();
        } else {
            mImmersionBar.flymeOSStatusBarFontColor(R.color.theme_font_black_color).statusBarDarkFont(true, 0.0f).init();
        }
    }

    /**
     * 权限申请
     */
    protected void requestPermissionList(Context context) {
        PermissionRequestUtils.requestOther();
    }

    /**
     * The dialog is created eagerly in onCreate, and getLoadingDialog recreates it lazily if it is
     * ever null.
     */
    private void initKProgressHUD() {
        loadingDialog = new LoadingDialog(this);
    }

    public ILoadingView getLoadingDialog() {
        if (loadingDialog == null) {
            initKProgressHUD();
        }
        return loadingDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseActivity = this;
        initKProgressHUD();
        // Both flags are read only here, so subclasses must change them before calling
        // super.onCreate, for example in a field initializer or constructor.
        if (standardImmersionBar) {
            initImmersionBar();
        }
        if(initSetFlags){
            //不休眠
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    protected ImmersionBar mImmersionBar;
    protected boolean standardImmersionBar = true;
    protected boolean initSetFlags = true;

    /**
     * 清空所有符合条件的输入框焦点
     *
     * @param e
     * @param viewIds
     */
    public void clearViewFocus(final View e, final int... viewIds) {
        // Clears focus only when the view's id is one of the given ids; a null view or an empty
        // list does nothing.
        if (e != null && viewIds != null && viewIds.length > 0) {
            for (final int vid : viewIds) {
                if (e.getId() == vid) {
                    e.clearFocus();
                    break;
                }
            }
        }
    }

    public boolean isFocusEditText(final View e, final int... viewIds) {
        // A null or non-EditText view is false, so only a focused EditText whose id is listed
        // counts.
        if (e instanceof EditText) {
            for (final int vid : viewIds) {
                if (((EditText) e).getId() == vid) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 点击的区域是否属于view
     *
     * @param view
     * @param ev
     * @return
     */
    public boolean isTouchView(final View[] view, final MotionEvent ev) {
        // Compares the touch against each view's on-screen rectangle with exclusive edges; for a
        // view at left 100 and width 50, x = 100 and x = 150 miss, while 101 to 149 hit.
        if (view == null || view.length == 0) {
            return false;
        }
        int[] location = new int[2];
        for (final View v : view) {
            v.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            if (ev.getX() > left && ev.getX() < left + v.getWidth() && ev.getY() > top
                    && ev.getY() < top
                    + v.getHeight()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same test by resource id; ids not found in this activity are skipped.
     */
    public boolean isTouchView(final int[] viewIds, final MotionEvent ev) {
        int[] location = new int[2];
        for (int viewID : viewIds) {
            View v = findViewById(viewID);
            if (v != null) {
                v.getLocationOnScreen(location);
                int left = location[0];
                int top = location[1];
                if (ev.getX() > left && ev.getX() < left + v.getWidth() && ev.getY() > top
                        && ev.getY() < top
                        + v.getHeight()) {
                    return true;
                }
            }
        }
        return false;

    }

    /**
     * Default is null, meaning no views are exempt; subclasses return views where taps must pass
     * through untouched by keyboard handling.
     */
    public View[] filterViewByIds() {
        return null;
    }
    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        try {
            // Only the initial press is examined; move and up events go straight to the default
            // dispatch.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                if (isTouchView(filterViewByIds(), ev)) {
                    return super.dispatchTouchEvent(ev);
                }
                //隐藏键盘
                if (hideSoftByEditViewIds() == null || hideSoftByEditViewIds().length == 0) {
                    return super.dispatchTouchEvent(ev);
                }
                View v = getCurrentFocus();
                // The keyboard is hidden only if a listed EditText has focus and the tap falls
                // outside every listed view, so tapping between the fields keeps it open.
                if (isFocusEditText(v, hideSoftByEditViewIds())) {
                    if (isTouchView(hideSoftByEditViewIds(), ev)) {
                        return super.dispatchTouchEvent(ev);
                    }
                    KeyboardUtils.hideSoftInput(this);
                    clearViewFocus(v, hideSoftByEditViewIds());
                }
            }
        } catch (Throwable e) {
            // 出错时仍按默认方式分发事件
        }
        // The event is always dispatched in the end, so hiding the keyboard never consumes the
        // tap.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 返回属于软键盘需要隐藏的Edit Id
     *
     * @return
     */
    public int[] hideSoftByEditViewIds() {
        return null;
    }

    public abstract void initViews();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        clearImageMemoryCache();
    }
    /**
     * 优惠券Dialog
     *
     */
    public void gradeHandselDialog(String memberLeve, String memberText) {
        // Uses baseActivity as the dialog context and dims the background only slightly (0.1)
        // behind it.
        Dialog dialog = new GradeHandselDialog(baseActivity, memberLeve, memberText);
        Window window = dialog.getWindow();
        window.setDimAmount(0.1f);
        dialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        clearImageMemoryCache();

    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The clipboard step runs only for a logged-in user.
            if (!UserUtils.isLogin()) {
                return;
            }
            // Skipped while the top activity is a start, login, SMS code, ad, feedback, update or
            // phone-binding screen.
            if (ActivityUtils.getTopActivity() instanceof StartActivity ||
                    ActivityUtils.getTopActivity() instanceof LoginActivity ||
                    ActivityUtils.getTopActivity() instanceof PhoneSmsCodeActivity ||
                    ActivityUtils.getTopActivity() instanceof AdvertisementActivity ||
                    ActivityUtils.getTopActivity() instanceof LoginFeedbackActivity ||
                    ActivityUtils.getTopActivity() instanceof UpdateDailogActivity ||
                    ActivityUtils.getTopActivity() instanceof WxBindPhoneActivity) {
                return;
            }
            MainUtils.bargainClipData(baseActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * 广告
     *
     */
    public void homePopupDialog(Context _this, BannerBean bannerBean) {
        HomePopupDialog dialog = new HomePopupDialog(_this, bannerBean);
        dialog.show();

    }
    /**
     * 竞拍商品下单成功
     *
     */
    public void auctionOrderDialog(final ShopDialogBean shopDialogData) {
        // shopDialogData and its content must be non-null, because the code is read before the
        // dialog exists.
        AuctionOrderDialog dialog = new AuctionOrderDialog(this, shopDialogData.getContent().getCode());
        dialog.show();

    }
    /**
     * 店主更新弹框
     *
     */
    public void ownerUpdateDialog(final ShopDialogBean shopDialogData) {
        Intent intent = new Intent(baseActivity, OwnerUpdateDailogActivity.class);
        // Passes the content object to the update screen under the "bean" key.
        intent.putExtra("bean", shopDialogData.getContent());
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        clearImageMemoryCache();

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        clearImageMemoryCache();
    }

    /**
     * 清理Glide图片缓存
     */
    public void clearImageMemoryCache() {
        try {
            // Glide's clearMemory must run on the main thread, so calls from other threads are
            // silently skipped.
            if (Looper.myLooper() == Looper.getMainLooper()) { //只能在主线程执行
                Glide.get(baseActivity).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Resources getResources() {
        // Resets the configuration to defaults on every call, so system settings such as the
        // user's font scale do not change this app's text and layout.
        Resources res = super.getResources();
        Configuration config=new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics() );
        return res;
    }

}
