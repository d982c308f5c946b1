/*
 * Wraps one page of bid records: the list of records on that page and a flag marking the last
 * page.
 */
package com.net.jiubao.shop.bean;

import java.util.List;

/**
 * 出价记录分页
 */
public class BidPricesListBean {
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public static class PageBean {
        /**
         * Null until set, so the page may carry no list at all.
         */
        private List<BidPricesBean> content;
        private boolean last;

        public List<BidPricesBean> getContent() {
            return content;
        }

        public void setContent(List<BidPricesBean> content) {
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
