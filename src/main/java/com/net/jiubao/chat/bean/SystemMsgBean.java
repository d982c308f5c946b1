/*
 * Serializable model of one page of system messages: the outer bean holds a PageBean, which holds
 * the list of ContentBean entries that SystemMsgAdapter shows. Each ContentBean carries the row's
 * text, an optional picture, and a link whose meaning depends on linkType. Any level can still be
 * null when it was never set, so readers check page and content before use.
 */
package com.net.jiubao.chat.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 系统消息分页 (getmsglist). ContentBean is one message; it travels as the "bean" extra of
 * SystemMsgWebActivity.
 */
public class SystemMsgBean implements Serializable {

    /**
     * Null until set.
     */
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public static class PageBean implements Serializable {

        /**
         * The messages of this page in the order given; SystemMsgAdapter binds one row per entry.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * Serializable so that one message can be put whole into an Intent extra; all of its
         * fields are Strings and ints.
         */
        public static class ContentBean implements Serializable {
            private String id;
            //标题
            private String title;
            //摘要
            private String content;
            //配图
            private String imgUrl;
            //1 直播间(linkData 为直播间id), 其它为网页(linkData 为网址)
            private int linkType;
            private String linkData;
            //发送时间
            private String createTime;
            //0 未读 1 已读
            private int readStatus;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public int getLinkType() {
                return linkType;
            }

            public void setLinkType(int linkType) {
                this.linkType = linkType;
            }

            public String getLinkData() {
                return linkData;
            }

            public void setLinkData(String linkData) {
                this.linkData = linkData;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getReadStatus() {
                return readStatus;
            }

            public void setReadStatus(int readStatus) {
                this.readStatus = readStatus;
            }
        }
    }
}
