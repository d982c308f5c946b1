/*
 * Shows a store's share card (avatar, name, description and a QR code image, all taken from the
 * launching intent) and lets the user save it to the album, post it to WeChat Moments, send a
 * WeChat mini-program link, or close the dialog by tapping the backdrop. Saving and Moments both
 * go through viewConversionBitmap, which renders the card into a bitmap, asks for camera and
 * storage permission, writes share_shop_code.png under the app's external pictures directory, and
 * then runs the pending afterSave action once. A main-thread Handler carries the Moments share
 * request and the share-count report.
 */
package com.net.jiubao.main.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.net.jiubao.base.utils.GlideLoadUtils;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.ImgUrlSizeUtils;
import com.net.jiubao.base.utils.PermissionRequestUtils;
import com.net.jiubao.base.utils.PhotoAlbumUtils;
import com.net.jiubao.live.bean.ShareBean;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.shop.bean.StoreBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

public class StoreShareDailogActivity extends Activity {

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

    public ILoadingView loading;
    /**
     * Null until initViews runs; kept in a field so onDestroy can release it.
     */
    protected ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_store_share_dailog);
        // Fills the @BindView fields, which initViews and the click handlers dereference, so this
        // call has to come before initViews.
        ButterKnife.bind(this);
        initKProgressHUD();

        initViews();
    }

    private void initKProgressHUD() {
        loading = new LoadingDialog(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    /**
     * Read from the "bean" extra; its uid is used for the share count and the mini-program path,
     * and its photo for the link image.
     */
    StoreBean storeBean;
    String qrcodeurl = "";
    // Runs once the card PNG has been written by the permission callback.
    private Runnable afterSave;

    public void initViews() {
        // The "bean" extra must hold a StoreBean: if it is absent, storeBean is null and
        // getShopName below throws.
        storeBean = (StoreBean) getIntent().getSerializableExtra("bean");
        mImmersionBar = ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, 0.2f);   //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
        mImmersionBar.init();
        // The second configuration and init run last, so dark status-bar font ends up turned off.
        mImmersionBar.flymeOSStatusBarFontColor(R.color.theme_font_white_color).statusBarDarkFont(false, 0f)
                .init();
        // Concatenating with "" turns a null shop name into the text "null" instead of throwing.
        name.setText("" + storeBean.getShopName());
        desc.setText("" + storeBean.getAboutStore());
        GlideUtils.avatar(this, storeBean.getPhotoUrl(), userHead);
        // The same "url" extra is only loaded into the QR image and isn't used for sharing.
        qrcodeurl = getIntent().getStringExtra("url");
        GlideUtils.qrCode(this, qrcodeurl, qrcode);

    }

    /**
     * view转bitmap
     *
     * @param view
     */
    public void viewConversionBitmap(View view) {
        try {
            // These are the card's current laid-out size; if it hasn't been measured yet they are
            // 0, createBitmap throws IllegalArgumentException, the catch swallows it, and nothing
            // is saved.
            int w = view.getWidth();
            int h = view.getHeight();
            //生成相同大小的图片
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // A white fill makes transparent parts of the card come out white in the PNG.
            canvas.drawColor(Color.WHITE);
            // Centres a 260dp-wide card horizontally and the card vertically within the backdrop:
            // with a 1080px screen at density 3, 260dp is 780px, so x = (1080 - 780) * 0.5 = 150;
            // with a 1800px backdrop and a 1200px card, y = 300.
            int x = (int) ((ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(260)) * 0.5);
            int y = (int) ((transparentLayout.getHeight() - h) * 0.5);
            //利用layout方法传入的左右上下的值，也就是这个view在屏幕中的左右上下的值
            view.layout(x, y, x + w, y + h);

            view.draw(canvas);

            // Writing the file and running afterSave both wait for this callback, so the pending
            // action always sees the freshly written PNG.
            PermissionRequestUtils.requestCameraAndStorage(this, permission -> {
                // The same name is read back by the save action and, by file name, by getLocalLogo
                // for the Moments share.
                File file = getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/share_shop_code.png");
                ImageUtils.save(bitmap,  file, Bitmap.CompressFormat.PNG);
                // afterSave is cleared before it runs, so each tap's action runs at most once and
                // a later capture won't repeat a stale action.
                if (afterSave != null) {
                    Runnable next = afterSave;
                    afterSave = null;
                    next.run();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Message 0 carries a ShareBean in obj and starts the Moments share; message 2 reports a share
     * of type "2" for this store's uid.
     */
    @SuppressLint("HandlerLeak")
    private  Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0: //邀请好友
                ShareSDKUtils.wxInviteFcShare(StoreShareDailogActivity.this, (ShareBean) msg.obj, new ComListener.ShareListener() {
                    @Override
                    public void onSuccess(Platform platform, Platform.ShareParams shareParams) {
                        platform.share(shareParams);
                        // The count is reported as soon as share() has been called, not when the
                        // platform confirms delivery.
                        handler.obtainMessage(2).sendToTarget();
                    }

                    @Override
                    public void onError() {

                    }
                });
                    break;
                case 2:
                    ShareUtils.sharecount(storeBean.getUid(),"2");

                break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * share_layout has no case in the switch, so tapping the card does nothing, while tapping the
     * backdrop around it closes the dialog.
     */
    @OnClick({R.id.share_layout, R.id.transparent_layout, R.id.share_save, R.id.wx, R.id.wx_fc})
    void click(View view) {
        switch (view.getId()) {
            case R.id.share_save://保存
                // This must be set before viewConversionBitmap, whose permission callback reads
                // and then clears it.
                afterSave = () -> {
                try {
                    // Runs only after the permission callback has written the PNG.
                    String fileName = PhotoAlbumUtils.fileName() + ".png";
                    // The copy goes into VIDEO_DOWNLOAD_PATH under a name from
                    // PhotoAlbumUtils.fileName(), and the folder and name are then passed to
                    // PhotoAlbumUtils.sendBroadcast.
                    File dstFile = new File(GlobalConstants.VIDEO_DOWNLOAD_PATH + fileName);
                    File srcFile = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/share_shop_code.png");
                    // If the rendered PNG doesn't exist, nothing happens and no toast is shown.
                    if (FileUtils.isFileExists(srcFile)){
                        if (FileUtils.copy(srcFile,dstFile)){
                            PhotoAlbumUtils.sendBroadcast(this,GlobalConstants.VIDEO_DOWNLOAD_PATH,fileName);
                        MyToast.success("图片已保存到相册");
                        // A successful save is also counted as a share of type "2".
                        handler.obtainMessage(2).sendToTarget();
                        }else {
                            MyToast.error("保存失败");
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
                };
                viewConversionBitmap(shareLayout);
                break;
            case R.id.wx_fc://微信朋友圈
                afterSave = () -> {
                ShareBean shareBean = ShareBeanUtils.getInviteFriendShare(this);
                // Moments reuses the invite-friend bean but swaps its image for the locally
                // rendered card.
                shareBean.setImgUrl(ShareUtils.getLocalLogo(this, "share_shop_code.png"));
                handler.obtainMessage(0,shareBean).sendToTarget();
                };
                viewConversionBitmap(shareLayout);
                break;
            case R.id.wx://微信分享
                // The mini-program share sends a link rather than the rendered card; the scene is
                // the store uid and the current user id joined by a comma, so uid 15 and user 7
                // give "scene=15,7", and the image is the store photo sized 400 by 400.
                ShareBean shareBeans = ShareBeanUtils.getInviteFriendShare(this);
                shareBeans.setTitle("好店铺一定要进来看看~");
                shareBeans.setPagesUrl("packageShop/pages/shop/index?scene=" + storeBean.getUid() + "," + UserUtils.getUserId());
                shareBeans.setImgUrl("https://images.example:8442/" + storeBean.getPhotoUrl() + ImgUrlSizeUtils.setWH(GlideLoadUtils.isPopUrl(storeBean.getPhotoUrl()), 400, 400));
                shareBeans.setType(0);
                // Unlike Moments and save, this path reports no share count.
                ShareSDKUtils.wxAppletsShare(this, shareBeans, new ComListener.ShareListener() {
                    @Override
                    public void onSuccess(Platform platform, Platform.ShareParams shareParams) {
                        platform.share(shareParams);
                    }

                    @Override
                    public void onError() {

                    }
                });
                break;
            case R.id.transparent_layout:
                ActivityUtils.finishActivity(this);
                break;
        }
    }

}
