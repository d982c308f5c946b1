/*
 * Keeps several StickyNavHost bars in step by forwarding the tab data and the selected type to
 * every attached host, in attach order.
 */
package com.net.jiubao.base.ui.view.stickynavigation;

import java.util.ArrayList;
import java.util.List;

/**
 * 同步多个StickyNavHost的tab数据和选中状态
 */
public class StickNavHostSubject {

    private final List<StickyNavHost> observers = new ArrayList<>();

    public void attachObserver(StickyNavHost host) {
        // Null and already attached hosts are ignored, so no host receives the same call twice.
        if (host != null && !observers.contains(host)) {
            observers.add(host);
        }
    }

    public void detachObserver(StickyNavHost host) {
        observers.remove(host);
    }

    public void initTabData(NavBean[] navs) {
        for (StickyNavHost host : observers) {
            host.initTabData(navs);
        }
    }

    public void setSelectedType(int type) {
        for (StickyNavHost host : observers) {
            host.setSelectedType(type);
        }
    }
}
