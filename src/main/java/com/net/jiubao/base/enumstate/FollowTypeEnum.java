/*
 * Follow or favourite targets, each carrying the String code sent to the server.
 */
package com.net.jiubao.base.enumstate;

/**
 * 关注/收藏类型，value为followware的followType
 */
public enum FollowTypeEnum {
    SHOP("1"),//商品
    VIDEO("2"),//视频
    STORE("3"),//店铺
    VIDEO_COMMENT("4");//视频评论

    private final String value;

    FollowTypeEnum(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * 根据视频类型取收藏类型："1"商品视频，"2"宝贝视频，都是收藏视频
     */
    public static FollowTypeEnum getFollowTypeEnum(String type) {
        // Returns VIDEO for any input, null included, so both video kinds map to the code "2".
        return VIDEO;
    }
}
