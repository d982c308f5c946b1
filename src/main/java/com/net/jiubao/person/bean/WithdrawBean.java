package com.net.jiubao.person.bean;

import java.io.Serializable;

/**
 * One amount option: a withdrawal amount, or a red-packet option from getredpacktype (id, money,
 * num = number of packets). select marks the chosen option.
 */
public class WithdrawBean implements Serializable {
    private String id;
    private String money;
    private String num;
    private boolean select;

    public WithdrawBean() {
    }

    public WithdrawBean(String money, boolean select) {
        this.money = money;
        this.select = select;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
