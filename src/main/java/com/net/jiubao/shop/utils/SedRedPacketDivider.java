/*
 * Item decoration that only sets offsets. With orientation 0 it spaces a grid of columnCount
 * columns so every inner gap equals dividerHeight and the outer edges get none. Any other
 * orientation gives each item after the first a top gap, as in a single-column list.
 */
package com.net.jiubao.shop.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格等间距分割线（红包/福袋金额选项）。只留间距，不绘制。
 * orientation 0 为网格：列间距均分到每一列，行与行之间留 dividerHeight。
 */
public class SedRedPacketDivider extends RecyclerView.ItemDecoration {
    private int mOrientation;
    private int mDividerHeight;
    private int columnCount;

    /**
     * @param orientation   0 网格
     * @param dividerHeight 间距（px）
     * @param columnCount   每行列数
     */
    public SedRedPacketDivider(Context context, int orientation, int dividerHeight, int columnCount) {
        this.mOrientation = orientation;
        this.mDividerHeight = dividerHeight;
        // A column count of zero or less becomes 1, so the modulo and division below never divide
        // by zero.
        this.columnCount = columnCount <= 0 ? 1 : columnCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        if (mOrientation == 0) {
            int column = position % columnCount;
            // Example with 3 columns and 30px: left/right become 0/20, 10/10 and 20/0, so each gap
            // between columns is 20+10 or 10+20 = 30 and the outer edges stay at 0.
            outRect.left = column * mDividerHeight / columnCount;
            outRect.right = mDividerHeight - (column + 1) * mDividerHeight / columnCount;
            // Items in the first row get no top offset, so only the gaps between rows are
            // dividerHeight.
            outRect.top = position >= columnCount ? mDividerHeight : 0;
        } else {
            outRect.set(0, position > 0 ? mDividerHeight : 0, 0, 0);
        }
    }
}
