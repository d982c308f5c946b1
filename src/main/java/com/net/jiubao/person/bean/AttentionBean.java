/*
 * Wraps one page of followed stores. The outer object holds a ListpageBean, which holds the
 * ContentBean rows, and each row is one store with its counts and picture. All three classes are
 * Serializable, so a whole page can travel in an Intent or Bundle, and each has only getters and
 * setters. The counts and the comment rate are Strings shown as given, so any sum or comparison
 * needs parsing first.
 */
package com.net.jiubao.person.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Page of followed stores (queryusershoplist).
 */
public class AttentionBean implements Serializable {
    /**
     * Null until set, so reading the rows means checking getPage() and then getContent().
     */
    private ListpageBean page;

    public ListpageBean getPage() {
        return page;
    }

    public void setPage(ListpageBean page) {
        this.page = page;
    }


    /**
     * Carries only the rows, with no last-page flag or total, so a pager cannot tell the end of
     * the list from this object alone.
     */
    public static class ListpageBean implements Serializable {
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }


        public static class ContentBean implements Serializable {
            private String uid;
            private String shopname;
            private String goodcount;
            private String videocount;
            private String commentPercent;
            private String num;
            private String photoUrl;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getShopname() {
                return shopname;
            }

            public void setShopname(String shopname) {
                this.shopname = shopname;
            }

            public String getGoodcount() {
                return goodcount;
            }

            public void setGoodcount(String goodcount) {
                this.goodcount = goodcount;
            }

            public String getVideocount() {
                return videocount;
            }

            public void setVideocount(String videocount) {
                this.videocount = videocount;
            }

            public String getCommentPercent() {
                return commentPercent;
            }

            public void setCommentPercent(String commentPercent) {
                this.commentPercent = commentPercent;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getPhotoUrl() {
                return photoUrl;
            }

            public void setPhotoUrl(String photoUrl) {
                this.photoUrl = photoUrl;
            }
        }
    }
}
