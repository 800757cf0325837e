/*
 * A region entry with an id and a name; GreenDaoOperation.setLocationList writes these two fields
 * into the LOCATION table along with a parent id.
 */
package com.ralnedor.pms.dao.bean;

/**
 * 地区（城市、区域、商圈）：由GreenDaoOperation按上级id保存
 */
public class Location {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
