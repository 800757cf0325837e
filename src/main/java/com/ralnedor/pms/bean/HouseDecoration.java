/*
 * Carries one decoration record for a house as serializable strings, tying it to its house and
 * parent through two id fields. Amounts, times and progress are all text, so the class does no
 * date or money handling, and any format rules rest with whoever fills it.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

public class HouseDecoration implements Serializable {
    private String id;
    private String houseParentId;//小区id
    private String houseId;
    /**
     * Held as text, so a sum across records means parsing each value; null or empty entries must
     * be skipped before that.
     */
    private String sumPredictMoney;
    /**
     * Begin and end times are free strings with no check that the end comes after the begin.
     */
    private String sumBeginTime;
    private String sumEndTime;
    private String currentProgress;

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

    public String getHouseParentId() {
        return houseParentId;
    }

    public void setHouseParentId(String houseParentId) {
        this.houseParentId = houseParentId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSumBeginTime() {
        return sumBeginTime;
    }

    public void setSumBeginTime(String sumBeginTime) {
        this.sumBeginTime = sumBeginTime;
    }

    public String getSumEndTime() {
        return sumEndTime;
    }

    public void setSumEndTime(String sumEndTime) {
        this.sumEndTime = sumEndTime;
    }

    public String getSumPredictMoney() {
        return sumPredictMoney;
    }

    public void setSumPredictMoney(String sumPredictMoney) {
        this.sumPredictMoney = sumPredictMoney;
    }
}
