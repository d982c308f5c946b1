/*
 * Carries a sales-reward reply: today, month and total reward figures as text, plus a nested page
 * with one row per team member. Each row gives the member's picture, name and tier name, along
 * with the team's sale and commission, both as strings. Callers read the totals from the outer
 * object and the rows from getPage().getContent(), asking for more pages until isLast() is true.
 * Getters return stored references unchanged, so anything not set reads null or false.
 */
package com.net.jiubao.owner.bean;

import java.util.List;

/**
 * Sales reward: today / total / month reward and one page of team members' sales.
 */
public class SaleCommissionBean {

    /**
     * All three reward figures are text, so a check such as whether today exceeds month needs
     * parsing first; for example, compare "3.50" against "120.00" as numbers.
     */
    private String todaySaleCommission;
    private String totalSaleCommission;
    private String monthSaleCommission;
    private PageBean page;

    public String getTodaySaleCommission() {
        return todaySaleCommission;
    }

    public void setTodaySaleCommission(String todaySaleCommission) {
        this.todaySaleCommission = todaySaleCommission;
    }

    public String getTotalSaleCommission() {
        return totalSaleCommission;
    }

    public void setTotalSaleCommission(String totalSaleCommission) {
        this.totalSaleCommission = totalSaleCommission;
    }

    public String getMonthSaleCommission() {
        return monthSaleCommission;
    }

    public void setMonthSaleCommission(String monthSaleCommission) {
        this.monthSaleCommission = monthSaleCommission;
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
         * false until set, which reads as more pages to load.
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
            private String teamKeeperPic;
            private String teamKeeperName;
            private String gearName;
            /**
             * Sale and commission are separate strings and no ratio between them is computed here.
             * A rate must be derived by parsing both; for example, 10.00 on 200.00 is 5%.
             */
            private String teamSale;
            private String teamCommission;

            public String getTeamKeeperPic() {
                return teamKeeperPic;
            }

            public void setTeamKeeperPic(String teamKeeperPic) {
                this.teamKeeperPic = teamKeeperPic;
            }

            public String getTeamKeeperName() {
                return teamKeeperName;
            }

            public void setTeamKeeperName(String teamKeeperName) {
                this.teamKeeperName = teamKeeperName;
            }

            public String getGearName() {
                return gearName;
            }

            public void setGearName(String gearName) {
                this.gearName = gearName;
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
