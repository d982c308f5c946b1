/*
 * Serializable holder for six int counters, orderstate1 to orderstate6, plus a UserInfoBean. The
 * counters read as 0 until set. The classes only get and set values. Serializing a PercenterBean
 * with info set needs UserInfoBean to be Serializable at runtime, or it throws
 * NotSerializableException.
 */
package com.net.jiubao.person.bean;

import com.net.jiubao.login.bean.UserInfoBean;

import java.io.Serializable;

public class PercenterBean implements Serializable{


    /**
     * Fields are declared out of numeric order, which does not affect access through the getters
     * and setters.
     */
    private int orderstate3;
    private int orderstate4;
    private int orderstate5;
    private int orderstate1;
    private int orderstate2;
    private int orderstate6;
    private UserInfoBean info;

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

    public int getOrderstate6() {
        return orderstate6;
    }

    public void setOrderstate6(int orderstate6) {
        this.orderstate6 = orderstate6;
    }

    public UserInfoBean getInfo() {
        return info;
    }

    public void setInfo(UserInfoBean info) {
        this.info = info;
    }

}
