/*
 * Holds one person's share of a meter-reading bill as a mutable Serializable value object. Every
 * field is a String with a plain getter and setter, and nothing here computes, checks or converts
 * a value. Each field stays null until its setter runs, and a reader gets back exactly the text
 * that was stored.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 抄表账单分摊到一个人的一项费用。
 */
public class MeterBillPeopleBean implements Serializable {
    private String balanceType;
    private String costType;
    private String desc;
    private String houseName;
    private String houseUserName;
    /**
     * The amount is kept as text, so any sum or comparison must parse it first and must handle
     * null or non-numeric input.
     */
    private String money;
    private String moneyType;
    /**
     * paymentTime is unparsed text, so its format is whatever the caller stored.
     */
    private String paymentTime;
    private String userId;
    private String userName;

    public String getBalanceType() {
        return balanceType;
    }

    public void setBalanceType(String balanceType) {
        this.balanceType = balanceType;
    }

    public String getCostType() {
        return costType;
    }

    public void setCostType(String costType) {
        this.costType = costType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getHouseUserName() {
        return houseUserName;
    }

    public void setHouseUserName(String houseUserName) {
        this.houseUserName = houseUserName;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
