/*
 * Serves both as one ranking row and as a container of rankings. A row fills count, id, name and
 * the goal, rate, expiry, money and violation figures, while a container fills ownerHouseRank and
 * outHouseRank with rows of this same class. Every figure is a String taken as given, so no rate
 * is computed from the counts here. Because the class is Serializable, it writes the nested lists
 * too, which works only if the List implementations supplied are themselves serializable.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

public class DataCountAchievementRankBean implements Serializable{

    private String count;
    private String id;
    private String name;

    private String goalNum;
    /**
     * finishedRate, renewRate and violateRate sit beside goalNum, expireNum and violateNum, but no
     * code here derives one from another, so they can disagree.
     */
    private String finishedRate;
    private String expireNum;
    private String money;
    private String renewRate;
    private String violateNum;
    private String violateRate;

    /**
     * houseTypeValue, chartTypeValue and queryType are plain strings, and this class enforces no
     * fixed set of values for them.
     */
    private String houseTypeValue;
    // 图表类型
    private String chartTypeValue;
    // 查询类型
    private String queryType;

    /**
     * Null until setOwnerHouseRank runs; the setter keeps the caller's list, not a copy.
     */
    private List<DataCountAchievementRankBean> ownerHouseRank;
    // 出房排名
    private List<DataCountAchievementRankBean> outHouseRank;

    /**
     * Returns the stored list itself, so edits made through it change this bean's ranking.
     */
    public List<DataCountAchievementRankBean> getOutHouseRank() {
        return outHouseRank;
    }

    public void setOutHouseRank(List<DataCountAchievementRankBean> outHouseRank) {
        this.outHouseRank = outHouseRank;
    }

    public List<DataCountAchievementRankBean> getOwnerHouseRank() {
        return ownerHouseRank;
    }

    public void setOwnerHouseRank(List<DataCountAchievementRankBean> ownerHouseRank) {
        this.ownerHouseRank = ownerHouseRank;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGoalNum() {
        return goalNum;
    }

    public void setGoalNum(String goalNum) {
        this.goalNum = goalNum;
    }

    public String getFinishedRate() {
        return finishedRate;
    }

    public void setFinishedRate(String finishedRate) {
        this.finishedRate = finishedRate;
    }

    public String getExpireNum() {
        return expireNum;
    }

    public void setExpireNum(String expireNum) {
        this.expireNum = expireNum;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRenewRate() {
        return renewRate;
    }

    public void setRenewRate(String renewRate) {
        this.renewRate = renewRate;
    }

    public String getViolateNum() {
        return violateNum;
    }

    public void setViolateNum(String violateNum) {
        this.violateNum = violateNum;
    }

    public String getViolateRate() {
        return violateRate;
    }

    public void setViolateRate(String violateRate) {
        this.violateRate = violateRate;
    }

    public String getHouseTypeValue() {
        return houseTypeValue;
    }

    public void setHouseTypeValue(String houseTypeValue) {
        this.houseTypeValue = houseTypeValue;
    }

    public String getChartTypeValue() {
        return chartTypeValue;
    }

    public void setChartTypeValue(String chartTypeValue) {
        this.chartTypeValue = chartTypeValue;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }
}
