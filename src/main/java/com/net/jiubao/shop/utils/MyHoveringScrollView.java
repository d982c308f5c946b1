/*
 * FrameLayout that builds a single ScrollView filling itself at construction and hands it out
 * through getScrollView, so callers add content to that inner view and scroll it.
 */
package com.net.jiubao.shop.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ScrollView;

/**
 * 带悬停栏的滚动容器：内部是一个 ScrollView，通过 getScrollView 滚动到指定位置。
 */
public class MyHoveringScrollView extends FrameLayout {
    private ScrollView mScrollView;

    public MyHoveringScrollView(Context context) {
        this(context, null);
    }

    public MyHoveringScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScrollView = new ScrollView(context);
        // Added as the only child here, matching the parent in both width and height.
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ScrollView getScrollView() {
        return mScrollView;
    }
}
