/*
 * Shows a share card for a live room, filled from the room bean and the QR code URL passed in the
 * launching intent plus the logged-in user's profile. Tapping wx shares a bean built directly from
 * the room. Tapping wx_fc or share_save first renders the card view into a PNG in the app's
 * external pictures folder once permissions are granted. wx_fc then hands the image to the handler
 * for a share, while share_save copies it to the download folder. Successful shares and saves both
 * post message 2 to the handler, which reports a share count, and tapping the transparent layout
 * closes the screen.
 */
package com.net.jiubao.live.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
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
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.PermissionRequestUtils;
import com.net.jiubao.base.utils.PhotoAlbumUtils;
import com.net.jiubao.live.bean.LiveRoomInfoBean;
import com.net.jiubao.live.bean.ShareBean;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.wxapi.WXEntryActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

public class LiveShareDailogActivity extends Activity {


    @BindView(R.id.live_cover)
    CircleImageView live_cover;
    @BindView(R.id.live_name)
    TextView live_name;
    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.live_icon)
    ImageView live_icon;
    @BindView(R.id.look_number)
    TextView look_number;
    @BindView(R.id.live_desc)
    TextView live_desc;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.qrcode)
    ImageView qrcode;
    @BindView(R.id.user_head)
    CircleImageView userHead;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.transparent_layout)
    LinearLayout transparentLayout;
    @BindView(R.id.share_layout)
    LinearLayout shareLayout;
    @BindView(R.id.shareTitle)
    TextView shareTitle;
    /**
     * Read from the "bean" extra in onCreate; initViews and the click branches dereference it and
     * its livemap directly, so the launcher must always pass it.
     */
    LiveRoomInfoBean roomInfoBean;
    /**
     * Comes from the "url" extra and is handed to GlideUtils.qrCode as the QR image source.
     */
    String qrcodeurl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_live_share_dailog);
        // The extras are read before initViews, which depends on them.
        roomInfoBean = (LiveRoomInfoBean) getIntent().getSerializableExtra("bean");
        qrcodeurl = getIntent().getStringExtra("url");
        // Binding runs after setContentView so the annotated views exist when initViews uses them.
        ButterKnife.bind(this);
        initKProgressHUD();
        initViews();
    }

    private void initKProgressHUD() {
        loading = new LoadingDialog(this);
    }
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        /*定义处理消息的方法*/
        @Override
        public void handleMessage(Message msg) {
            // what 0 carries a ShareBean in obj and starts a share with it; what 2 carries nothing
            // and only reports the share count. Any other value goes straight to the superclass.
            switch (msg.what) {
                case 0:
                    ShareSDKUtils.wxInviteFcShare(LiveShareDailogActivity.this ,(ShareBean) msg.obj, new ComListener.ShareListener() {
                        @Override
                        public void onSuccess(Platform platform, Platform.ShareParams shareParams) {
                            platform.share(shareParams);
                            // The count is reported as soon as share is invoked, not from a
                            // completion callback.
                            handler.obtainMessage(2).sendToTarget();
                        }

                        @Override
                        public void onError() {

                        }
                    });
                    break;
                case 2:
                    ShareUtils.sharecount(roomInfoBean.getLivecreat(), "3");

                    break;

            }
            super.handleMessage(msg);
        }


    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ImmersionBar instance holds this activity, so it is released here when it was set
        // up.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    public void initViews() {
        // The first pass sets a transparent status bar with dark text and applies it.
        mImmersionBar = ImmersionBar.with(this) //默认状态
                .keyboardEnable(false)
                .statusBarColor(R.color.transparent) //设置状态栏颜色，navigationBarColor设置底部nav颜色
                .statusBarDarkFont(true, 0.2f);//状态栏字体是深色，0.2f为字体颜色深度
        mImmersionBar.init();
        // The second pass on the same instance switches to light text and sets the vendor font
        // color, so the status bar ends with light text.
        mImmersionBar
                .flymeOSStatusBarFontColor(R.color.theme_font_white_color) //修改flyme OS状态栏字体颜色
                .statusBarDarkFont(false, 0.0f)
                .init();
        GlideUtils.avatar(this, roomInfoBean.getLivemap().getArchivePath(), live_cover);
        // The room name falls back to the host nickname when the seed room name is null or empty.
        live_name.setText(!TextUtils.isEmpty(roomInfoBean.getLivemap().getSeedroomname()) ? roomInfoBean.getLivemap().getSeedroomname() :
                roomInfoBean.getLivemap().getNickname());
        GlideUtils.shopCover(this, roomInfoBean.getLivemap().getCoverPath(), cover);
        Glide.with(this).load(R.mipmap.shop_icon_liveing).into(live_icon);
        look_number.setText(roomInfoBean.getWatchNum() + " 观看");
        UserInfoBean u = UserUtils.getUserInfo();
        // Concatenating an empty string turns a null nickname into the text "null" instead of
        // throwing; the share content below works the same way.
        name.setText(u.getNickName() + "");
        desc.setText(roomInfoBean.getLivemap().getShareContent() + "");
        live_desc.setText(roomInfoBean.getLivemap().getLiveTitle() );
        GlideUtils.avatar(LiveShareDailogActivity.this, u.getArchivePath(), userHead);
        // The commission line appears only for users with the store VIP role, and the rate is
        // shown as a percentage.
        if (UserUtils.getStoreVipRole()) {
            shareTitle.setVisibility(View.VISIBLE);
            shareTitle.setText("成功推荐好友购买，可获得" + roomInfoBean.getLivemap().getCommissionRate() + "%佣金");
        } else {
            shareTitle.setVisibility(View.GONE);
        }
        GlideUtils.qrCode(LiveShareDailogActivity.this, qrcodeurl, qrcode);
    }

    public ILoadingView loading;
    protected ImmersionBar mImmersionBar;
    /**
     * 将 View 转换成 bitmap，并保存为应用图片目录下的 share_shop_code.png
     *
     */
    public void viewConversionBitmap(View view) {
        // Renders and saves the view with no follow-up action.
        viewConversionBitmap(view, null);
    }

    /**
     * Draws the view onto a white bitmap of its current width and height, saves the bitmap as a
     * PNG once camera and storage permissions are granted, and runs onSaved only if the save
     * succeeds. The view must already be measured: a zero width or height makes createBitmap
     * throw, the catch only logs it, and onSaved never runs.
     */
    private void viewConversionBitmap(View view, Runnable onSaved) {
        try {
            Bitmap bitmap = null;
            Canvas canvas = null;
            //1.构建Bitmap
            int w = view.getWidth();
            int h = view.getHeight();
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            //2.构建Canvas
            canvas = new Canvas(bitmap);

            canvas.drawColor(Color.WHITE);
            // Centres a 260 dp card horizontally on the screen and vertically in the transparent
            // layout. For example, on a 1080 px screen at density 3, 260 dp is 780 px, so left is
            // 150; with a 1920 px layout and a 1000 px view, top is 460.
            int left = (int) (0.5 * (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(260)));
            int top = (int) (0.5 * (transparentLayout.getHeight() - h));
            int right = left + w;
            int bottom = top + h;
            //3.把布局内容绘制到Canvas上，也就转换到了Bitmap上
            view.layout(left, top, right, bottom);
            view.draw(canvas);
            final Bitmap finalBitmap = bitmap;
            // The file name is fixed, so each render overwrites the last one; the wx_fc and
            // share_save paths both read the image back by that name.
            PermissionRequestUtils.requestCameraAndStorage(this, results -> {
                File sha = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_shop_code.png");
                // onSaved runs only when ImageUtils.save reports success and a callback was given;
                // a failed save gives no message.
                if (ImageUtils.save(finalBitmap,  sha, Bitmap.CompressFormat.PNG) && onSaved != null) {
                    onSaved.run();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.transparent_layout, R.id.share_save, R.id.wx, R.id.wx_fc, R.id.share_layout})
    void click(View view) {

        switch (view.getId()) {
            case R.id.wx:
                ShareBean shareBean = ShareBeanUtils.getLiveShareBean(LiveShareDailogActivity.this,roomInfoBean);
                // The page path's scene parameter joins the room's livecreat and the current user
                // id with a comma.
                shareBean.setPagesUrl("pages/liveroom/index?scene="+roomInfoBean.getLivecreat()+","+ UserUtils.getUserId());
                // ObjectUtils.isNotEmpty treats null and empty text alike, so either case falls
                // back to a title built from the user's nickname.
                if (ObjectUtils.isNotEmpty(roomInfoBean.getLivemap().getShareContent())){
                    shareBean.setTitle(roomInfoBean.getLivemap().getShareContent());
                }else {
                    shareBean.setTitle(UserUtils.getUserInfo().getNickName()+"正在久宝看直播，快来一起淘好物！");
                }
                // Static value set before the share starts and read through WXEntryActivity; the
                // wx_fc branch sets the same value.
                WXEntryActivity.SHARE_TYPE = 1;


                ShareSDKUtils.wxAppletsShare(LiveShareDailogActivity.this  , shareBean, new ComListener.ShareListener() {
                    @Override
                    public void onSuccess(Platform platform, Platform.ShareParams shareParams) {
                        platform.share(shareParams);
                        // Reports the count immediately, the same way the handler's share path
                        // does.
                        handler.obtainMessage(2).sendToTarget();
                    }

                    @Override
                    public void onError() {

                    }
                });
                break;
            case R.id.wx_fc:
                WXEntryActivity.SHARE_TYPE = 1;

                // The share starts only after the card image has been written, because the bean's
                // image points to the saved file by name.
                viewConversionBitmap(shareLayout, () -> {

                ShareBean fcShareBean = ShareBeanUtils.getInviteFriendShare(LiveShareDailogActivity.this);
                fcShareBean.setImgUrl(ShareUtils.getLocalLogo(LiveShareDailogActivity.this, "share_shop_code.png"));
                // Passed to the handler as message 0 rather than shared directly here.
                handler.obtainMessage(0, fcShareBean).sendToTarget();
                });


                break;
            case R.id.share_layout:
                // Bound so taps on the card are absorbed; no action is taken.
                break;
            case R.id.share_save:
                try {
                    viewConversionBitmap(shareLayout, () -> {
                    // The generated name is appended directly to the download path, so that
                    // constant must end with a path separator.
                    String name = PhotoAlbumUtils.fileName() + ".png";
                    File saveFile = new File(GlobalConstants.VIDEO_DOWNLOAD_PATH + name);
                    File sha = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_shop_code.png");
                    // Nothing happens, not even an error toast, if the rendered file is missing; a
                    // failed copy shows the error toast instead.
                    if (FileUtils.isFileExists(sha)) {
                        if (FileUtils.copy(sha, saveFile)) {
                            // The broadcast, the success toast and the count report all happen
                            // only after a successful copy.
                            PhotoAlbumUtils.sendBroadcast(LiveShareDailogActivity.this, GlobalConstants.VIDEO_DOWNLOAD_PATH, name);
                            MyToast.success("图片已保存到相册");
                            handler.obtainMessage(2).sendToTarget();
                        } else {
                            MyToast.error("保存失败");
                        }
                    }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.transparent_layout:
                // Tapping the transparent layout closes the share screen.
                ActivityUtils.finishActivity(LiveShareDailogActivity.this);
                break;
        }
    }

}
