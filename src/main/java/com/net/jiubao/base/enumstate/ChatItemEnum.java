/*
 * Chat row types, each carrying a distinct int from 1 to 14 through value(), which can be compared
 * or stored instead of the ordinal.
 */
package com.net.jiubao.base.enumstate;

/**
 * 聊天条目类型
 */
public enum ChatItemEnum {
    NOTICE(1),
    REMIND(2),
    RECEIVE_TEXT(3),
    SEND_TEXT(4),
    RECEIVE_IMG(5),
    SEND_IMG(6),
    RECEIVE_VIDEO(7),
    SEND_VIDEO(8),
    SEND_SHOP_LINK(9),
    SEND_SHOP(10),
    RECEIVE_SHOP(11),
    SEND_LIVE_SHOP(12),
    RECEIVE_LIVE_SHOP(13),
    SEND_TEXT_KEY_WORDS(14);

    private final int value;

    ChatItemEnum(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
