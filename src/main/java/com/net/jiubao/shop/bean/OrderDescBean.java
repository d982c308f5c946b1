/*
 * One label and value line of order details, with a flag saying whether the line shows a copy
 * button.
 */
package com.net.jiubao.shop.bean;

/**
 * 订单信息行（标题/内容/是否可复制）
 */
public class OrderDescBean {
    private String key;
    private String value;
    private boolean copyBtn;

    /**
     * Every construction call must pass all three values, since no other constructor exists.
     */
    public OrderDescBean(String key, String value, boolean copyBtn) {
        this.key = key;
        this.value = value;
        this.copyBtn = copyBtn;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isCopyBtn() {
        return copyBtn;
    }

    public void setCopyBtn(boolean copyBtn) {
        this.copyBtn = copyBtn;
    }
}
