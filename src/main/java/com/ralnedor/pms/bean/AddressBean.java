/*
 * Holds one latitude and longitude pair as primitive doubles, so a value that was never set reads
 * as 0.0, not null.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 考勤规则中的一个打卡地点（ClockStyle.oaConfigureAddressList）。
 */
public class AddressBean implements Serializable {
    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
