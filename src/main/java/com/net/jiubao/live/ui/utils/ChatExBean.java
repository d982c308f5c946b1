/*
 * Maps the extension JSON stored on a chat user into two ints, a VIP level and a user type; fields
 * not set stay at the int default 0.
 */
package com.net.jiubao.live.ui.utils;

/**
 * Extension JSON of a NIM user (NimUserInfo.getExtension()).
 */
public class ChatExBean {
    private int vipLevel;
    /**
     * 3 客服
     */
    private int type;

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
