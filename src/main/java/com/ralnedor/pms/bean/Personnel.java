/*
 * Describes a staff member as a mutable Serializable value object. Besides the fetched fields it
 * holds checkStatus on the instance itself, so selection is lost whenever the list is rebuilt from
 * fresh objects.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 员工（GET_DEPARTMENT）。checkStatus 为本地的选中状态。
 */
public class Personnel implements Serializable {
    private String id;
    /**
     * checkStatus is a String, not a boolean. It starts null, so callers must decide how null
     * compares with their checked and unchecked values.
     */
    private String checkStatus;
    /**
     * dptm and role are nested beans held by reference. When non-null, each must be serializable
     * for this object to be written.
     */
    private Department dptm;
    private String gender;
    private String nickName;
    private String phone;
    private String phoneType;
    private String pic;
    private Role role;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Department getDptm() {
        return dptm;
    }

    public void setDptm(Department dptm) {
        this.dptm = dptm;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public Role getRole() {
        return role;
    }

    public void setRole(Role role) {
        this.role = role;
    }
}
