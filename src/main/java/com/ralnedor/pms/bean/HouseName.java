/*
 * Represents one room under a parent house by id, name and parentId, with an optional picture
 * list.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 房源下的一个房间（GETZIJIANHOUSELIST）及其图片。
 */
public class HouseName implements Serializable {
    private String id;
    private String name;
    private String parentId;
    private List<PicUrl> picList;

    /**
     * Leaves every field null, for filling through setters.
     */
    public HouseName() {
    }

    /**
     * Sets the three identifiers but leaves picList null, so callers must set or null-check it
     * before iterating.
     */
    public HouseName(String id, String name, String parentId) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
    }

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

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public List<PicUrl> getPicList() {
        return picList;
    }

    public void setPicList(List<PicUrl> picList) {
        this.picList = picList;
    }
}
