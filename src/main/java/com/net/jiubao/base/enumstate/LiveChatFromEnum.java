package com.net.jiubao.base.enumstate;

/**
 * 直播间聊天消息来源
 */
public enum LiveChatFromEnum {
    ANCHOR,//主播
    CLIENT,//观众
    SERVER,//系统
    TOURIST,//游客
    NOTICE,//公告
    IN,//进入直播间
    FOCUS,//关注
    SHARE,//分享
    PRAISE,//点赞
    BUY,//购买
    SEND_ORDER,//下单
    ORDER_COUNT,//订单数
    POPULARITY,//人气
    COUPON,//优惠券
    BLACK,//拉黑
    LIVE_BAN,//禁播
    LIVE_START,//开播
    LIVE_CLOSE,//关播
    RED_PACKET_COMING,//红包即将到来
    RED_PACKET_SEND,//发红包
    RED_PACKET_GRAB,//抢红包
    RED_PACKET_NO,//红包已抢完
    RED_PACKET_UPDATE_REMAIN_AMOUNT//红包剩余数量
}
