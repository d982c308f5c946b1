/*
 * Holds one page of invited friends, each row giving a nickname, a summed order price and a summed
 * amount as strings. The row type also serves as the list placeholder: the one-argument
 * constructor sets only empty, and header lets a sticky list group rows under a header id.
 */
package com.net.jiubao.person.bean;

import java.io.Serializable;
import java.util.List;

/**
 * My invited friends (getinvitedetail). header is the sticky-list header id; empty marks the
 * placeholder row.
 */
public class InviteDetailBean implements Serializable {
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }


    public static class PageBean implements Serializable {
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }


        public static class ContentBean implements Serializable {
            private String nickName;
            /**
             * The order total and the amount arrive as strings, so sums or comparisons need
             * parsing first.
             */
            private String sumOrderPrice;
            private String sumAmount;
            private boolean empty;
            /**
             * An int that defaults to 0, so every row stays under header id 0 until setHeader
             * assigns another.
             */
            private int header;

            /**
             * Declared explicitly because the one-argument constructor removes Java's implicit
             * no-argument constructor, which rows built without arguments still need.
             */
            public ContentBean() {
            }

            /**
             * Placeholder row shown when the list is empty.
             */
            public ContentBean(boolean empty) {
                this.empty = empty;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getSumOrderPrice() {
                return sumOrderPrice;
            }

            public void setSumOrderPrice(String sumOrderPrice) {
                this.sumOrderPrice = sumOrderPrice;
            }

            public String getSumAmount() {
                return sumAmount;
            }

            public void setSumAmount(String sumAmount) {
                this.sumAmount = sumAmount;
            }

            public boolean isEmpty() {
                return empty;
            }

            public void setEmpty(boolean empty) {
                this.empty = empty;
            }

            public int getHeader() {
                return header;
            }

            public void setHeader(int header) {
                this.header = header;
            }
        }
    }
}
