/*
 * Persistable record for the app's start advertisement. Because it extends LitePalSupport, save()
 * writes it to the local LitePal database, and it is Serializable so it can be passed between
 * components. Both platforms' full-size and small picture paths are kept, along with a link and a
 * show flag held as a string.
 */
package com.net.jiubao.main.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class AdvertisementBean extends LitePalSupport implements Serializable {

    /**
     * Starts at 210 and is overwritten with the running app's version code before HomePopupView
     * saves the record.
     */
    private int versionCode = 210;

    /**
     * Kept as a string; the code here neither parses nor checks it.
     */
    private String isshow;
    /**
     * The path is relative to the server, and HomePopupView puts the host in front of it before
     * loading.
     */
    private String android_pic;
    private String ios_pic;
    private String android_pic_small;
    private String ios_pic_small;
    private String url;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getIsshow() {
        return isshow;
    }

    public void setIsshow(String isshow) {
        this.isshow = isshow;
    }

    public String getIos_pic() {
        return ios_pic;
    }

    public void setIos_pic(String ios_pic) {
        this.ios_pic = ios_pic;
    }

    public String getAndroid_pic_small() {
        return android_pic_small;
    }

    public void setAndroid_pic_small(String android_pic_small) {
        this.android_pic_small = android_pic_small;
    }

    public String getIos_pic_small() {
        return ios_pic_small;
    }

    public void setIos_pic_small(String ios_pic_small) {
        this.ios_pic_small = ios_pic_small;
    }

    public String getAndroid_pic() {
        return android_pic;
    }

    public void setAndroid_pic(String android_pic) {
        this.android_pic = android_pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
