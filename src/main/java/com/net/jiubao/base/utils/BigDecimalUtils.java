/*
 * Helpers that do arithmetic and two-decimal formatting on doubles through BigDecimal built from
 * each double's decimal string.
 */
package com.net.jiubao.base.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额精确计算
 */
public class BigDecimalUtils {

    public static double add(double v1, double v2) {
        // Going through Double.toString uses the short decimal form, e.g. 0.1 + 0.2 gives 0.3
        // rather than 0.30000000000000004.
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * 保留两位小数（截断），去掉末尾多余的0
     */
    public static String compareTo(double value) {
        // Truncates and then drops zeros, e.g. 1.239 gives "1.23", 2.50 gives "2.5" and 100 gives
        // "100", because toPlainString avoids the 1E+2 form.
        BigDecimal decimal = new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.DOWN).stripTrailingZeros();
        return decimal.toPlainString();
    }

    /**
     * 金额保留两位小数（四舍五入），如 12.50
     */
    public static String compareToAmount(double value) {
        // Always two decimals, e.g. 12.345 gives "12.35" and 12.5 gives "12.50".
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
