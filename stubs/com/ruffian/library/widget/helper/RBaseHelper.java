// Stand-in for RWidgetHelper (com.ruffian.library.widget), written from this app's calls.
package com.ruffian.library.widget.helper;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

/**
 * Background of an R* view: normal / pressed / disabled colours (or gradients), corner radii and a
 * border, applied at once as a StateListDrawable of GradientDrawables.
 */
public class RBaseHelper<T extends View> {
    protected final T mView;
    private Integer bgNormal, bgPressed, bgUnable;
    private int[] bgNormalArray, bgPressedArray;
    private Integer borderNormal, borderPressed;
    private int borderWidth = -1;
    private float radiusTopLeft, radiusTopRight, radiusBottomLeft, radiusBottomRight;

    /**
     * Unlike the library, whose helper reads the view's background, border and corner attributes
     * from XML, this stub starts with nothing set and draws nothing until a setter is called.
     */
    public RBaseHelper(T view) {
        this.mView = view;
    }

    public RBaseHelper setBackgroundColorNormal(int color) {
        bgNormal = color;
        bgNormalArray = null;
        return apply();
    }

    public RBaseHelper setBackgroundColorPressed(int color) {
        bgPressed = color;
        bgPressedArray = null;
        return apply();
    }

    public RBaseHelper setBackgroundColorUnable(int color) {
        bgUnable = color;
        return apply();
    }

    public RBaseHelper setBackgroundColorNormalArray(int[] colors) {
        bgNormalArray = colors;
        return apply();
    }

    public RBaseHelper setBackgroundColorPressedArray(int[] colors) {
        bgPressedArray = colors;
        return apply();
    }

    public RBaseHelper setBorderColorNormal(int color) {
        borderNormal = color;
        return apply();
    }

    public RBaseHelper setBorderColorPressed(int color) {
        borderPressed = color;
        return apply();
    }

    public RBaseHelper setBorderWidthNormal(int width) {
        borderWidth = width;
        return apply();
    }

    public RBaseHelper setCornerRadius(float radius) {
        radiusTopLeft = radiusTopRight = radiusBottomLeft = radiusBottomRight = radius;
        return apply();
    }

    public RBaseHelper setCornerRadiusTopLeft(float radius) {
        radiusTopLeft = radius;
        return apply();
    }

    public RBaseHelper setCornerRadiusTopRight(float radius) {
        radiusTopRight = radius;
        return apply();
    }

    public RBaseHelper setCornerRadiusBottomLeft(float radius) {
        radiusBottomLeft = radius;
        return apply();
    }

    public RBaseHelper setCornerRadiusBottomRight(float radius) {
        radiusBottomRight = radius;
        return apply();
    }

    private GradientDrawable shape(Integer color, int[] colors, Integer border) {
        GradientDrawable d = new GradientDrawable();
        if (colors != null && colors.length > 1) {
            // The gradient is always left to right here; the library lets the gradient orientation
            // be chosen.
            d.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            d.setColors(colors);
        } else if (colors != null && colors.length == 1) {
            d.setColor(colors[0]);
        } else if (color != null) {
            d.setColor(color);
        }
        d.setCornerRadii(new float[]{radiusTopLeft, radiusTopLeft, radiusTopRight, radiusTopRight,
                radiusBottomRight, radiusBottomRight, radiusBottomLeft, radiusBottomLeft});
        if (border != null) {
            // A border colour without a width set gets a 1dp line so that it shows.
            int width = borderWidth >= 0 ? borderWidth
                    : Math.max(1, Math.round(mView.getResources().getDisplayMetrics().density));
            d.setStroke(width, border);
        }
        return d;
    }

    /** Rebuilds the view's background from the current settings. */
    protected RBaseHelper apply() {
        Integer pressed = bgPressed != null || bgPressedArray != null ? bgPressed : bgNormal;
        int[] pressedArray = bgPressed != null || bgPressedArray != null ? bgPressedArray : bgNormalArray;
        Integer borderP = borderPressed != null ? borderPressed : borderNormal;
        Drawable normal = shape(bgNormal, bgNormalArray, borderNormal);
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, shape(pressed, pressedArray, borderP));
        if (bgUnable != null) {
            states.addState(new int[]{-android.R.attr.state_enabled}, shape(bgUnable, null, borderNormal));
        }
        states.addState(new int[]{}, normal);
        mView.setBackground(states);
        return this;
    }
}
