/*
 * Holds only the issend flag, as a String here rather than an int.
 */
package com.net.jiubao.owner.bean;

public class MyinviteSendMsgBean {
    private String issend;

    public String getIssend() {
        return issend;
    }

    public void setIssend(String issend) {
        this.issend = issend;
    }
}
