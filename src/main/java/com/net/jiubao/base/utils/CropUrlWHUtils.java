/*
 * Appends a width/height suffix from ImgUrlSizeUtils.setWH to image URLs, taking the size in dp or
 * in pixels.
 */
package com.net.jiubao.base.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * 图片地址加裁剪尺寸参数
 */
public class CropUrlWHUtils {

    /**
     * 按dp尺寸裁剪
     */
    public static String crop(String url, int w, int h) {
        return cropByPx(url, dp2px(w), dp2px(h));
    }

    /**
     * 按像素尺寸裁剪
     */
    public static String cropByPx(String url, int w, int h) {
        // The URL is returned unchanged when it is empty, when GlideLoadUtils.isPopUrl accepts it,
        // or when it already has a query string.
        if (TextUtils.isEmpty(url) || GlideLoadUtils.isPopUrl(url) || url.contains("?")) {
            return url;
        }
        return url + ImgUrlSizeUtils.setWH(false, w, h);
    }

    private static int dp2px(int dp) {
        // Converts with utilcode's ConvertUtils; if that throws, the dp value is used as pixels
        // unchanged.
        try {
            return ConvertUtils.dp2px(dp);
        } catch (Throwable e) {
            return dp;
        }
    }
}
