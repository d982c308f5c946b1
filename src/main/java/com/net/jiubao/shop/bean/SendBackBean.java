/*
 * Holds an order id, a company name and a courier number as three strings.
 */
package com.net.jiubao.shop.bean;

import java.io.Serializable;

public class SendBackBean implements Serializable {

    private String orderUid;
    private String comPanyName;
    private String courierNumber;

    /**
     * This is the only constructor and it takes all three values, so new cannot make an empty
     * instance. The setters can still replace each value later, and none of them checks for null
     * or format.
     */
    public SendBackBean(String orderUid, String comPanyName, String courierNumber) {
        this.orderUid = orderUid;
        this.comPanyName = comPanyName;
        this.courierNumber = courierNumber;
    }

    public String getOrderUid() {
        return orderUid;
    }

    public void setOrderUid(String orderUid) {
        this.orderUid = orderUid;
    }

    public String getComPanyName() {
        return comPanyName;
    }

    public void setComPanyName(String comPanyName) {
        this.comPanyName = comPanyName;
    }

    public String getCourierNumber() {
        return courierNumber;
    }

    public void setCourierNumber(String courierNumber) {
        this.courierNumber = courierNumber;
    }
}
