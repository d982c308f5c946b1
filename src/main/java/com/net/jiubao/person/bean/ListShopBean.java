/*
 * Holds one page of goods as a list of ShopBean plus a last flag; unlike the other paged beans
 * here it has no outer page wrapper.
 */
package com.net.jiubao.person.bean;

import com.net.jiubao.shop.bean.ShopBean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of goods.
 */
public class ListShopBean implements Serializable {
    private List<ShopBean> content;
    private boolean last;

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
}
