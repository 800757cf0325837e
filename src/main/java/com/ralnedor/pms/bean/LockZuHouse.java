/*
 * Describes one house with a bound lock: house ids and names, door fields, lock id, mac and online
 * status, a taizhang string and a list of responsible-person records. All values are stored and
 * returned as given, and nothing links the lock fields to the house fields, so their agreement
 * depends on whoever fills the object.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 绑定了门锁的房源（GET_LOCK_HOUSE_LIST、GET_LOCK_HOUSE_DATA）。
 */
public class LockZuHouse implements Serializable {
    /**
     * id, parentId and lockid are separate identifiers; none is derived from another.
     */
    private String id;
    private String door;
    private String doorLock;
    private String fangNo;
    /**
     * Each entry carries both a nested Person and flat fzr strings; the getter returns this same
     * list, so caller edits change the object.
     */
    private List<HouseFuZeRens> fzrList;
    private String houseName;
    private String houseType;
    private String lockid;
    private String lockMac;
    /**
     * A string, not a boolean, so callers compare its text rather than test it directly.
     */
    private String lockOnlineStatus;
    private String parentId;
    private String taizhang;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDoor() {
        return door;
    }

    public void setDoor(String door) {
        this.door = door;
    }

    public String getDoorLock() {
        return doorLock;
    }

    public void setDoorLock(String doorLock) {
        this.doorLock = doorLock;
    }

    public String getFangNo() {
        return fangNo;
    }

    public void setFangNo(String fangNo) {
        this.fangNo = fangNo;
    }

    public List<HouseFuZeRens> getFzrList() {
        return fzrList;
    }

    public void setFzrList(List<HouseFuZeRens> fzrList) {
        this.fzrList = fzrList;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getLockid() {
        return lockid;
    }

    public void setLockid(String lockid) {
        this.lockid = lockid;
    }

    public String getLockMac() {
        return lockMac;
    }

    public void setLockMac(String lockMac) {
        this.lockMac = lockMac;
    }

    public String getLockOnlineStatus() {
        return lockOnlineStatus;
    }

    public void setLockOnlineStatus(String lockOnlineStatus) {
        this.lockOnlineStatus = lockOnlineStatus;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getTaizhang() {
        return taizhang;
    }

    public void setTaizhang(String taizhang) {
        this.taizhang = taizhang;
    }
}
