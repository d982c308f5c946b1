/*
 * Scroll listener that ties a list to two StickyNavHost bars: head scrolls with the list and root
 * is fixed at the top. On each scroll it checks whether head has reached root's top edge and shows
 * root only then. It then records the scroll position in the current NavBean when pinned, or in
 * NavBean's shared static fields when not.
 */
package com.net.jiubao.base.ui.view.stickynavigation;

import android.view.View;
import android.widget.AbsListView;

/**
 * 列表滚动时：列表头中的tab栏滑出顶部后显示页面顶部的tab栏，并记录当前tab的滚动位置
 */
public class NavListViewScrollListener implements AbsListView.OnScrollListener {

    private final StickyNavHost root;
    private final StickyNavHost head;
    private NavBean nav;

    public NavListViewScrollListener(StickyNavHost root, StickyNavHost head) {
        this.root = root;
        this.head = head;
    }

    public void setNav(NavBean nav) {
        this.nav = nav;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View first = view.getChildAt(0);
        // Top of the first visible child, which goes negative as it scrolls off. It is 0 for an
        // empty list.
        int top = first == null ? 0 : first.getTop();
        boolean pinned;
        if (head.getParent() == null || !head.isShown()) {
            // 头部tab栏已被回收（滑出屏幕）
            pinned = firstVisibleItem > 0;
        } else {
            int[] headLocation = new int[2];
            int[] rootLocation = new int[2];
            head.getLocationInWindow(headLocation);
            root.getLocationInWindow(rootLocation);
            // Compares window y coordinates. Head and root both at y 300 counts as pinned, while
            // head at 310 does not.
            pinned = headLocation[1] <= rootLocation[1];
        }
        // INVISIBLE rather than GONE keeps root's space in the layout while hidden.
        root.setVisibility(pinned ? View.VISIBLE : View.INVISIBLE);
        // When pinned with no nav set, nothing is recorded.
        if (nav != null && pinned) {
            nav.setFirstVisibleItem(firstVisibleItem);
            nav.setTopDistance(top);
        } else if (!pinned) {
            NavBean.firstVisibleItemUniversal = firstVisibleItem;
            NavBean.topDistanceUniversal = top;
        }
    }
}
