/*
 * Formats counts with a "w" suffix above ten thousand, and money to two decimals.
 */
package com.net.jiubao.base.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数量/金额格式化
 */
public class CountUtil {

    /**
     * 一万以下原样显示，一万以上显示为"1.2w"
     */
    public static String formatCollect(String count) {
        // Null, blank or the literal text "null" gives "0".
        if (count == null || count.trim().length() == 0 || "null".equals(count)) {
            return "0";
        }
        try {
            long value = Long.parseLong(count.trim());
            if (value < 10000) {
                return String.valueOf(value);
            }
            // One decimal, truncated, then zeros dropped, e.g. 12345 gives "1.2w", 15999 gives
            // "1.5w" and 10000 gives "1w".
            BigDecimal w = new BigDecimal(value).divide(new BigDecimal(10000), 1, RoundingMode.DOWN).stripTrailingZeros();
            return w.toPlainString() + "w";
        } catch (NumberFormatException e) {
            // Text that does not parse as a whole number, e.g. "12.5", is returned unchanged.
            return count;
        }
    }

    /**
     * 保留两位小数
     */
    public static String formatMoney2(double money) {
        // Rounds half up and always keeps two decimals, e.g. 3 gives "3.00".
        return new BigDecimal(Double.toString(money)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
