/*
 * Adds spacing to items in a two-span staggered grid. It chooses the full-width side by the span
 * index the layout manager assigned, not by adapter position, because staggered items are not
 * placed in alternating columns by position. Each decorated item gets a bottom interval. With a
 * header, position 0 gets nothing; without one, positions 0 and 1 also get a top margin.
 */
package com.net.jiubao.home.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * Description: RecyclerView 自定义分隔线
 */
public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {
    private int interval;
    private Context context;
    private boolean hasHeader;

    public StaggeredDividerItemDecoration(Context context, int height, boolean hasHeader){
        this.context = context;
        // -1 selects the default of 10 dp.
        if(height != -1){
            this.interval = height;
        }else{
            this.interval = 10;
        }
        this.hasHeader = hasHeader;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state){
        int adapterPosition = parent.getChildAdapterPosition(view);
        // The cast requires a StaggeredGridLayoutManager; any other layout manager throws
        // ClassCastException here.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanIndex = layoutParams.getSpanIndex();
        if(hasHeader) {
            if(adapterPosition>0) {
            // Span 0 gets the full interval on the left and half on the right, and span 1 the
            // reverse. With interval 10 that is 10/5 and 5/10 dp.
            if(spanIndex % 2 == 0) {//左一条边上没有分割线
                outRect.left = ConvertUtils.dp2px(interval);
                outRect.right = ConvertUtils.dp2px((int) (interval * 0.5));//两个item之间的空隙
            }else{//右边一条边上没有分割线
                outRect.left = ConvertUtils.dp2px((int) (interval * 0.5));
                outRect.right = ConvertUtils.dp2px(interval);
            }
            outRect.bottom = ConvertUtils.dp2px(interval);
            }
        }else {
            // The top margin goes by adapter position, so it assumes positions 0 and 1 land in the
            // first row.
            if(adapterPosition<2) {
                outRect.top =ConvertUtils.dp2px(interval);
            }

            if(spanIndex % 2 == 0) {//左一条边上没有分割线
                outRect.left = ConvertUtils.dp2px(interval);
                outRect.bottom = ConvertUtils.dp2px(interval);
                outRect.right = ConvertUtils.dp2px((int) (interval * 0.5));//两个item之间的空隙
            }else{//右边一条边上没有分割线
                outRect.left = ConvertUtils.dp2px((int) (interval * 0.5));
                outRect.bottom = ConvertUtils.dp2px(interval);
                outRect.right = ConvertUtils.dp2px(interval);
            }
        }
    }

}
