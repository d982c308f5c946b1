/*
 * Serializable wrapper pairing a UserInfoBean with an int type; both are plain fields that default
 * to null and 0.
 */
package com.net.jiubao.login.bean;

import java.io.Serializable;

public class WxLoginBean implements Serializable {
    private UserInfoBean userinfo;

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public UserInfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfoBean userinfo) {
        this.userinfo = userinfo;
    }

}
