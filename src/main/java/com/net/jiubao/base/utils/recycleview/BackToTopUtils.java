/*
 * Wires a back-to-top button to a RecyclerView. The button starts hidden, and a scroll listener
 * shows it once the first visible item position passes a threshold. Tapping it stops any scroll
 * and jumps to the first item. The first visible position is read from whichever of the three
 * support layout managers is attached.
 */
package com.net.jiubao.base.utils.recycleview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

/**
 * 列表滑过一定条目后显示"回到顶部"按钮
 */
public class BackToTopUtils {

    private final RecyclerView recyclerView;
    private final ImageView goTop;
    /**
     * The threshold comes from columnCount: with 2 columns, the button shows once the first
     * visible position is 3 or more.
     */
    private final int showPosition;

    public BackToTopUtils(Context context, RecyclerView recyclerView, ImageView goTop, int columnCount) {
        this.recyclerView = recyclerView;
        this.goTop = goTop;
        this.showPosition = columnCount;
        // Null arguments still leave the fields assigned, but no listeners are attached.
        if (recyclerView == null || goTop == null) {
            return;
        }
        goTop.setVisibility(View.GONE);
        goTop.setOnClickListener(v -> {
            // Stops any ongoing scroll, then jumps straight to item 0 without animation.
            recyclerView.stopScroll();
            recyclerView.scrollToPosition(0);
            goTop.setVisibility(View.GONE);
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                // Runs on every scroll callback, so visibility is recomputed continuously while
                // scrolling.
                goTop.setVisibility(firstVisiblePosition() > showPosition ? View.VISIBLE : View.GONE);
            }
        });
    }

    private int firstVisiblePosition() {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, and both branches call the same method.
        if (manager instanceof GridLayoutManager) {
            return ((GridLayoutManager) manager).findFirstVisibleItemPosition();
        } else if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            // A staggered grid reports one first position per span, and the smallest is used;
            // passing null lets the manager allocate the array.
            int[] positions = ((StaggeredGridLayoutManager) manager).findFirstVisibleItemPositions(null);
            int min = Integer.MAX_VALUE;
            for (int p : positions) {
                min = Math.min(min, p);
            }
            // An empty array gives 0, as does an unknown or missing manager, which keeps the
            // button hidden.
            return min == Integer.MAX_VALUE ? 0 : min;
        }
        return 0;
    }
}
