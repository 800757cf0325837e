/*
 * Carries the record of one house or room as a serializable bean: location, layout, owner and
 * tenant contacts, rent, rental and renewal status codes, repair entries and assorted flags. Every
 * member is a field with a getter and setter, and no method validates, converts or derives
 * anything, so each value stays exactly as the caller set it. Unset fields read back as null.
 * Nearly all values, including numbers, codes, coordinates and times, are Strings, so any
 * arithmetic, comparison or date handling happens in the calling code. Java serialization of an
 * instance succeeds only when each non-null nested object is itself serializable.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

public class Houses implements Serializable{
	
	/**
	 * The three nested objects here and the three dictionary entries below are held by reference.
	 * Their getters return the same instance that was set, so a change made through a returned
	 * object shows up in this house as well.
	 */
	private RoomType houseRoomType;//房间信息
	private ShouDing houseShouding;//首定金信息
	private Decoration houseDecoration;//返佣装修信息
	
	private DictionaryBean zhuangtai;//房屋类型
	private DictionaryBean zhuangxiutype;//装修状况
	private DictionaryBean huxing;//户型
	
	private String ctId;
	private String xingzhiId;
	/**
	 * Area ids and area names are separate fields. Setting an id does not fill in its name, and
	 * quyuDName is a stored value, not one built from the A to C names, so all of them must be set
	 * together to stay consistent.
	 */
	private String quyuAId,quyuBId,quyuCId;
	private String quyuAName,quyuBName,quyuCName;//区域
	
	/**
	 * Room counts are kept as text. Callers must parse them before adding them up, and a null one
	 * means never set rather than zero.
	 */
	private String chu,shi,ting,tai,wei;//几室几厅几卫
	private String bumenId,bumenName;//部门id与name
	private String fuzerenId;//负责人ID
	private String fuzerenName;//负责人姓名
	/**
	 * ct and et each have an id counterpart, ctId and etId, which is stored and set independently
	 * of them.
	 */
	private String ct;//处或者室
	private String et;//东或南
	private String chaoxiang;
	/**
	 * yongtuId is a String, so the codes listed in its comment must be compared as text, as in
	 * "2".equals(yongtuId). Using == on Strings tests identity, not content.
	 */
	private String yongtuId;//用途ID 2是办公  3是商业   99是其他
	private String yongtu;//用途
	private String loucengA, loucengB;//楼层A(正),楼层B(副)
	private String mianji;//使用面积
	
	/**
	 * Nothing here checks that a status code falls inside the listed set, so an unknown or null
	 * code is stored as given. A check such as "2".equals(checkstatusLevel) is false for null,
	 * whereas checkstatusLevel.equals("2") would throw.
	 */
	private String checkstatusLevel;// 出租状态,|0=;1=取消预定;2=已租,3=维修的房间,4=取消预定实为已租,5=待租，6=已核查 ,7=空置,8=申退9转租,10为10直到即将到期
	private String checkstatusLevelXuqian;//续签状态,续签5天  1,即将到期2，已到期3
	
	/**
	 * Nothing in the bean splits or joins these lists. A caller using String.split must escape the
	 * bar, as in split("\\|"), because split takes a regular expression. With a bare "|", "a|b"
	 * would come apart into single characters instead of ["a", "b"].
	 */
	private String weixiuTypes,weixiuNames,weixiuTops,weixiuIds;//维修类型分割格式同时满足 时间顺序,|=分割
	
	/**
	 * Like the status codes above, chengzuStatus and isChengzued accept any text. The setters do
	 * not tie them to each other or to chengZuId.
	 */
	private String chengzuStatus;//1不可出租,2可出租3可预定4可呈租且出租
	private String isChengzued;//是否呈租0na1申请2拒绝3同意
	/**
	 * chuzuCount, subchengzuedCount and splitCount are independent text counts. None of them is
	 * recalculated when another changes.
	 */
	private String chuzuCount;//出租房间数量
	private String chengZuId;
	private String fangNo;//房号
	/**
	 * Several ids or names are packed into one String here and in buMenIds, menDianNames and
	 * buMenNames. Nothing here splits them or checks that ids and names line up.
	 */
	private String menDianIds;//门店id集合
	private String louNo;//楼号
	private String hetongNo;//合同编号
	/**
	 * Coordinates are kept as text. They must be parsed, for example with Double.parseDouble,
	 * before any distance or map calculation, and that parse throws on null or non-numeric input.
	 */
	private String lng;//经度
	private String lat;//纬度
	
	private String loucengBieming;//楼层别名
	private String quyuDName;//区域A-D的拼接
	private String zhuangxiuInfo;//装修描述
	
	private String menDianNames;
	
	private String buMenIds; //部门ids
	private String buMenNames;//部门名称
	/**
	 * Times are stored as text with no parsing. Comparing them as Strings gives time order only if
	 * every value uses the same fixed-width format.
	 */
	private String qiandingTime;
	private String kezuTime;
	private String daoQiTime;
	private String remark;
	
	private String fangZhuTypeId;
	private String fangZhuPhone;
	private String fangZhuNickname;
	private String fangZhuId;//房主ID
	private String fangZhuName;//房主姓名
	private String fangZhuSfzNo;//房主身份证号
	private String zukePhone;
	private String zukeName;
	
	private String chanquanNo;
	private String xingzhi;
	
	/**
	 * Flags here and below have no default, so an unset flag is null. Testing with
	 * "1".equals(flag) treats null as false, while flag.equals("1") throws on null.
	 */
	private String issub;//是否拆分
	private String issubChengzu;//是否拆分呈租
	
//	0=不可转租 1=可转租
	private String isTurnRent;
	/**
	 * Under the rule in the comment, only the exact text "0" counts as clean. So null, "" or " 0"
	 * all fall on the dirty side when a caller tests "0".equals(isDirty).
	 */
	private String isDirty;//0干净，其他为脏
	private String isTeJia;
	private String tuiJian;
	private String isDaiWanShan;
	private String tese;
	
	private String iswuxiaoYuanyin;//无效原因
	
	private String subchengzuedCount;//呈租出租；的房间数量
	private String splitCount;//拆分房间数量
	
	/**
	 * Prices are text, so comparing them as Strings misorders them. "900".compareTo("1000") is
	 * positive, which places 1000 before 900. Parse them to numbers before comparing or summing.
	 */
	private String dijia,zujin,zujinMin;//底价,租金
	private String youxiaoCount;
	private String wuyePhone;
	private String cityId;//城市id
	
	/**
	 * Days are text and are not recomputed from kezuTime or any other time field here.
	 */
	private String kongZhiTian;//空置天数
	
	private String zhuangxiutypeName;//装修类型名称
	/**
	 * taizhang and taiZhang are two distinct fields, because Java names are case-sensitive. Each
	 * has its own accessor pair, getTaizhang and getTaiZhang, and writing one leaves the other
	 * unchanged.
	 */
	private String taizhang,taiZhang,fangjianName;//抬账，台账,房间名称
	
	/**
	 * Two fields share this declaration and are set separately. Setting isDeleteLevelA does not
	 * change isDelete.
	 */
	private String isDelete, isDeleteLevelA;//是不是调房A（是被删除）
	private String men;
	
	/**
	 * The begin and end values are stored as given. Nothing checks that teJiaBegin precedes
	 * teJiaEnd or that isTeJia agrees with them.
	 */
	private String teJiaEnd,teJiaBegin,teJiaNote;
	private String parentId;
	private String gcid;
	private String isBack;
	private String isJizhong;
	private String huxingtu;

	public String getChaoxiang() {
		return chaoxiang;
	}

	public void setChaoxiang(String chaoxiang) {
		this.chaoxiang = chaoxiang;
	}

	/**
	 * Reads the capital-Z taiZhang field, not the lower-case taizhang returned by getTaizhang.
	 */
	public String getTaiZhang() {
		return taiZhang;
	}

	public void setTaiZhang(String taiZhang) {
		this.taiZhang = taiZhang;
	}

	public String getZhuangxiutypeName() {
		return zhuangxiutypeName;
	}

	public void setZhuangxiutypeName(String zhuangxiutypeName) {
		this.zhuangxiutypeName = zhuangxiutypeName;
	}

	public ShouDing getHouseShouding() {
		return houseShouding;
	}

	public void setHouseShouding(ShouDing houseShouding) {
		this.houseShouding = houseShouding;
	}

	public Decoration getHouseDecoration() {
		return houseDecoration;
	}

	public void setHouseDecoration(Decoration houseDecoration) {
		this.houseDecoration = houseDecoration;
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

	public DictionaryBean getHuxing() {
		return huxing;
	}

	public void setHuxing(DictionaryBean huxing) {
		this.huxing = huxing;
	}

	public RoomType getHouseRoomType() {
		return houseRoomType;
	}

	public void setHouseRoomType(RoomType houseRoomType) {
		this.houseRoomType = houseRoomType;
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

	/**
	 * etId is declared among the accessors rather than with the other fields. Field placement has
	 * no effect in Java, and it starts as null like the rest.
	 */
	private String etId;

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

	public String getIsTurnRent() {
		return isTurnRent;
	}

	public void setIsTurnRent(String isTurnRent) {
		this.isTurnRent = isTurnRent;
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

	/**
	 * id is also declared mid-class. The accessors above it compile regardless of order, and it
	 * defaults to null until setId is called.
	 */
	private String id;
	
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

	/**
	 * Reads the lower-case taizhang field, which is separate from the one behind getTaiZhang.
	 */
	public String getTaizhang() {
		return taizhang;
	}

	public void setTaizhang(String taizhang) {
		this.taizhang = taizhang;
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

	public String getEt() {
		return et;
	}

	public void setEt(String et) {
		this.et = et;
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

	public String getTese() {
		return tese;
	}

	public void setTese(String tese) {
		this.tese = tese;
	}

	public String getIsDaiWanShan() {
		return isDaiWanShan;
	}

	public void setIsDaiWanShan(String isDaiWanShan) {
		this.isDaiWanShan = isDaiWanShan;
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

	public void setZujinMin(String zujinMin) {
		this.zujinMin = zujinMin;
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

	public String getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(String isDelete) {
		this.isDelete = isDelete;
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

	public void setLoucengA(String loucengA) {
		this.loucengA = loucengA;
	}

	public String getLoucengB() {
		return loucengB;
	}

	public void setLoucengB(String loucengB) {
		this.loucengB = loucengB;
	}

	public String getDijia() {
		return dijia;
	}

	public void setDijia(String dijia) {
		this.dijia = dijia;
	}

	public String getQuyuBName() {
		return quyuBName;
	}

	public void setQuyuBName(String quyuBName) {
		this.quyuBName = quyuBName;
	}

	public String getWeixiuTops() {
		return weixiuTops;
	}

	public void setWeixiuTops(String weixiuTops) {
		this.weixiuTops = weixiuTops;
	}

	public String getChengZuId() {
		return chengZuId;
	}

	/**
	 * Like every setter here, this one stores the value as given, with no check against
	 * chengzuStatus or isChengzued. Keeping those fields consistent is up to the caller.
	 */
	public void setChengZuId(String chengZuId) {
		this.chengZuId = chengZuId;
	}

}
