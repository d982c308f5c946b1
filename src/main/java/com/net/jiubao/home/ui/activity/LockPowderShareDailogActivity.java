/*
 * Shows a share card with the signed-in user's nickname, avatar and a QR code loaded from the
 * "url" intent extra. The user can save the card to the album, share through wx or wx_fc, or close
 * the screen by tapping the transparent backdrop. Saving and wx_fc both render shareLayout to a
 * bitmap in viewConversionBitmap. Once camera and storage permission is granted, the bitmap is
 * written as share_shop_code.png in the app's pictures directory. The action to run next is parked
 * in afterSave and runs once after the write, and wx_fc then passes its share through handler.
 */
package com.net.jiubao.home.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.constants.GlobalConstants;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.ui.view.share.ShareBeanUtils;
import com.net.jiubao.base.ui.view.share.ShareSDKUtils;
import com.net.jiubao.base.ui.view.share.ShareUtils;
import com.net.jiubao.base.utils.FileUtil;
import com.net.jiubao.base.utils.GlideLoadUtils;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.ImgUrlSizeUtils;
import com.net.jiubao.base.utils.PermissionRequestUtils;
import com.net.jiubao.base.utils.PhotoAlbumUtils;
import com.net.jiubao.live.bean.ShareBean;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.main.ui.service.ShareImgIntentService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

public class LockPowderShareDailogActivity extends Activity {

    @BindView(R.id.user_head)
    CircleImageView userHead;
    @BindView(R.id.qrcode)
    ImageView qrcode;
    @BindView(R.id.name)
    TextView name;
    protected ImmersionBar mImmersionBar;
    @BindView(R.id.share_layout)
    LinearLayout shareLayout;
    @BindView(R.id.transparent_layout)
    LinearLayout transparentLayout;

    /**
     * Holds the "url" extra once initViews runs; it is empty before then, and null if the extra is
     * absent.
     */
    String qrcodeurl = "";
    // Runs once the card PNG has been written by the permission callback.
    private Runnable afterSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_lock_powder_share_dailog);
        ButterKnife.bind(this);
        // Starts ShareImgIntentService with the relative path "pop/sharenewvipmax.png" before the
        // views are filled, and does not wait for any result from it.
        saveShareImg();

        initViews();
    }

    public void saveShareImg() {
        Intent intentService = new Intent(this, ShareImgIntentService.class);
        intentService.putExtra("url", "pop/sharenewvipmax.png");
        startService(intentService);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because mImmersionBar is only assigned in initViews.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    public void initViews() {
        // init runs twice: the second chain, with statusBarDarkFont(false), is applied after the
        // first.
        mImmersionBar = ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
        mImmersionBar.flymeOSStatusBarFontColor(R.color.theme_font_white_color)
                .statusBarDarkFont(false, 0f).init();
        UserInfoBean userInfoBean = UserUtils.getUserInfo();
        // Appending "" turns a null nickname into the text "null" instead of failing.
        name.setText(userInfoBean.getNickName() + "");
        GlideUtils.avatar(this, userInfoBean.getArchivePath(), userHead);
        // A missing extra gives null, which is passed to the QR loader as is.
        qrcodeurl = getIntent().getStringExtra("url");
        GlideUtils.qrCode(this, qrcodeurl, qrcode);

    }

    /**
     * Draws v onto a white ARGB_8888 bitmap of v's current size, then asks for permissions and, on
     * grant, saves the PNG and runs afterSave. If v has not been laid out, its width or height is
     * 0 and Bitmap.createBitmap throws. The catch only logs that error, so afterSave stays set
     * until the next tap replaces it.
     */
    public void viewConversionBitmap(View v) {

        try {
            int wight = v.getWidth();
            int height = v.getHeight();
            Bitmap bmp = Bitmap.createBitmap(wight, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            canvas.drawColor(Color.WHITE);
            // x centres a 260dp-wide box across the screen: on a 1080px screen at 3x density,
            // 260dp is 780px, so x = (1080 - 780) * 0.5 = 150.
            int x = (int) ((ScreenUtils.getScreenWidth()
                    - ConvertUtils.dp2px(260f)) * 0.5f);
            // y centres v vertically in transparentLayout, and it goes negative when v is taller
            // than that layout.
            int y = (int) ((transparentLayout.getHeight() - height) * 0.5f);
            // The new bounds keep v's own width and height, so the draw below fills the bitmap
            // exactly.
            v.layout(x, y, x + wight, y + height);
            v.draw(canvas);
            PermissionRequestUtils.requestCameraAndStorage(this, new PermissionRequestUtils.CallBack() {
                @Override
                public void onGranted(List<String> permissions) {
                    // The share_save action reads the file back through this same
                    // getExternalFilesDir call and name.
                    ImageUtils.save(bmp, getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/share_shop_code.png"), Bitmap.CompressFormat.PNG);
                    if (afterSave != null) {
                        // afterSave is copied and cleared before running, so each stored action
                        // runs at most once even if it sets afterSave again.
                        Runnable next = afterSave;
                        afterSave = null;
                        next.run();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.transparent_layout, R.id.share_layout, R.id.share_save, R.id.wx, R.id.wx_fc})
    void click(final View view) {
        // Dispatches the five bound views by id; share_layout does nothing, so taps on the card
        // itself are consumed and do not close the screen.
        switch (view.getId()) {
            case R.id.transparent_layout:
                ActivityUtils.finishActivity(LockPowderShareDailogActivity.this);
                break;
            case R.id.share_layout:
                break;
            case R.id.share_save:
                // Stored before viewConversionBitmap so the permission callback finds it; if
                // onGranted never fires, it stays set until the next save or wx_fc tap replaces
                // it.
                afterSave = () -> {
                try {
                    // Runs only after the permission callback has written the PNG.
                    String fileName = PhotoAlbumUtils.fileName() + ".png";
                    // The copy is named from PhotoAlbumUtils.fileName() plus ".png" inside
                    // GlobalConstants.VIDEO_DOWNLOAD_PATH, and the same directory and name go to
                    // the album broadcast.
                    File file = new File(GlobalConstants.VIDEO_DOWNLOAD_PATH + fileName);
                    File oldfile = getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/share_shop_code.png");
                    // If the rendered PNG does not exist, nothing is copied and no toast is shown.
                    if (FileUtils.isFileExists(oldfile)) {
                        boolean isCopy = FileUtils.copy(oldfile, file);
                        if (isCopy) {
                            //通知相册更新
                            PhotoAlbumUtils.sendBroadcast(LockPowderShareDailogActivity.this, GlobalConstants.VIDEO_DOWNLOAD_PATH, fileName);
                            MyToast.success("图片已保存到相册");
                        } else {
                            MyToast.error("保存失败");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                };
                viewConversionBitmap(shareLayout);
                break;
            case R.id.wx:
                ShareBean shareBean = ShareBeanUtils.getInviteFriendShare(this);
                shareBean.setTitle("【新人专享】一元包邮，疯狂抢购!");
                // The scene parameter carries the current user id.
                shareBean.setPagesUrl("packageShop/pages/new-exclusive/list/index?scene=" + UserUtils.getUserId());
                // If appletinviteshop.png exists in the pictures directory, it is used as a local
                // image with type 1; otherwise a remote image sized 400 by 400 is used with type
                // 0.
                if (FileUtil.isExists(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + "appletinviteshop.png")) {
                        shareBean.setImgUrl(ShareUtils.getLocalLogo(LockPowderShareDailogActivity.this, "appletinviteshop.png"));
                        shareBean.setType(1);
                } else {
                    shareBean.setImgUrl("https://app.example:8442/pop/sharenewvipmax.png" + ImgUrlSizeUtils.setWH(GlideLoadUtils.isPopUrl("pop/sharenewvipmax.png"), 400, 400));
                    shareBean.setType(0);
                }
                // wx shares at once and does not need the rendered card.
                ShareSDKUtils.wxAppletsShare(LockPowderShareDailogActivity.this, shareBean, new ComListener.ShareListener() {
                    @Override
                    public void onSuccess(Platform platform, Platform.ShareParams shareParams) {
                        platform.share(shareParams);
                    }

                    @Override
                    public void onError() {
                    }
                });
                break;
            case R.id.wx_fc:
                // Builds the share only after the card PNG is written, points its image at
                // share_shop_code.png, and posts it to handler as message 0.
                afterSave = () -> {
                ShareBean fcShareBean = ShareBeanUtils.getInviteFriendShare(this);
                fcShareBean.setImgUrl(ShareUtils.getLocalLogo(this, "share_shop_code.png"));
                handler.obtainMessage(0, fcShareBean).sendToTarget();
                };
                viewConversionBitmap(shareLayout);
                break;
        }
    }

    /**
     * A Handler built with no Looper argument binds to the thread that creates the activity, so
     * message 0 is handled there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 0 starts a share; any other message just reaches the base
            // handleMessage.
            if (msg.what == 0) {
                ShareBean shareBean = (ShareBean) msg.obj;
                ShareSDKUtils.wxInviteFcShare(LockPowderShareDailogActivity.this, shareBean, new ComListener.ShareListener() {
                    @Override
                    public void onSuccess(Platform platform, Platform.ShareParams shareParams) {
                        platform.share(shareParams);
                    }

                    @Override
                    public void onError() {

                    }
                });
            }
            super.handleMessage(msg);
        }
    };


}
