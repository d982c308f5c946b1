package com.net.jiubao.home.bean;

import java.io.Serializable;

/**
 * One icon of the home entrance grid. iconType picks the screen a tap opens; linkUrl is used by
 * the web type.
 */
public class EntranceBean implements Serializable {

    private int iconType;
    private String iconUrl;
    private String iconName;
    private String linkUrl;

    public int getIconType() {
        return iconType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
