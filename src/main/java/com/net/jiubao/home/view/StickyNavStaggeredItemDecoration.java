/*
 * Adds spacing to items in a two-span staggered grid, picking the full-width side from the item's
 * span index. Every decorated item also gets a bottom interval. With a header, position 0 is left
 * without offsets. Without a header, no item gets a top margin, unlike
 * StaggeredDividerItemDecoration.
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
public class StickyNavStaggeredItemDecoration extends RecyclerView.ItemDecoration {
    private int interval;
    private Context context;
    private boolean hasHeader;

    public StickyNavStaggeredItemDecoration(Context context, int height, boolean hasHeader){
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
        // Only works under a StaggeredGridLayoutManager; other layout managers make this cast
        // throw.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanIndex = layoutParams.getSpanIndex();
        if(hasHeader) {
            if(adapterPosition>0) {
                // With interval 10, span 0 gets left 10dp and right 5dp, and span 1 gets left 5dp
                // and right 10dp.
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

            if(spanIndex % 2 == 0) {//左一条边上没有分割线
                outRect.left = ConvertUtils.dp2px(interval);
                outRect.right = ConvertUtils.dp2px((int) (interval * 0.5));//两个item之间的空隙
            }else{//右边一条边上没有分割线
                outRect.left = ConvertUtils.dp2px((int) (interval * 0.5));
                outRect.right = ConvertUtils.dp2px(interval);
            }

                // Applied to every item in the no-header branch, whatever its span.
                outRect.bottom = ConvertUtils.dp2px(interval);
            }
    }

}
