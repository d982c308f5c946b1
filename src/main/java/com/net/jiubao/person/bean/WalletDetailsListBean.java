/*
 * Holds month-level income and spending sums next to one page of statement rows. Each row
 * implements MultiItemEntity from BaseRecyclerViewAdapterHelper, whose multi-type adapters call
 * getItemType to choose a layout, so one flat list can mix entries, month headers and fillers.
 * Rows built from the reply carry amount, direction, type, state and explanation, while header and
 * filler rows are made in code through Content(int).
 */
package com.net.jiubao.person.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Wallet statement (getmoneydetail): month sums plus a page of rows. Row itemType: 0 entry,
 * 1 month header, 3 filler shown when the month is empty.
 */
public class WalletDetailsListBean implements Serializable {
    /**
     * Sums for the month as a whole; each row carries its own incomeAmount and expenditureAmount
     * fields as well.
     */
    private SumAmountInfoBean sumAmountInfo;
    /**
     * Named ListpageBean, unlike the PageBean of the other beans; null until set.
     */
    private ListpageBean page;

    public SumAmountInfoBean getSumAmountInfo() {
        return sumAmountInfo;
    }

    public void setSumAmountInfo(SumAmountInfoBean sumAmountInfo) {
        this.sumAmountInfo = sumAmountInfo;
    }

    public ListpageBean getPage() {
        return page;
    }

    public void setPage(ListpageBean page) {
        this.page = page;
    }


    public static class SumAmountInfoBean implements Serializable {
        private String incomeAmount;
        private String expenditureAmount;

        public String getIncomeAmount() {
            return incomeAmount;
        }

        public void setIncomeAmount(String incomeAmount) {
            this.incomeAmount = incomeAmount;
        }

        public String getExpenditureAmount() {
            return expenditureAmount;
        }

        public void setExpenditureAmount(String expenditureAmount) {
            this.expenditureAmount = expenditureAmount;
        }
    }

    public static class ListpageBean implements Serializable {
        private List<Content> content;

        public List<Content> getContent() {
            return content;
        }

        public void setContent(List<Content> content) {
            this.content = content;
        }


        public static class Content implements Serializable, MultiItemEntity {
            /**
             * Defaults to 0, the entry type in the class rule, so a row filled only by setters
             * shows as an entry; a header needs new Content(1) or setItemType(1), and a filler
             * needs Content(3).
             */
            private int itemType;
            /**
             * day, incomeAmount and expenditureAmount exist on every row type; nothing here
             * restricts them to header rows.
             */
            private String day;
            private String incomeAmount;
            private String expenditureAmount;
            private int type;
            private String creationTime;
            /**
             * An int that reads 0 when absent; its meaning is not fixed here.
             */
            private int addSubtract;
            private String amount;
            private int state;
            private String explain;

            /**
             * Kept because declaring Content(int) removes Java's implicit no-argument constructor.
             */
            public Content() {
            }

            /**
             * Sets only itemType; every string stays null and the other ints stay 0.
             */
            public Content(int itemType) {
                this.itemType = itemType;
            }

            /**
             * Implements MultiItemEntity; the value returned here is what the adapter matches
             * against its registered layouts.
             */
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getIncomeAmount() {
                return incomeAmount;
            }

            public void setIncomeAmount(String incomeAmount) {
                this.incomeAmount = incomeAmount;
            }

            public String getExpenditureAmount() {
                return expenditureAmount;
            }

            public void setExpenditureAmount(String expenditureAmount) {
                this.expenditureAmount = expenditureAmount;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getCreationTime() {
                return creationTime;
            }

            public void setCreationTime(String creationTime) {
                this.creationTime = creationTime;
            }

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
