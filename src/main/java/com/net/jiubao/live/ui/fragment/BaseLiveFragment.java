/*
 * Shared list screen for the live tabs: subclasses pick the feed through tabPos, where 0 loads the
 * full live list and any other value loads the followed-live list. getLive reloads page 1 and
 * replaces the list, while getLoadMore appends the page held in pageNum. Both give each item an
 * expiration time and stop the adapter's timers around data changes. Reloads come from
 * pull-to-refresh, the tab becoming visible, the retry button and a COUPON_TAB_REFRESH event.
 * changeShowItemCount switches a two-span grid between two items per row and one per row.
 */
package com.net.jiubao.live.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiService;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.interfaces.ILoadingView;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.ui.fragment.BaseFragment;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.loading.LoadingUtils;
import com.net.jiubao.live.adapter.LiveAdapter;
import com.net.jiubao.live.bean.LiveBean;
import com.net.jiubao.live.bean.LiveListBean;
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseLiveFragment extends BaseFragment {

    public static final String TAG = "BaseLiveFragment";
    @BindView(R.id.live_recycler)
    RecyclerView liveRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loadingLayout;
    @BindView(R.id.change)
    RTextView change;
    LiveAdapter mAdapter;
    List<LiveBean> liveList;
    /**
     * Each item's span in the two-span grid: 1 puts two items per row, and 2 puts one per row.
     */
    protected int column = 2;
    private GridLayoutManager manager;
    /**
     * Lifetime in seconds added to the current time for each loaded item. Because it is a long,
     * seconds * 1000 gives 500,000,000,000 ms without overflow, and every item of one response
     * shares that same stamp.
     */
    private long seconds = 500000000;


    @Override
    protected int getLayoutId() {
        return R.layout.fragmen_live;
    }

    @Override
    protected void initView(View view) {
        column = 2;
        //注册eventbus
        EventBusUtils.register(this);
        StatService.start(getActivity());
        // init needs the views bound. It builds the list, starts the first load with the dialog,
        // and ends with two items per row.
        init();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible, the first page is reloaded without the loading
        // dialog.
        if (isVisibleToUser) {
            getLive(false);
        }
    }

    public void init() {
        initReycler();
        refreshListener();
        initView();
        // The adapter is created with column 2 and then switched here to span 1, so the grid opens
        // with two items per row.
        changeShowItemCount(1);
    }

    public void initReycler() {
        loadingLayout.setLoading(R.layout.layout_loading_empty);
        loadingLayout.showLoading();
        liveList = new ArrayList<>();
        // Retry from the error or empty page reloads page 1 with the loading dialog.
        loadingLayout.setRetryListener(view -> getLive(true));
        mAdapter = new LiveAdapter(liveList, column);
        manager = new GridLayoutManager(getActivity(), 2);
        liveRecycler.setLayoutManager(manager);
        liveRecycler.setAdapter(mAdapter);
    }

    public void refreshListener() {
        // 刷新监听
        refreshLayout.setOnRefreshListener(refresh -> getLive(false));
        // 加载更多监听
        refreshLayout.setOnLoadMoreListener(loadmore -> getLoadMore());
        refreshLayout.setEnableOverScrollDrag(true);
        getLive(true);
    }

    /**
     * Next page to request. getLive resets it to 1 and each successful response raises it, so
     * after a reload, load-more asks for page 2.
     */
    private int pageNum = 1;

    public void getLive(boolean isShowDialog) {
        pageNum = 1;
        // tabPos 0 requests getlivelistappsub and anything else requests myfollowlive.
        // isShowDialog is passed along with the activity's loading dialog from getHud.
        if (tabPos() == 0) {
            RxHttpUtils.createApi(ApiService.class).getlivelistappsub(pageNum).map(new JsonResultFilter<>()).compose(Transformer.switchSchedulers(getHud(), isShowDialog)).subscribe(getLiveSubscribe());
        } else {
            RxHttpUtils.createApi(ApiService.class).myfollowlive(pageNum).map(new JsonResultFilter<>()).compose(Transformer.switchSchedulers(getHud(), isShowDialog)).subscribe(getLiveSubscribe());
        }
    }

    public CommonObserver<LiveListBean> getLiveSubscribe() {
        return new CommonObserver<LiveListBean>() {
            @Override
            protected void onSuccess(LiveListBean liveListBean) {
                // The old items are cleared and their timers cancelled before the new page is
                // added, so a reload never mixes pages.
                liveList.clear();
                if (mAdapter != null) {
                    mAdapter.cancelAllTimers();
                    mAdapter.notifyDataSetChanged();
                }
                // An empty or missing page shows the empty state, and pageNum still advances.
                if (liveListBean != null && liveListBean.getContent() != null && liveListBean.getContent().size() > 0) {
                    long expirationTime = System.currentTimeMillis() + seconds * 1000;
                    for (LiveBean livebean : liveListBean.getContent()) {
                        livebean.setExpirationTime(expirationTime);
                        liveList.add(livebean);
                    }
                    if (mAdapter != null) mAdapter.cancelAllTimers();
                    LoadingUtils.showContent(loadingLayout);
                } else {
                    LoadingUtils.showEmpty(loadingLayout);
                }
                pageNum++;
                mAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                refreshLayout.finishRefresh();
                LoadingUtils.servseError(loadingLayout);
            }
        };
    }

    private void getLoadMore() {
        if (tabPos() == 0) {
            RxHttpUtils.createApi(ApiService.class).getlivelistappsub(pageNum).map(new JsonResultFilter<>()).compose(Transformer.switchSchedulers()).subscribe(getLoadMoreSubscribe());
        } else {
            RxHttpUtils.createApi(ApiService.class).myfollowlive(pageNum).map(new JsonResultFilter<>()).compose(Transformer.switchSchedulers()).subscribe(getLoadMoreSubscribe());
        }
    }

    public CommonObserver<LiveListBean> getLoadMoreSubscribe() {
        return new CommonObserver<LiveListBean>() {
            @Override
            protected void onSuccess(LiveListBean liveListBean) {
                // Only non-empty pages are appended, and pageNum advances even when the page is
                // empty.
                if (liveListBean != null && liveListBean.getContent() != null && liveListBean.getContent().size() > 0) {
                    long expirationTime = System.currentTimeMillis() + seconds * 1000;
                    for (LiveBean livebean : liveListBean.getContent()) {
                        livebean.setExpirationTime(expirationTime);
                        liveList.add(livebean);
                    }
                }
                pageNum++;
                mAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                // The error page replaces the list only when nothing has loaded yet; otherwise the
                // loaded items stay visible.
                if (liveList.isEmpty())
                    LoadingUtils.servseError(loadingLayout);
                refreshLayout.finishLoadMore();
            }
        };
    }

    public abstract void initView();

    public abstract int tabPos();

    public BaseActivity getSuper() {
        return (BaseActivity) getActivity();
    }

    /**
     * Returns the activity's loading dialog, or null when the activity is gone or has none.
     */
    public ILoadingView getHud() {
        if (getSuper() != null && getSuper().loadingDialog != null) {
            return getSuper().loadingDialog;
        }
        return null;
    }


    /**
     * Eventbus事件接受方法
     */
    //开启注解模式（参数为线程标签），在该方法中设置接受成功后的处理
    @Subscribe(threadMode = ThreadMode.MAIN)

    public void onEventMainThread(BaseEventbusParams event) {
        // Only COUPON_TAB_REFRESH with int parameter 0 reloads page 1 without the dialog; other
        // tags are ignored.
        switch (event.getTag()) {
            case COUPON_TAB_REFRESH:
                if (event.getIntParam() == 0)
                    getLive(false);
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (mAdapter != null)
            mAdapter.cancelAllTimers();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //反注册eventbus
        EventBusUtils.unregister(this);
        // Timers are also stopped on every pause. Here the fragment also leaves EventBus so no
        // more refresh events reach it.
        if (mAdapter != null) mAdapter.cancelAllTimers();
    }


    public void changeShowItemCount(final int showColumn) {
        mAdapter.setColumn(showColumn);
        // The grid always has 2 spans, so every item's span equals showColumn: 1 gives two items
        // per row, and 2 gives a full-width row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int p) {
                return showColumn;
            }
        });
        if (mAdapter != null)
            mAdapter.cancelAllTimers();
        mAdapter.notifyDataSetChanged();
        column = showColumn;
    }

    @OnClick(R.id.change)
    void click(View view) {
        if (view.getId() == R.id.change) {
            // Toggles between the two layouts. The label names the layout the next tap will switch
            // to.
            if (column == 1) {
                change.setText("切换\n小图");
                changeShowItemCount(2);
            } else if (column == 2) {
                change.setText("切换\n大图");
                changeShowItemCount(1);
            }
        }
    }

    /**
     * Public entry point for reloading the current tab's first page.
     */
    public void refreshLive(boolean isShowDialog) {
        getLive(isShowDialog);
    }
}
