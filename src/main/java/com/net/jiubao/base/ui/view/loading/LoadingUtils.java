/*
 * Static helpers that switch a LoadingLayout between its content, error and empty states,
 * optionally setting the image and text first. The refresh variants also stop the
 * SmartRefreshLayout's refresh and load-more animations so the spinner does not keep running over
 * the error view. The network-error and server-error helpers make identical calls on the layout.
 */
package com.net.jiubao.base.ui.view.loading;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 描述：多状态切换类
 */
public class LoadingUtils {

    /**
     * 网络异常
     */
    public static void showNetWordErrorToast() {
        // Only shows a toast; no layout state changes.
        ToastUtils.showShort("无法连接网络，请检查");
    }

    /**
     * 加载完成
     */
    public static void showContent(LoadingLayout mLoadingLayout) {
        mLoadingLayout.showContent();
    }

    /**
     * 网络异常
     */
    public static void netWordError(LoadingLayout mLoadingLayout) {
        mLoadingLayout.showError();
    }

    /**
     * image goes straight to setErrorImage, and descText is a string resource id resolved through
     * the context, which throws Resources.NotFoundException for an unknown id. Both setters run
     * before showError so the view appears already filled.
     */
    public static void netWordError(Context mContext, LoadingLayout mLoadingLayout, int image, int descText) {
        mLoadingLayout.setErrorImage(image);
        mLoadingLayout.setErrorText(mContext.getResources().getString(descText));
        mLoadingLayout.showError();
    }

    public static void netWordRefreshError(SmartRefreshLayout refreshLayout, LoadingLayout loadingLayout) {
        // Both finish calls are made because either a pull-to-refresh or a load-more may be in
        // progress when the failure arrives.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        loadingLayout.showError();
    }

    /**
     * 服务错误
     */
    public static void servseError(LoadingLayout mLoadingLayout) {
        mLoadingLayout.showError();
    }

    public static void servseError(Context mContext, LoadingLayout mLoadingLayout, int image, int descText) {
        mLoadingLayout.setErrorImage(image);
        mLoadingLayout.setErrorText(mContext.getResources().getString(descText));
        mLoadingLayout.showError();
    }

    public static void servseRefreshError(SmartRefreshLayout refreshLayout, LoadingLayout loadingLayout) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        loadingLayout.showError();
    }

    /**
     * 空数据
     */
    public static void showEmpty(LoadingLayout mLoadingLayout) {
        mLoadingLayout.showEmpty();
    }

    public static void showEmpty(LoadingLayout mLoadingLayout, String text) {
        mLoadingLayout.setEmptyText(text);
        mLoadingLayout.showEmpty();
    }

    /**
     * text is a string resource id here, unlike the String overloads around it.
     */
    public static void showEmpty(Context mContext, LoadingLayout mLoadingLayout, int image, int text) {
        mLoadingLayout.setEmptyImage(image);
        mLoadingLayout.setEmptyText(mContext.getResources().getString(text));
        mLoadingLayout.showEmpty();
    }

    public static void showEmpty(LoadingLayout mLoadingLayout, int image, String text) {
        mLoadingLayout.setEmptyImage(image);
        mLoadingLayout.setEmptyText(text);
        mLoadingLayout.showEmpty();
    }

    public static void showEmpty(LoadingLayout mLoadingLayout, int image, String text, String desc) {
        mLoadingLayout.setEmptyImage(image);
        mLoadingLayout.setEmptyText(text);
        mLoadingLayout.setEmptyDescText(desc);
        mLoadingLayout.showEmpty();
    }

}
