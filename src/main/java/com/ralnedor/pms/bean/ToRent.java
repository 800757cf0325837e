/*
 * Holds one rental record through paired accessors: people, department ids and names, times,
 * status text, price and deposit strings, and contract counters. It also has four int values, each
 * with a matching type string, nested Housing, StatusObj and DictionaryBean objects, and a list of
 * PicUrl. The bean does no parsing, checking or derivation: every getter returns the stored field
 * as is and every setter overwrites it. Because the class is Serializable, any non-null nested
 * object and the list's elements are written out with it.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Changing this
 * long field list changes that id, and reading ToRent data serialized before the change then
 * throws InvalidClassException. Any non-null Housing, StatusObj, DictionaryBean, List or PicUrl
 * must also be serializable, or writing throws NotSerializableException.
 */
public class ToRent implements Serializable {

    /**
     * Every String field starts as null, so a field that is never set reads back as null; code
     * that shows or compares these values must handle null.
     */
    private String buChongRemark;
    private String caishenStatus;
    private String caishenStatusMsg;
    private String checkStatusLevel;
    private String chengJiaoRenBuMenIds;
    private String chengJiaoRenBuMenNames;
    /**
     * Each plural Ids or Names field holds all its values in a single String. The bean never
     * splits or counts them, so the joined format is whatever the setter received.
     */
    private String chengJiaoRenIds;
    private String chengJiaoRenNames;
    /**
     * Time fields such as chengJiaoTime, startTime and endTime are plain Strings. No date parsing
     * happens here, so this class does not check that startTime comes before endTime.
     */
    private String chengJiaoTime;
    private String chengJiaoTypeId;
    private String chengJiaoTypeName;
    private String contractConfigNo;
    private String contractIngStatus;
    private String ct;
    private String ctDeff;
    /**
     * dianZi is a primitive int, so an unset value reads as 0 and cannot be told apart from a real
     * 0. The same holds for ranZi, shuiZi and zhongShuiZi. Each is paired with a String Type field
     * that the bean does not tie to the number.
     */
    private int dianZi;
    private String dianZiType;
    private String endTime;
    private String guoQiDeff;
    private String guoQiText;
    /**
     * house is a nested Housing object kept next to the separate houseId and parentHouseId
     * strings. Setting one does not update the others, so code that changes house must also set
     * houseId if both are read.
     */
    private Housing house;
    private String houseId;
    private String houseKeZuTimeDeff;
    private String id;
    private String isHuiFangError;
    private String isNotFeiYong;
    private String isTouSu;
    private String jiJiangGuoQiDay;
    /**
     * jiage, yaJin, jiJiangGuoQiDay and tiQianDays are Strings, so any arithmetic on them needs
     * parsing by the caller, and a non-numeric value only fails at that point.
     */
    private String jiage;
    private String jianZheng;
    private String logId;
    private String logName;
    private String logPhone;
    private String no;
    private String parentHouseId;
    private int ranZi;
    private String ranZiType;
    private int shuiZi;
    private String shuiZiType;
    private String startTime;
    private String status;
    /**
     * status, statusObj and statusText are three independent fields with no link kept between
     * them, so each must be set for whichever reader uses it.
     */
    private StatusObj statusObj;
    private String statusText;
    private String taiZhang;
    private String tiQianDays;
    private String timesRi;
    private String timesYue;
    private String tuiOrWeiDate;
    private String tuiOrWeiRemark;
    /**
     * The user fields and the zuke fields form two parallel groups with the same suffixes (Id,
     * Name, Phone, Remark, SFZ, Time, ZJF). The bean never copies one group into the other, so
     * each is filled on its own.
     */
    private String userId;
    private String userName;
    private String userPhone;
    private String userRemark;
    private String userSFZ;
    private String userTime;
    private String userZJF;
    private String weiHuRenBuMenIds;
    private String weiHuRenBuMenNames;
    private String weiHuRenIds;
    private String weiHuRenNames;
    private String wuyePhone;
    private String xuChengZuId;
    private String yaJin;
    private String yueDingRemark;
    private String zhiFuTypeId;
    private String zhiFuTypeName;
    private int zhongShuiZi;
    private String zhongShuiZiType;
    private String zuKePhoneBeiYong;
    private String zukeId;
    private String zukeName;
    private String zukePhone;
    private String zukeRemark;
    private String zukeSFZ;
    private String zukeTime;
    private String zukeZJF;
    private String pdfTempNetAddress;
    /**
     * ZhiFuTypeJSON starts with a capital letter, unlike every other field, so anything that binds
     * by field name sees this exact spelling. Bean-property tools instead see zhiFuTypeJSON
     * through the accessor pair. It is also kept apart from zhiFuTypeId and zhiFuTypeName, and
     * nothing here keeps them in step.
     */
    private DictionaryBean ZhiFuTypeJSON;
    private List<PicUrl> wuyePics;
    /**
     * contractZuKeNowNum and contractZuKeMaxNum are two text counters that the bean never
     * compares. For example, now "3" and max "2" are stored side by side as given.
     */
    private String contractZuKeNowNum;
    private String contractZuKeMaxNum;

    public String getContractZuKeNowNum() {
        return contractZuKeNowNum;
    }

    public void setContractZuKeNowNum(String contractZuKeNowNum) {
        this.contractZuKeNowNum = contractZuKeNowNum;
    }

    public String getContractZuKeMaxNum() {
        return contractZuKeMaxNum;
    }

    public void setContractZuKeMaxNum(String contractZuKeMaxNum) {
        this.contractZuKeMaxNum = contractZuKeMaxNum;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this record. It is null
     * if setWuyePics was never called or was passed null.
     */
    public List<PicUrl> getWuyePics() {
        return wuyePics;
    }

    /**
     * Keeps the passed list by reference, so later changes the caller makes to that list show up
     * here; passing null sets the field back to null.
     */
    public void setWuyePics(List<PicUrl> wuyePics) {
        this.wuyePics = wuyePics;
    }

    public String getPdfTempNetAddress() {
        return pdfTempNetAddress;
    }

    public void setPdfTempNetAddress(String pdfTempNetAddress) {
        this.pdfTempNetAddress = pdfTempNetAddress;
    }

    /**
     * The accessor names use the zhiFuTypeJSON property spelling even though the field itself is
     * capitalized.
     */
    public DictionaryBean getZhiFuTypeJSON() {
        return ZhiFuTypeJSON;
    }

    /**
     * The parameter is zhiFuTypeJSON and the field is ZhiFuTypeJSON. Because Java names are
     * case-sensitive these are distinct, so the plain assignment targets the field without a this
     * prefix.
     */
    public void setZhiFuTypeJSON(DictionaryBean zhiFuTypeJSON) {
        ZhiFuTypeJSON = zhiFuTypeJSON;
    }

    public String getBuChongRemark() {
        return buChongRemark;
    }

    public void setBuChongRemark(String buChongRemark) {
        this.buChongRemark = buChongRemark;
    }

    public String getCaishenStatus() {
        return caishenStatus;
    }

    public void setCaishenStatus(String caishenStatus) {
        this.caishenStatus = caishenStatus;
    }

    public String getCaishenStatusMsg() {
        return caishenStatusMsg;
    }

    public void setCaishenStatusMsg(String caishenStatusMsg) {
        this.caishenStatusMsg = caishenStatusMsg;
    }

    public String getCheckStatusLevel() {
        return checkStatusLevel;
    }

    public void setCheckStatusLevel(String checkStatusLevel) {
        this.checkStatusLevel = checkStatusLevel;
    }

    public String getChengJiaoRenBuMenIds() {
        return chengJiaoRenBuMenIds;
    }

    public void setChengJiaoRenBuMenIds(String chengJiaoRenBuMenIds) {
        this.chengJiaoRenBuMenIds = chengJiaoRenBuMenIds;
    }

    public String getChengJiaoRenBuMenNames() {
        return chengJiaoRenBuMenNames;
    }

    public void setChengJiaoRenBuMenNames(String chengJiaoRenBuMenNames) {
        this.chengJiaoRenBuMenNames = chengJiaoRenBuMenNames;
    }

    public String getChengJiaoRenIds() {
        return chengJiaoRenIds;
    }

    public void setChengJiaoRenIds(String chengJiaoRenIds) {
        this.chengJiaoRenIds = chengJiaoRenIds;
    }

    public String getChengJiaoRenNames() {
        return chengJiaoRenNames;
    }

    public void setChengJiaoRenNames(String chengJiaoRenNames) {
        this.chengJiaoRenNames = chengJiaoRenNames;
    }

    public String getChengJiaoTime() {
        return chengJiaoTime;
    }

    public void setChengJiaoTime(String chengJiaoTime) {
        this.chengJiaoTime = chengJiaoTime;
    }

    public String getChengJiaoTypeId() {
        return chengJiaoTypeId;
    }

    public void setChengJiaoTypeId(String chengJiaoTypeId) {
        this.chengJiaoTypeId = chengJiaoTypeId;
    }

    public String getChengJiaoTypeName() {
        return chengJiaoTypeName;
    }

    public void setChengJiaoTypeName(String chengJiaoTypeName) {
        this.chengJiaoTypeName = chengJiaoTypeName;
    }

    public String getContractConfigNo() {
        return contractConfigNo;
    }

    public void setContractConfigNo(String contractConfigNo) {
        this.contractConfigNo = contractConfigNo;
    }

    public String getContractIngStatus() {
        return contractIngStatus;
    }

    public void setContractIngStatus(String contractIngStatus) {
        this.contractIngStatus = contractIngStatus;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getCtDeff() {
        return ctDeff;
    }

    public void setCtDeff(String ctDeff) {
        this.ctDeff = ctDeff;
    }

    /**
     * Returns 0 both when dianZi was set to 0 and when it was never set.
     */
    public int getDianZi() {
        return dianZi;
    }

    /**
     * Stores the number only; dianZiType is left unchanged and must be set on its own.
     */
    public void setDianZi(int dianZi) {
        this.dianZi = dianZi;
    }

    public String getDianZiType() {
        return dianZiType;
    }

    public void setDianZiType(String dianZiType) {
        this.dianZiType = dianZiType;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getGuoQiDeff() {
        return guoQiDeff;
    }

    public void setGuoQiDeff(String guoQiDeff) {
        this.guoQiDeff = guoQiDeff;
    }

    public String getGuoQiText() {
        return guoQiText;
    }

    public void setGuoQiText(String guoQiText) {
        this.guoQiText = guoQiText;
    }

    /**
     * Returns the nested Housing reference itself, so changes made through it change this record's
     * house.
     */
    public Housing getHouse() {
        return house;
    }

    /**
     * Replaces only house; houseId and parentHouseId keep their earlier values.
     */
    public void setHouse(Housing house) {
        this.house = house;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseKeZuTimeDeff() {
        return houseKeZuTimeDeff;
    }

    public void setHouseKeZuTimeDeff(String houseKeZuTimeDeff) {
        this.houseKeZuTimeDeff = houseKeZuTimeDeff;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsHuiFangError() {
        return isHuiFangError;
    }

    public void setIsHuiFangError(String isHuiFangError) {
        this.isHuiFangError = isHuiFangError;
    }

    public String getIsNotFeiYong() {
        return isNotFeiYong;
    }

    public void setIsNotFeiYong(String isNotFeiYong) {
        this.isNotFeiYong = isNotFeiYong;
    }

    public String getIsTouSu() {
        return isTouSu;
    }

    public void setIsTouSu(String isTouSu) {
        this.isTouSu = isTouSu;
    }

    public String getJiJiangGuoQiDay() {
        return jiJiangGuoQiDay;
    }

    public void setJiJiangGuoQiDay(String jiJiangGuoQiDay) {
        this.jiJiangGuoQiDay = jiJiangGuoQiDay;
    }

    public String getJiage() {
        return jiage;
    }

    public void setJiage(String jiage) {
        this.jiage = jiage;
    }

    public String getJianZheng() {
        return jianZheng;
    }

    public void setJianZheng(String jianZheng) {
        this.jianZheng = jianZheng;
    }

    public String getLogId() {
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public String getLogName() {
        return logName;
    }

    public void setLogName(String logName) {
        this.logName = logName;
    }

    public String getLogPhone() {
        return logPhone;
    }

    public void setLogPhone(String logPhone) {
        this.logPhone = logPhone;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getParentHouseId() {
        return parentHouseId;
    }

    public void setParentHouseId(String parentHouseId) {
        this.parentHouseId = parentHouseId;
    }

    /**
     * Like getDianZi, returns 0 for both an explicit 0 and an unset value.
     */
    public int getRanZi() {
        return ranZi;
    }

    public void setRanZi(int ranZi) {
        this.ranZi = ranZi;
    }

    public String getRanZiType() {
        return ranZiType;
    }

    public void setRanZiType(String ranZiType) {
        this.ranZiType = ranZiType;
    }

    public int getShuiZi() {
        return shuiZi;
    }

    public void setShuiZi(int shuiZi) {
        this.shuiZi = shuiZi;
    }

    public String getShuiZiType() {
        return shuiZiType;
    }

    public void setShuiZiType(String shuiZiType) {
        this.shuiZiType = shuiZiType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Overwrites only status; statusObj and statusText are left unchanged.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored StatusObj reference, which is null until setStatusObj is called.
     */
    public StatusObj getStatusObj() {
        return statusObj;
    }

    public void setStatusObj(StatusObj statusObj) {
        this.statusObj = statusObj;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getTaiZhang() {
        return taiZhang;
    }

    public void setTaiZhang(String taiZhang) {
        this.taiZhang = taiZhang;
    }

    public String getTiQianDays() {
        return tiQianDays;
    }

    public void setTiQianDays(String tiQianDays) {
        this.tiQianDays = tiQianDays;
    }

    public String getTimesRi() {
        return timesRi;
    }

    public void setTimesRi(String timesRi) {
        this.timesRi = timesRi;
    }

    public String getTimesYue() {
        return timesYue;
    }

    public void setTimesYue(String timesYue) {
        this.timesYue = timesYue;
    }

    public String getTuiOrWeiDate() {
        return tuiOrWeiDate;
    }

    public void setTuiOrWeiDate(String tuiOrWeiDate) {
        this.tuiOrWeiDate = tuiOrWeiDate;
    }

    public String getTuiOrWeiRemark() {
        return tuiOrWeiRemark;
    }

    public void setTuiOrWeiRemark(String tuiOrWeiRemark) {
        this.tuiOrWeiRemark = tuiOrWeiRemark;
    }

    /**
     * Null until set; this value is independent of zukeId and of every Ids field.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserRemark() {
        return userRemark;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    public String getUserSFZ() {
        return userSFZ;
    }

    public void setUserSFZ(String userSFZ) {
        this.userSFZ = userSFZ;
    }

    public String getUserTime() {
        return userTime;
    }

    public void setUserTime(String userTime) {
        this.userTime = userTime;
    }

    public String getUserZJF() {
        return userZJF;
    }

    public void setUserZJF(String userZJF) {
        this.userZJF = userZJF;
    }

    public String getWeiHuRenBuMenIds() {
        return weiHuRenBuMenIds;
    }

    public void setWeiHuRenBuMenIds(String weiHuRenBuMenIds) {
        this.weiHuRenBuMenIds = weiHuRenBuMenIds;
    }

    public String getWeiHuRenBuMenNames() {
        return weiHuRenBuMenNames;
    }

    public void setWeiHuRenBuMenNames(String weiHuRenBuMenNames) {
        this.weiHuRenBuMenNames = weiHuRenBuMenNames;
    }

    public String getWeiHuRenIds() {
        return weiHuRenIds;
    }

    public void setWeiHuRenIds(String weiHuRenIds) {
        this.weiHuRenIds = weiHuRenIds;
    }

    public String getWeiHuRenNames() {
        return weiHuRenNames;
    }

    public void setWeiHuRenNames(String weiHuRenNames) {
        this.weiHuRenNames = weiHuRenNames;
    }

    public String getWuyePhone() {
        return wuyePhone;
    }

    public void setWuyePhone(String wuyePhone) {
        this.wuyePhone = wuyePhone;
    }

    public String getXuChengZuId() {
        return xuChengZuId;
    }

    public void setXuChengZuId(String xuChengZuId) {
        this.xuChengZuId = xuChengZuId;
    }

    public String getYaJin() {
        return yaJin;
    }

    public void setYaJin(String yaJin) {
        this.yaJin = yaJin;
    }

    public String getYueDingRemark() {
        return yueDingRemark;
    }

    public void setYueDingRemark(String yueDingRemark) {
        this.yueDingRemark = yueDingRemark;
    }

    public String getZhiFuTypeId() {
        return zhiFuTypeId;
    }

    public void setZhiFuTypeId(String zhiFuTypeId) {
        this.zhiFuTypeId = zhiFuTypeId;
    }

    public String getZhiFuTypeName() {
        return zhiFuTypeName;
    }

    public void setZhiFuTypeName(String zhiFuTypeName) {
        this.zhiFuTypeName = zhiFuTypeName;
    }

    /**
     * Returns 0 for both an explicit 0 and an unset value, as with the other three int fields.
     */
    public int getZhongShuiZi() {
        return zhongShuiZi;
    }

    public void setZhongShuiZi(int zhongShuiZi) {
        this.zhongShuiZi = zhongShuiZi;
    }

    public String getZhongShuiZiType() {
        return zhongShuiZiType;
    }

    public void setZhongShuiZiType(String zhongShuiZiType) {
        this.zhongShuiZiType = zhongShuiZiType;
    }

    /**
     * zuKePhoneBeiYong uses a capital K, unlike the zuke fields, so it is a separate property with
     * its own accessors; it is not the alternate form of zukePhone.
     */
    public String getZuKePhoneBeiYong() {
        return zuKePhoneBeiYong;
    }

    public void setZuKePhoneBeiYong(String zuKePhoneBeiYong) {
        this.zuKePhoneBeiYong = zuKePhoneBeiYong;
    }

    public String getZukeId() {
        return zukeId;
    }

    public void setZukeId(String zukeId) {
        this.zukeId = zukeId;
    }

    public String getZukeName() {
        return zukeName;
    }

    public void setZukeName(String zukeName) {
        this.zukeName = zukeName;
    }

    public String getZukePhone() {
        return zukePhone;
    }

    public void setZukePhone(String zukePhone) {
        this.zukePhone = zukePhone;
    }

    public String getZukeRemark() {
        return zukeRemark;
    }

    public void setZukeRemark(String zukeRemark) {
        this.zukeRemark = zukeRemark;
    }

    public String getZukeSFZ() {
        return zukeSFZ;
    }

    public void setZukeSFZ(String zukeSFZ) {
        this.zukeSFZ = zukeSFZ;
    }

    public String getZukeTime() {
        return zukeTime;
    }

    public void setZukeTime(String zukeTime) {
        this.zukeTime = zukeTime;
    }

    /**
     * Null until setZukeZJF is called; setting userZJF does not affect it.
     */
    public String getZukeZJF() {
        return zukeZJF;
    }

    /**
     * Overwrites zukeZJF with the given text, including null, with no format check.
     */
    public void setZukeZJF(String zukeZJF) {
        this.zukeZJF = zukeZJF;
    }
}
