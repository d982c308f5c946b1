/*
 * RecyclerView that keeps a running total of vertical scroll distance and passes it to one
 * registered listener on every scroll event.
 */
package com.net.jiubao.base.utils.recycleview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 回调累计竖直滑动距离的RecyclerView
 */
public class ScrollListenerRecyclerView extends RecyclerView {

    public interface RecyclerScrollListener {
        void onScroll(int scrollY);
    }

    private RecyclerScrollListener listener;
    /**
     * The sum of all dy values since the top, resynchronised from computeVerticalScrollOffset when
     * it drifts.
     */
    private int totalDy = 0;

    public ScrollListenerRecyclerView(Context context) {
        this(context, null);
    }

    public ScrollListenerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollListenerRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                totalDy += dy;
                // The running sum can drift after layout changes, so when it goes negative or the
                // list is at its top it is replaced by the view's own offset, floored at 0. For
                // example, a total of 30 followed by dy -50 gives -20, which is reset to the real
                // offset.
                if (totalDy < 0 || !canScrollVertically(-1)) {
                    totalDy = Math.max(0, computeVerticalScrollOffset());
                }
                if (listener != null) {
                    listener.onScroll(totalDy);
                }
            }
        });
    }

    /**
     * Only one listener is kept: a new one replaces the old, and null stops the callbacks.
     */
    public void setRecyclerScrollListener(RecyclerScrollListener listener) {
        this.listener = listener;
    }
}
