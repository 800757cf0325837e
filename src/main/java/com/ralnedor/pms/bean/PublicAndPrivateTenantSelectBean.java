/*
 * Holds the filter choices for the customer pools as a mutable Serializable object. Unlike the
 * other beans, every field starts as an empty string rather than null, so a fresh instance yields
 * empty text for each filter instead of null.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 客源公池 / 私池的筛选条件。
 */
public class PublicAndPrivateTenantSelectBean implements Serializable {
    /**
     * The setters accept null and do not restore the empty default, so passing null to any setter
     * brings back the null case for that field.
     */
    private String checkInTime = "";
    private String demandType = "";
    private String inputTime = "";
    /**
     * minPrice and maxPrice are text, and nothing checks that min is not above max. For example, a
     * min of "100" and a max of "50" are stored as given.
     */
    private String maxPrice = "";
    private String minPrice = "";
    private String source = "";
    private String sourceName = "";
    private String sourceType = "";
    private String zhongShiId = "";

    public String getCheckInTime() {
        return checkInTime;
    }

    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    public String getDemandType() {
        return demandType;
    }

    public void setDemandType(String demandType) {
        this.demandType = demandType;
    }

    public String getInputTime() {
        return inputTime;
    }

    public void setInputTime(String inputTime) {
        this.inputTime = inputTime;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getZhongShiId() {
        return zhongShiId;
    }

    public void setZhongShiId(String zhongShiId) {
        this.zhongShiId = zhongShiId;
    }
}
