/*
 * Holds one record of thirty-eight String properties, twenty of them in matching red and blue
 * groups of ten, each with a getter and setter that store and return the value unchanged. Nothing
 * is validated or parsed: times, counts, rates and votes stay text, so callers must convert them
 * and handle null, which every property returns until its setter runs. No field depends on
 * another, so setting one side never changes the other side or the totals.
 */
package com.ralnedor.pms.bean;

public class ArenaBean {
    /**
     * beginTime and endTime are plain strings with no format check and no check that one precedes
     * the other.
     */
    private String beginTime;
    /**
     * The ten blue fields mirror the ten red fields from redCode onward, name for name; change
     * both groups together to keep them parallel.
     */
    private String blueCode;
    private String blueDepartmentId;
    private String blueDepartmentName;
    private String blueImg;
    /**
     * Counts are kept as String, so values such as "12" and "012" are stored exactly as given and
     * compare as text unless the caller parses them.
     */
    private String blueInCount;
    private String blueOutCount;
    /**
     * The rate is stored as received; no range check or number formatting happens here.
     */
    private String blueRate;
    private String blueUserId;
    private String blueUserName;
    private String blueVotes;
    private String ct;
    private String ctId;
    private String endTime;
    private String et;
    private String etId;
    private String gcid;
    private String id;
    /**
     * isStop is a String rather than a boolean, so any test must compare text, and null differs
     * from every value.
     */
    private String isStop;
    private String pkModel;
    private String pkType;
    private String punishment;
    private String redCode;
    private String redDepartmentId;
    private String redDepartmentName;
    private String redImg;
    private String redInCount;
    private String redOutCount;
    private String redRate;
    private String redUserId;
    private String redUserName;
    private String redVotes;
    private String remark;
    private String reward;
    /**
     * Target counts are stored apart from the per-side counts; nothing here compares them.
     */
    private String targetInCount;
    private String targetOutCount;
    private String votes;
    /**
     * winner is free text; the bean does not check that it matches either side.
     */
    private String winner;

    /**
     * Getters return the stored reference directly, or null if the setter was never called.
     */
    public String getBeginTime() {
        return beginTime;
    }

    /**
     * Setters accept null and overwrite the previous value without any check.
     */
    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getBlueCode() {
        return blueCode;
    }

    public void setBlueCode(String blueCode) {
        this.blueCode = blueCode;
    }

    public String getBlueDepartmentId() {
        return blueDepartmentId;
    }

    public void setBlueDepartmentId(String blueDepartmentId) {
        this.blueDepartmentId = blueDepartmentId;
    }

    public String getBlueDepartmentName() {
        return blueDepartmentName;
    }

    public void setBlueDepartmentName(String blueDepartmentName) {
        this.blueDepartmentName = blueDepartmentName;
    }

    public String getBlueImg() {
        return blueImg;
    }

    public void setBlueImg(String blueImg) {
        this.blueImg = blueImg;
    }

    public String getBlueInCount() {
        return blueInCount;
    }

    public void setBlueInCount(String blueInCount) {
        this.blueInCount = blueInCount;
    }

    public String getBlueOutCount() {
        return blueOutCount;
    }

    public void setBlueOutCount(String blueOutCount) {
        this.blueOutCount = blueOutCount;
    }

    public String getBlueRate() {
        return blueRate;
    }

    public void setBlueRate(String blueRate) {
        this.blueRate = blueRate;
    }

    public String getBlueUserId() {
        return blueUserId;
    }

    public void setBlueUserId(String blueUserId) {
        this.blueUserId = blueUserId;
    }

    public String getBlueUserName() {
        return blueUserName;
    }

    public void setBlueUserName(String blueUserName) {
        this.blueUserName = blueUserName;
    }

    public String getBlueVotes() {
        return blueVotes;
    }

    public void setBlueVotes(String blueVotes) {
        this.blueVotes = blueVotes;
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

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public String getGcid() {
        return gcid;
    }

    public void setGcid(String gcid) {
        this.gcid = gcid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsStop() {
        return isStop;
    }

    public void setIsStop(String isStop) {
        this.isStop = isStop;
    }

    public String getPkModel() {
        return pkModel;
    }

    public void setPkModel(String pkModel) {
        this.pkModel = pkModel;
    }

    public String getPkType() {
        return pkType;
    }

    public void setPkType(String pkType) {
        this.pkType = pkType;
    }

    public String getPunishment() {
        return punishment;
    }

    public void setPunishment(String punishment) {
        this.punishment = punishment;
    }

    public String getRedCode() {
        return redCode;
    }

    public void setRedCode(String redCode) {
        this.redCode = redCode;
    }

    public String getRedDepartmentId() {
        return redDepartmentId;
    }

    public void setRedDepartmentId(String redDepartmentId) {
        this.redDepartmentId = redDepartmentId;
    }

    public String getRedDepartmentName() {
        return redDepartmentName;
    }

    public void setRedDepartmentName(String redDepartmentName) {
        this.redDepartmentName = redDepartmentName;
    }

    public String getRedImg() {
        return redImg;
    }

    public void setRedImg(String redImg) {
        this.redImg = redImg;
    }

    public String getRedInCount() {
        return redInCount;
    }

    public void setRedInCount(String redInCount) {
        this.redInCount = redInCount;
    }

    public String getRedOutCount() {
        return redOutCount;
    }

    public void setRedOutCount(String redOutCount) {
        this.redOutCount = redOutCount;
    }

    public String getRedRate() {
        return redRate;
    }

    public void setRedRate(String redRate) {
        this.redRate = redRate;
    }

    public String getRedUserId() {
        return redUserId;
    }

    public void setRedUserId(String redUserId) {
        this.redUserId = redUserId;
    }

    public String getRedUserName() {
        return redUserName;
    }

    public void setRedUserName(String redUserName) {
        this.redUserName = redUserName;
    }

    public String getRedVotes() {
        return redVotes;
    }

    public void setRedVotes(String redVotes) {
        this.redVotes = redVotes;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getTargetInCount() {
        return targetInCount;
    }

    public void setTargetInCount(String targetInCount) {
        this.targetInCount = targetInCount;
    }

    public String getTargetOutCount() {
        return targetOutCount;
    }

    public void setTargetOutCount(String targetOutCount) {
        this.targetOutCount = targetOutCount;
    }

    public String getVotes() {
        return votes;
    }

    public void setVotes(String votes) {
        this.votes = votes;
    }

    public String getWinner() {
        return winner;
    }

    public void setWinner(String winner) {
        this.winner = winner;
    }
}
