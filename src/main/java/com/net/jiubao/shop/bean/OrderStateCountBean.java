/*
 * Carries a set of order counts: six int tallies named orderstate1 to orderstate6 and a num value
 * kept as a string. Nothing here links num to the six tallies, and every int reads 0 until it is
 * set.
 */
package com.net.jiubao.shop.bean;

import java.io.Serializable;

public class OrderStateCountBean implements Serializable {
    /**
     * Stored as a String while the per-state counts are ints, so a caller comparing or summing
     * them must parse it first.
     */
    private String num;
    /**
     * 1 待发货
     * 2 待收货
     * 3 待评价
     * 4 待凑单
     * 5 已完成
     * 6 售后/退货
     */
    private int orderstate1;
    /**
     * The status list in the comment above is numbered 1 to 6, matching the suffixes of this and
     * the other count fields.
     */
    private int orderstate2;
    private int orderstate3;
    private int orderstate4;
    private int orderstate5;
    private int orderstate6;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getOrderstate6() {
        return orderstate6;
    }

    public void setOrderstate6(int orderstate6) {
        this.orderstate6 = orderstate6;
    }

    public int getOrderstate3() {
        return orderstate3;
    }

    public void setOrderstate3(int orderstate3) {
        this.orderstate3 = orderstate3;
    }

    public int getOrderstate4() {
        return orderstate4;
    }

    public void setOrderstate4(int orderstate4) {
        this.orderstate4 = orderstate4;
    }

    public int getOrderstate5() {
        return orderstate5;
    }

    public void setOrderstate5(int orderstate5) {
        this.orderstate5 = orderstate5;
    }

    public int getOrderstate1() {
        return orderstate1;
    }

    public void setOrderstate1(int orderstate1) {
        this.orderstate1 = orderstate1;
    }

    public int getOrderstate2() {
        return orderstate2;
    }

    public void setOrderstate2(int orderstate2) {
        this.orderstate2 = orderstate2;
    }
}
