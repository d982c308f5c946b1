/*
 * Holds one page of a store's videos. Only the innermost ContentBean is Serializable, so a single
 * video entry can be serialized on its own while the page wrappers cannot. Each entry mixes video
 * data (title, details, address, cover picture) with publisher and interaction data: shop uid,
 * live uid and state, counts of shares, comments and collects, follow fields and a customer
 * service account id.
 */
package com.net.jiubao.shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺视频分页
 */
public class StoreVideoBean {
    /**
     * Null until set; read page before content, since either may be absent.
     */
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public static class PageBean {
        private List<ContentBean> content;

        /**
         * content is returned by reference, so adding or removing entries through it changes this
         * page.
         */
        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * All fields are Strings or ints, so Java serialization of an entry needs no other
         * Serializable types.
         */
        public static class ContentBean implements Serializable {
            private String uid;
            private String video_title;
            private String video_details;
            private String video_url;
            private String video_pic;
            private String photo_url;
            /**
             * livestate and liveUid are independent fields; nothing here keeps them consistent
             * with each other.
             */
            private int livestate;
            private String shopuid;
            /**
             * The three counters are plain ints that default to 0. Their setters allow local
             * updates, for example raising commentCount from 4 to 5 after a comment is posted.
             */
            private int shareCount;
            private int commentCount;
            /**
             * attentionShop and attentionId are ints that default to 0, and no other field depends
             * on them here.
             */
            private int attentionShop;
            private String liveUid;
            private int attentionId;
            private int collect_count;
            private String customer_service_accid;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getVideo_title() {
                return video_title;
            }

            public void setVideo_title(String video_title) {
                this.video_title = video_title;
            }

            public String getVideo_details() {
                return video_details;
            }

            public void setVideo_details(String video_details) {
                this.video_details = video_details;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public String getVideo_pic() {
                return video_pic;
            }

            public void setVideo_pic(String video_pic) {
                this.video_pic = video_pic;
            }

            public String getPhoto_url() {
                return photo_url;
            }

            public void setPhoto_url(String photo_url) {
                this.photo_url = photo_url;
            }

            public int getLivestate() {
                return livestate;
            }

            public void setLivestate(int livestate) {
                this.livestate = livestate;
            }

            public String getShopuid() {
                return shopuid;
            }

            public void setShopuid(String shopuid) {
                this.shopuid = shopuid;
            }

            /**
             * Setting a count changes only this object; it does not update the server value.
             */
            public int getShareCount() {
                return shareCount;
            }

            public void setShareCount(int shareCount) {
                this.shareCount = shareCount;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public int getAttentionShop() {
                return attentionShop;
            }

            public void setAttentionShop(int attentionShop) {
                this.attentionShop = attentionShop;
            }

            public String getLiveUid() {
                return liveUid;
            }

            public void setLiveUid(String liveUid) {
                this.liveUid = liveUid;
            }

            public int getAttentionId() {
                return attentionId;
            }

            public void setAttentionId(int attentionId) {
                this.attentionId = attentionId;
            }

            public int getCollect_count() {
                return collect_count;
            }

            public void setCollect_count(int collect_count) {
                this.collect_count = collect_count;
            }

            /**
             * customer_service_accid is returned as given and may be null when the entry has none.
             */
            public String getCustomer_service_accid() {
                return customer_service_accid;
            }

            public void setCustomer_service_accid(String customer_service_accid) {
                this.customer_service_accid = customer_service_accid;
            }
        }
    }
}
