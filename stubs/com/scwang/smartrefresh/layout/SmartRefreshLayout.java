// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), written from this app's calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A FrameLayout around one content view. Pulling down while the content is at its top starts a
 * refresh, pulling up while it is at its bottom starts a load-more; autoRefresh starts a refresh at
 * once. The header/footer line is shown until finishRefresh/finishLoadMore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private ScrollBoundaryDecider boundaryDecider;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean manualLoadMore = false;
    private boolean noMoreData = false;
    private int state = IDLE;

    private ClassicsHeader header;
    private ClassicsFooter footer;
    private float downY;
    private int dragDirection; // 1 = pulling down, -1 = pulling up
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureHeaderFooter();
    }

    private void ensureHeaderFooter() {
        if (header != null && footer != null && header.getParent() == this && footer.getParent() == this) return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null && child instanceof ClassicsHeader) header = (ClassicsHeader) child;
            if (footer == null && child instanceof ClassicsFooter) footer = (ClassicsFooter) child;
        }
        if (header == null) {
            header = new ClassicsHeader(getContext());
            addView(header);
        }
        if (footer == null) {
            footer = new ClassicsFooter(getContext());
            addView(footer);
        }
        header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        footer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        header.setVisibility(GONE);
        footer.setVisibility(noMoreData ? VISIBLE : GONE);
        header.bringToFront();
        footer.bringToFront();
    }

    /** The first child that is neither the header nor the footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) return child;
        }
        return null;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        // As in the library: a load-more listener turns load-more on unless the caller chose.
        if (!manualLoadMore && listener != null) enableLoadMore = true;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        this.manualLoadMore = true;
        this.enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableOverScrollDrag(boolean enabled) {
        // The argument is ignored: the library then lets the content be dragged past its edges and
        // spring back, but this stub never moves the content.
        return this;
    }

    public SmartRefreshLayout setScrollBoundaryDecider(ScrollBoundaryDecider decider) {
        this.boundaryDecider = decider;
        return this;
    }

    /** First id: header/footer background colour; second: their text colour. */
    public SmartRefreshLayout setPrimaryColorsId(int... colorIds) {
        ensureHeaderFooter();
        if (colorIds.length > 0) {
            int bg = getResources().getColor(colorIds[0]);
            header.setBackgroundColor(bg);
            footer.setBackgroundColor(bg);
        }
        if (colorIds.length > 1) {
            int fg = getResources().getColor(colorIds[1]);
            header.setTextColor(fg);
            footer.setTextColor(fg);
        }
        return this;
    }

    /** Starts a refresh at once: shows the header and calls the refresh listener. */
    public boolean autoRefresh() {
        // The refresh listener runs inside this call with no delay or animation; the library first
        // animates the header open and only then reports the refresh.
        if (state != IDLE || !enableRefresh) return false;
        startRefresh();
        return true;
    }

    private void startRefresh() {
        ensureHeaderFooter();
        state = REFRESHING;
        header.setText(ClassicsHeader.REFRESH_HEADER_REFRESHING);
        header.setVisibility(VISIBLE);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        ensureHeaderFooter();
        state = LOADING;
        footer.setText(ClassicsFooter.REFRESH_FOOTER_LOADING);
        footer.setVisibility(VISIBLE);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    /** Ends a refresh; as in the library this also clears the no-more-data state. */
    @Override
    public SmartRefreshLayout finishRefresh() {
        // The header disappears at once; the library plays a closing animation, after an optional
        // delay, before hiding it.
        if (state == REFRESHING) state = IDLE;
        noMoreData = false;
        if (header != null) header.setVisibility(GONE);
        if (footer != null && state != LOADING) footer.setVisibility(GONE);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    public SmartRefreshLayout finishLoadMore(boolean success) {
        if (state == LOADING) state = IDLE;
        if (footer != null) {
            footer.setText(success ? ClassicsFooter.REFRESH_FOOTER_FINISH : ClassicsFooter.REFRESH_FOOTER_FAILED);
            footer.setVisibility(noMoreData ? VISIBLE : GONE);
        }
        return this;
    }

    /** Ends a load-more and stops further load-more until the next refresh. */
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        if (state == LOADING) state = IDLE;
        if (footer != null) {
            footer.setText(ClassicsFooter.REFRESH_FOOTER_NOTHING);
            footer.setVisibility(VISIBLE);
        }
        return this;
    }

    private boolean contentAtTop() {
        View c = content();
        if (c == null) return true;
        return boundaryDecider != null ? boundaryDecider.canRefresh(c) : !c.canScrollVertically(-1);
    }

    private boolean contentAtBottom() {
        View c = content();
        if (c == null) return true;
        return boundaryDecider != null ? boundaryDecider.canLoadMore(c) : !c.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (state != IDLE) break;
                float dy = ev.getY() - downY;
                if (dy > touchSlop && enableRefresh && contentAtTop()) {
                    dragDirection = 1;
                    return true;
                }
                if (-dy > touchSlop && enableLoadMore && !noMoreData && contentAtBottom()) {
                    dragDirection = -1;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragDirection == 0) return super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            // The trigger is a fixed 60dp of finger travel, checked only on release. The content
            // and header do not follow the finger while pulling, unlike the library, which drags
            // them and triggers by the header's height.
            float threshold = 60 * getResources().getDisplayMetrics().density;
            int direction = dragDirection;
            dragDirection = 0;
            if (direction == 1 && dy >= threshold && state == IDLE) startRefresh();
            else if (direction == -1 && -dy >= threshold && state == IDLE) startLoadMore();
        } else if (action == MotionEvent.ACTION_CANCEL) {
            dragDirection = 0;
        }
        return true;
    }
}
