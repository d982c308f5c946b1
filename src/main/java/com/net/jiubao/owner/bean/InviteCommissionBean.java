/*
 * Carries an invite-commission reply: a count of invited shop owners and their total commission as
 * text, plus a nested page with one row per invited owner. Each row gives the owner's picture,
 * name, phone, tier name and the commission that owner brought in. The list side reads
 * getPage().getContent() and stops paging once isLast() is true. Getters return stored references
 * unchanged, so anything not set reads as null.
 */
package com.net.jiubao.owner.bean;

import java.util.List;

/**
 * Invite commission: number of invited shop owners, total commission and one page of invited owners.
 */
public class InviteCommissionBean {

    /**
     * Although it is a count, it is stored as a String, so comparing or adding it needs parsing
     * first; for example, "12" must become 12.
     */
    private String subShopkeeper;
    private String totalInviteCommission;
    private PageBean page;

    public String getSubShopkeeper() {
        return subShopkeeper;
    }

    public void setSubShopkeeper(String subShopkeeper) {
        this.subShopkeeper = subShopkeeper;
    }

    public String getTotalInviteCommission() {
        return totalInviteCommission;
    }

    public void setTotalInviteCommission(String totalInviteCommission) {
        this.totalInviteCommission = totalInviteCommission;
    }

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
         * Defaults to false, so a page whose flag was never set is treated as having more pages
         * after it.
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
            private String inviteKeeperPic;
            private String inviteKeeperName;
            private String inviteCommission;
            /**
             * Phone number kept as text, so leading zeros and any formatting survive.
             */
            private String inviteKeeperPhone;
            /**
             * Tier name as display text; no tier number is kept here.
             */
            private String gearName;

            public String getInviteKeeperPic() {
                return inviteKeeperPic;
            }

            public void setInviteKeeperPic(String inviteKeeperPic) {
                this.inviteKeeperPic = inviteKeeperPic;
            }

            public String getInviteKeeperName() {
                return inviteKeeperName;
            }

            public void setInviteKeeperName(String inviteKeeperName) {
                this.inviteKeeperName = inviteKeeperName;
            }

            public String getInviteCommission() {
                return inviteCommission;
            }

            public void setInviteCommission(String inviteCommission) {
                this.inviteCommission = inviteCommission;
            }

            public String getInviteKeeperPhone() {
                return inviteKeeperPhone;
            }

            public void setInviteKeeperPhone(String inviteKeeperPhone) {
                this.inviteKeeperPhone = inviteKeeperPhone;
            }

            public String getGearName() {
                return gearName;
            }

            public void setGearName(String gearName) {
                this.gearName = gearName;
            }

        }
    }
}
