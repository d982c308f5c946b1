/*
 * Shows a fixed-length code as a row of LENGTH square boxes, one character per box. The digits
 * themselves live in a single StringBuilder. add and remove change that buffer from an outside key
 * pad, and each change calls show, which rewrites every box from the buffer, so the boxes hold no
 * state of their own.
 */
package com.net.jiubao.login.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * 验证码输入框: one box per digit, filled by the number pad (add / remove). When every box is
 * filled the finished listener gets the code.
 */
public class PayEditText extends LinearLayout {

    /**
     * 验证码位数
     */
    private static final int LENGTH = 6;

    /**
     * The entered code and the only source of what the boxes display.
     */
    private final StringBuilder text = new StringBuilder();
    /**
     * Filled left to right in the constructor, so boxes[i] shows text.charAt(i).
     */
    private final TextView[] boxes = new TextView[LENGTH];
    private OnInputFinishedListener onInputFinishedListener;

    public PayEditText(Context context) {
        this(context, null);
    }

    public PayEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = ConvertUtils.dp2px(44);
        int margin = ConvertUtils.dp2px(5);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(Color.parseColor("#333333"));
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setCornerRadius(ConvertUtils.dp2px(4));
            border.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CCCCCC"));
            box.setBackground(border);
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = margin;
            params.rightMargin = margin;
            addView(box, params);
            boxes[i] = box;
        }
    }

    /**
     * Appends one digit; ignored once every box is filled.
     */
    public void add(String value) {
        // Once the buffer holds LENGTH characters, further input is dropped, so extra key presses
        // do not repeat the finished callback.
        if (value == null || text.length() >= LENGTH) {
            return;
        }
        text.append(value);
        show();
        // Reached on the add that fills the last box; a remove followed by another add reaches
        // LENGTH again and calls the listener again.
        if (text.length() == LENGTH && onInputFinishedListener != null) {
            onInputFinishedListener.onInputFinished(text.toString());
        }
    }

    /**
     * Deletes the last digit.
     */
    public void remove() {
        if (text.length() > 0) {
            text.deleteCharAt(text.length() - 1);
            show();
        }
    }

    public void removeAll() {
        // Clearing also blanks every box, but it does not call the listener.
        text.setLength(0);
        show();
    }

    public String getText() {
        return text.toString();
    }

    private void show() {
        for (int i = 0; i < LENGTH; i++) {
            // Boxes past the end of the buffer get "" so a removed digit disappears; for example,
            // with "123", boxes 0 to 2 show 1, 2, 3 and boxes 3 to 5 are blank.
            boxes[i].setText(i < text.length() ? String.valueOf(text.charAt(i)) : "");
        }
    }

    public void setOnInputFinishedListener(OnInputFinishedListener onInputFinishedListener) {
        this.onInputFinishedListener = onInputFinishedListener;
    }

    public interface OnInputFinishedListener {
        void onInputFinished(String inputText);
    }
}
