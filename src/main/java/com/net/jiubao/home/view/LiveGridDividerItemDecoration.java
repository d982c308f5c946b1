/*
 * Adds spacing to items in a two-column grid, choosing sides by whether the adapter position is
 * even. An outer edge gets the full interval and the inner edge half of it, so the two halves meet
 * as one interval between columns. With a header, position 0 gets no offsets; without one, the
 * first two positions also get a top margin.
 */
package com.net.jiubao.home.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * Description: RecyclerView 自定义分隔线
 */
public class LiveGridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private int interval;
    private Context context;
    private boolean hasHeader;

    public LiveGridDividerItemDecoration(Context context, int height, boolean hasHeader){
        this.context = context;
        // -1 selects the default of 10; interval is in dp and is converted to pixels each time it
        // is used.
        if(height != -1){
            this.interval = height;
        }else{
            this.interval = 10;
        }
        this.hasHeader = hasHeader;
    }

    public boolean isHasHeader() {
        return hasHeader;
    }

    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state){
        int adapterPosition = parent.getChildAdapterPosition(view);
        if(hasHeader) {
            // Example with interval 10: position 2 gets left 10dp and right 5dp, and position 3
            // gets left 5dp and right 10dp.
            if(adapterPosition>0) {
                if(adapterPosition % 2 == 0) {//左一条边上没有分割线
                    outRect.left = ConvertUtils.dp2px(interval);
                    // The cast truncates, so an odd interval such as 7 gives a 3dp half.
                    outRect.right = ConvertUtils.dp2px((int) (interval * 0.5));//两个item之间的空隙
                }else{//右边一条边上没有分割线
                    outRect.left = ConvertUtils.dp2px((int) (interval * 0.5));
                    outRect.right = ConvertUtils.dp2px(interval);
                }
            }
        }else {
            // Positions 0 and 1 form the first row here, so only they get a top margin.
            if(adapterPosition<2) {
                outRect.top =ConvertUtils.dp2px(interval);
            }
            if(adapterPosition % 2 == 0) {//左一条边上没有分割线
                outRect.left = ConvertUtils.dp2px(interval);
                outRect.right = ConvertUtils.dp2px((int) (interval * 0.5));//两个item之间的空隙
            }else{//右边一条边上没有分割线
                outRect.left = ConvertUtils.dp2px((int) (interval * 0.5));
                outRect.right = ConvertUtils.dp2px(interval);
            }
        }

    }

}
