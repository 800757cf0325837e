/*
 * Holds one contract's terms as plain strings: start and end dates, free-rent days, an increase
 * percentage with its timing, the monthly amount, the payment type and the length. Nothing here
 * parses or validates them, so a date or percentage comes back exactly as the setter received it,
 * and any arithmetic happens in the caller.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

public class Contract implements Serializable{
    private String beginDate;
    private String dates;//递增时间
    private String endDate;
    /**
     * Stored beside freeRentDaysNumber as two independent strings; neither setter touches the
     * other.
     */
    private String freeRentDays;
    private String freeRentDaysNumber;
    /**
     * Kept as text, so a caller turning it into a number must handle null or non-numeric input
     * itself.
     */
    private String increasedPercent;
    private String month;
    private String monthMoney;
    private String payType;
    /**
     * Like month, held as text; this class enforces no link to beginDate or endDate.
     */
    private String years;

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getFreeRentDays() {
        return freeRentDays;
    }

    public void setFreeRentDays(String freeRentDays) {
        this.freeRentDays = freeRentDays;
    }

    public String getFreeRentDaysNumber() {
        return freeRentDaysNumber;
    }

    public void setFreeRentDaysNumber(String freeRentDaysNumber) {
        this.freeRentDaysNumber = freeRentDaysNumber;
    }

    public String getIncreasedPercent() {
        return increasedPercent;
    }

    public void setIncreasedPercent(String increasedPercent) {
        this.increasedPercent = increasedPercent;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getMonthMoney() {
        return monthMoney;
    }

    public void setMonthMoney(String monthMoney) {
        this.monthMoney = monthMoney;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }
}
