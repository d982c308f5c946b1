/*
 * Kinds of content that can be shared, as plain constants.
 */
package com.net.jiubao.base.enumstate;

/**
 * 分享类型（ShareSDKUtils按ordinal区分，顺序不可随意调整）
 */
public enum ShareTypeEnum {
    LIVE,
    SHOP,
    BABY_VIDEO,
    SHOP_VIDEO,
    INVITE_FRIEND,
    SYSTEM_MSG,
    TAOTIAO,
    RED_PACKET
}
