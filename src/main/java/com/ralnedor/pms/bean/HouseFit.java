/*
 * Holds one housing record as a flat set of mutable properties, each read and written through a
 * getter and setter pair, with no validation and no derived values. Most properties are kept as
 * strings exactly as they were set, including amounts, areas, coordinates, counts, times and
 * flags, so any parsing or format checking is left to the caller. A few properties hold nested
 * objects instead: dictionary entries, a room type, decoration data, a list of decoration entries
 * and first-booking data. These are stored and returned by reference, so a change made through any
 * holder is seen by all of them.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable with no custom hooks, so default Java serialization writes every field,
 * including the nested beans and the list. Writing fails at run time if any referenced object is
 * not itself serializable. Only the implicit no-argument constructor exists, so every field is
 * null until its setter runs.
 */
public class HouseFit implements Serializable {
    private String fangZhuPhone;//房主电话
    private String hetongNo;//合同编号
    private String etId;
    private String xingzhi;//房源性质
    private String cityId;//城市ID
    private String fangNo;//房号
    /**
     * Held as a string, so a value such as "2500" must be parsed by the caller before any
     * arithmetic. A null or non-numeric value passes through here untouched.
     */
    private String zujin;//租金
    private String id;//房源ID
    private String chanquanNo;
    /**
     * Set separately from lat, so a record can end up with only one half of the pair. Nothing here
     * checks that either value is numeric or in range.
     */
    private String lng;//经度
    /**
     * Counts in this bean are strings, so an unset count reads as null rather than 0, and callers
     * must handle null before parsing.
     */
    private String splitCount;
    private String quyuCName;
    /**
     * Flags in this bean, such as this one, are free strings, and no accepted values are fixed
     * here, so every reader and writer must agree on what marks true.
     */
    private String isDirty;//是否脏房
    /**
     * Together with weixiuTypes and weixiuIds this forms three separate strings. Nothing keeps
     * them in step, so updating one without the others can leave them out of line.
     */
    private String weixiuNames;//维修信息
    private String issub;
    private String zukePhone;//租客电话
    private String fangZhuName;//房主名
    private String tuiJian;//推荐
    private String kezuTime;//可租时间
    private String ctId;
    private String mianji;//面积
    private String zhuangxiuInfo;//装修情况
    /**
     * Times and dates here are plain strings with no enforced layout, so sorting or comparing them
     * as strings only works if every writer uses the same fixed-width, largest-unit-first format.
     */
    private String daoQiTime;//到期时间
    private String fangZhuId;//房主ID
    /**
     * Stored apart from xingzhi. Setting either one leaves the other unchanged, so a caller that
     * changes the ID must also set the matching text itself.
     */
    private String xingzhiId;
    private String weixiuTypes;
    /**
     * Nothing here checks that this comes after teJiaBegin, that both are set, or that they agree
     * with isTeJia.
     */
    private String teJiaEnd;//特价结束时间
    private String weixiuIds;
    private String quyuCId;
    private String wuyePhone;//物业电话
    private String wei;
    /**
     * A DictionaryBean object rather than a string, so it may be null while the string fields are
     * filled. getZhuangtai hands back the same instance, so editing it changes this record.
     */
    private DictionaryBean zhuangtai;
    private String parentId;
    private String bumenName;
    private String qiandingTime;//签订时间
    private String checkstatusLevelXuqian;
    private String fuzerenName;
    private String isChengzued;
    private String teJiaBegin;//特价开始时间
    /**
     * Region data is split into separate fields per level: IDs for A, B and C, and names for A, C
     * and D. No setter keeps an ID and its name consistent, and some levels have only one of the
     * two.
     */
    private String quyuAName;//区域A名称
    private String chuzuCount;
    private String chengzuStatus;//成租状态
    private String fangZhuNickname;
    private String isBack;
    private String yongtuId;
    private String louNo;
    private String youxiaoCount;
    private String quyuBId;//区域B
    private String isDeleteLevelA;
    private String tai;//台
    private String lat;//纬度
    /**
     * menDianNames and menDianIds are independent strings, as are buMenNames and buMenIds. Nothing
     * here splits them or checks that they list the same number of entries.
     */
    private String menDianNames;
    private String buMenNames;
    private String buMenIds;
    private String fuzerenId;
    private String ct;
    private String chu;
    private String shi;
    /**
     * Stored separately from the houseRoomType object. Setting one does not touch the other, so
     * the ID and the object's contents can disagree.
     */
    private String houseRoomTypeId;
    private DictionaryBean chaoxiang;//朝向
    private String isTeJia;//是否特价
    private String fangZhuTypeId;
    private String gcid;
    private String remark;//房源备注
    private String isJizhong;//是否集中
    private String huxingtu;//户型图ID
    private String zukeName;//租客名
    private HouseRoomType houseRoomType;//房间类型表
    private String menDianIds;//门店ID 
    private String quyuDName;//区域D名称
    private String iswuxiaoYuanyin;
    private String men;
    private String ting;
    private String yongtu;
    private String quyuAId;
    /**
     * Nothing here checks that this stays at or below zujin, or that both strings hold numbers.
     */
    private String zujinMin;//租金--最少
    private String subchengzuedCount;
    private String issubChengzu;

    /**
     * Independent of houseDecorationList. Either can be set without the other, and neither setter
     * clears or rebuilds the other.
     */
    private HouseDecoration houseDecoration;
    /**
     * The setter keeps the caller's list object itself, so later adds or removes on that list show
     * up through getHouseDecorationList. A null list is stored and returned as is, so callers must
     * null-check before iterating.
     */
    private List<HouseDecorationList> houseDecorationList;
    private String fangZhuSfzNo;
    /**
     * loucengA and loucengB are set independently, and nothing orders them or derives
     * loucengBieming from them.
     */
    private String loucengA;
    private String loucengB;
    private String loucengBieming;//楼层别名
    private String isDaiWanShan;
    /**
     * A single-value field that sits alongside bumenName, buMenIds and buMenNames. None of the
     * four is derived from the others.
     */
    private String bumenId;//部门id
    private DictionaryBean zhuangxiutype;
    private String kongZhiTian;//空置
    /**
     * Another nested object held by reference. It stays null unless setHouseShouding is called.
     */
    private HouseShouding houseShouding;//首定信息
    private String isDaili;//代理标识
    private String checkstatusLevel;
    private String teJiaNote;//特价备注
    private DictionaryBean huxing;
    private String fangjianName;//房间名称
    /**
     * Like the other flag strings, this has no default, so it reads as null until set, and callers
     * must treat null explicitly.
     */
    private String isTurnRent;



    public String getIsTurnRent() {
        return isTurnRent;
    }

    public void setIsTurnRent(String isTurnRent) {
        this.isTurnRent = isTurnRent;
    }

    public String getIsDaili() {
        return isDaili;
    }

    public void setIsDaili(String isDaili) {
        this.isDaili = isDaili;
    }

    public String getFangZhuPhone() {
        return fangZhuPhone;
    }

    public void setFangZhuPhone(String fangZhuPhone) {
        this.fangZhuPhone = fangZhuPhone;
    }

    public String getHetongNo() {
        return hetongNo;
    }

    public void setHetongNo(String hetongNo) {
        this.hetongNo = hetongNo;
    }

    public String getEtId() {
        return etId;
    }

    public void setEtId(String etId) {
        this.etId = etId;
    }

    public String getXingzhi() {
        return xingzhi;
    }

    public void setXingzhi(String xingzhi) {
        this.xingzhi = xingzhi;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getFangNo() {
        return fangNo;
    }

    public void setFangNo(String fangNo) {
        this.fangNo = fangNo;
    }

    public String getIssubChengzu() {
        return issubChengzu;
    }

    public void setIssubChengzu(String issubChengzu) {
        this.issubChengzu = issubChengzu;
    }

    public String getFangZhuSfzNo() {
        return fangZhuSfzNo;
    }

    public void setFangZhuSfzNo(String fangZhuSfzNo) {
        this.fangZhuSfzNo = fangZhuSfzNo;
    }

    public String getZujin() {
        return zujin;
    }

    public void setZujin(String zujin) {
        this.zujin = zujin;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChanquanNo() {
        return chanquanNo;
    }

    public void setChanquanNo(String chanquanNo) {
        this.chanquanNo = chanquanNo;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getSplitCount() {
        return splitCount;
    }

    public void setSplitCount(String splitCount) {
        this.splitCount = splitCount;
    }

    public String getWeixiuNames() {
        return weixiuNames;
    }

    public void setWeixiuNames(String weixiuNames) {
        this.weixiuNames = weixiuNames;
    }

    public String getIssub() {
        return issub;
    }

    public void setIssub(String issub) {
        this.issub = issub;
    }

    public String getZukePhone() {
        return zukePhone;
    }

    public void setZukePhone(String zukePhone) {
        this.zukePhone = zukePhone;
    }

    public String getFangZhuName() {
        return fangZhuName;
    }

    public void setFangZhuName(String fangZhuName) {
        this.fangZhuName = fangZhuName;
    }

    public String getTuiJian() {
        return tuiJian;
    }

    public void setTuiJian(String tuiJian) {
        this.tuiJian = tuiJian;
    }

    public String getKezuTime() {
        return kezuTime;
    }

    public void setKezuTime(String kezuTime) {
        this.kezuTime = kezuTime;
    }

    public String getMianji() {
        return mianji;
    }

    public void setMianji(String mianji) {
        this.mianji = mianji;
    }

    public String getZhuangxiuInfo() {
        return zhuangxiuInfo;
    }

    public void setZhuangxiuInfo(String zhuangxiuInfo) {
        this.zhuangxiuInfo = zhuangxiuInfo;
    }

    public String getDaoQiTime() {
        return daoQiTime;
    }

    public void setDaoQiTime(String daoQiTime) {
        this.daoQiTime = daoQiTime;
    }

    public String getFangZhuId() {
        return fangZhuId;
    }

    public void setFangZhuId(String fangZhuId) {
        this.fangZhuId = fangZhuId;
    }

    public String getQuyuCName() {
        return quyuCName;
    }

    public void setQuyuCName(String quyuCName) {
        this.quyuCName = quyuCName;
    }

    public String getCtId() {
        return ctId;
    }

    public void setCtId(String ctId) {
        this.ctId = ctId;
    }

    public String getXingzhiId() {
        return xingzhiId;
    }

    public void setXingzhiId(String xingzhiId) {
        this.xingzhiId = xingzhiId;
    }

    public String getWeixiuTypes() {
        return weixiuTypes;
    }

    public void setWeixiuTypes(String weixiuTypes) {
        this.weixiuTypes = weixiuTypes;
    }

    public String getIsDirty() {
        return isDirty;
    }

    public void setIsDirty(String isDirty) {
        this.isDirty = isDirty;
    }

    public String getTeJiaEnd() {
        return teJiaEnd;
    }

    /**
     * Accepts any string, including one earlier than teJiaBegin or null; ordering is not enforced
     * on either setter.
     */
    public void setTeJiaEnd(String teJiaEnd) {
        this.teJiaEnd = teJiaEnd;
    }

    public String getWeixiuIds() {
        return weixiuIds;
    }

    public void setWeixiuIds(String weixiuIds) {
        this.weixiuIds = weixiuIds;
    }

    public String getQuyuCId() {
        return quyuCId;
    }

    public void setQuyuCId(String quyuCId) {
        this.quyuCId = quyuCId;
    }

    public String getWuyePhone() {
        return wuyePhone;
    }

    public void setWuyePhone(String wuyePhone) {
        this.wuyePhone = wuyePhone;
    }

    public String getWei() {
        return wei;
    }

    public void setWei(String wei) {
        this.wei = wei;
    }

    public String getBumenName() {
        return bumenName;
    }

    public void setBumenName(String bumenName) {
        this.bumenName = bumenName;
    }

    public String getTeJiaNote() {
        return teJiaNote;
    }

    public void setTeJiaNote(String teJiaNote) {
        this.teJiaNote = teJiaNote;
    }

    public String getCheckstatusLevel() {
        return checkstatusLevel;
    }

    public void setCheckstatusLevel(String checkstatusLevel) {
        this.checkstatusLevel = checkstatusLevel;
    }

    public HouseDecoration getHouseDecoration() {
        return houseDecoration;
    }

    public void setHouseDecoration(HouseDecoration houseDecoration) {
        this.houseDecoration = houseDecoration;
    }

    public DictionaryBean getZhuangtai() {
        return zhuangtai;
    }

    /**
     * Stores the given DictionaryBean directly without copying, so later changes the caller makes
     * to that instance also change this record.
     */
    public void setZhuangtai(DictionaryBean zhuangtai) {
        this.zhuangtai = zhuangtai;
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

    public String getCheckstatusLevelXuqian() {
        return checkstatusLevelXuqian;
    }

    public void setCheckstatusLevelXuqian(String checkstatusLevelXuqian) {
        this.checkstatusLevelXuqian = checkstatusLevelXuqian;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getIsChengzued() {
        return isChengzued;
    }

    public void setIsChengzued(String isChengzued) {
        this.isChengzued = isChengzued;
    }

    public String getFuzerenName() {
        return fuzerenName;
    }

    public void setFuzerenName(String fuzerenName) {
        this.fuzerenName = fuzerenName;
    }

    public String getTeJiaBegin() {
        return teJiaBegin;
    }

    public void setTeJiaBegin(String teJiaBegin) {
        this.teJiaBegin = teJiaBegin;
    }

    public String getQuyuAName() {
        return quyuAName;
    }

    public void setQuyuAName(String quyuAName) {
        this.quyuAName = quyuAName;
    }

    public String getChuzuCount() {
        return chuzuCount;
    }

    public void setChuzuCount(String chuzuCount) {
        this.chuzuCount = chuzuCount;
    }

    public String getChengzuStatus() {
        return chengzuStatus;
    }

    public void setChengzuStatus(String chengzuStatus) {
        this.chengzuStatus = chengzuStatus;
    }

    public String getFangZhuNickname() {
        return fangZhuNickname;
    }

    public void setFangZhuNickname(String fangZhuNickname) {
        this.fangZhuNickname = fangZhuNickname;
    }

    public String getIsBack() {
        return isBack;
    }

    public void setIsBack(String isBack) {
        this.isBack = isBack;
    }

    public String getYongtuId() {
        return yongtuId;
    }

    public void setYongtuId(String yongtuId) {
        this.yongtuId = yongtuId;
    }

    public String getLouNo() {
        return louNo;
    }

    public void setLouNo(String louNo) {
        this.louNo = louNo;
    }

    public String getYouxiaoCount() {
        return youxiaoCount;
    }

    public void setYouxiaoCount(String youxiaoCount) {
        this.youxiaoCount = youxiaoCount;
    }

    public String getQuyuBId() {
        return quyuBId;
    }

    public void setQuyuBId(String quyuBId) {
        this.quyuBId = quyuBId;
    }

    public String getIsDeleteLevelA() {
        return isDeleteLevelA;
    }

    public void setIsDeleteLevelA(String isDeleteLevelA) {
        this.isDeleteLevelA = isDeleteLevelA;
    }

    public String getTai() {
        return tai;
    }

    public void setTai(String tai) {
        this.tai = tai;
    }

    public String getLat() {
        return lat;
    }

    /**
     * Overwrites only lat; lng keeps its previous value, so callers updating a position should set
     * both.
     */
    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getMenDianNames() {
        return menDianNames;
    }

    public void setMenDianNames(String menDianNames) {
        this.menDianNames = menDianNames;
    }

    public String getBuMenNames() {
        return buMenNames;
    }

    public void setBuMenNames(String buMenNames) {
        this.buMenNames = buMenNames;
    }

    public String getBuMenIds() {
        return buMenIds;
    }

    public void setBuMenIds(String buMenIds) {
        this.buMenIds = buMenIds;
    }

    public String getFuzerenId() {
        return fuzerenId;
    }

    public void setFuzerenId(String fuzerenId) {
        this.fuzerenId = fuzerenId;
    }

    public String getChu() {
        return chu;
    }

    public void setChu(String chu) {
        this.chu = chu;
    }

    public String getShi() {
        return shi;
    }

    public void setShi(String shi) {
        this.shi = shi;
    }

    public String getHouseRoomTypeId() {
        return houseRoomTypeId;
    }

    /**
     * Changes only the ID string; the houseRoomType object from setHouseRoomType is left as it
     * was.
     */
    public void setHouseRoomTypeId(String houseRoomTypeId) {
        this.houseRoomTypeId = houseRoomTypeId;
    }

    public DictionaryBean getChaoxiang() {
        return chaoxiang;
    }

    public void setChaoxiang(DictionaryBean chaoxiang) {
        this.chaoxiang = chaoxiang;
    }

    public String getIsTeJia() {
        return isTeJia;
    }

    public void setIsTeJia(String isTeJia) {
        this.isTeJia = isTeJia;
    }

    public String getFangZhuTypeId() {
        return fangZhuTypeId;
    }

    public void setFangZhuTypeId(String fangZhuTypeId) {
        this.fangZhuTypeId = fangZhuTypeId;
    }

    public String getGcid() {
        return gcid;
    }

    public void setGcid(String gcid) {
        this.gcid = gcid;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIsJizhong() {
        return isJizhong;
    }

    public void setIsJizhong(String isJizhong) {
        this.isJizhong = isJizhong;
    }

    public String getHuxingtu() {
        return huxingtu;
    }

    public void setHuxingtu(String huxingtu) {
        this.huxingtu = huxingtu;
    }

    public String getZukeName() {
        return zukeName;
    }

    public void setZukeName(String zukeName) {
        this.zukeName = zukeName;
    }

    public DictionaryBean getZhuangxiutype() {
        return zhuangxiutype;
    }

    public void setZhuangxiutype(DictionaryBean zhuangxiutype) {
        this.zhuangxiutype = zhuangxiutype;
    }

    public HouseRoomType getHouseRoomType() {
        return houseRoomType;
    }

    /**
     * Replaces the room type object by reference and does not update houseRoomTypeId.
     */
    public void setHouseRoomType(HouseRoomType houseRoomType) {
        this.houseRoomType = houseRoomType;
    }

    public String getMenDianIds() {
        return menDianIds;
    }

    public void setMenDianIds(String menDianIds) {
        this.menDianIds = menDianIds;
    }

    public String getQuyuDName() {
        return quyuDName;
    }

    public void setQuyuDName(String quyuDName) {
        this.quyuDName = quyuDName;
    }

    public String getIswuxiaoYuanyin() {
        return iswuxiaoYuanyin;
    }

    public void setIswuxiaoYuanyin(String iswuxiaoYuanyin) {
        this.iswuxiaoYuanyin = iswuxiaoYuanyin;
    }

    public String getMen() {
        return men;
    }

    public void setMen(String men) {
        this.men = men;
    }

    public String getTing() {
        return ting;
    }

    public void setTing(String ting) {
        this.ting = ting;
    }

    public String getYongtu() {
        return yongtu;
    }

    public void setYongtu(String yongtu) {
        this.yongtu = yongtu;
    }

    public String getQuyuAId() {
        return quyuAId;
    }

    public void setQuyuAId(String quyuAId) {
        this.quyuAId = quyuAId;
    }

    public String getZujinMin() {
        return zujinMin;
    }

    /**
     * No comparison with zujin happens here, so a minimum larger than the rent is accepted.
     */
    public void setZujinMin(String zujinMin) {
        this.zujinMin = zujinMin;
    }

    public DictionaryBean getHuxing() {
        return huxing;
    }

    public void setHuxing(DictionaryBean huxing) {
        this.huxing = huxing;
    }

    public String getSubchengzuedCount() {
        return subchengzuedCount;
    }

    public void setSubchengzuedCount(String subchengzuedCount) {
        this.subchengzuedCount = subchengzuedCount;
    }

    public String getFangjianName() {
        return fangjianName;
    }

    public void setFangjianName(String fangjianName) {
        this.fangjianName = fangjianName;
    }

    public String getLoucengBieming() {
        return loucengBieming;
    }

    public void setLoucengBieming(String loucengBieming) {
        this.loucengBieming = loucengBieming;
    }

    public String getIsDaiWanShan() {
        return isDaiWanShan;
    }

    public void setIsDaiWanShan(String isDaiWanShan) {
        this.isDaiWanShan = isDaiWanShan;
    }

    public String getBumenId() {
        return bumenId;
    }

    public void setBumenId(String bumenId) {
        this.bumenId = bumenId;
    }

    public String getKongZhiTian() {
        return kongZhiTian;
    }

    public void setKongZhiTian(String kongZhiTian) {
        this.kongZhiTian = kongZhiTian;
    }

    public String getLoucengA() {
        return loucengA;
    }

    /**
     * Sets loucengA only; loucengB and loucengBieming keep their own values.
     */
    public void setLoucengA(String loucengA) {
        this.loucengA = loucengA;
    }

    public String getLoucengB() {
        return loucengB;
    }

    public void setLoucengB(String loucengB) {
        this.loucengB = loucengB;
    }


    public HouseShouding getHouseShouding() {
        return houseShouding;
    }

    /**
     * Stores the reference as given; passing null clears it.
     */
    public void setHouseShouding(HouseShouding houseShouding) {
        this.houseShouding = houseShouding;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list alter
     * this record.
     */
    public List<HouseDecorationList> getHouseDecorationList() {
        return houseDecorationList;
    }

    /**
     * The list and its elements are shared with the caller, so modifying them after this call also
     * changes this record.
     */
    public void setHouseDecorationList(List<HouseDecorationList> houseDecorationList) {
        this.houseDecorationList = houseDecorationList;
    }
}
