/*
 * Static helpers that resolve colors, dimensions, strings and drawables from resource ids through
 * the application-wide BaseApplication.mContext, so they work without an Activity but need that
 * context set before any call.
 */
package com.net.jiubao.base.utils;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.net.jiubao.main.ui.activity.BaseApplication;

public class ResUtils {

    public static int getColor(int color) {
        return ContextCompat.getColor(BaseApplication.mContext, color);
    }

    /**
     * getDimension returns the size already scaled to pixels for the current display, as a float
     * that may have a fractional part.
     */
    public static float getDimen(int dimen) {
        return BaseApplication.mContext.getResources().getDimension(dimen);
    }

    public static String getString(int resId) {
        return BaseApplication.mContext.getResources().getString(resId);
    }

    public static void setImageDrawable(ImageView view, int drawable) {
        view.setImageDrawable(ContextCompat.getDrawable(BaseApplication.mContext, drawable));
    }

    public static Drawable setDrawable(int drawable) {
        return ContextCompat.getDrawable(BaseApplication.mContext, drawable);
    }

    public static void setBackground(View view, int drawable) {
        view.setBackground(ContextCompat.getDrawable(BaseApplication.mContext, drawable));
    }

}
