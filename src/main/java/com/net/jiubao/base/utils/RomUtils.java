/*
 * Identifies the device maker by a case-insensitive substring match on Build.MANUFACTURER, and
 * each is* method checks one lowercase name.
 */
package com.net.jiubao.base.utils;

import android.os.Build;

/**
 * 手机厂商系统判断
 */
public class RomUtils {

    private static boolean manufacturer(String... names) {
        // A null manufacturer becomes "", so no name matches.
        String m = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        for (String name : names) {
            // Uses contains, so a manufacturer string that includes the name anywhere counts as a
            // match.
            if (m.contains(name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMiuiRom() {
        return manufacturer("xiaomi");
    }

    public static boolean isMeizuRom() {
        return manufacturer("meizu");
    }

    public static boolean isOppoRom() {
        return manufacturer("oppo");
    }

    public static boolean isVivoRom() {
        return manufacturer("vivo");
    }
}
