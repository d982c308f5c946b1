/*
 * Sets item offsets for a RecyclerView grid. Adapter position 0 is a header with no offset,
 * positions 1 and 2 form a left/right pair, and every later item is spaced by its column, position
 * % spanCount.
 */
package com.net.jiubao.live.ui.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HomeLiveSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;

    public HomeLiveSpacingItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // For NO_POSITION (-1), -1 % spanCount is -1 in Java, so no branch matches and the offsets
        // are left as they are.
        int position = parent.getChildAdapterPosition(view);

        // 头布局
        if (position == 0) {
            return;
        }

        // Each of the pair gets half the spacing on its inner side only, so the gap between them
        // totals spacing while the outer edges stay flush.
        if (position == 1) {
            outRect.left = 0;
            outRect.right = spacing / 2;
            outRect.bottom = spacing / 2;
            return;
        }

        if (position == 2) {
            outRect.left = spacing / 2;
            outRect.right = 0;
            outRect.bottom = spacing / 2;
            return;
        }

        // For example, with spanCount 3, position 3 is column 0 (left edge flush), 4 is column 1
        // (half spacing on both sides) and 5 is column 2 (right edge flush). Only columns 0 to 5
        // are handled, so columns 6 and up get no offsets.
        int column = position % spanCount;

        // Half spacing on top and on bottom makes the vertical gap between two rows add up to the
        // full spacing.
        if (column == 0 || column == 3) {
            outRect.left = 0;
            outRect.right = spacing / 2;
            outRect.top = spacing / 2;
            outRect.bottom = spacing / 2;
        } else if (column == 1 || column == 4) {
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
            outRect.top = spacing / 2;
            outRect.bottom = spacing / 2;
        } else if (column == 2 || column == 5) {
            outRect.left = spacing / 2;
            outRect.right = 0;
            outRect.top = spacing / 2;
            outRect.bottom = spacing / 2;
        }
    }
}
