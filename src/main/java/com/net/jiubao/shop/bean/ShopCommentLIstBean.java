/*
 * Holds a product's review list response: counts per filter (with images, good, medium, bad) and
 * one page of review rows. The page rows reuse CommentInfoBean.CommentListBean, so the full list
 * and the review summary share one row type.
 */
package com.net.jiubao.shop.bean;

import java.util.List;

/**
 * 评价列表（各类评价数 + 分页）
 */
public class ShopCommentLIstBean {
    /**
     * Null until set; check it before reading the four counts.
     */
    private GoodsCountsListBean goodsCountsList;
    private PageBean page;

    public GoodsCountsListBean getGoodsCountsList() {
        return goodsCountsList;
    }

    public void setGoodsCountsList(GoodsCountsListBean goodsCountsList) {
        this.goodsCountsList = goodsCountsList;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    /**
     * The counts are ints that default to 0 when never set. They are independent numbers and are
     * not required to add up to any total here.
     */
    public static class GoodsCountsListBean {
        /**
         * 有图
         */
        private int isImage;
        /**
         * 好评
         */
        private int good;
        /**
         * 中评
         */
        private int medium;
        /**
         * 差评
         */
        private int bad;

        public int getIsImage() {
            return isImage;
        }

        public void setIsImage(int isImage) {
            this.isImage = isImage;
        }

        public int getGood() {
            return good;
        }

        public void setGood(int good) {
            this.good = good;
        }

        public int getMedium() {
            return medium;
        }

        public void setMedium(int medium) {
            this.medium = medium;
        }

        public int getBad() {
            return bad;
        }

        public void setBad(int bad) {
            this.bad = bad;
        }
    }

    /**
     * Holds only content: unlike the resale and video pages, it carries no last flag and no total.
     */
    public static class PageBean {
        private List<CommentInfoBean.CommentListBean> content;

        public List<CommentInfoBean.CommentListBean> getContent() {
            return content;
        }

        public void setContent(List<CommentInfoBean.CommentListBean> content) {
            this.content = content;
        }
    }
}
