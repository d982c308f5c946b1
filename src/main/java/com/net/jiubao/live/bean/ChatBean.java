/*
 * Holds one chat row for a multi-type list: BaseQuickAdapter's multi-item adapter reads
 * getItemType to pick the row layout, and the other fields carry the text, avatar, image or video
 * cover, video path, upload state, attached goods and time the chosen layout shows. Rows are
 * matched to IM messages by id.
 */
package com.net.jiubao.live.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.net.jiubao.base.enumstate.ChatItemEnum;

import java.io.Serializable;

/**
 * One row of a private chat. The row layout is chosen by type (getItemType returns type.value()).
 */
public class ChatBean implements MultiItemEntity, Serializable {
    /**
     * Null until set; getItemType then reports 0, so an untyped row gets whatever layout is
     * registered for 0.
     */
    private ChatItemEnum type;
    /**
     * The IM message id; used to find a sent row again.
     */
    private String id;
    private String content;
    private String userHeader;   //头像
    private String imgUrl;       //图片或视频封面
    private String path;         //视频地址
    /**
     * 1 while the file is uploading.
     */
    private int fileType;
    /**
     * Null unless set; only rows that carry goods have it.
     */
    private ChatShopBean shopBean;
    /**
     * Milliseconds since the epoch, so it can be compared directly with
     * System.currentTimeMillis().
     */
    private long date;           //毫秒

    public ChatItemEnum getType() {
        return type;
    }

    public void setType(ChatItemEnum type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        // The enum's value() is the view type, so two constants with the same value would share
        // one layout.
        return type == null ? 0 : type.value();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserHeader() {
        return userHeader;
    }

    public void setUserHeader(String userHeader) {
        this.userHeader = userHeader;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public ChatShopBean getShopBean() {
        return shopBean;
    }

    public void setShopBean(ChatShopBean shopBean) {
        this.shopBean = shopBean;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
