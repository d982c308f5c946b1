package com.net.jiubao.live.bean;

/**
 * Result of claiming or exchanging a coupon (getcoupon, exchangeCoupon).
 */
public class ResultMsgBean {
    /**
     * 0 成功; 1 已领取; 2 已领完; 3 其他失败
     */
    private int type;
    private String msg;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
