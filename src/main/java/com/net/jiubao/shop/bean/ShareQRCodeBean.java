/*
 * Serializable holder for a single poster URL string, null until setPosterurl is called.
 */
package com.net.jiubao.shop.bean;

import java.io.Serializable;

public class ShareQRCodeBean implements Serializable {
    private String posterurl;

    public String getPosterurl() {
        return posterurl;
    }

    public void setPosterurl(String posterurl) {
        this.posterurl = posterurl;
    }
}
