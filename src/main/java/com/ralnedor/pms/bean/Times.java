/*
 * One entry in a month picker, holding a display label, a year and a month, all fixed by the
 * constructor.
 */
package com.ralnedor.pms.bean;

/**
 * 月份选择中的一项：显示文字和年、月。
 */
public class Times {
    /**
     * month and year are plain ints that only the constructor sets, and this class does not check
     * their range.
     */
    private int month;
    private String showTime;
    private int year;

    public Times(String showTime, int year, int month) {
        this.showTime = showTime;
        this.year = year;
        this.month = month;
    }

    public int getMonth() {
        return month;
    }

    public String getShowTime() {
        return showTime;
    }

    public int getYear() {
        return year;
    }
}
