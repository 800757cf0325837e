/*
 * Pairs an entity name with its latest position as returned by the track service. The nested
 * LatestLocationBean keeps coordinates as doubles, which read 0.0 when absent, and the time as a
 * long.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 轨迹服务实时位置中的一个实体（entities[]，字段名即接口键名）：entity_name 为人员 id。
 */
public class EntitiesBean implements Serializable {
    private String entity_name;
    private LatestLocationBean latest_location;

    public String getEntity_name() {
        return entity_name;
    }

    public void setEntity_name(String entity_name) {
        this.entity_name = entity_name;
    }

    public LatestLocationBean getLatest_location() {
        return latest_location;
    }

    public void setLatest_location(LatestLocationBean latest_location) {
        this.latest_location = latest_location;
    }

    /**
     * 最新位置：loc_time 为秒级时间戳
     */
    public static class LatestLocationBean implements Serializable {
        /**
         * Seconds, not milliseconds: multiply by 1000 before building a java.util.Date or
         * comparing with System.currentTimeMillis, for example 1,000,000,000 s becomes
         * 1,000,000,000,000 ms.
         */
        private long loc_time;
        /**
         * A missing coordinate reads as 0.0, not null, so a zero pair may mean no fix.
         */
        private double latitude;
        private double longitude;

        public long getLoc_time() {
            return loc_time;
        }

        public void setLoc_time(long loc_time) {
            this.loc_time = loc_time;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }
}
