/*
 * Holds a product's review summary: the total review count, the positive rate as text, and a short
 * list of reviews. Both the summary and each review row are Serializable, so the whole object can
 * go into an Intent extra or Bundle as long as its lists are serializable implementations too.
 */
package com.net.jiubao.shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品评价概要（评价数、好评率、前几条评价）
 */
public class CommentInfoBean implements Serializable {
    /**
     * 评价总数
     */
    private int commentCount;
    /**
     * 好评率
     */
    private String commentPercent;
    /**
     * commentList may hold fewer rows than commentCount, because the count is a separate value and
     * is not derived from the list size.
     */
    private List<CommentListBean> commentList;

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * The rate is kept as text and returned as given; no number formatting happens here.
     */
    public String getCommentPercent() {
        return commentPercent;
    }

    public void setCommentPercent(String commentPercent) {
        this.commentPercent = commentPercent;
    }

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentListBean> commentList) {
        this.commentList = commentList;
    }

    /**
     * One review row, also reused as the page row type of ShopCommentLIstBean. The names with
     * underscores keep the source field names.
     */
    public static class CommentListBean implements Serializable {
        /**
         * 头像
         */
        private String archivePath;
        private String nickname;
        private String comment_content;
        private String comment_time;
        /**
         * 星级
         */
        private int comment_star_level;
        /**
         * 评价图片（相对路径）
         */
        private List<String> imageList;
        private String ware_name;
        private String ware_mainpicture_url;

        public String getArchivePath() {
            return archivePath;
        }

        public void setArchivePath(String archivePath) {
            this.archivePath = archivePath;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getComment_content() {
            return comment_content;
        }

        public void setComment_content(String comment_content) {
            this.comment_content = comment_content;
        }

        public String getComment_time() {
            return comment_time;
        }

        public void setComment_time(String comment_time) {
            this.comment_time = comment_time;
        }

        /**
         * Star level is an int and defaults to 0 when never set, so a missing value reads as zero
         * stars.
         */
        public int getComment_star_level() {
            return comment_star_level;
        }

        public void setComment_star_level(int comment_star_level) {
            this.comment_star_level = comment_star_level;
        }

        /**
         * Returns the stored list or null; its entries are relative paths and are not resolved
         * here.
         */
        public List<String> getImageList() {
            return imageList;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public String getWare_name() {
            return ware_name;
        }

        public void setWare_name(String ware_name) {
            this.ware_name = ware_name;
        }

        public String getWare_mainpicture_url() {
            return ware_mainpicture_url;
        }

        public void setWare_mainpicture_url(String ware_mainpicture_url) {
            this.ware_mainpicture_url = ware_mainpicture_url;
        }
    }
}
