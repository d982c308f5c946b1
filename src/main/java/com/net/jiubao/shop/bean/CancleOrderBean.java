/*
 * A cancel-reason option: its text and whether it is currently selected, both changeable after
 * construction.
 */
package com.net.jiubao.shop.bean;

/**
 * 取消原因选项
 */
public class CancleOrderBean {
    private String name;
    /**
     * Selection flag, set at construction and changed through setCheck.
     */
    private boolean check;

    public CancleOrderBean(String name, boolean check) {
        this.name = name;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
