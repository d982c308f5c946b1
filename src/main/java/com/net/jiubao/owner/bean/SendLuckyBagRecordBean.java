/*
 * Holds one page of the lucky bags the user sent, with rows that double as adapter items through
 * MultiItemEntity. Real rows keep itemType 0, and a placeholder built with new ContentBean(1) can
 * share the list for the empty state. Each row keeps the bag id, the start time in epoch
 * milliseconds, copies, the returned amount, a status code and the amount.
 */
package com.net.jiubao.owner.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * One page of the lucky bags I sent. Status: 1 running, 2 all taken, 3 expired (the rest goes back).
 */
public class SendLuckyBagRecordBean {

    private PageBean page;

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
         * false until set, so an unset page reads as having more to load.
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

        public static class ContentBean implements MultiItemEntity {
            /**
             * 0 = a record row (the Gson default), 1 = the "no data" row.
             */
            private int itemType;

            public ContentBean() {
            }

            /**
             * Placeholder constructor that sets only itemType, so id is null and the numbers are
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

            /**
             * Bag id kept as a String and passed on unchanged by its getter.
             */
            private String id;
            private long startTime;
            private int copies;
            /**
             * Stored as a double, while amount is a String, so the two must be converted to one
             * type before they are compared; for example, amount "10.00" parses to 10.0, against a
             * backAmount of 2.5.
             */
            private double backAmount;
            /**
             * An unset status reads 0, which matches none of 1, 2 or 3.
             */
            private int status;
            private String amount;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public int getCopies() {
                return copies;
            }

            public void setCopies(int copies) {
                this.copies = copies;
            }

            public double getBackAmount() {
                return backAmount;
            }

            public void setBackAmount(double backAmount) {
                this.backAmount = backAmount;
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
}
