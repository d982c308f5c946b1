/*
 * Image span that centers its drawable on the middle of the text line rather than sitting it on
 * the baseline.
 */
package com.net.jiubao.base.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Context context, Bitmap b) {
        super(context, b);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint)
    {
        // image to draw
        Drawable b = getDrawable();
        // font metrics of text to be replaced
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Example: y=100, ascent=-40, descent=10 give a line middle of (110+60)/2 = 85; a drawable
        // with bottom 30 yields 85-15 = 70, so the image spans 70 to 100, centered at 85.
        int transY = (y + fm.descent + y + fm.ascent) / 2 -
                b.getBounds().bottom/2; // （y+descent）为baseline的绝对位置,（y+ascent）为顶端的绝对位置

        // save and restore keep the translation from shifting later drawing on the same canvas.
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
