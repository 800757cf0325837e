/*
 * Holds one 擂台 record, with a red side and a blue side, as a Serializable data object. Every field
 * is read and written through a plain getter and setter pair. No method computes, checks or links
 * fields, and counts, votes, targets and times are kept as strings exactly as given. A caller
 * comparing redInCount with targetInCount, or redVotes with blueVotes, must parse them itself and
 * handle null or non-numeric text. The only non-string field is isRed, an int marking the current
 * employee's side. No call order is required: any setter may run at any time, and fields never set
 * stay null.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 擂台
 */

public class LeiTiBean implements Serializable {
    //    id:String    擂台id
//    isRed:Int  当前员工 是 0的话 属于红方，1 的话属于蓝方，
//    redCode:String 红方参赛人员id    以'，'分隔
//    redDepartmentId:String 红方所属部门id
//    redDepartmentName:String 红方所属部门名称
//    redUserId:String 红方类型为个人时，个人id
//    redUserName:String 红方类型为个人时，个人名称
//    redImg:String 红方类型为个人时，个人头像
//    redInCount:String 红方进店量
//    redOutCount:String 红方出店量
//    redVotes:String 红方投票数
//    blueCode:String 蓝方参赛人员id     以'，'分隔
//    blueDepartmentId:String 蓝方所属部门id
//    blueDepartmentName:String 蓝方所属部门名称
//    blueUserId:String 蓝方类型为个人时，个人id
//    blueUserName:String 蓝方类型为个人时，个人名称
//    blueImg:String 蓝方类型为个人时，个人头像
//    blueInCount:String 蓝方进店量
//    blueOutCount:String 蓝方出店量
//    blueVotes:String 蓝方投票数
//    beginTime:String 开始时间
//    endTime:String 结束时间
//    targetInCount:String 目标进店量
//    targetOutCount:String目标出店量
//    pkModel:String PK模式
//    pkType:String   PK类型
//    reward:String PK奖励
//    punishment:String PK惩罚
//    remark:String 备注
//    winner:String 获胜者
//    isStop:String 是否终止
//    ct:String 创建时间
//    et:String 修改时间
//    ctId:String 创建人
//    etId:String 修改人
//    gcid:String组织id
    private String id, redCode, redDepartmentId, redDepartmentName, redUserId, redUserName, redImg, redInCount,
            redOutCount, redVotes, blueCode, blueDepartmentId, blueDepartmentName, blueUserId, blueUserName,
            blueImg, blueInCount, blueOutCount, blueVotes, beginTime, endTime, targetInCount,
            targetOutCount, pkModel, pkType, reward, punishment, remark, winner, isStop, ct, et, ctId, etId, gcid,
            redRate, blueRate, votes, votesHolder;
    /**
     * Because it is a primitive int, isRed is 0 until setIsRed runs, and the field list above maps
     * 0 to the red side, so an object whose isRed was never set reads as red. setIsRed accepts any
     * int, so values other than 0 and 1 are stored as well.
     */
    private int isRed;

    /**
     * votesHolder, like votes, redRate and blueRate, has no entry in the field list above; it is
     * stored and returned unchanged, with no format check.
     */
    public String getVotesHolder() {
        return votesHolder;
    }

    public void setVotesHolder(String votesHolder) {
        this.votesHolder = votesHolder;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * getIsRed returns the raw int, so a caller choosing between the red and blue getters for the
     * current employee has to branch on it; for example, 1 selects blueInCount, blueVotes and the
     * other blue fields.
     */
    public int getIsRed() {
        return isRed;
    }

    public void setIsRed(int isRed) {
        this.isRed = isRed;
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

    public String getRedImg() {
        return redImg;
    }

    public void setRedImg(String redImg) {
        this.redImg = redImg;
    }

    /**
     * Counts are strings, so "12" and "012" are different values here. Comparing one with
     * targetInCount needs Integer.parseInt or similar in the caller, which throws
     * NumberFormatException on null or non-numeric text.
     */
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

    public String getRedVotes() {
        return redVotes;
    }

    public void setRedVotes(String redVotes) {
        this.redVotes = redVotes;
    }

    /**
     * blueCode, like redCode, packs several participant ids into one string using the separator
     * named in the field list. No split or join happens in this class, so callers build and parse
     * that list themselves.
     */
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

    public String getBlueVotes() {
        return blueVotes;
    }

    public void setBlueVotes(String blueVotes) {
        this.blueVotes = blueVotes;
    }

    /**
     * beginTime and endTime are free strings; nothing here parses a date format or checks that the
     * start comes before the end.
     */
    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getPunishment() {
        return punishment;
    }

    public void setPunishment(String punishment) {
        this.punishment = punishment;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * winner and isStop are strings with no allowed values enforced here, so the code that writes
     * them and the code that reads them must agree on the encoding.
     */
    public String getWinner() {
        return winner;
    }

    public void setWinner(String winner) {
        this.winner = winner;
    }

    public String getIsStop() {
        return isStop;
    }

    public void setIsStop(String isStop) {
        this.isStop = isStop;
    }

    /**
     * ct, et, ctId and etId are filled only through these setters; the class never sets them
     * itself, so they are null on a new object.
     */
    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getEt() {
        return et;
    }

    public void setEt(String et) {
        this.et = et;
    }

    public String getCtId() {
        return ctId;
    }

    public void setCtId(String ctId) {
        this.ctId = ctId;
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

    public String getVotes() {
        return votes;
    }

    public void setVotes(String votes) {
        this.votes = votes;
    }

    /**
     * redRate and blueRate are independent strings; nothing derives them from the in or out counts
     * or keeps them consistent with each other.
     */
    public String getRedRate() {
        return redRate;
    }

    public void setRedRate(String redRate) {
        this.redRate = redRate;
    }

    public String getBlueRate() {
        return blueRate;
    }

    public void setBlueRate(String blueRate) {
        this.blueRate = blueRate;
    }
}
