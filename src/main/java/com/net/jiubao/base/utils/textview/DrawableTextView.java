/*
 * A TextView that sizes its compound drawables from its own text size when it is built, and can
 * later place a drawable on one side with explicit pixel bounds.
 */
package com.net.jiubao.base.utils.textview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 四周图片按文字大小缩放的TextView
 */
public class DrawableTextView extends AppCompatTextView {

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable[] drawables = getCompoundDrawables();
        // Each side becomes a square 1.5 times the text size in pixels, truncated to an int: a
        // 14px text gives 21px.
        int size = (int) (getTextSize() * 1.5f);
        for (Drawable d : drawables) {
            if (d != null) {
                d.setBounds(0, 0, size, size);
            }
        }
        // setCompoundDrawables uses the bounds already set on each drawable, so the drawables are
        // set again after resizing for the new sizes to take effect.
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    /**
     * 设置某一侧的图片：0左 1上 2右 3下，宽高为像素
     */
    public void setDrawable(int position, Drawable drawable, int width, int height) {
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
        }
        Drawable[] drawables = getCompoundDrawables();
        // An out-of-range position changes no side but still re-applies the current drawables; a
        // null drawable clears that side.
        if (position >= 0 && position < 4) {
            drawables[position] = drawable;
        }
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
