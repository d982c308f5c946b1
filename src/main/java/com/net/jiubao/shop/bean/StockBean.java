/*
 * Carries a single stock hint code as text; compare it with "1".
 */
package com.net.jiubao.shop.bean;

/**
 * 库存提示，type 为 "1" 时库存紧张
 */
public class StockBean {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
