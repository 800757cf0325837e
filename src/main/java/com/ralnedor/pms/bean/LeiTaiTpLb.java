/*
 * Holds one vote record as twelve string fields: its own id, the pk id and type, ct and et values
 * each paired with an id, a user and department, and the voting user's id, name and department.
 * Every field is set and read through a plain accessor pair with no checks, and each starts null.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 擂台 PK 的一条投票记录（GET_TOU_PIAO_XIANG_QING）。
 */
public class LeiTaiTpLb implements Serializable {
    private String id;
    /**
     * ct and ctId, like et and etId, are stored separately, so one can be set without the other.
     */
    private String ct;
    private String ctId;
    private String departmentId;
    private String et;
    private String etId;
    private String pkId;
    private String pkType;
    /**
     * userId and departmentId are distinct from the vote fields, and the two sets are filled
     * independently.
     */
    private String userId;
    private String voteDepartmentId;
    private String voteUserId;
    /**
     * Kept alongside voteUserId; nothing here looks the name up from the id.
     */
    private String voteUserName;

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

    public String getCtId() {
        return ctId;
    }

    public void setCtId(String ctId) {
        this.ctId = ctId;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getEt() {
        return et;
    }

    public void setEt(String et) {
        this.et = et;
    }

    public String getEtId() {
        return etId;
    }

    public void setEtId(String etId) {
        this.etId = etId;
    }

    public String getPkId() {
        return pkId;
    }

    public void setPkId(String pkId) {
        this.pkId = pkId;
    }

    public String getPkType() {
        return pkType;
    }

    public void setPkType(String pkType) {
        this.pkType = pkType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVoteDepartmentId() {
        return voteDepartmentId;
    }

    public void setVoteDepartmentId(String voteDepartmentId) {
        this.voteDepartmentId = voteDepartmentId;
    }

    public String getVoteUserId() {
        return voteUserId;
    }

    public void setVoteUserId(String voteUserId) {
        this.voteUserId = voteUserId;
    }

    public String getVoteUserName() {
        return voteUserName;
    }

    public void setVoteUserName(String voteUserName) {
        this.voteUserName = voteUserName;
    }
}
