/*
 * Measures to the width the parent offers and derives the height from the drawable's aspect ratio.
 * It falls back to normal measuring when there is no drawable or its intrinsic width is not
 * positive.
 */
package com.net.jiubao.base.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 宽度铺满，高度按图片比例计算
 */
public class ResizableImageView extends AppCompatImageView {

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d != null && d.getIntrinsicWidth() > 0) {
            // The spec mode is ignored, so even wrap_content takes the full offered width.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Rounded up: width 1080 with a 400×300 drawable gives 810, and with 700×333 gives
            // ceil(513.77) = 514.
            int height = (int) Math.ceil((float) width * d.getIntrinsicHeight() / d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
