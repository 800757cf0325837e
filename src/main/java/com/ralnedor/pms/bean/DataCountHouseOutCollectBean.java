/*
 * Holds house-count statistics as Strings: goal numbers and goal completion rates for the current
 * and previous month, plus counts for the day, yesterday, the week, last week, the month and last
 * month. Two fields hold further instances of this same class, so a top-level object can carry one
 * nested object for the outgoing total and one for the receiving total, each with its own count
 * fields. No getter or setter computes or checks anything, so rates and counts are stored exactly
 * as the caller supplies them, and unset fields stay null.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * Serializable. Because two fields hold this same class, serializing one object also serializes
 * any nested objects it refers to.
 */
public class DataCountHouseOutCollectBean implements Serializable {

    // 出房完成数汇总
    private DataCountHouseOutCollectBean outHouseFinishedCount;
    // 收房完成数汇总
    private DataCountHouseOutCollectBean receiveHouseFinishedCount;
    
    private String monthOutGoalNum;// 当月出房目标
    private String lastMonthOutGoalNum;// 上月出房目标
    private String monthReceiveGoalNum;// 当月收房目标
    private String lastMonthReceiveGoalNum;// 上月收房目标

    /**
     * Rates are not derived from the goal and count fields. For example, a month goal of 20 and a
     * month count of 15 would give 75%, but that figure appears here only if a caller sets it.
     */
    private String monthOutFinishedRate;// 当月出房目标完成率
    private String lastMonthOutFinishedRate;// 上月出房目标完成率
    private String monthReciveFinishedRate;// 当月收房目标完成率
    private String lastMonthReciveFinishedRate;// 上月收房目标完成率
    

    /**
     * The counts are plain text, so comparing dayCount with yesterdayCount, or weekCount with
     * lastWeekCount, requires the caller to parse them, with null meaning the value was never set.
     */
    private String dayCount;
    private String yesterdayCount;
    private String weekCount;
    private String lastWeekCount;
    private String monthCount;
    private String lastMonthCount;

    public DataCountHouseOutCollectBean getOutHouseFinishedCount() {
        return outHouseFinishedCount;
    }

    public void setOutHouseFinishedCount(DataCountHouseOutCollectBean outHouseFinishedCount) {
        this.outHouseFinishedCount = outHouseFinishedCount;
    }

    public DataCountHouseOutCollectBean getReceiveHouseFinishedCount() {
        return receiveHouseFinishedCount;
    }

    public void setReceiveHouseFinishedCount(DataCountHouseOutCollectBean receiveHouseFinishedCount) {
        this.receiveHouseFinishedCount = receiveHouseFinishedCount;
    }

    public String getMonthOutGoalNum() {
        return monthOutGoalNum;
    }

    public void setMonthOutGoalNum(String monthOutGoalNum) {
        this.monthOutGoalNum = monthOutGoalNum;
    }

    public String getLastMonthOutGoalNum() {
        return lastMonthOutGoalNum;
    }

    public void setLastMonthOutGoalNum(String lastMonthOutGoalNum) {
        this.lastMonthOutGoalNum = lastMonthOutGoalNum;
    }

    public String getMonthOutFinishedRate() {
        return monthOutFinishedRate;
    }

    public void setMonthOutFinishedRate(String monthOutFinishedRate) {
        this.monthOutFinishedRate = monthOutFinishedRate;
    }

    public String getLastMonthOutFinishedRate() {
        return lastMonthOutFinishedRate;
    }

    public void setLastMonthOutFinishedRate(String lastMonthOutFinishedRate) {
        this.lastMonthOutFinishedRate = lastMonthOutFinishedRate;
    }

    /**
     * These two rate accessors use the spelling Recive, while the goal accessors use Receive.
     * Callers and any name-based mapping must use each name exactly as written.
     */
    public String getMonthReciveFinishedRate() {
        return monthReciveFinishedRate;
    }

    public void setMonthReciveFinishedRate(String monthReciveFinishedRate) {
        this.monthReciveFinishedRate = monthReciveFinishedRate;
    }

    public String getLastMonthReciveFinishedRate() {
        return lastMonthReciveFinishedRate;
    }

    public void setLastMonthReciveFinishedRate(String lastMonthReciveFinishedRate) {
        this.lastMonthReciveFinishedRate = lastMonthReciveFinishedRate;
    }

    public String getMonthReceiveGoalNum() {
        return monthReceiveGoalNum;
    }

    public void setMonthReceiveGoalNum(String monthReceiveGoalNum) {
        this.monthReceiveGoalNum = monthReceiveGoalNum;
    }

    public String getLastMonthReceiveGoalNum() {
        return lastMonthReceiveGoalNum;
    }

    public void setLastMonthReceiveGoalNum(String lastMonthReceiveGoalNum) {
        this.lastMonthReceiveGoalNum = lastMonthReceiveGoalNum;
    }

    public String getDayCount() {
        return dayCount;
    }

    public void setDayCount(String dayCount) {
        this.dayCount = dayCount;
    }

    public String getYesterdayCount() {
        return yesterdayCount;
    }

    public void setYesterdayCount(String yesterdayCount) {
        this.yesterdayCount = yesterdayCount;
    }

    public String getWeekCount() {
        return weekCount;
    }

    public void setWeekCount(String weekCount) {
        this.weekCount = weekCount;
    }

    public String getLastWeekCount() {
        return lastWeekCount;
    }

    public void setLastWeekCount(String lastWeekCount) {
        this.lastWeekCount = lastWeekCount;
    }

    public String getMonthCount() {
        return monthCount;
    }

    public void setMonthCount(String monthCount) {
        this.monthCount = monthCount;
    }

    public String getLastMonthCount() {
        return lastMonthCount;
    }

    /**
     * Like every setter in this class, this returns void, so calls cannot be chained and each
     * value must be set in its own statement.
     */
    public void setLastMonthCount(String lastMonthCount) {
        this.lastMonthCount = lastMonthCount;
    }

}
