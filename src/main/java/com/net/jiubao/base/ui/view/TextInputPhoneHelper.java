/*
 * Makes a phone-number field count as filled only at exactly 11 characters, ignoring spaces.
 */
package com.net.jiubao.base.ui.view;

import android.app.Activity;
import android.widget.TextView;

/**
 * 手机号输入满11位时按钮才可点击
 */
public class TextInputPhoneHelper extends TextInputHelper {

    private static final int PHONE_LENGTH = 11;

    public TextInputPhoneHelper(Activity activity, TextView view) {
        super(activity, view);
    }

    @Override
    protected boolean isFilled(TextView view) {
        // For example, "123 4567 8901" strips to 11 characters and passes, while 12 characters
        // fails.
        return view.getText().toString().replace(" ", "").length() == PHONE_LENGTH;
    }
}
