/*
 * Carries one row of split rent data as thirteen String fields reached only through plain getters
 * and setters. Dates, amounts, day counts and the yearly increase rate are all text that a caller
 * must parse before any calculation. Nothing is computed or checked here: each value is whatever
 * the caller stored, or null if never set.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/*
 *  租金拆分时，智能生成的租金
 *
 *  用这个数据库做分表的中介，比较好计算
 * */
public class YeZuFenJieData implements Serializable{
    /**
     * Amount kept as text, so summing rows means parsing each one.
     */
    private String lastMoney;//当前合同数据最后一条，租房费用收取数据
    private String fuKuanName;
    private String beginDate;
    private String endDate;
    private String years;
    private String month;
    private String dates;
    private String monthMoney;
    private String payType;
    private String feiYongTypeId;//费用类型

    /**
     * Day count as text; parse it to an int before date arithmetic, and expect null when it was
     * never set.
     */
    private String freeRentDays;//免租天数，单位day
    private String freeRentDaysNumber;//第几次租费
    /**
     * No format is fixed here, so the code that writes the rate and the code that reads it must
     * agree on one convention.
     */
    private String increasedPercent;//每年递增比例

    public String getLastMoney() {
        return lastMoney;
    }

    public void setLastMoney(String lastMoney) {
        this.lastMoney = lastMoney;
    }

    public String getFuKuanName() {
        return fuKuanName;
    }

    public void setFuKuanName(String fuKuanName) {
        this.fuKuanName = fuKuanName;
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

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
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

    public String getFeiYongTypeId() {
        return feiYongTypeId;
    }

    public void setFeiYongTypeId(String feiYongTypeId) {
        this.feiYongTypeId = feiYongTypeId;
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

    /**
     * Stores any text unchanged.
     */
    public void setIncreasedPercent(String increasedPercent) {
        this.increasedPercent = increasedPercent;
    }
}
