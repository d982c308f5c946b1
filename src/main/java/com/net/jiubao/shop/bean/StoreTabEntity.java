/*
 * One store category tab, where uid identifies the category and typeName is its label. Both are
 * plain strings and are null until set.
 */
package com.net.jiubao.shop.bean;

/**
 * 优选店铺分类
 */
public class StoreTabEntity {
    private String uid;
    private String typeName;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
