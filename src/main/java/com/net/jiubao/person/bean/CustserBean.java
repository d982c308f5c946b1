package com.net.jiubao.person.bean;

import java.io.Serializable;

/**
 * Customer-service account (getcustser): IM account id and avatar. Kept serialized in SPUtils
 * under "inlayUid".
 */
public class CustserBean implements Serializable {
    private String accid;
    private String photo_url;

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }
}
