package com.net.jiubao.base.enumstate;

/**
 * 短视频列表的来源
 */
public enum BabyTypeEnum {
    HOME_BABY,//首页宝贝
    MY_BABY,//我的视频
    COLLET,//收藏
    SEARCH_VIDEO,//搜索视频
    SEARCH_MUSIC,//搜索音乐
    SEARCH_TOPIC,//搜索话题
    STROE_VIDEO//店铺视频
}
