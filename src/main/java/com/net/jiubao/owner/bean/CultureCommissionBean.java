/*
 * Holds a training-reward reply as plain fields: two reward totals kept as text, and a nested page
 * whose rows each describe one trained shop owner. Callers read the totals from the outer object
 * and walk getPage().getContent() for the list rows, using isLast() to decide whether more pages
 * can be requested. Every getter returns the stored reference as it is, so a value not set yet
 * comes back null (false for last).
 */
package com.net.jiubao.owner.bean;

import java.util.List;

/**
 * Training reward: reward per trained shop owner, total reward and one page of trained owners.
 */
public class CultureCommissionBean {

    /**
     * Kept as a String, so the value is shown exactly as received and no number parsing or
     * rounding happens here.
     */
    private String singleCultureCommission;
    private String totalCultureCommission;
    private PageBean page;

    public String getSingleCultureCommission() {
        return singleCultureCommission;
    }

    public void setSingleCultureCommission(String singleCultureCommission) {
        this.singleCultureCommission = singleCultureCommission;
    }

    public String getTotalCultureCommission() {
        return totalCultureCommission;
    }

    public void setTotalCultureCommission(String totalCultureCommission) {
        this.totalCultureCommission = totalCultureCommission;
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
         * Defaults to false until set, so a page whose flag was never filled counts as not the
         * last one.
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
            private String cultureKeeperPic;
            private String cultureKeeperName;
            private String gearName;
            /**
             * Creation time already held as display text, unlike the long epoch-millisecond times
             * in the invite beans.
             */
            private String createTimeVo;

            public String getCultureKeeperPic() {
                return cultureKeeperPic;
            }

            public void setCultureKeeperPic(String cultureKeeperPic) {
                this.cultureKeeperPic = cultureKeeperPic;
            }

            public String getCultureKeeperName() {
                return cultureKeeperName;
            }

            public void setCultureKeeperName(String cultureKeeperName) {
                this.cultureKeeperName = cultureKeeperName;
            }

            public String getGearName() {
                return gearName;
            }

            public void setGearName(String gearName) {
                this.gearName = gearName;
            }

            public String getCreateTimeVo() {
                return createTimeVo;
            }

            public void setCreateTimeVo(String createTimeVo) {
                this.createTimeVo = createTimeVo;
            }

        }
    }
}
