/*
 * Bundles the share content for one lucky bag together with the bag's redId, so a share can be
 * tied back to its bag. All five fields are strings and read null until set.
 */
package com.net.jiubao.owner.bean;

/**
 * What to share for one lucky bag: title, text, landing page and picture.
 */
public class LuckyBagShare {

    private String title;
    private String content;
    /**
     * shareUrl and photoUrl are stored as plain strings, and no URL checking happens here.
     */
    private String shareUrl;
    private String photoUrl;
    private String redId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getRedId() {
        return redId;
    }

    public void setRedId(String redId) {
        this.redId = redId;
    }
}
