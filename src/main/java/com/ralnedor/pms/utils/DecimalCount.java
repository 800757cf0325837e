/*
 * Divides and rounds doubles with half-up rounding through BigDecimal built from each value's
 * decimal string, so 0.1 is used as written rather than as its binary approximation.
 */
package com.ralnedor.pms.utils;

import java.math.BigDecimal;

/**
 * 精确的小数运算
 */
public class DecimalCount {

    /**
     * v1除以v2，保留scale位小数（四舍五入）
     */
    public static double div(double v1, double v2, int scale) {
        // A zero v2 throws ArithmeticException.
        return new BigDecimal(Double.toString(v1))
                .divide(new BigDecimal(Double.toString(v2)), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 保留scale位小数（四舍五入），例：3.45→3.5
     */
    public static double round(double v, int scale) {
        return new BigDecimal(Double.toString(v)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
