/*
 * Describes one responsible person on a listing page as a Serializable object of string fields
 * with getters and setters. dptmName and dptmId start as empty strings, so their getters return ""
 * rather than null until a setter runs; every other field starts as null.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 我的房源页面负责人信息
 */

public class MyPrincipalBean implements Serializable{
    /**
     * fuzerenId and userid are separate fields, although both are commented as the responsible
     * person's id; nothing copies one into the other.
     */
    private String fuzerenId;//负责人id
    private String userid;//负责人id
    private String t_fzr_position;//负责人岗位名称
    private String t_fzr_name;//负责人姓名
    /**
     * type is stored as a raw string; the 0 and 1 values in its comment are not enforced by the
     * setter.
     */
    private String type;//0代表总负责人，1代表共负责人
    private String jjrUserid;//经济人
    private String gender;
    private String dptmName = "";//部门名称
    private String dptmId = "";//部门id

    public String getDptmName() {
        return dptmName;
    }

    public void setDptmName(String dptmName) {
        this.dptmName = dptmName;
    }

    public String getDptmId() {
        return dptmId;
    }

    public void setDptmId(String dptmId) {
        this.dptmId = dptmId;
    }

    public String getFuzerenId() {
        return fuzerenId;
    }

    public void setFuzerenId(String fuzerenId) {
        this.fuzerenId = fuzerenId;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getT_fzr_position() {
        return t_fzr_position;
    }

    public void setT_fzr_position(String t_fzr_position) {
        this.t_fzr_position = t_fzr_position;
    }

    public String getT_fzr_name() {
        return t_fzr_name;
    }

    public void setT_fzr_name(String t_fzr_name) {
        this.t_fzr_name = t_fzr_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getJjrUserid() {
        return jjrUserid;
    }

    public void setJjrUserid(String jjrUserid) {
        this.jjrUserid = jjrUserid;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
