/*
 * Binds each video in the feed to a row that plays it in a texture video player, shows its seller,
 * title, counts and collect state, and passes taps on to a VideoOptBackcall. convert wires each
 * recycled RedPacketViewHolder in a fixed order: player listeners, text and icons, list-type
 * overrides, click handlers, then a horizontal red packet strip. Playback is driven from outside
 * as rows attach and detach. Attached holders are kept in mViewHolderList so the stopAll methods
 * can halt every player, or all but one position. After a row's first frame renders, a delayed
 * request may add more red packets to that row's strip.
 */
package com.net.jiubao.sunbaby.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiService;
import com.net.jiubao.base.enumstate.BabyTypeEnum;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.view.BabyCorveImageView;
import com.net.jiubao.base.ui.view.CustomBaseSingleDialog;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.utils.BaiduMobEventUtils;
import com.net.jiubao.base.utils.CountUtil;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.live.adapter.RedPacketAdapter;
import com.net.jiubao.live.bean.RedPacketMsgBean;
import com.net.jiubao.live.ui.utils.LiveUtils;
import com.net.jiubao.live.ui.utils.RedPacketUtils;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.person.utils.VieRedPacketDialog;
import com.net.jiubao.shop.utils.ShopUtils;
import com.net.jiubao.sunbaby.bean.BabyRedPacketListBean;
import com.net.jiubao.sunbaby.bean.BabyVideoBean;
import com.net.jiubao.sunbaby.ui.view.LikeLayout;
import com.net.jiubao.sunbaby.ui.view.LikeListener;
import com.net.jiubao.sunbaby.utils.VideoOptBackcall;
import com.net.jiubao.sunbaby.utils.VideoUtils;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BabyAdapter extends BaseQuickAdapter<BabyVideoBean, RedPacketViewHolder> {

    /**
     * Log tag for the player error messages.
     */
    public static final String TAG = "Video_log";
    /**
     * Selects per-list behaviour: MY_BABY hides the buy button and skips the red packet lookup,
     * and several types disable the store link. The constructor always overwrites this default.
     */
    BabyTypeEnum type = BabyTypeEnum.HOME_BABY;
    /**
     * While true, the next row attached to the window that is not already playing starts itself.
     * The flag then clears, so only one row auto-starts until setAutoPlay(true) is called again.
     */
    boolean autoPlay = true;
    VideoOptBackcall backcall;
    /**
     * Holders currently attached to the window: added in onViewAttachedToWindow and removed on
     * detach. The stopAll methods walk this list.
     */
    List<RedPacketViewHolder> mViewHolderList;
    /**
     * One options object, built at construction and applied to every row's player.
     */
    AVOptions options;
    ImageView supperloadingView;
    /**
     * User info is fetched once, when the adapter is created, and read later for the upload
     * permission check.
     */
    UserInfoBean entity = UserUtils.getUserInfo();

    /**
     * The data list may be null per the annotation. The same loading view and callback serve every
     * row.
     */
    public BabyAdapter(@Nullable List<BabyVideoBean> babyVideoEntities, BabyTypeEnum type, ImageView supperloadingView, VideoOptBackcall videoOptBackcall) {
        super(R.layout.item_baby, babyVideoEntities);
        this.backcall = videoOptBackcall;
        this.type = type;
        this.supperloadingView = supperloadingView;
        this.mViewHolderList = new ArrayList<>();
        this.autoPlay = true;
        this.options = LiveUtils.setOptions();
    }

    @Override
    @RequiresApi(api = 17)
    protected void convert(final RedPacketViewHolder helper, final BabyVideoBean item) {
        // Reset on every bind so the new item gets its own one-time red packet lookup after its
        // first frame renders.
        helper.isFirst = true;
        // A failure while setting up the player is only printed, so the text, handlers and red
        // packet strip are still bound.
        try {
            setVideoViewListener(helper, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
        displayData(helper, item);
        // Runs after displayData so its per-type overrides win over the visibility set there.
        displayTypeView(helper, item);
        clickListener(helper, item);
        // Runs last and replaces helper.redList with a fresh list. The delayed lookup in the
        // render listener relies on that new list to tell one binding from the next.
        initRedPacketRecycler(helper, item);
    }

    private void initRedPacketRecycler(final RedPacketViewHolder helper, final BabyVideoBean item) {
        // Hidden on every bind because holders are recycled. It becomes visible again only when
        // getIsRed finds packets.
        RecyclerView redPacketRecycle = (RecyclerView) helper.getView(R.id.red_packet_recycler);
        redPacketRecycle.setVisibility(View.GONE);
        helper.getView(R.id.coming_layout).setVisibility(View.GONE);
        // helper.redList is both the holder's state and the backing list of the strip's adapter,
        // so changes made through RedPacketUtils show after notifyDataSetChanged. Copying into a
        // new list keeps additions and removals here out of the item's own list.
        helper.redList = new ArrayList<>();
        if (item.getRedList() != null && item.getRedList().size() > 0) {
            helper.redList.addAll(item.getRedList());
        }
        helper.redPacketAdapter = new RedPacketAdapter(helper.redList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // The strip scrolls sideways inside the row.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        redPacketRecycle.setLayoutManager(linearLayoutManager);
        redPacketRecycle.setAdapter(helper.redPacketAdapter);
        helper.redPacketAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position indexes helper.redList directly, which is the same list the
                // strip displays. Whatever the outcome, the strip is refreshed, on error as well.
                RedPacketUtils.vieRedPacket(helper.redList.get(position).getId(), new ComListener.RedPacketListener() {
                    @Override
                    public void onSuccess(Object o) {
                        RedPacketMsgBean redPacketMsgBean = (RedPacketMsgBean) o;
                        if (redPacketMsgBean.getType() == 0) {//参与中奖
                            RedPacketUtils.minusRedPacketNum(redPacketMsgBean.getUid(), helper.redList);
                            new VieRedPacketDialog(mContext, redPacketMsgBean).show();
                        } else if (redPacketMsgBean.getType() == 1) {//手速慢被领取：移除
                            RedPacketUtils.remove(redPacketMsgBean.getUid(), helper.redList);
                            MyToast.info(redPacketMsgBean.getMsg() + "");
                        } else if (redPacketMsgBean.getType() == 2) {//本人红包：移除
                            RedPacketUtils.remove(redPacketMsgBean.getUid(), helper.redList);
                            MyToast.info(redPacketMsgBean.getMsg() + "");
                        }
                        helper.redPacketAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError() {
                        helper.redPacketAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * Asks the server for red packets tied to this video's uid and appends any found to those
     * copied from the item.
     */
    private void getIsRed(final RedPacketViewHolder helper, BabyVideoBean item) {
        RxHttpUtils.createApi(ApiService.class)

                .getisred(item.getUid())
                .map(new JsonResultFilter<>())
                .compose(Transformer.<BabyRedPacketListBean>switchSchedulers())
                .subscribe(new CommonObserver<BabyRedPacketListBean>() {

                    @Override
                    protected void onSuccess(BabyRedPacketListBean data) {
                        // Only a non-empty list changes the row: the strip is shown, the coming
                        // timer is started on coming_layout, and isFirst is cleared. A null or
                        // empty reply leaves the row as it was.
                        if (data != null && data.getList() != null && data.getList().size() > 0) {
                            helper.redList.addAll(data.getList());
                            helper.getView(R.id.red_packet_recycler).setVisibility(View.VISIBLE);
                            helper.redPacketAdapter.notifyDataSetChanged();
                            RedPacketUtils.redPacketComingTimer(helper.getView(R.id.coming_layout));
                            helper.isFirst = false;
                        }
                    }
                });

    }

    /**
     * Sets up the row's player; convert catches anything thrown here.
     */
    @RequiresApi(api = 17)
    private void setVideoViewListener(final RedPacketViewHolder helper, final BabyVideoBean item) {

        final PLVideoTextureView videoView = helper.getView(R.id.video_view);
        final BabyCorveImageView cover = helper.getView(R.id.img_thumb);
        //加载视频封面
        Glide.with(mContext).load("https://www.shop.example:8442/" + item.getShopPic()).into(cover);
        videoView.setVideoPath(item.getShopvideo());
        videoView.setAVOptions(options);
        videoView.requestFocus();
        // Restarting on completion makes every video loop.
        videoView.setOnCompletionListener(new PLOnCompletionListener() {
            @Override
            public void onCompletion() {
                videoView.start();
            }
        });
        // Only the first item starts at bind time. Others start on attach while autoPlay is set,
        // or on a tap.
        // One loading view is shared by all items and handed to each player as its buffering
        // indicator. It is shown here only for the item started at bind time.
        if (helper.getAdapterPosition() == 0) {
            // Only the row bound at adapter position 0 starts at bind time.
            videoView.start();
            supperloadingView.setVisibility(View.VISIBLE);
        }
        videoView.setBufferingIndicator(supperloadingView);
        videoView.setCoverView(cover);
        videoView.setOnInfoListener(new PLOnInfoListener() {
            @Override
            public void onInfo(int what, int extra) {
                switch (what) {
                    case PLOnInfoListener.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                        if (extra != 0) {
                            // Example: extra 90 gives an orientation of 270, and extra 270 gives
                            // 90. Zero means no rotation and is skipped.
                            videoView.setDisplayOrientation(Math.abs(360 - extra));
                        }
                        break;
                    case PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START://第一次渲染
                        // Fading the cover to transparent over 200 ms reveals the first frame. The
                        // play icon is hidden because the video is running.
                        cover.animate().alpha(0.f).setDuration(200).start();
                        helper.getView(R.id.img_play).setVisibility(View.GONE);
                        int width = cover.getWidth();
                        int height = cover.getHeight();
                        // The cover's measured height is compared in pixels. A cover 2000 high
                        // fills the parent with PAVED_PARENT, while one 1800 high uses FIT_PARENT.
                        if (height > 1900) {
                            videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_PAVED_PARENT);
                            videoView.requestLayout();
                        } else {
                            videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_FIT_PARENT);
                            videoView.requestLayout();
                        }
                        // Lists other than MY_BABY check for red packets once per binding. isFirst
                        // is cleared before the wait so later render events on the same binding do
                        // not schedule again.
                        if (type != BabyTypeEnum.MY_BABY && helper.isFirst) {
                            helper.isFirst = false;
                            // This reference identifies the current binding because
                            // initRedPacketRecycler creates a new list on each bind.
                            final Object boundList = helper.redList;
                            // The lookup waits two seconds after the first frame, and its result
                            // is handled on the main thread.
                            Observable.timer(2, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    // Skipped when the holder has been bound to another item since.
                                    if (helper.redList == boundList) {
                                        getIsRed(helper, item);
                                    }
                                }
                            });
                        }
                        break;
                }
            }
        });

        videoView.setOnErrorListener(new PLOnErrorListener() {
            @Override
            public boolean onError(int errorCode) {
                // Stays false for IO, open and unknown errors; only a seek failure returns true.
                boolean isNeedHandle = false;

                switch (errorCode) {
                    case PLOnErrorListener.ERROR_CODE_IO_ERROR:
                        LogUtils.aTag(TAG, "errorCode = " + errorCode + " msg = IO Error !");
                        break;
                    case PLOnErrorListener.ERROR_CODE_OPEN_FAILED:
                        LogUtils.aTag(TAG, "errorCode = " + errorCode + " msg = failed to open player!");
                        break;
                    case PLOnErrorListener.ERROR_CODE_SEEK_FAILED://进度seek失败
                        LogUtils.aTag(TAG, "errorCode = " + errorCode + " msg = failed to seek!");
                        return true;
                    default:
                        LogUtils.aTag(TAG, "errorCode = " + errorCode + " msg = unknown error!");
                        break;
                }
                return isNeedHandle;
            }
        });
        // Tapping the play icon toggles playback, and the icon stays visible only while paused.
        helper.getView(R.id.img_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    helper.getView(R.id.img_play).setVisibility(View.VISIBLE);
                    videoView.pause();
                } else {
                    helper.getView(R.id.img_play).setVisibility(View.GONE);
                    videoView.start();
                }
            }
        });
    }

    /**
     * A null getter result becomes the text "null" through concatenation, which isEmpty maps to an
     * empty string. For example, a null abstract hides desc instead of showing "null".
     */
    private void displayData(final RedPacketViewHolder helper, final BabyVideoBean item) {
        TextView desc = helper.getView(R.id.desc);
        TextView parameter = helper.getView(R.id.parameter);
        if ("".equals(isEmpty("" + item.getWareabstract()))) {
            desc.setVisibility(View.GONE);
        } else {
            desc.setVisibility(View.VISIBLE);
            desc.setText(isEmpty("" + item.getWareabstract()));
        }
        if ("".equals(isEmpty("" + item.getAttribute()))) {
            parameter.setVisibility(View.GONE);
        } else {
            parameter.setVisibility(View.VISIBLE);
            parameter.setText(isEmpty("" + item.getAttribute()));
        }

        ImageView attentionIcon = helper.getView(R.id.attention_icon);
        // INVISIBLE rather than GONE keeps the icon's space in the layout when the shop is already
        // followed.
        if (item.getAttentionShop() == 0) {
            attentionIcon.setBackground(ResUtils.setDrawable(R.mipmap.baby_attention_normall));
            attentionIcon.setVisibility(View.VISIBLE);
        } else {
            attentionIcon.setVisibility(View.INVISIBLE);
        }
        Glide.with(mContext).load("https://www.shop.example:8442/" + item.getPhotoUrl())
                .apply(new RequestOptions().error(R.drawable.header).placeholder(R.drawable.header))
                .into((ImageView) helper.getView(R.id.user_head));
        LikeButton collectIcon = helper.getView(R.id.collect_icon);
        // The collect state is the string attentionId, where "1" means collected. Any other value
        // shows the icon unliked.
        collectIcon.setLiked("1".equals(item.getAttentionId()));
        helper.setText(R.id.collect_count, CountUtil.formatCollect(item.getCommodityAttention() + ""));
        helper.setText(R.id.share_count, CountUtil.formatCollect(item.getShareCount() + ""));
        helper.setText(R.id.comment_count, CountUtil.formatCollect(item.getCommentCount() + ""));
        // Only type 1 items show the buy button and use shop_title; other types use title. Either
        // view is hidden when the title is empty.
        helper.getView(R.id.buy).setVisibility(item.getType() == 1 ? View.VISIBLE : View.INVISIBLE);
        TextView shop_title = helper.getView(R.id.shop_title);
        TextView title = helper.getView(R.id.title);
        if (item.getType() == 1) {
            shop_title.setVisibility(View.VISIBLE);
            title.setVisibility(View.GONE);
            if ("".equals(isEmpty("" + item.getWaretitle()))) {
                shop_title.setVisibility(View.GONE);
            } else {
                shop_title.setVisibility(View.VISIBLE);
                shop_title.setText(isEmpty("" + item.getWaretitle()));
            }
        } else {
            title.setVisibility(View.VISIBLE);
            shop_title.setVisibility(View.GONE);
            if ("".equals(isEmpty("" + item.getWaretitle()))) {
                title.setVisibility(View.GONE);
            } else {
                title.setVisibility(View.VISIBLE);
                title.setText(isEmpty("" + item.getWaretitle()));
            }
        }
        // The live tag shows only when livestate is 0.
        helper.getView(R.id.live_tag).setVisibility(item.getLivestate() == 0 ? View.VISIBLE : View.INVISIBLE);
        // collect_tag holds the collect state as text. getCollectTag and the collect callbacks
        // read and write it alongside the like icon.
        helper.setText(R.id.collect_tag, item.getAttentionId());
        Glide.with(mContext).load(R.mipmap.shop_icon_liveing).into((ImageView) helper.getView(R.id.live_icon));
    }

    /**
     * Only MY_BABY changes anything here, hiding the buy button. Every other type keeps
     * displayData's choices.
     */
    public void displayTypeView(RedPacketViewHolder holder, BabyVideoBean entity) {
        switch (this.type) {
            case MY_BABY:
                holder.getView(R.id.buy).setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    private void clickListener(final RedPacketViewHolder helper, final BabyVideoBean item) {
        // Handlers that leave the feed (live, upload, attention, store) pause this row's player
        // first. Share, comment, buy and follow leave it playing.
        helper.getView(R.id.live_tag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pause(helper);
                BaiduMobEventUtils.eventA23(mContext, item.getUid(), item.getShopuid(), item.getUid());
                backcall.live(item);
            }
        });
        helper.getView(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backcall.share(helper, item);
            }
        });
        helper.getView(R.id.comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backcall.comment(helper, item);
            }
        });
        helper.getView(R.id.add_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Upload is allowed only when the cached role string contains "3" as a substring.
                // Otherwise a single-button notice is shown, and its button does nothing more.
                if (entity.getRole() != null && entity.getRole().contains("3")) {
                    pause(helper);
                    VideoUtils.openCameraVideo((Activity) mContext);
                } else {
                    new CustomBaseSingleDialog(mContext, "您当前没有发布", "视频权限，请联系客服",
                            "我知道了", new ComListener.LeftClickListener() {
                        @Override
                        public void onClick(int index) {

                        }
                    }).show();
                }
            }
        });
        helper.getView(R.id.buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the product details using the video item's uid.
                ShopUtils.shopDetails(mContext, item.getUid());
            }
        });
        helper.getView(R.id.attention).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pause(helper);
                backcall.myAttention(item);
            }
        });
        helper.getView(R.id.attention_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backcall.atentionStore(helper, item);
            }
        });
        LikeButton collectIcon = helper.getView(R.id.collect_icon);
        collectIcon.setOnLikeListener(new OnLikeListener() {

            @Override
            public void liked(LikeButton likeButton) {
                // A like sends a collect request only when the item is not yet collected ("0").
                if ("0".equals(item.getAttentionId())) {
                    backcall.collect(helper, item, new CollectBackCall() {
                        @Override
                        public void collect(boolean success) {
                            if ("1".equals(item.getAttentionId())) {
                                helper.setText(R.id.collect_tag, "1");
                            } else {
                                helper.setText(R.id.collect_tag, "0");
                            }

                        }
                    });
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                // Unlike liked, this calls collect whatever the current attentionId is.
                backcall.collect(helper, item, new CollectBackCall() {
                    @Override
                    public void collect(boolean success) {
                        if ("1".equals(item.getAttentionId())) {
                            helper.setText(R.id.collect_tag, "1");
                        } else {
                            helper.setText(R.id.collect_tag, "0");
                        }
                    }
                });
            }
        });

        LikeLayout likeLayout = helper.getView(R.id.likeLayout);
        likeLayout.setOnLikeListener(new LikeListener() {
            // Records the state set by the last single tap.
            boolean isPlaying = true;

            @Override
            public void singleClick() {
                // A single tap on the video area toggles playback and the play icon, the same way
                // the play icon does.
                if (((PLVideoTextureView) helper.getView(R.id.video_view)).isPlaying()) {
                    helper.getView(R.id.img_play).setVisibility(View.VISIBLE);
                    ((PLVideoTextureView) helper.getView(R.id.video_view)).pause();
                    isPlaying = false;
                } else {
                    helper.getView(R.id.img_play).setVisibility(View.GONE);
                    ((PLVideoTextureView) helper.getView(R.id.video_view)).start();
                    isPlaying = true;
                }
            }

            @Override
            public void doubleClick() {
                // Example: attentionId "0" with collect_tag "0" sets the tag to "1" and clicks the
                // like icon. A second double tap then sees tag "1" and does nothing, even before
                // the request finishes.
                if ("0".equals(item.getAttentionId()) && !getCollectTag(helper)) {
                    helper.setText(R.id.collect_tag, "1");
                    helper.getView(R.id.collect_icon).performClick();
                }
            }
        });
        helper.getView(R.id.user_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store page opens only from lists other than COLLET, the three search types
                // and MY_BABY. In those lists the tap does nothing.
                if (type != BabyTypeEnum.COLLET && type != BabyTypeEnum.SEARCH_MUSIC && type != BabyTypeEnum.SEARCH_TOPIC && type != BabyTypeEnum.SEARCH_VIDEO && type != BabyTypeEnum.MY_BABY) {
                    pause(helper);
                    backcall.store(item);
                }
            }
        });
        helper.getView(R.id.store_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type != BabyTypeEnum.COLLET && type != BabyTypeEnum.SEARCH_MUSIC && type != BabyTypeEnum.SEARCH_TOPIC && type != BabyTypeEnum.SEARCH_VIDEO && type != BabyTypeEnum.MY_BABY) {
                    pause(helper);
                    backcall.store(item);
                }
            }
        });
    }

    /**
     * True only when collect_tag holds exactly "1".
     */
    private boolean getCollectTag(RedPacketViewHolder helper) {
        String tag = ((TextView) helper.getView(R.id.collect_tag)).getText().toString();
        return "1".equals(tag);
    }

    /**
     * 设置是否自动播放
     *
     * @param autoPlay
     */
    public void setAutoPlay(boolean autoPlay) {
        // Re-arming lets the next attached row that is not playing start itself.
        this.autoPlay = autoPlay;
    }


    /**
     * 当view添加到window的时候调用
     *
     * @param holder
     */
    @Override
    public void onViewAttachedToWindow(RedPacketViewHolder holder) {
        PLVideoTextureView videoView = holder.getView(R.id.video_view);
        //当前项自动播放
        if (autoPlay && !videoView.isPlaying()) {
            videoView.start();
            autoPlay = false;  //第一次加载关闭自动播放
        }
        // Tracked until detach so the stopAll methods can reach it.
        mViewHolderList.add(holder);
    }

    /**
     * 当view从window中消失的时候调用
     *
     * @param holder
     */
    @Override
    public void onViewDetachedFromWindow(RedPacketViewHolder holder) {
        PLVideoTextureView videoView = holder.getView(R.id.video_view);
        // A detached row stops playback fully rather than pausing, then leaves the tracked list.
        videoView.stopPlayback();
        mViewHolderList.remove(holder);
    }

    /**
     * 暂停
     *
     * @param holder
     */
    public void pause(RedPacketViewHolder holder) {
        PLVideoTextureView videoView = holder.getView(R.id.video_view);
        // Only pauses; stop and the detach handler call stopPlayback instead.
        videoView.pause();
    }

    /**
     * 停止
     *
     * @param holder
     */
    public void stop(RedPacketViewHolder holder) {
        PLVideoTextureView videoView = holder.getView(R.id.video_view);
        videoView.stopPlayback();
    }

    /**
     * 停止除指定位置外的所有播放
     *
     * @param currentPlayPosition
     */
    public void stopAll(int currentPlayPosition) {
        if (mViewHolderList != null && mViewHolderList.size() > 0) {
            // Each holder's adapter position is compared with currentPlayPosition.
            for (int i = 0; i < mViewHolderList.size(); i++) {
                // Example: with attached rows at 3, 4 and 5 and currentPlayPosition 4, rows 3 and
                // 5 are stopped. A holder with no adapter position reports -1 and is stopped too,
                // unless -1 is passed.
                if (mViewHolderList.get(i).getAdapterPosition() != currentPlayPosition) {
                    RedPacketViewHolder holder = mViewHolderList.get(i);
                    PLVideoTextureView videoView = holder.getView(R.id.video_view);
                    videoView.stopPlayback();
                }
            }
        }
    }

    /**
     * 停止所有
     */
    public void stopAll() {
        if (mViewHolderList != null && mViewHolderList.size() > 0) {
            // Stops every attached row, with no exception.
            for (RedPacketViewHolder holder : mViewHolderList) {
                PLVideoTextureView videoView = holder.getView(R.id.video_view);
                videoView.stopPlayback();
            }
        }
    }

    public boolean updateMargins() {
        // True on screens taller than 1900 pixels: 1920 gives true, 1800 gives false.
        return ScreenUtils.getScreenHeight() > 1900;
    }

    private void setMargins(RedPacketViewHolder holder) {
        RelativeLayout bottom = holder.getView(R.id.bottom);
        // Adds a bottom padding equal to the tab height only in the HOME_BABY list on such tall
        // screens. Otherwise the padding is left as it is.
        if (updateMargins() && type == BabyTypeEnum.HOME_BABY) {
            bottom.setPadding(0, 0, 0, mContext.getResources().getDimensionPixelOffset(R.dimen.tab_height));
        }
    }

    /**
     * Passed to backcall.collect. The adapter's own implementations ignore isSuccess and read the
     * item's attentionId instead.
     */
    public interface CollectBackCall {
        void collect(boolean isSuccess);
    }

    /**
     * Returns "" for the literal text "null" or an empty string, and otherwise returns the input.
     * A real value spelled "null" is blanked as well.
     */
    private String isEmpty(String s) {
        if ("null".equals(s)) {
            return "";
        }
        return TextUtils.isEmpty("" + s) ? "" : "" + s;
    }

    /**
     * The context argument is not read, and every row is rebound.
     */
    public void MyNotifyDataSetChanged(Context c) {
        notifyDataSetChanged();
    }
}
