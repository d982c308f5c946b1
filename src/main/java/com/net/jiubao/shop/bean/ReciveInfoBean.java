/*
 * Return-shipping details: whether a receiving address exists, the recipient's name, phone and
 * address, a message, and the courier companies to choose from.
 */
package com.net.jiubao.shop.bean;

import java.util.List;

/**
 * 退货收货信息
 */
public class ReciveInfoBean {
    /**
     * 1 有收货地址
     */
    private int ishave;
    private String name;
    private String mobile;
    private String address;
    private String msg;
    /**
     * 可选快递公司
     */
    private List<String> expresslist;

    /**
     * ishave defaults to 0 on a new object; only the value 1 is documented as meaning an address
     * is present.
     */
    public int getIshave() {
        return ishave;
    }

    public void setIshave(int ishave) {
        this.ishave = ishave;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Null until set; a null or empty list leaves no courier company to offer.
     */
    public List<String> getExpresslist() {
        return expresslist;
    }

    public void setExpresslist(List<String> expresslist) {
        this.expresslist = expresslist;
    }
}
