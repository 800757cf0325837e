/*
 * Serializable holder of string fields and a list of DiscountBean entries. Each field is read and
 * written through its own getter and setter, with no computation between fields.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

public class SouZi implements Serializable {
    private String feiYongDesc;
    private String feiYongTypeId;
    private String bqBackPayDate;
    private String bqBeginDate;
    /**
     * This count and bqMonthMoney are strings, so no product or total of them is derived here.
     */
    private String bqCount;
    private String bqEndDate;
    private String bqMonthMoney;
    private String type;
    private String deductibleYes;
    /**
     * The only field given an initial value, so getItemType returns an empty string rather than
     * null on a fresh instance. Every other getter returns null until its setter runs.
     */
    private String itemType = "";
    private String tongJi;

    /**
     * Kept independently of totalDiscount. Changing this list never recalculates that string.
     */
    private List<DiscountBean> badi;
    private String totalDiscount;

    public String getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(String totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    /**
     * Returns the stored list itself, so adding to it changes this object. Serializing the object
     * works only if that list and its DiscountBean elements are serializable.
     */
    public List<DiscountBean> getBadi() {
        return badi;
    }

    public void setBadi(List<DiscountBean> badi) {
        this.badi = badi;
    }

    public String getTongJi() {
        return tongJi;
    }

    public void setTongJi(String tongJi) {
        this.tongJi = tongJi;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getBqCount() {
        return bqCount;
    }

    public void setBqCount(String bqCount) {
        this.bqCount = bqCount;
    }

    public String getBqBackPayDate() {
        return bqBackPayDate;
    }

    public void setBqBackPayDate(String bqBackPayDate) {
        this.bqBackPayDate = bqBackPayDate;
    }

    public String getBqBeginDate() {
        return bqBeginDate;
    }

    public void setBqBeginDate(String bqBeginDate) {
        this.bqBeginDate = bqBeginDate;
    }

    public String getBqEndDate() {
        return bqEndDate;
    }

    public void setBqEndDate(String bqEndDate) {
        this.bqEndDate = bqEndDate;
    }

    public String getBqMonthMoney() {
        return bqMonthMoney;
    }

    public void setBqMonthMoney(String bqMonthMoney) {
        this.bqMonthMoney = bqMonthMoney;
    }

    public String getFeiYongDesc() {
        return feiYongDesc;
    }

    public void setFeiYongDesc(String feiYongDesc) {
        this.feiYongDesc = feiYongDesc;
    }

    public String getFeiYongTypeId() {
        return feiYongTypeId;
    }

    public void setFeiYongTypeId(String feiYongTypeId) {
        this.feiYongTypeId = feiYongTypeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDeductibleYes() {
        return deductibleYes;
    }

    public void setDeductibleYes(String deductibleYes) {
        this.deductibleYes = deductibleYes;
    }
}
