/*
 * Live room states, with a mapper from the server's state string.
 */
package com.net.jiubao.base.enumstate;

/**
 * 直播状态
 */
public enum LiveStateEnum {
    LIVEING,//直播中
    PLAYBACK;//回放

    /**
     * seedingstate "1"为直播中，其余为回放
     */
    public static LiveStateEnum getLiveStateEnumCode(String seedingstate) {
        // Constant-first equals, so a null state yields PLAYBACK instead of throwing.
        if ("1".equals(seedingstate)) {
            return LIVEING;
        }
        return PLAYBACK;
    }
}
