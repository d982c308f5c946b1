/*
 * Holds one home tab as read from gettab (its id, name, type, link and three colour strings) plus
 * a selected flag, and does nothing with them beyond getters and setters. A host reads tabType to
 * pick the tab's page and the colour strings to style it; selected starts false and changes only
 * through setSelected.
 */
package com.net.jiubao.home.bean;

import java.io.Serializable;

/**
 * One home tab from gettab. tabType picks the page shown for the tab; the three style fields are
 * colours as "#rrggbb" strings (header background, normal and selected tab text).
 */
public class HomeTabEntity implements Serializable {

    /**
     * tabId is a String, so two ids compare equal with equals, not with ==.
     */
    private String tabId;
    private String tabName;
    private int tabType;
    private String linkUrl;
    /**
     * Stored as received; nothing here checks the "#rrggbb" form or a null value.
     */
    private String backgroundStyle;
    private String fontStyle;
    private String selectedFontStyle;
    /**
     * Starts false, like any unset boolean field, until setSelected is called.
     */
    private boolean selected;

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public int getTabType() {
        return tabType;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getBackgroundStyle() {
        return backgroundStyle;
    }

    public void setBackgroundStyle(String backgroundStyle) {
        this.backgroundStyle = backgroundStyle;
    }

    public String getFontStyle() {
        return fontStyle;
    }

    public void setFontStyle(String fontStyle) {
        this.fontStyle = fontStyle;
    }

    public String getSelectedFontStyle() {
        return selectedFontStyle;
    }

    public void setSelectedFontStyle(String selectedFontStyle) {
        this.selectedFontStyle = selectedFontStyle;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
