// Stand-in for SimplifySpan (cn.iwgang.simplifyspan), written from this app's calls.
package cn.iwgang.simplifyspan.unit;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

/** A piece of text with its own colour, size (dp), boldness or click action. */
public class SpecialTextUnit {
    private final String text;
    private int textColor;
    private boolean hasColor;
    private float textSize;
    private boolean bold;
    private SpecialClickableUnit clickableUnit;

    public SpecialTextUnit(String text) {
        this.text = text;
    }

    public SpecialTextUnit(String text, int textColor) {
        this(text);
        setTextColor(textColor);
    }

    public SpecialTextUnit setTextColor(int color) {
        textColor = color;
        hasColor = true;
        return this;
    }

    public SpecialTextUnit setTextSize(float sizeDp) {
        textSize = sizeDp;
        return this;
    }

    /** Vertical alignment against larger neighbouring text; the spans here keep the baseline. */
    public SpecialTextUnit setGravity(TextView textView, int gravity) {
        // Both arguments are ignored in this stub, so no alignment span is added; SimplifySpan
        // itself aligns the unit against the given TextView.
        return this;
    }

    public SpecialTextUnit useTextBold() {
        bold = true;
        return this;
    }

    public SpecialTextUnit setClickableUnit(SpecialClickableUnit unit) {
        clickableUnit = unit;
        return this;
    }

    /** Appends the text with its spans. */
    public void appendTo(SpannableStringBuilder sb) {
        if (text == null) return;
        int start = sb.length();
        sb.append(text);
        int end = sb.length();
        int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        if (hasColor) sb.setSpan(new ForegroundColorSpan(textColor), start, end, flags);
        if (textSize > 0) sb.setSpan(new AbsoluteSizeSpan((int) textSize, true), start, end, flags);
        if (bold) sb.setSpan(new StyleSpan(Typeface.BOLD), start, end, flags);
        if (clickableUnit != null) {
            final SpecialClickableUnit unit = clickableUnit;
            final boolean colored = hasColor;
            final int color = textColor;
            sb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (unit.listener != null) unit.listener.onClick(unit.textView, this);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    if (colored) ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, end, flags);
            if (unit.textView != null) {
                unit.textView.setMovementMethod(LinkMovementMethod.getInstance());
                unit.textView.setHighlightColor(unit.pressBgColor);
            }
        }
    }
}
