/*
 * Time-based click throttles that return true when enough time has passed since the last accepted
 * click.
 */
package com.net.jiubao.base.utils;

/**
 * 防止重复点击：返回true表示可以响应本次点击
 */
public class CommonFastClickUtils {
    private static final int DEFAULT_SECONDS = 1;
    private static long lastClickTime = 0;
    /**
     * Separate timestamps mean the seconds and millisecond variants never block each other.
     */
    private static long lastMClickTime = 0;

    public static boolean isFastClick() {
        return isFastClick(DEFAULT_SECONDS);
    }

    /**
     * 距上次点击超过seconds秒
     */
    public static synchronized boolean isFastClick(int seconds) {
        long time = System.currentTimeMillis();
        // The multiplication is done in long, e.g. 3 seconds becomes a 3000 ms window.
        if (time - lastClickTime >= seconds * 1000L) {
            lastClickTime = time;
            return true;
        }
        return false;
    }

    /**
     * 距上次点击超过millis毫秒
     */
    public static synchronized boolean isFastMClick(int millis) {
        long time = System.currentTimeMillis();
        if (time - lastMClickTime >= millis) {
            lastMClickTime = time;
            return true;
        }
        return false;
    }
}
