/*
 * Combines two totals, the overall money and the withdrawn money, with one page of history rows.
 * Each row holds a direction in addSubtract, an amount, a creation time, a type, a state and a
 * text explanation.
 */
package com.net.jiubao.person.bean;

import java.io.Serializable;
import java.util.List;

/**
 * My red packets (myredpacket): totals plus a page of history rows. addSubtract 1 is income.
 */
public class RedPacketDetailsBean implements Serializable {
    /**
     * Both totals are strings; nothing here derives them from the rows, so they are kept as
     * received.
     */
    private String totalmoney;
    private String withdrawMoney;
    /**
     * Null until set; getPage().getContent() throws on a missing page and returns null on a
     * missing list.
     */
    private PageBean page;

    public String getTotalmoney() {
        return totalmoney;
    }

    public void setTotalmoney(String totalmoney) {
        this.totalmoney = totalmoney;
    }

    public String getWithdrawMoney() {
        return withdrawMoney;
    }

    public void setWithdrawMoney(String withdrawMoney) {
        this.withdrawMoney = withdrawMoney;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }


    public static class PageBean implements Serializable {
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }


        public static class ContentBean implements Serializable {
            /**
             * An int, so a row with no value keeps 0; under the class rule only 1 counts as
             * income, so 0 does not.
             */
            private int addSubtract;
            private String amount;
            private String creationTime;
            /**
             * type and state are plain ints whose meanings are not fixed here; both read 0 when
             * absent.
             */
            private int type;
            private int state;
            /**
             * Free text that stays null when absent.
             */
            private String explain;

            public int getAddSubtract() {
                return addSubtract;
            }

            public void setAddSubtract(int addSubtract) {
                this.addSubtract = addSubtract;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getCreationTime() {
                return creationTime;
            }

            public void setCreationTime(String creationTime) {
                this.creationTime = creationTime;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getExplain() {
                return explain;
            }

            public void setExplain(String explain) {
                this.explain = explain;
            }
        }
    }
}
