// Stand-in for SimplifySpan (cn.iwgang.simplifyspan), written from this app's calls.
package cn.iwgang.simplifyspan.unit;

import android.widget.TextView;

import cn.iwgang.simplifyspan.other.OnClickableSpanListener;

/** Makes a text unit clickable inside the given TextView. */
public class SpecialClickableUnit {
    final TextView textView;
    final OnClickableSpanListener listener;
    int pressBgColor;

    public SpecialClickableUnit(TextView textView, OnClickableSpanListener listener) {
        this.textView = textView;
        this.listener = listener;
    }

    public SpecialClickableUnit setPressBgColor(int color) {
        pressBgColor = color;
        return this;
    }
}
