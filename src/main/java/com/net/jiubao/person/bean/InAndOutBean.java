/*
 * Serializable record of a money entry, holding a long timestamp, type and state codes, a double
 * amount, remarks, a boolean flag, a text time, an id, a reserve field and a second double amount.
 * It only stores values through getters and setters and does no validation. toString prints every
 * field in one line for logging, with the time field shown under the label shopTime.
 */
package com.net.jiubao.person.bean;

import java.io.Serializable;

public class InAndOutBean implements Serializable {



    /**
     * presentTime is a long, while time below is a separate String, and nothing here converts one
     * into the other or keeps them in step.
     */
    private long presentTime;
    private int presentType;
    /**
     * Amounts are doubles, so decimal values such as 0.1 are binary approximations, and toString
     * prints them with Double.toString rather than to a fixed scale.
     */
    private double presentMoney;
    private int presentState;
    /**
     * presentState and state are independent int fields, and both read as 0 until set.
     */
    private int state;
    private String remarks;
    /**
     * flag reads as false until set.
     */
    private boolean flag;
    private String time;
    private String presentId;
    private String reserve1;
    private double virtualMoneyUpdateNum;

    public double getVirtualMoneyUpdateNum() {
        return virtualMoneyUpdateNum;
    }

    public void setVirtualMoneyUpdateNum(double virtualMoneyUpdateNum) {
        this.virtualMoneyUpdateNum = virtualMoneyUpdateNum;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public long getPresentTime() {
        return presentTime;
    }

    public void setPresentTime(long presentTime) {
        this.presentTime = presentTime;
    }

    public int getPresentType() {
        return presentType;
    }

    public void setPresentType(int presentType) {
        this.presentType = presentType;
    }

    public double getPresentMoney() {
        return presentMoney;
    }

    public void setPresentMoney(double presentMoney) {
        this.presentMoney = presentMoney;
    }

    public int getPresentState() {
        return presentState;
    }

    public void setPresentState(int presentState) {
        this.presentState = presentState;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getPresentId() {
        return presentId;
    }

    public void setPresentId(String presentId) {
        this.presentId = presentId;
    }

    public String getReserve1() {
        return reserve1;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and print as 'null' when unset; the time
        // field appears as shopTime.
        return "InAndOutBean{" +
                "presentTime=" + presentTime +
                ", presentType=" + presentType +
                ", presentMoney=" + presentMoney +
                ", presentState=" + presentState +
                ", state=" + state +
                ", remarks='" + remarks + '\'' +
                ", flag=" + flag +
                ", shopTime='" + time + '\'' +
                ", presentId='" + presentId + '\'' +
                ", reserve1='" + reserve1 + '\'' +
                ", virtualMoneyUpdateNum=" + virtualMoneyUpdateNum +
                '}';
    }
}
