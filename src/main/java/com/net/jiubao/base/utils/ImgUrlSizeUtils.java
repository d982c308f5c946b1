/*
 * Builds the "?w=..&h=.." suffix that requests a thumbnail of a given size, or "" when the image
 * is under the pop folder or a side is not positive. The screen-based variants read the screen
 * size and use 720 by 1280 if that fails.
 */
package com.net.jiubao.base.utils;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * 图片地址后缀：按尺寸取缩略图（pop图片不支持，返回""）
 */
public class ImgUrlSizeUtils {

    public static String setWH(boolean isPop, int w, int h) {
        if (isPop || w <= 0 || h <= 0) {
            return "";
        }
        // A 400 by 400 cover gives "?w=400&h=400".
        return "?w=" + w + "&h=" + h;
    }

    /**
     * 屏幕尺寸
     */
    public static String screenWH(boolean isPop) {
        int w;
        int h;
        try {
            w = ScreenUtils.getScreenWidth();
            h = ScreenUtils.getScreenHeight();
        } catch (Throwable e) {
            w = 720;
            h = 1280;
        }
        return setWH(isPop, w, h);
    }

    /**
     * 商品封面
     */
    public static String shopCover(boolean isPop) {
        return setWH(isPop, 400, 400);
    }

    /**
     * 直播封面：一列时宽为屏宽，两列时宽为半屏
     */
    public static String liveCover(boolean isPop, int column, int layoutHeight) {
        int w;
        try {
            w = ScreenUtils.getScreenWidth();
        } catch (Throwable e) {
            w = 720;
        }
        if (column > 1) {
            // The width is divided by the column count using integer division: a 1080 px screen
            // gives 540 for two columns and 360 for three.
            w = w / column;
        }
        return setWH(isPop, w, layoutHeight);
    }
}
