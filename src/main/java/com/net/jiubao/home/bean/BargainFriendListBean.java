/*
 * Holds one deserialized page of helpers; the rows reuse BargainDetailsBean.CutlistBean, so a list
 * page and the details screen share one row type.
 */
package com.net.jiubao.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the friends who helped a cut (helpcutlist).
 */
public class BargainFriendListBean implements Serializable {

    private List<BargainDetailsBean.CutlistBean> content;
    private int totalPages;
    /**
     * True when this is the final page; until set it is false, and totalPages is 0.
     */
    private boolean last;

    public List<BargainDetailsBean.CutlistBean> getContent() {
        return content;
    }

    public void setContent(List<BargainDetailsBean.CutlistBean> content) {
        this.content = content;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
