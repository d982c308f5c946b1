/*
 * Carries the signStr text and an integer status through plain setters and getters; status starts
 * at 0 and signStr at null.
 */
package com.net.jiubao.shop.bean;

public class AlipaySginBean {
    private String signStr;
    private int status;

    public String getSignStr() {
        return signStr;
    }

    public void setSignStr(String signStr) {
        this.signStr = signStr;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
