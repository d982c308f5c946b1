/*
 * Forwards each scroll position change of a ScrollView to a single registered listener.
 */
package com.net.jiubao.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 回调滑动距离的ScrollView（用于吸顶）
 */
public class StickyScrollView extends ScrollView {

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    private OnScrollListener onScrollListener;

    public StickyScrollView(Context context) {
        this(context, null);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        // Replaces any earlier listener; null stops the callbacks.
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // Only the new top offset t is passed, and the horizontal and previous positions are
            // dropped. It also fires for scrolls made from code, since onScrollChanged runs on
            // every scroll change.
            onScrollListener.onScroll(t);
        }
    }
}
