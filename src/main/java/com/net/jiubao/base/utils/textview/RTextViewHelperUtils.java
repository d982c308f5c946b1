/*
 * Static helpers that color an RTextView's border, its background and, optionally, its text from a
 * checked flag. Each method picks the checked or unchecked value and passes it through
 * ResUtils.getColor. The normal and pressed states are given the same color, so pressing does not
 * change how the view looks.
 */
package com.net.jiubao.base.utils.textview;

import com.net.jiubao.base.utils.ResUtils;
import com.ruffian.library.widget.RTextView;

public class RTextViewHelperUtils {

    public static void comBtnStyle(RTextView rTextView, boolean checked, int checkedColor, int unCheckedColor) {
        // Passes -1 for both text colors, which makes comBtnStyle skip text coloring.
        comBtnStyle(rTextView, checked, checkedColor, unCheckedColor, -1, -1);
    }

    public static void comBtnStyle(RTextView rTextView, boolean checked, int checkedColor, int unCheckedColor, int textCheckedColor, int textUnCheckedColor) {
        borderStyle(rTextView, checked, checkedColor, unCheckedColor);
        backgroundStyle(rTextView, checked, checkedColor, unCheckedColor);
        // Text is recolored only when neither text value is -1; if just one is -1, the text color
        // is left untouched.
        if (textCheckedColor != -1 && textUnCheckedColor != -1)
            textColorStyle(rTextView, checked, textCheckedColor, textUnCheckedColor);
    }

    public static void textColorStyle(RTextView rTextView, boolean checked, int checkedColor, int unCheckedColor) {
        rTextView.setTextColor(ResUtils.getColor(checked ? checkedColor : unCheckedColor));
    }

    public static void backgroundStyle(RTextView rTextView, boolean checked, int checkedColor, int unCheckedColor) {
        rTextView.getHelper().setBackgroundColorNormal(ResUtils.getColor(checked ? checkedColor : unCheckedColor));

        rTextView.getHelper().setBackgroundColorPressed(ResUtils.getColor(checked ? checkedColor : unCheckedColor));
    }

    public static void borderStyle(RTextView rTextView, boolean checked, int checkedColor, int unCheckedColor) {
        rTextView.getHelper().setBorderColorNormal(ResUtils.getColor(checked ? checkedColor : unCheckedColor));

        rTextView.getHelper().setBorderColorPressed(ResUtils.getColor(checked ? checkedColor : unCheckedColor));
    }

    /**
     * Unlike comBtnStyle, this leaves the background alone and always applies the text colors,
     * with no -1 check.
     */
    public static void borderStyle(RTextView rTextView, boolean checked, int checkedColor, int unCheckedColor, int textCheckedColor, int textUnCheckedColor) {
        borderStyle(rTextView, checked, checkedColor, unCheckedColor);
        textColorStyle(rTextView, checked, textCheckedColor, textUnCheckedColor);
    }

}
