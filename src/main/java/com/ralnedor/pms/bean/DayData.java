/*
 * Pairs a day string with that day's Clock records; the list may be null, so check it before
 * iterating.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 考勤日历中的一天（GET_CALENDAR_LIST）：日期及当天的打卡记录。
 */
public class DayData implements Serializable {
    private String day;
    private List<Clock> list;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public List<Clock> getList() {
        return list;
    }

    public void setList(List<Clock> list) {
        this.list = list;
    }
}
