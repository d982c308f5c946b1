/*
 * Resolves title text and colours from mixed inputs: an Integer is tried as a resource id and a
 * String or other value is used directly, with fallbacks of an empty string or black.
 */
package com.net.jiubao.base.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

/**
 * 标题栏文字/颜色：既可传资源id也可传值
 */
public class CommTool {

    public static CharSequence getResultString(Context context, Object titleObj) {
        if (titleObj == null) {
            return "";
        }
        if (titleObj instanceof Integer) {
            // An Integer is always treated as a string resource id here.
            return context.getString((Integer) titleObj);
        }
        if (titleObj instanceof CharSequence) {
            return (CharSequence) titleObj;
        }
        // Other types use their string form, e.g. 12L gives "12".
        return String.valueOf(titleObj);
    }

    public static int getResultColor(Context context, Object colorObj) {
        if (colorObj instanceof Integer) {
            int value = (Integer) colorObj;
            try {
                return ContextCompat.getColor(context, value);
            } catch (Exception e) {
                // 不是资源id，当作颜色值
                return value;
            }
        }
        if (colorObj instanceof String) {
            // Accepts strings such as "#FF0000"; any unparsable string gives black.
            try {
                return Color.parseColor((String) colorObj);
            } catch (Exception e) {
                return Color.BLACK;
            }
        }
        // Null and any type other than Integer or String give black.
        return Color.BLACK;
    }
}
