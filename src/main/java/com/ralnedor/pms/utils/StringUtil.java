/*
 * Holds string checks and a decimal formatter with half-up rounding.
 */
package com.ralnedor.pms.utils;

import java.math.BigDecimal;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * 是否不为空：非null且去掉首尾空格后不为空时返回true
     */
    public static boolean isNotEmpty(String str) {
        return str != null && str.trim().length() > 0;
    }

    /**
     * 是否为网络地址（http:// 或 https:// 开头）
     */
    public static boolean isUrl(String str) {
        return str != null && (str.startsWith("http://") || str.startsWith("https://"));
    }

    /**
     * str中是否含有s
     */
    public static boolean contains(String str, String s) {
        // A null str or s throws NullPointerException, and an empty s is always found.
        return str.indexOf(s) != -1;
    }

    /**
     * 保留scale位小数（四舍五入），去掉末尾多余的0，例：80.50→"80.5"，80.0→"80"
     */
    public static String oneFormateInteager(int scale, double value) {
        // String.valueOf keeps the double as printed, so 2.675 at scale 2 rounds to 2.68 instead
        // of following its binary expansion.
        BigDecimal decimal = new BigDecimal(String.valueOf(value)).setScale(scale, BigDecimal.ROUND_HALF_UP);
        // toPlainString avoids the "1E+2" that stripTrailingZeros gives for 100, and prints "100".
        return decimal.stripTrailingZeros().toPlainString();
    }
}
