/*
 * Serializable holder of six String fields, each with a plain getter and setter and no other
 * logic.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

public class PicList implements Serializable {

    /**
     * Every field starts as null and no getter supplies a default, so a value that was never set
     * reads as null. No constructor is declared, so only the implicit no-argument one exists.
     */
    private String ct;
    private String describe;
    private String hid;
    private String hpid;
    private String mpic;
    private String pic;

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getHid() {
        return hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public String getHpid() {
        return hpid;
    }

    public void setHpid(String hpid) {
        this.hpid = hpid;
    }

    public String getMpic() {
        return mpic;
    }

    public void setMpic(String mpic) {
        this.mpic = mpic;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
