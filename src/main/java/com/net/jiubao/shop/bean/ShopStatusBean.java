/*
 * Holds four state values for pay, ware, auction and deposit as strings. The class defines no
 * allowed values, so callers compare them as text, using equals rather than ==, and must allow for
 * null when a field was never set.
 */
package com.net.jiubao.shop.bean;

public class ShopStatusBean {
    private String payState;
    private String warestate;
    private String auctionState;
    private String depositState;

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public String getWarestate() {
        return warestate;
    }

    public void setWarestate(String warestate) {
        this.warestate = warestate;
    }

    public String getAuctionState() {
        return auctionState;
    }

    public void setAuctionState(String auctionState) {
        this.auctionState = auctionState;
    }

    public String getDepositState() {
        return depositState;
    }

    public void setDepositState(String depositState) {
        this.depositState = depositState;
    }
}
