/*
 * Adds spacing around RecyclerView items and paints divider strips for them. A constructor sets
 * the mode (-1, 1 or 0) and picks what gets drawn: the theme's list divider, a drawable resource,
 * or a solid colour via a Paint. RecyclerView calls getItemOffsets for each item to reserve space
 * from the mode and mDividerHeight, then calls onDraw to paint strips next to the visible
 * children. The grid and -1 modes also need a column count, which only the five-argument
 * constructor sets.
 */
package com.net.jiubao.shop.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.net.jiubao.base.utils.ResUtils;

public class ComRecycleViewDivider extends RecyclerView.ItemDecoration {
    /**
     * A single theme attribute, so the constructor reads it back at index 0.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    /**
     * 1 and 0 equal RecyclerView.VERTICAL and HORIZONTAL, which onDraw compares against; -1 is
     * this class's own two-column staggered mode.
     */
    private int mOrientation;
    private Drawable mDivider;
    /**
     * Thickness in pixels, used both as spacing in getItemOffsets and as strip size in onDraw; it
     * stays 2 unless a constructor replaces it.
     */
    private int mDividerHeight = 2;
    /**
     * Stays 0 unless the five-argument constructor runs.
     */
    private int columnCount;
    /**
     * Stays null except in the colour constructor, so the other constructors only ever draw
     * mDivider.
     */
    private Paint mPaint;

    public ComRecycleViewDivider(Context context, int orientation) {
        // Rejects any mode other than the three that getItemOffsets and onDraw handle.
        if (orientation != -1 && orientation != 1
                && orientation != 0) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        mOrientation = orientation;

        // The TypedArray must be recycled after reading; mDivider is null if the theme defines no
        // list divider.
        final TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        mDivider = typedArray.getDrawable(0);
        typedArray.recycle();
    }

    public ComRecycleViewDivider(Context context, int orientation, @DrawableRes int drawableId) {
        this(context, orientation);
        mDivider = ResUtils.setDrawable(drawableId);
        // The spacing follows the new image's own height instead of the default 2.
        mDividerHeight = mDivider.getIntrinsicHeight();
    }

    /**
     * @param dividerHeight
     *                    分割线的大小
     * @param dividerColor
     *                    分割线的颜色
     * @param columnCount
     *                    一行有多少个内容
     */
    public ComRecycleViewDivider(Context context, int orientation, int dividerHeight, @ColorInt int
            dividerColor, int columnCount) {
        // The chained constructor has already loaded the theme divider, so both that drawable and
        // the Paint rectangle can be drawn for each child.
        this(context, orientation);
        this.columnCount = columnCount;
        this.mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 获取分割线尺寸
     *
     * @param outRect 推荐和绘制范围的定义(相当于padding)
     * @param view    绘制分割线的视图
     *                一般情况下在这里获取View的位置
     * @param parent  绘制view的父容器
     * @param state   调度状态
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        //  获取当前位置的下标
        int itemPosition = parent.getChildAdapterPosition(view);
        // Column 0 gets half the gap on its right and column 1 half on its left, so the two halves
        // meet as one full gap; both get the full gap below. Any other column gets no offset.
        if (mOrientation == -1) { // 瀑布流分割线
            // Needs columnCount above 0; with 0 the modulo throws ArithmeticException.
            int column = itemPosition % columnCount;
            if (column == 0) {
                outRect.set(0, 0, mDividerHeight / 2, mDividerHeight);
            } else if (column == 1) {
                outRect.set(mDividerHeight / 2, 0, 0, mDividerHeight);
            }
        } else if (mOrientation == 1) {
            // Only a bottom gap of half the thickness, e.g. 10 gives 5 px below each item.
            outRect.set(0, 0, 0, mDividerHeight / 2);
        } else if (mOrientation == 0) {
            // Example with columnCount 3 and mDividerHeight 10: position 3 is column 0 (right 5,
            // bottom 5), position 4 is column 1 (left 5, right 5, bottom 5), position 5 is column
            // 2 (left 5, bottom 5).
            int column = itemPosition % columnCount;
            if (column == 0) {//第一列
                outRect.set(0, 0, mDividerHeight / 2, mDividerHeight / 2);
            } else if (column == columnCount - 1) {//最后一列
                outRect.set(mDividerHeight / 2, 0, 0, mDividerHeight / 2);
            } else {
                outRect.set(mDividerHeight / 2, 0, mDividerHeight / 2, mDividerHeight / 2);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // Mode 1 draws vertical bars, mode 0 horizontal strips, and -1 falls through to drawAll.
        if (mOrientation == RecyclerView.VERTICAL) {
            drawVertical(c, parent);
        } else if (mOrientation == RecyclerView.HORIZONTAL) {
            drawHorizontal(c, parent);
        } else {
            drawAll(c, parent);
        }
    }

    private void drawAll(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int top = parent.getPaddingTop();
        final int childSize = parent.getChildCount();
        //  遍历每个Item, 分别获取它们的位置信息, 然后再绘制对应的分割线
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            final int childLeft = child.getBottom() + params.bottomMargin;
            final int childTop = top + mDividerHeight;
            final int childRight = child.getRight() + params.rightMargin;
            final int childBottom = left + mDividerHeight;

            // The drawable is drawn first, so a Paint rectangle with the same bounds paints over
            // it.
            if (mDivider != null) {
                mDivider.setBounds(childRight, childLeft, childBottom, childTop);
                mDivider.draw(c);
            }
            if (mPaint != null) {
                c.drawRect(childRight, childLeft, childBottom, childTop, mPaint);
            }
        }
    }

    /**
     * Draws one strip per visible child, spanning the parent's width inside its horizontal
     * padding.
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childSize = parent.getChildCount();
        //  遍历每个Item, 分别获取它们的位置信息, 然后再绘制对应的分割线
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            final int childLeft = left;
            // The strip starts at the child's bottom edge plus its bottom margin and is
            // mDividerHeight tall.
            final int childTop = child.getBottom() + params.bottomMargin;
            final int childRight = right;
            final int childBottom = childTop + mDividerHeight;

            if (mDivider != null) {
                mDivider.setBounds(childLeft, childTop, childRight, childBottom);
                mDivider.draw(c);
            }
            if (mPaint != null) {
                c.drawRect(childLeft, childTop, childRight, childBottom, mPaint);
            }
        }
    }

    /**
     * Draws one bar per visible child, spanning the parent's height inside its vertical padding.
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childSize = parent.getChildCount();
        //  遍历每个Item, 分别获取它们的位置信息, 然后再绘制对应的分割线
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The bar starts at the child's right edge plus its right margin and is mDividerHeight
            // wide.
            final int childLeft = child.getRight() + params.rightMargin;
            final int childTop = top;
            final int childRight = childLeft + mDividerHeight;
            final int childBottom = bottom;

            if (mDivider != null) {
                mDivider.setBounds(childLeft, childTop, childRight, childBottom);
                mDivider.draw(c);
            }
            if (mPaint != null) {
                c.drawRect(childLeft, childTop, childRight, childBottom, mPaint);
            }
        }
    }
}
