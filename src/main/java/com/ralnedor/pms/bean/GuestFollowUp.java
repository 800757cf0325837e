/*
 * Holds one follow-up record as plain text values, each read and written by its own getter and
 * setter with no conversion or checking. The fields gfGuestHouseId, gfGuestSourceId and gCId are
 * plain strings, and nothing here loads or checks any record they refer to. Every field starts
 * null from the implicit constructor, and each setter stores whatever it is given, null included.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * All fields are Strings, so serialization depends only on String. With no serialVersionUID
 * declared, changing the field list changes the derived value and prevents older serialized
 * instances from being read. equals and hashCode are not overridden, so two follow-ups with the
 * same gfId compare unequal.
 */
public class GuestFollowUp implements Serializable {

    /**
     * Times here, like gfMsgTime, are text with no enforced format. Ordering follow-ups by these
     * values as strings is only correct when every writer uses one sortable format.
     */
    private String gfGotoTime;

    private String gfFollowId;

    /**
     * gfRemarkId, gfRemarkName and gfRemarkInfo are independent: setting the id does not fill the
     * name or info. The same holds for gfTypeId with gfTypeName and for gfDepartmentId with
     * gfDepartmentName.
     */
    private String gfRemarkName;

    private String gfRemarkInfo;

    private String gfRemarkId;

    private String gfId;

    private String gfDepartmentId;

    private String gfIsDelete;

    private String gfInfo;

    private String gfFollowName;

    private String gfGuestHouseId;

    private String gfStatus;

    private String gfGuestSourceId;

    private String gCId;

    private String gfMsgInfo;

    private String gfTypeName;

    private String gfDepartmentName;

    private String gfTypeId;

    private String gfMsgTime;

    public String getGfGotoTime() {
        return gfGotoTime;
    }

    public void setGfGotoTime(String gfGotoTime) {
        this.gfGotoTime = gfGotoTime;
    }

    public String getGfFollowId() {
        return gfFollowId;
    }

    public void setGfFollowId(String gfFollowId) {
        this.gfFollowId = gfFollowId;
    }

    public String getGfRemarkName() {
        return gfRemarkName;
    }

    public void setGfRemarkName(String gfRemarkName) {
        this.gfRemarkName = gfRemarkName;
    }

    public String getGfRemarkInfo() {
        return gfRemarkInfo;
    }

    public void setGfRemarkInfo(String gfRemarkInfo) {
        this.gfRemarkInfo = gfRemarkInfo;
    }

    public String getGfRemarkId() {
        return gfRemarkId;
    }

    public void setGfRemarkId(String gfRemarkId) {
        this.gfRemarkId = gfRemarkId;
    }

    public String getGfId() {
        return gfId;
    }

    public void setGfId(String gfId) {
        this.gfId = gfId;
    }

    public String getGfDepartmentId() {
        return gfDepartmentId;
    }

    public void setGfDepartmentId(String gfDepartmentId) {
        this.gfDepartmentId = gfDepartmentId;
    }

    public String getGfIsDelete() {
        return gfIsDelete;
    }

    public void setGfIsDelete(String gfIsDelete) {
        this.gfIsDelete = gfIsDelete;
    }

    public String getGfInfo() {
        return gfInfo;
    }

    public void setGfInfo(String gfInfo) {
        this.gfInfo = gfInfo;
    }

    public String getGfFollowName() {
        return gfFollowName;
    }

    public void setGfFollowName(String gfFollowName) {
        this.gfFollowName = gfFollowName;
    }

    public String getGfGuestHouseId() {
        return gfGuestHouseId;
    }

    public void setGfGuestHouseId(String gfGuestHouseId) {
        this.gfGuestHouseId = gfGuestHouseId;
    }

    public String getGfStatus() {
        return gfStatus;
    }

    public void setGfStatus(String gfStatus) {
        this.gfStatus = gfStatus;
    }

    public String getGfGuestSourceId() {
        return gfGuestSourceId;
    }

    public void setGfGuestSourceId(String gfGuestSourceId) {
        this.gfGuestSourceId = gfGuestSourceId;
    }

    public String getgCId() {
        return gCId;
    }

    public void setgCId(String gCId) {
        this.gCId = gCId;
    }

    public String getGfMsgInfo() {
        return gfMsgInfo;
    }

    public void setGfMsgInfo(String gfMsgInfo) {
        this.gfMsgInfo = gfMsgInfo;
    }

    public String getGfTypeName() {
        return gfTypeName;
    }

    public void setGfTypeName(String gfTypeName) {
        this.gfTypeName = gfTypeName;
    }

    public String getGfDepartmentName() {
        return gfDepartmentName;
    }

    public void setGfDepartmentName(String gfDepartmentName) {
        this.gfDepartmentName = gfDepartmentName;
    }

    public String getGfTypeId() {
        return gfTypeId;
    }

    public void setGfTypeId(String gfTypeId) {
        this.gfTypeId = gfTypeId;
    }

    public String getGfMsgTime() {
        return gfMsgTime;
    }

    public void setGfMsgTime(String gfMsgTime) {
        this.gfMsgTime = gfMsgTime;
    }
}
