/*
 * Pairs a department's id and name with a house item's id and name, plus an optional line color.
 * The four-argument constructor fills the ids and names, and lineColor is set only afterwards
 * through setLineColor.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

public class DataCountDptmProject implements Serializable{

    private String departmentId;
    private String departmentName;
    private String houseItemId;
    private String houseItemName;
    /**
     * A boxed Integer, so it stays null until setLineColor runs; unboxing it to int while unset
     * throws NullPointerException.
     */
    private Integer lineColor;

    /**
     * Leaves every field null, so all values must come from the setters.
     */
    public DataCountDptmProject() {

    }

    /**
     * Does not touch lineColor, which remains null.
     */
    public DataCountDptmProject(String departmentId, String departmentName, String houseItemId, String houseItemName) {
        this.departmentId = departmentId;
        this.departmentName = departmentName;
        this.houseItemId = houseItemId;
        this.houseItemName = houseItemName;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getHouseItemId() {
        return houseItemId;
    }

    public void setHouseItemId(String houseItemId) {
        this.houseItemId = houseItemId;
    }

    public String getHouseItemName() {
        return houseItemName;
    }

    public void setHouseItemName(String houseItemName) {
        this.houseItemName = houseItemName;
    }

    public Integer getLineColor() {
        return lineColor;
    }

    public void setLineColor(Integer lineColor) {
        this.lineColor = lineColor;
    }
}
