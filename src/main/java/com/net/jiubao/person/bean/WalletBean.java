/*
 * Holds the wallet balance, total income, total spending and the linked WeChat account, all as
 * strings with no logic.
 */
package com.net.jiubao.person.bean;

import java.io.Serializable;

/**
 * Red-packet wallet (getusermoneyinfo): balance, income and spending, and the bound WeChat
 * account (openId empty when none is bound).
 */
public class WalletBean implements Serializable {
    /**
     * Balance, income and spending are separate strings; nothing here checks that the balance
     * equals income minus spending.
     */
    private String amount;
    private String incomeAmount;
    private String expenditureAmount;
    /**
     * Under the class rule an empty string means no account, but null, the value before setting,
     * is a separate case that callers must also handle.
     */
    private String openId;
    private String nickName;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getIncomeAmount() {
        return incomeAmount;
    }

    public void setIncomeAmount(String incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public String getExpenditureAmount() {
        return expenditureAmount;
    }

    public void setExpenditureAmount(String expenditureAmount) {
        this.expenditureAmount = expenditureAmount;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
