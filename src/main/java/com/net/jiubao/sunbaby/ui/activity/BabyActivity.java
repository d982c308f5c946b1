/*
 * Shows a vertical, one-page-per-video feed fetched from the server page by page, plays the
 * selected video, and opens a right-side store drawer on a leftward swipe. initViews builds the
 * recycler and pager listener, then refreshListener calls autoRefresh, which runs getData; getData
 * resets pageNum to 1 and replaces data, and getLoadMore appends later pages using the same
 * counter. The pager listener releases the video leaving the screen, records currentVideo and
 * prefetches near the end of the list. The drawer later reads currentVideo to build the store
 * fragment. Video actions from the adapter come back through the VideoOptBackcall methods, which
 * forward to BabyVideoUtils.
 */
package com.net.jiubao.sunbaby.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.enumstate.BabyTypeEnum;
import com.net.jiubao.base.enumstate.ScoreEnum;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.drawerlayout.XDrawerLayout;
import com.net.jiubao.base.utils.BaiduMobEventUtils;
import com.net.jiubao.main.ui.fragment.StoreFragment;
import com.net.jiubao.main.utils.DrawerLayoutUtils;
import com.net.jiubao.main.utils.GuideUtils;
import com.net.jiubao.main.utils.MainUtils;
import com.net.jiubao.sunbaby.adapter.BabyAdapter;
import com.net.jiubao.sunbaby.adapter.RedPacketViewHolder;
import com.net.jiubao.sunbaby.bean.BabyBean;
import com.net.jiubao.sunbaby.bean.BabyVideoBean;
import com.net.jiubao.sunbaby.bean.SelectItemInfo;
import com.net.jiubao.sunbaby.utils.BabyVideoUtils;
import com.net.jiubao.sunbaby.utils.MyLayoutManager;
import com.net.jiubao.sunbaby.utils.OnViewPagerListener;
import com.net.jiubao.sunbaby.utils.VideoOptBackcall;
import com.net.jiubao.wxapi.WXEntryActivity;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BabyActivity extends BaseActivity implements VideoOptBackcall {

  public static final String TAG = "BabyActivity";
  public static final String VIDEO_TAG = "Video_log";

  /**
   * Backing list passed to BabyAdapter at construction; getData clears and refills this same
   * instance and never assigns a new list.
   */
  List<BabyVideoBean> data;
  private BabyAdapter adapter;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.loading)
  LoadingLayout loading;
  @BindView(R.id.loading_view)
  ImageView loadingView;
  @BindView(R.id.recycler)
  RecyclerView recycler;
  /**
   * Next page to request: getData asks for page 1 and then sets this to 2, and each successful
   * getLoadMore response adds one, even when that response is empty.
   */
  private int pageNum = 1;
  MyLayoutManager mLayoutManager;
  @BindView(R.id.drawerLayout)
  XDrawerLayout mDrawerLayout;
  @BindView(R.id.guide_layout)
  RelativeLayout guideLayout;
  @BindView(R.id.guide)
  ImageView guide;
  @BindView(R.id.guide2)
  ImageView guide2;

  SelectItemInfo selectItemInfo;
  /**
   * Video on the current page, set after a refresh and on each page selection; the drawer reads
   * its shop id, and it stays null until one of those runs.
   */
  private BabyVideoBean currentVideo;

  /**
   * Raw screen coordinates for swipe detection: the start point is stored on ACTION_DOWN, and each
   * offset is the start minus the current position.
   */
  float startX;
  float startY;
  float movedX;
  float movedY;
  float offsetX;
  float offsetY;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Set before super.onCreate so it is already false when the base activity's onCreate runs; the
    // immersion bar is then set up here with a black navigation bar.
    standardImmersionBar = false;
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_baby_tab);
    ImmersionBar.with(this)
        .navigationBarColor(R.color.black)
        .init();
    initViews();
  }

  @Override
  public void initViews() {
    // Binding has to come first, because every later step uses the bound views.
    ButterKnife.bind(this);
    // Unregistered in onDestroy; posted events arrive in onEventMainThread.
    EventBusUtils.register(this);
    StatService.start(this);
    selectItemInfo = new SelectItemInfo();

    refreshLayout.setPrimaryColorsId(android.R.color.black, android.R.color.black);

    // Order matters: initReycler creates mLayoutManager, which initListener needs, and
    // refreshListener then starts the first load.
    initReycler();
    initListener();
    refreshListener();
    DrawerLayoutUtils.setDrawerLeftEdgeSize(baseActivity,
        mDrawerLayout, 1.f);
    // Opening the drawer loads the store fragment and stops playback, and closing it restarts the
    // selected video.
    mDrawerLayout.addDrawerListener(new DrawerViewListener());
    GuideUtils.babyIsFirstOppenApp(guideLayout, guide, guide2);
  }

  public void initReycler() {
    data = new ArrayList<>();
    Glide.with(this).load(R.mipmap.video_loading)
        .into(loadingView);
    showEmpty();

    recycler.setHasFixedSize(true);
    // Horizontal scrolling is turned off, so horizontal swipes are left to the drawer gesture in
    // dispatchTouchEvent.
    mLayoutManager = new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
      @Override
      public boolean canScrollHorizontally() {
        return false; //禁止滑动
      }
    };
    // The last argument is this activity, which implements VideoOptBackcall; its overridden
    // methods below handle the item actions.
    adapter = new BabyAdapter(data, BabyTypeEnum.HOME_BABY, loadingView, this);
    recycler.setLayoutManager(mLayoutManager);
    recycler.setAdapter(adapter);
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
      }
    });
  }

  private void initListener() {
    mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {

      @Override
      public void onInitComplete() {
      }

      @Override
      public void onPageRelease(boolean isNext, int position, boolean isBottom) {
        // Logs the same index that releaseVideo passes on: 1 when isNext is false, 0 when it is
        // true.
        LogUtils.aTag(VIDEO_TAG,
            "isNext -- >" + (!isNext ? 1 : 0) + "--position--" + position);
        releaseVideo(isNext);
      }

      @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
      @Override
      public void onPageSelected(int position, boolean isNext, boolean isSelected) {
        // Only a page that has settled as selected updates currentVideo and starts its video.
        if (isSelected) {
          currentVideo = data.get(position);
          selectedVideo();
          // Prefetch: with 16 items loaded, positions 14 and 15 meet position >= 14 and request
          // the next page before the end is reached.
          if (position >= data.size() - 2) {
            getLoadMore();
          }
        }

      }
    });
  }


  /**
   * 刷新监听
   */
  public void refreshListener() {
    // Shows the empty state until the first refresh succeeds.
    showEmpty();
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
        // Retry runs the refresh animation, which fires onRefresh and so calls getData.
        refreshLayout.autoRefresh();
      }
    });
    //加载更多是否可用
    refreshLayout.setEnableLoadMore(true);
    // Starts the first load by firing the onRefresh listener set above, so the listeners must be
    // registered before this call.
    refreshLayout.autoRefresh();
    refreshLayout.setEnableOverScrollDrag(true);
  }

  public void getData() {
    // Reset so that every pull-to-refresh starts again from the first page.
    pageNum = 1;
    ApiHelper.getApi().queryvideoviewinfo(pageNum)
        .map(new JsonResultFilter<BabyBean>())
        .compose(Transformer.<BabyBean>switchSchedulers())
        .subscribe(new CommonObserver<BabyBean>() {

          @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
          @Override
          protected void onSuccess(BabyBean videoBeans) {
            // Stops the current playback before the list is replaced, and turns auto play back on
            // for the new first item.
            adapter.stopAll();
            adapter.setAutoPlay(true);
            // Cleared before the empty check, so a null or empty response leaves the list empty
            // and shows the empty state.
            data.clear();
            if (videoBeans == null || videoBeans.getContent() == null
                || videoBeans.getContent().size() <= 0) {
              showEmpty();
              refreshLayout.finishRefresh();
              return;
            }
            if (videoBeans != null && videoBeans.getContent() != null &&
                videoBeans.getContent().size() >0) {
              data.addAll(videoBeans.getContent());
              loading.showContent();
              currentVideo = data.get(0);

              // Posts the first video's shop id so subscribers can refresh the store view for that
              // shop.
              EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.STROE_DETAILS_REFRESH, data.get(0).getShopuid()));

            }

            // 16 items count as a full page: 16 keeps load-more on, while 10 turns it off because
            // no later page is expected.
            if (videoBeans.getContent().size() >= 16) {
              refreshLayout.setEnableLoadMore(true);
            } else {
              refreshLayout.setEnableLoadMore(false);
            }
            // After page 1 loads, pageNum becomes 2, which is the page getLoadMore asks for next.
            pageNum++;
            adapter.MyNotifyDataSetChanged(baseActivity);
            refreshLayout.finishRefresh();

          }
          @Override
          protected void onError(ApiException e) {
            super.onError(e);
            // The refresh is finished on failure as well, so the indicator does not stay active.
            refreshLayout.finishRefresh();
          }
        });
  }

  /**
   * Asks for page pageNum and appends the result to the adapter; it is called both by the
   * load-more listener and by the pager prefetch.
   */
  private void getLoadMore() {
    ApiHelper.getApi().queryvideoviewinfo(pageNum)
        .map(new JsonResultFilter<BabyBean>())
        .compose(Transformer.<BabyBean>switchSchedulers())
        .subscribe(new CommonObserver<BabyBean>() {
          @Override
          protected void onSuccess(BabyBean videoBeans) {
            // Any exception while handling the response shows the error view and ends the
            // load-more indicator.
            try {
              if (videoBeans != null && videoBeans.getContent() != null &&
                  videoBeans.getContent().size() >0) {
                // addData appends to the adapter's list, and an empty page adds nothing.
                adapter.addData(videoBeans.getContent());
              }
              // A full page advances pageNum and ends the load-more indicator. A shorter page
              // also ends the indicator and disables load-more, as it is the last page.
              pageNum++;
              if (videoBeans.getContent().size() >= 16) {
                refreshLayout.finishLoadMore();
              } else {
                refreshLayout.finishLoadMore();
                refreshLayout.setEnableLoadMore(false);
              }
            } catch (Exception e) {
              e.printStackTrace();
              servseError();
              refreshLayout.finishLoadMore();
            }
          }

          @Override
          protected void onError(ApiException e) {
            super.onError(e);
            servseError();
            // After the error view is shown, the content comes back if videos are already loaded,
            // so a failed later page does not hide the feed; with no videos loaded, the empty
            // state is shown instead.
            if (data.size() > 0) {
              loading.showContent();
            } else {
              showEmpty();
            }
            refreshLayout.finishLoadMore();
          }
        });
  }

  /**
   * 断开网络
   */
  private void netWordError() {
    // Same steps as servseError.
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
    loading.setErrorImage(R.drawable.discover_bg);
    loading.showError();
  }

  /**
   * 服务器错误
   */
  private void servseError() {
    // Ends both the refresh and load-more indicators so neither stays active, then switches the
    // loading layout to its error view.
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
    loading.setErrorImage(R.drawable.discover_bg);
    loading.showError();
  }

  /**
   * 暂无数据
   */
  private void showEmpty() {
    loading.setErrorImage(R.drawable.discover_bg);
    loading.showEmpty();
  }

  /**
   * 释放视频
   */
  public void releaseVideo(boolean isNext) {
    // Exceptions from the view lookup are caught and printed, so a paging change cannot crash the
    // screen here.
    try {
      // Passes 1 when isNext is false and 0 when it is true; BabyVideoUtils decides which child
      // that index reaches.
      BabyVideoUtils.releaseItemVideoView(recycler, !isNext ? 1 : 0);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * 选中视频
   */
  public void selectedVideo() {
    try {
      // Always passes child index 0, whatever the selected adapter position is.
      BabyVideoUtils.selectedItemVideoView(recycler, 0);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 接收EventBus消息事件
   *
   * @param params
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(BaseEventbusParams params) {
    switch (params.getTag()) {
      //微信分享成功
      case WX_SHARE_OK:
        // The share score is added only for share type 3, and the type is then reset to -1 so the
        // same share is not scored twice.
        if (WXEntryActivity.SHARE_TYPE == 3) {
          MainUtils.addUserScore(ScoreEnum.SHARE_VIDEO);//分享视频
          WXEntryActivity.SHARE_TYPE = -1;
        }
        break;
      //关闭侧边栏
      case STROE_DETAILS_BACK:
        if (mDrawerLayout != null) {
          // Only the END-side drawer is checked, which is the one the swipe gesture opens.
          if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawers();
          }
        }
        break;
    }
  }

  /**
   * 点击搜索
   */
  @OnClick(R.id.video_search)
  void search(View v) {
    ActivityUtils.startActivity(SearchVideoActivity.class);
  }

  public void startVideo() {
    selectedVideo();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Starts a timed statistics event; onPause ends it with the same label string, so the two
    // strings must stay the same.
    BaiduMobEventUtils.start(this, "\u6652\u5b9d\u6d4f\u89c8\u65f6\u957f");
  }

  @Override
  public void onPause() {
    super.onPause();
    // Calls the same handler as a tap on the guide views, so the guide is handled when the screen
    // is left.
    GuideUtils.babyGuideClick(guideLayout, guide, guide2);
    BaiduMobEventUtils.end(this, "\u6652\u5b9d\u6d4f\u89c8\u65f6\u957f");
  }

  @OnClick({R.id.guide_layout, R.id.guide, R.id.guide2})
  void click(View v) {
    switch (v.getId()) {
      case R.id.guide_layout:
      case R.id.guide:
      case R.id.guide2:
        GuideUtils.babyGuideClick(guideLayout, guide, guide2);
        break;
    }
  }

  /**
   * 暂停
   */
  private void pause() {
    // Pauses the player in the recycler's first attached child; exceptions, such as a missing
    // child view, are caught and printed.
    try {
      if (data != null && data.size() > 0) {
        //第一个视频
        ((PLVideoTextureView) recycler.getChildAt(0).findViewById(R.id.video_view)).pause();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops the first child's player while the activity is destroyed, before EventBus
    // unregistration.
    stopPlayback();
    EventBusUtils.unregister(this);
  }

  @Override
  public void myAttention(BabyVideoBean collerBean) {
    BabyVideoUtils.myAttention(this, collerBean);
  }

  @Override
  public void atentionStore(RedPacketViewHolder holder, BabyVideoBean collerBean) {
    BabyVideoUtils.atentionStore(this, holder, collerBean);
  }

  @Override
  public void live(BabyVideoBean collerBean) {
    BabyVideoUtils.live(this, collerBean);
  }

  @Override
  public void collect(RedPacketViewHolder holder, BabyVideoBean bean, BabyAdapter.CollectBackCall callbackCall) {
    BabyVideoUtils.collect(this, holder, bean, callbackCall);
  }

  @Override
  public void share(RedPacketViewHolder holder, BabyVideoBean bean) {
    BabyVideoUtils.share(this, holder, this, bean);
  }

  @Override
  public void comment(RedPacketViewHolder holder, BabyVideoBean itemBean) {
    BabyVideoUtils.comment(this, holder, itemBean);
  }

  @Override
  public void report(BabyVideoBean itemBean) {
    BabyVideoUtils.report(this, loadingDialog, itemBean);
  }

  @Override
  public void downloadVideo(String userid, String vedioid) {
    BabyVideoUtils.dowloadVideo(this, loadingDialog,userid, vedioid);
  }

  @Override
  public void store(BabyVideoBean bean) {
    BabyVideoUtils.store(this,bean);
  }

  /**
   * Drawer callbacks link playback to the store panel: opening it stops the video, and closing it
   * resumes the video.
   */
  private class DrawerViewListener implements DrawerLayout.DrawerListener {

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {
      // Puts a StoreFragment for currentVideo's shop into fragment_container and then stops
      // playback; if currentVideo is still null, the exception is caught and playback keeps
      // running.
      try {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
            .beginTransaction();
        // Replace the contents of the container with the new fragment
        fragmentTransaction
            .replace(R.id.fragment_container,
                StoreFragment.newInstance(currentVideo.getShopuid(), 0)).commit();
        stopPlayback();

      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
      // Resumes by calling selectedVideo, which restarts the video in child index 0.
      startVideo();
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
  }

  /**
   * Handles touches before any child view does, so a leftward swipe anywhere on the screen can
   * open the right drawer.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        startX = ev.getRawX();
        startY = ev.getRawY();
        break;
      case MotionEvent.ACTION_MOVE:
        movedX = ev.getRawX();
        movedY = ev.getRawY();

        // A positive offsetX means the finger moved left: pressing at x=300 and moving to x=250
        // gives offsetX 50.
        offsetX = startX - movedX;
        offsetY = startY - movedY;
        //横向左滑超过20px时打开右侧抽屉
        if (Math.abs(offsetX) > Math.abs(offsetY) && offsetX > 20) {
          //滑动事件触发了
          if (!mDrawerLayout.isDrawerOpen(Gravity.END)) {
            // Opens the drawer and consumes the move, so children do not scroll as well; offsetX
            // 50 with offsetY 10 qualifies, but offsetX 50 with offsetY 60 or offsetX 15 does not.
            mDrawerLayout.openDrawer(Gravity.END, true);
            return true;
          }
        } else {
          return super.dispatchTouchEvent(ev);
        }
        break;
    }
    return super.dispatchTouchEvent(ev);
  }

  @OnClick({R.id.back, R.id.back_icon})
  void back(View view) {
    // Stops playback before finishing, so the video is halted before the activity closes.
    stopPlayback();
    ActivityUtils.finishActivity(baseActivity);
  }

  protected void stopPlayback() {
    // Runs only when data is loaded, and stops the player in the recycler's first attached child.
    if (data.size() > 0) {
      //第一个视频
      ((PLVideoTextureView) recycler.getChildAt(0).findViewById(R.id.video_view)).stopPlayback();
    }
  }

}
