/*
 * Callback that reports a page being released, with a direction flag, and a page being selected,
 * with its position.
 */
package com.net.jiubao.sunbaby.utils;

public interface SelectItemInfoBackCall {


    void onPageRelease(boolean isNext, int position);

    void onPageSelected(int position, boolean isBottom);

}
