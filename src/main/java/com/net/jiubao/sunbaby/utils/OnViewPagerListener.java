package com.net.jiubao.sunbaby.utils;

/**
 * Callbacks from a paging list: once after setup, when a page leaves, and when a page is selected.
 */
public interface OnViewPagerListener {
    /**
     * 初始化完成
     */
    void onInitComplete();

    /**
     * 释放
     *
     * @param isBottom 是否在底部
     */
    void onPageRelease(boolean isNext, int position, boolean isBottom);

    /**
     * 选择
     *
     * @param position 选择位置
     * @param isBottom 是否在底部
     */
    void onPageSelected(int position, boolean isBottom, boolean isSelect);
}
