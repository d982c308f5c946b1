/*
 * Carries one call from a web page to a native screen: type is an int selector and parameter is
 * the id string it applies to, both read back through plain getters.
 */
package com.net.jiubao.main.bean;

import java.io.Serializable;

/**
 * h5活动页面 callNativeMethod 的参数: type 选择原生页面, parameter 为商品id或直播间id.
 */
public class PromotionBean implements Serializable {

    private int type;
    private String parameter;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }
}
