/*
 * Plain Serializable data holder for a lucky-bag (red packet) account: claimed and unclaimed
 * amounts, a list of sent amounts and one nested group of red-packet totals. Amounts are kept as
 * text, while counts are ints. Nothing is computed here, so any relation between the totals, such
 * as residue equalling total minus claimed, is whatever the source of the data supplies.
 */
package com.net.jiubao.owner.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable lets the whole object, including the nested group, be passed as one value; every
 * field type used here is itself serializable or a String/List.
 */
public class LuckyBagAccountInfo implements Serializable {
    private String presentation;//领取金额
    private String amount;//未领取金额
    private RedPacketGroupBean redPacketGroup;//红包详情

    public String getPresentation() {
        return presentation;
    }

    public void setPresentation(String presentation) {
        this.presentation = presentation;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public RedPacketGroupBean getRedPacketGroup() {
        return redPacketGroup;
    }

    public void setRedPacketGroup(RedPacketGroupBean redPacketGroup) {
        this.redPacketGroup = redPacketGroup;
    }

    /**
     * Accessors for sendAmounts, whose field is declared below them; the list reference is stored
     * and returned as given, with no copy.
     */
    public List<String> getSendAmounts() {
        return sendAmounts;
    }

    public void setSendAmounts(List<String> sendAmounts) {
        this.sendAmounts = sendAmounts;
    }

    private List<String> sendAmounts;//发送金额列表


    /**
     * Static nested holder for the red-packet group totals; being static, it can be created and
     * serialized without an enclosing account object.
     */
    public static class RedPacketGroupBean implements Serializable {
        private String totalAmount;//	string	总金额 【我拥有发红包时的总金额】
        private int totalCopies;// 	integer	总份数 【红包被拆成了几分】
        private String totalRedAmount;//	string	总领取金额-------【说明】即红包被领取的所有金额之和
        private int totalRedNum;//	Int	总领取数-----【说明】即红包被领了几次
        private String totalResidueAmount;//	string	总剩余金额 【说明】即红包总金额-红包总领取金额，取得就是还未被领取的红包
        /**
         * Starts at 0 and "0" rather than unset, so the returned count and amount read as zero
         * until a value is set.
         */
        private int totalBackNum = 0;//	Int	总退回份数
        private String totalBackAmount = "0";//	string	总退回金额
        /**
         * Unlike the other amount fields, this one is an int, so it carries no decimal fraction.
         */
        private int totalRemainAmount;//	Int	剩余金额
        private int totalShareNum;//	Int	红包被分享次数


        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public int getTotalCopies() {
            return totalCopies;
        }

        public void setTotalCopies(int totalCopies) {
            this.totalCopies = totalCopies;
        }

        public int getTotalRemainAmount(){
            return totalRemainAmount;
        }

        public void setTotalRemainAmount(int totalRemainAmount){
            this.totalRemainAmount = totalRemainAmount;
        }

        public String getTotalRedAmount() {
            return totalRedAmount;
        }

        public void setTotalRedAmount(String totalRedAmount) {
            this.totalRedAmount = totalRedAmount;
        }

        public int getTotalRedNum() {
            return totalRedNum;
        }

        public void setTotalRedNum(int totalRedNum) {
            this.totalRedNum = totalRedNum;
        }

        public String getTotalResidueAmount() {
            return totalResidueAmount;
        }

        public void setTotalResidueAmount(String totalResidueAmount) {
            this.totalResidueAmount = totalResidueAmount;
        }

        public int getTotalBackNum() {
            return totalBackNum;
        }

        public void setTotalBackNum(int totalBackNum) {
            this.totalBackNum = totalBackNum;
        }

        public String getTotalBackAmount() {
            return totalBackAmount;
        }

        public void setTotalBackAmount(String totalBackAmount) {
            this.totalBackAmount = totalBackAmount;
        }

        public int getTotalShareNum() {
            return totalShareNum;
        }

        public void setTotalShareNum(int totalShareNum) {
            this.totalShareNum = totalShareNum;
        }
    }
}
