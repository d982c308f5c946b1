/*
 * A plain holder that Gson fills from the profile response by matching field names, so the fields
 * must keep the JSON keys' names. When that response can't be read, login creates one holding only
 * the openid. It is Serializable so it can travel in an intent or a bundle.
 */
package com.net.jiubao.wxapi;

import java.io.Serializable;

/**
 * 微信用户资料 (sns/userinfo).
 */
public class WXUserInfo implements Serializable {

    private String openid;
    private String nickname;
    /**
     * A numeric code as the service sends it; 0 when the key is absent.
     */
    private int sex;
    private String headimgurl;
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
