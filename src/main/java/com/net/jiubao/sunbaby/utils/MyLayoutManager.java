/*
 * Combines a snap helper with child-attach callbacks to turn a RecyclerView into a pager. The
 * helper and the attach listener are hooked up when the manager's RecyclerView attaches to the
 * window, and torn down when it detaches. Each scroll call records its signed distance in mDrift,
 * which the detach callback uses as the direction flag. Settle and first-attach events are
 * reported only when exactly one child is laid out.
 */
package com.net.jiubao.sunbaby.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A LinearLayoutManager that pages one full-screen item at a time (PagerSnapHelper) and reports
 * the paging to an {@link OnViewPagerListener}: onInitComplete once the first item is attached,
 * onPageRelease when an item leaves the screen (isNext = the list moved forward), and
 * onPageSelected when the list has settled on one item.
 */
public class MyLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {

    /**
     * Snaps each drag or fling to the nearest item, which is what makes scrolling stop on whole
     * pages.
     */
    private final PagerSnapHelper mPagerSnapHelper;
    private OnViewPagerListener mOnViewPagerListener;
    private RecyclerView mRecyclerView;
    /**
     * Last scroll step: >= 0 towards the next item, < 0 towards the previous one.
     */
    private int mDrift;

    public MyLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        mPagerSnapHelper = new PagerSnapHelper();
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.mOnViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // The guard keeps a repeated attach of the same view from adding the listener twice.
        if (mRecyclerView != view) {
            mRecyclerView = view;
            mPagerSnapHelper.attachToRecyclerView(view);
            view.addOnChildAttachStateChangeListener(this);
        }
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(this);
        // Passing null unhooks the helper's fling and scroll listeners from the old view.
        mPagerSnapHelper.attachToRecyclerView(null);
        mRecyclerView = null;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            View snapView = mPagerSnapHelper.findSnapView(this);
            if (snapView == null) {
                return;
            }
            int position = getPosition(snapView);
            // While parts of two items are visible, the child count is above 1, so only a fully
            // settled page is reported. Example: with 10 items, settling on position 9 passes true
            // as the second argument.
            if (mOnViewPagerListener != null && getChildCount() == 1) {
                mOnViewPagerListener.onPageSelected(position, position == getItemCount() - 1, true);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Holds the signed step; dy is positive when scrolling toward later items.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        // Reports only when this is the only child, as when the first page is placed into an empty
        // list.
        if (mOnViewPagerListener != null && getChildCount() == 1) {
            mOnViewPagerListener.onInitComplete();
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        if (mOnViewPagerListener == null) {
            return;
        }
        int position = getPosition(view);
        // Example: dragging up by 30 px sets mDrift to 30, so the item leaving the screen is
        // released with isNext true. position is that item's adapter position.
        mOnViewPagerListener.onPageRelease(mDrift >= 0, position, position == getItemCount() - 1);
    }
}
