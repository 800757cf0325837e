/*
 * Holds a house's bound lock record: identifiers, key and password strings, lock kind, type and
 * version, mac, a state string, an int position and a long time offset. Every field is a plain
 * stored value with a matching getter and setter, and none is marked transient, so all of them are
 * written when the object is serialized.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 房源绑定的门锁信息（SHIFOU_BANGDINGLOCK）。
 */
public class HouseRelationLoctData implements Serializable {
    private String id;
    /**
     * adminPs, aesKeyStr, lockKey and password are kept as the strings received; this class
     * neither parses nor checks them.
     */
    private String adminPs;
    private String aesKeyStr;
    private String keyId;
    /**
     * Primitive, so it reads 0 until set rather than null; callers cannot tell an unset value from
     * a real 0.
     */
    private int lockFlagPos;
    private String lockKey;
    private String lockKind;
    private String lockType;
    private String lockVersion;
    private String mac;
    private String password;
    private String spStates;
    /**
     * Also primitive and defaults to 0; the class neither states nor converts its unit.
     */
    private long timezoneRawOffset;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAdminPs() {
        return adminPs;
    }

    public void setAdminPs(String adminPs) {
        this.adminPs = adminPs;
    }

    public String getAesKeyStr() {
        return aesKeyStr;
    }

    public void setAesKeyStr(String aesKeyStr) {
        this.aesKeyStr = aesKeyStr;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public int getLockFlagPos() {
        return lockFlagPos;
    }

    public void setLockFlagPos(int lockFlagPos) {
        this.lockFlagPos = lockFlagPos;
    }

    public String getLockKey() {
        return lockKey;
    }

    public void setLockKey(String lockKey) {
        this.lockKey = lockKey;
    }

    public String getLockKind() {
        return lockKind;
    }

    public void setLockKind(String lockKind) {
        this.lockKind = lockKind;
    }

    public String getLockType() {
        return lockType;
    }

    public void setLockType(String lockType) {
        this.lockType = lockType;
    }

    public String getLockVersion() {
        return lockVersion;
    }

    public void setLockVersion(String lockVersion) {
        this.lockVersion = lockVersion;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSpStates() {
        return spStates;
    }

    public void setSpStates(String spStates) {
        this.spStates = spStates;
    }

    public long getTimezoneRawOffset() {
        return timezoneRawOffset;
    }

    public void setTimezoneRawOffset(long timezoneRawOffset) {
        this.timezoneRawOffset = timezoneRawOffset;
    }
}
