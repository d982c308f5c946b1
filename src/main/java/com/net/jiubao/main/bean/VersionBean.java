/*
 * Describes the newest released app version as a plain Serializable holder, so it can travel
 * between components inside an Intent extra. It does no checking of its own, and every field keeps
 * its default (0 or null) until set.
 */
package com.net.jiubao.main.bean;

import java.io.Serializable;

/**
 * 最新版本信息 (getNewestAppversion). Passed to UpdateDailogActivity and
 * DownloadAppIntentService as the "bean" extra.
 */
public class VersionBean implements Serializable {

    /**
     * Int build number of the version, kept apart from the display string in versionName.
     */
    private int versionCode;
    private String versionName;
    //更新说明
    private String description;
    //apk下载地址
    private String downloadUrl;
    //0 可选更新, 其它 强制更新
    private int ifForcedUpdate;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getIfForcedUpdate() {
        return ifForcedUpdate;
    }

    public void setIfForcedUpdate(int ifForcedUpdate) {
        this.ifForcedUpdate = ifForcedUpdate;
    }
}
