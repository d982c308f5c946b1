/*
 * One record of a partial payment: the amount as text, the time in milliseconds and a payment
 * channel code.
 */
package com.net.jiubao.shop.bean;

import java.io.Serializable;

/**
 * 分批支付记录
 */
public class PartPayRecordingBean implements Serializable {
    /**
     * 支付金额
     */
    private String payAmount;
    /**
     * 支付时间（毫秒）
     */
    private long payTime;
    /**
     * 1 支付宝, 2 微信
     */
    private String payType;

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    /**
     * payType is a string code, "1" for Alipay and "2" for WeChat per the field note, so compare
     * it as a string.
     */
    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
