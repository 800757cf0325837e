/*
 * Serializable holder of four strings. The only constructor sets all four together, and setters
 * can change them one at a time.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

public class TargetManagerDptmInfoBean implements Serializable{

    private String dptmId;
    private String dptmHz;
    private String dptmZz;
    private String dptmJz;

    /**
     * Stores the arguments in the given order with no checks, so null values are accepted. There
     * is no no-argument constructor, so every instance is created through this one.
     */
    public TargetManagerDptmInfoBean(String dptmId, String dptmHz, String dptmZz, String dptmJz){
        this.dptmId = dptmId;
        this.dptmHz = dptmHz;
        this.dptmZz = dptmZz;
        this.dptmJz = dptmJz;
    }

    public String getDptmId() {
        return dptmId;
    }

    public void setDptmId(String dptmId) {
        this.dptmId = dptmId;
    }

    public String getDptmHz() {
        return dptmHz;
    }

    public void setDptmHz(String dptmHz) {
        this.dptmHz = dptmHz;
    }

    public String getDptmZz() {
        return dptmZz;
    }

    public void setDptmZz(String dptmZz) {
        this.dptmZz = dptmZz;
    }

    public String getDptmJz() {
        return dptmJz;
    }

    public void setDptmJz(String dptmJz) {
        this.dptmJz = dptmJz;
    }
}
