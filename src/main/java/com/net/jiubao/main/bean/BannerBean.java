/*
 * LitePal-persistable banner holding a link type, link data and an archive path.
 */
package com.net.jiubao.main.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class BannerBean extends LitePalSupport implements Serializable {

    private String linkData;
    private String linkType;
    /**
     * Holds the server-relative image path as received. After HomePopupView finishes a download,
     * it holds the absolute local path of the downloaded file instead.
     */
    private String archivePath;

    public String getLinkData() {
        return linkData;
    }

    public void setLinkData(String linkData) {
        this.linkData = linkData;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getArchivePath() {
        return archivePath;
    }

    public void setArchivePath(String archivePath) {
        this.archivePath = archivePath;
    }
}
