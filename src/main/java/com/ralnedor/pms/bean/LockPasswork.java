/*
 * Pairs a house id with a password, both plain strings.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 房源的门锁密码。
 */
public class LockPasswork implements Serializable {
    /**
     * An id string, unlike HouseDecorationList, whose houseId holds a whole HouseBean.
     */
    private String houseId;
    private String password;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
