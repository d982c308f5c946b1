/*
 * Serializable holder for four order strings: a title, a trade number, an order id and a discount.
 * Each is stored exactly as set, with discounts kept as text, so a caller doing money arithmetic
 * has to parse it and handle null first.
 */
package com.net.jiubao.shop.bean;

import java.io.Serializable;

public class ShopOrderBean implements Serializable {
    private String allWareTitle;
    private String tradeNo;
    private String orderUid;
    private String discounts;

    public String getOrderUid() {
        return orderUid;
    }

    public void setOrderUid(String orderUid) {
        this.orderUid = orderUid;
    }

    public String getAllWareTitle() {
        return allWareTitle;
    }

    public void setAllWareTitle(String allWareTitle) {
        this.allWareTitle = allWareTitle;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getDiscounts() {
        return discounts;
    }

    public void setDiscounts(String discounts) {
        this.discounts = discounts;
    }
}
