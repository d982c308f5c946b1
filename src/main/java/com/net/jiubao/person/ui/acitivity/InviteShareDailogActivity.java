/*
 * Shows an invite card dialog with the user's avatar, nickname and a remote cover image, then lets
 * the user save the card to the album, share it, or close the dialog. initViews hides the card
 * until the cover request ends, on success or failure, and that end also sets load. The save and
 * wx_fc buttons each store a follow-up in afterSave and call viewConversionBitmap. That method
 * renders shareLayout to a PNG in the app pictures directory and runs the follow-up only once
 * camera and storage permission is granted. The wx_fc follow-up goes through handler to start the
 * share, while the wx button shares an applet link without rendering anything.
 */
package com.net.jiubao.person.ui.acitivity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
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
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.live.bean.ShareBean;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.person.bean.IniteShareBean;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.io.File;
import java.util.List;

public class InviteShareDailogActivity extends Activity {
    @BindView(R.id.user_head)
    CircleImageView userHead;
    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.share_layout)
    LinearLayout shareLayout;
    @BindView(R.id.transparent_layout)
    LinearLayout transparentLayout;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;

    protected ImmersionBar mImmersionBar;         //沉侵式管理
    public ILoadingView loading;
    /**
     * Read from the intent extra "bean" in onCreate before initViews uses it, and supplies the
     * cover path (getSharebase) and the applet image path (getShareapplet).
     */
    IniteShareBean percenterBean;
    /**
     * Stays false until the cover request ends in success or failure, and the save button does
     * nothing while it is false.
     */
    boolean load = false;
    /**
     * Set by the save and Moments buttons; the grant callback runs it once the card is written.
     */
    private Runnable afterSave;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏
        setContentView(R.layout.activity_invite_share_dailog);
        percenterBean = (IniteShareBean) getIntent().getSerializableExtra("bean");
        // Must run before initViews, which touches the bound views.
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

    public void initViews() {

        //沉侵式管理
        mImmersionBar = ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, (float) 0.2);
        mImmersionBar.init();
        // This second chain replaces the dark status-bar font set just above with a light one.
        mImmersionBar.flymeOSStatusBarFontColor(R.color.theme_font_white_color)
                .statusBarDarkFont(false, 0f)
                .init();
        // The card stays hidden and the loading dialog stays up until one of the target callbacks
        // below fires.
        shareLayout.setVisibility(View.GONE);
        loading.showLoadingView();
        UserInfoBean userInfoBean = UserUtils.getUserInfo();
        GlideUtils.avatar(this, userInfoBean.getArchivePath(), userHead);

        // Both callbacks end the same way, so the card appears and saving unlocks even when the
        // cover fails; on failure the bundled invite_share_bg is shown instead.
        SimpleTarget<Drawable> target = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                cover.setImageDrawable(resource); //成功回调真实资源
                load = true;
                shareLayout.setVisibility(View.VISIBLE);
                loading.hideLoadingView();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                cover.setImageDrawable(ResUtils.setDrawable(R.mipmap.invite_share_bg)); //失败回调占位图
                load = true;
                shareLayout.setVisibility(View.VISIBLE);
                loading.hideLoadingView();
            }
        };
        // The cover path from the bean is appended to a fixed server prefix.
        Glide.with(this).load("https://www.shop.example:8442/" + percenterBean.getSharebase())
            .apply(new RequestOptions())
                .into(target);
        // Appending "" turns a null nickname into the text "null" instead of passing null to
        // setText.
        name.setText(userInfoBean.getNickName() + "");
    }

    /**
     * 布局转换为bitmap
     *
     * @param v View
     */
    public void viewConversionBitmap(View v) {

        // Any exception here is printed and swallowed, so afterSave stays set and no file is
        // written.
        try {

            int w = v.getWidth();
            int h = v.getHeight();
            // A width or height of zero makes createBitmap throw, which the catch swallows, so v
            // must already have been laid out.
            Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bmp);
            c.drawColor(Color.WHITE);
            /** 如果不设置canvas画布为白色，则生成透明 */
            int leftMargin = (int) (0.5 * (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(260)));
            // The margins centre the card on a 260dp-wide slot horizontally and inside
            // transparentLayout vertically. For example, a 1080 px screen at density 3 gives
            // leftMargin 0.5 × (1080 − 780) = 150, and a 1920 px layout holding a 1200 px card
            // gives topMargin 360.
            int topMargin = (int) (0.5 * (transparentLayout.getHeight() - h));

            // Re-lays out v at those coordinates before drawing it onto the white canvas.
            v.layout(leftMargin, topMargin, leftMargin + w, topMargin + h);
            v.draw(c);
            // Only the grant path is handled: the callback captures bmp and writes it when
            // permission arrives.
            PermissionRequestUtils.requestCameraAndStorage(this, new PermissionRequestUtils.CallBack() {
                @Override
                public void onGranted(List<String> permissions) {
                    // Each call overwrites the same share_invite_code.png, which is the file
                    // copyToAlbum and the wx_fc share both read.
                    ImageUtils.save(bmp, getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/share_invite_code.png"), Bitmap.CompressFormat.PNG);
                    if (afterSave != null) {
                        // afterSave is cleared before it runs, so a later grant callback cannot
                        // repeat the same follow-up.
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

    /**
     * Copies the rendered card, held in destFile here, to a freshly named file in
     * GlobalConstants.VIDEO_DOWNLOAD_PATH and broadcasts it so the gallery picks it up. If the
     * card file does not exist, it does nothing and shows no toast.
     */
    private void copyToAlbum() {
        try {
            String fileName = PhotoAlbumUtils.fileName() + ".png";
            File sourceFile = new File(GlobalConstants.VIDEO_DOWNLOAD_PATH + fileName);
            File destFile = getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/share_invite_code.png");
            if (FileUtils.isFileExists(destFile)) {
                if (FileUtils.copy(destFile, sourceFile)) {
                    PhotoAlbumUtils.sendBroadcast(this, GlobalConstants.VIDEO_DOWNLOAD_PATH, fileName);
                    MyToast.success("图片已保存到相册");
                } else {
                    MyToast.error("保存失败");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * share_layout is bound here but matches no branch, so tapping the card does nothing, while
     * tapping transparent_layout closes the dialog.
     */
    @OnClick({R.id.share_layout, R.id.wx, R.id.wx_fc, R.id.transparent_layout, R.id.share_save})
    void click(View view) {
        int i = view.getId();
        if (i == R.id.share_save) {
            // Ignores taps until the cover request has finished.
            if (!load) {
                return;
            }
            try {
                afterSave = this::copyToAlbum;
                viewConversionBitmap(shareLayout);
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (i == R.id.wx_fc) {
            ShareBean shareInviteFriendBean = ShareBeanUtils.getInviteFriendShare(this);
            // The image URL names the local share_invite_code.png, which the render below writes,
            // and the share itself waits in afterSave until that file is saved.
            shareInviteFriendBean.setImgUrl(ShareUtils.getLocalLogo(InviteShareDailogActivity.this, "share_invite_code.png"));

            // The share is posted to handler as message 0 with the bean as obj, not started
            // directly.
            afterSave = () -> handler.obtainMessage(0, shareInviteFriendBean).sendToTarget();
            viewConversionBitmap(shareLayout);
        } else if (i == R.id.wx) {
            ShareBean shareBean = ShareBeanUtils.getInviteFriendShare(this);
            // The image is the bean's applet path on the server plus a 400 × 400 size suffix from
            // ImgUrlSizeUtils, and no bitmap is rendered on this path.
            shareBean.setImgUrl("https://www.shop.example:8442/" + percenterBean.getShareapplet() + ImgUrlSizeUtils
                    .setWH(GlideLoadUtils.isPopUrl(percenterBean.getShareapplet()),
                            400,
                            400));
            shareBean.setType(0);
            // On success the listener just hands the prepared params to mPlatform.share.
            ShareSDKUtils.wxAppletsShare(this, shareBean, new ComListener.ShareListener() {
                @Override
                public void onSuccess(Platform mPlatform, Platform.ShareParams p) {
                    mPlatform.share(p);
                }

                @Override
                public void onError() {

                }
            });

        } else if (i == R.id.transparent_layout) {
            ActivityUtils.finishActivity(this);

        }
    }


    /**
     * Created while the activity is constructed, so handleMessage runs on that thread's looper,
     * and only what == 0 starts a share.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                ShareSDKUtils.wxInviteFcShare(InviteShareDailogActivity.this, (ShareBean) msg.obj,
                        new ComListener.ShareListener() {
                            @Override
                            public void onSuccess(Platform mPlatform, Platform.ShareParams p) {
                                mPlatform.share(p);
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
