/*
 * Returns the app's version name, or an empty string when the context is null, the lookup fails or
 * no name is set.
 */
package com.net.jiubao.base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * 应用信息
 */
public class AppUtil {

    /**
     * 客户端版本（请求头cv）：版本名
     */
    public static String getCV(Context context) {
        try {
            if (context == null) {
                return "";
            }
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Throwable e) {
            return "";
        }
    }
}
