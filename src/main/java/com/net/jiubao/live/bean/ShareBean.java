/*
 * Collects what one share needs: title and detail text, a separate Weibo text, an image, a web
 * link, a mini-program page path, an id and the share kind. type decides whether imgUrl is read as
 * a network address or as a local file path.
 */
package com.net.jiubao.live.bean;

import com.net.jiubao.base.enumstate.ShareTypeEnum;

import java.io.Serializable;

/**
 * What a share sends: texts, the image, the link, the mini-program page and what kind of thing is
 * shared.
 */
public class ShareBean implements Serializable {
    private String title;
    private String detail;
    private String sinaTxt;   //微博文字
    /**
     * 0 网络图片 imgUrl; 1 本地图片 (the logo file path in imgUrl)
     */
    private int type;
    private String imgUrl;
    private String url;
    /**
     * Page path inside the mini program, kept apart from url, the ordinary web link.
     */
    private String pagesUrl;  //小程序页面
    private String uid;
    /**
     * As an enum this field is serializable, so the whole bean can travel as one Serializable
     * value; any new field must be serializable as well.
     */
    private ShareTypeEnum shareTypeEnum;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getSinaTxt() {
        return sinaTxt;
    }

    public void setSinaTxt(String sinaTxt) {
        this.sinaTxt = sinaTxt;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPagesUrl() {
        return pagesUrl;
    }

    public void setPagesUrl(String pagesUrl) {
        this.pagesUrl = pagesUrl;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public ShareTypeEnum getShareTypeEnum() {
        return shareTypeEnum;
    }

    public void setShareTypeEnum(ShareTypeEnum shareTypeEnum) {
        this.shareTypeEnum = shareTypeEnum;
    }
}
