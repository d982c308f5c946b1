/*
 * Carries the trade number returned when a live or auction order is submitted.
 */
package com.net.jiubao.shop.bean;

/**
 * 直播/拍卖订单提交结果
 */
public class PayCommitOrderResult {
    private String tradeNo;

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
