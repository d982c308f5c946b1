/*
 * Shows a bottom-sheet share dialog that prefetches the share cover image, sends a ShareBean to a
 * chosen platform through ShareSDKUtils and reports the results back. onCreateView binds the
 * layout, shows or hides the extra download and jubao items according to displayColumn2, and
 * starts the cover download, which sets isDownload. setUiBeforShow then attaches click handlers
 * that check connectivity and call one of the per-platform methods. Each of those passes its
 * prepared Platform and ShareParams to share(), which registers the result listener, optionally
 * uploads a share count, starts the share and closes the dialog. All of these use shareBean, so it
 * must be set through setShareBean before the view is created.
 */
package com.net.jiubao.base.ui.view.share;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.NetworkUtils;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.constants.GlobalConstants;
import com.net.jiubao.base.enumstate.ScoreEnum;
import com.net.jiubao.base.enumstate.ShareTypeEnum;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.library.rxhttp.download.DownloadObserver;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.utils.GlideLoadUtils;
import com.net.jiubao.base.utils.ImgUrlSizeUtils;
import com.net.jiubao.base.utils.PermissionRequestUtils;
import com.net.jiubao.live.bean.ShareBean;
import com.net.jiubao.main.utils.MainUtils;
import com.net.jiubao.shop.bean.ShareResultBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ShareDialog extends BottomBaseDialog<ShareDialog> {

    private Context context;
    @BindView(R.id.wx)
    LinearLayout wx;
    @BindView(R.id.wx_fc)
    LinearLayout wxFc;
    @BindView(R.id.qq)
    LinearLayout qq;
    @BindView(R.id.qq_zone)
    LinearLayout qqZone;
    @BindView(R.id.sina)
    LinearLayout sina;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.download)
    LinearLayout download;
    @BindView(R.id.jubao)
    LinearLayout jubao;
    /**
     * When true, the download and jubao items are shown, a user score is added on completed
     * shares, and share() uploads the share count; only the four-argument constructor sets it.
     */
    boolean displayColumn2 = false;
    private ShareBackCall shareBackCall;
    private ShareBean shareBean;
    /**
     * Picks the path in wxShare: 1 sends through ShareSDKUtils.wxAppletsShare with a 400×400
     * image, and any other value uses ShareSDKUtils.wxShare; only the constructor taking an int
     * sets a value other than 0.
     */
    private int wxType = 0;
    public static final String SHARE_COVER = "share_cover.png";
    /**
     * Only the cover download's observer sets this to true, so it stays false while a download is
     * pending or after one fails; the sina handler reads it one second after a click to choose the
     * image.
     */
    public boolean isDownload = false;//是否下载成功，默认没有下载成功
    private String titleStr;
    /**
     * Receives the download and jubao clicks and the uploaded share count; only the four-argument
     * constructor sets it, so those paths depend on that constructor.
     */
    private ShareOtherItemBackCall otherItemBackCall;

    public ShareDialog(Context context, int wxType, ShareBackCall shareBackCall) {
        super(context);
        this.context = context;
        this.wxType = wxType;
        this.shareBackCall = shareBackCall;
    }


    public ShareDialog(Context context, ShareBackCall shareBackCall ) {
        super(context);
        this.context = context;
        this.wxType = 0;
        this.shareBackCall = shareBackCall;
    }


    public ShareDialog(Context context, String  titleStr, ShareBackCall shareBackCall ) {
        super(context);
        this.context = context;
        this.titleStr = titleStr;
        this.wxType = 0;
        this.shareBackCall = shareBackCall;
    }

    public ShareDialog(Context context, boolean displayColumn2, ShareBackCall shareBackCall ,ShareOtherItemBackCall otherItemBackCall) {
        super(context);
        this.context = context;
        this.wxType = 0;
        this.displayColumn2=displayColumn2;
        this.shareBackCall = shareBackCall;
        this.otherItemBackCall=otherItemBackCall;
    }

    /**
     * Must be called before the view is created, because onCreateView starts the cover download,
     * which reads shareBean.
     */
    public void setShareBean(ShareBean shareBean) {
        this.shareBean = shareBean;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_share, null);
        // Fills the @BindView fields from the inflated layout; every later line in this method
        // uses those fields.
        ButterKnife.bind(this, inflate);
        if (displayColumn2){
            jubao.setVisibility(View.VISIBLE);
            download.setVisibility(View.VISIBLE);
        }else {
            jubao.setVisibility(View.GONE);
            download.setVisibility(View.GONE);
        }
        // The layout's own title text is kept when titleStr is null or empty, which is the case
        // for every constructor except the one taking a String.
        if (!TextUtils.isEmpty(titleStr)){
            title.setText(titleStr);
        }
        // Reset on each view creation so that a flag left by an earlier download can't mark the
        // new attempt as finished.
        isDownload = false;
        dowloadShareCover();
        return inflate;
    }

    //将图片缓存到本地
    public void dowloadShareCover() {

        // Downloads only for shareBean type 0; the sina handler switches the bean to type 1 when
        // it falls back to the logo.
        if (NetworkUtils.isConnected() && shareBean.getType() == 0) {

            PermissionRequestUtils.requestStorage(context, new PermissionRequestUtils.CallBack() {
                @Override
                public void onGranted(List<String> permissions) {

                    // Strips the query that asks for a 200×200 image, so the full-size cover is
                    // saved under GlobalConstants.SHARE_COVER_PATH as SHARE_COVER.
                    RxHttpUtils
                            .downloadFile(shareBean.getImgUrl().replace("?w=200&h=200", ""))
                            .subscribe(new DownloadObserver(GlobalConstants.SHARE_COVER_PATH, SHARE_COVER) {

                                @Override
                                protected void onError(String errorMsg) {
                                    isDownload = false;
                                }

                                @Override
                                protected void onSuccess(long currentSize, long totalSize, float progress, boolean done, String fileName) {

                                    // The flag is raised only when done is true, not on
                                    // intermediate progress reports.
                                    if (done) {
                                        isDownload = true;
                                    }
                                }

                                @Override
                                protected void getDisposable(Disposable disposable) {
                                }
                            });
                }
            });
        }
    }

    /**
     * Every handler checks connectivity first and shows an error toast when offline. The four
     * handlers above sina leave closing to share() or to a failed preparation. The sina, download
     * and jubao handlers close the dialog right after the click.
     */
    @Override
    public void setUiBeforShow() {

        //微信好友
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检测网络
                if (NetworkUtils.isConnected()) {
                    wxShare();
                } else {
                    MyToast.error("无法连接网络，请检查");
                }
            }
        });

        //微信好友圈
        wxFc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检测网络
                if (NetworkUtils.isConnected()) {
                    wxFcShare();
                } else {
                    MyToast.error("无法连接网络，请检查");
                }
            }
        });


        //QQ好友
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检测网络
                if (NetworkUtils.isConnected()) {
                    qqFcShare();
                } else {
                    MyToast.error("无法连接网络，请检查");
                }
            }
        });

        //QQ 空间
        qqZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检测网络
                if (NetworkUtils.isConnected()) {
                    qqZoneShare();
                } else {
                    MyToast.error("无法连接网络，请检查");
                }
            }
        });

        //新浪微博
        sina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检测网络
                if (NetworkUtils.isConnected()) {
                    //如果下载失败，使用默认的
                    Observable.timer(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long l) throws Exception {
                            // The timer gives the cover download one second to finish. If
                            // isDownload is still false, shareBean is switched to type 1 with the
                            // logo from ShareUtils.setLogo, so the share does not rely on the
                            // missing file.
                            if (!isDownload) {
                                shareBean.setType(1);
                                shareBean.setImgUrl(ShareUtils.setLogo(context));
                            }

                            sinaShare();
                        }
                    });
                } else {
                    MyToast.error("无法连接网络，请检查");
                }
                // Runs right after the timer is scheduled, so the dialog is already closed when
                // sinaShare runs a second later.
                dismiss();
            }
        });

        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NetworkUtils.isConnected()){
                    // Event type 2 with count -1 reports the download item to the caller.
                    otherItemBackCall.shareOtherItemCall(2,-1);
                }else{
                    MyToast.error("无法连接网络，请检查");
                }
                dismiss();
            }
        });


        jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NetworkUtils.isConnected()){
                    // Event type 3 with count -1 reports the jubao item to the caller.
                    otherItemBackCall.shareOtherItemCall(3,-1);
                }else{
                    MyToast.error("无法连接网络，请检查");
                }
                dismiss();
            }
        });

    }

    /**
     * 上传分享次数
     */
    private void uploadShareCount() {
        String type="";
        // The sharecnt request gets type "2" for BABY_VIDEO shares and "1" for every other share
        // type.
        if (shareBean.getShareTypeEnum() == ShareTypeEnum.BABY_VIDEO){
            type="2";
        }else {
            type = "1";
        }

        ApiHelper.getApi().sharecnt(shareBean.getUid(),type)
                .map(new JsonResultFilter<ShareResultBean>())
                .compose(Transformer.<ShareResultBean>switchSchedulers())
                .subscribe(new CommonObserver<ShareResultBean>() {
                    @Override
                    protected void onSuccess(ShareResultBean data) {
                        // Passes the server's share count to the caller with event type 1.
                        otherItemBackCall.shareOtherItemCall(1,data.getShareCount());
                    }

                    @Override
                    protected void onError(ApiException error) {
                        super.onError(error);
                    }
                });
    }

    /**
     * 分享到微信好友
     */
    private void wxShare() {
        if (wxType == 1) {//微信小程序
            // Replaces the size segment that ShareBeanUtils.setImgUrlSize() returns with a 400×400
            // segment from ImgUrlSizeUtils.setWH, whose form depends on GlideLoadUtils.isPopUrl. A
            // URL without that segment is left unchanged, and the change stays in shareBean.
            shareBean.setImgUrl(
                    shareBean.getImgUrl().replace(
                            ShareBeanUtils.setImgUrlSize(),
                            ImgUrlSizeUtils.setWH(GlideLoadUtils.isPopUrl(shareBean.getImgUrl()), 400, 400)));


            // ShareSDKUtils builds the platform and parameters and hands them to onSuccess, which
            // forwards them to share().
            ShareSDKUtils.wxAppletsShare(context, shareBean, new ComListener.ShareListener() {
                @Override
                public void onSuccess(Platform platform, Platform.ShareParams shareParams) {
                    share(platform, shareParams);
                }

                @Override
                public void onError() {
                    // A failed preparation only closes the dialog; shareBackCall is not called.
                    dismiss();
                }
            });
        } else {
            ShareSDKUtils.wxShare(context, shareBean, new ComListener.ShareListener() {
                @Override
                public void onSuccess(Platform platform, Platform.ShareParams shareParams) {
                    share(platform, shareParams);
                }

                @Override
                public void onError() {
                    dismiss();
                }
            });
        }
    }

    /**
     * 新浪微博
     */
    private void sinaShare() {
        ShareSDKUtils.sinaShare(context, shareBean, new ComListener.ShareListener() {
            @Override
            public void onSuccess(Platform platform, Platform.ShareParams shareParams) {
                share(platform, shareParams);
            }

            @Override
            public void onError() {
                dismiss();
            }
        });
    }

    /**
     * 朋友圈
     */
    private void wxFcShare() {
        ShareSDKUtils.wxFcShare(context, shareBean, new ComListener.ShareListener() {
            @Override
            public void onSuccess(Platform platform, Platform.ShareParams shareParams) {
                share(platform, shareParams);

            }

            @Override
            public void onError() {
                dismiss();
            }
        });
    }

    /**
     * qq
     */
    private void qqFcShare() {
        ShareSDKUtils.qqShare(context, shareBean, new ComListener.ShareListener() {
            @Override
            public void onSuccess(Platform platform, Platform.ShareParams shareParams) {
                share(platform, shareParams);

            }

            @Override
            public void onError() {
                dismiss();
            }
        });
    }

    /**
     * qq 空间
     */
    private void qqZoneShare() {
        ShareSDKUtils.qqZoneShare(context, shareBean, new ComListener.ShareListener() {
            @Override
            public void onSuccess(Platform platform, Platform.ShareParams shareParams) {
                share(platform, shareParams);
            }

            @Override
            public void onError() {
                dismiss();
            }
        });
    }

    /**
     * 返回分享的回调
     *
     * @param platform
     * @param params
     */
    private void share(Platform platform, Platform.ShareParams params) {
        // Without braces, the inner if is the outer if's only body. For Wechat and WechatMoments,
        // shareBackCall receives status 1 as soon as sharing starts, in addition to the listener's
        // later call. The listener setup below runs for every platform.
        if (shareBackCall != null)
            if (platform == ShareSDK.getPlatform(Wechat.NAME) || platform == ShareSDK.getPlatform(WechatMoments.NAME)) {
                shareBackCall.shareCall(platform, 1);
            }

        // Set before platform.share so the result reaches this listener: status 1 means completed,
        // and 2 means failed or cancelled.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ShareSDKUtils.shareToast(platform, true);
                shareBackCall.shareCall(platform, 1);

                // Adds the SHARE_VIDEO score only when the dialog was built with displayColumn2.
                if (displayColumn2){
                    MainUtils.addUserScore(ScoreEnum.SHARE_VIDEO);
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                MyToast.error(throwable.getMessage());
                shareBackCall.shareCall(platform, 2);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ShareSDKUtils.shareToast(platform, false);
                shareBackCall.shareCall(platform, 2);
            }
        });


        // The count upload is sent when the share starts, before the listener knows whether it
        // completed, failed or was cancelled.
        if (displayColumn2) {
            uploadShareCount();
        }
        platform.share(params);

        // The sina handler has already dismissed the dialog by the time sinaShare reaches here, so
        // the dialog is closed only if it is still showing.
        if (isShowing())
            dismiss();
    }


    /**
     * Built lazily by the two getters below, then reused for every show and hide.
     */
    private BaseAnimatorSet mWindowInAs;
    private BaseAnimatorSet mWindowOutAs;

    @Override
    protected BaseAnimatorSet getWindowInAs() {
        if (mWindowInAs == null) {
            mWindowInAs = new WindowsInAs();
        }
        return mWindowInAs;
    }

    @Override
    protected BaseAnimatorSet getWindowOutAs() {
        if (mWindowOutAs == null) {
            mWindowOutAs = new WindowsOutAs();
        }
        return mWindowOutAs;
    }


    /**
     * 取消分享
     *
     * @param view
     */
    @OnClick(R.id.close)
    void click(View view) {
        // The generated binding attaches this to R.id.close through a debouncing click listener.
        dismiss();
    }


    /**
     * 自定义弹窗动画
     */
    class WindowsInAs extends BaseAnimatorSet {

        /**
         * Over 350 ms the view shrinks to 80% and rises by a tenth of the screen height, while it
         * tilts 10 degrees on X during the first 200 ms. On a display 1920 pixels tall the rise is
         * -192 px.
         */
        @Override
        public void setAnimation(View view) {
            ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(view, "rotationX", 10, 0).setDuration(150);
            // The 200 ms delay starts this tilt-back when the first tilt ends, so rotationX
            // returns to 0 at 350 ms, together with the other animators.
            fadeAnim.setStartDelay(200);

            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(view, "scaleX", 1, 0.8f).setDuration(350),
                    ObjectAnimator.ofFloat(view, "scaleY", 1, 0.8f).setDuration(350),
                    ObjectAnimator.ofFloat(view, "rotationX", 0, 10).setDuration(200),
                    fadeAnim,
                    ObjectAnimator.ofFloat(view, "translationY", 0, -0.1f * mDisplayMetrics.heightPixels).setDuration(350)
            );
        }
    }

    class WindowsOutAs extends BaseAnimatorSet {

        /**
         * Reverses the scale and the rise, going from 80% and -10% of the screen height back to
         * full size and the original position, with the same 200 ms tilt and delayed return as
         * WindowsInAs.
         */
        @Override
        public void setAnimation(View view) {
            ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(view, "rotationX", 10, 0).setDuration(150);
            fadeAnim.setStartDelay(200);

            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1).setDuration(350),
                    ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1).setDuration(350),
                    ObjectAnimator.ofFloat(view, "rotationX", 0, 10).setDuration(200),
                    fadeAnim,
                    ObjectAnimator.ofFloat(view, "translationY", -0.1f * mDisplayMetrics.heightPixels, 0).setDuration(350)
            );
        }
    }

}
