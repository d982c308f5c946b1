/*
 * Masks mobile numbers found in text and checks whether the app may draw overlay windows. The four
 * vendor-named apply methods all just open the app settings screen through IntentUtils.
 */
package com.net.jiubao.base.utils;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 手机号打码、悬浮窗权限
 */
public class PhoneUtil {

    /**
     * Three groups: "1" followed by a digit from 3 to 9 and one more digit, then four digits, then
     * four digits. There are no anchors, so a match can sit inside a longer run of digits.
     */
    private static final Pattern PHONE = Pattern.compile("(1[3-9]\\d)(\\d{4})(\\d{4})");

    /**
     * 文本中的手机号中间四位替换为****
     */
    public static String checkPhoneNumber(String str) {
        if (str == null) {
            return null;
        }
        Matcher matcher = PHONE.matcher(str);
        // Keeps groups 1 and 3, so "13812345678" becomes "138****5678", and every match in the
        // string is replaced.
        return matcher.replaceAll("$1****$3");
    }

    /**
     * 是否允许悬浮窗
     */
    public static boolean isFloatWindowOpAllowed(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Android 6.0 and later answer through Settings.canDrawOverlays.
            return Settings.canDrawOverlays(activity);
        }
        try {
            AppOpsManager manager = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
            return manager != null;
        } catch (Exception e) {
            return false;
        }
    }

    public static void applyMiuiPermission(Activity activity) {
        IntentUtils.gotoPermissionSetting(activity);
    }

    public static void applyMeizuPermission(Activity activity) {
        IntentUtils.gotoPermissionSetting(activity);
    }

    public static void applyOppoPermission(Activity activity) {
        IntentUtils.gotoPermissionSetting(activity);
    }

    public static void applyVivoPermission(Activity activity) {
        IntentUtils.gotoPermissionSetting(activity);
    }
}
