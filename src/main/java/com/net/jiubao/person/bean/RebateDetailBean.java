/*
 * Holds one page of rebate rows, each naming a friend with the order price, creation time and
 * rebate amount, plus the month the row falls in. Every row also repeats its month's total in
 * sumAmount, so a grouped list can show that total from any row of the month without adding up
 * amounts itself. header and empty serve sticky-list grouping and the placeholder row the same way
 * as in the ranking and invite beans.
 */
package com.net.jiubao.person.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Rebate statement (getrebatedetail), grouped by smonth; sumAmount is the month total. header is
 * the sticky-list header id; empty marks the placeholder row.
 */
public class RebateDetailBean implements Serializable {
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
            private String orderPrice;
            private String createTime;
            /**
             * The row's own rebate, distinct from sumAmount, which belongs to the whole month
             * named in smonth; both are strings.
             */
            private String amount;
            /**
             * Rows that share one smonth value form one group; the string is kept exactly as
             * given.
             */
            private String smonth;
            private String sumAmount;
            private boolean empty;
            /**
             * Defaults to 0; a placeholder made with ContentBean(true) also keeps header 0 and
             * leaves every string null.
             */
            private int header;

            /**
             * Kept because declaring the one-argument constructor removes Java's implicit
             * no-argument constructor.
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

            public String getOrderPrice() {
                return orderPrice;
            }

            public void setOrderPrice(String orderPrice) {
                this.orderPrice = orderPrice;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getSmonth() {
                return smonth;
            }

            public void setSmonth(String smonth) {
                this.smonth = smonth;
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
