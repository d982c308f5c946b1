/*
 * Holds one page of invited users; each row has a picture, name, epoch-millisecond time,
 * commission text and buyer id. Only a page is kept at the top level, with no totals, so any count
 * or sum across users must come from the rows a caller has loaded. Getters return stored
 * references unchanged, so unset fields read null, 0 or false.
 */
package com.net.jiubao.owner.bean;

import java.util.List;

/**
 * One page of invited users (shop owners or exclusive fans). buyerUid is a String: it is sent on
 * as the extra "id" and read back with getStringExtra.
 */
public class MyinviteListBean {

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
         * false until set; paging should stop once a reply sets it true.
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
            private String buyerPic;
            private String buyerName;
            /**
             * Epoch milliseconds; dividing by 1000 gives seconds, so 1500000000000 becomes
             * 1500000000.
             */
            private long createTime;
            private String goodsCommission;
            /**
             * Kept as text, so an id with leading zeros, or with more digits than a long holds,
             * passes through unchanged.
             */
            private String buyerUid;

            public String getBuyerPic() {
                return buyerPic;
            }

            public void setBuyerPic(String buyerPic) {
                this.buyerPic = buyerPic;
            }

            public String getBuyerName() {
                return buyerName;
            }

            public void setBuyerName(String buyerName) {
                this.buyerName = buyerName;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getGoodsCommission() {
                return goodsCommission;
            }

            public void setGoodsCommission(String goodsCommission) {
                this.goodsCommission = goodsCommission;
            }

            public String getBuyerUid() {
                return buyerUid;
            }

            public void setBuyerUid(String buyerUid) {
                this.buyerUid = buyerUid;
            }

        }
    }
}
