/*
 * Thin wrapper that passes through to android.util.Base64 with the same flags.
 */
package com.net.jiubao.base.utils;

import android.util.Base64;

/**
 * Base64编解码（flags同android.util.Base64）
 */
public class Base64Local {

    public static String encodeToString(byte[] input, int flags) {
        return Base64.encodeToString(input, flags);
    }

    public static byte[] decode(String str, int flags) {
        // Throws IllegalArgumentException on malformed input, as android.util.Base64 does.
        return Base64.decode(str, flags);
    }
}
