/*
 * Vertical LinearLayout that acts as a nested-scrolling parent. Its header, tab bar and content
 * children are found by id after inflation, and the content is sized to the layout height minus
 * the tab bar. Vertical scrolls from the inner list first slide the header out of or back into
 * view. scrollTo keeps the layout's own offset between 0 and the header height, so once the header
 * is gone the tab bar stays at the top and further scrolling goes to the list. Flings are left to
 * the child.
 */
package com.net.jiubao.base.utils;

import android.content.Context;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.net.jiubao.R;

/**
 * 头部可滑出、指示器吸顶的布局。
 * 子控件：id_stickynavlayout_topview（头部）、id_stickynavlayout_indicator（吸顶栏）、
 * id_stickynavlayout_viewpager（内容）。内容列表的嵌套滑动先用于收起/展开头部。
 */
public class StickyNavLayout extends LinearLayout implements NestedScrollingParent {

    /**
     * Any of these three views may be null if the layout lacks the id, and each use checks for
     * that.
     */
    private View mTop;
    private View mNav;
    private View mContent;
    /**
     * The maximum scroll offset of this layout, refreshed on size change and before every
     * pre-scroll.
     */
    private int mTopViewHeight;

    public StickyNavLayout(Context context) {
        this(context, null);
    }

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTop = findViewById(R.id.id_stickynavlayout_topview);
        mNav = findViewById(R.id.id_stickynavlayout_indicator);
        mContent = findViewById(R.id.id_stickynavlayout_viewpager);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A second measure pass is needed below because changing params.height only takes effect
        // on the next measure.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mContent != null) {
            // 内容高度 = 本布局高度 - 吸顶栏高度，头部滑出后内容正好占满
            ViewGroup.LayoutParams params = mContent.getLayoutParams();
            int navHeight = mNav == null ? 0 : mNav.getMeasuredHeight();
            // A layout 1920 tall with a 120 px tab bar gives content 1800, so the bar and content
            // exactly fill the layout once the header is scrolled out.
            int height = getMeasuredHeight() - navHeight;
            // Re-measures only when the height actually changes, so the extra pass does not repeat
            // on every layout.
            if (height > 0 && params.height != height) {
                params.height = height;
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mTopViewHeight = mTop == null ? 0 : mTop.getMeasuredHeight();
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Accepts only vertical nested scrolls, so horizontal pager swipes are not handled here.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
    }

    @Override
    public void onStopNestedScroll(View target) {
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Read again here because the header may have been re-measured since the last size change.
        mTopViewHeight = mTop == null ? 0 : mTop.getMeasuredHeight();
        // Scrolling up (dy > 0) collapses the header while any of it is still visible.
        boolean hiddenTop = dy > 0 && getScrollY() < mTopViewHeight;
        // Scrolling down (dy < 0) reveals the header only after the inner list has reached its own
        // top.
        boolean showTop = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
        if (hiddenTop || showTop) {
            int before = getScrollY();
            scrollBy(0, dy);
            // Reports only the distance actually moved after clamping: with a 600 px header,
            // scrollY 580 and dy 50, it moves 20 and the list receives the remaining 30.
            consumed[1] = getScrollY() - before;
        }
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // Returning false lets the child fling by itself, so a fling never collapses the header.
        return false;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public int getNestedScrollAxes() {
        return ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamping here also covers scrollBy and direct scrollTo calls, and skipping an unchanged
        // value avoids redundant scroll updates.
        if (y < 0) {
            y = 0;
        }
        if (y > mTopViewHeight) {
            y = mTopViewHeight;
        }
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
    }
}
