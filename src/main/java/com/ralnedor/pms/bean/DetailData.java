/*
 * Holds one statistics detail line as ten strings with no conversion; start and end are split into
 * separate day and time parts, and duration into hour and minute.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 考勤统计明细中的一条（Detail.detaillist）。
 */
public class DetailData implements Serializable {
    private String address;
    private String day;
    /**
     * endday pairs with endtime, as startday pairs with starttime; combine both halves to get a
     * full moment.
     */
    private String endday;
    private String endtime;
    /**
     * hour and minute are text; parse both before adding, for example "2" and "30" give 150
     * minutes.
     */
    private String hour;
    private String minute;
    private String startday;
    private String starttime;
    private String time;
    /**
     * Week label as supplied, not derived from day.
     */
    private String week;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getEndday() {
        return endday;
    }

    public void setEndday(String endday) {
        this.endday = endday;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public String getStartday() {
        return startday;
    }

    public void setStartday(String startday) {
        this.startday = startday;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
