/*
 * Carries the detail view of one invited user: a header object (userInfo) and a nested page of
 * that user's commission orders. The header gives the buyer's picture, name, a time and a
 * commission figure. Each order row gives the ware, its price and count, the commission and an int
 * state. Screens read getUserInfo() for the header and getPage().getContent() for the rows, and
 * isLast() says when paging should stop. userInfo and page are separate objects, so either can be
 * null while the other is set.
 */
package com.net.jiubao.owner.bean;

import java.util.List;

/**
 * One invited user (userInfo) and one page of that user's commission orders.
 * Row state: 1 completed, -1 refunded, anything else pending.
 */
public class MyinviteDetailBean {

    /**
     * Null until set, so a reader should check it before using the header fields.
     */
    private UserInfoBean userInfo;
    private PageBean page;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public static class PageBean {
        /**
         * One page of the list: the rows and whether it is the last page.
         */
        private List<ContentBean> content;
        /**
         * false until set, so an unset flag reads as more pages to come.
         */
        private boolean last;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public boolean isLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }

        public static class ContentBean {
            private String wareMainPictureUrl;
            private String wareName;
            private String wareNum;
            private String orderPrice;
            private String goodsCommission;
            /**
             * Epoch milliseconds as a long, whereas GoodsCommission rows keep their time as text;
             * formatting is left to the caller.
             */
            private long createTime;
            /**
             * Reads 0 when unset, which falls in the pending group. The state is stored apart from
             * goodsCommission, so a refunded row (-1) still carries whatever commission text was
             * set.
             */
            private int state;

            public String getWareMainPictureUrl() {
                return wareMainPictureUrl;
            }

            public void setWareMainPictureUrl(String wareMainPictureUrl) {
                this.wareMainPictureUrl = wareMainPictureUrl;
            }

            public String getWareName() {
                return wareName;
            }

            public void setWareName(String wareName) {
                this.wareName = wareName;
            }

            public String getWareNum() {
                return wareNum;
            }

            public void setWareNum(String wareNum) {
                this.wareNum = wareNum;
            }

            public String getOrderPrice() {
                return orderPrice;
            }

            public void setOrderPrice(String orderPrice) {
                this.orderPrice = orderPrice;
            }

            public String getGoodsCommission() {
                return goodsCommission;
            }

            public void setGoodsCommission(String goodsCommission) {
                this.goodsCommission = goodsCommission;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

        }
    }

    /**
     * The invited user shown in the header.
     */
    public static class UserInfoBean {
        private String buyerPic;
        private String buyerName;
        /**
         * A long epoch-millisecond time, kept apart from the createTime values of the rows.
         */
        private long createTime;
        /**
         * The header's commission figure as text; nothing here sums the row commissions to produce
         * it.
         */
        private String goodsCommission;

        public String getBuyerPic() {
            return buyerPic;
        }

        public void setBuyerPic(String buyerPic) {
            this.buyerPic = buyerPic;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getGoodsCommission() {
            return goodsCommission;
        }

        public void setGoodsCommission(String goodsCommission) {
            this.goodsCommission = goodsCommission;
        }

    }
}
