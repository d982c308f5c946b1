/*
 * Holds one page of flash-sale goods; BaseLimitedTimeShopFragment adds content to its list only
 * when it is non-null and non-empty, and passes last on as the end-of-list flag.
 */
package com.net.jiubao.home.bean;

import com.net.jiubao.shop.bean.ShopBean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of flash-sale goods (queryseckilllist). last tells whether this is the last page.
 */
public class BuyingBean implements Serializable {

    private List<ShopBean> content;
    private boolean last;
    /**
     * totalPages is kept with the page, but the flash-sale fragment reads only content and last.
     */
    private int totalPages;

    public List<ShopBean> getContent() {
        return content;
    }

    public void setContent(List<ShopBean> content) {
        this.content = content;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
