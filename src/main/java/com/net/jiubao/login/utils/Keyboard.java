/*
 * Builds a keypad from a string array: each setKeyboardKeys call clears the view and lays the keys
 * out in rows of three equal-width white cells with 1 dp gaps on a grey background, so the gaps
 * show as lines. A click sends the cell's array index and text to the listener.
 */
package com.net.jiubao.login.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * 数字键盘: the keys given to setKeyboardKeys are laid out three to a row, in order. A tap reports
 * the key's position in that array and its text.
 */
public class Keyboard extends LinearLayout {

    private static final int COLUMNS = 3;

    private String[] keys = new String[0];
    private OnClickKeyboardListener listener;

    public Keyboard(Context context) {
        this(context, null);
    }

    public Keyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Keyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#E5E5E5"));
    }

    public void setKeyboardKeys(String[] keys) {
        // A null array is treated as empty, so getKeyboardKeys never returns null and the loop
        // below builds no rows.
        this.keys = keys == null ? new String[0] : keys;
        removeAllViews();
        int keyHeight = ConvertUtils.dp2px(52);
        int gap = ConvertUtils.dp2px(1);
        LinearLayout row = null;
        for (int i = 0; i < this.keys.length; i++) {
            // A new row starts at every third key: with 10 keys, rows begin at 0, 3, 6 and 9, and
            // the last row holds one cell, which its weight stretches over the full row width.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, keyHeight);
                rowParams.topMargin = gap;
                addView(row, rowParams);
            }
            // Captured for the click listener; the listener field itself is read at click time, so
            // setting it after the keys still takes effect.
            final int position = i;
            final String value = this.keys[i];
            TextView key = new TextView(getContext());
            key.setText(value);
            key.setGravity(Gravity.CENTER);
            key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            key.setTextColor(Color.parseColor("#333333"));
            key.setBackgroundColor(Color.WHITE);
            key.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onKeyClick(position, value);
                    }
                }
            });
            LayoutParams keyParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            // Only keys after the first in a row get a left margin, so the row's outer edges stay
            // flush.
            if (i % COLUMNS != 0) {
                keyParams.leftMargin = gap;
            }
            row.addView(key, keyParams);
        }
    }

    public String[] getKeyboardKeys() {
        return keys;
    }

    public void setOnClickKeyboardListener(OnClickKeyboardListener listener) {
        this.listener = listener;
    }

    public interface OnClickKeyboardListener {
        void onKeyClick(int position, String value);
    }
}
