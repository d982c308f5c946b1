// Stand-in for FlycoDialog (com.flyco.dialog), written from this app's calls.
package com.flyco.dialog.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class CornerUtils {
    /** A solid rounded rectangle of the given colour and corner radius (px). */
    public static Drawable cornerDrawable(int bgColor, float radius) {
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(radius);
        d.setColor(bgColor);
        return d;
    }
}
