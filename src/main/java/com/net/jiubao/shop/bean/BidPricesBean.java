/*
 * One bid record: bidder nickname and avatar, price as text, bid time and status. Being
 * Serializable, it can be put into an Intent or Bundle.
 */
package com.net.jiubao.shop.bean;

import java.io.Serializable;

/**
 * 出价记录
 */
public class BidPricesBean implements Serializable {
    private String nickname;
    private String photoUrl;
    /**
     * Kept as text and shown unchanged after a currency sign by ShopRecodingAdapter.
     */
    private String bidPrice;
    /**
     * Epoch milliseconds; 0 or less counts as unset, and ShopRecodingAdapter then shows no time.
     */
    private long bidTime;
    /**
     * 1 领先, 其它 出局
     */
    private int bidStatus;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(String bidPrice) {
        this.bidPrice = bidPrice;
    }

    public long getBidTime() {
        return bidTime;
    }

    public void setBidTime(long bidTime) {
        this.bidTime = bidTime;
    }

    public int getBidStatus() {
        return bidStatus;
    }

    public void setBidStatus(int bidStatus) {
        this.bidStatus = bidStatus;
    }
}
