package com.net.jiubao.person.bean;

import java.io.Serializable;

/**
 * Banner of the personal centre (percenterbana). type 1 or 2 opens the owner screen, anything
 * else the owner invitation page.
 */
public class PercenterBannerBean implements Serializable {
    private String url;
    private int type;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
