package com.net.jiubao.home.bean;

import java.io.Serializable;

/**
 * Result of helping a friend cut (finishcut). type 0: msg is the amount cut; type 1: msg is a
 * message to show as is. photoUrl is the avatar of the friend who started the cut.
 */
public class BargainDailogInfoBean implements Serializable {

    private int type;
    private String msg;
    private String photoUrl;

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

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
