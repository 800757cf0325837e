/*
 * The same kinds of patterns as plain string constants, plus patterns with Chinese year and month
 * labels and a month/year slash form; unlike DateStyleEnum, it has no month-day dash pattern and
 * no time-with-seconds pattern.
 */
package com.ralnedor.pms.enums;

/**
 * 日期格式（作为DateUtils各方法的格式参数）
 */
public class DateStyleUtils {

    public static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    public static final String YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    public static final String YYYY_MM_DD_DH = "yyyy-MM-dd";
    public static final String YYYY_MM = "yyyy-MM";
    public static final String YYYY_MM_CN = "yyyy年MM月";
    public static final String MM_DD_CN = "MM月dd日";
    public static final String MM_CN = "MM月";
    public static final String MM_YYYY_EN = "MM/yyyy";
    public static final String MM = "MM";
    public static final String HH_MM = "HH:mm";
}
