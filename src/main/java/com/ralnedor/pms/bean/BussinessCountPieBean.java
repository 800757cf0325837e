/*
 * Pairs a month label kept as text with an int count; an unset number stays 0, so a missing count
 * cannot be told from a real zero.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 业务统计柱状图中的一个月：months 月份，number 数量。
 */
public class BussinessCountPieBean implements Serializable {
    private String months;
    private int number;

    public String getMonths() {
        return months;
    }

    public void setMonths(String months) {
        this.months = months;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
