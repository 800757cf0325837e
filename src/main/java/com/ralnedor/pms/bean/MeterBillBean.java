/*
 * Holds one bill as five strings, indentType, money, paymentDesc, paymentName and predictTime,
 * each with a plain accessor pair.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 抄表生成的一条账单。
 */
public class MeterBillBean implements Serializable {
    private String indentType;
    /**
     * money is text, so totals over several bills need a parse that handles null or non-numeric
     * values.
     */
    private String money;
    private String paymentDesc;
    private String paymentName;
    /**
     * Kept as the string received; no date format is checked here.
     */
    private String predictTime;

    public String getIndentType() {
        return indentType;
    }

    public void setIndentType(String indentType) {
        this.indentType = indentType;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPaymentDesc() {
        return paymentDesc;
    }

    public void setPaymentDesc(String paymentDesc) {
        this.paymentDesc = paymentDesc;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public String getPredictTime() {
        return predictTime;
    }

    public void setPredictTime(String predictTime) {
        this.predictTime = predictTime;
    }
}
