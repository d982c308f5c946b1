/*
 * Holds one page of short-video items, returned as the content list.
 */
package com.net.jiubao.sunbaby.bean;

import java.util.List;

/**
 * One page of short videos.
 */
public class BabyBean {

    private List<BabyVideoBean> content;

    public List<BabyVideoBean> getContent() {
        return content;
    }

    public void setContent(List<BabyVideoBean> content) {
        this.content = content;
    }
}
