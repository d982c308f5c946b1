/*
 * Reports connectivity through NetworkUtils, and treats any Throwable from that check as no
 * connection.
 */
package com.net.jiubao.base.library.rxhttp.utils;

import com.blankj.utilcode.util.NetworkUtils;

public class NetUtils {

    /**
     * 是否有网络连接
     */
    public static boolean isNetworkConnected() {
        try {
            return NetworkUtils.isConnected();
        } catch (Throwable e) {
            return false;
        }
    }
}
