/*
 * An abstract activity that plays a vertical list of videos in a RecyclerView, one page at a time,
 * with pull-to-refresh and load-more. Subclasses fill `data` before calling super.onCreate and
 * supply getData, getLoadMore and getType. onCreate reads the start position and page number from
 * the intent, binds the views and registers for events. initViews then builds the layout manager
 * and adapter over `data`, wires the listeners and scrolls to the start row. Page callbacks
 * release the video that leaves, start the one in child 0, and ask for more rows near the end.
 * Adapter actions are passed on to BabyVideoUtils.
 */
package com.net.jiubao.sunbaby.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.net.jiubao.R;
import com.net.jiubao.base.enumstate.BabyTypeEnum;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.rxhttp.interfaces.ILoadingView;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.loading.LoadingDialog;
import com.net.jiubao.base.utils.GlideLoadUtils;
import com.net.jiubao.live.ui.utils.LiveUtils;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.sunbaby.adapter.BabyAdapter;
import com.net.jiubao.sunbaby.adapter.RedPacketViewHolder;
import com.net.jiubao.sunbaby.bean.BabyVideoBean;
import com.net.jiubao.sunbaby.bean.SelectItemInfo;
import com.net.jiubao.sunbaby.utils.BabyVideoUtils;
import com.net.jiubao.sunbaby.utils.MyLayoutManager;
import com.net.jiubao.sunbaby.utils.OnViewPagerListener;
import com.net.jiubao.sunbaby.utils.VideoOptBackcall;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseBabyListActivity extends BaseActivity implements VideoOptBackcall {
    public static final String TAG = BaseBabyListActivity.class.getSimpleName();
    @BindView(R.id.recycler)
    protected RecyclerView recycler;

    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout refreshLayout;

    @BindView(R.id.loading)
    protected LoadingLayout loading;

    @BindView(R.id.loading_view)
    ImageView loadingView;
    /**
     * 当前登录用户信息
     */
    protected UserInfoBean userInfoBean;

    /**
     * recycler的对象类
     */
    protected MyLayoutManager mLayoutManager;

    /**
     * recycler适配器
     */
    protected BabyAdapter adapter;

    /**
     * recycler列表数据
     */
    protected List<BabyVideoBean> data;

    /**
     * recycler点击列表项关联的对象类
     */
    protected SelectItemInfo selectItemInfo;

    /**
     * recycler初始索引，根据intent传递的位置决定用户第一次进入看到哪个内容。
     */
    protected int listIndex = 0;
    /**
     * recycler 页码
     */
    protected int pageNum = 1;

    /**
     * loading对象
     */
    protected ILoadingView hudProgressUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Cleared before super.onCreate; the immersion bar is set up below with a black navigation
        // bar instead.
        standardImmersionBar = false;
        super.onCreate(savedInstanceState);
        // The "position" extra defaults to 0 and the "pageNum" extra defaults to 1. A subclass
        // uses pageNum as the page its next load-more request asks for.
        listIndex = getIntent().getIntExtra("position", 0);
        pageNum = getIntent().getIntExtra("pageNum", 1);
        userInfoBean = UserUtils.getUserInfo();
        setContentView(R.layout.fragment_baby_details);
        ImmersionBar.with(this).navigationBarColor(R.color.black).init();
        // Binding needs the content view, because the views are looked up in the window decor
        // view. So it must follow setContentView, and initViews must follow the binding.
        ButterKnife.bind(this);
        EventBusUtils.register(this);
        initViews();

    }

    @Override
    public void initViews() {
        // The same loadingView is handed to the adapter, so the adapter can control the loading
        // image while a video starts.
        GlideLoadUtils.load(this, R.mipmap.video_loading, loadingView);
        initProgressUpdate();
        selectItemInfo = new SelectItemInfo();
        refreshLayout.setPrimaryColorsId(android.R.color.black, android.R.color.black);
        // The order matters. initReycler creates mLayoutManager, and both initListener and
        // scrollToPosition call methods on it.
        initReycler();
        initListener();
        refreshListener();
        scrollToPosition();

    }

    public void scrollToPosition() {
        // listIndex comes from the intent "position" extra, so the page first shown is the row the
        // caller opened.
        mLayoutManager.scrollToPosition(listIndex);
    }

    /**
     * 初始化recycler
     */
    public void initReycler() {
        mLayoutManager = new MyLayoutManager(baseActivity, OrientationHelper.VERTICAL, false);
        // The adapter is built over whatever `data` the subclass filled before super.onCreate.
        // With null or empty data, the empty view is shown below.
        adapter = new BabyAdapter(data, getType(), loadingView, this);
        recycler.setLayoutManager(mLayoutManager);
        recycler.setAdapter(adapter);
        if (data != null && data.size() > 0) {
            adapter.MyNotifyDataSetChanged(baseActivity);
            loading.showContent();
            // This traces as follows: 16 initial rows enable load-more, and 15 rows disable it.
            if (data.size() >= 16) {
                //可以加载更多
                refreshLayout.setEnableLoadMore(true);
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
        } else {
            showEmpty();
        }
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    private void initListener() {
        // The layout manager reports page changes, and these drive video playback and the
        // automatic load-more.
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
            }

            @Override
            public void onPageRelease(boolean isNext, int position, boolean isBottom) {
                // isNext is passed through, so releaseVideo can pick which attached child to
                // release.
                releaseVideo(isNext);
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onPageSelected(int position, boolean isNext, boolean isSelected) {
                // Only a page that is actually selected starts playback. For example, with 20
                // rows, selecting position 18 or 19 also calls getLoadMore, and it does so again
                // each time either of those pages is selected.
                if (isSelected) {
                    selectedVideo();
                    /**
                     * (data.size() -2)说明:先正常播放，滑到最后第二条数据的时候加载更多数据
                     */
                    if (position >= data.size() - 2) {
                        //存在滑动到了低部,自动开启moreview加载更多,可以触发监听动作  
                        getLoadMore();
                    }
                }
            }
        });
    }

    /**
     * Called on pull-to-refresh and, through autoRefresh, from the retry button.
     */
    public abstract void getData();

    /**
     * Called by the load-more footer and by the near-end check in onPageSelected.
     */
    public abstract void getLoadMore();

    /**
     * The value is passed to the BabyAdapter constructor.
     */
    public abstract BabyTypeEnum getType();

    public void refreshListener() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getLoadMore();
            }
        });

        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // autoRefresh shows the refresh header and fires the refresh listener above, which
                // calls getData.
                refreshLayout.autoRefresh();
            }
        });

        // This runs after initReycler, so it applies the same 16-item batch check for load-more.
        refreshLayout.setEnableLoadMore(data != null && data.size() >= 16);
        refreshLayout.setEnableOverScrollDrag(true);
    }

    /**
     * 网络查询失败重试
     */
    protected void netWordError() {
        // Both spinners are finished, so neither a refresh nor a load-more stays in progress once
        // the error view shows.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        loading.setErrorImage(R.drawable.discover_bg);
        loading.setErrorText(getResources().getString(R.string.com_net_word_error));
        // The error view's retry button leads to autoRefresh, as set in refreshListener.
        loading.showError();
    }

    /**
     * 服务器异常
     */
    protected void servseError() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        loading.setErrorImage(R.drawable.discover_bg);
        // This differs from netWordError only in its blank error text.
        loading.setErrorText("");
        loading.showError();
    }

    /**
     * A failed request: the server error, then the rows already loaded stay, or the empty view
     * shows when there are none.
     */
    protected void listError() {
        servseError();
        if (data.size() > 0) {
            loading.showContent();
        } else {
            showEmpty();
        }
    }

    /**
     * 没有数据
     */
    protected void showEmpty() {
        // The empty state reuses the image set for the error states.
        loading.setErrorImage(R.drawable.discover_bg);
        loading.showEmpty();
    }

    /**
     * 释放视频资源
     */
    protected void releaseVideo(boolean isNext) {
        try {
            // The child index depends on direction: moving forward releases child 0, and moving
            // back releases child 1. Any exception is printed and dropped, so a failed release
            // does not stop the scroll.
            BabyVideoUtils.releaseItemVideoView(recycler, isNext ? 0 : 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择要播放的视频
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected void selectedVideo() {
        try {
            // Playback always starts in RecyclerView child 0. Failures are printed and dropped, as
            // in releaseVideo.
            BabyVideoUtils.selectedItemVideoView(recycler, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.back, R.id.back_icon})
    void back(View v) {
        // Playback is stopped before the page is finished. Both back views and the system back key
        // go through the same two steps.
        stopPlayback();
        ActivityUtils.finishActivity(baseActivity);
    }

    @Override
    public void onBackPressed() {
        stopPlayback();
        ActivityUtils.finishActivity(baseActivity);
    }

    /**
     * 初始化进度弹窗
     */
    protected void initProgressUpdate() {

        // This dialog is used only by downloadVideo. report uses the base class's loadingDialog
        // instead.
        hudProgressUpdate = new LoadingDialog(this);
        hudProgressUpdate.setTitle("正在保存到本地");
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onResume() {
        super.onResume();
        // Returning to the page restarts child 0's video and removes any floating live video
        // window.
        selectedVideo();
        removeFlowView();
    }

    private void removeFlowView() {
        LiveUtils.removeFloatingVideo(BaseBabyListActivity.this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both onPause and onStop pause child 0's video.
        pause();
    }

    /**
     * Events arrive on the main thread. Registration lasts from onCreate until onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams event) {
        switch (event.getTag()) {
            default:
                break;
        }
    }

    protected void pause() {
        // This runs only when the list has rows. It finds the video_view inside child 0 and casts
        // it to PLVideoTextureView.
        if (data.size() > 0) {
            PLVideoTextureView videoView = (PLVideoTextureView) recycler.getChildAt(0).findViewById(R.id.video_view);
            videoView.pause();
        }
    }

    protected void stopPlayback() {
        if (data.size() > 0) {
            // This uses the same child 0 lookup as pause, but stops playback instead of pausing
            // it.
            PLVideoTextureView videoView = (PLVideoTextureView) recycler.getChildAt(0).findViewById(R.id.video_view);
            videoView.stopPlayback();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in onCreate.
        EventBusUtils.unregister(this);
        stopPlayback();
    }

    //下面为我的关注按钮
    @Override
    public void myAttention(BabyVideoBean babyVideoBean) {
        // The follow action is handed to BabyVideoUtils together with this activity.
        BabyVideoUtils.myAttention(baseActivity, babyVideoBean);
    }

    //下面为直播按钮
    @Override
    public void live(BabyVideoBean babyVideoBean) {
        BabyVideoUtils.live(baseActivity, babyVideoBean);
    }

    //下面为收藏按钮
    @Override
    public void collect(RedPacketViewHolder redPacketViewHolder, BabyVideoBean babyVideoBean, BabyAdapter.CollectBackCall collectBackCall) {
        BabyVideoUtils.collect(baseActivity, redPacketViewHolder, babyVideoBean, collectBackCall);
    }

    //下面为关注店铺接口
    @Override
    public void atentionStore(RedPacketViewHolder redPacketViewHolder, BabyVideoBean babyVideoBean) {
        BabyVideoUtils.atentionStore(baseActivity, redPacketViewHolder, babyVideoBean);
    }

    //下面为分享按钮
    @Override
    public void share(RedPacketViewHolder redPacketViewHolder, BabyVideoBean babyVideoBean) {
        // This activity is also passed as the callback target for the share flow.
        BabyVideoUtils.share(baseActivity, redPacketViewHolder, this, babyVideoBean);
    }

    //下面为评论按钮
    @Override
    public void comment(RedPacketViewHolder redPacketViewHolder, BabyVideoBean babyVideoBean) {
        BabyVideoUtils.comment(BaseBabyListActivity.this, redPacketViewHolder, babyVideoBean);
    }

    //下载视频
    @Override
    public void downloadVideo(String id, String videoUrl) {
        // The download shows hudProgressUpdate while the video is saved.
        BabyVideoUtils.dowloadVideo(baseActivity, hudProgressUpdate, id, videoUrl);
    }

    //举报
    @Override
    public void report(BabyVideoBean babyVideoBean) {
        BabyVideoUtils.report(baseActivity, loadingDialog, babyVideoBean);
    }

    //停止播放并关闭页面
    @Override
    public void store(BabyVideoBean babyVideoBean) {
        // The row's store action stops child 0, stops every video in the adapter, and then
        // finishes the page.
        stopPlayback();
        adapter.stopAll();
        ActivityUtils.finishActivity(baseActivity);

    }

    @Override
    protected void onStop() {
        super.onStop();
        pause();
    }

}
