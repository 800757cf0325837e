/*
 * Holds seven String fields with plain accessors and no logic. Every field is null until its
 * setter is called.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so any change to the field list
 * changes the runtime-derived identifier and stops older serialized instances from loading.
 */
public class FenJie implements Serializable {
    /**
     * bqEndDate, bqBackPayDate and bqBeginDate are free text. Nothing checks their format or
     * order, so an end date before the begin date is accepted, and comparing them as dates
     * requires parsing first.
     */
    private String bqEndDate;
    private String bqBackPayDate;
    private String bqBeginDate;
    private String desc;
    /**
     * The name is used as spelled, and its accessors follow it exactly. It is kept as text, so any
     * arithmetic needs parsing, and an empty or non-numeric value throws NumberFormatException.
     */
    private String bqMonthMoeny;
    /**
     * feiYongTypeId and type are separate strings. Nothing here checks that they agree with each
     * other.
     */
    private String feiYongTypeId;
    private String type;

    public String getBqEndDate() {
        return bqEndDate;
    }

    public void setBqEndDate(String bqEndDate) {
        this.bqEndDate = bqEndDate;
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

    public String getBqMonthMoeny() {
        return bqMonthMoeny;
    }

    public void setBqMonthMoeny(String bqMonthMoeny) {
        this.bqMonthMoeny = bqMonthMoeny;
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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
