/*
 * Groups a title, a name and a nested Detail; title is plain text, so any leading count must be
 * parsed out by the caller.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 考勤统计中的一项（GET_LEAVE_COUNTING_LIST）：title 以次数开头，detail 为明细。
 */
public class Count implements Serializable {
    private Detail detail;
    private String name;
    private String title;

    public Detail getDetail() {
        return detail;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
