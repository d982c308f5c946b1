/*
 * Wraps one page of resale products: page.content holds the ShopBean rows and page.last says
 * whether this is the final page.
 */
package com.net.jiubao.shop.bean;

import java.util.List;

/**
 * 转售商品分页
 */
public class ResaleShopListBean {
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public static class PageBean {
        private List<ShopBean> content;
        /**
         * last defaults to false, so a page that never had the flag set reads as having more to
         * load.
         */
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
}
