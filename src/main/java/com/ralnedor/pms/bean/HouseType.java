/*
 * Holds one house record as a plain serializable bean: over a hundred String fields, several
 * DictionaryBean values, nested HouseChengZu, HouseDecoration, HouseRoomType and HouseShouding
 * objects, and lists of PicUrl, DictionaryBean and HouseFuZeRens. Callers fill it through setters
 * and read it back through getters. No method computes, converts, validates or cross-checks
 * anything; every getter returns exactly what the matching setter last stored. Because no
 * constructor is declared, a new instance has every reference field null and isSelect false until
 * something sets them.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable with no custom writeObject or readObject, so default Java serialization
 * writes every field. Serializing an instance throws NotSerializableException if any non-null
 * referenced object, such as a DictionaryBean, PicUrl, HouseFuZeRens or nested house record,
 * belongs to a class that does not implement Serializable.
 */
public class HouseType implements Serializable{
	/**
	 * The class has no constructor or field initializers, so this and every other String field
	 * reads as null, not as an empty string, until its setter is called. Code that compares these
	 * values should guard against null first.
	 */
	private String id;
    private String gcid;
    /**
     * buMenIds, buMenNames, bumenId and bumenName are four separate fields. Setting one leaves the
     * others untouched, and nothing here keeps the Ids and Id forms consistent with each other.
     */
    private String buMenIds;
    private String buMenNames;
    private String bumenId;
    private String bumenName;
    private String chanquanNo;
    private String checkstatusLevel;
    private String checkstatusLevelXuqian;
    private String chengZuId;
    private String chengzuStatus;
    private String chu;
    /**
     * Although the name ends in Count, the value is kept as a String. Any caller doing arithmetic
     * on it must parse it and handle null or non-numeric text, because this class never does. The
     * same holds for splitCount, subchengzuedCount and youxiaoCount.
     */
    private String chuzuCount;
    private String ct;
    private String ctId;
    private String daoQiTime;
    private String dijia;
    private String et;
    private String etId;
    private String fangNo;
    private String fangZhuId;
    private String fangZhuName;
    private String fangZhuNickname;
    private String fangZhuPhone;
    private String fangZhuSfzNo;
    private String fangZhuTypeId;
    private String fangjianName;
    private String fangjianId;
    private String fuzerenId;
    private String fuzerenName;
    private String hetongNo;
    private String huxingtu;
    private String isBack;
    private String isChengzued;
    private String isDaiWanShan;
    private String isDaili;
    private String isDelete;
    private String isDeleteLevelA;
    private String isDirty;
    private String isJizhong;
    private String isTeJia;
    private String isTurnRent;
    private String issub;
    private String issubChengzu;
    private String issubShouding;
    private String iswuxiaoYuanyin;
    private String kezuTime;
    private String kongZhiTian;
    /**
     * lat and lng are Strings and are never parsed here. A map or distance calculation must
     * convert them itself and decide what to do when either one is null or blank.
     */
    private String lat;
    private String lng;
    private String louNo;
    private String loucengA;
    private String loucengB;
    private String loucengBieming;
    private String men;
    private String menDianIds;
    private String menDianNames;
    private String mianji;
    private String parentId;
    private String qiandingTime;
    private String quyuAId;
    private String quyuAName;
    private String quyuBId;
    private String quyuBName;
    private String quyuCId;
    private String quyuCName;
    private String quyuCitycode;
    private String quyuDName;
    private String quyuDId;
    private String remark;
    private String shi;
    private String splitCount;
    private String subchengzuedCount;
    private String tai;
    /**
     * taizhang, taiZhang (declared further down) and housetaizhang are three distinct fields. Java
     * names are case-sensitive, so getTaizhang, getTaiZhang and getHousetaizhang each return only
     * their own value.
     */
    private String taizhang;
    private String teJiaBegin;
    private String teJiaEnd;
    private String teJiaNote;
    private String ting;
    private String tuiJian;
    private String wei;
    private String weixiuIds;
    private String weixiuNames;
    private String weixiuTops;
    private String weixiuTypes;
    private String wuyePhone;
    private String xingzhi;
    private String xingzhiId;
    private String yongtu;
    private String yongtuId;
    private String youxiaoCount;
    private String zujin;
    private String zujinMin;
    private String zukeName;
    private String zukePhone;
    private String taiZhang;
    private String houseType;
    /**
     * The DictionaryBean fields hold whatever object was passed to their setter, with no copy
     * made. A caller that later mutates that DictionaryBean changes what this house reports as
     * well.
     */
    private DictionaryBean zhuangtai;//状态
    private DictionaryBean zhuangxiutype;
    private DictionaryBean huxing;//户型
    private DictionaryBean chaoxiang;//朝向
    private DictionaryBean label;//标签
    /**
     * houseRoomType and houseRoomTypeId (declared further down) are stored independently. Setting
     * the object does not fill in the id, and setting the id does not load or replace the object.
     */
    private HouseRoomType houseRoomType;
    /**
     * This String is separate from the zhuangxiutype DictionaryBean. Nothing derives one from the
     * other, so the two may disagree unless the code that fills the bean sets both.
     */
    private String zhuangxiutypeName;
    private String isElemeter;
    private String houseStatus;
    private String houseRoomTypeId;
    private String cityId;
    private String isWater;
    private String status;

    private String isYd;
    private String days;
    private String zhuangxiuInfo;    //装修信息

    private String payMethod;    //付款方式

    private String isShared;

    /**
     * Declared as the concrete ArrayList rather than List, unlike tese and houserFuzerenArray.
     * setPicList therefore accepts only an ArrayList or a subclass of it.
     */
    private ArrayList<PicUrl> picList;
    private String niandai;
    private String desc;
    private String isnotSubqianyue;
    private String chengZuStar;
    private String chengZuEnd;
    private String password;

    /**
     * A String flag, unlike the boolean isSelect declared further down. The two are unrelated in
     * this class: setting one does not touch the other.
     */
    private String isSelectHouseConfig;//此房源是否被选中的标记

    /**
     * Returns lockType, which is declared a few members later. Java resolves instance fields
     * regardless of where they appear in the class body, so this compiles and reads the same field
     * that setLockType writes.
     */
    public String getLockType() {
		return lockType;
	}

	public void setLockType(String lockType) {
		this.lockType = lockType;
	}

	/**
	 * isWater and isElemeter are String flags, not booleans. Any test on them is a string
	 * comparison done by the caller, and an unset flag is null.
	 */
	public String getIsWater() {
        return isWater;
    }

    public void setIsWater(String isWater) {
        this.isWater = isWater;
    }

    public String getIsElemeter() {
        return isElemeter;
    }

    public void setIsElemeter(String isElemeter) {
        this.isElemeter = isElemeter;
    }

    /**
     * isLock and islock differ only in letter case and are two independent fields, each with its
     * own getter and setter. A value written through setIsLock is not visible through getIslock,
     * and the reverse is also true.
     */
    private String isLock;
    private String  islock;
    
    private String lockType;

    public String getIsLock() {
        return isLock;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }

    public String getIslock() {
        return islock;
    }

    public void setIslock(String islock) {
        this.islock = islock;
    }

    private String housetaizhang;
    private String zukeGender;
    /**
     * A primitive boolean, so it defaults to false and can never be null, unlike the String flags
     * in this class.
     */
    private boolean isSelect;

    public String getHousetaizhang() {
        return housetaizhang;
    }

    public void setHousetaizhang(String housetaizhang) {
        this.housetaizhang = housetaizhang;
    }

    public String getZukeGender() {
        return zukeGender;
    }

    public void setZukeGender(String zukeGender) {
        this.zukeGender = zukeGender;
    }

    /**
     * Returns the stored list itself. Adding or removing entries through the returned reference
     * changes this bean's contents directly.
     */
    public List<HouseFuZeRens> getHouserFuzerenArray() {
        return houserFuzerenArray;
    }


    /**
     * Stores the caller's list reference without copying it. Later changes the caller makes to
     * that list show up here, and passing null clears the field.
     */
    public void setHouserFuzerenArray(List<HouseFuZeRens> houserFuzerenArray) {
        this.houserFuzerenArray = houserFuzerenArray;
    }

    private List<HouseFuZeRens> houserFuzerenArray;

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getIsYd() {
        return isYd;
    }

    public void setIsYd(String isYd) {
        this.isYd = isYd;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    /**
     * Returns the live ArrayList, or null if none was set. Callers iterating over it should check
     * for null first.
     */
    public ArrayList<PicUrl> getPicList() {
        return picList;
    }

    /**
     * Keeps the given ArrayList by reference, so the bean and the caller share one list of PicUrl
     * entries afterward.
     */
    public void setPicList(ArrayList<PicUrl> picList) {
        this.picList = picList;
    }

    /**
     * Returns hasLock, which is declared a few members below. It is independent of isLock, islock
     * and lockType; none of these four is derived from another.
     */
    public String getHasLock() {
        return hasLock;
    }

    private String shoudingStatus;

    /**
     * shoudingStatus is a plain String held apart from the nested houseShouding object. Updating
     * one does not refresh the other.
     */
    public String getShoudingStatus() {
        return shoudingStatus;
    }

    public void setShoudingStatus(String shoudingStatus) {
        this.shoudingStatus = shoudingStatus;
    }

    public void setHasLock(String hasLock) {
        this.hasLock = hasLock;
    }

    private String hasLock;

    /**
     * chengZuStar and chengZuEnd are free-form Strings. No code here parses them or checks that
     * one comes before the other.
     */
    public String getChengZuEnd() {
        return chengZuEnd;
    }

    public void setChengZuEnd(String chengZuEnd) {
        this.chengZuEnd = chengZuEnd;
    }

    public String getChengZuStar() {
        return chengZuStar;
    }

    public void setChengZuStar(String chengZuStar) {
        this.chengZuStar = chengZuStar;
    }

    /**
     * fullAddress is stored as given and is not assembled from the quyu, louNo, fangNo or other
     * location fields. It stays null unless a caller sets it explicitly.
     */
    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    private String fullAddress;


    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getIsShared() {
        return isShared;
    }

    public void setIsShared(String isShared) {
        this.isShared = isShared;
    }

    /**
     * status, houseStatus and the zhuangtai DictionaryBean are three separate fields, and none of
     * them is derived from another.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getHouseRoomTypeId() {
        return houseRoomTypeId;
    }

    public void setHouseRoomTypeId(String houseRoomTypeId) {
        this.houseRoomTypeId = houseRoomTypeId;
    }

    public String getIsBack() {
        return isBack;
    }

    public void setIsBack(String isBack) {
        this.isBack = isBack;
    }

    public String getIsDaili() {
        return isDaili;
    }

    public void setIsDaili(String isDaili) {
        this.isDaili = isDaili;
    }

    public String getTaiZhang() {
        return taiZhang;
    }

    public void setTaiZhang(String taiZhang) {
        this.taiZhang = taiZhang;
    }

    public String getZhuangxiutypeName() {
        return zhuangxiutypeName;
    }

    public String getHouseStatus() {
        return houseStatus;
    }

    public void setHouseStatus(String houseStatus) {
        this.houseStatus = houseStatus;
    }

    public void setZhuangxiutypeName(String zhuangxiutypeName) {
        this.zhuangxiutypeName = zhuangxiutypeName;
    }

    /**
     * Holds a list of DictionaryBean entries by reference. Both getTese and setTese pass the same
     * list object through without copying it.
     */
    private List<DictionaryBean> tese; //房源标签(特色)

    public List<DictionaryBean> getTese() {
        return tese;
    }

    public void setTese(List<DictionaryBean> tese) {
        this.tese = tese;
    }

    public DictionaryBean getChaoxiang() {
        return chaoxiang;
    }

    public void setChaoxiang(DictionaryBean chaoxiang) {
        this.chaoxiang = chaoxiang;
    }

    public DictionaryBean getHuxing() {
        return huxing;
    }

    public void setHuxing(DictionaryBean huxing) {
        this.huxing = huxing;
    }

    public DictionaryBean getZhuangtai() {
        return zhuangtai;
    }

    public void setZhuangtai(DictionaryBean zhuangtai) {
        this.zhuangtai = zhuangtai;
    }

    public DictionaryBean getZhuangxiutype() {
        return zhuangxiutype;
    }

    public void setZhuangxiutype(DictionaryBean zhuangxiutype) {
        this.zhuangxiutype = zhuangxiutype;
    }

    /**
     * The nested HouseChengZu object is independent of the String fields chengZuId, chengzuStatus
     * and isChengzued. Setting it does not update them, and setting them does not update it.
     */
    private HouseChengZu chengzu;

    public HouseChengZu getChengzu() {
        return chengzu;
    }

    public void setChengzu(HouseChengZu chengzu) {
        this.chengzu = chengzu;
    }

    /**
     * houseDecoration is a nested object held apart from the String zhuangxiuInfo. Both can be
     * set, and this class does not reconcile them.
     */
    public HouseDecoration getHouseDecoration() {
        return houseDecoration;
    }

    public void setHouseDecoration(HouseDecoration houseDecoration) {
        this.houseDecoration = houseDecoration;
    }

    public HouseRoomType getHouseRoomType() {
        return houseRoomType;
    }

    public void setHouseRoomType(HouseRoomType houseRoomType) {
        this.houseRoomType = houseRoomType;
    }

    /**
     * Returns the nested HouseShouding as stored, or null. Its contents are not reflected in
     * shoudingStatus or issubShouding.
     */
    public HouseShouding getHouseShouding() {
        return houseShouding;
    }

    public void setHouseShouding(HouseShouding houseShouding) {
        this.houseShouding = houseShouding;
    }
    public DictionaryBean getLabel() {
        return label;
    }

    public void setLabel(DictionaryBean label) {
        this.label = label;
    }
    private HouseDecoration houseDecoration;//装修信息
    private HouseShouding houseShouding; //收定单信息

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getNiandai() {
        return niandai;
    }

    public void setNiandai(String niandai) {
        this.niandai = niandai;
    }

    public String getIsnotSubqianyue() {
        return isnotSubqianyue;
    }

    public void setIsnotSubqianyue(String isnotSubqianyue) {
        this.isnotSubqianyue = isnotSubqianyue;
    }

    public String getBuMenIds() {
        return buMenIds;
    }

    public void setBuMenIds(String buMenIds) {
        this.buMenIds = buMenIds;
    }

    public String getBuMenNames() {
        return buMenNames;
    }

    public void setBuMenNames(String buMenNames) {
        this.buMenNames = buMenNames;
    }

    public String getBumenId() {
        return bumenId;
    }

    public void setBumenId(String bumenId) {
        this.bumenId = bumenId;
    }

    public String getBumenName() {
        return bumenName;
    }

    public void setBumenName(String bumenName) {
        this.bumenName = bumenName;
    }

    public String getChanquanNo() {
        return chanquanNo;
    }

    public void setChanquanNo(String chanquanNo) {
        this.chanquanNo = chanquanNo;
    }

    public String getCheckstatusLevel() {
        return checkstatusLevel;
    }

    public void setCheckstatusLevel(String checkstatusLevel) {
        this.checkstatusLevel = checkstatusLevel;
    }

    public String getCheckstatusLevelXuqian() {
        return checkstatusLevelXuqian;
    }

    public void setCheckstatusLevelXuqian(String checkstatusLevelXuqian) {
        this.checkstatusLevelXuqian = checkstatusLevelXuqian;
    }

    public String getChengZuId() {
        return chengZuId;
    }

    public void setChengZuId(String chengZuId) {
        this.chengZuId = chengZuId;
    }

    public String getChengzuStatus() {
        return chengzuStatus;
    }

    public void setChengzuStatus(String chengzuStatus) {
        this.chengzuStatus = chengzuStatus;
    }

    public String getChu() {
        return chu;
    }

    public void setChu(String chu) {
        this.chu = chu;
    }

    public String getChuzuCount() {
        return chuzuCount;
    }

    public void setChuzuCount(String chuzuCount) {
        this.chuzuCount = chuzuCount;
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

    /**
     * daoQiTime is kept as a String, so no date format is checked here. Ordering or comparing
     * dates is left to the caller, as it is for kezuTime and qiandingTime.
     */
    public String getDaoQiTime() {
        return daoQiTime;
    }

    public void setDaoQiTime(String daoQiTime) {
        this.daoQiTime = daoQiTime;
    }

    public String getDijia() {
        return dijia;
    }

    public void setDijia(String dijia) {
        this.dijia = dijia;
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

    public String getFangNo() {
        return fangNo;
    }

    public void setFangNo(String fangNo) {
        this.fangNo = fangNo;
    }

    public String getFangZhuId() {
        return fangZhuId;
    }

    public void setFangZhuId(String fangZhuId) {
        this.fangZhuId = fangZhuId;
    }

    public String getFangZhuName() {
        return fangZhuName;
    }

    public void setFangZhuName(String fangZhuName) {
        this.fangZhuName = fangZhuName;
    }

    public String getFangZhuNickname() {
        return fangZhuNickname;
    }

    public void setFangZhuNickname(String fangZhuNickname) {
        this.fangZhuNickname = fangZhuNickname;
    }

    public String getFangZhuPhone() {
        return fangZhuPhone;
    }

    public void setFangZhuPhone(String fangZhuPhone) {
        this.fangZhuPhone = fangZhuPhone;
    }

    public String getFangZhuSfzNo() {
        return fangZhuSfzNo;
    }

    public void setFangZhuSfzNo(String fangZhuSfzNo) {
        this.fangZhuSfzNo = fangZhuSfzNo;
    }

    public String getFangZhuTypeId() {
        return fangZhuTypeId;
    }

    public void setFangZhuTypeId(String fangZhuTypeId) {
        this.fangZhuTypeId = fangZhuTypeId;
    }

    public String getFangjianName() {
        return fangjianName;
    }

    public void setFangjianName(String fangjianName) {
        this.fangjianName = fangjianName;
    }

    public String getFangjianId() {
        return fangjianId;
    }

    public void setFangjianId(String fangjianId) {
        this.fangjianId = fangjianId;
    }

    public String getFuzerenId() {
        return fuzerenId;
    }

    public void setFuzerenId(String fuzerenId) {
        this.fuzerenId = fuzerenId;
    }

    public String getFuzerenName() {
        return fuzerenName;
    }

    public void setFuzerenName(String fuzerenName) {
        this.fuzerenName = fuzerenName;
    }

    public String getGcid() {
        return gcid;
    }

    public void setGcid(String gcid) {
        this.gcid = gcid;
    }

    public String getHetongNo() {
        return hetongNo;
    }

    public void setHetongNo(String hetongNo) {
        this.hetongNo = hetongNo;
    }

    public String getHuxingtu() {
        return huxingtu;
    }

    public void setHuxingtu(String huxingtu) {
        this.huxingtu = huxingtu;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsChengzued() {
        return isChengzued;
    }

    public void setIsChengzued(String isChengzued) {
        this.isChengzued = isChengzued;
    }

    public String getIsDaiWanShan() {
        return isDaiWanShan;
    }

    public void setIsDaiWanShan(String isDaiWanShan) {
        this.isDaiWanShan = isDaiWanShan;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getIsDeleteLevelA() {
        return isDeleteLevelA;
    }

    public void setIsDeleteLevelA(String isDeleteLevelA) {
        this.isDeleteLevelA = isDeleteLevelA;
    }

    public String getIsDirty() {
        return isDirty;
    }

    public void setIsDirty(String isDirty) {
        this.isDirty = isDirty;
    }

    public String getIsJizhong() {
        return isJizhong;
    }

    public void setIsJizhong(String isJizhong) {
        this.isJizhong = isJizhong;
    }

    public String getIsTeJia() {
        return isTeJia;
    }

    public void setIsTeJia(String isTeJia) {
        this.isTeJia = isTeJia;
    }

    public String getIsTurnRent() {
        return isTurnRent;
    }

    public void setIsTurnRent(String isTurnRent) {
        this.isTurnRent = isTurnRent;
    }

    public String getIssub() {
        return issub;
    }

    public void setIssub(String issub) {
        this.issub = issub;
    }

    public String getIssubChengzu() {
        return issubChengzu;
    }

    public void setIssubChengzu(String issubChengzu) {
        this.issubChengzu = issubChengzu;
    }

    public String getIssubShouding() {
        return issubShouding;
    }

    public void setIssubShouding(String issubShouding) {
        this.issubShouding = issubShouding;
    }

    public String getIswuxiaoYuanyin() {
        return iswuxiaoYuanyin;
    }

    public void setIswuxiaoYuanyin(String iswuxiaoYuanyin) {
        this.iswuxiaoYuanyin = iswuxiaoYuanyin;
    }

    public String getKezuTime() {
        return kezuTime;
    }

    public void setKezuTime(String kezuTime) {
        this.kezuTime = kezuTime;
    }

    public String getKongZhiTian() {
        return kongZhiTian;
    }

    public void setKongZhiTian(String kongZhiTian) {
        this.kongZhiTian = kongZhiTian;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLouNo() {
        return louNo;
    }

    public void setLouNo(String louNo) {
        this.louNo = louNo;
    }

    public String getLoucengA() {
        return loucengA;
    }

    public void setLoucengA(String loucengA) {
        this.loucengA = loucengA;
    }

    public String getLoucengB() {
        return loucengB;
    }

    public void setLoucengB(String loucengB) {
        this.loucengB = loucengB;
    }

    public String getLoucengBieming() {
        return loucengBieming;
    }

    public void setLoucengBieming(String loucengBieming) {
        this.loucengBieming = loucengBieming;
    }

    public String getMen() {
        return men;
    }

    public void setMen(String men) {
        this.men = men;
    }

    public String getMenDianIds() {
        return menDianIds;
    }

    public void setMenDianIds(String menDianIds) {
        this.menDianIds = menDianIds;
    }

    public String getMenDianNames() {
        return menDianNames;
    }

    public void setMenDianNames(String menDianNames) {
        this.menDianNames = menDianNames;
    }

    public String getMianji() {
        return mianji;
    }

    public void setMianji(String mianji) {
        this.mianji = mianji;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getQiandingTime() {
        return qiandingTime;
    }

    public void setQiandingTime(String qiandingTime) {
        this.qiandingTime = qiandingTime;
    }

    public String getQuyuAId() {
        return quyuAId;
    }

    public void setQuyuAId(String quyuAId) {
        this.quyuAId = quyuAId;
    }

    public String getQuyuAName() {
        return quyuAName;
    }

    public void setQuyuAName(String quyuAName) {
        this.quyuAName = quyuAName;
    }

    public String getQuyuBId() {
        return quyuBId;
    }

    public void setQuyuBId(String quyuBId) {
        this.quyuBId = quyuBId;
    }

    public String getQuyuBName() {
        return quyuBName;
    }

    public void setQuyuBName(String quyuBName) {
        this.quyuBName = quyuBName;
    }

    public String getQuyuCId() {
        return quyuCId;
    }

    public void setQuyuCId(String quyuCId) {
        this.quyuCId = quyuCId;
    }

    public String getQuyuCName() {
        return quyuCName;
    }

    public void setQuyuCName(String quyuCName) {
        this.quyuCName = quyuCName;
    }

    public String getQuyuCitycode() {
        return quyuCitycode;
    }

    public void setQuyuCitycode(String quyuCitycode) {
        this.quyuCitycode = quyuCitycode;
    }

    public String getQuyuDName() {
        return quyuDName;
    }

    public void setQuyuDName(String quyuDName) {
        this.quyuDName = quyuDName;
    }

    public String getQuyuDId() {
        return quyuDId;
    }

    public void setQuyuDId(String quyuDId) {
        this.quyuDId = quyuDId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShi() {
        return shi;
    }

    public void setShi(String shi) {
        this.shi = shi;
    }

    /**
     * splitCount is held as text. Any code that treats it as a number must parse it and handle
     * null itself.
     */
    public String getSplitCount() {
        return splitCount;
    }

    public void setSplitCount(String splitCount) {
        this.splitCount = splitCount;
    }

    public String getSubchengzuedCount() {
        return subchengzuedCount;
    }

    public void setSubchengzuedCount(String subchengzuedCount) {
        this.subchengzuedCount = subchengzuedCount;
    }

    public String getTai() {
        return tai;
    }

    public void setTai(String tai) {
        this.tai = tai;
    }

    public String getTaizhang() {
        return taizhang;
    }

    public void setTaizhang(String taizhang) {
        this.taizhang = taizhang;
    }

    /**
     * teJiaBegin and teJiaEnd are stored independently, and nothing checks their order or format.
     * A range whose begin comes after its end is accepted as is.
     */
    public String getTeJiaBegin() {
        return teJiaBegin;
    }

    public void setTeJiaBegin(String teJiaBegin) {
        this.teJiaBegin = teJiaBegin;
    }

    public String getTeJiaEnd() {
        return teJiaEnd;
    }

    public void setTeJiaEnd(String teJiaEnd) {
        this.teJiaEnd = teJiaEnd;
    }

    public String getTeJiaNote() {
        return teJiaNote;
    }

    public void setTeJiaNote(String teJiaNote) {
        this.teJiaNote = teJiaNote;
    }

    public String getTing() {
        return ting;
    }

    public void setTing(String ting) {
        this.ting = ting;
    }

    public String getTuiJian() {
        return tuiJian;
    }

    public void setTuiJian(String tuiJian) {
        this.tuiJian = tuiJian;
    }

    public String getWei() {
        return wei;
    }

    public void setWei(String wei) {
        this.wei = wei;
    }

    public String getWeixiuIds() {
        return weixiuIds;
    }

    public void setWeixiuIds(String weixiuIds) {
        this.weixiuIds = weixiuIds;
    }

    public String getWeixiuNames() {
        return weixiuNames;
    }

    public void setWeixiuNames(String weixiuNames) {
        this.weixiuNames = weixiuNames;
    }

    public String getWeixiuTops() {
        return weixiuTops;
    }

    public void setWeixiuTops(String weixiuTops) {
        this.weixiuTops = weixiuTops;
    }

    public String getWeixiuTypes() {
        return weixiuTypes;
    }

    public void setWeixiuTypes(String weixiuTypes) {
        this.weixiuTypes = weixiuTypes;
    }

    public String getWuyePhone() {
        return wuyePhone;
    }

    public void setWuyePhone(String wuyePhone) {
        this.wuyePhone = wuyePhone;
    }

    public String getXingzhi() {
        return xingzhi;
    }

    public void setXingzhi(String xingzhi) {
        this.xingzhi = xingzhi;
    }

    public String getXingzhiId() {
        return xingzhiId;
    }

    public void setXingzhiId(String xingzhiId) {
        this.xingzhiId = xingzhiId;
    }

    public String getYongtu() {
        return yongtu;
    }

    public void setYongtu(String yongtu) {
        this.yongtu = yongtu;
    }

    public String getYongtuId() {
        return yongtuId;
    }

    public void setYongtuId(String yongtuId) {
        this.yongtuId = yongtuId;
    }

    public String getYouxiaoCount() {
        return youxiaoCount;
    }

    public void setYouxiaoCount(String youxiaoCount) {
        this.youxiaoCount = youxiaoCount;
    }

    /**
     * zujin and zujinMin are independent Strings. No code here compares them or checks that
     * zujinMin is not greater than zujin.
     */
    public String getZujin() {
        return zujin;
    }

    public void setZujin(String zujin) {
        this.zujin = zujin;
    }

    public String getZujinMin() {
        return zujinMin;
    }

    public void setZujinMin(String zujinMin) {
        this.zujinMin = zujinMin;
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

    public String getZhuangxiuInfo() {
        return zhuangxiuInfo;
    }

    public void setZhuangxiuInfo(String zhuangxiuInfo) {
        this.zhuangxiuInfo = zhuangxiuInfo;
    }

    /**
     * Returns the primitive value, so an instance whose setter was never called reports false
     * rather than null.
     */
    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * Returns exactly the String last passed to setPassword, or null. No transformation happens in
     * this class.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * A String flag read and written as is. An unset value is null, which callers must tell apart
     * from any explicit value they compare against.
     */
    public String getIsSelectHouseConfig() {
        return isSelectHouseConfig;
    }

    public void setIsSelectHouseConfig(String isSelectHouseConfig) {
        this.isSelectHouseConfig = isSelectHouseConfig;
    }

    /**
     * The four audit-related fields below are plain Strings with their own accessors. They have no
     * link to the checkstatusLevel fields or to contract numbers held elsewhere in this bean.
     */
    private String houseAuditPacSatae;//审核状态
    private String auditNicekName;//审核人
    private String auditPhone;//审核人电话
    private String contractAuditStatus;//合同审核状态

    public String getHouseAuditPacSatae() {
        return houseAuditPacSatae;
    }

    public void setHouseAuditPacSatae(String houseAuditPacSatae) {
        this.houseAuditPacSatae = houseAuditPacSatae;
    }

    public String getAuditNicekName() {
        return auditNicekName;
    }

    public void setAuditNicekName(String auditNicekName) {
        this.auditNicekName = auditNicekName;
    }

    public String getAuditPhone() {
        return auditPhone;
    }

    public void setAuditPhone(String auditPhone) {
        this.auditPhone = auditPhone;
    }

    /**
     * Returns the stored value unchanged. It is independent of houseAuditPacSatae even though both
     * hold audit state.
     */
    public String getContractAuditStatus() {
        return contractAuditStatus;
    }

    public void setContractAuditStatus(String contractAuditStatus) {
        this.contractAuditStatus = contractAuditStatus;
    }
}
