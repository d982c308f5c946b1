/*
 * Tab entry for the sticky tab bar: a type, a title, a selection flag and the list adapter for
 * that tab. Each instance also keeps its own scroll position, recorded while the bar is pinned.
 * The static fields are shared across every instance.
 */
package com.net.jiubao.base.ui.view.stickynavigation;

/**
 * 吸顶tab的数据：类型、标题、对应的列表适配器及该tab的滚动位置
 */
public class NavBean {

    /**
     * 当前选中的tab类型
     */
    public static int TYPE_CURRENT = -1;
    /**
     * tab未吸顶时各tab共用的滚动位置
     */
    public static int firstVisibleItemUniversal = 0;
    /**
     * Pixel top of the first visible child, paired with firstVisibleItemUniversal.
     */
    public static int topDistanceUniversal = 0;

    public int type;
    public String title;
    public boolean selected;
    public StickAdapter adapter;

    /**
     * Written by NavListViewScrollListener only while the bar is pinned.
     */
    private int firstVisibleItem;
    private int topDistance;

    public NavBean(int type, String title, boolean selected, StickAdapter adapter) {
        this.type = type;
        this.title = title;
        this.selected = selected;
        this.adapter = adapter;
    }

    public int getFirstVisibleItem() {
        return firstVisibleItem;
    }

    public void setFirstVisibleItem(int firstVisibleItem) {
        this.firstVisibleItem = firstVisibleItem;
    }

    public int getTopDistance() {
        return topDistance;
    }

    public void setTopDistance(int topDistance) {
        this.topDistance = topDistance;
    }
}
