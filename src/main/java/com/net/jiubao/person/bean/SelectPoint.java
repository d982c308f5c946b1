/*
 * Holds three String values: deduction cost, enable point and total price. Callers must do any
 * parsing. Unlike the neighbouring beans it does not implement Serializable, so it cannot go into
 * an Intent or Bundle as a Serializable.
 */
package com.net.jiubao.person.bean;

public class SelectPoint {
    private String deductionCost;
    private String enablePoint;
    private String totalPriceBigDec;

    public String getDeductionCost() {
        return deductionCost;
    }

    public void setDeductionCost(String deductionCost) {
        this.deductionCost = deductionCost;
    }

    public String getEnablePoint() {
        return enablePoint;
    }

    public void setEnablePoint(String enablePoint) {
        this.enablePoint = enablePoint;
    }

    public String getTotalPriceBigDec() {
        return totalPriceBigDec;
    }

    public void setTotalPriceBigDec(String totalPriceBigDec) {
        this.totalPriceBigDec = totalPriceBigDec;
    }
}
