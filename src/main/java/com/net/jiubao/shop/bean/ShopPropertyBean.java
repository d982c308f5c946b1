/*
 * One product attribute definition with a name, a type code, a unit and a list of option strings.
 */
package com.net.jiubao.shop.bean;

import java.util.List;

/**
 * 商品属性（se1/se2 单选多选, ed 填写带单位）
 */
public class ShopPropertyBean {
    private String name;
    private String type;
    /**
     * 单位
     */
    private String un;
    /**
     * Null until set. The list is returned as is, so changes a caller makes to it show up in this
     * object.
     */
    private List<String> value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUn() {
        return un;
    }

    public void setUn(String un) {
        this.un = un;
    }

    public List<String> getValue() {
        return value;
    }

    public void setValue(List<String> value) {
        this.value = value;
    }
}
