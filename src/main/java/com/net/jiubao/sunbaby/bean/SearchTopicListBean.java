/*
 * Holds one page of video topics. Each ContentBean is one topic with its uid, name, details, click
 * count, topic URL and recommendation status, and is Serializable so it can travel as an Intent
 * extra or inside an event object.
 */
package com.net.jiubao.sunbaby.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of video topics.
 */
public class SearchTopicListBean {

    /**
     * The list stays null until setContent is called, so callers must check for null before
     * iterating.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One topic; Serializable because it travels as the extra "bean" and in RELEASE_ADD_TOPIC events.
     * recomstatus "0" marks a recommended (hot) topic.
     */
    public static class ContentBean implements Serializable {
        private String uid;
        private String videoTopname;
        private String videoTopdetails;
        /**
         * A primitive int, so an unset click count reads as 0.
         */
        private int clickcount;
        private String topicUrl;
        /**
         * Stored as a String, so a check for a recommended topic must compare it with the string
         * "0", not the number 0.
         */
        private String recomstatus;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getVideoTopname() {
            return videoTopname;
        }

        public void setVideoTopname(String videoTopname) {
            this.videoTopname = videoTopname;
        }

        public String getVideoTopdetails() {
            return videoTopdetails;
        }

        public void setVideoTopdetails(String videoTopdetails) {
            this.videoTopdetails = videoTopdetails;
        }

        public int getClickcount() {
            return clickcount;
        }

        public void setClickcount(int clickcount) {
            this.clickcount = clickcount;
        }

        public String getTopicUrl() {
            return topicUrl;
        }

        public void setTopicUrl(String topicUrl) {
            this.topicUrl = topicUrl;
        }

        public String getRecomstatus() {
            return recomstatus;
        }

        public void setRecomstatus(String recomstatus) {
            this.recomstatus = recomstatus;
        }
    }
}
