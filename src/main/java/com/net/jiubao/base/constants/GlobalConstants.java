/*
 * Holds app-wide values: the API base address, unread counters and an IM login flag kept as
 * mutable static state, and local storage directories. Every directory hangs off ROOT_PATH, which
 * rootPath() computes once during class initialization, so the paths do not change while the
 * process runs.
 */
package com.net.jiubao.base.constants;

import android.os.Environment;

import java.io.File;

/**
 * 全局常量
 */
public class GlobalConstants {

    /**
     * 接口根地址（可用系统属性 jiubao.api.url 设置）
     */
    public static final String API_URL = System.getProperty("jiubao.api.url", "http://127.0.0.1:8442/");

    /**
     * 聊天未读数
     */
    public static int CHAT_MESSAGE_COUNT = 0;

    /**
     * 系统消息未读数
     */
    public static int SYSTEM_MESSAGE_COUNT = 0;

    /**
     * 云信是否已登录
     */
    public static boolean IS_LOGIN_IM = false;

    /**
     * 列表为空时的提示
     */
    public static final String EMPTY = "暂无数据";

    /**
     * Must stay declared before the paths built from it, because static fields are initialized in
     * text order.
     */
    private static final String ROOT_PATH = rootPath() + "/jiubao/";

    /**
     * 分享封面目录
     */
    public static final String SHARE_COVER_PATH = ROOT_PATH + "share/";

    /**
     * 下载保存目录（图片、视频）
     */
    public static final String VIDEO_DOWNLOAD_PATH = ROOT_PATH + "download/";

    /**
     * 视频缓存目录（不带结尾的"/"）
     */
    public static final String VIDEO_CACHE_PATH = ROOT_PATH + "cache";

    /**
     * 加水印后的视频目录
     */
    public static final String VIDEO_ADD_WATER_MARK_PATH = ROOT_PATH + "watermark/";

    /**
     * 视频编辑目录
     */
    public static final String VIDEO_STORAGE_DIR = ROOT_PATH + "video/";

    /**
     * Falls back to the JVM temp directory when external storage returns null or throws.
     */
    private static String rootPath() {
        try {
            File dir = Environment.getExternalStorageDirectory();
            if (dir != null) {
                return dir.getAbsolutePath();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return System.getProperty("java.io.tmpdir");
    }
}
