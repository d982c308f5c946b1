/*
 * Thin wrappers over android.util.Base64. Encoding produces a single line without breaks, and
 * decoding uses the default flags and throws IllegalArgumentException on bad input.
 */
package com.net.jiubao.base.library.rxhttp.custom;

import android.util.Base64;

/**
 * 标准Base64（不换行）
 */
public class CustomBase64 {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String str) {
        return Base64.decode(str, Base64.DEFAULT);
    }
}
