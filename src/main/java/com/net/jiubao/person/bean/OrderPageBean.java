/*
 * Serializable wrapper pairing an order page (OrderInfoBean) with per-state order counts
 * (OrderStateCountBean). Both fields are set independently, and either may be null.
 */
package com.net.jiubao.person.bean;

import com.net.jiubao.shop.bean.OrderInfoBean;
import com.net.jiubao.shop.bean.OrderStateCountBean;

import java.io.Serializable;

public class OrderPageBean implements Serializable {

    private OrderInfoBean page;
    private OrderStateCountBean orderDetailCount;

    public void setOrderDetailCount(OrderStateCountBean orderDetailCount) {
        this.orderDetailCount = orderDetailCount;
    }

    public OrderStateCountBean getOrderDetailCount() {
        return orderDetailCount;
    }

    public OrderInfoBean getPage() {
        return page;
    }

    public void setPage(OrderInfoBean page) {
        this.page = page;
    }

    @Override
    public String toString() {
        // Each nested object is printed through its own toString, and an unset field prints as
        // "null".
        return "OrderPageBean{" +
                "page=" + page +
                ", orderDetailCount=" + orderDetailCount +
                '}';
    }
}
