/*
 * Serializable data holder for one push message, with one plain getter and setter per String field
 * and no other logic. Being Serializable lets it be put into Intent extras or Bundles.
 */
package com.ralnedor.pms.messagebook.base;

import java.io.Serializable;

/**
 * 一条推送消息（GET_PUSH_LIST）。
 */
public class PushRemind implements Serializable {
    /**
     * All six fields stay null until set, and no getter supplies a default, so callers must
     * null-check before use.
     */
    private String ct;
    private String message;
    private String prId;
    private String time;
    private String title;
    private String type;

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPrId() {
        return prId;
    }

    public void setPrId(String prId) {
        this.prId = prId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
