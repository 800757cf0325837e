/*
 * Tells whether a string is null or contains only whitespace.
 */
package com.ralnedor.pms.utils;

/**
 * 极光推送示例中的工具
 */
public class ExampleUtil {

    /**
     * 字符串是否为空（null、空串或只有空格）
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
