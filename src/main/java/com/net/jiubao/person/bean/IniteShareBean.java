/*
 * Serializable holder for two String values, shareapplet and sharebase, with plain getters and
 * setters.
 */
package com.net.jiubao.person.bean;

import java.io.Serializable;

public class IniteShareBean implements Serializable {



    private String shareapplet;
    private String sharebase;

    public String getShareapplet() {
        return shareapplet;
    }

    public void setShareapplet(String shareapplet) {
        this.shareapplet = shareapplet;
    }

    public String getSharebase() {
        return sharebase;
    }

    public void setSharebase(String sharebase) {
        this.sharebase = sharebase;
    }
}
