/*
 * Carries the result of starting a cut: a cut price, a type code, a message and a cut id, all held
 * as strings behind plain accessors.
 */
package com.net.jiubao.home.bean;

import java.io.Serializable;

public class BeginCutBean implements Serializable {

    private String cutPrice;
    private String type;
    private String msg;

    public String getCutPrice() {
        return cutPrice;
    }

    public void setCutPrice(String cutPrice) {
        this.cutPrice = cutPrice;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    public String getCutId() {
        return cutId;
    }

    public void setCutId(String cutId) {
        this.cutId = cutId;
    }

    /**
     * Declared after its accessors, which has no effect on them; like the other fields it is null
     * until set.
     */
    private String cutId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
