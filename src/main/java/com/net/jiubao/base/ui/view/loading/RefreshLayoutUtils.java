/*
 * Connects a SmartRefreshLayout and a LoadingLayout to one ComListener.RefreshLayoutUtils
 * callback, then applies each request result to the page. refreshListener routes retry,
 * pull-to-refresh and load-more to refreshType(isRefresh, flag) and may fire one initial call. The
 * success helpers append the new items into the caller's list, pick the content or empty state,
 * and turn load-more on or off by page size or an isLast flag. Each result helper ends both
 * animations and notifies the adapter, including when an exception turns the page into the error
 * state.
 */
package com.net.jiubao.base.ui.view.loading;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 描述：刷新样式封装
 */
public class RefreshLayoutUtils {

    /**
     * 监听
     */
    public static void refreshListener(SmartRefreshLayout refreshLayout, LoadingLayout loadingLayout, ComListener.RefreshLayoutUtils refreshLayoutUtils) {
        // Same as the four-argument form with isAutoRefresh true, so a first request starts
        // immediately.
        refreshListener(refreshLayout, loadingLayout, refreshLayoutUtils, true);
    }

    /**
     * 监听
     * <p>
     * 1、是否自动刷新
     */
    public static void refreshListener(SmartRefreshLayout refreshLayout, LoadingLayout loadingLayout, ComListener.RefreshLayoutUtils refreshLayoutUtils, boolean isAutoRefresh) {

        // Retry and pull-to-refresh both request a first page with the second flag false; only the
        // automatic call below passes true.
        loadingLayout.setRetryListener(v -> {
            refreshLayoutUtils.refreshType(true, false);
        });

        refreshLayout.setOnRefreshListener((refreshLayout1) -> {
            refreshLayoutUtils.refreshType(true, false);
        });

        refreshLayout.setOnLoadMoreListener((refreshLayout1) -> {
            refreshLayoutUtils.refreshType(false, false);
        });

        refreshLayout.setEnableOverScrollDrag(true);
        // Load-more starts disabled; a successful first page re-enables it when the page looks
        // full.
        enableLoadMore(refreshLayout, false);

        if (isAutoRefresh) {
            refreshLayoutUtils.refreshType(true, true);
        }
    }

    /**
     * 加载更多
     */
    public static void enableLoadMore(SmartRefreshLayout refreshLayout, boolean enableLoadMore) {
        refreshLayout.setEnableLoadMore(enableLoadMore);
        // Also ends any running load-more with success set to true.
        refreshLayout.finishLoadMore(true);
    }

    //---------------------------------------------------------------------------------- AdapterBase

    /**
     * AdapterBase请求成功
     */
    public static void requestSuccess(SmartRefreshLayout refreshLayout, LoadingLayout loadingLayout, boolean isRefresh, BaseQuickAdapter baseQuickAdapter, List oldLarrayList, List newLarrayList, int image, String text) {
        // Passes an empty desc, so an empty result uses the image-and-text form of showEmpty.
        requestSuccess(refreshLayout, loadingLayout, isRefresh, baseQuickAdapter, oldLarrayList, newLarrayList, image, text, "");
    }

    /**
     * AdapterBase请求成功
     */
    public static void requestSuccess(SmartRefreshLayout refreshLayout, LoadingLayout loadingLayout, boolean isRefresh, BaseQuickAdapter baseQuickAdapter, List oldLarrayList, List newLarrayList, int image, String text, String desc) {

        try {
            // On a refresh the new items are appended, not swapped in, so any old items remain in
            // the list unless the caller removed them beforehand.
            if (isRefresh) {

                enableLoadMore(refreshLayout, true);

                if (newLarrayList.size() > 0) {
                    oldLarrayList.addAll(newLarrayList);
                    loadingLayout.showContent();
                } else {
                    if (!TextUtils.isEmpty(desc)) {
                        LoadingUtils.showEmpty(loadingLayout, image, text, desc);
                    } else {
                        LoadingUtils.showEmpty(loadingLayout, image, text);
                    }
                }

                // 16 is treated as a full page: a first page of 20 items leaves load-more on,
                // while a page of 10 switches it off.
                if (newLarrayList != null && newLarrayList.size() >= 16) {
                    enableLoadMore(refreshLayout, true);
                } else {
                    enableLoadMore(refreshLayout, false);
                }

            } else {

                if (newLarrayList.size() > 0) {
                    oldLarrayList.addAll(newLarrayList);
                }

                // A later page shorter than 16 ends paging; a full page leaves the current
                // load-more setting untouched.
                if (newLarrayList != null && newLarrayList.size() < 16) {
                    enableLoadMore(refreshLayout, false);
                }
            }
        } catch (Exception e) {
            // Any exception, such as a null list, shows the error state. The finally block still
            // stops both animations and redraws the list.
            e.printStackTrace();
            LoadingUtils.servseError(loadingLayout);
        } finally {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    /**
     * AdapterBase请求分页成功
     */
    public static void requestPageSuccess(SmartRefreshLayout refreshLayout, LoadingLayout loadingLayout, boolean isRefresh, BaseQuickAdapter baseQuickAdapter, List oldLarrayList, List newLarrayList, boolean isLast, int image, String text, String desc) {

        try {
            if (isRefresh) {

                enableLoadMore(refreshLayout, true);

                if (newLarrayList.size() > 0) {
                    oldLarrayList.addAll(newLarrayList);
                    loadingLayout.showContent();
                } else {
                    if (!TextUtils.isEmpty(desc)) {
                        LoadingUtils.showEmpty(loadingLayout, image, text, desc);
                    } else {
                        LoadingUtils.showEmpty(loadingLayout, image, text);
                    }
                }
            } else {
                // An empty later page adds nothing and leaves the view as it is; only the isLast
                // check below changes paging.
                if (newLarrayList.size() > 0) {
                    oldLarrayList.addAll(newLarrayList);
                }
            }

            // Here the server's isLast flag decides paging instead of the item count, for first
            // and later pages alike.
            if (isLast) {
                enableLoadMore(refreshLayout, false);
            } else {
                enableLoadMore(refreshLayout, true);
            }

        } catch (Exception e) {
            e.printStackTrace();
            LoadingUtils.servseError(loadingLayout);
        } finally {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            baseQuickAdapter.notifyDataSetChanged();
        }
    }


    //---------------------------------------------------------------------------------- StaggeredGrid

    /**
     * 瀑布流请求成功
     */
    public static void staggeredGridSuccess(SmartRefreshLayout refreshLayout, LoadingLayout loadingLayout, boolean isRefresh, BaseQuickAdapter baseQuickAdapter, List oldLarrayList, List newLarrayList, int image, String text) {
        staggeredGridSuccess(refreshLayout, loadingLayout, isRefresh, baseQuickAdapter, oldLarrayList, newLarrayList, image, text, "");
    }

    /**
     * 瀑布流请求成功
     */
    public static void staggeredGridSuccess(SmartRefreshLayout refreshLayout, LoadingLayout loadingLayout, boolean isRefresh, BaseQuickAdapter baseQuickAdapter, List oldLarrayList, List newLarrayList, int image, String text, String desc) {

        try {
            if (isRefresh) {

                enableLoadMore(refreshLayout, true);

                if (newLarrayList.size() > 0) {
                    oldLarrayList.addAll(newLarrayList);
                    loadingLayout.showContent();
                } else {
                    if (!TextUtils.isEmpty(desc)) {
                        LoadingUtils.showEmpty(loadingLayout, image, text, desc);
                    } else {
                        LoadingUtils.showEmpty(loadingLayout, image, text);
                    }
                }

                if (newLarrayList != null && newLarrayList.size() >= 16) {
                    enableLoadMore(refreshLayout, true);
                } else {
                    enableLoadMore(refreshLayout, false);
                }

            } else {
                // Unlike requestSuccess, load-more pages are not appended here; that happens in
                // the finally block.
                if (newLarrayList != null && newLarrayList.size() < 16) {
                    enableLoadMore(refreshLayout, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LoadingUtils.servseError(loadingLayout);
        } finally {
            // Incremental notifications keep a staggered grid from reflowing. With 32 old and 8
            // new items, index is 32 and items 32 to 39 are reported as inserted. Because this
            // runs in finally, a load-more page is appended even when the try block threw.
            // notifyDataSetChanged still follows both branches.
            if (isRefresh) {
                baseQuickAdapter.notifyItemRangeChanged(0, oldLarrayList.size());
            } else {
                int index = oldLarrayList.size();
                oldLarrayList.addAll(newLarrayList);
                baseQuickAdapter.notifyItemRangeInserted(index, newLarrayList.size());
            }

            baseQuickAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    //---------------------------------------------------------------------------------- 请求失败---AdapterBase

    /**
     * 失败
     */
    public static void requestError(SmartRefreshLayout refreshLayout, LoadingLayout loadingLayout, BaseQuickAdapter baseQuickAdapter) {
        // Used for any failed request: the error state is shown first, then the adapter is
        // refreshed and both animations are stopped.
        LoadingUtils.servseError(loadingLayout);
        baseQuickAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
