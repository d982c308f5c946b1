/*
 * Data holder for the invite summary: how many fans and sub-shopkeepers were invited and what each
 * group earned. The issend flag says whether sharing is allowed right now.
 */
package com.net.jiubao.owner.bean;

public class MyinviteCountBean {

    /**
     * totalFansNumber : 1
     * totalFanEarnings : 15.36
     * totalSubNumber : 2
     * totalSubEarnings : 5.12
     */

    private int totalFansNumber;
    /**
     * Earnings are kept as text, as in the sample values above, so the value keeps the exact
     * decimal form it was given.
     */
    private String totalFanEarnings;
    private int totalSubNumber;
    private String totalSubEarnings;
    /**
     * Defaults to 0, which by the flag's own meaning permits sharing until a value is set.
     */
    private int issend; //判断是否能立即分享(0/1,1不能分享0可以分享)

    public int getIssend() {
        return issend;
    }

    public void setIssend(int issend) {
        this.issend = issend;
    }

    public int getTotalFansNumber() {
        return totalFansNumber;
    }

    public void setTotalFansNumber(int totalFansNumber) {
        this.totalFansNumber = totalFansNumber;
    }

    public String getTotalFanEarnings() {
        return totalFanEarnings;
    }

    public void setTotalFanEarnings(String totalFanEarnings) {
        this.totalFanEarnings = totalFanEarnings;
    }

    public String getTotalSubEarnings() {
        return totalSubEarnings;
    }

    public void setTotalSubEarnings(String totalSubEarnings) {
        this.totalSubEarnings = totalSubEarnings;
    }

    public int getTotalSubNumber() {
        return totalSubNumber;
    }

    public void setTotalSubNumber(int totalSubNumber) {
        this.totalSubNumber = totalSubNumber;
    }
}
