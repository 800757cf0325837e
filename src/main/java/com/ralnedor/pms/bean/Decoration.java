/*
 * Carries a record of seven String fields with plain accessors and no logic. Every field starts as
 * null until its setter is called.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so changing the field list changes
 * the runtime-computed identifier and prevents older serialized instances from being read back.
 */
public class Decoration implements Serializable {

    /**
     * currentProgress : string
     * houseId : string
     * sumBeginTime : string
     * id : string
     * sumPredictMoney : string
     * sumEndTime : string
     * houseParentId : string
     */

    private String currentProgress;
    private String houseId;
    /**
     * sumBeginTime and sumEndTime are free text. Nothing parses them or checks their order, so a
     * begin value later than the end value is accepted as it is.
     */
    private String sumBeginTime;
    private String id;
    /**
     * Kept as text. Numeric use requires parsing, and an empty string passed to new BigDecimal or
     * Double.parseDouble throws NumberFormatException.
     */
    private String sumPredictMoney;
    private String sumEndTime;
    /**
     * id, houseId and houseParentId are independent strings, and nothing here checks any relation
     * between them.
     */
    private String houseParentId;

    public String getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(String currentProgress) {
        this.currentProgress = currentProgress;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getSumBeginTime() {
        return sumBeginTime;
    }

    public void setSumBeginTime(String sumBeginTime) {
        this.sumBeginTime = sumBeginTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSumPredictMoney() {
        return sumPredictMoney;
    }

    public void setSumPredictMoney(String sumPredictMoney) {
        this.sumPredictMoney = sumPredictMoney;
    }

    public String getSumEndTime() {
        return sumEndTime;
    }

    public void setSumEndTime(String sumEndTime) {
        this.sumEndTime = sumEndTime;
    }

    public String getHouseParentId() {
        return houseParentId;
    }

    public void setHouseParentId(String houseParentId) {
        this.houseParentId = houseParentId;
    }
}
