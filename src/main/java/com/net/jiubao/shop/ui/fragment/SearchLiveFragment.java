/*
 * Searches live broadcasts by the key from BaseSearchFragment and shows them in a one-column grid
 * with pull-to-refresh. getLive always asks for page 1 and replaces liveList, while getLoadMore
 * appends the page at pageNum. Both stamp every item with an expiration time before the adapter
 * shows it. The adapter's timers are cancelled on each reload, on pause and on destroy. EventBus
 * registration in initView is paired with unregistration in onDestroy, and a COUPON_TAB_REFRESH
 * event whose int param is 0 reruns the search.
 */
package com.net.jiubao.shop.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiService;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.loading.LoadingUtils;
import com.net.jiubao.live.adapter.LiveAdapter;
import com.net.jiubao.live.bean.LiveBean;
import com.net.jiubao.live.bean.LiveListBean;
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播搜索类
 */
public class SearchLiveFragment extends BaseSearchFragment {

    @BindView(R.id.live_recycler)
    RecyclerView liveRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loadingLayout;
    @BindView(R.id.change)
    RTextView change;
    public static final String TAG = "SearchLiveFragment";
    private GridLayoutManager manager;
    /**
     * Item lifetime, multiplied by 1000 to give milliseconds; since it is a long, the product is
     * computed in long and does not overflow int.
     */
    private long seconds = 500000000;
    /**
     * getLive sets this to 1 without incrementing it; only a successful load-more increments it.
     */
    private int pageNum = 1;
    LiveAdapter mAdapter;
    List<LiveBean> liveList;

    @Override
    public void search() {
        // A new search reloads from page 1 without the loading dialog.
        getLive(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmen_live;
    }

    public static SearchLiveFragment newInstance() {

        Bundle args = new Bundle();
        SearchLiveFragment fragment = new SearchLiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        EventBusUtils.register(this);
        StatService.start(getActivity());
        init();
    }

    public void init() {
        change.setVisibility(View.GONE);
        initReycler();
        refreshListener();
    }

    public void initReycler() {
        // The custom loading layout is set before showLoading so that it is the one displayed.
        loadingLayout.setLoading(R.layout.layout_loading_empty);
        loadingLayout.showLoading();
        liveList = new ArrayList<>();
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry, unlike the other callers, shows the loading dialog.
                getLive(true);
            }
        });
        mAdapter = new LiveAdapter(liveList, 1);
        mAdapter.setShowHot(2);
        // A span count of 1 makes the grid a single column.
        manager = new GridLayoutManager(getActivity(), 1);
        liveRecycler.setLayoutManager(manager);
        liveRecycler.setAdapter(mAdapter);
    }

    public void refreshListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getLive(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getLoadMore();
            }
        });
        // Load-more is switched off here, so the load-more listener has no effect unless it is
        // enabled again.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollDrag(true);
        getLive(false);
    }

    /*
    获取直播
     */
    public void getLive(boolean isShowLoading) {
        // With an empty key no request is made; both indicators are stopped so a pull does not
        // keep spinning, and liveList stays as it is.
        if (TextUtils.isEmpty(getSearchKey())) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        // Every search restarts from the first page.
        pageNum = 1;
        RxHttpUtils.createApi(ApiService.class)
                .searchlivelist(pageNum,getSearchKey())
                .map(new JsonResultFilter<LiveListBean>())
                .compose(Transformer.<LiveListBean>switchSchedulers(((BaseActivity)getActivity()).loadingDialog, isShowLoading))
                .subscribe(getLiveSubscribe());
    }

    public CommonObserver<LiveListBean> getLiveSubscribe() {
        return new CommonObserver<LiveListBean>() {
            @Override
            protected void onSuccess(LiveListBean o) {
                // The list is cleared before the response is checked, so an empty or null response
                // leaves the list empty.
                liveList.clear();
                //清除之前spannable做的的时间定时器
                if (mAdapter != null) {
                    mAdapter.cancelAllTimers();
                    // The adapter is told about the cleared list before new items are added.
                    mAdapter.notifyDataSetChanged();
                }
                if (o != null && o.getContent() != null && o.getContent().size() > 0) {
                    //设置该界面的失效时间
                    long startTime = System.currentTimeMillis();
                    // Example: at current time T ms, endTime = T + 500,000,000 × 1000 = T +
                    // 500,000,000,000 ms, about 15.8 years later.
                    long endTime = startTime + 1000 * seconds;
                    for (LiveBean live : o.getContent()) {
                        live.setExpirationTime(endTime);
                        liveList.add(live);
                    }
                    //设置完页面失效时间以后，取消旧的时间定时器
                    if (mAdapter != null) {
                        mAdapter.cancelAllTimers();
                    }
                    LoadingUtils.showContent(loadingLayout);
                } else {
                    LoadingUtils.showEmpty(loadingLayout);
                }
                // Runs on both branches; unlike the checks above, mAdapter is used here without a
                // null check.
                mAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                // On error the refresh is stopped and the server-error state shown, and liveList
                // keeps whatever it held.
                refreshLayout.finishRefresh();
                LoadingUtils.servseError(loadingLayout);
            }
        };
    }

    /*
    加载更多
     */
    private void getLoadMore() {
        RxHttpUtils.createApi(ApiService.class)
                .searchlivelist(pageNum,getSearchKey())
                .map(new JsonResultFilter<LiveListBean>())
                .compose(Transformer.<LiveListBean>switchSchedulers(((BaseActivity)getActivity()).loadingDialog))
                .subscribe(getLoadMoreSubscribe());
    }

    /*
    加载更多订阅
     */
    public CommonObserver<LiveListBean> getLoadMoreSubscribe() {
        return new CommonObserver<LiveListBean>() {
            @Override
            protected void onSuccess(LiveListBean o) {
                // An empty or null page appends nothing, yet pageNum is still incremented below.
                if (o != null && o.getContent() != null && o.getContent().size() > 0) {
                    //设置该界面的失效时间
                    long startTime = System.currentTimeMillis();
                    long endTime = startTime + 1000 * seconds;
                    for (LiveBean live : o.getContent()) {
                        live.setExpirationTime(endTime);
                        liveList.add(live);
                    }
                }
                pageNum++;
                mAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                // Shows the server-error state and stops load-more; liveList and pageNum are left
                // unchanged.
                LoadingUtils.servseError(loadingLayout);
                refreshLayout.finishLoadMore();
            }
        };
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams params) {
        // Only COUPON_TAB_REFRESH is handled; every other tag is ignored.
        switch (params.getTag()) {
            case COUPON_TAB_REFRESH:
                // Only an int param of 0 triggers a reload.
                if (params.getIntParam() == 0) {
                    getLive(false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAdapter != null) {
            // Timers are cancelled whenever the page leaves the foreground; nothing in this class
            // restarts them on resume.
            mAdapter.cancelAllTimers();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so no events reach the fragment after it is
        // destroyed.
        EventBusUtils.unregister(this);
        if (mAdapter != null) {
            mAdapter.cancelAllTimers();
        }
    }
}
