/*
 * Holds one page of lucky-bag records plus the last-page flag, and each row can act as an adapter
 * item through MultiItemEntity. Real rows keep itemType 0, while a screen can build an empty-state
 * row with new ContentBean(1) and add it to the same list, so one adapter draws both kinds by
 * getItemType(). Rows carry the user's avatar and name, an epoch-millisecond time, three int codes
 * and an amount as text.
 */
package com.net.jiubao.owner.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One page of the records of one lucky bag (who took it, shared it, what went back).
 */
public class LuckyBagDetailsListInfo {

    private List<ContentBean> content;
    /**
     * false until set, so an unset flag reads as more pages to load.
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

    /**
     * attentionStatus 1 = the taker followed the shop; type 2 = a share reward;
     * status 2 = fully returned.
     */
    public static class ContentBean implements MultiItemEntity {
        /**
         * 0 = a record row (the Gson default), 1 = the "no data" row.
         */
        private int itemType;

        public ContentBean() {
        }

        /**
         * Builds a placeholder row in which only itemType is set; every other field stays null or
         * 0.
         */
        public ContentBean(int itemType) {
            this.itemType = itemType;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        private String headUrl;
        /**
         * Epoch milliseconds as a long, unlike the text times in the commission beans.
         */
        private long createTime;
        private String userName;
        private int attentionStatus;
        private int type;
        private int status;
        /**
         * Amount kept as text; it is shown as given and must be parsed before any sum.
         */
        private String amount;

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getAttentionStatus() {
            return attentionStatus;
        }

        public void setAttentionStatus(int attentionStatus) {
            this.attentionStatus = attentionStatus;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
