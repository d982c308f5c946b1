package com.net.jiubao.home.bean;

import com.net.jiubao.shop.bean.ShopBean;

import java.io.Serializable;
import java.util.List;

/**
 * Paged goods of the newcomer and auction columns (querynewcomerlist, queryAuctionSpecialList). The goods sit in page.content; page.last tells whether this is the last page.
 */
public class NewUserColumnBean implements Serializable {

    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public static class PageBean implements Serializable {

        private List<ShopBean> content;
        private boolean last;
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
}
