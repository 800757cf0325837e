/*
 * Holds a flat set of values in private fields, each read and written through a public getter and
 * setter with no conversion, validation or side effect. The referenced objects are modelled by
 * nested static classes, and one of them, HouseBean, nests two further types, one of which is held
 * in a List. Values enter through the setters and leave through the getters unchanged. Instances
 * share no state, and no call order is required: a field that was never set reads as null, 0 or
 * 0.0 according to its type.
 */
package com.ralnedor.pms.bean.contract;

import java.util.List;

/**
 * Storage only: with no constructor declared, Java supplies the public no-argument one. equals and
 * hashCode are not overridden, so two instances holding identical values still compare unequal and
 * count as two entries in a HashSet.
 */
public class ContractInfoBean {

    /**
     * Kept as a String, and no setter checks it for null or for uniqueness. Each nested type has
     * its own id field, and the two are never synchronised, so getId() here and getHouse().getId()
     * can differ.
     */
    private String id;
    /**
     * The int status and the caishenStatusMsg text are set by separate setters, so nothing here
     * keeps the message consistent with the number.
     */
    private int caishenStatus;
    private String contractReceiveId;
    private String caishenStatusMsg;
    /**
     * ct and et, together with ctId and etId further down, are four independent String fields;
     * setting any one of them leaves the other three unchanged.
     */
    private String ct;
    /**
     * Although the name reads like a yes/no value, this is an int, so any value from
     * Integer.MIN_VALUE to Integer.MAX_VALUE can be stored. An unset field and an explicit 0
     * cannot be told apart.
     */
    private int isDeleteLevelA;
    private String et;
    private String pdfTempId;
    /**
     * Separate from HouseBean's own status field; writing one does not change the other.
     */
    private int status;
    /**
     * This and parenthouseKezutimeDeff are independent ints. Neither setter rejects negative
     * values, and neither field is derived from the other.
     */
    private int houseKezutimeDeff;
    private String zuKeGradeId;
    private String discountTypeId;
    /**
     * Stored apart from house.parentId, so the two can hold different values if only one is
     * updated.
     */
    private String parenthouseId;
    private int contractAuditStatus;
    /**
     * A String, while contractAuditStatus just above is an int. Comparisons on this field
     * therefore need equals; == would test reference identity instead.
     */
    private String contractIngStatus;
    private int childreStatus;
    private int isAudited;
    /**
     * startTime and endTime are plain text, and nothing checks that one comes before the other.
     * Comparing them with compareTo gives chronological order only when both use the same
     * fixed-width, most-significant-first format.
     */
    private String startTime;
    private String endTime;
    /**
     * A double, so decimal amounts are binary approximations: adding 0.1 and 0.2 yields
     * 0.30000000000000004, and sums of such values can drift from the exact decimal total.
     */
    private double yaJin;
    /**
     * The count of days is held as an int, while tiqianType below is a String. The two are set
     * independently.
     */
    private int tiqianDays;
    private String gcid;
    private String shoudingId;
    /**
     * This field and the two after it hold text, not numbers. Code that compares the NowNum and
     * MaxNum values has to parse them first, because String ordering puts "10" before "9".
     */
    private String contractZuKeFree;
    private String contractZuKeMaxNum;
    private String contractZuKeNowNum;
    /**
     * Null until setZhifuType is called, so getZhifuType().getValue() throws NullPointerException
     * on a bean filled without it.
     */
    private ZhifuTypeBean zhifuType;
    /**
     * Independent of the house object: setHouse does not update houseId, and setHouseId does not
     * touch house.
     */
    private String houseId;
    /**
     * zukeId, zukeName, zukePhone and the other zuke-prefixed fields are stored apart from the
     * nested zuke object. getZukePhone() and getZuke().getPhone() can therefore return different
     * values.
     */
    private String zukeId;
    private String jianZheng;
    private String electronicTemplateId;
    private String no;
    /**
     * A String, unlike the int isReadElectronic below. Tests against a literal need equals, and a
     * null value makes isElectron.equals(...) throw.
     */
    private String xuChengzuId;
    private String isElectron;
    /**
     * An int with no range check, so the setter stores any value unchanged, including negative
     * ones.
     */
    private int signType;
    private int isReadElectronic;
    private String auditTime;
    private String contractFileId;
    private String discountTypeName;
    private String tuiOrWeiDate;
    private String tuiOrWeiRemark;
    private String wuyePhone;
    /**
     * A separate int from status, contractAuditStatus and the String contractIngStatus; the
     * setters never derive one of these from another.
     */
    private int leaseStatus;
    /**
     * Kept as text. Double.parseDouble on this value throws NullPointerException when it is unset,
     * and NumberFormatException when it is empty.
     */
    private String zujin;
    private String taiZhang;
    /**
     * Despite the name, this is a String, so the getter returns text that has to be parsed before
     * any arithmetic.
     */
    private String count;
    private String yuedingRemark;
    private String delRemark;
    private String etId;
    private String zukePhoneBeiyong;
    /**
     * isPayment and isNotFeiYong are separate ints. Nothing prevents both being non-zero at once.
     */
    private int isPayment;
    private int isNotFeiYong;
    private String zukeCompany;
    private String zukeName;
    /**
     * A double, like yaJin, with the same floating-point rounding on decimal amounts.
     */
    private double zukeZjf;
    private String zukePhone;
    private String buchongRemark;
    private String quitRentPerson;
    private String quitRentPersonId;
    private String contractConfigNo;
    private String zukeRemark;
    private String chengJiaoGenreName;
    private String isRed;
    private String pdfTempNetAddress;
    private String tiqianType;
    /**
     * getNowTime returns whatever text was last set; nothing in this class reads the system clock.
     */
    private String nowTime;
    private String jiage;
    /**
     * An int kept apart from the fields of the nested house object; setHouse does not fill it in.
     */
    private int houseType;
    private int childreStatusDiffDays;
    /**
     * zukeSfz, zukeSfzZheng and zukeSfzFan are three separate Strings, independent of zuke.sfzNo
     * and zuke.cardNo.
     */
    private String zukeSfz;
    private String zukeSfzZheng;
    private String zukeSfzFan;
    /**
     * The field starts with a single lowercase letter followed by an uppercase one, which affects
     * how its accessor name maps back to a property name (see getEContractLink).
     */
    private String eContractLink;
    private int chengzuType;
    private String signingStatus;
    private String time;
    /**
     * Despite the Id suffix, this holds a whole ChengjiaorenBumenIdBean object, not a String
     * identifier.
     */
    private ChengjiaorenBumenIdBean chengjiaorenBumenId;
    /**
     * Held as one raw String. This class does not parse or split it, so any structure inside must
     * be decoded by the reader.
     */
    private String otherFeeData;
    /**
     * Null until setHouse is called. Chained reads such as getHouse().getFullAddress() throw
     * NullPointerException on a bean filled without it.
     */
    private HouseBean house;
    private ZukeBean zuke;
    /**
     * chengJiaoGenreId and chengJiaoGenreName are separate Strings, apart from the chengjiaoType
     * object; setting the object does not update either field.
     */
    private String chengJiaoGenreId;
    private String zuKeGradeName;
    private ChengjiaoTypeBean chengjiaoType;
    private int checkstatusLevel;
    private int parenthouseKezutimeDeff;
    /**
     * A separate int from isDeleteLevelA, and the two setters do not affect each other.
     */
    private int isdelete;
    /**
     * An int, whereas zuke.cardType is a String. The two fields are not linked.
     */
    private int certificateType;
    /**
     * A nested object kept apart from the quitRentPerson and quitRentPersonId Strings; it may be
     * null while they are set.
     */
    private QuitReasonBean quitReason;
    private String ctId;

    public String getZujin() {
        return zujin;
    }

    public void setZujin(String zujin) {
        this.zujin = zujin;
    }

    public String getZukeSfz() {
        return zukeSfz;
    }

    public void setZukeSfz(String zukeSfz) {
        this.zukeSfz = zukeSfz;
    }

    public String getZukeId() {
        return zukeId;
    }

    public void setZukeId(String zukeId) {
        this.zukeId = zukeId;
    }

    public String getXuChengzuId() {
        return xuChengzuId;
    }

    public void setXuChengzuId(String xuChengzuId) {
        this.xuChengzuId = xuChengzuId;
    }

    public String getEtId() {
        return etId;
    }

    public void setEtId(String etId) {
        this.etId = etId;
    }

    public String getPdfTempNetAddress() {
        return pdfTempNetAddress;
    }

    public void setPdfTempNetAddress(String pdfTempNetAddress) {
        this.pdfTempNetAddress = pdfTempNetAddress;
    }

    public int getChildreStatus() {
        return childreStatus;
    }

    public void setChildreStatus(int childreStatus) {
        this.childreStatus = childreStatus;
    }

    public String getDelRemark() {
        return delRemark;
    }

    public void setDelRemark(String delRemark) {
        this.delRemark = delRemark;
    }

    public String getYuedingRemark() {
        return yuedingRemark;
    }

    public void setYuedingRemark(String yuedingRemark) {
        this.yuedingRemark = yuedingRemark;
    }

    public String getParenthouseId() {
        return parenthouseId;
    }

    public void setParenthouseId(String parenthouseId) {
        this.parenthouseId = parenthouseId;
    }

    public String getDiscountTypeId() {
        return discountTypeId;
    }

    public void setDiscountTypeId(String discountTypeId) {
        this.discountTypeId = discountTypeId;
    }

    public String getTuiOrWeiDate() {
        return tuiOrWeiDate;
    }

    public void setTuiOrWeiDate(String tuiOrWeiDate) {
        this.tuiOrWeiDate = tuiOrWeiDate;
    }

    public int getSignType() {
        return signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public String getPdfTempId() {
        return pdfTempId;
    }

    public void setPdfTempId(String pdfTempId) {
        this.pdfTempId = pdfTempId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getZukePhoneBeiyong() {
        return zukePhoneBeiyong;
    }

    public void setZukePhoneBeiyong(String zukePhoneBeiyong) {
        this.zukePhoneBeiyong = zukePhoneBeiyong;
    }

    public int getIsDeleteLevelA() {
        return isDeleteLevelA;
    }

    public void setIsDeleteLevelA(int isDeleteLevelA) {
        this.isDeleteLevelA = isDeleteLevelA;
    }

    public int getIsNotFeiYong() {
        return isNotFeiYong;
    }

    public void setIsNotFeiYong(int isNotFeiYong) {
        this.isNotFeiYong = isNotFeiYong;
    }

    public int getIsPayment() {
        return isPayment;
    }

    public void setIsPayment(int isPayment) {
        this.isPayment = isPayment;
    }

    public String getChengJiaoGenreName() {
        return chengJiaoGenreName;
    }

    public void setChengJiaoGenreName(String chengJiaoGenreName) {
        this.chengJiaoGenreName = chengJiaoGenreName;
    }

    public String getIsElectron() {
        return isElectron;
    }

    public void setIsElectron(String isElectron) {
        this.isElectron = isElectron;
    }

    public String getSigningStatus() {
        return signingStatus;
    }

    public void setSigningStatus(String signingStatus) {
        this.signingStatus = signingStatus;
    }

    public String getTaiZhang() {
        return taiZhang;
    }

    public void setTaiZhang(String taiZhang) {
        this.taiZhang = taiZhang;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getZukePhone() {
        return zukePhone;
    }

    public void setZukePhone(String zukePhone) {
        this.zukePhone = zukePhone;
    }

    public String getDiscountTypeName() {
        return discountTypeName;
    }

    public void setDiscountTypeName(String discountTypeName) {
        this.discountTypeName = discountTypeName;
    }

    public String getEt() {
        return et;
    }

    public void setEt(String et) {
        this.et = et;
    }

    public double getYaJin() {
        return yaJin;
    }

    public void setYaJin(double yaJin) {
        this.yaJin = yaJin;
    }

    public String getShoudingId() {
        return shoudingId;
    }

    public void setShoudingId(String shoudingId) {
        this.shoudingId = shoudingId;
    }

    public String getContractIngStatus() {
        return contractIngStatus;
    }

    public void setContractIngStatus(String contractIngStatus) {
        this.contractIngStatus = contractIngStatus;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getQuitRentPerson() {
        return quitRentPerson;
    }

    public void setQuitRentPerson(String quitRentPerson) {
        this.quitRentPerson = quitRentPerson;
    }

    public String getZukeCompany() {
        return zukeCompany;
    }

    public void setZukeCompany(String zukeCompany) {
        this.zukeCompany = zukeCompany;
    }

    public int getIsAudited() {
        return isAudited;
    }

    public void setIsAudited(int isAudited) {
        this.isAudited = isAudited;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(int certificateType) {
        this.certificateType = certificateType;
    }

    public String getContractZuKeFree() {
        return contractZuKeFree;
    }

    public void setContractZuKeFree(String contractZuKeFree) {
        this.contractZuKeFree = contractZuKeFree;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public int getIsReadElectronic() {
        return isReadElectronic;
    }

    public void setIsReadElectronic(int isReadElectronic) {
        this.isReadElectronic = isReadElectronic;
    }

    public String getCtId() {
        return ctId;
    }

    public void setCtId(String ctId) {
        this.ctId = ctId;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getZuKeGradeId() {
        return zuKeGradeId;
    }

    public void setZuKeGradeId(String zuKeGradeId) {
        this.zuKeGradeId = zuKeGradeId;
    }

    public String getGcid() {
        return gcid;
    }

    public void setGcid(String gcid) {
        this.gcid = gcid;
    }

    public String getCaishenStatusMsg() {
        return caishenStatusMsg;
    }

    public void setCaishenStatusMsg(String caishenStatusMsg) {
        this.caishenStatusMsg = caishenStatusMsg;
    }

    public ZhifuTypeBean getZhifuType() {
        return zhifuType;
    }

    public void setZhifuType(ZhifuTypeBean zhifuType) {
        this.zhifuType = zhifuType;
    }

    public String getElectronicTemplateId() {
        return electronicTemplateId;
    }

    public void setElectronicTemplateId(String electronicTemplateId) {
        this.electronicTemplateId = electronicTemplateId;
    }

    public String getContractZuKeMaxNum() {
        return contractZuKeMaxNum;
    }

    public void setContractZuKeMaxNum(String contractZuKeMaxNum) {
        this.contractZuKeMaxNum = contractZuKeMaxNum;
    }

    public int getHouseKezutimeDeff() {
        return houseKezutimeDeff;
    }

    public void setHouseKezutimeDeff(int houseKezutimeDeff) {
        this.houseKezutimeDeff = houseKezutimeDeff;
    }

    public String getTuiOrWeiRemark() {
        return tuiOrWeiRemark;
    }

    public void setTuiOrWeiRemark(String tuiOrWeiRemark) {
        this.tuiOrWeiRemark = tuiOrWeiRemark;
    }

    /**
     * Returns the stored reference itself, so calling setters on the returned HouseBean changes
     * what later calls to getHouse see.
     */
    public HouseBean getHouse() {
        return house;
    }

    /**
     * Stores the caller's object without copying it; later changes the caller makes to it show
     * through this bean.
     */
    public void setHouse(HouseBean house) {
        this.house = house;
    }

    public String getBuchongRemark() {
        return buchongRemark;
    }

    public void setBuchongRemark(String buchongRemark) {
        this.buchongRemark = buchongRemark;
    }

    public String getNowTime() {
        return nowTime;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public int getTiqianDays() {
        return tiqianDays;
    }

    public void setTiqianDays(int tiqianDays) {
        this.tiqianDays = tiqianDays;
    }

    public int getCaishenStatus() {
        return caishenStatus;
    }

    public void setCaishenStatus(int caishenStatus) {
        this.caishenStatus = caishenStatus;
    }

    /**
     * Under the JavaBeans naming rules, the property name derived from getEContractLink is
     * "EContractLink", because the name keeps its case when its first two letters are uppercase. A
     * field-based mapper would see "eContractLink" instead, so name-based mapping depends on which
     * of the two the reader uses.
     */
    public String getEContractLink() {
        return eContractLink;
    }

    public void setEContractLink(String eContractLink) {
        this.eContractLink = eContractLink;
    }

    public String getZukeName() {
        return zukeName;
    }

    public void setZukeName(String zukeName) {
        this.zukeName = zukeName;
    }

    public double getZukeZjf() {
        return zukeZjf;
    }

    public void setZukeZjf(double zukeZjf) {
        this.zukeZjf = zukeZjf;
    }

    public String getContractReceiveId() {
        return contractReceiveId;
    }

    public void setContractReceiveId(String contractReceiveId) {
        this.contractReceiveId = contractReceiveId;
    }

    public String getWuyePhone() {
        return wuyePhone;
    }

    public void setWuyePhone(String wuyePhone) {
        this.wuyePhone = wuyePhone;
    }

    public int getContractAuditStatus() {
        return contractAuditStatus;
    }

    public void setContractAuditStatus(int contractAuditStatus) {
        this.contractAuditStatus = contractAuditStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getZukeRemark() {
        return zukeRemark;
    }

    public void setZukeRemark(String zukeRemark) {
        this.zukeRemark = zukeRemark;
    }

    /**
     * The value is a nested bean, so reading its id needs getChengjiaorenBumenId().getId(), with a
     * null check first if the object may be unset.
     */
    public ChengjiaorenBumenIdBean getChengjiaorenBumenId() {
        return chengjiaorenBumenId;
    }

    public void setChengjiaorenBumenId(ChengjiaorenBumenIdBean chengjiaorenBumenId) {
        this.chengjiaorenBumenId = chengjiaorenBumenId;
    }

    public int getChengzuType() {
        return chengzuType;
    }

    public void setChengzuType(int chengzuType) {
        this.chengzuType = chengzuType;
    }

    public String getQuitRentPersonId() {
        return quitRentPersonId;
    }

    public void setQuitRentPersonId(String quitRentPersonId) {
        this.quitRentPersonId = quitRentPersonId;
    }

    public String getOtherFeeData() {
        return otherFeeData;
    }

    public void setOtherFeeData(String otherFeeData) {
        this.otherFeeData = otherFeeData;
    }

    public String getJianZheng() {
        return jianZheng;
    }

    public void setJianZheng(String jianZheng) {
        this.jianZheng = jianZheng;
    }

    public String getJiage() {
        return jiage;
    }

    public void setJiage(String jiage) {
        this.jiage = jiage;
    }

    public int getHouseType() {
        return houseType;
    }

    public void setHouseType(int houseType) {
        this.houseType = houseType;
    }

    public String getContractFileId() {
        return contractFileId;
    }

    public void setContractFileId(String contractFileId) {
        this.contractFileId = contractFileId;
    }

    /**
     * Returns the stored reference, so changes made through it show in this bean. It is null until
     * setZuke is called.
     */
    public ZukeBean getZuke() {
        return zuke;
    }

    public void setZuke(ZukeBean zuke) {
        this.zuke = zuke;
    }

    public int getParenthouseKezutimeDeff() {
        return parenthouseKezutimeDeff;
    }

    public void setParenthouseKezutimeDeff(int parenthouseKezutimeDeff) {
        this.parenthouseKezutimeDeff = parenthouseKezutimeDeff;
    }

    public String getZukeSfzZheng() {
        return zukeSfzZheng;
    }

    public void setZukeSfzZheng(String zukeSfzZheng) {
        this.zukeSfzZheng = zukeSfzZheng;
    }

    public String getContractZuKeNowNum() {
        return contractZuKeNowNum;
    }

    public void setContractZuKeNowNum(String contractZuKeNowNum) {
        this.contractZuKeNowNum = contractZuKeNowNum;
    }

    public int getCheckstatusLevel() {
        return checkstatusLevel;
    }

    public void setCheckstatusLevel(int checkstatusLevel) {
        this.checkstatusLevel = checkstatusLevel;
    }

    public String getChengJiaoGenreId() {
        return chengJiaoGenreId;
    }

    public void setChengJiaoGenreId(String chengJiaoGenreId) {
        this.chengJiaoGenreId = chengJiaoGenreId;
    }

    public String getZukeSfzFan() {
        return zukeSfzFan;
    }

    public void setZukeSfzFan(String zukeSfzFan) {
        this.zukeSfzFan = zukeSfzFan;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public QuitReasonBean getQuitReason() {
        return quitReason;
    }

    public void setQuitReason(QuitReasonBean quitReason) {
        this.quitReason = quitReason;
    }

    public int getChildreStatusDiffDays() {
        return childreStatusDiffDays;
    }

    public void setChildreStatusDiffDays(int childreStatusDiffDays) {
        this.childreStatusDiffDays = childreStatusDiffDays;
    }

    public String getIsRed() {
        return isRed;
    }

    public void setIsRed(String isRed) {
        this.isRed = isRed;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getIsdelete() {
        return isdelete;
    }

    public void setIsdelete(int isdelete) {
        this.isdelete = isdelete;
    }

    public String getTiqianType() {
        return tiqianType;
    }

    public void setTiqianType(String tiqianType) {
        this.tiqianType = tiqianType;
    }

    public String getZuKeGradeName() {
        return zuKeGradeName;
    }

    public void setZuKeGradeName(String zuKeGradeName) {
        this.zuKeGradeName = zuKeGradeName;
    }

    public ChengjiaoTypeBean getChengjiaoType() {
        return chengjiaoType;
    }

    public void setChengjiaoType(ChengjiaoTypeBean chengjiaoType) {
        this.chengjiaoType = chengjiaoType;
    }

    public int getLeaseStatus() {
        return leaseStatus;
    }

    public void setLeaseStatus(int leaseStatus) {
        this.leaseStatus = leaseStatus;
    }

    public String getContractConfigNo() {
        return contractConfigNo;
    }

    public void setContractConfigNo(String contractConfigNo) {
        this.contractConfigNo = contractConfigNo;
    }

    /**
     * Has the same five String fields (id, type, value, key and mark) as QuitReasonBean,
     * ZhifuTypeBean, HuxingBean and TeseBean, but it is a separate type. An instance of one cannot
     * be passed where another is expected; turning one into another means copying field by field.
     */
    public static class ChengjiaoTypeBean {

        private String id;
        private String type;
        private String value;
        private String key;
        private String mark;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }
    }

    /**
     * Same five-field shape as ChengjiaoTypeBean; stores and returns the values with no lookup or
     * validation.
     */
    public static class QuitReasonBean {

        private String id;
        private String type;
        private String value;
        private String key;
        private String mark;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }
    }

    /**
     * Static nested holder whose phone, id and card fields are independent of the outer zukePhone,
     * zukeId and zukeSfz fields.
     */
    public static class ZukeBean {

        private String id;
        private String nickname;
        private String cardName;
        private String cardNo;
        private String cardType;
        private String cardTypeZhihang;
        private String phone;
        private String qq;
        private String email;
        /**
         * gender and age are ints, so an unset value reads as 0, the same as an explicit 0.
         */
        private int gender;
        /**
         * No range check, so setAge(-1) is stored and returned unchanged.
         */
        private int age;
        private String emergencyPeo;
        private String weiXin;
        private String emergencyPeoPhone;

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getCardTypeZhihang() {
            return cardTypeZhihang;
        }

        public void setCardTypeZhihang(String cardTypeZhihang) {
            this.cardTypeZhihang = cardTypeZhihang;
        }

        /**
         * Uses sfzNo, which is declared further down the class body. Java lets methods refer to
         * fields declared later, so where the field is placed does not change behaviour.
         */
        public String getSfzNo() {
            return sfzNo;
        }

        public void setSfzNo(String sfzNo) {
            this.sfzNo = sfzNo;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getEmergencyPeo() {
            return emergencyPeo;
        }

        public void setEmergencyPeo(String emergencyPeo) {
            this.emergencyPeo = emergencyPeo;
        }

        public String getWeiXin() {
            return weiXin;
        }

        public void setWeiXin(String weiXin) {
            this.weiXin = weiXin;
        }

        /**
         * Independent of cardNo and cardType; setting one never fills in the others.
         */
        private String sfzNo;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getEmergencyPeoPhone() {
            return emergencyPeoPhone;
        }

        public void setEmergencyPeoPhone(String emergencyPeoPhone) {
            this.emergencyPeoPhone = emergencyPeoPhone;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }

    /**
     * parent is a String rather than another ChengjiaorenBumenIdBean, so this object carries no
     * link to the parent's own fields. Likewise, typeId and type are two independent Strings.
     */
    public static class ChengjiaorenBumenIdBean {

        private String id;
        private String name;
        private String parent;
        private String type;
        private String typeId;

        public String getParent() {
            return parent;
        }

        public void setParent(String parent) {
            this.parent = parent;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Static nested holder. zujin, taiZhang and status appear here and on the outer bean as
     * separate fields, and the setters on either side never copy values to the other.
     */
    public static class HouseBean {

        private String quyuAName;
        /**
         * shi, ting, wei, chu and tai are ints with no range check; unset ones read as 0.
         */
        private int shi;
        private String houseRoomTypeId;
        private int ting;
        private int wei;
        private String id;
        private String men;
        private String louNo;
        private String roomNo;
        private int tai;
        /**
         * A double, so decimal areas are held as binary approximations.
         */
        private double mianji;
        private int floorNo;
        private int isShared;
        private int status;
        private String buildingNo;
        /**
         * Null until setHuxing is called. It has the same five-field shape as the other small
         * nested types, but it is its own type.
         */
        private HuxingBean huxing;
        private String quyuCName;
        private int isDiscount;
        private String quyuBName;
        private String fullAddress;
        private String cityId;
        private int chu;
        private String zujin;
        private String chaoxiangId;
        private String chaoxiang;
        /**
         * loucengA and loucengB are independent ints; no setter checks how they relate to each
         * other or to floorNo.
         */
        private int loucengA;
        private int loucengB;
        private String fangNo;
        private String taiZhang;
        private int isJizhong;
        /**
         * Kept apart from the isDiscount int, so a non-zero discountPrice can sit alongside
         * isDiscount set to 0, and the reverse.
         */
        private double discountPrice;
        private String fangZhuPhone;
        private String parentId;
        private int isDaili;

        public String getQuyuCName() {
            return quyuCName;
        }

        public void setQuyuCName(String quyuCName) {
            this.quyuCName = quyuCName;
        }

        public String getFangZhuPhone() {
            return fangZhuPhone;
        }

        public void setFangZhuPhone(String fangZhuPhone) {
            this.fangZhuPhone = fangZhuPhone;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }

        public int getIsJizhong() {
            return isJizhong;
        }

        public void setIsJizhong(int isJizhong) {
            this.isJizhong = isJizhong;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public int getIsDiscount() {
            return isDiscount;
        }

        public void setIsDiscount(int isDiscount) {
            this.isDiscount = isDiscount;
        }

        public String getFangNo() {
            return fangNo;
        }

        public void setFangNo(String fangNo) {
            this.fangNo = fangNo;
        }

        public String getLouNo() {
            return louNo;
        }

        public void setLouNo(String louNo) {
            this.louNo = louNo;
        }

        public String getBuildingNo() {
            return buildingNo;
        }

        public void setBuildingNo(String buildingNo) {
            this.buildingNo = buildingNo;
        }

        public String getMen() {
            return men;
        }

        public void setMen(String men) {
            this.men = men;
        }

        public HuxingBean getHuxing() {
            return huxing;
        }

        public void setHuxing(HuxingBean huxing) {
            this.huxing = huxing;
        }

        public int getTing() {
            return ting;
        }

        public void setTing(int ting) {
            this.ting = ting;
        }

        public String getZujin() {
            return zujin;
        }

        public void setZujin(String zujin) {
            this.zujin = zujin;
        }

        public int getWei() {
            return wei;
        }

        public void setWei(int wei) {
            this.wei = wei;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getTai() {
            return tai;
        }

        public void setTai(int tai) {
            this.tai = tai;
        }

        public String getFangjianName() {
            return fangjianName;
        }

        public void setFangjianName(String fangjianName) {
            this.fangjianName = fangjianName;
        }

        public String getZhuangxiutypeId() {
            return zhuangxiutypeId;
        }

        public void setZhuangxiutypeId(String zhuangxiutypeId) {
            this.zhuangxiutypeId = zhuangxiutypeId;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public void setRoomNo(String roomNo) {
            this.roomNo = roomNo;
        }

        public String getTaiZhang() {
            return taiZhang;
        }

        public void setTaiZhang(String taiZhang) {
            this.taiZhang = taiZhang;
        }

        public int getLoucengA() {
            return loucengA;
        }

        public void setLoucengA(int loucengA) {
            this.loucengA = loucengA;
        }

        public int getIsDaili() {
            return isDaili;
        }

        public void setIsDaili(int isDaili) {
            this.isDaili = isDaili;
        }

        public int getLoucengB() {
            return loucengB;
        }

        public void setLoucengB(int loucengB) {
            this.loucengB = loucengB;
        }

        public String getChaoxiangId() {
            return chaoxiangId;
        }

        public void setChaoxiangId(String chaoxiangId) {
            this.chaoxiangId = chaoxiangId;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public int getChu() {
            return chu;
        }

        public void setChu(int chu) {
            this.chu = chu;
        }

        public String getQuyuBName() {
            return quyuBName;
        }

        public void setQuyuBName(String quyuBName) {
            this.quyuBName = quyuBName;
        }

        public int getShi() {
            return shi;
        }

        public void setShi(int shi) {
            this.shi = shi;
        }

        public String getChaoxiang() {
            return chaoxiang;
        }

        public void setChaoxiang(String chaoxiang) {
            this.chaoxiang = chaoxiang;
        }

        public String getHouseRoomTypeId() {
            return houseRoomTypeId;
        }

        public void setHouseRoomTypeId(String houseRoomTypeId) {
            this.houseRoomTypeId = houseRoomTypeId;
        }

        public String getFullAddress() {
            return fullAddress;
        }

        public void setFullAddress(String fullAddress) {
            this.fullAddress = fullAddress;
        }

        public int getFloorNo() {
            return floorNo;
        }

        public void setFloorNo(int floorNo) {
            this.floorNo = floorNo;
        }

        public String getQuyuAName() {
            return quyuAName;
        }

        public void setQuyuAName(String quyuAName) {
            this.quyuAName = quyuAName;
        }

        public double getMianji() {
            return mianji;
        }

        public void setMianji(double mianji) {
            this.mianji = mianji;
        }

        public int getIsShared() {
            return isShared;
        }

        public void setIsShared(int isShared) {
            this.isShared = isShared;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Returns the stored list itself, or null if setTese was never called. Adding to or
         * removing from the returned list changes this bean's contents.
         */
        public List<TeseBean> getTese() {
            return tese;
        }

        /**
         * Keeps the caller's list reference without copying it. Later changes to that list are
         * visible through getTese, and a null argument is stored as null.
         */
        public void setTese(List<TeseBean> tese) {
            this.tese = tese;
        }

        /**
         * These fields are declared after the accessors that use them; Java resolves them the same
         * way wherever they sit in the class body.
         */
        private String fangjianName;
        private String zhuangxiutypeId;
        /**
         * The only member in this file that uses the imported java.util.List.
         */
        private List<TeseBean> tese;

        /**
         * Static nested within HouseBean, so code outside that class refers to it as
         * ContractInfoBean.HouseBean.HuxingBean.
         */
        public static class HuxingBean {

            private String id;
            private String type;
            private String value;
            private String key;
            private String mark;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }
        }

        /**
         * Each element of the tese list is one of these, with the same five String fields as
         * HuxingBean but a distinct type.
         */
        public static class TeseBean {

            private String id;
            private String type;
            private String value;
            private String key;
            private String mark;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }
        }
    }

    /**
     * Same five-field layout as the other small nested types. It is the type of the outer
     * zhifuType field and is null there until set.
     */
    public static class ZhifuTypeBean {

        private String id;
        private String type;
        private String value;
        private String key;
        private String mark;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }
    }

    /**
     * Declared after the nested types; the position has no effect on how it is initialised or
     * accessed, and it is null until setAuditUser is called.
     */
    private AuditUserBean auditUser;

    public AuditUserBean getAuditUser() {
        return auditUser;
    }

    public void setAuditUser(AuditUserBean auditUser) {
        this.auditUser = auditUser;
    }

    /**
     * Note the camel case: getNickName maps to the property "nickName" here, while ZukeBean's
     * getNickname maps to "nickname". Name-sensitive mapping therefore treats the two as different
     * keys.
     */
    public static class AuditUserBean {

        private String id;
        private String nickName;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * Declared after its getter and setter; like sfzNo in ZukeBean, the placement does not
         * change behaviour.
         */
        private String phone;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

    }
}
