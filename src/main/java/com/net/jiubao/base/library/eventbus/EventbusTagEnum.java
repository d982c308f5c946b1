package com.net.jiubao.base.library.eventbus;

/**
 * EventBus消息标识
 */
public enum EventbusTagEnum {
    ADDRESS_REFRESH,//地址刷新
    ALI_PAY,//支付宝支付结果
    ALI_PAY_ERROR,//支付宝部分支付失败
    BARGAIN_REFRESH,//砍价刷新
    CAMERA_EDITE,
    CAMERA_LOCAL_EDITE,
    CAMERA_MUSIC,
    CAMERA_MUSIC_EDITE,
    CHATTAB_REFRESH,//消息tab刷新
    CHAT_FILE_MESSAGE,//聊天发送文件
    COUPON_SELECT,//选择优惠券
    COUPON_TAB_REFRESH,//优惠券tab刷新
    DOWNLOAD_ERROR,//下载失败
    DOWNLOAD_INSTALL,//下载完成安装
    DOWNLOAD_MERCHANTS_ERROR,
    DOWNLOAD_MERCHANTS_INSTALL,
    FINISH_MUSIC_TEMP_ACTIVITY,
    FLOW_WINDOW,//悬浮窗
    LINE_SERVER,//在线客服
    MUSIC_TYPE,//音乐播放控制
    NEW_MESSAGE,//新消息
    NEW_MESSAGE_LIST,//新消息列表
    ORDER_INFO_REFRESH,//订单信息刷新
    ORDER_QUIT_REFRESH,//退货刷新
    ORDER_TAB_REFRESH,//订单tab刷新
    OWENER_REFRESH,//店主刷新
    RED_PACKET_HIDE,
    RELEASE_ADD_TOPIC,//发布视频添加话题
    SET_MAIN_TAB_INDEX,//切换首页tab
    SHOW_LIVE_GRADE_HANDSEL_DIALOG,
    SHOW_LIVE_SHARE_DIALOG,
    START_IMAGE_TIMER,
    STROE_DETAILS_BACK,
    STROE_DETAILS_REFRESH,
    VIDEO_REFRESH,
    VIDEO_SEARCH_REFRESH,
    WX_LOGIN_SUCCEE,//微信登录成功
    WX_PAY,//微信支付结果
    WX_SHARE_OK//微信分享成功
}
