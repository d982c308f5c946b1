package com.net.jiubao.base.enumstate;

/**
 * 商品列表条目类型，商品类的值与activityType一致
 */
public enum ShopTypeEnum {
    SHOP_COMMON(0),//普通
    SHOP_LIMITEDTIME(1),//限时秒杀
    SHOP_NEW_USER(2),//新人专享
    SHOP_BARGAIN(3),//砍价
    SHOP_AUCTION(4),//拍卖
    LIVE(5),//直播
    AD(6);//广告

    private final int value;

    ShopTypeEnum(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
