/*
 * Holds one message from a list response as a mutable Serializable value object. goodCount and
 * isGood are Strings, so changing the count means parsing it and writing the result back as text;
 * for example, "4" plus one is stored as "5".
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 一条战报消息（WAR_MSG_GET_LIST）。
 */
public class Report implements Serializable {
    private String id;
    private String ct;
    private String goodCount;
    private String isGood;
    private String msg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(String goodCount) {
        this.goodCount = goodCount;
    }

    public String getIsGood() {
        return isGood;
    }

    public void setIsGood(String isGood) {
        this.isGood = isGood;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
