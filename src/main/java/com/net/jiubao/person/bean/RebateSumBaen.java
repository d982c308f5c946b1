/*
 * Serializable holder for an int count, sumCnt, and a total, sumAmount, kept as a String. The
 * count reads as 0 and the total as null until set.
 */
package com.net.jiubao.person.bean;

import java.io.Serializable;

public class RebateSumBaen implements Serializable {


    private int sumCnt;
    private String sumAmount;

    public int getSumCnt() {
        return sumCnt;
    }

    public void setSumCnt(int sumCnt) {
        this.sumCnt = sumCnt;
    }

    public String getSumAmount() {
        return sumAmount;
    }

    public void setSumAmount(String sumAmount) {
        this.sumAmount = sumAmount;
    }
}
