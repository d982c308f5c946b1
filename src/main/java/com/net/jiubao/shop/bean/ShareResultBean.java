/*
 * Holds one share count as an int, which reads 0 until setShareCount assigns a value.
 */
package com.net.jiubao.shop.bean;

import java.io.Serializable;

/**
 * 分享请求返回bean
 */
public class ShareResultBean implements Serializable {

    /**
     * shareCount : 1
     */

    private int shareCount;

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }
}
