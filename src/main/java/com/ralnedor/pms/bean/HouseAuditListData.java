/*
 * Serializable holder tying a type string to a HouseType (house) and a User (ctId); house and ctId
 * start null.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

public class HouseAuditListData implements Serializable{

    /**
     * Starts as an empty string, so getType returns "" rather than null until setType is called.
     */
    private String type = "";
    private HouseType house;
    private User ctId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public HouseType getHouse() {
        return house;
    }

    public void setHouse(HouseType house) {
        this.house = house;
    }

    public User getCtId() {
        return ctId;
    }

    public void setCtId(User ctId) {
        this.ctId = ctId;
    }
}
