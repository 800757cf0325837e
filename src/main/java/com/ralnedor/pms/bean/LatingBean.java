/*
 * Holds a person's id, name, online flag and boxed coordinates, each read and written through
 * plain accessors.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 地图上显示的一个在线人员及其位置。
 */
public class LatingBean implements Serializable {
    private String id;
    /**
     * Boxed Double, so it is null until set; unboxing a null into a double throws
     * NullPointerException.
     */
    private Double latitude;
    private Double longitude;
    private String name;
    /**
     * Primitive boolean, so a new bean reads as offline until setOnline(true) is called.
     */
    private boolean online;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
