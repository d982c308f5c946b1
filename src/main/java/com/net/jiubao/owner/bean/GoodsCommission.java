/*
 * Carries a goods-commission reply: three commission figures for the shop owner and a nested page
 * of commission orders. Each row pairs a ware (picture, name, count, order price) with its buyer
 * and the commission earned, plus an int state. A list screen reads getPage().getContent() for the
 * rows and isLast() to stop paging. Getters hand back the stored references unchanged, so unset
 * strings and lists are null.
 */
package com.net.jiubao.owner.bean;

import java.util.List;

/**
 * Goods commission: day / month / total commission and one page of commission orders.
 * Row state: 1 completed, -1 refunded, anything else pending.
 */
public class GoodsCommission {

    /**
     * The day and month figures are strings as well, so any sum across them has to parse them
     * first.
     */
    private String day;
    private String month;
    private String totalGoodsCommission;
    private PageBean page;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getTotalGoodsCommission() {
        return totalGoodsCommission;
    }

    public void setTotalGoodsCommission(String totalGoodsCommission) {
        this.totalGoodsCommission = totalGoodsCommission;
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
         * false until set, so a caller that treats it as "more pages exist" keeps asking until a
         * reply sets it true.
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
            private String buyerPic;
            private String wareName;
            /**
             * Ware count stored as text, so any arithmetic on it, such as count times price, needs
             * parsing first.
             */
            private String wareNum;
            private String buyerName;
            private String orderPrice;
            private String goodsCommission;
            /**
             * Creation time as ready text, not an epoch long.
             */
            private String createTimeVo;
            /**
             * An int that reads 0 when unset, which lands in the pending group because only 1 and
             * -1 are named. For example, state 1 is completed, -1 is refunded, and 0 or 2 are
             * pending.
             */
            private int state;

            public String getWareMainPictureUrl() {
                return wareMainPictureUrl;
            }

            public void setWareMainPictureUrl(String wareMainPictureUrl) {
                this.wareMainPictureUrl = wareMainPictureUrl;
            }

            public String getBuyerPic() {
                return buyerPic;
            }

            public void setBuyerPic(String buyerPic) {
                this.buyerPic = buyerPic;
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

            public String getBuyerName() {
                return buyerName;
            }

            public void setBuyerName(String buyerName) {
                this.buyerName = buyerName;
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

            public String getCreateTimeVo() {
                return createTimeVo;
            }

            public void setCreateTimeVo(String createTimeVo) {
                this.createTimeVo = createTimeVo;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

        }
    }
}
