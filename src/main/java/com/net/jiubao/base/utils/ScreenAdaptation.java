/*
 * Scales a size from a design layout to the device screen by multiplying it by the ratio of the
 * screen's pixel width or height to the design_width or design_height value read from the app's
 * manifest meta-data.
 */
package com.net.jiubao.base.utils;

import android.content.pm.PackageManager;

import com.net.jiubao.main.ui.activity.BaseApplication;

public class ScreenAdaptation {

    //获取宽度
    public static float getAdaptationWidth(float widthSize) {
        try {
            int screen_width_px = BaseApplication.mContext.getResources().getDisplayMetrics().widthPixels;
            int design_width = BaseApplication.mContext.getPackageManager().getApplicationInfo(BaseApplication.mContext.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getInt("design_width");
            // For example, with widthSize 100, a 1080-pixel-wide screen and design_width 750, this
            // returns 100 * 1080 / 750 = 144.
            return (widthSize * screen_width_px / design_width);
        } catch (PackageManager.NameNotFoundException e) {
            // own package not found: no adaptation possible
        }
        return 0.f;

    }

    //获取高度
    public static float getAdaptationHeight(float heightSize) {
        try {
            int screen_height_px = BaseApplication.mContext.getResources().getDisplayMetrics().heightPixels;
            int design_height = BaseApplication.mContext.getPackageManager().getApplicationInfo(BaseApplication.mContext.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getInt("design_height");
            // The product is a float, so the division is floating point; a design_height of 0
            // gives infinity or NaN rather than an exception.
            return (heightSize * screen_height_px / design_height);
        } catch (PackageManager.NameNotFoundException e) {
            // own package not found: no adaptation possible
        }
        return 0.f;
    }

}
