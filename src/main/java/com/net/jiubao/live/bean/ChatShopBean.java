package com.net.jiubao.live.bean;

import java.io.Serializable;

/**
 * Goods card sent in a private chat.
 */
public class ChatShopBean implements Serializable {
    private String title;
    private String shopUid;
    /**
     * Number of bids (auction goods); a numeric string.
     */
    private String numer;
    /**
     * Price text; "议价" for goods whose price is negotiable.
     */
    private String price;
    private String desc;
    private String cover;
    /**
     * The goods' activity type as a numeric string, 0 to 4.
     */
    private String good_type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShopUid() {
        return shopUid;
    }

    public void setShopUid(String shopUid) {
        this.shopUid = shopUid;
    }

    public String getNumer() {
        return numer;
    }

    public void setNumer(String numer) {
        this.numer = numer;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getGood_type() {
        return good_type;
    }

    public void setGood_type(String good_type) {
        this.good_type = good_type;
    }
}
