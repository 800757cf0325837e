/*
 * Holds one contract record as a mutable, serializable bean. Each private field has a plain getter
 * and setter that store and return the value unchanged. Nested objects (DictionaryBean, HouseBean,
 * Peple, Department, Person, ElectricContractTemplateBean and a List of WorkFlow) sit beside flat
 * String fields that repeat some of their ids and names, and no method keeps the two in step. No
 * accessor validates, parses, copies or fills in a default, so nulls, empty strings and malformed
 * dates or amounts pass straight through. Fields may be set in any order.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

// 合约
public class Pact implements Serializable {
    /**
     * Seven independent String fields share one declaration. Dates and times here are kept as raw
     * text, so no format is enforced and comparing them is left to callers.
     */
    private String ctId, no, chengJiaoGenreId, chengJiaoGenreName,remark, time, ct;    //出租方式id,出租方式标签 , 签合同时间,报备时间

    /**
     * A structured payment-type object kept apart from the zhifuTypeId String further down.
     * Setting one leaves the other as it was.
     */
    private DictionaryBean zhifuType;   //支付方式

    private String isReadElectronic;//是否阅读电子合同
    /**
     * The only primitive field. It reads 0 until setIsRed is called, whereas every String field
     * reads null when unset.
     */
    private int isRed;//是否允许发送短信红颜色
    /**
     * These are stored separately from the zukeSfz and zukePhone fields, and nothing copies values
     * between the two sets.
     */
    private String realShenfenzheng, realPhone;

    /**
     * Returns quitRentButton, which is declared further down. Java lets methods use fields
     * declared later in the class.
     */
    public String getQuitRentButton() {
        return quitRentButton;
    }

    public void setQuitRentButton(String quitRentButton) {
        this.quitRentButton = quitRentButton;
    }

    public String getRealShenfenzheng() {
        return realShenfenzheng;
    }

    public void setRealShenfenzheng(String realShenfenzheng) {
        this.realShenfenzheng = realShenfenzheng;
    }

    public String getRealPhone() {
        return realPhone;
    }

    public void setRealPhone(String realPhone) {
        this.realPhone = realPhone;
    }

    /**
     * The owner's main phone. fangZhuPhoneBeiyong is a second, separate value, and neither is
     * filled in from the other.
     */
    private String fangZhuPhone;
    /**
     * Holds a HouseBean reference. houseAddr and parenthouseId are plain Strings that do not read
     * from this object.
     */
    private HouseBean house;   //房源对象
    private String startTime, endTime, payerName; //起、止租时间
    private String jianZheng, jiage, etId,isPayment;  //租金 单租 套租
    private DictionaryBean fangZhu;
    /**
     * Holds a Peple reference for the tenant. The flat zuke* String fields and zukeId are set on
     * their own, so they can disagree with this object.
     */
    private Peple zuke;  //租客
    /**
     * Kept as a String even though the name suggests a number. Callers must parse it, and a null
     * or non-numeric value fails there, not here.
     */
    private String count;
    /****撤销认证需传参数*******************/

    private String  zukeId;           //租客id
    /**
     * Stored as text with no check against startTime or endTime.
     */
    private String daoQiTime;         //到期时间
    /**
     * A separate key from ctId and no. All three are stored independently and none is derived from
     * another.
     */
    private String id;            //跳整散转(合约id)--撤销认证（新增合约id）
    /*************************/

    private String  mianji, checkstatusLevel, qizuTime, chuZuTime;//出租面积，起租时间
    /**
     * Amounts such as zuJin, yaJin and weiyueJin are Strings. Comparing them as text puts "1000"
     * before "900", so callers must parse before any arithmetic or ordering.
     */
    private String zuJin, zuJinTypeKey, yaJin, xuChengzuId, fangZhuId, qiandingTime, weiyueRemark, weiyueTime, weiyueJin, fangZhuPhoneBeiyong;

    /**
     * Free text with no length or null check.
     */
    private String delRemark;//撤销备注

    /**
     * certificateType shares this declaration and is a String code, not an object.
     */
    private String houseAddr, certificateType;//房源地址

    private String shoudingId;

    /**
     * Holds whatever String the caller supplies. No check ties it to zukeSfzFan or zukeSfz.
     */
    private String zukeSfzZheng;    //租客身份证正面
    private String  zukeSfzFan;     //租客身份证反面
    /**
     * A String, so a value like "3" must be parsed before it can be used as a day count.
     */
    private String tiqianDays;  //提前退房天数
    private String mianzuDay;   //免租期

    /**
     * Only stored here. No accessor reads it to change other fields.
     */
    private String isNotFeiYong;            //是否重签

    private String parenthouseId;

    /**
     * A free-form String with no fixed set of values in this class. contractIngStatus and
     * contractAuditStatus are separate fields.
     */
    private String status;
    /**
     * A dictionary object kept alongside the chengJiaoGenreId and chengJiaoGenreName Strings.
     * Updating one does not update the others.
     */
    private DictionaryBean chengjiaoType;

    private String dailirenName;      //代理人姓名
    private String dailirenSfzType;      //代理人证件类型
    private String dailirenSfz;      //代理人身份证
    private String dailirenPhone;  //代理人手机号
    private String   yuedingRemark;//退租撤销原因
    private String quitRentPersonId;//退租或撤销用户id
    /**
     * Exposed through the accessors placed near the top of the class rather than next to this
     * declaration.
     */
    private String    quitRentButton;//判断退租或者撤销


    /**
     * Five String status and flag fields share one declaration. caishenStatusMsg is not produced
     * from caishenStatus here.
     */
    private String dailiHetongNo, signingStatus, caishenStatus,caishenStatusMsg,isElectron;
    /**
     * contractAuditStatusDesc is stored independently of contractAuditStatus, so a caller changing
     * one should set the other as well.
     */
    private String contractAuditStatus, contractAuditStatusDesc, childreStatus, childreStatusDiffDays;   //审批状态
    private String taskId;  //审批任务id
    /**
     * This class does not enforce the rule against isPayment. The two flags are written
     * independently.
     */
    private String isTodo;  //是否可以撤销,未付款才能进行撤销

    /**
     * Package-private, so classes in com.ralnedor.pms.bean can read and write it without the
     * accessors. It holds a Department object despite the Id suffix.
     */
    Department buMenId;

    /**
     * A different field from isdelete. They have separate accessors, getIsDelete and getIsdelete,
     * and tools that map by property name treat them as two properties.
     */
    private String isDelete;//是否退房

    private String zuKeGradeId, zuKeGradeName;

    /**
     * fangZhuType, fangZhuName and fangZhuTypeId are Strings beside the fangZhu DictionaryBean,
     * and nothing links them.
     */
    private String fangZhuType;// 合约--》房主信息
    private String fangZhuName;//房主信息名
    private String fangZhuTypeId;
    private String isDaili;//是否为代理人合同

    /**
     * Differs from isDelete only in letter case and has its own accessor pair.
     */
    private String isdelete;

    /**
     * Null until setWorkFlowTaskFormList is called. The getter hands back the stored list itself,
     * so changes made through it change this bean.
     */
    private List<WorkFlow> workFlowTaskFormList;

    private String isWorkflowOpened;
    private String contractConfigNo;  //合同模板编号
    private String parenthouseKezutimeDeff;  //父房源可出租时间
    private String houseKezutimeDeff;  //房源可出租时间
    private String contractReceiveId ;  //合约签收表id
    private String gcid;    //工程案编号
    private String contractZuKeFree;    //合约-是否申请该房源租客免佣金
    private String isCanEdit;  //合约是否可以编辑
    private String contractFileId;  //合约编号
    /**
     * Both this value and contractZuKeNowNum are Strings, and this class never compares them. As
     * text, "10" sorts before "9", so callers must parse them first.
     */
    private String contractZuKeMaxNum;    //租客最多可申请免佣数
    private String contractZuKeNowNum;    //当前免佣数
    /**
     * A Department object like buMenId. The two fields are separate and neither is filled in from
     * the other.
     */
    private Department chengjiaorenBumenId;

    private String contractIngStatus;  //合约状态
    private String auditTime;  //审核时间
    private String isAudited;   //0：审核 1：已审核
    private String taiZhangNo;  //对账编号
    private String taiZhang;    //台账

    private String isDeleteLevelA;//是否为平行合同撤销 0否 1是

    private String zhifuTypeId ;  //支付方式id

    /**
     * Stored apart from auditTime and isAudited, so a non-null auditUser does not imply that
     * isAudited is set.
     */
    private Person auditUser;   //审核人信息

    /**
     * Implementing Serializable means writing this bean succeeds only if every non-null object it
     * references is serializable too.
     */
    private ElectricContractTemplateBean template ;//电子合同所需字段

    private String qianyuerenId, qianyuerenName;
    /**
     * Nine unrelated String fields. tuiOrWeiDate is text and is not checked against endTime.
     */
    private String discountTypeId, discountTypeName, et, pdfTempId, pdfTempNetAddress, tuiOrWeiDate, tuiOrWeiRemark, buchongRemark, wuyePhone;
    /**
     * These flat tenant fields are independent of the zuke object above.
     */
    private String zukeName, zukePhone, zukePhoneBeiyong, zukeSfz, zukeRemark, zukeZjf;

    public String getPayerName() {
        return payerName;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    /**
     * Returns the stored template reference directly, with no copy.
     */
    public ElectricContractTemplateBean getTemplate() {
        return template;
    }

    public void setTemplate(ElectricContractTemplateBean template) {
        this.template = template;
    }

    /**
     * Returns a String flag, unlike isRed, so an unset value is null rather than a default.
     */
    public String getIsReadElectronic() {
        return isReadElectronic;
    }

    public void setIsReadElectronic(String isReadElectronic) {
        this.isReadElectronic = isReadElectronic;
    }

    /**
     * Returns 0 when the value was never set, because primitive int fields start at zero.
     */
    public int getIsRed() {
        return isRed;
    }

    public void setIsRed(int isRed) {
        this.isRed = isRed;
    }

    /**
     * buMenId is package-private, so code in the same package can also change it directly without
     * this setter.
     */
    public Department getBuMenId() {
        return buMenId;
    }

    public void setBuMenId(Department buMenId) {
        this.buMenId = buMenId;
    }

    public String getFangZhuPhone() {
        return fangZhuPhone;
    }

    public void setFangZhuPhone(String fangZhuPhone) {
        this.fangZhuPhone = fangZhuPhone;
    }

    public String getWeiyueJin() {
        return weiyueJin;
    }

    public void setWeiyueJin(String weiyueJin) {
        this.weiyueJin = weiyueJin;
    }

    public String getTaiZhangNo() {
        return taiZhangNo;
    }

    public void setTaiZhangNo(String taiZhangNo) {
        this.taiZhangNo = taiZhangNo;
    }

    /**
     * This id is independent of the zhifuType object returned by getZhifuType. Callers that need
     * both must set both.
     */
    public String getZhifuTypeId() {
        return zhifuTypeId;
    }

    public void setZhifuTypeId(String zhifuTypeId) {
        this.zhifuTypeId = zhifuTypeId;
    }

    public String getWeiyueRemark() {
        return weiyueRemark;
    }

    public void setWeiyueRemark(String weiyueRemark) {
        this.weiyueRemark = weiyueRemark;
    }

    public String getHouseAddr() {
        return houseAddr;
    }

    public void setHouseAddr(String houseAddr) {
        this.houseAddr = houseAddr;
    }

    public String getFangZhuName() {
        return fangZhuName;
    }

    public void setFangZhuName(String fangZhuName) {
        this.fangZhuName = fangZhuName;
    }

    public String getChuZuTime() {
        return chuZuTime;
    }

    public void setChuZuTime(String chuZuTime) {
        this.chuZuTime = chuZuTime;
    }

    public String getZuJin() {
        return zuJin;
    }

    public void setZuJin(String zuJin) {
        this.zuJin = zuJin;
    }

    public String getIsTodo() {
        return isTodo;
    }

    public void setIsTodo(String isTodo) {
        this.isTodo = isTodo;
    }

    public String getMianji() {
        return mianji;
    }

    public void setMianji(String mianji) {
        this.mianji = mianji;
    }

    /**
     * Returns raw text. No date parsing or comparison with endTime happens here.
     */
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

    public String getFangZhuTypeId() {
        return fangZhuTypeId;
    }

    public void setFangZhuTypeId(String fangZhuTypeId) {
        this.fangZhuTypeId = fangZhuTypeId;
    }

    public String getDailirenSfz() {
        return dailirenSfz;
    }

    public void setDailirenSfz(String dailirenSfz) {
        this.dailirenSfz = dailirenSfz;
    }

    public String getZuJinTypeKey() {
        return zuJinTypeKey;
    }

    public void setZuJinTypeKey(String zuJinTypeKey) {
        this.zuJinTypeKey = zuJinTypeKey;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDailirenSfzType() {
        return dailirenSfzType;
    }

    public void setDailirenSfzType(String dailirenSfzType) {
        this.dailirenSfzType = dailirenSfzType;
    }

    public String getWeiyueTime() {
        return weiyueTime;
    }

    public void setWeiyueTime(String weiyueTime) {
        this.weiyueTime = weiyueTime;
    }

    public String getQizuTime() {
        return qizuTime;
    }

    public void setQizuTime(String qizuTime) {
        this.qizuTime = qizuTime;
    }

    public String getQianyuerenId() {
        return qianyuerenId;
    }

    public void setQianyuerenId(String qianyuerenId) {
        this.qianyuerenId = qianyuerenId;
    }

    public String getDailirenPhone() {
        return dailirenPhone;
    }

    public void setDailirenPhone(String dailirenPhone) {
        this.dailirenPhone = dailirenPhone;
    }

    public String getMianzuDay() {
        return mianzuDay;
    }

    public void setMianzuDay(String mianzuDay) {
        this.mianzuDay = mianzuDay;
    }

    public String getDailirenName() {
        return dailirenName;
    }

    public void setDailirenName(String dailirenName) {
        this.dailirenName = dailirenName;
    }

    /**
     * Reads isDelete, not isdelete. The two have separate accessors.
     */
    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getIsDaili() {
        return isDaili;
    }

    public void setIsDaili(String isDaili) {
        this.isDaili = isDaili;
    }

    public String getQiandingTime() {
        return qiandingTime;
    }

    public void setQiandingTime(String qiandingTime) {
        this.qiandingTime = qiandingTime;
    }

    public String getFangZhuPhoneBeiyong() {
        return fangZhuPhoneBeiyong;
    }

    public void setFangZhuPhoneBeiyong(String fangZhuPhoneBeiyong) {
        this.fangZhuPhoneBeiyong = fangZhuPhoneBeiyong;
    }

    public String getFangZhuType() {
        return fangZhuType;
    }

    public void setFangZhuType(String fangZhuType) {
        this.fangZhuType = fangZhuType;
    }

    public String getQianyuerenName() {
        return qianyuerenName;
    }

    public void setQianyuerenName(String qianyuerenName) {
        this.qianyuerenName = qianyuerenName;
    }

    public String getDailiHetongNo() {
        return dailiHetongNo;
    }

    public void setDailiHetongNo(String dailiHetongNo) {
        this.dailiHetongNo = dailiHetongNo;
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

    public String getSigningStatus() {
        return signingStatus;
    }

    public void setSigningStatus(String signingStatus) {
        this.signingStatus = signingStatus;
    }

    /**
     * Stored apart from taskId and workFlowTaskFormList. An opened flag does not guarantee that
     * the list is set.
     */
    public String getIsWorkflowOpened() {
        return isWorkflowOpened;
    }

    public void setIsWorkflowOpened(String isWorkflowOpened) {
        this.isWorkflowOpened = isWorkflowOpened;
    }

    /**
     * Returns the same List object that was stored, or null if none was set.
     */
    public List<WorkFlow> getWorkFlowTaskFormList() {
        return workFlowTaskFormList;
    }

    /**
     * Keeps the caller's list reference as is, so later changes the caller makes to that list show
     * up in this bean.
     */
    public void setWorkFlowTaskFormList(List<WorkFlow> workFlowTaskFormList) {
        this.workFlowTaskFormList = workFlowTaskFormList;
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

    /**
     * Returns the nested HouseBean. houseAddr is a separate String and is not read from it.
     */
    public HouseBean getHouse() {
        return house;
    }

    public void setHouse(HouseBean house) {
        this.house = house;
    }

    public Department getChengjiaorenBumenId() {
        return chengjiaorenBumenId;
    }

    public void setChengjiaorenBumenId(Department chengjiaorenBumenId) {
        this.chengjiaorenBumenId = chengjiaorenBumenId;
    }

    /**
     * Returns the Peple object only. getZukeId and getZukeName read separate fields.
     */
    public Peple getZuke() {
        return zuke;
    }

    public void setZuke(Peple zuke) {
        this.zuke = zuke;
    }

    /**
     * Returns the dictionary object. getChengJiaoGenreId and getChengJiaoGenreName read separate
     * Strings.
     */
    public DictionaryBean getChengjiaoType() {
        return chengjiaoType;
    }

    public void setChengjiaoType(DictionaryBean chengjiaoType) {
        this.chengjiaoType = chengjiaoType;
    }

    /**
     * Reads only the description field. It is not computed from contractAuditStatus.
     */
    public String getContractAuditStatusDesc() {
        return contractAuditStatusDesc;
    }

    public void setContractAuditStatusDesc(String contractAuditStatusDesc) {
        this.contractAuditStatusDesc = contractAuditStatusDesc;
    }

    /**
     * Returns the String as stored. Turning it into a number is the caller's job.
     */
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

    public String getIsCanEdit() {
        return isCanEdit;
    }

    public void setIsCanEdit(String isCanEdit) {
        this.isCanEdit = isCanEdit;
    }

    public String getContractAuditStatus() {
        return contractAuditStatus;
    }

    public void setContractAuditStatus(String contractAuditStatus) {
        this.contractAuditStatus = contractAuditStatus;
    }

    /**
     * The owner dictionary object. fangZhuId, fangZhuName and fangZhuTypeId have their own
     * accessors and are not derived from it.
     */
    public DictionaryBean getFangZhu() {
        return fangZhu;
    }

    public void setFangZhu(DictionaryBean fangZhu) {
        this.fangZhu = fangZhu;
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

    /**
     * Reads the id field, which is separate from ctId and no.
     */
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

    /**
     * Stored as given. The existing comment names a 0 or 1 convention, but the setter does not
     * enforce it.
     */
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

    /**
     * A flag String that is not compared against contractZuKeMaxNum or contractZuKeNowNum here.
     */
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

    /**
     * Returns the maximum as text. A limit check must parse both this value and the current count
     * before comparing.
     */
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

    /**
     * Reads the status only. The message from getCaishenStatusMsg is stored and set separately.
     */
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
     * Start and end are separate Strings, and no setter checks that the start comes before the
     * end.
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

    /**
     * Returns the current count as text. This class never checks it against the maximum.
     */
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

    /**
     * Reads isdelete, the lowercase-d field, which is distinct from the isDelete read by
     * getIsDelete.
     */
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

    public String getContractConfigNo() {
        return contractConfigNo;
    }

    public void setContractConfigNo(String contractConfigNo) {
        this.contractConfigNo = contractConfigNo;
    }

    /**
     * A String flag stored separately from template and contractConfigNo.
     */
    public String getIsElectron() {
        return isElectron;
    }

    /**
     * Stores the flag as given. No other field changes when it is set.
     */
    public void setIsElectron(String isElectron) {
        this.isElectron = isElectron;
    }
}
