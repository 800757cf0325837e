/*
 * Groups house records for one floor with a contact name, phone and type string, each stored and
 * returned as given.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 按楼层分组的房源：louCheng 楼层，list 该层房源。
 */
public class HouseTypeData implements Serializable {
    /**
     * Typed as HouseType, so it can also hold HouseBean objects; the getter returns this same
     * list, not a copy.
     */
    private List<HouseType> list;
    private String louCheng;
    private String nickName;
    private String phone;
    private String type;

    public List<HouseType> getList() {
        return list;
    }

    public void setList(List<HouseType> list) {
        this.list = list;
    }

    public String getLouCheng() {
        return louCheng;
    }

    public void setLouCheng(String louCheng) {
        this.louCheng = louCheng;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
