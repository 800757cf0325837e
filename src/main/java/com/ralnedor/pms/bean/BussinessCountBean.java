/*
 * Carries two counts as strings, not numbers, so callers must parse them and handle null before
 * doing any arithmetic or comparison.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 业务统计中的一项：num 当日数，monthNum 当月数。
 */
public class BussinessCountBean implements Serializable {
    private String monthNum;
    private String num;

    public String getMonthNum() {
        return monthNum;
    }

    public void setMonthNum(String monthNum) {
        this.monthNum = monthNum;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
