/*
 * Carries one pact record as a flat set of String fields plus nested objects and lists, each
 * reached through a plain getter and setter pair. No method computes, converts or validates
 * anything: setters store the given value or reference and getters return it. As a result, an
 * unset String, object or list reads null, and the single int field reads 0. Related fields are
 * stored separately and never kept in step by this class, for example a status and its
 * description, or the zuke object and the flat zukeName and zukePhone strings. It implements
 * Serializable and declares no transient field, so every nested type it holds must also be
 * serializable for Java serialization to succeed.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * There is no explicit constructor, so the default no-argument one creates an empty instance whose
 * fields are then filled one by one through setters.
 */
public class PactInfo implements Serializable {
    /**
     * An int, so an instance that never gets setIsReadElectronic reads 0; every other scalar field
     * here is a String and reads null instead.
     */
    private int isReadElectronic; //	电子租约是否阅读完成
//        0/不传 默认显示 租客确认成功之后显示电子租约 1未阅读2已阅读
    private DictionaryBean chengjiaoType;// 成交类型对象
//        "**id": ——成交类型id
//        "**diccode": ——成交类型diccode
//        "**dicname": ——成交类型dicname

    private String certificateType;
    /**
     * pdfTempId, contractFileId and pdfTempNetAddress are independent strings; nothing here ties a
     * template id to its link or checks that either is present.
     */
    private String  pdfTempId;  //合同模板id
    private String  contractFileId;  //合同，上传的pdf文件的id
    private String  pdfTempNetAddress; //合同模板链接
    private String  contractReceiveId; //签约房源id
    private String  contractConfigNo; // 合同编号(缺省-显示“系统自动生成”)
    /**
     * This status and contractAuditStatusDesc are set separately, so a caller that changes the
     * status must also set the description or the two will disagree.
     */
    private String  contractAuditStatus; // 合同状态
    private String  contractAuditStatusDesc;
    private String  isElectron;     // 是否为电子合同
    /**
     * Same split as the contract status: caishenStatus and caishenStatusMsg are stored
     * independently, with no mapping between them.
     */
    private String caishenStatus;    // 财审通过状态
    private String caishenStatusMsg; // 财审通过状态文字
    /**
     * Held as a String, so the listed codes are matched as text, for example "6".equals(value); ==
     * on strings tests identity, not content.
     */
    private String contractIngStatus; // 合同审核的状态
                                      //1提交审核 2店长审核通过  3主管审核通过  4店长审核未通过 5主管审核未通过 6审核通过
    private String id;
    /**
     * ctId, id, no and contractConfigNo are distinct strings; none is derived from another in this
     * class.
     */
    private String ctId;
    private String isdelete; // 是否有效
    private String no;
    private String time;
    private String shoudingId; // 首定  约定  签约中 单据 Id
    private String wuyePhone;  // 物业电话
    /**
     * The flat zuke strings are kept apart from the zuke object declared below; setZuke does not
     * fill them, and setting them does not change that object.
     */
    private String zukeName;  // 租客的名字
    private String zukeZjf;
    private String zukePhone; //租客电话
    private String zukePhoneBeiyong; // 备用号码
    private String zukeSfz;    // 租客身份证
    private String zukeSfzZheng; // 租客身份证-正面
    private String zukeSfzFan;   // 租客身份证-反面
    /**
     * jiage and yaJin are amounts kept as text, so any sum or comparison must parse them first and
     * handle null or non-numeric values.
     */
    private String jiage;        // 出租价格
    private String jianZheng;
    private String ct;
    private String gcid;
    private String isPayment;    // 首日租金是否缴纳
    /**
     * startTime and endTime are unparsed strings; nothing here checks the date format or that the
     * start comes before the end.
     */
    private String startTime;
    private String endTime;
    private String yaJin;             // 成交状态下的押金
    private String tiqianDays;        //续租时，如果是提前续租那么就会有这个属性，有就显示，没有拉倒
    private String tiqianType;        //		暂时先设置为是否为提前退租
    private String childreStatus;     //是否有小孩 ，208003是的话，其他值就是无，“”
    private String childreStatusDiffDays;// 合同非分享状态 签约到今天的天数
    private String zukeRemark;        //租客备注
    /**
     * Many codes share one String, so put the literal first when comparing, e.g.
     * "0".equals(getStatus()); that yields false rather than throwing while the field is still
     * null.
     */
    private String status;            //撤销 删除 关闭操作的标志 字符串， 0已删除1 已撤销 2已关闭3 待审核 4审核通过5 审核不通过6 退/微、续租 50未审核 51审核未通过 52待续租 53续租完成 54微核不通过 55已到期 56待退租
    /**
     * Has no initializer, so the field is null until setIsAudited runs; any default value has to
     * come from whoever fills the bean.
     */
    private String isAudited;         //默认0  0未审核 1已审核
    /**
     * Both counts are strings, and no relation between them is enforced here, so the current
     * number can be set above the maximum without complaint.
     */
    private String contractZuKeMaxNum;//最大租客合同
    private String contractZuKeNowNum; // 当前租客合同
    private String checkstatusLevel;
    private String houseKezutimeDeff;
    private String auditTime;         // 审核时间
    /**
     * Like the genre pair, the grade and discount id/name pairs are set one field at a time and
     * are never looked up from each other.
     */
    private String  zuKeGradeId;     // 租客等级对象
    private String  zuKeGradeName;

    private String contractZuKeFree; // 是否空置
    private String  discountTypeId;
    private String  discountTypeName;
    private String isCanEdit;     // "1"是
    private String taskId;        // 任务id
    private String signingStatus;  // 签约状态 “” ，“已退房”
    private String parenthouseKezutimeDeff;  // 如果父记录与子记录都存在的笑场合显示的
    private String isNotFeiYong;  // "0/不传", "1看房后无费用，2客户跳过缴费" 看房无费用/ 客户跳过缴费
    private String isDeleteLevelA;
    private String hobby;
    private String job;
    private String zukeId;
    private String xuChengzuId;
    private String etId;
    private String et;
    private String taiZhang;
    /**
     * Kept as a single string, not a list; any structure inside it is not parsed by this class.
     */
    private String  otherFeeData;  // 其他费用
    private String  isWorkflowOpened;
    /**
     * Kept apart from the chengjiaoType object declared near the top; setting either side leaves
     * the other untouched.
     */
    private String  chengJiaoGenreId;
    private String  chengJiaoGenreName;
    // 租客信息:--------------------------------》
    private Peple zuke;           // 租客信息
    /**
     * Object fields start null, so a caller must null-check before reading nested values such as
     * the creatMan or template data.
     */
    private CreatMan creatMan; // 退房时用到 创建人
    /**
     * Each list setter stores the caller's list itself, so later adds or removals on that list
     * show through the getter. A null argument is stored as null.
     */
    private List<HeZuRen> heZuRenList; //	合租信息
    private List<FuZeRen> fzrList;
    private ElectricContractTemplateBean template; //	合同相关信息
    private List<PicUrl> picList;
    private HouseUser houseUser; //	出租合同使用
    private Person auditUser;// 审核人信息
    private DictionaryBean zhifuType; // 支付类型信息
    private HouseType  house; // 房源信息
    private Department  chengjiaorenBumenId; // 部门信息

    /**
     * realPhone and realShenfenzheng sit beside zukePhone and zukeSfz as separate fields; the bean
     * never copies one pair into the other.
     */
    private String realPhone;
    private String realShenfenzheng;
    private String quitRentButton;
    private String quitRentPersonId;//退房有效
    private String tuiOrWeiDate;
    private String delRemark;       //删除租客   o------- < 删除备注
    private String yuedingRemark;   //关闭租客   o------- < 关闭备注
    private String  parenthouseId;
    private String tuiOrWeiRemark;      //1微核信息  备注 ------   < 退/微租客--备注/或是“撤销的备注”
    private String  buchongRemark;   //1退/微租客--申请补充
    private String count;            //1退/微租客--次数

    public String getQuitRentButton() {
        return quitRentButton;
    }

    public void setQuitRentButton(String quitRentButton) {
        this.quitRentButton = quitRentButton;
    }

    public String getOtherFeeData() {
        return otherFeeData;
    }

    public void setOtherFeeData(String otherFeeData) {
        this.otherFeeData = otherFeeData;
    }

    /**
     * Reads isYbj, which is declared further down among the accessors; Java lets methods use a
     * field no matter where it appears in the class body.
     */
    public String getIsYbj() {
        return isYbj;
    }

    public void setIsYbj(String isYbj) {
        this.isYbj = isYbj;
    }

    /**
     * Its position between methods has no effect on behaviour; like the other String fields, it
     * starts null.
     */
    private String  isYbj;

    public String getTiqianType() {
        return tiqianType;
    }

    public void setTiqianType(String tiqianType) {
        this.tiqianType = tiqianType;
    }

    public String getRealPhone() {
        return realPhone;
    }

    public void setRealPhone(String realPhone) {
        this.realPhone = realPhone;
    }

    public String getRealShenfenzheng() {
        return realShenfenzheng;
    }

    public void setRealShenfenzheng(String realShenfenzheng) {
        this.realShenfenzheng = realShenfenzheng;
    }

    public CreatMan getCreatMan() {
        return creatMan;
    }

    public void setCreatMan(CreatMan creatMan) {
        this.creatMan = creatMan;
    }

    public ElectricContractTemplateBean getTemplate() {
        return template;
    }

    public void setTemplate(ElectricContractTemplateBean template) {
        this.template = template;
    }


    public String getChildreStatus() {
        return childreStatus;
    }

    public void setChildreStatus(String childreStatus) {
        this.childreStatus = childreStatus;
    }

    public String getChildreStatusDiffDays() {
        return childreStatusDiffDays;
    }

    public void setChildreStatusDiffDays(String childreStatusDiffDays) {
        this.childreStatusDiffDays = childreStatusDiffDays;
    }


    public String getIsElectron() {
        return isElectron;
    }

    public void setIsElectron(String isElectron) {
        this.isElectron = isElectron;
    }

    public String getIsWorkflowOpened() {
        return isWorkflowOpened;
    }

    public void setIsWorkflowOpened(String isWorkflowOpened) {
        this.isWorkflowOpened = isWorkflowOpened;
    }


    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }


    public String getSigningStatus() {
        return signingStatus;
    }

    public void setSigningStatus(String signingStatus) {
        this.signingStatus = signingStatus;
    }



   /**
    * Returns the stored object itself, so changes made through it alter the data this bean
    * carries.
    */
   public Peple getZuke() {
        return zuke;
    }

    public void setZuke(Peple zuke) {
        this.zuke = zuke;
    }

   public List<PicUrl> getPicList() {
        return picList;
    }

    public void setPicList(List<PicUrl> picList) {
        this.picList = picList;
    }

    /**
     * May return null as well as an empty list, so callers that iterate it must handle both cases.
     */
    public List<HeZuRen> getHeZuRenList() {
        return heZuRenList;
    }

    public void setHeZuRenList(List<HeZuRen> heZuRenList) {
        this.heZuRenList = heZuRenList;
    }

    public List<FuZeRen> getFzrList() {
        return fzrList;
    }

    public void setFzrList(List<FuZeRen> fzrList) {
        this.fzrList = fzrList;
    }

    public HouseUser getHouseUser() {
        return houseUser;
    }

    public void setHouseUser(HouseUser houseUser) {
        this.houseUser = houseUser;
    }

    public Person getAuditUser() {
        return auditUser;
    }

    public void setAuditUser(Person auditUser) {
        this.auditUser = auditUser;
    }

    public DictionaryBean getZhifuType() {
        return zhifuType;
    }

    public void setZhifuType(DictionaryBean zhifuType) {
        this.zhifuType = zhifuType;
    }

    public HouseType getHouse() {
        return house;
    }

    public void setHouse(HouseType house) {
        this.house = house;
    }

    public Department getChengjiaorenBumenId() {
        return chengjiaorenBumenId;
    }

    public void setChengjiaorenBumenId(Department chengjiaorenBumenId) {
        this.chengjiaorenBumenId = chengjiaorenBumenId;
    }

    public DictionaryBean getChengjiaoType() {
        return chengjiaoType;
    }

    public void setChengjiaoType(DictionaryBean chengjiaoType) {
        this.chengjiaoType = chengjiaoType;
    }

    public String getContractAuditStatusDesc() {
        return contractAuditStatusDesc;
    }

    public void setContractAuditStatusDesc(String contractAuditStatusDesc) {
        this.contractAuditStatusDesc = contractAuditStatusDesc;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public String getContractAuditStatus() {
        return contractAuditStatus;
    }

    public void setContractAuditStatus(String contractAuditStatus) {
        this.contractAuditStatus = contractAuditStatus;
    }

    public String getIsCanEdit() {
        return isCanEdit;
    }

    public void setIsCanEdit(String isCanEdit) {
        this.isCanEdit = isCanEdit;
    }

    public String getQuitRentPersonId() {
        return quitRentPersonId;
    }

    public void setQuitRentPersonId(String quitRentPersonId) {
        this.quitRentPersonId = quitRentPersonId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getZukeSfz() {
        return zukeSfz;
    }

    public void setZukeSfz(String zukeSfz) {
        this.zukeSfz = zukeSfz;
    }

    /**
     * zukeId is a plain string and is not kept equal to any id inside the zuke object.
     */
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

    public String getIsDeleteLevelA() {
        return isDeleteLevelA;
    }

    public void setIsDeleteLevelA(String isDeleteLevelA) {
        this.isDeleteLevelA = isDeleteLevelA;
    }

    public String getIsNotFeiYong() {
        return isNotFeiYong;
    }

    public void setIsNotFeiYong(String isNotFeiYong) {
        this.isNotFeiYong = isNotFeiYong;
    }

    public String getChengJiaoGenreName() {
        return chengJiaoGenreName;
    }

    public void setChengJiaoGenreName(String chengJiaoGenreName) {
        this.chengJiaoGenreName = chengJiaoGenreName;
    }

    public String getTaiZhang() {
        return taiZhang;
    }

    public void setTaiZhang(String taiZhang) {
        this.taiZhang = taiZhang;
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

    /**
     * Returns the text exactly as set, possibly null or empty, and never a default amount.
     */
    public String getYaJin() {
        return yaJin;
    }

    public void setYaJin(String yaJin) {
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

    public String getIsAudited() {
        return isAudited;
    }

    public void setIsAudited(String isAudited) {
        this.isAudited = isAudited;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getCtId() {
        return ctId;
    }

    public void setCtId(String ctId) {
        this.ctId = ctId;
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

    public String getContractZuKeMaxNum() {
        return contractZuKeMaxNum;
    }

    public void setContractZuKeMaxNum(String contractZuKeMaxNum) {
        this.contractZuKeMaxNum = contractZuKeMaxNum;
    }

    public String getHouseKezutimeDeff() {
        return houseKezutimeDeff;
    }

    public void setHouseKezutimeDeff(String houseKezutimeDeff) {
        this.houseKezutimeDeff = houseKezutimeDeff;
    }

    public String getTuiOrWeiRemark() {
        return tuiOrWeiRemark;
    }

    public void setTuiOrWeiRemark(String tuiOrWeiRemark) {
        this.tuiOrWeiRemark = tuiOrWeiRemark;
    }

    public String getBuchongRemark() {
        return buchongRemark;
    }

    public void setBuchongRemark(String buchongRemark) {
        this.buchongRemark = buchongRemark;
    }

    public String getTiqianDays() {
        return tiqianDays;
    }

    public void setTiqianDays(String tiqianDays) {
        this.tiqianDays = tiqianDays;
    }

    public String getCaishenStatus() {
        return caishenStatus;
    }

    public void setCaishenStatus(String caishenStatus) {
        this.caishenStatus = caishenStatus;
    }

    public String getZukeName() {
        return zukeName;
    }

    public void setZukeName(String zukeName) {
        this.zukeName = zukeName;
    }

    public String getZukeZjf() {
        return zukeZjf;
    }

    public void setZukeZjf(String zukeZjf) {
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

    /**
     * Returns the raw string; parsing it into a date and handling null are left to the caller.
     */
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

    public String getContractFileId() {
        return contractFileId;
    }

    public void setContractFileId(String contractFileId) {
        this.contractFileId = contractFileId;
    }

    public String getParenthouseKezutimeDeff() {
        return parenthouseKezutimeDeff;
    }

    public void setParenthouseKezutimeDeff(String parenthouseKezutimeDeff) {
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

    public String getCheckstatusLevel() {
        return checkstatusLevel;
    }

    public void setCheckstatusLevel(String checkstatusLevel) {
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

    /**
     * An unset flag reads null, which a caller sees as distinct from any value set explicitly.
     */
    public String getIsPayment() {
        return isPayment;
    }

    public void setIsPayment(String isPayment) {
        this.isPayment = isPayment;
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

    public String getIsdelete() {
        return isdelete;
    }

    public void setIsdelete(String isdelete) {
        this.isdelete = isdelete;
    }

    public String getZuKeGradeName() {
        return zuKeGradeName;
    }

    public void setZuKeGradeName(String zuKeGradeName) {
        this.zuKeGradeName = zuKeGradeName;
    }

    /**
     * Returns null when unset; this class supplies no placeholder text, so any default label for a
     * missing number is left to the caller.
     */
    public String getContractConfigNo() {
        return contractConfigNo;
    }

    public void setContractConfigNo(String contractConfigNo) {
        this.contractConfigNo = contractConfigNo;
    }

    public int getIsReadElectronic() {
        return isReadElectronic;
    }

    /**
     * Accepts any int, including values outside the codes noted on the field, because nothing is
     * checked on the way in.
     */
    public void setIsReadElectronic(int isReadElectronic) {
        this.isReadElectronic = isReadElectronic;
    }
}
