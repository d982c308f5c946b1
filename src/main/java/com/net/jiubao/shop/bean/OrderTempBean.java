/*
 * Bundles the order facts a payment step needs: order ids, order type, product title, unit price,
 * product and shop uids, freight, bargain amount, activity type and deduction. All fields are
 * Strings or ints, so Java serialization covers the whole object when it travels as an extra.
 */
package com.net.jiubao.shop.bean;

import java.io.Serializable;

/**
 * Order data carried from the confirm/detail screens to the pay dialog and the part-pay screen (extra "bean").
 */
public class OrderTempBean implements Serializable {
    /**
     * 订单uid
     */
    private String orderUid;
    /**
     * 订单交易号
     */
    private String orderTradeNo;
    /**
     * 0 商品订单, 1 直播订单, 2 拍卖订单
     */
    private int type;
    /**
     * 商品标题
     */
    private String title;
    /**
     * 单价
     */
    private String unitprice;
    /**
     * 商品uid
     */
    private String uid;
    /**
     * 店铺uid
     */
    private String shopuid;
    /**
     * 运费
     */
    private String freight;
    /**
     * 砍价金额
     */
    private String bargainPrice;
    /**
     * 活动类型
     */
    private int activityType;
    /**
     * 抵扣
     */
    private String discounts;

    public String getOrderUid() {
        return orderUid;
    }

    public void setOrderUid(String orderUid) {
        this.orderUid = orderUid;
    }

    public String getOrderTradeNo() {
        return orderTradeNo;
    }

    public void setOrderTradeNo(String orderTradeNo) {
        this.orderTradeNo = orderTradeNo;
    }

    /**
     * type defaults to 0, which the code table reads as a product order, so live (1) and auction
     * (2) orders need it set explicitly.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Money values such as unitprice, freight, bargainPrice and discounts are kept as text.
     * Nothing here parses or adds them, and any of them may be null if not set.
     */
    public String getUnitprice() {
        return unitprice;
    }

    public void setUnitprice(String unitprice) {
        this.unitprice = unitprice;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getShopuid() {
        return shopuid;
    }

    public void setShopuid(String shopuid) {
        this.shopuid = shopuid;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getBargainPrice() {
        return bargainPrice;
    }

    public void setBargainPrice(String bargainPrice) {
        this.bargainPrice = bargainPrice;
    }

    /**
     * activityType, like type, defaults to 0 when never set.
     */
    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public String getDiscounts() {
        return discounts;
    }

    public void setDiscounts(String discounts) {
        this.discounts = discounts;
    }
}
