/*
 * An input filter for an amount field. It takes only digits and dots, allows one dot and two
 * decimal places, blocks a leading dot and digits after a lone 0, and caps the value at
 * Integer.MAX_VALUE. Returning "" drops the typed text, and returning dest's replaced span keeps
 * the field as it was.
 */
package com.net.jiubao.shop.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {

    private static final String POINTER = ".";
    private static final String ZERO = "0";

    private static final int POINTER_LENGTH = 2;
    private static final int MAX_VALUE = Integer.MAX_VALUE;

    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        // An empty source is a deletion, and returning "" lets it through.
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }

        Matcher matcher = mPattern.matcher(source);
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString())) {
                    return "";
                }
            }

            // length counts characters from the dot to the edit end. With "12.34" and the cursor
            // at 5, index 2 gives 3 > 2, so the key is refused; with "12.3" it gives 2 and "4" is
            // accepted.
            int index = destText.indexOf(POINTER);
            int length = dend - index;
            if (length > POINTER_LENGTH) {
                return dest.subSequence(dstart, dend);
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                // A dot into an empty field is refused, and any non-dot after "0" is refused. So
                // "0" then "5" stays "0", while "0" then "." gives "0.".
                if ((POINTER.equals(source.toString())) && TextUtils.isEmpty(destText)) {
                    return "";
                }
                if ((!POINTER.equals(source.toString())) && (ZERO.equals(destText))) {
                    return "";
                }
            }
        }

        // dest and source are joined as text before parsing, so the limit is checked on the value
        // as if the input were appended.
        double sumText = Double.parseDouble(destText + sourceText);
        if (sumText > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        return dest.subSequence(dstart, dend) + sourceText;
    }
}
