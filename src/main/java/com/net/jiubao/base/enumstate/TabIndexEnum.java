/*
 * Home screen tab positions, each carrying its zero-based index through value().
 */
package com.net.jiubao.base.enumstate;

/**
 * 首页tab下标
 */
public enum TabIndexEnum {
    HOME(0),
    CATEGORY(1);

    private final int value;

    TabIndexEnum(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
