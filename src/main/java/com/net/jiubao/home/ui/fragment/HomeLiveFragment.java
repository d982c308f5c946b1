/*
 * Shows live items for one home tab in a grid that can switch between full-width and half-width
 * items. It can also show a full-width header entry built from the response's archive path.
 * getLive always reloads page 1 and replaces liveList, while getLoadMore appends the page in
 * pageNum; both stamp each item with an expiration time. A reload is triggered by pull-to-refresh,
 * by the tab becoming visible, or by a COUPON_TAB_REFRESH event whose int param is 0. The fragment
 * registers on the event bus in initView and unregisters in onDestroy, and it cancels the
 * adapter's timers on pause, on destroy and whenever the list is replaced.
 */
package com.net.jiubao.home.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.ObjectUtils;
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
import com.net.jiubao.base.listener.BaseListener;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.loading.LoadingUtils;
import com.net.jiubao.base.utils.refreshlayout.RefreshUtls;
import com.net.jiubao.home.bean.HomeLiveBean;
import com.net.jiubao.home.bean.HomeTabEntity;
import com.net.jiubao.live.adapter.LiveAdapter;
import com.net.jiubao.live.bean.LiveBean;
import com.net.jiubao.main.ui.activity.MainActivity;
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeLiveFragment extends BaseMainTabsFragment implements BaseListener.ListRefreshListener {

    public static final String TAG = "HomeLiveFragment";

    private HomeTabEntity tabEntity;
    @BindView(R.id.live_recycler)
    RecyclerView liveRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.change)
    RTextView change;
    @BindView(R.id.top)
    public ImageView toTopView;
    /**
     * This value is the span size given to each item, out of the grid's 2 spans. The change button
     * toggles it between 1 and 2.
     */
    protected int column = 2;
    /**
     * Offset used to compute expiration times. Since seconds is a long, seconds * 1000 =
     * 500,000,000,000 ms is computed without int overflow.
     */
    private long seconds = 500000000;
    private int pageNum = 1;
    /**
     * Tells whether liveList[0] is the header entry built in getLiveSubscribe. The span lookup
     * reads it to give that entry the full row.
     */
    private boolean hasHeader = false;

    RefreshUtls refreshUtls;
    List<LiveBean> liveList;
    LiveAdapter mAdapter;
    private GridLayoutManager manager;

    public static HomeLiveFragment newInstance(HomeTabEntity tabEntity) {
        Bundle args = new Bundle();
        args.putSerializable("bean", tabEntity);
        HomeLiveFragment fragment = new HomeLiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmen_live;
    }

    @Override
    protected void initView(View view) {
        // tabEntity is set here, and getLive and getLoadMore need it non-null.
        if (getArguments() != null) {
            tabEntity = (HomeTabEntity) getArguments().getSerializable("bean");
        }
        // The adapter is built with column 2, then init calls changeShowItemCount(1), which leaves
        // column at 1.
        column = 2;
        EventBusUtils.register(this);
        StatService.start(getActivity());
        init();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can run before initView has read tabEntity. The non-empty check skips
        // the request in that case.
        if (isVisibleToUser) {
            if (ObjectUtils.isNotEmpty(tabEntity)) {
                getLive(false);
            }
        }
    }

    @Override
    public void onRefresh() {
        getLive(false);
    }

    @Override
    public void onLoadMore() {
        getLoadMore();
    }

    public void init() {
        initReycler();
        // This call needs both mAdapter and manager, so it must come after initReycler.
        changeShowItemCount(1);
        refreshUtls = new RefreshUtls(this, refreshLayout, loading, "暂无宝贝", true);
        refreshUtls.setBackToTopUtils(getActivity(), liveRecycler, toTopView);
    }

    public void initReycler() {
        liveList = new ArrayList<>();
        mAdapter = new LiveAdapter(liveList, column);
        // The grid has 2 spans. The span lookup set in changeShowItemCount decides how many spans
        // each item takes.
        manager = new GridLayoutManager(getActivity(), 2);
        liveRecycler.setLayoutManager(manager);
        liveRecycler.setAdapter(mAdapter);
    }

    public void getLive(boolean isRefresh) {
        // pageNum is reset no matter what isRefresh is. The flag only goes to switchSchedulers
        // together with the loading dialog from getHud, which may be null.
        pageNum = 1;
        RxHttpUtils.createApi(ApiService.class)
                .getuserdefinelive(pageNum, tabEntity.getTabId(), tabEntity.getTabType() + "")
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers(getHud(),isRefresh))
                .subscribe(getLiveSubscribe());
    }

    public CommonObserver<HomeLiveBean> getLiveSubscribe() {
        return new CommonObserver<HomeLiveBean>() {
            @Override
            protected void onSuccess(HomeLiveBean dataBean) {
                // The list is cleared and the adapter told at once, so old rows and their timers
                // are gone before the new page is added.
                liveList.clear();
                if (mAdapter != null) {
                    mAdapter.cancelAllTimers();
                    mAdapter.notifyDataSetChanged();
                }
                if (dataBean != null && dataBean.getList() != null && dataBean.getList().getContent() != null && dataBean.getList().getContent().size() > 0) {
                    // Every item on this page gets the same expiration time, computed once from
                    // the current clock.
                    long expirationTime = System.currentTimeMillis() + seconds * 1000;
                    // When an archive path is present, a LiveBean with has_header set to 1 is
                    // inserted at position 0 before the page items.
                    if (!TextUtils.isEmpty(dataBean.getArchivePath())) {
                        hasHeader = true;
                        LiveBean bean = new LiveBean();
                        bean.setHas_header(1);
                        bean.setArchivePath(dataBean.getArchivePath());
                        liveList.add(bean);
                    } else {
                        hasHeader = false;
                    }
                    for (LiveBean bean : dataBean.getList().getContent()) {
                        bean.setExpirationTime(expirationTime);
                        liveList.add(bean);
                    }
                    if (mAdapter != null) {
                        mAdapter.cancelAllTimers();
                    }
                    LoadingUtils.showContent(loading);
                } else {
                    // An empty or missing page shows the empty state and leaves liveList empty.
                    LoadingUtils.showEmpty(loading);
                }
                // Example: page 1 succeeds and pageNum becomes 2, which getLoadMore then requests.
                pageNum++;
                mAdapter.notifyDataSetChanged();
                // The refresh indicator is stopped on both outcomes, on success here and on error
                // below.
                refreshLayout.finishRefresh();
            }
            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                refreshLayout.finishRefresh();
                LoadingUtils.servseError(loading);
            }
        };
    }

    private void getLoadMore() {
        RxHttpUtils.createApi(ApiService.class)
                .getuserdefinelive(pageNum, tabEntity.getTabId(), tabEntity.getTabType() + "")
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers())
                .subscribe(getLoadMoreSubscribe());
    }

    public CommonObserver<HomeLiveBean> getLoadMoreSubscribe() {
        return new CommonObserver<HomeLiveBean>() {
            @Override
            protected void onSuccess(HomeLiveBean bean) {
                // An empty page appends nothing, but pageNum is still raised.
                if (bean != null && bean.getList() != null && bean.getList().getContent() != null && bean.getList().getContent().size() > 0) {
                    long expiration_time = System.currentTimeMillis() + seconds * 1000;
                    for (LiveBean data : bean.getList().getContent()) {
                        data.setExpirationTime(expiration_time);
                        liveList.add(data);
                    }
                }
                pageNum++;
                mAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                // The error state replaces the list only when there is nothing to show. Otherwise
                // the items already loaded stay visible.
                if (liveList.isEmpty())
                    LoadingUtils.servseError(loading);
                refreshLayout.finishLoadMore();
            }
        };
    }

    public MainActivity getSuper() {
        // The cast assumes the host is MainActivity. The result is null when the fragment is
        // detached.
        return (MainActivity) getActivity();
    }

    public ILoadingView getHud() {
        // Returns null when there is no activity or no loading dialog, and the request then
        // proceeds without it.
        if (getSuper() != null && getSuper().loadingDialog != null) {
            return getSuper().loadingDialog;
        } else {
            return null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams params) {
        // Tags other than COUPON_TAB_REFRESH are ignored. For that tag, only an int param of 0
        // triggers a reload.
        switch (params.getTag()) {
            case COUPON_TAB_REFRESH:
                if (params.getIntParam() == 0) {
                    getLive(false);
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Timers are cancelled when the fragment is paused and are not restarted here.
        if (mAdapter != null) {
            mAdapter.cancelAllTimers();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so events stop reaching a destroyed fragment.
        EventBusUtils.unregister(this);
        if (mAdapter != null) {
            mAdapter.cancelAllTimers();
        }
    }

    public void changeShowItemCount(final int showColumn) {
        mAdapter.setColumn(showColumn);
        // Example: with showColumn 2, each item takes both spans and fills a row. With showColumn
        // 1, two items share a row. When hasHeader is true, position 0 always takes 2 spans.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                if (hasHeader && i <= 0) {
                    return 2;
                } else {
                    return showColumn;
                }
            }
        });
        if (mAdapter != null) {
            mAdapter.cancelAllTimers();
        }
        mAdapter.notifyDataSetChanged();
        // column is updated last. click reads it to pick the next mode.
        column = showColumn;
    }

    @OnClick(R.id.change)
    void click(View v) {
        switch (v.getId()) {
            case R.id.change:
                // Each click switches to the other mode. The button text is set to name the mode
                // the next click will switch to.
                if (column == 1) {
                    change.setText("切换\n小图");
                    changeShowItemCount(2);
                } else if (column == 2) {
                    change.setText("切换\n大图");
                    changeShowItemCount(1);
                }
                break;
        }
    }

    @Override
    public void refreshTab(Object msg, Object tab) {

    }

    @Override
    public void doTabClick(Object msg, Object tab) {

    }

    @Override
    public void doTabPause(Object msg, Object tab) {

    }

    @Override
    public void doTabResume(Object msg, Object tab) {

    }

    /**
     * Public entry that reloads page 1, passing the flag on to getLive.
     */
    public void refreshLive(boolean b) {
        getLive(b);
    }
}
