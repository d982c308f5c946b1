/*
 * One tracking step of a shipment: ftime holds its time as text and context holds the step
 * description; neither is parsed.
 */
package com.net.jiubao.shop.bean;

/**
 * 物流轨迹节点
 */
public class LogisticBean {
    /**
     * 时间
     */
    private String ftime;
    /**
     * 内容
     */
    private String context;

    public String getFtime() {
        return ftime;
    }

    public void setFtime(String ftime) {
        this.ftime = ftime;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
