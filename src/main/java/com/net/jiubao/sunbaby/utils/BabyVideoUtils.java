/*
 * Static helpers behind each item of a short-video feed: starting and stopping an item's player
 * found by its child index in a RecyclerView, and handling the item's actions (follow, share,
 * download, comment, report, open the follow list, follow or enter the store, go to a live room).
 * The follow actions go through CollectUtils and write the server's result back into both the
 * BabyVideoBean and the item's views, so the bean and the screen agree. A download first asks for
 * storage permission and then shows progress through an ILoadingView. Share passes download and
 * report requests back to a VideoOptBackcall, so the host decides how they run. Several methods
 * cast the Context to BaseActivity, so callers must pass one.
 */
package com.net.jiubao.sunbaby.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.like.LikeButton;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiService;
import com.net.jiubao.base.constants.GlobalConstants;
import com.net.jiubao.base.enumstate.FollowTypeEnum;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.library.rxhttp.download.DownloadObserver;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.interfaces.ILoadingView;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.ui.view.dialog.CommentDialog;
import com.net.jiubao.base.ui.view.loading.LoadingUtils;
import com.net.jiubao.base.ui.view.share.ShareOtherItemBackCall;
import com.net.jiubao.base.ui.view.share.ShareUtils;
import com.net.jiubao.base.utils.BaiduMobEventUtils;
import com.net.jiubao.base.utils.PermissionRequestUtils;
import com.net.jiubao.base.utils.PhotoAlbumUtils;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.base.utils.collect.CollectListener;
import com.net.jiubao.base.utils.collect.CollectUtils;
import com.net.jiubao.live.ui.utils.LiveUtils;
import com.net.jiubao.person.ui.acitivity.CollectActivity;
import com.net.jiubao.shop.bean.CollectResultBean;
import com.net.jiubao.shop.utils.ShopUtils;
import com.net.jiubao.sunbaby.adapter.BabyAdapter;
import com.net.jiubao.sunbaby.bean.BabyVideoBean;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import io.reactivex.disposables.Disposable;

public class BabyVideoUtils {
    /**
     * 释放recyclerview 的上一个部分
     */
    public static void releaseItemVideoView(RecyclerView recyclerView, int position) {
        // Any failure while looking up or stopping the views is caught and only printed, so
        // releasing a page never throws to the pager.
        try {
            // getChildAt counts the children now attached to the RecyclerView, not adapter
            // positions, so the caller must pass the index of the on-screen child.
            final View itemView = recyclerView.getChildAt(position);
            if (itemView != null) {
                final PLVideoTextureView videoView = itemView.findViewById(R.id.video_view);
                final ImageView imgThumb = itemView.findViewById(R.id.img_thumb);
                //释放上一个UI 如果已经释放就跳过


                if (videoView.isPlaying()) {
                    // Only a view that is playing is stopped. The cover image is then faded to
                    // full opacity either way, so the released item shows its thumbnail.
                    videoView.stopPlayback();
                }
                /**
                 * 显示封面
                 */
                imgThumb.animate().alpha(1).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts playback of the attached child at the given index. It hides that item's play button
     * and calls start only if the player is not already playing.
     */
    public static void selectedItemVideoView(RecyclerView recyclerView, int position) {
        //网络发生改变
        if (!NetworkUtils.isConnected()) {
            // A missing connection only shows an error toast; the method still goes on and tries
            // to start playback.
            LoadingUtils.showNetWordErrorToast();
        }
        final View itemView = recyclerView.getChildAt(position);
        final PLVideoTextureView videoView = itemView.findViewById(R.id.video_view);
        final ImageView imgPlay = itemView.findViewById(R.id.img_play);
        // The play button is hidden before start so the icon does not show over a video that is
        // starting.
        imgPlay.setVisibility(View.GONE);
        if (!videoView.isPlaying()) {
            videoView.start();
        }
    }

    /**
     * The context is cast to BaseActivity, so passing any other Context throws ClassCastException.
     */
    public static void live(Context context, BabyVideoBean bean) {
        LiveUtils.gotoLivePlay((BaseActivity) context, bean.getLiveUid());
    }

    /**
     * 收藏
     */

    public static void collect(Context mContext, BaseViewHolder helper, BabyVideoBean bean, BabyAdapter.CollectBackCall collectBackCall) {

        // The follow type comes from the bean's numeric type turned into a string. The current
        // attention id is also passed as a string, so CollectUtils can tell whether this is a
        // follow or an unfollow.
        CollectUtils.collect(((BaseActivity) mContext), FollowTypeEnum.getFollowTypeEnum("" + bean.getType()), bean.getUid(), "" + bean.getAttentionId(), new CollectListener() {
            @Override
            public void collect(CollectResultBean result, int code) {
                // A code of -1 only tells the adapter the call failed. The bean and the views stay
                // as they were.
                if (code == -1) {
                    collectBackCall.collect(false);
                } else if (code == 0) {
                    // On code 0 the server's isfollow value replaces the attention id, and the
                    // like button, the count text and the bean's count are all set from the
                    // result.
                    bean.setAttentionId(result.getIsfollow());
                    LikeButton likeButton = ((LikeButton) helper.getView(R.id.collect_icon));
                    // Only the exact string "1" counts as followed. Any other value, null
                    // included, clears the like button, and the analytics event is sent only on a
                    // new follow.
                    if ("1".equals(bean.getAttentionId())) {
                        likeButton.setLiked(true);
                        BaiduMobEventUtils.eventA15(mContext, bean.getUid(), bean.getShopuid());
                    } else {
                        likeButton.setLiked(false);
                    }
                    bean.setCommodityAttention(result.getCount());
                    helper.setText(R.id.collect_count, result.getCount() + "");
                    collectBackCall.collect(true);
                } else if (code == 1) {
                    // Code 1 still treats the item as followed: it sets the button liked and
                    // updates the count, then shows the server's message as an error toast.
                    bean.setAttentionId(result.getIsfollow());
                    bean.setCommodityAttention(result.getCount());
                    LikeButton likeButton = ((LikeButton) helper.getView(R.id.collect_icon));
                    likeButton.setLiked(true);
                    helper.setText(R.id.collect_count, result.getCount() + "");
                    MyToast.error(result.getMsg() + "");
                }
            }
        });
    }

    /**
     * Nothing is shown until storage permission is granted. Inside the grant callback the loading
     * view opens, and it closes on error or when the download completes.
     */
    public static void dowloadVideo(Context context, ILoadingView hudProgressUpdate, String videoUrl, String fileName) {
        PermissionRequestUtils.requestStorage(context, permissions -> {
            hudProgressUpdate.showLoadingView();
            // The file is written to GlobalConstants.VIDEO_DOWNLOAD_PATH under the name the caller
            // gives.
            RxHttpUtils.downloadFile(videoUrl).subscribe(new DownloadObserver(GlobalConstants.VIDEO_DOWNLOAD_PATH, fileName) {
                @Override
                protected void onError(String errorMsg) {
                    hudProgressUpdate.hideLoadingView();
                    MyToast.error("下载失败");
                    LogUtils.e(errorMsg);
                }

                @Override
                protected void onSuccess(long bytesRead, long contentLength, float percent, boolean isDone, String filePath) {
                    // onSuccess can arrive many times with progress values, so the loading view is
                    // closed only on the call with isDone set.
                    if (isDone) {
                        hudProgressUpdate.hideLoadingView();
                        MyToast.success("视频已保存到DCIM/camera文件夹");
                        // The media broadcast for the saved file lets the system gallery pick up
                        // the new video.
                        PhotoAlbumUtils.sendBroadcast(context, GlobalConstants.VIDEO_DOWNLOAD_PATH, fileName);
                    }
                }

                @Override
                protected void getDisposable(Disposable disposable) {

                }
            });
        });
    }

    /**
     * Share callback codes: 1 sets the share count from type, 2 downloads the shop video, 3
     * reports the item.
     */
    public static void share(Context mContext, BaseViewHolder helper, VideoOptBackcall callback, BabyVideoBean bean) {
        // Only codes 1, 2 and 3 act; any other code from the share sheet does nothing. Code 1
        // writes the second argument straight into the share count text.
        ShareUtils.babyVideoShare(mContext, bean, new ShareOtherItemBackCall() {
            @Override
            public void shareOtherItemCall(int code, int type) {
                if (code == 1) {
                    //分享数

                    helper.setText(R.id.share_count, type + "");
                } else if (code == 2) {
                    //下载
                    String shopvideo = bean.getShopvideo();
                    BaiduMobEventUtils.eventA21(mContext, bean.getUid());
                    // The name is PhotoAlbumUtils.fileName() with ".mp4" added, and it goes in the
                    // second argument; the callback does the actual download.
                    callback.downloadVideo(shopvideo, PhotoAlbumUtils.fileName() + ".mp4");
                } else if (code == 3) {
                    //举报
                    callback.report(bean);
                }

            }
        });
    }

    /**
     * The dialog gets the view holder and the bean so it can work on this item directly.
     */
    public static void comment(BaseActivity activity, BaseViewHolder helper, BabyVideoBean bean) {
        CommentDialog dialog = new CommentDialog(activity, helper, bean);
        dialog.show();

    }

    public static void report(Context context, ILoadingView loadingDialog, BabyVideoBean bean) {
        // The index clicked in the sheet picks the entry of this array whose text is sent as the
        // report reason, so the order of the array is the order shown.
        String[] mStringItems = new String[]{"政治谣言", "色情低俗", "违法犯罪", "侮辱诋毁", "盗用他人作品", "诱导点赞分享", "其它"};
        final ActionSheetDialog dialog = new ActionSheetDialog(context, mStringItems, null);
        dialog.title("网管24小时实时在线处理此问题").titleTextSize_SP(14.5f).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The sheet is closed before the request, and the loading view passed to
                // switchSchedulers shows while the request runs.
                dialog.dismiss();
                // The video uid, the live uid, the fixed value 1 and the reason text are sent.
                // JsonResultFilter turns the response into its data or an ApiException for
                // onError.
                RxHttpUtils.createApi(ApiService.class)
                        .toreport(bean.getUid(), bean.getLiveUid(), 1, mStringItems[position])
                        .map(new JsonResultFilter<>())
                        .compose(Transformer.<Object>switchSchedulers(loadingDialog))
                        .subscribe(new CommonObserver<Object>() {
                            @Override
                            protected void onSuccess(Object data) {
                                MyToast.success("举报成功");

                            }

                            @Override
                            protected void onError(ApiException e) {
                                super.onError(e);

                            }
                        });
            }
        });

        dialog.show();

    }

    /**
     * Opens CollectActivity through ActivityUtils. The context and the bean are not used.
     */
    public static void myAttention(Context context, BabyVideoBean bean) {

        ActivityUtils.startActivity(CollectActivity.class);
    }

    public static void atentionStore(Context context, BaseViewHolder helper, BabyVideoBean bean) {
        // Follows the bean's shop, not the video. The shop's current attention value is passed as
        // a string so CollectUtils can toggle it.
        CollectUtils.collect((BaseActivity) context, FollowTypeEnum.STORE, bean.getShopuid(), "" + bean.getAttentionShop(), new CollectListener() {
            @Override
            public void collect(CollectResultBean result, int code) {
                if (code == 0) {
                    // The value is parsed only when it is not empty. Integer.parseInt would throw
                    // NumberFormatException on text that is not a number.
                    if(result.getIsfollow()!=null&& !TextUtils.isEmpty(result.getIsfollow())){
                        bean.setAttentionShop(Integer.parseInt(result.getIsfollow()));
                    }

                    ImageView img_attion = (ImageView) helper.getView(R.id.attention_icon);
                    // 0 means the shop is not followed, so the follow icon is shown. Any other
                    // value hides it with INVISIBLE, which keeps its space in the layout.
                    if (bean.getAttentionShop() == 0) {
                        img_attion.setBackground(ResUtils.setDrawable(R.mipmap.baby_attention_normall));
                        img_attion.setVisibility(View.VISIBLE);
                    } else {
                        img_attion.setVisibility(View.INVISIBLE);
                    }
                    MyToast.success("关注成功");

                } else if (code == 1) {
                    MyToast.error(result.getMsg() + "");
                    ImageView img_attion = (ImageView) helper.getView(R.id.attention_icon);
                    // On code 1 the shop is set to followed before the check, so the icon always
                    // ends up hidden here after the server's message is shown.
                    bean.setAttentionShop(1);
                    if (bean.getAttentionShop() == 0) {
                        img_attion.setBackground(ResUtils.setDrawable(R.mipmap.baby_attention_normall));
                        img_attion.setVisibility(View.VISIBLE);
                    } else {
                        img_attion.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Returns a fresh per-call folder path named by the current time in milliseconds. For a cache
     * dir "/c" and time 12345 it gives "/c/video/12345". With a null context it returns an empty
     * string and deletes nothing.
     */
    public static String getCachePath(Context context) {
        long time = System.currentTimeMillis();
        String VIDEOCACHEPATH = time+"";
        String mVideoCachePath = "";
        if (context != null) {
            // The whole "video" folder under the cache dir is deleted first, so any path this
            // method returned earlier is lost. The new folder is only named here, not created.
            FileUtils.delete(context.getCacheDir().getPath() + "/video");
            mVideoCachePath = context.getCacheDir().getPath() + "/video/" + VIDEOCACHEPATH;
        }
        return mVideoCachePath;
    }

    /**
     * 进店
     */
    public static void store(Context context, BabyVideoBean bean) {
        // The analytics event is sent before the shop page opens. Both use the bean's shop uid.
        BaiduMobEventUtils.eventA18(context, bean.getUid(),bean.getShopuid());
        ShopUtils.store(context,bean.getShopuid());
    }
}
