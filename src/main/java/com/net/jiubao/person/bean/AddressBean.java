/*
 * Plain serializable holder of one address, with getters and setters and no logic. Being
 * Serializable, it can travel in an Intent or Bundle as a single extra. The region parts and the
 * street line are separate strings, so the caller must build any display text itself. Nothing
 * checks that the phone or the region values are filled.
 */
package com.net.jiubao.person.bean;

import java.io.Serializable;

/**
 * One shipping address as returned by getAddressInfo. ifCheck is 1 for the default address;
 * lastCheck is a local flag (not sent by the server) marking the row ticked in the pick list.
 */
public class AddressBean implements Serializable {
    private String uId;
    private String customerUid;
    private String consignee;
    private String consigneePhone;
    private String province;
    private String city;
    private String county;
    private String address;
    /**
     * An int, so a missing value reads as 0, the same as a non-default address.
     */
    private int ifCheck;
    private String userAgent;
    /**
     * Starts false on each new object, and only the setter changes it.
     */
    private boolean lastCheck;

    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public String getCustomerUid() {
        return customerUid;
    }

    public void setCustomerUid(String customerUid) {
        this.customerUid = customerUid;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIfCheck() {
        return ifCheck;
    }

    public void setIfCheck(int ifCheck) {
        this.ifCheck = ifCheck;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public boolean isLastCheck() {
        return lastCheck;
    }

    public void setLastCheck(boolean lastCheck) {
        this.lastCheck = lastCheck;
    }
}
