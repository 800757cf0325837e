/*
 * Plain holder for a city, area or business circle, with all six fields kept as strings and no
 * parsing or validation.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 城市 / 区域 / 商圈（GETMORECTIYLIST、GET_AREA_LIST、HOUSE_SHANGQUAN、GET_PROVINCE_AREA 返回的列表项）。
 * lat、lng 为字符串，使用处自行 parseDouble。
 */
public class AreaCircleBean implements Serializable {
    private String id;
    private String cityId;
    private String cityName;
    /**
     * Text rather than a number: Double.parseDouble at the use site throws NullPointerException
     * when the value is null and NumberFormatException when it is not numeric, so callers should
     * guard both cases.
     */
    private String lat;
    private String lng;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
