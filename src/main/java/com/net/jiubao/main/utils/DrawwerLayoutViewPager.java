/*
 * A ViewPager that decides, on each move, whether its parent may intercept the gesture. A mostly
 * vertical drag, or a rightward drag on the first page, is released to the parent. Every other
 * horizontal drag stays with the pager. startX and startY carry the touch-down point from
 * ACTION_DOWN into each later ACTION_MOVE.
 */
package com.net.jiubao.main.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class DrawwerLayoutViewPager extends ViewPager {
    public DrawwerLayoutViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawwerLayoutViewPager(Context context) {
        super(context);
    }

    /**
     * Set only at touch-down, so every move is measured from where the finger first landed.
     */
    float startX;
    float startY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: //按下
                // Claims the gesture before any direction is known, so the parent cannot intercept
                // the first moves.
                getParent().requestDisallowInterceptTouchEvent(true);
                startX = ev.getX();
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: //移动
                float endX = ev.getX();
                float endY = ev.getY();
                float distanceX = endX - startX;
                float distanceY = endY - startY;
                // Equal distances count as vertical and release the gesture. On page 0, dx=30 with
                // dy=10 is released because the finger moved right. dx=-30 on the same page is
                // kept.
                if (Math.abs(distanceX) > Math.abs(distanceY)) { //左右移动
                    if (getCurrentItem() == 0 && distanceX > 0) { //在第一页向左滑动
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else if (getCurrentItem() == getAdapter().getCount() - 1 && distanceX < 0) { //在最后一页向右滑动
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else { //其他
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else { //上下移动
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP: //弹起
                break;
        }
        // Always forwards to ViewPager, so paging still receives the event.
        return super.dispatchTouchEvent(ev);
    }

}
