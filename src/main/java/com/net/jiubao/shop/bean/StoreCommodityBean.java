/*
 * Wraps one page of a store's products as ShopBean rows. Unlike the resale page, it has no
 * last-page flag, so the end of paging must be judged from content.
 */
package com.net.jiubao.shop.bean;

import java.util.List;

/**
 * 店铺商品分页
 */
public class StoreCommodityBean {
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public static class PageBean {
        private List<ShopBean> content;

        public List<ShopBean> getContent() {
            return content;
        }

        public void setContent(List<ShopBean> content) {
            this.content = content;
        }
    }
}
