package com.net.jiubao.live.bean;

/**
 * JSON content of a chat-room tip message. type is a string code: "1" praise, "2" new red packet,
 * "3" red packet grabbed, "4" red packets gone, "5" coupon, "6" tourist notice, "7" order placed,
 * "8" red packet remaining amount, "9" blacklisted user. msg is the text, or for red packets the
 * packet JSON.
 */
public class TipBean {
    private String type;
    private String msg;
    private int vipLevel;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }
}
