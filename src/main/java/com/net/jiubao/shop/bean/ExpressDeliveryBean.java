/*
 * Describes a courier pickup booking: its status code, courier company, waybill number, pickup
 * code, courier phone and a remark.
 */
package com.net.jiubao.shop.bean;

/**
 * 预约快递上门信息
 */
public class ExpressDeliveryBean {
    /**
     * -1 未预约, 0 待打印, 1/2 已打印, 5 已取件, 6 已拒绝
     */
    private int status;
    private String companyName;
    /**
     * 运单号
     */
    private String billCode;
    /**
     * 取件码
     */
    private String printCode;
    /**
     * 快递员电话
     */
    private String userMobile;
    private String remark;

    /**
     * status defaults to 0 on a fresh object, and in the status table 0 means waiting to print,
     * not -1 (not booked). Set it explicitly when no booking exists. Codes 1 and 2 both mean
     * printed.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getPrintCode() {
        return printCode;
    }

    public void setPrintCode(String printCode) {
        this.printCode = printCode;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
