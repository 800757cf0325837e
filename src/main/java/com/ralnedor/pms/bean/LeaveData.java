/*
 * Holds a list of per-day leave rows plus total hours and minutes as strings.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 请假时长的计算明细（GET_LEAVE_DETAIL_LIST）。
 */
public class LeaveData implements Serializable {
    private List<LeaveTime> list;
    /**
     * The totals are stored as received; nothing here sums the list, so they can differ from the
     * per-day values.
     */
    private String totalhour;
    private String totalminute;

    public List<LeaveTime> getList() {
        return list;
    }

    public void setList(List<LeaveTime> list) {
        this.list = list;
    }

    public String getTotalhour() {
        return totalhour;
    }

    public void setTotalhour(String totalhour) {
        this.totalhour = totalhour;
    }

    public String getTotalminute() {
        return totalminute;
    }

    public void setTotalminute(String totalminute) {
        this.totalminute = totalminute;
    }
}
