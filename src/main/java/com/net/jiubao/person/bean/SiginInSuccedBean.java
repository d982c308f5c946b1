package com.net.jiubao.person.bean;

import java.io.Serializable;

/**
 * Result of checkin: type 0 means signed in, giftPoint the coins granted.
 */
public class SiginInSuccedBean implements Serializable {
    private int type;
    private String giftPoint;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGiftPoint() {
        return giftPoint;
    }

    public void setGiftPoint(String giftPoint) {
        this.giftPoint = giftPoint;
    }
}
