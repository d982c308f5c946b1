/*
 * Wraps a single list of keyword strings; getHotkeyword returns null until the setter runs.
 */
package com.net.jiubao.shop.bean;

import java.util.List;

public class RearchHotKeyBean {

    private List<String> hotkeyword;

    public List<String> getHotkeyword() {
        return hotkeyword;
    }

    public void setHotkeyword(List<String> hotkeyword) {
        this.hotkeyword = hotkeyword;
    }
}
