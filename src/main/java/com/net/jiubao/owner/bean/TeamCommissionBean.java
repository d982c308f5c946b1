/*
 * Holds the team reward reply as plain getters and setters with no logic. The outer object carries
 * two summary strings and a PageBean, the PageBean carries the row list and the last-page flag,
 * and each ContentBean is one team member row. Counts and amounts are all kept as String, so a
 * caller that adds or compares them must parse them first and handle a null or non-numeric value
 * itself. Nothing is filled in by default: every String and the list stay null until set, and last
 * stays false.
 */
package com.net.jiubao.owner.bean;

import java.util.List;

/**
 * Service (team) reward: number of team shop owners, total reward and one page of team members.
 */
public class TeamCommissionBean {

    /**
     * Kept as text even though it is a count, and null until set.
     */
    private String subShopkeeper;
    private String totalTeamCommission;
    /**
     * Null until set, so a caller reading getPage().getContent() must check both levels for null.
     */
    private PageBean page;

    public String getSubShopkeeper() {
        return subShopkeeper;
    }

    public void setSubShopkeeper(String subShopkeeper) {
        this.subShopkeeper = subShopkeeper;
    }

    public String getTotalTeamCommission() {
        return totalTeamCommission;
    }

    public void setTotalTeamCommission(String totalTeamCommission) {
        this.totalTeamCommission = totalTeamCommission;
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
         * Defaults to false, so a page whose flag was never set reads as having more pages after
         * it.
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
         * One team member row. Every field is a String with no format check, so the phone, order
         * count, sale and commission appear exactly as they were set.
         */
        public static class ContentBean {
            private String teamKeeperPic;
            private String gearName;
            private String teamKeeperName;
            private String teamKeeperPhone;
            private String teamKeeperOrder;
            private String teamSale;
            private String teamCommission;

            public String getTeamKeeperPic() {
                return teamKeeperPic;
            }

            public void setTeamKeeperPic(String teamKeeperPic) {
                this.teamKeeperPic = teamKeeperPic;
            }

            public String getGearName() {
                return gearName;
            }

            public void setGearName(String gearName) {
                this.gearName = gearName;
            }

            public String getTeamKeeperName() {
                return teamKeeperName;
            }

            public void setTeamKeeperName(String teamKeeperName) {
                this.teamKeeperName = teamKeeperName;
            }

            public String getTeamKeeperPhone() {
                return teamKeeperPhone;
            }

            public void setTeamKeeperPhone(String teamKeeperPhone) {
                this.teamKeeperPhone = teamKeeperPhone;
            }

            public String getTeamKeeperOrder() {
                return teamKeeperOrder;
            }

            public void setTeamKeeperOrder(String teamKeeperOrder) {
                this.teamKeeperOrder = teamKeeperOrder;
            }

            public String getTeamSale() {
                return teamSale;
            }

            public void setTeamSale(String teamSale) {
                this.teamSale = teamSale;
            }

            public String getTeamCommission() {
                return teamCommission;
            }

            public void setTeamCommission(String teamCommission) {
                this.teamCommission = teamCommission;
            }

        }
    }
}
