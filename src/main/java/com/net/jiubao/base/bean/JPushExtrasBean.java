/*
 * Plain holder for the extra fields carried by a push message, filled by setters or a JSON parser
 * and read back through getters; it has no logic of its own.
 */
package com.net.jiubao.base.bean;

/**
 * 推送附加字段
 */
public class JPushExtrasBean {
    /**
     * Stays 0 when the field is absent, while the String fields stay null.
     */
    private int type;
    private String toId;
    private String other;
    private String toData;
    private String parameter;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getToData() {
        return toData;
    }

    public void setToData(String toData) {
        this.toData = toData;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }
}
