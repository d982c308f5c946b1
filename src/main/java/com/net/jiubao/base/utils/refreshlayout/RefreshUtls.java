/*
 * Wires a SmartRefreshLayout and an optional LoadingLayout to a list-refresh listener, then
 * applies each page of results to a list the caller owns. Construction turns load-more off,
 * applies the empty-state settings and registers the pull-to-refresh, load-more and retry
 * callbacks, which all forward to the listener. When initRequest is set, construction also fires
 * the first onRefresh. The caller then reports each response through refresh or refreshError.
 * These fill or extend the list, turn load-more on or off by the no-more-data flag, switch the
 * loading view between content, empty and error, and end the layout's refresh or load-more
 * animation.
 */
package com.net.jiubao.base.utils.refreshlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.net.jiubao.base.bean.LoadingEmptyBean;
import com.net.jiubao.base.listener.BaseListener;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.utils.ListUtils;
import com.net.jiubao.base.utils.recycleview.BackToTopUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class RefreshUtls {
    /**
     * When true, init ends by calling listener.onRefresh once, so the listener can be called
     * before the constructor returns.
     */
    private boolean initRequest = true;

    SmartRefreshLayout refreshLayout;
    LoadingLayout loading;
    LoadingEmptyBean emptyBean;
    BackToTopUtils backToTopUtils;

    BaseListener.ListRefreshListener listener;

    /**
     * Falls back to a fixed default empty-state text.
     */
    public RefreshUtls(BaseListener.ListRefreshListener listener, SmartRefreshLayout refreshLayout, LoadingLayout loading, boolean initRequest) {
        this(listener, refreshLayout, loading, new LoadingEmptyBean("\u6682\u65e0\u5185\u5bb9"), initRequest);
    }

    public RefreshUtls(BaseListener.ListRefreshListener listener, SmartRefreshLayout refreshLayout, LoadingLayout loading, String emptyText, boolean initRequest) {
        this(listener, refreshLayout, loading, new LoadingEmptyBean(emptyText), initRequest);
    }

    public RefreshUtls(BaseListener.ListRefreshListener listener, SmartRefreshLayout refreshLayout, LoadingLayout loading, LoadingEmptyBean bean, boolean initRequest) {
        this.listener = listener;
        this.refreshLayout = refreshLayout;
        this.loading = loading;
        this.emptyBean = bean;
        this.initRequest = initRequest;
        init();
    }

    private void init() {
        // Any exception during setup is printed and, if there is a loading view, shown as its
        // error state instead of being thrown; callbacks registered after the failing step stay
        // unset.
        try {
            enableLoadMore(false);
            setLoadingEmpty();
            initListener();
        } catch (Exception e) {
            e.printStackTrace();
            if (ObjectUtils.isNotEmpty(loading)) {
                loading.showError();
            }
        }
    }

    private void initListener() {
        if (ObjectUtils.isNotEmpty(loading)) {
            loading.showLoading();
            // Retry from the error view reruns a full refresh, not a load-more.
            loading.setRetryListener(v -> listener.onRefresh());
        }

        refreshLayout.setOnRefreshListener(refreshLayout -> listener.onRefresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> listener.onLoadMore());

        if (initRequest) listener.onRefresh();
    }

    private void setLoadingEmpty(String text) {
        if (ObjectUtils.isNotEmpty(text)) {
            loading.setEmptyText(text);
        }
    }

    private void setLoadingEmpty() {
        // Nothing is applied without both a bean and a loading view; an image value of 0 leaves
        // the default image.
        if (ObjectUtils.isEmpty(emptyBean) || ObjectUtils.isEmpty(loading)) return;
        if (emptyBean.getImage() != 0) loading.setEmptyImage(emptyBean.getImage());
        if (ObjectUtils.isNotEmpty(emptyBean.getText())) loading.setEmptyText(emptyBean.getText());
        if (ObjectUtils.isNotEmpty(emptyBean.getDescText()))
            loading.setEmptyDescText(emptyBean.getDescText());
    }

    public void refresh(boolean isRefresh, List refreshList, List moreList, boolean isNoMoreData) {
        refresh(isRefresh, refreshList, moreList, isNoMoreData, false);
    }

    /**
     * When massage is true and a refresh yields an empty list, the loading view keeps its current
     * state instead of switching to empty.
     */
    public void refresh(boolean isRefresh, List refreshList, List moreList, boolean isNoMoreData, boolean massage) {
        if (isRefresh) refreshResult(refreshList, moreList, isNoMoreData, massage);
        else loadMoreResult(refreshList, moreList, isNoMoreData);
    }

    /**
     * The error view is shown for failed refreshes and failed load-mores alike; only the animation
     * that is ended differs.
     */
    public void refreshError(boolean isRefresh) {
        if (ObjectUtils.isNotEmpty(loading)) {
            loading.showError();
        }
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Clears and refills refreshList in place, so an adapter bound to that list sees the new page.
     * For example, 3 old items and a moreList of 2 leave 2 items with content shown; an empty
     * moreList leaves the list empty and shows empty unless massage is set.
     */
    public void refreshResult(List refreshList, List moreList, boolean isNoMoreData, boolean massage) {
        refreshList.clear();
        enableLoadMore(!isNoMoreData);
        if (ListUtils.isNotEmpty(moreList)) refreshList.addAll(moreList);
        if (ObjectUtils.isNotEmpty(loading)) {
            if (ListUtils.isNotEmpty(refreshList)) {
                loading.showContent();
            } else if (!massage) {
                loading.showEmpty();
            }
        }
        refreshLayout.finishRefresh();
    }

    /**
     * Only switches to the empty state for an empty list; it never switches back to content, so a
     * list that refills must be shown by other code.
     */
    public void notifyDataSetChanged(List list, BaseQuickAdapter adapter) {
        if (ObjectUtils.isNotEmpty(loading)) {
            if (ListUtils.isEmpty(list)) {
                loading.showEmpty();
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * b is the no-more-data flag; the list is extended without clearing, and the loading view is
     * left unchanged.
     */
    public void loadMoreResult(List refreshList, List moreList, boolean b) {
        enableLoadMore(!b);
        if (ListUtils.isNotEmpty(moreList)) refreshList.addAll(moreList);
        refreshLayout.finishLoadMore();
    }

    public void setBackToTopUtils(Context context, RecyclerView mRecycleView, ImageView mGoTop) {
        // Uses 20 as the default column count.
        setBackToTopUtils(context, mRecycleView, mGoTop, 20);
    }

    public void setBackToTopUtils(Context context, RecyclerView mRecycleView, ImageView mGoTop, int columnCount) {
        backToTopUtils = new BackToTopUtils(context, mRecycleView, mGoTop, columnCount);
    }

    private void enableLoadMore(boolean enabled) {
        refreshLayout.setEnableLoadMore(enabled);
    }
}
