package com.net.jiubao.owner.bean;

import com.net.jiubao.shop.bean.WXPayEntity;

/**
 * Reply to sending a lucky bag and to asking for its order. Status: 1 created, 2 paid.
 * Type: 1 paid from the balance, 2 the rest must be paid by WeChat (order holds the WeChat pay request).
 */
public class LuckyBagOrder {

    private int status;
    private String redId;
    private int type;
    private WXPayEntity order;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRedId() {
        return redId;
    }

    public void setRedId(String redId) {
        this.redId = redId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public WXPayEntity getOrder() {
        return order;
    }

    public void setOrder(WXPayEntity order) {
        this.order = order;
    }
}
