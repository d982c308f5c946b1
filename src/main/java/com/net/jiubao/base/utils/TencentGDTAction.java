/*
 * Hooks for registration and app-start conversion events that only write a debug log line tagged
 * with the class name.
 */
package com.net.jiubao.base.utils;

import com.blankj.utilcode.util.LogUtils;

/**
 * 广告转化上报（腾讯广点通行为数据）。SDK不可用，这里只记录日志。
 */
public class TencentGDTAction {

    /**
     * 注册转化
     */
    public static void register(String uid, String phone) {
        LogUtils.dTag("TencentGDTAction", "register " + uid);
    }

    /**
     * 启动应用
     */
    public static void startApp() {
        LogUtils.dTag("TencentGDTAction", "startApp");
    }
}
