/*
 * Groups a list of PartPayRecordingBean entries with summary amounts for a payment made in parts.
 * The three amounts are separate strings that nothing here keeps consistent, so a caller that
 * needs havePay plus leftAmount to equal totalPrice must check it itself.
 */
package com.net.jiubao.shop.bean;

import java.io.Serializable;
import java.util.List;

public class PartPayListBean implements Serializable {
    /**
     * Null until setList is called; getList hands back the same list object, so changes a caller
     * makes to it show up in this bean.
     */
    private List<PartPayRecordingBean> list;
    /**
     * 总金额
     */
    private String totalPrice;

    /**
     * 已经支付的金额
     */
    private String havePay;

    /**
     * 剩余的待支付的金额
     */
    private String leftAmount;

    /**
     * 几分钟随机数
     */
    private long validityTime;

    /**
     * 还剩几件商品
     */
    private long orderLeft;

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public long getOrderLeft() {
        return orderLeft;
    }

    public void setOrderLeft(long orderLeft) {
        this.orderLeft = orderLeft;
    }

    public long getValidityTime() {
        return validityTime;
    }

    public void setValidityTime(long validityTime) {
        this.validityTime = validityTime;
    }

    public String getLeftAmount() {
        return leftAmount;
    }

    public void setLeftAmount(String leftAmount) {
        this.leftAmount = leftAmount;
    }

    public String getHavePay() {
        return havePay;
    }

    public void setHavePay(String havePay) {
        this.havePay = havePay;
    }

    public List<PartPayRecordingBean> getList() {
        return list;
    }

    public void setList(List<PartPayRecordingBean> list) {
        this.list = list;
    }
}
