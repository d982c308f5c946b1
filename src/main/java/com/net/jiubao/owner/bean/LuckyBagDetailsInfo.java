/*
 * Holds the summary of one lucky bag as flat fields: money values as strings, counts as ints, and
 * the start and end times as long epoch milliseconds. The fields are independent: setting one
 * never updates another, so the taken and returned counts are stored exactly as given next to
 * copies. Getters return stored values unchanged, with 0 for unset numbers and null for unset
 * strings.
 */
package com.net.jiubao.owner.bean;

/**
 * One lucky bag: amount and copies, fans reached, shop follows gained, taken and returned
 * counts and amounts, start / end time (epoch ms). Status: 1 running, 2 all taken, 3 expired.
 */
public class LuckyBagDetailsInfo {

    private String amount;
    private int copies;
    private int fansCount;
    private int shopFocus;
    private int redNum;
    private String redAmount;
    private int backNum;
    private String backAmount;
    /**
     * Epoch milliseconds, so a bag lasting 24 hours has endTime - startTime = 86400000.
     */
    private long startTime;
    private long endTime;
    /**
     * An unset status reads 0, which matches none of the named states 1, 2 or 3.
     */
    private int status;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getCopies() {
        return copies;
    }

    public void setCopies(int copies) {
        this.copies = copies;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getShopFocus() {
        return shopFocus;
    }

    public void setShopFocus(int shopFocus) {
        this.shopFocus = shopFocus;
    }

    public int getRedNum() {
        return redNum;
    }

    public void setRedNum(int redNum) {
        this.redNum = redNum;
    }

    public String getRedAmount() {
        return redAmount;
    }

    public void setRedAmount(String redAmount) {
        this.redAmount = redAmount;
    }

    public int getBackNum() {
        return backNum;
    }

    public void setBackNum(int backNum) {
        this.backNum = backNum;
    }

    public String getBackAmount() {
        return backAmount;
    }

    public void setBackAmount(String backAmount) {
        this.backAmount = backAmount;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
