/*
 * Holds an id and a name as a mutable Serializable pair; both are Strings that stay null until
 * set.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 角色；也用于楼栋列表（HOUSE_LOUDONG）。
 */
public class Role implements Serializable {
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
