/*
 * Serializable holder for a String amount and a list of WithdrawBean entries.
 */
package com.net.jiubao.person.bean;

import java.io.Serializable;
import java.util.List;

public class WithdrawListBean implements Serializable{


    private String amount;
    /**
     * Serializing this bean with redlist set needs both the list implementation and each element
     * to be Serializable, and redlist stays null until set.
     */
    private List<WithdrawBean> redlist;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public List<WithdrawBean> getRedlist() {
        return redlist;
    }

    public void setRedlist(List<WithdrawBean> redlist) {
        this.redlist = redlist;
    }

}
