/*
 * Describes one call-log entry as a mutable Serializable value object with getters and setters
 * only. The call time is held twice: as date, a long, and as dateFormat, a String. No code here
 * derives one from the other, so a caller that changes date must also refresh dateFormat.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 一条通话记录（取自系统通话记录）。
 */
public class MyCallLog implements Serializable {
    /**
     * The primitive fields id, count, duration, date and type default to 0 until set, so 0 cannot
     * be told apart from "not set".
     */
    private int id;
    private int count;
    private long date;
    private String dateFormat;
    private long duration;
    private String name;
    private String telNumber;
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelNumber() {
        return telNumber;
    }

    public void setTelNumber(String telNumber) {
        this.telNumber = telNumber;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
