/*
 * Shows a share card with the user's avatar, the text "我是" plus their nickname and a QR code, then
 * saves it to the photo album or shares it through ShareSDK. onCreate starts
 * ShareImgIntentService, binds the views and fills the card. The save and the second share button
 * each store a follow-up in afterSave and then call viewConversionBitmap. That method draws
 * shareLayout into a bitmap and, once storage permission is granted, writes share_shop_code.png
 * and runs and clears the stored follow-up. The plain wx button shares at once, using
 * appletinviteshop.png if that file exists locally.
 */
package com.net.jiubao.owner.ui.activity;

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
import com.net.jiubao.base.library.rxhttp.interfaces.ILoadingView;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.ui.view.loading.LoadingDialog;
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

/**
 * 我的--我的介绍码--点击分享
 */

public class OwnerShareDailogActivity extends Activity {


    /**
     * These view fields are assigned by OwnerShareDailogActivity_ViewBinding when ButterKnife.bind
     * runs in onCreate, and stay null before that.
     */
    @BindView(R.id.user_head)
    CircleImageView userHead;
    @BindView(R.id.qrcode)
    ImageView qrcode;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.share_layout)
    LinearLayout shareLayout;
    @BindView(R.id.transparent_layout)
    LinearLayout transparentLayout;

    /**
     * Filled from the launching intent's "url" extra in initViews and passed to GlideUtils.qrCode.
     */
    String qrcodeurl = "";
    boolean load = false;
    public ILoadingView loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_owner_share_dailog);
        // Binding has to come before initViews, which writes into name, userHead and qrcode.
        ButterKnife.bind(this);
        saveShareImg();
        initKProgressHUD();
        initViews();
    }

    /**
     * Passes the relative path of the invite image to ShareImgIntentService under the "url" extra;
     * the wx branch of click later checks the external pictures folder for appletinviteshop.png.
     */
    public void saveShareImg() {
        Intent intent = new Intent(this, ShareImgIntentService.class);
        intent.putExtra("url", "pop/appletinviteshop.png");
        startService(intent);
    }

    private void initKProgressHUD() {
        loading = new LoadingDialog(this);

    }

    protected ImmersionBar mImmersionBar;
    // Runs once the card PNG has been written by the permission callback.
    private Runnable afterSave;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }




    /**
     * Sets a transparent status bar, then shows the current user's nickname and avatar and loads
     * the QR code from the intent's "url" extra.
     */
    public void initViews() {
        mImmersionBar = ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
        // A second chained init sets the Flyme font colour and turns dark status-bar text off
        // again, so these settings replace the dark-font setting above.
        mImmersionBar.flymeOSStatusBarFontColor(R.color.theme_font_white_color).statusBarDarkFont(false, 0f).init();
        UserInfoBean info = UserUtils.getUserInfo();
        name.setText("我是" + info.getNickName());
        GlideUtils.avatar(this, info.getArchivePath(), userHead);
        qrcodeurl = getIntent().getStringExtra("url");
        GlideUtils.qrCode(this, qrcodeurl, qrcode);
    }

    /**
     * Routes every click bound here; save and wx_fc only store a follow-up, which runs after the
     * card has been drawn and saved.
     */
    @OnClick({R.id.transparent_layout, R.id.share_layout, R.id.share_save, R.id.wx, R.id.wx_fc})
    void click(View view) {
        switch (view.getId()) {
            // Tapping the transparent backdrop closes this activity.
            case R.id.transparent_layout:
                ActivityUtils.finishActivity(this);
                break;
            // shareLayout has a click listener, which makes it clickable, so taps on the card land
            // here and do nothing.
            case R.id.share_layout:
                break;
            case R.id.share_save://分享保存
                // Copies the saved card PNG to GlobalConstants.VIDEO_DOWNLOAD_PATH under a name
                // from PhotoAlbumUtils.fileName(), notifies the gallery and shows a success or
                // failure toast.
                afterSave = () -> {
                try {
                    // Runs only after the permission callback has written the PNG.
                    String fileName = PhotoAlbumUtils.fileName() + ".png";
                    String savatPath = GlobalConstants.VIDEO_DOWNLOAD_PATH;
                    File newDir = new File(savatPath + fileName);
                    File savePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/share_shop_code.png");
                    // If the card file is missing, no copy is made and no toast appears.
                    if (FileUtils.isFileExists(savePath)) {
                        boolean copy = FileUtils.copy(savePath, newDir);
                        if (copy) {
                            PhotoAlbumUtils.sendBroadcast(this, savatPath, fileName);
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
            case R.id.wx: {
                // Shares the invite page with the user's id as the scene parameter, without
                // drawing the card first.
                ShareBean shareBean = ShareBeanUtils.getInviteFriendShare(this);
                shareBean.setTitle("行家开店尊享嘉禾“柒”权");
                shareBean.setPagesUrl("packageShop/pages/apply-shopkeeper/index?scene=" + UserUtils.getUserId());
                // Type 1 marks a local image taken from the file saved by the service; otherwise
                // type 0 uses a remote address with a 400 by 400 size suffix.
                if (FileUtil.isExists(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/appletinviteshop.png")) {
                    shareBean.setImgUrl(ShareUtils.getLocalLogo(this, "appletinviteshop.png"));
                    shareBean.setType(1);
                } else {
                    shareBean.setImgUrl("https://www.shop.example:8442/pop/appletinviteshop.png" + ImgUrlSizeUtils.setWH(GlideLoadUtils.isPopUrl("pop/appletinviteshop.png"), 400, 400));
                    shareBean.setType(0);
                }
                ShareSDKUtils.wxAppletsShare(this, shareBean, new ComListener.ShareListener() {
                    @Override
                    public void onSuccess(Platform platform, Platform.ShareParams shareParams) {
                        platform.share(shareParams);
                    }

                    @Override
                    public void onError() {

                    }
                });
                break;
            }
            case R.id.wx_fc:
                // Builds the invite share from the freshly written share_shop_code.png and hands
                // it to handler, which starts the share.
                afterSave = () -> {
                ShareBean shareBean = ShareBeanUtils.getInviteFriendShare(this);
                shareBean.setImgUrl(ShareUtils.getLocalLogo(this,"share_shop_code.png"));
                handler.obtainMessage(0,shareBean).sendToTarget();
                };
                viewConversionBitmap(shareLayout);
                break;
        }
    }

    //通过Handler发起微信朋友圈分享
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 0 is handled, and its obj must be the ShareBean posted from the wx_fc
            // branch.
            if (msg.what == 0) {
            ShareSDKUtils.wxInviteFcShare(OwnerShareDailogActivity.this, (ShareBean) msg.obj,new ComListener.ShareListener(){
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




    /**
     * Renders v onto a white ARGB_8888 bitmap of v's current size, centred in the same way as on
     * screen. After storage permission is granted, it saves the bitmap as share_shop_code.png and
     * runs any pending afterSave.
     */
    public void viewConversionBitmap(View v) {
        Bitmap mScreenBitmap = null;
        try {
            int w = v.getWidth();
            int h = v.getHeight();

            // If v has not been measured yet, its width or height is 0 and createBitmap throws.
            // The catch below only prints the error, so no file is written and afterSave does not
            // run.
            mScreenBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(mScreenBitmap);
            c.drawColor(Color.WHITE);
            // Example: a 1080px screen where 260dp is 780px gives desW 300 and left 150. A 1800px
            // transparentLayout with a 1000px card gives top (1800 - 1000) / 2 = 400 and bottom
            // 1400.
            int desW = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(260);
            int left = (int) (desW * 0.5);
            int heightTran = transparentLayout.getHeight();
            int height3 = heightTran - h;
            int top = (int) (height3 * 0.5);
            int right = left + w;
            int bottom = top + h;
            v.layout(left, top, right, bottom);
            v.draw(c);
            final Bitmap bmp = mScreenBitmap;
            // Saving waits for permission, so the file only exists after onGranted. That is why
            // the click branches defer their work through afterSave and don't read the file
            // straight away.
            PermissionRequestUtils.requestCameraAndStorage(this, new PermissionRequestUtils.CallBack() {
                @Override
                public void onGranted(List<String> permissions) {
                    ImageUtils.save(bmp, getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/share_shop_code.png"), Bitmap.CompressFormat.PNG);
                    if (afterSave != null) {
                        Runnable next = afterSave;
                        // The field is cleared before the run, so each click's follow-up runs at
                        // most once. A later click replaces a follow-up that never ran because
                        // permission was refused.
                        afterSave = null;
                        next.run();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
