/*
 * Holds one clock-in record as six String fields with no conversion. type, status and
 * currentTypeStatus stay raw codes compared as text, so a caller testing for code 1 must compare
 * against the string "1", not an int.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 一条打卡记录（GET_CLOCK_IN_LIST）。type：1 普通打卡 2 外勤打卡…；status、currentTypeStatus 为状态码字符串。
 */
public class Clock implements Serializable {
    private String id;
    private String address;
    private String applyDate;
    private String currentTypeStatus;
    private String status;
    /**
     * Kept as a String, so equals("1") works and an integer comparison does not.
     */
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getCurrentTypeStatus() {
        return currentTypeStatus;
    }

    public void setCurrentTypeStatus(String currentTypeStatus) {
        this.currentTypeStatus = currentTypeStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
