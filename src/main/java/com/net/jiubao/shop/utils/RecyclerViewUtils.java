/*
 * Static helpers that set up a RecyclerView as a vertical list, a two-column product grid or a
 * two-column staggered product feed, each setting the layout manager, turning off item animation
 * and adding a spacing decoration. When hasHeader is true, adapter position 0 must be a full-width
 * header: it gets no spacing, and the grid decoration numbers the items after it from zero.
 * stickyNavLayoutRecyclerLoadMore adds a scroll listener that fires a load-more callback once the
 * list comes to rest at its bottom after a scroll toward the end.
 */
package com.net.jiubao.shop.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.home.view.StaggeredDividerItemDecoration;
import com.net.jiubao.home.view.StickyNavStaggeredItemDecoration;

/**
 * RecyclerView 布局工具：列表、商品网格、商品瀑布流，以及嵌在 StickyNavLayout 里的列表滑到底部加载更多。
 * hasHeader 表示适配器第 0 行是头部（不留间距、占满整行）。
 */
public class RecyclerViewUtils {
    /**
     * 商品列表两列
     */
    public static final int SHOP_SPAN_COUNT = 2;
    /**
     * 商品卡片间距（dp）
     */
    public static final int SHOP_SPACE = 8;

    /**
     * 纵向列表
     */
    public static void recyclerLinearLayout(Context context, RecyclerView recycler) {
        recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * 两列网格
     */
    public static void shopRecyclerGridLayout(Context context, RecyclerView recycler, boolean hasHeader) {
        // Leaves nested scrolling enabled, which is the default for a list that scrolls by itself.
        shopRecyclerGridLayout(context, recycler, hasHeader, true);
    }

    /**
     * 两列网格；nestedScrolling 为 false 时列表不参与嵌套滑动（放在外层滑动布局中）。
     */
    public static void shopRecyclerGridLayout(Context context, RecyclerView recycler, boolean hasHeader, boolean nestedScrolling) {
        GridLayoutManager manager = new GridLayoutManager(context, SHOP_SPAN_COUNT);
        if (hasHeader) {
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header spans both columns and every other position takes one, so
                    // products start on the row below it.
                    return position == 0 ? SHOP_SPAN_COUNT : 1;
                }
            });
        }
        recycler.setLayoutManager(manager);
        // When false, the list does not dispatch nested scroll events to its parent, leaving the
        // outer scrolling layout to handle the movement.
        recycler.setNestedScrollingEnabled(nestedScrolling);
        // With no item animator, inserted or changed items appear at once instead of running the
        // default animations.
        recycler.setItemAnimator(null);
        // Spacing is converted from dp to px here. Each call adds another decoration, so
        // configuring the same view twice doubles the offsets.
        recycler.addItemDecoration(new GridSpaceItemDecoration(ConvertUtils.dp2px(SHOP_SPACE), SHOP_SPAN_COUNT, hasHeader));
    }

    /**
     * 两列瀑布流
     */
    public static void shopRecyclerStaggeredGridLayout(Context context, RecyclerView recycler, boolean hasHeader) {
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(SHOP_SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps items in the columns where they were first laid out instead of
        // moving them to close gaps.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycler.setLayoutManager(manager);
        recycler.setItemAnimator(null);
        recycler.addItemDecoration(new StaggeredDividerItemDecoration(context, SHOP_SPACE, hasHeader));
    }

    /**
     * 两列瀑布流，并监听滑动
     */
    public static void shopRecyclerStaggeredGridLayout(Context context, RecyclerView recycler, boolean hasHeader, RecyclerView.OnScrollListener listener) {
        shopRecyclerStaggeredGridLayout(context, recycler, hasHeader);
        if (listener != null) {
            recycler.addOnScrollListener(listener);
        }
    }

    /**
     * 两列瀑布流，整体高度随内容（放在外层滑动布局中，不参与嵌套滑动）
     */
    public static void shopRecyclerFullStaggeredGridLayout(Context context, RecyclerView recycler, boolean hasHeader) {
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(SHOP_SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // Auto-measure lets the list size itself to its full content when it sits inside an outer
        // scrolling layout.
        manager.setAutoMeasureEnabled(true);
        recycler.setNestedScrollingEnabled(false);
        recycler.setLayoutManager(manager);
        recycler.setItemAnimator(null);
        recycler.addItemDecoration(new StickyNavStaggeredItemDecoration(context, SHOP_SPACE, hasHeader));
    }

    /**
     * 向上滑动并停在列表底部（不能再向下滚动）时回调 listener.success(null)，用于加载更多。
     */
    public static void stickyNavLayoutRecyclerLoadMore(RecyclerView recycler, final ComListener.SuccessListener listener) {
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // True when the latest scroll step moved toward the end of the list (dy > 0).
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: a fling that stops on the last row calls success(null) once. Scrolling
                // back toward the top and stopping there does not, because the last delta was
                // negative.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && isSlidingToLast
                        && !recyclerView.canScrollVertically(1)
                        && listener != null) {
                    listener.success(null);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This is overwritten on every scroll step, so only the direction of the final
                // step before the list goes idle counts.
                isSlidingToLast = dy > 0;
            }
        });
    }

    /**
     * 网格等间距：列间距均分，行间距 space；有头部时第 0 行不留间距。
     */
    static class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
        private final int space;
        private final int spanCount;
        private final boolean hasHeader;

        GridSpaceItemDecoration(int space, int spanCount, boolean hasHeader) {
            this.space = space;
            this.spanCount = spanCount;
            this.hasHeader = hasHeader;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // A view with no adapter position (NO_POSITION, -1), such as one being removed, keeps
            // zero offsets.
            if (position < 0) {
                return;
            }
            if (hasHeader) {
                if (position == 0) {
                    return;
                }
                // Shifts the index so the first item after the header counts as item 0 for the
                // column and first-row checks.
                position--;
            }
            int column = position % spanCount;
            // For n columns, column c gets left = space - c*space/n and right = (c+1)*space/n.
            // With n=2 and space 16px, column 0 gets 16/8 and column 1 gets 8/16, so both outer
            // edges are 16 and the middle gap is 8+8=16.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            // Only the first grid row gets a top offset, while every item gets a bottom one, so
            // the space between rows is exactly space and is never doubled.
            if (position < spanCount) {
                outRect.top = space;
            }
            outRect.bottom = space;
        }
    }
}
