/*
 * Holds one person responsible for a house in two forms at once: a nested Person object and a flat
 * set of name, phone, type and department strings. The two forms are set and read independently
 * through plain accessors, so nothing guarantees they describe the same person.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 房源负责人（HOUSEINFO_FUZEREN）。fuzeren 为负责人本人，fzr* 为扁平的负责人信息。
 */
public class HouseFuZeRens implements Serializable {
    private String buMenName;
    private Person fuzeren;
    private String fzrDeptId;
    private String fzrDeptName;
    private String fzrName;
    private String fzrPhone;
    /**
     * fzrType and type are separate fields, as are buMenName and fzrDeptName; each is set on its
     * own.
     */
    private String fzrType;
    private String type;

    public String getBuMenName() {
        return buMenName;
    }

    public void setBuMenName(String buMenName) {
        this.buMenName = buMenName;
    }

    public Person getFuzeren() {
        return fuzeren;
    }

    public void setFuzeren(Person fuzeren) {
        this.fuzeren = fuzeren;
    }

    public String getFzrDeptId() {
        return fzrDeptId;
    }

    public void setFzrDeptId(String fzrDeptId) {
        this.fzrDeptId = fzrDeptId;
    }

    public String getFzrDeptName() {
        return fzrDeptName;
    }

    public void setFzrDeptName(String fzrDeptName) {
        this.fzrDeptName = fzrDeptName;
    }

    public String getFzrName() {
        return fzrName;
    }

    public void setFzrName(String fzrName) {
        this.fzrName = fzrName;
    }

    public String getFzrPhone() {
        return fzrPhone;
    }

    public void setFzrPhone(String fzrPhone) {
        this.fzrPhone = fzrPhone;
    }

    public String getFzrType() {
        return fzrType;
    }

    public void setFzrType(String fzrType) {
        this.fzrType = fzrType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
