/*
 * Serializable bean holding a name, a time string, an id and a phone string, each behind a plain
 * getter and setter with no checks.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

public class YeZhu implements Serializable {

    private String fangZhuName;

    private String qizuTime;

    private String id;

    public String getFangZhuName() {
        return fangZhuName;
    }

    public void setFangZhuName(String fangZhuName) {
        this.fangZhuName = fangZhuName;
    }

    public String getQizuTime() {
        return qizuTime;
    }

    public void setQizuTime(String qizuTime) {
        this.qizuTime = qizuTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFangZhuPhone() {
        return fangZhuPhone;
    }

    public void setFangZhuPhone(String fangZhuPhone) {
        this.fangZhuPhone = fangZhuPhone;
    }

    /**
     * Declared after the accessors that use it, which Java allows; it starts as null like the
     * other fields.
     */
    private String fangZhuPhone;
}
