/*
 * A tenant record holding an id, a name and a phone number as strings. It is Serializable, so it
 * can be passed whole, and each field stays null until its setter runs.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 租客（ZUKE_USER_LIST）。
 */
public class ZuKe implements Serializable {
    private String id;
    private String zukeName;
    private String zukePhone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getZukeName() {
        return zukeName;
    }

    public void setZukeName(String zukeName) {
        this.zukeName = zukeName;
    }

    public String getZukePhone() {
        return zukePhone;
    }

    public void setZukePhone(String zukePhone) {
        this.zukePhone = zukePhone;
    }
}
