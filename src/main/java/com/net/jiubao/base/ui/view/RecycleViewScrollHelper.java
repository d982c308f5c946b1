/*
 * Listens to one RecyclerView, and each time scrolling settles to idle it classifies the vertical
 * position as top, bottom or neither from the scroll offset, extent and range. It then calls the
 * matching listener method. Setters choose whether a list shorter than the view may count as top
 * or bottom, whether top and bottom can both fire, and which wins when both apply. Tolerances
 * widen the top and bottom zones in pixels.
 */
package com.net.jiubao.base.ui.view;

import android.support.v7.widget.RecyclerView;

/**
 * 判断RecyclerView是否滑到顶部/底部
 */
public class RecycleViewScrollHelper extends RecyclerView.OnScrollListener {

    public interface OnScrollPositionChangedListener {
        void onScrollToTop();

        void onScrollToBottom();

        void onScrollToUnknown(boolean isVerticalScroll, boolean isHorizontalScroll);
    }

    /**
     * The list currently attached, or null when detached.
     */
    private RecyclerView mRvScroll;
    private final OnScrollPositionChangedListener mScrollPositionChangedListener;
    private boolean mIsCheckTopFirstBottomAfter = false;
    private boolean mIsCheckTopBottomTogether = false;
    private boolean mIsCheckTopFullRecycle = false;
    private boolean mIsCheckBottomFullRecycle = false;
    private int mTopOffset = 0;
    private int mBottomOffset = 0;

    public RecycleViewScrollHelper(OnScrollPositionChangedListener listener) {
        this.mScrollPositionChangedListener = listener;
    }

    public void attachToRecycleView(RecyclerView recyclerView) {
        // Attaching the same view again is ignored, so the listener is never added twice.
        if (recyclerView == mRvScroll) {
            return;
        }
        // Detaches from any previous list first; passing null just detaches.
        unAttachToRecycleView();
        mRvScroll = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(this);
        }
    }

    public void unAttachToRecycleView() {
        if (mRvScroll != null) {
            mRvScroll.removeOnScrollListener(this);
        }
        mRvScroll = null;
    }

    public void setCheckIfItemViewFullRecycleViewForTop(boolean isCheck) {
        mIsCheckTopFullRecycle = isCheck;
    }

    public void setCheckIfItemViewFullRecycleViewForBottom(boolean isCheck) {
        mIsCheckBottomFullRecycle = isCheck;
    }

    public void setCheckScrollToTopBottomTogether(boolean isCheck) {
        mIsCheckTopBottomTogether = isCheck;
    }

    public void setCheckScrollToTopFirstBottomAfter(boolean isCheck) {
        mIsCheckTopFirstBottomAfter = isCheck;
    }

    /**
     * Pixels below the very top that still count as top; setBottomFaultTolerance does the same at
     * the bottom.
     */
    public void setTopOffsetFaultTolerance(int offset) {
        mTopOffset = offset;
    }

    public void setBottomFaultTolerance(int offset) {
        mBottomOffset = offset;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // A null listener disables every check. Only the idle state is checked, so a callback
        // fires once when a scroll settles, not during movement.
        if (mScrollPositionChangedListener == null || newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        check(recyclerView);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    private void check(RecyclerView rv) {
        int offset = rv.computeVerticalScrollOffset();
        int extent = rv.computeVerticalScrollExtent();
        int range = rv.computeVerticalScrollRange();
        // full means the content is taller than the visible area.
        boolean full = range > extent;
        boolean atTop = offset <= mTopOffset;
        // For example, range 2000, extent 800 and bottom tolerance 50: offset 1150 gives 1950 >=
        // 1950, so the list is at the bottom.
        boolean atBottom = offset + extent >= range - mBottomOffset;
        // A list shorter than the view passes both raw tests; these flags make such a list count
        // as neither.
        if (mIsCheckTopFullRecycle && !full) {
            atTop = false;
        }
        if (mIsCheckBottomFullRecycle && !full) {
            atBottom = false;
        }
        // Both callbacks can fire in one check, top first.
        if (mIsCheckTopBottomTogether) {
            if (atTop) mScrollPositionChangedListener.onScrollToTop();
            if (atBottom) mScrollPositionChangedListener.onScrollToBottom();
            if (!atTop && !atBottom) mScrollPositionChangedListener.onScrollToUnknown(true, false);
            return;
        }
        // When both apply, as with a short list, only top fires.
        if (mIsCheckTopFirstBottomAfter) {
            if (atTop) {
                mScrollPositionChangedListener.onScrollToTop();
                return;
            }
            if (atBottom) {
                mScrollPositionChangedListener.onScrollToBottom();
                return;
            }
        } else {
            // By default bottom wins over top when both apply.
            if (atBottom) {
                mScrollPositionChangedListener.onScrollToBottom();
                return;
            }
            if (atTop) {
                mScrollPositionChangedListener.onScrollToTop();
                return;
            }
        }
        // Always reports vertical true and horizontal false; horizontal position is never
        // measured.
        mScrollPositionChangedListener.onScrollToUnknown(true, false);
    }
}
