/*
 * Holds one page of the user's own short videos as a flat content list with no page wrapper. Each
 * row mixes the video itself (cover, title, details, url), its counters (collects, shares,
 * comments), its review status with a reason, and the shop and live links behind it (shop uid and
 * id, live uid, follow state, avatar, customer-service account). Counters and state flags are ints
 * that read 0 when absent, while ids and text are strings that read null.
 */
package com.net.jiubao.person.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Page of my own short videos (queryvideoview). status: 0 published, 1 taken down, 2 deleted,
 * 4 waiting for review, 5 rejected (reason says why).
 */
public class VideoBean implements Serializable {
    /**
     * Null until set, so code iterating the rows must check it first.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }


    public static class ContentBean implements Serializable {
        private String uid;
        /**
         * An int that defaults to 0, which the class comment lists as published, so a row whose
         * status was never set reads as published.
         */
        private int status;
        private String reason;
        private String video_pic;
        private String video_title;
        private String video_details;
        private String video_url;
        /**
         * collect_count, shareCount and commentCount are ints, so they can be shown or compared
         * without parsing, unlike the string amounts of the wallet beans.
         */
        private int collect_count;
        /**
         * An int live flag whose values are not fixed here; absent means 0.
         */
        private int livestate;
        private int shareCount;
        /**
         * shopuid and shop_id are two separate strings; neither is derived from the other, so both
         * must be set wherever both are read.
         */
        private String shopuid;
        private String shop_id;
        private int commentCount;
        /**
         * An int follow flag; like livestate it reads 0 when absent.
         */
        private int attentionShop;
        private String liveUid;
        /**
         * A string id kept apart from attentionShop; nothing here keeps the two in step.
         */
        private String attentionId;
        private String photo_url;
        /**
         * A customer-service account id held as a plain string; nothing here ties it to
         * CustserBean.accid.
         */
        private String customer_service_accid;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getVideo_pic() {
            return video_pic;
        }

        public void setVideo_pic(String video_pic) {
            this.video_pic = video_pic;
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

        public int getCollect_count() {
            return collect_count;
        }

        public void setCollect_count(int collect_count) {
            this.collect_count = collect_count;
        }

        public int getLivestate() {
            return livestate;
        }

        public void setLivestate(int livestate) {
            this.livestate = livestate;
        }

        public int getShareCount() {
            return shareCount;
        }

        public void setShareCount(int shareCount) {
            this.shareCount = shareCount;
        }

        public String getShopuid() {
            return shopuid;
        }

        public void setShopuid(String shopuid) {
            this.shopuid = shopuid;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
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

        public String getAttentionId() {
            return attentionId;
        }

        public void setAttentionId(String attentionId) {
            this.attentionId = attentionId;
        }

        public String getPhoto_url() {
            return photo_url;
        }

        public void setPhoto_url(String photo_url) {
            this.photo_url = photo_url;
        }

        public String getCustomer_service_accid() {
            return customer_service_accid;
        }

        public void setCustomer_service_accid(String customer_service_accid) {
            this.customer_service_accid = customer_service_accid;
        }
    }
}
