/*
 * ScrollView that reports its new vertical scroll offset to a single listener each time the scroll
 * position changes. Setting a listener replaces the previous one, and setting null stops the
 * reports.
 */
package com.net.jiubao.base.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

//滑动监听
public class MsgConterScrollView extends ScrollView {

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    private OnScrollListener listener;

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    public MsgConterScrollView(Context context) {
        super(context);
    }

    public MsgConterScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MsgConterScrollView(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // Runs after super so the view's own scroll handling is already done; t is the new top
            // offset in pixels.
            listener.onScroll(t);
        }
    }

}
