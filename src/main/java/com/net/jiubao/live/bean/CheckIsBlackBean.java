/*
 * Holds one int blacklist flag behind a plain getter and setter.
 */
package com.net.jiubao.live.bean;

public class CheckIsBlackBean {
    private int isblack; //0 未加入黑名单 1在黑名单内

    public void setIsblack(int isblack) {
        this.isblack = isblack;
    }

    public int getIsblack() {
        return isblack;
    }
}
