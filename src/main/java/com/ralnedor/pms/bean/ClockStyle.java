/*
 * Holds the attendance rule as strings and two lists, with no parsing, so times, radius and the
 * outside-work flag all reach callers as raw text.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 当前用户的考勤规则（GET_CLOCK_IN_STYLE）：上下班时间、打卡半径、地点和 WiFi 列表。
 */
public class ClockStyle implements Serializable {
    private String id;
    private String endTime;
    /**
     * A string flag, not a boolean; callers compare its text.
     */
    private String isOutsideWork;
    /**
     * Stays null unless set, so check for null before iterating over the addresses.
     */
    private List<AddressBean> oaConfigureAddressList;
    private List<WifiData> oaConfigureWifiList;
    /**
     * Text; it must be parsed to a number before any distance comparison.
     */
    private String radius;
    /**
     * startTime and endTime are kept in whatever text format is supplied; nothing here converts
     * them.
     */
    private String startTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getIsOutsideWork() {
        return isOutsideWork;
    }

    public void setIsOutsideWork(String isOutsideWork) {
        this.isOutsideWork = isOutsideWork;
    }

    public List<AddressBean> getOaConfigureAddressList() {
        return oaConfigureAddressList;
    }

    public void setOaConfigureAddressList(List<AddressBean> oaConfigureAddressList) {
        this.oaConfigureAddressList = oaConfigureAddressList;
    }

    public List<WifiData> getOaConfigureWifiList() {
        return oaConfigureWifiList;
    }

    public void setOaConfigureWifiList(List<WifiData> oaConfigureWifiList) {
        this.oaConfigureWifiList = oaConfigureWifiList;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
