// Stand-in for SimplifySpan (cn.iwgang.simplifyspan), written from this app's calls.
package cn.iwgang.simplifyspan.unit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;

/** A text label drawn in a (rounded) coloured box, optionally bordered; text size in px. */
public class SpecialLabelUnit {
    private final String text;
    private final int textColor;
    private final float textSizePx;
    private final int bgColor;
    private float radius;
    private int borderColor;
    private float borderWidth;
    private int paddingLeft, paddingRight;

    public SpecialLabelUnit(String text, int textColor, float textSizePx, int bgColor) {
        this.text = text;
        this.textColor = textColor;
        this.textSizePx = textSizePx;
        this.bgColor = bgColor;
    }

    public SpecialLabelUnit setLabelBgRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public SpecialLabelUnit showBorder(int color, float width) {
        borderColor = color;
        borderWidth = width;
        return this;
    }

    public SpecialLabelUnit setPadding(int padding) {
        paddingLeft = paddingRight = padding;
        return this;
    }

    public SpecialLabelUnit setPaddingLeft(int padding) {
        paddingLeft = padding;
        return this;
    }

    public SpecialLabelUnit setPaddingRight(int padding) {
        paddingRight = padding;
        return this;
    }

    /** Vertical alignment in the line; the label is drawn centred on the text line. */
    public SpecialLabelUnit setGravity(int gravity) {
        // The gravity argument is ignored in this stub, so every label is centred on its line;
        // SimplifySpan itself moves the label to the top, centre or bottom as asked.
        return this;
    }

    public void appendTo(SpannableStringBuilder sb) {
        if (text == null) return;
        int start = sb.length();
        sb.append(text);
        sb.setSpan(new LabelSpan(), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private class LabelSpan extends ReplacementSpan {
        private Paint labelPaint(Paint paint) {
            Paint p = new Paint(paint);
            p.setTextSize(textSizePx);
            return p;
        }

        @Override
        public int getSize(Paint paint, CharSequence t, int start, int end, Paint.FontMetricsInt fm) {
            return Math.round(labelPaint(paint).measureText(text) + paddingLeft + paddingRight);
        }

        @Override
        public void draw(Canvas canvas, CharSequence t, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Paint p = labelPaint(paint);
            Paint.FontMetrics fm = p.getFontMetrics();
            float width = p.measureText(text) + paddingLeft + paddingRight;
            float centerY = (top + bottom) / 2f;
            float h = fm.descent - fm.ascent;
            RectF rect = new RectF(x, centerY - h / 2, x + width, centerY + h / 2);
            if (bgColor != 0) {
                p.setStyle(Paint.Style.FILL);
                p.setColor(bgColor);
                canvas.drawRoundRect(rect, radius, radius, p);
            }
            if (borderWidth > 0) {
                p.setStyle(Paint.Style.STROKE);
                p.setStrokeWidth(borderWidth);
                p.setColor(borderColor);
                canvas.drawRoundRect(rect, radius, radius, p);
            }
            p.setStyle(Paint.Style.FILL);
            p.setColor(textColor);
            canvas.drawText(text, x + paddingLeft, centerY - (fm.ascent + fm.descent) / 2, p);
        }
    }
}
