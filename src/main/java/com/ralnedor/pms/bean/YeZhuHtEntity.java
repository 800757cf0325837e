/*
 * Holds one owner contract record as a mutable bean whose private fields are read and written only
 * through plain getter and setter pairs that store or return the value as given, with no
 * validation, conversion or defaulting. Dates, area, ids and most flags are Strings. Money
 * amounts, the rent-free day count and a few flags are ints, so an instance that was never given
 * them reports 0. Related records appear both as id or name Strings and as nested Department,
 * HouseBean or DictionaryBean objects, and nothing in the class keeps a pair in agreement. The
 * class declares no constructor, equals or hashCode, so instances compare by identity.
 */
package com.ralnedor.pms.bean;

/**
 * 业主合同
 *
 */
public class YeZhuHtEntity {


    /**
     * Owner id kept as a bare String; the owner name and phone fields are separate copies that no
     * setter refreshes from it.
     */
    private String fangZhuId;                   //业主id
    private String fangZhuName;                 //业主姓名
    /**
     * Owner type appears three times in this bean: this dictionary object, fangZhuType and
     * fangZhuTypeId. Each setter writes only its own field, so code that changes the type must set
     * all three to keep them consistent.
     */
    private DictionaryBean fangZhu;                   //业主类型
    private String houseAddr;                   //房屋地址
    private String id;                          //id
    private String fangZhuPhone;                //房主电话
    private String fangZhuPhoneBeiyong;         //房主备用电话
    private String fangZhuType;                 //房主类型
    /**
     * The start, expiry, signing, letting and breach dates are plain Strings with no format
     * enforced. Comparing or sorting them means parsing first, because text order matches date
     * order only if every writer uses one zero-padded, year-first format.
     */
    private String qizuTime;                       //起租时间
    private String remark;                      //备注
    /**
     * Rent is a whole int, so a fractional amount cannot be held. An instance that was never
     * assigned rent reads 0, which looks the same as a contract with zero rent.
     */
    private int zuJin;                         //租金
    /**
     * Deposit follows the same int rules as zuJin: whole numbers only, and 0 when unset.
     */
    private int yajin;                         //押金
    private String fangZhuTypeId;
    /**
     * Day count as an int; 0 both when never set and when set to zero on purpose.
     */
    private int mianzuDay;
    private String quitRentPersonId;           //退租人id

    /**
     * Despite the Id suffix, this holds a whole Department object. getBuMenId returns that same
     * reference, so changes made through the returned object show up in this bean.
     */
    private Department buMenId;                  //部门
    private String isTodo;
    /**
     * Holds a HouseBean object rather than an id, next to the separate houseAddr String. Nothing
     * here derives the address text from the house object, so the two can disagree.
     */
    private HouseBean houseId;                    //房间信息
    private String qianyuerenName;             //签约人名称
    private String mianji;                        //面积
    private String daoQiTime;                     //到期时间
    private String weiyueRemark;                  //违约备注
    private String chuZuTime;                     //出租时间
    /**
     * The floor, apartment and project ids are Strings paired with the et and ct name fields
     * further down; no name is looked up from its id in this class.
     */
    private String etId;                         // 楼层Id
    private String ctId;                          // 公寓Id
    private String zhifuTypeId;                  //付款方式ID
    /**
     * Payment method is kept both as this dictionary object and as zhifuTypeId, and also relates
     * to zuJinTypeKey. Setting one leaves the others unchanged.
     */
    private DictionaryBean zhifuType;                  //付款方式实体
    private String gcid;                         // 项目Id
    private String dailiHetongNo;                 //代理合同No
    /**
     * A String flag rather than a boolean, so a check must compare its text with equals and allow
     * for null on an unset instance.
     */
    private String isWorkflowOpened;              //是否开启流程
    private String dailirenSfzType;               //代理人身份证类型
    private String qiandingTime;                  //签订时间
    /**
     * A String here but an int in YeZhuPact, so copying between the two beans needs parsing one
     * way and String.valueOf the other.
     */
    private String contractAuditStatus;           //合同审核状态
    private String et;                            //楼层
    private String ct;                            //公寓
    /**
     * An int flag here while YeZhuPact keeps the same name as a String. 0 is also what an unset
     * instance returns.
     */
    private int isDaili;                         //是否是代理合同
    private String dailirenName;                  //代理人名称
    private String dailirenPhone;                 //代理人电话
    private String dailirenSfz;                   //代理人身份证
    /**
     * Quit status as an int; any value is accepted, and 0 when never set.
     */
    private int status;                          //退租状态
    private String weiyueTime;                    //违约时间
    private String zuJinTypeKey;                 //租金类型key
    /**
     * An int flag where 0 is both the default and whatever value a caller may use for "not
     * deleted".
     */
    private int isDelete;                        //是否删除
    private String qianyuerenId;                  //签约人Id
    private String taiZhangNo;                    //台帐号
    /**
     * Penalty amount as a whole int, like zuJin and yajin.
     */
    private int weiyueJin;                       //违约金
    private String payerName;
    /**
     * Every getter below returns its field unchanged and every setter overwrites it without
     * checks, so null or empty Strings pass straight through.
     */
    public String getFangZhuId() {
        return fangZhuId;
    }

    public void setFangZhuId(String fangZhuId) {
        this.fangZhuId = fangZhuId;
    }

    public String getCtId() {
        return ctId;
    }

    public void setCtId(String ctId) {
        this.ctId = ctId;
    }

    public String getFangZhuPhone() {
        return fangZhuPhone;
    }

    public void setFangZhuPhone(String fangZhuPhone) {
        this.fangZhuPhone = fangZhuPhone;
    }

    public HouseBean getHouseId() {
        return houseId;
    }

    /**
     * Stores the caller's HouseBean reference directly, with no copy, so later edits to that
     * object are visible through getHouseId.
     */
    public void setHouseId(HouseBean houseId) {
        this.houseId = houseId;
    }

    public String getFangZhuTypeId() {
        return fangZhuTypeId;
    }

    public void setFangZhuTypeId(String fangZhuTypeId) {
        this.fangZhuTypeId = fangZhuTypeId;
    }

    public String getEtId() {
        return etId;
    }

    public void setEtId(String etId) {
        this.etId = etId;
    }

    public String getDailirenSfz() {
        return dailirenSfz;
    }

    public void setDailirenSfz(String dailirenSfz) {
        this.dailirenSfz = dailirenSfz;
    }

    public String getGcid() {
        return gcid;
    }

    public void setGcid(String gcid) {
        this.gcid = gcid;
    }

    public Department getBuMenId() {
        return buMenId;
    }

    /**
     * Keeps the given Department reference itself, so the caller and this bean share one object.
     */
    public void setBuMenId(Department buMenId) {
        this.buMenId = buMenId;
    }

    public DictionaryBean getZhifuType() {
        return zhifuType;
    }

    public void setZhifuType(DictionaryBean zhifuType) {
        this.zhifuType = zhifuType;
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

    public DictionaryBean getFangZhu() {
        return fangZhu;
    }

    public void setFangZhu(DictionaryBean fangZhu) {
        this.fangZhu = fangZhu;
    }

    public String getDailirenSfzType() {
        return dailirenSfzType;
    }

    public void setDailirenSfzType(String dailirenSfzType) {
        this.dailirenSfzType = dailirenSfzType;
    }

    public int getWeiyueJin() {
        return weiyueJin;
    }

    public void setWeiyueJin(int weiyueJin) {
        this.weiyueJin = weiyueJin;
    }

    public int getYajin() {
        return yajin;
    }

    public void setYajin(int yajin) {
        this.yajin = yajin;
    }

    public String getTaiZhangNo() {
        return taiZhangNo;
    }

    public void setTaiZhangNo(String taiZhangNo) {
        this.taiZhangNo = taiZhangNo;
    }

    public String getWeiyueTime() {
        return weiyueTime;
    }

    public void setWeiyueTime(String weiyueTime) {
        this.weiyueTime = weiyueTime;
    }

    public String getZhifuTypeId() {
        return zhifuTypeId;
    }

    public void setZhifuTypeId(String zhifuTypeId) {
        this.zhifuTypeId = zhifuTypeId;
    }

    public String getContractAuditStatus() {
        return contractAuditStatus;
    }

    public void setContractAuditStatus(String contractAuditStatus) {
        this.contractAuditStatus = contractAuditStatus;
    }

    public String getQizuTime() {
        return qizuTime;
    }

    public void setQizuTime(String qizuTime) {
        this.qizuTime = qizuTime;
    }

    public String getWeiyueRemark() {
        return weiyueRemark;
    }

    public void setWeiyueRemark(String weiyueRemark) {
        this.weiyueRemark = weiyueRemark;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getQuitRentPersonId() {
        return quitRentPersonId;
    }

    public void setQuitRentPersonId(String quitRentPersonId) {
        this.quitRentPersonId = quitRentPersonId;
    }

    public int getMianzuDay() {
        return mianzuDay;
    }

    public void setMianzuDay(int mianzuDay) {
        this.mianzuDay = mianzuDay;
    }

    public String getHouseAddr() {
        return houseAddr;
    }

    public void setHouseAddr(String houseAddr) {
        this.houseAddr = houseAddr;
    }

    public String getDailirenName() {
        return dailirenName;
    }

    public void setDailirenName(String dailirenName) {
        this.dailirenName = dailirenName;
    }

    public int getIsDelete() {
        return isDelete;
    }

    /**
     * Accepts any int; no range of deletion codes is enforced here.
     */
    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getIsDaili() {
        return isDaili;
    }

    public void setIsDaili(int isDaili) {
        this.isDaili = isDaili;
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

    public String getQiandingTime() {
        return qiandingTime;
    }

    public void setQiandingTime(String qiandingTime) {
        this.qiandingTime = qiandingTime;
    }

    public String getEt() {
        return et;
    }

    public void setEt(String et) {
        this.et = et;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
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

    public int getZuJin() {
        return zuJin;
    }

    public void setZuJin(int zuJin) {
        this.zuJin = zuJin;
    }

    public String getIsTodo() {
        return isTodo;
    }

    public void setIsTodo(String isTodo) {
        this.isTodo = isTodo;
    }

    public String getQianyuerenName() {
        return qianyuerenName;
    }

    public void setQianyuerenName(String qianyuerenName) {
        this.qianyuerenName = qianyuerenName;
    }

    public String getMianji() {
        return mianji;
    }

    public void setMianji(String mianji) {
        this.mianji = mianji;
    }

    public String getDaoQiTime() {
        return daoQiTime;
    }

    public void setDaoQiTime(String daoQiTime) {
        this.daoQiTime = daoQiTime;
    }

    public String getDailiHetongNo() {
        return dailiHetongNo;
    }

    public void setDailiHetongNo(String dailiHetongNo) {
        this.dailiHetongNo = dailiHetongNo;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Accepts any int; no set of status codes is enforced here.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getIsWorkflowOpened() {
        return isWorkflowOpened;
    }

    /**
     * Stores any text, including null.
     */
    public void setIsWorkflowOpened(String isWorkflowOpened) {
        this.isWorkflowOpened = isWorkflowOpened;
    }

    public String getPayerName() {
        return payerName;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }
}
