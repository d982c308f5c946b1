/*
 * Holds the company transfer details, payee, bank branch and account number, through plain getters
 * and setters; each field is null until set.
 */
package com.net.jiubao.shop.bean;

/**
 * 对公转账收款信息
 */
public class BankBean {
    /**
     * 收款公司
     */
    private String companyName;
    /**
     * 开户行
     */
    private String companyBankBranch;
    /**
     * 账号
     */
    private String companyBankCard;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyBankBranch() {
        return companyBankBranch;
    }

    public void setCompanyBankBranch(String companyBankBranch) {
        this.companyBankBranch = companyBankBranch;
    }

    public String getCompanyBankCard() {
        return companyBankCard;
    }

    public void setCompanyBankCard(String companyBankCard) {
        this.companyBankCard = companyBankCard;
    }
}
