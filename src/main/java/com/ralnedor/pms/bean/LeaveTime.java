/*
 * Holds one day of a leave calculation: the day and week labels, planned and real start and end
 * times, and the hour and minute amounts, all kept as strings with plain accessors.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 请假计算明细中的一天。
 */
public class LeaveTime implements Serializable {
    private String day;
    /**
     * hour and minute are separate strings; nothing here carries minutes into hours or checks
     * their range.
     */
    private String hour;
    private String minute;
    /**
     * The planned and real start and end times are independent; no ordering between start and end
     * is enforced.
     */
    private String planendtime;
    private String planstarttime;
    private String realendtime;
    private String realstarttime;
    private String week;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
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

    public String getPlanendtime() {
        return planendtime;
    }

    public void setPlanendtime(String planendtime) {
        this.planendtime = planendtime;
    }

    public String getPlanstarttime() {
        return planstarttime;
    }

    public void setPlanstarttime(String planstarttime) {
        this.planstarttime = planstarttime;
    }

    public String getRealendtime() {
        return realendtime;
    }

    public void setRealendtime(String realendtime) {
        this.realendtime = realendtime;
    }

    public String getRealstarttime() {
        return realstarttime;
    }

    public void setRealstarttime(String realstarttime) {
        this.realstarttime = realstarttime;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
