/*
 * Serializable holder for eight contract terms, all kept as Strings: payTypeId, feiYongTypeId,
 * monthMoney, yaJin, prepaymentDays with prepaymentDaysType, and beginDate and endDate. Only the
 * default constructor exists, so every field starts null. Each field holds whatever text a setter
 * receives. Nothing here parses the amounts or dates, or checks that beginDate comes before
 * endDate.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

public class MySouZiHeTongBean implements Serializable {

    private String payTypeId;
    /**
     * The amount stays text, so any arithmetic needs parsing by the caller, and a blank or
     * non-numeric value passes through unchanged.
     */
    private String monthMoney;
    private String prepaymentDays;
    private String beginDate;
    private String endDate;
    private String feiYongTypeId;
    private String prepaymentDaysType;
    private String yaJin;

    public String getPayTypeId() {
        return payTypeId;
    }

    public void setPayTypeId(String payTypeId) {
        this.payTypeId = payTypeId;
    }

    public String getMonthMoney() {
        return monthMoney;
    }

    public void setMonthMoney(String monthMoney) {
        this.monthMoney = monthMoney;
    }

    public String getPrepaymentDays() {
        return prepaymentDays;
    }

    public void setPrepaymentDays(String prepaymentDays) {
        this.prepaymentDays = prepaymentDays;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getFeiYongTypeId() {
        return feiYongTypeId;
    }

    public void setFeiYongTypeId(String feiYongTypeId) {
        this.feiYongTypeId = feiYongTypeId;
    }

    public String getPrepaymentDaysType() {
        return prepaymentDaysType;
    }

    public void setPrepaymentDaysType(String prepaymentDaysType) {
        this.prepaymentDaysType = prepaymentDaysType;
    }

    public String getYaJin() {
        return yaJin;
    }

    public void setYaJin(String yaJin) {
        this.yaJin = yaJin;
    }
}
