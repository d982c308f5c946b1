/*
 * A single global click throttle that accepts at most one click per second.
 */
package com.net.jiubao.base.utils;

/**
 * 防止按钮重复点击
 */
public class ButtonUtils {
    private static final long INTERVAL = 1000;
    private static long lastClickTime = 0;

    /**
     * 距上次点击超过1秒返回true（可以响应）
     */
    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        // The timestamp is shared by all callers, so an accepted click anywhere blocks every other
        // caller for the next 1000 ms.
        if (time - lastClickTime >= INTERVAL) {
            lastClickTime = time;
            return true;
        }
        return false;
    }
}
