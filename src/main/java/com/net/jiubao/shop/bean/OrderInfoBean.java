/*
 * One page of orders: content holds this page's rows and totalElements holds a separate total
 * count.
 */
package com.net.jiubao.shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单分页数据
 */
public class OrderInfoBean implements Serializable {
    /**
     * Null until set; callers should check it before iterating.
     */
    private List<OrderDetailBean> content;
    private int totalElements;

    public List<OrderDetailBean> getContent() {
        return content;
    }

    public void setContent(List<OrderDetailBean> content) {
        this.content = content;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }
}
