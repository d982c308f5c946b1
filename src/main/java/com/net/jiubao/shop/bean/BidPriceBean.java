/*
 * Carries one bid as six text fields: a status, the user, ware and auction ids, a price and a
 * message. Every field starts null and is set and read through plain accessors with no checks, and
 * the class is not Serializable.
 */
package com.net.jiubao.shop.bean;

public class BidPriceBean {
    private String bidStatus;
    private String userId;
    private String wareId;
    private String auctionId;
    private String bidPrice;
    private String msg;

    public String getBidStatus() {
        return bidStatus;
    }

    public void setBidStatus(String bidStatus) {
        this.bidStatus = bidStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWareId() {
        return wareId;
    }

    public void setWareId(String wareId) {
        this.wareId = wareId;
    }

    public String getAuctionId() {
        return auctionId;
    }

    public void setAuctionId(String auctionId) {
        this.auctionId = auctionId;
    }

    public String getBidPrice() {
        return bidPrice;
    }

    /**
     * bidPrice is text, so a caller must parse it before comparing or adding; "12.50" and "12.5"
     * are unequal as strings.
     */
    public void setBidPrice(String bidPrice) {
        this.bidPrice = bidPrice;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
