/*
 * Holds one house record as a mutable, serializable data holder: almost every attribute is kept as
 * a String behind a plain getter and setter pair, with no validation, conversion or side effects.
 * Numbers, dates, coordinates and flags therefore arrive and leave as text, and any parsing is up
 * to the caller. Nested objects are held by reference, and subHouses lets a record carry child
 * records of the same type, forming a tree of any depth. Fields can be filled in any order, and
 * unset fields stay null, except picList, which starts empty, and chengZuStatus, which starts at
 * 0.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * description  房屋列表
 */

public class Housing implements Serializable {

    /**
     * buMenId : 楼栋部门ID
     * buMenName : 楼栋部门
     * buMenNames : 楼栋部门
     * chanQuanNo : 产权证号
     * chaoXiang : 朝向
     * chaoXiangId : 朝向ID
     * chu : 厨
     * chuzuCount : 出租次数
     * ct : 厕
     * daoQiTime : 到期时间
     * diJia : 底价
     * dianZi : 电子
     * dianZiType : 电子类型
     * fangJianId : 房间ID
     * fangJianName : 房间名称
     * fangNo : 房号
     * fangZhuId : 房主ID
     * fangZhuNickName : 房主名称
     * fangZhuPhone : 房主电话
     * fangZhuSFZNo : 房主身份证号
     * fuZeRenId : 负责人ID
     * fuZeRenIds : 负责人ID
     * fuZeRenName : 负责人名称
     * fuZeRenNames : 负责人名称
     * heTongNo : 合同号
     * houseAddress : 房屋地址
     * huXingId : 户型ID
     * huXingName : 户型名称
     * huXingTu : 户型图
     * id : 房屋ID
     * isDelete : 是否删除
     * isSiPan : 是否私盘
     * isSub : 是否有子房间
     * isSubChengZu : 当前房屋是否承租
     * isSubShouDing : 子房间是否可以收定
     * keZuDeff: 可租天数
     * keZuDeffCheng: 可租天数是否承
     * keZuTime : 可租时间
     * lat : 纬度
     * lng : 经度
     * louCengA : 楼层A
     * louCengB : 楼层B
     * louDanWei : 楼栋单位
     * louNo : 楼号
     * men : 门
     * menDanWei : 门单位
     * menDianNames : 门店名称
     * mianJi : 面积
     * nianDai : 年代
     * parentId : 父房间ID
     * qianDingTime : 签订时间
     * quyuAId : 区域A ID
     * quyuAName : 区域A名称
     * quyuBId : 区域B ID
     * quyuBName : 区域B名称
     * quyuCId : 区域C ID
     * quyuCName : 区域C名称
     * quyuCitycode : 城市
     * ranZi : 燃  天然气
     * ranZiType : 燃类型
     * remark : 房屋描述
     * shi : 室
     * shuiZi : 水
     * shuiZiType : 水类型
     * splitCount : 拆分数
     * tai : 台
     * taiZhang : 台账
     * ting : 厅
     * tuiJian : 是否推荐  1推荐 0未推荐
     * wei : 卫
     * weixiuIds : 待维修相关ids
     * weixiuNames : 待维修names
     * weixiuTops : 维修置顶
     * weixiuTypes :  待维修types
     * xingZhi : 性质
     * xingZhiId : 性质ID
     * yongTu : 用途
     * yongTuId : 用途ID
     * zhongShuiZi : 中水字
     * zhongShuiZiType : 中水字类型
     * zhuangTaiId : 状态ID
     * zhuangTaiName : 状态名称
     * zhuangXiuTypeId : 装修类型ID
     * zhuangXiuTypeName : 装修类型名称
     * zhuangxiuInfo : 房屋配件
     * zuJin : 租金
     * zukeName : 租客名称
     * zukePhone : 租客电话
     */

    private String buMenId;
    /**
     * buMenName and buMenNames are independent fields: setting one never touches the other, so a
     * caller that fills only one leaves the other null.
     */
    private String buMenName;
    private String buMenNames;
    private String chanQuanNo;
    private String chaoXiang;
    private String chaoXiangId;
    private String chu;
    /**
     * The count is text, so callers must parse it themselves: Integer.parseInt("3") gives 3, while
     * a null value, the default here, makes parseInt throw NumberFormatException.
     */
    private String chuzuCount;
    private String ct;
    private String daoQiTime;
    /**
     * Prices held as text compare as strings, not numbers: "900".compareTo("1000") is positive
     * even though 900 is less than 1000, so convert diJia, zuJin and zuJinMin to a numeric type
     * before ordering or comparing them.
     */
    private String diJia;
    private String dianZi;
    private String dianZiType;
    /**
     * fangJianId, id and parentId are three separate Strings, and no code in this class derives
     * one from another or checks that they agree.
     */
    private String fangJianId;
    private String fangJianName;
    private String fangNo;
    private String fangZhuId;
    private String fangZhuNickName;
    private String fangZhuPhone;
    /**
     * Holding the identity number as a String keeps any leading zeros or non-digit characters that
     * a numeric type would drop or reject.
     */
    private String fangZhuSFZNo;
    private String fuZeRenId;
    /**
     * The singular fuZeRenId and fuZeRenName, the plural fuZeRenIds and fuZeRenNames, and the
     * houseFuZeRens list are not kept in sync; each changes only through its own setter.
     */
    private String fuZeRenIds;
    private String fuZeRenName;
    private String fuZeRenNames;
    private String heTongNo;
    private String houseAddress;
    private String huXingId;

    private String huXingName;
    private String huXingTu;
    private String id;
    private String isDelete;
    private String isSiPan;
    private String isSub;
    private String isSubChengZu;
    private String isSubShouDing;
    /**
     * keZuDeff and keZuDeffCheng are separate text fields, so a day count has to be parsed by the
     * caller, and updating one never updates the other.
     */
    private String keZuDeff;
    private String keZuDeffCheng;
    private String keZuTime;
    /**
     * Coordinates are text; Double.parseDouble turns them into numbers but throws
     * NullPointerException when the field was never set, and lat and lng must be set as a pair
     * because each setter changes only its own field.
     */
    private String lat;
    private String lng;
    /**
     * louCengA, louCengB and louCengBieMing are independent strings; no setter compares the two
     * floor values or fills the alias.
     */
    private String louCengA;
    private String louCengB;
    private String louDanWei;
    private String louNo;
    private String men;
    private String menDanWei;
    private String menDianNames;
    private String mianJi;
    private String nianDai;
    /**
     * parentId is not filled in when this record is placed in another record's subHouses list, so
     * callers building a tree must set it on each child themselves if they rely on it.
     */
    private String parentId;
    private String qianDingTime;
    private String quyuAId;
    private String quyuAName;
    private String quyuBId;
    private String quyuBName;
    private String quyuCId;
    private String quyuCName;
    private String quyuCitycode;
    private String ranZi;
    private String ranZiType;
    private String remark;
    private String shi;
    private String shuiZi;
    private String shuiZiType;
    /**
     * splitCount is not derived from subHouses: a record whose subHouses holds two children still
     * returns whatever splitCount was last set, or null.
     */
    private String splitCount;
    private String tai;
    private String taiZhang;
    private String ting;
    /**
     * Although the class doc gives 1 and 0 as values, the field is a String, so test it with
     * "1".equals(getTuiJian()), which yields false rather than an exception when the field is
     * null.
     */
    private String tuiJian;
    private String wei;
    /**
     * The four weixiu strings travel side by side, but this class neither splits nor aligns them;
     * any caller that splits them into lists must use the same delimiter for each and cannot rely
     * on them having equal counts.
     */
    private String weixiuIds;
    private String weixiuNames;
    private String weixiuTops;
    private String weixiuTypes;
    private String xingZhi;
    private String xingZhiId;
    private String yongTu;
    private String yongTuId;
    private String zhongShuiZi;
    private String zhongShuiZiType;
    private String zhuangTaiId;
    private String zhuangTaiName;
    private String zhuangXiuTypeId;
    private String zhuangXiuTypeName;
    private String zhuangxiuInfo;
    private String zuJin;
    private String zukeName;
    private String zukePhone;
    private String zuJinMin;
    private String louCengBieMing;
    /**
     * The two warning levels are independent text fields; setting one has no effect on the other
     * or on zhuangTaiId.
     */
    private String checkStatusLevel;//待租房屋预警
    private String checkStatusLevelByXuQian;//续签房屋预警
    private String wuyePhone;
    /**
     * As a primitive int this field starts at 0 and can never be null, so a record whose status
     * was never set cannot be told apart from one explicitly set to 0.
     */
    private int chengZuStatus;
    /**
     * zhuangtaiJSON, zhuangTaiId and zhuangTaiName each describe state and are stored separately;
     * replacing the dictionary entry leaves the id and name fields as they were.
     */
    private DictionaryBean zhuangtaiJSON;
    /**
     * Initialised to an empty ArrayList, so getPicList returns an empty list rather than null on a
     * new record, and callers may add to it directly until setPicList replaces it.
     */
    private List<PicList> picList= new ArrayList<>();

    /**
     * Unlike picList, this list starts as null, so callers must check for null before iterating.
     */
    private List<HouseFuZeRens> houseFuZeRens;

    /**
     * The contract object is separate from the heTongNo string; setting one never copies its
     * number into the other.
     */
    private HeTong heTong;  // 合同实体

    /**
     * housePics and picList are two separate picture lists with different element types, and
     * nothing copies entries between them.
     */
    private List<PicUrl> housePics;

    /**
     * Because Housing is Serializable and this list holds more Housing objects, serializing a
     * parent writes every descendant; every non-null nested object of DictionaryBean, PicList,
     * HouseFuZeRens, HeTong and PicUrl must also be Serializable or writeObject throws
     * NotSerializableException.
     */
    private List<Housing> subHouses;

    private DictionaryBean fangZhuTypeZiDian; //房主类型字典
    /**
     * A boxed Integer that is null until set; unboxing it, as in int v = getIsDaiWanShan(), throws
     * NullPointerException on a new record.
     */
    private Integer isDaiWanShan; // 是否待完善

    /**
     * The special-offer flag, start, end and note are plain text; no code checks that teJiaBegin
     * comes before teJiaEnd or that the flag agrees with them.
     */
    private String isTeJia;//特价
    private String teJiaBegin;
    private String teJiaEnd;
    private String teJiaNote;
    private String ddingLockState;
    private String status;

    /**
     * status is its own field and is not linked to zhuangTaiId, zhuangTaiName or zhuangtaiJSON.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDdingLockState() {
        return ddingLockState;
    }

    public void setDdingLockState(String ddingLockState) {
        this.ddingLockState = ddingLockState;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this record; it returns null until setSubHouses is called.
     */
    public List<Housing> getSubHouses() {
        return subHouses;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show up in this record too.
     */
    public void setSubHouses(List<Housing> subHouses) {
        this.subHouses = subHouses;
    }

    public DictionaryBean getFangZhuTypeZiDian() {
        return fangZhuTypeZiDian;
    }

    public void setFangZhuTypeZiDian(DictionaryBean fangZhuTypeZiDian) {
        this.fangZhuTypeZiDian = fangZhuTypeZiDian;
    }

    /**
     * May return null, as on a new record; compare with Integer.valueOf(1).equals(...) or check
     * for null before unboxing.
     */
    public Integer getIsDaiWanShan() {
        return isDaiWanShan;
    }

    public void setIsDaiWanShan(Integer isDaiWanShan) {
        this.isDaiWanShan = isDaiWanShan;
    }

    public String getIsTeJia() {
        return isTeJia;
    }

    public void setIsTeJia(String isTeJia) {
        this.isTeJia = isTeJia;
    }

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

    public List<PicUrl> getHousePics() {
        return housePics;
    }

    public void setHousePics(List<PicUrl> housePics) {
        this.housePics = housePics;
    }

    public List<PicList> getPicList() {
        return picList;
    }

    /**
     * Accepts null, after which getPicList returns null instead of the initial empty list; passing
     * an empty list keeps the non-null guarantee.
     */
    public void setPicList(List<PicList> picList) {
        this.picList = picList;
    }


    public HeTong getHeTong() {
        return heTong;
    }

    public void setHeTong(HeTong heTong) {
        this.heTong = heTong;
    }

    public String getZuJinMin() {
        return zuJinMin;
    }

    public void setZuJinMin(String zuJinMin) {
        this.zuJinMin = zuJinMin;
    }

    public String getLouCengBieMing() {
        return louCengBieMing;
    }

    public void setLouCengBieMing(String louCengBieMing) {
        this.louCengBieMing = louCengBieMing;
    }

    public String getCheckStatusLevel() {
        return checkStatusLevel;
    }

    public void setCheckStatusLevel(String checkStatusLevel) {
        this.checkStatusLevel = checkStatusLevel;
    }

    public String getCheckStatusLevelByXuQian() {
        return checkStatusLevelByXuQian;
    }

    public void setCheckStatusLevelByXuQian(String checkStatusLevelByXuQian) {
        this.checkStatusLevelByXuQian = checkStatusLevelByXuQian;
    }

    public String getWuyePhone() {
        return wuyePhone;
    }

    public void setWuyePhone(String wuyePhone) {
        this.wuyePhone = wuyePhone;
    }

    /**
     * Returns 0 on a fresh record because the primitive field cannot be null.
     */
    public int getChengZuStatus() {
        return chengZuStatus;
    }

    /**
     * Any int is accepted, including negative values; no range is enforced here.
     */
    public void setChengZuStatus(int chengZuStatus) {
        this.chengZuStatus = chengZuStatus;
    }

    public String getIsSubShouDing() {
        return isSubShouDing;
    }

    public void setIsSubShouDing(String isSubShouDing) {
        this.isSubShouDing = isSubShouDing;
    }

    public DictionaryBean getZhuangtaiJSON() {
        return zhuangtaiJSON;
    }

    public void setZhuangtaiJSON(DictionaryBean zhuangtaiJSON) {
        this.zhuangtaiJSON = zhuangtaiJSON;
    }

    /**
     * Returns the stored list or null; the list is shared with the caller, so changes to it alter
     * this record.
     */
    public List<HouseFuZeRens> getHouseFuZeRens() {
        return houseFuZeRens;
    }

    public void setHouseFuZeRens(List<HouseFuZeRens> houseFuZeRens) {
        this.houseFuZeRens = houseFuZeRens;
    }

    public String getBuMenId() {
        return buMenId;
    }

    public void setBuMenId(String buMenId) {
        this.buMenId = buMenId;
    }

    public String getBuMenName() {
        return buMenName;
    }

    public void setBuMenName(String buMenName) {
        this.buMenName = buMenName;
    }

    public String getBuMenNames() {
        return buMenNames;
    }

    public void setBuMenNames(String buMenNames) {
        this.buMenNames = buMenNames;
    }

    public String getChanQuanNo() {
        return chanQuanNo;
    }

    public void setChanQuanNo(String chanQuanNo) {
        this.chanQuanNo = chanQuanNo;
    }

    public String getChaoXiang() {
        return chaoXiang;
    }

    public void setChaoXiang(String chaoXiang) {
        this.chaoXiang = chaoXiang;
    }

    public String getChaoXiangId() {
        return chaoXiangId;
    }

    public void setChaoXiangId(String chaoXiangId) {
        this.chaoXiangId = chaoXiangId;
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

    public String getDaoQiTime() {
        return daoQiTime;
    }

    public void setDaoQiTime(String daoQiTime) {
        this.daoQiTime = daoQiTime;
    }

    public String getDiJia() {
        return diJia;
    }

    public void setDiJia(String diJia) {
        this.diJia = diJia;
    }

    public String getDianZi() {
        return dianZi;
    }

    public void setDianZi(String dianZi) {
        this.dianZi = dianZi;
    }

    public String getDianZiType() {
        return dianZiType;
    }

    public void setDianZiType(String dianZiType) {
        this.dianZiType = dianZiType;
    }

    public String getFangJianId() {
        return fangJianId;
    }

    public void setFangJianId(String fangJianId) {
        this.fangJianId = fangJianId;
    }

    public String getFangJianName() {
        return fangJianName;
    }

    public void setFangJianName(String fangJianName) {
        this.fangJianName = fangJianName;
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

    public String getFangZhuNickName() {
        return fangZhuNickName;
    }

    public void setFangZhuNickName(String fangZhuNickName) {
        this.fangZhuNickName = fangZhuNickName;
    }

    public String getFangZhuPhone() {
        return fangZhuPhone;
    }

    public void setFangZhuPhone(String fangZhuPhone) {
        this.fangZhuPhone = fangZhuPhone;
    }

    /**
     * Returns the identity number exactly as stored, with no masking or formatting applied.
     */
    public String getFangZhuSFZNo() {
        return fangZhuSFZNo;
    }

    public void setFangZhuSFZNo(String fangZhuSFZNo) {
        this.fangZhuSFZNo = fangZhuSFZNo;
    }

    public String getFuZeRenId() {
        return fuZeRenId;
    }

    public void setFuZeRenId(String fuZeRenId) {
        this.fuZeRenId = fuZeRenId;
    }

    public String getFuZeRenIds() {
        return fuZeRenIds;
    }

    public void setFuZeRenIds(String fuZeRenIds) {
        this.fuZeRenIds = fuZeRenIds;
    }

    public String getFuZeRenName() {
        return fuZeRenName;
    }

    public void setFuZeRenName(String fuZeRenName) {
        this.fuZeRenName = fuZeRenName;
    }

    public String getFuZeRenNames() {
        return fuZeRenNames;
    }

    public void setFuZeRenNames(String fuZeRenNames) {
        this.fuZeRenNames = fuZeRenNames;
    }

    public String getHeTongNo() {
        return heTongNo;
    }

    public void setHeTongNo(String heTongNo) {
        this.heTongNo = heTongNo;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public String getKeZuDeffCheng() {
        return keZuDeffCheng;
    }

    public void setKeZuDeffCheng(String keZuDeffCheng) {
        this.keZuDeffCheng = keZuDeffCheng;
    }

    public String getHuXingId() {
        return huXingId;
    }

    public void setHuXingId(String huXingId) {
        this.huXingId = huXingId;
    }

    public String getHuXingName() {
        return huXingName;
    }

    public void setHuXingName(String huXingName) {
        this.huXingName = huXingName;
    }

    public String getHuXingTu() {
        return huXingTu;
    }

    public void setHuXingTu(String huXingTu) {
        this.huXingTu = huXingTu;
    }

    /**
     * Returns null on a new record; since Housing does not override equals or hashCode, two
     * instances with the same id are still different keys in a HashMap or HashSet.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getIsSiPan() {
        return isSiPan;
    }

    public void setIsSiPan(String isSiPan) {
        this.isSiPan = isSiPan;
    }

    public String getIsSub() {
        return isSub;
    }

    public void setIsSub(String isSub) {
        this.isSub = isSub;
    }

    public String getIsSubChengZu() {
        return isSubChengZu;
    }

    public void setIsSubChengZu(String isSubChengZu) {
        this.isSubChengZu = isSubChengZu;
    }

    public String getKeZuDeff() {
        return keZuDeff;
    }

    public void setKeZuDeff(String keZuDeff) {
        this.keZuDeff = keZuDeff;
    }

    public String getKeZuTime() {
        return keZuTime;
    }

    public void setKeZuTime(String keZuTime) {
        this.keZuTime = keZuTime;
    }

    /**
     * Returns the raw text that was stored; converting it to a number is the caller's job and
     * fails when it is null.
     */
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

    public String getLouCengA() {
        return louCengA;
    }

    public void setLouCengA(String louCengA) {
        this.louCengA = louCengA;
    }

    public String getLouCengB() {
        return louCengB;
    }

    public void setLouCengB(String louCengB) {
        this.louCengB = louCengB;
    }

    public String getLouDanWei() {
        return louDanWei;
    }

    public void setLouDanWei(String louDanWei) {
        this.louDanWei = louDanWei;
    }

    public String getLouNo() {
        return louNo;
    }

    public void setLouNo(String louNo) {
        this.louNo = louNo;
    }

    public String getMen() {
        return men;
    }

    public void setMen(String men) {
        this.men = men;
    }

    public String getMenDanWei() {
        return menDanWei;
    }

    public void setMenDanWei(String menDanWei) {
        this.menDanWei = menDanWei;
    }

    public String getMenDianNames() {
        return menDianNames;
    }

    public void setMenDianNames(String menDianNames) {
        this.menDianNames = menDianNames;
    }

    public String getMianJi() {
        return mianJi;
    }

    public void setMianJi(String mianJi) {
        this.mianJi = mianJi;
    }

    public String getNianDai() {
        return nianDai;
    }

    public void setNianDai(String nianDai) {
        this.nianDai = nianDai;
    }

    /**
     * Returns only what setParentId stored; it is not looked up from any enclosing record's
     * subHouses.
     */
    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getQianDingTime() {
        return qianDingTime;
    }

    public void setQianDingTime(String qianDingTime) {
        this.qianDingTime = qianDingTime;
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

    public String getRanZi() {
        return ranZi;
    }

    public void setRanZi(String ranZi) {
        this.ranZi = ranZi;
    }

    public String getRanZiType() {
        return ranZiType;
    }

    public void setRanZiType(String ranZiType) {
        this.ranZiType = ranZiType;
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

    public String getShuiZi() {
        return shuiZi;
    }

    public void setShuiZi(String shuiZi) {
        this.shuiZi = shuiZi;
    }

    public String getShuiZiType() {
        return shuiZiType;
    }

    public void setShuiZiType(String shuiZiType) {
        this.shuiZiType = shuiZiType;
    }

    /**
     * Returns the stored text, which may disagree with the number of entries in getSubHouses().
     */
    public String getSplitCount() {
        return splitCount;
    }

    public void setSplitCount(String splitCount) {
        this.splitCount = splitCount;
    }

    public String getTai() {
        return tai;
    }

    public void setTai(String tai) {
        this.tai = tai;
    }

    public String getTaiZhang() {
        return taiZhang;
    }

    public void setTaiZhang(String taiZhang) {
        this.taiZhang = taiZhang;
    }

    public String getTing() {
        return ting;
    }

    public void setTing(String ting) {
        this.ting = ting;
    }

    /**
     * Returns text, not a boolean; compare with "1".equals(...) to stay null-tolerant.
     */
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

    public String getXingZhi() {
        return xingZhi;
    }

    public void setXingZhi(String xingZhi) {
        this.xingZhi = xingZhi;
    }

    public String getXingZhiId() {
        return xingZhiId;
    }

    public void setXingZhiId(String xingZhiId) {
        this.xingZhiId = xingZhiId;
    }

    public String getYongTu() {
        return yongTu;
    }

    public void setYongTu(String yongTu) {
        this.yongTu = yongTu;
    }

    public String getYongTuId() {
        return yongTuId;
    }

    public void setYongTuId(String yongTuId) {
        this.yongTuId = yongTuId;
    }

    public String getZhongShuiZi() {
        return zhongShuiZi;
    }

    public void setZhongShuiZi(String zhongShuiZi) {
        this.zhongShuiZi = zhongShuiZi;
    }

    public String getZhongShuiZiType() {
        return zhongShuiZiType;
    }

    public void setZhongShuiZiType(String zhongShuiZiType) {
        this.zhongShuiZiType = zhongShuiZiType;
    }

    public String getZhuangTaiId() {
        return zhuangTaiId;
    }

    public void setZhuangTaiId(String zhuangTaiId) {
        this.zhuangTaiId = zhuangTaiId;
    }

    public String getZhuangTaiName() {
        return zhuangTaiName;
    }

    public void setZhuangTaiName(String zhuangTaiName) {
        this.zhuangTaiName = zhuangTaiName;
    }

    public String getZhuangXiuTypeId() {
        return zhuangXiuTypeId;
    }

    public void setZhuangXiuTypeId(String zhuangXiuTypeId) {
        this.zhuangXiuTypeId = zhuangXiuTypeId;
    }

    public String getZhuangXiuTypeName() {
        return zhuangXiuTypeName;
    }

    public void setZhuangXiuTypeName(String zhuangXiuTypeName) {
        this.zhuangXiuTypeName = zhuangXiuTypeName;
    }

    public String getZhuangxiuInfo() {
        return zhuangxiuInfo;
    }

    public void setZhuangxiuInfo(String zhuangxiuInfo) {
        this.zhuangxiuInfo = zhuangxiuInfo;
    }

    /**
     * Returns rent as text; parse it, for example with new BigDecimal(getZuJin()), before
     * comparing it with getZuJinMin(), since a plain string comparison orders "900" after "1000".
     */
    public String getZuJin() {
        return zuJin;
    }

    public void setZuJin(String zuJin) {
        this.zuJin = zuJin;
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

    /**
     * Stores the phone string exactly as given, without trimming or format checks, like every
     * other String setter in this class.
     */
    public void setZukePhone(String zukePhone) {
        this.zukePhone = zukePhone;
    }
}
