/*
 * Bundles a house id, its parent house id and an address as one request's fields. All three start
 * null and are set only through the setters.
 */
package com.ralnedor.pms.bean;

public class CopyMeterRequestData {
    private String houseId;
    private String parentHouseId;
    private String address;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getParentHouseId() {
        return parentHouseId;
    }

    public void setParentHouseId(String parentHouseId) {
        this.parentHouseId = parentHouseId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
