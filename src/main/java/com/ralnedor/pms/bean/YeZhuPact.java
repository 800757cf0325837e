/*
 * Carries one owner contract as a Serializable bean whose fields are read and written only through
 * plain getters and setters with no validation. It shares many field names with YeZhuHtEntity, but
 * nearly every scalar here is a String, including rent, deposit, penalty, rent-free days and the
 * agency, status and deletion flags. Numeric work therefore needs parsing by the caller, and
 * contractAuditStatus is the only int. The bean adds realPhone, childreStatus,
 * childreStatusDiffDays and isCanEdit, and has no isWorkflowOpened. Department, HouseBean and
 * DictionaryBean values sit beside separate id and name Strings, with nothing keeping them in
 * step.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class's shape, and
 * adding, removing or retyping a field can make earlier serialized instances unreadable.
 * Serializing a populated instance also needs its Department, HouseBean and DictionaryBean objects
 * to be serializable.
 */
public class YeZhuPact implements Serializable{

    private String                      id;                            //查看详情需要本字段的id
    private String                      etId;                          //楼层的id
    private String                      ct;                            //公寓的名字
    private String                      chuZuTime;                  //出租时间
    /**
     * Despite the Id suffix, this is a Department object reference, not an id String.
     */
    private Department buMenId;                     //部门对象
    private String                      ctId;                          //公寓的id
    private String                      gcid;                          //工程的id
    private String                      fangZhuId;                  //房主的id
    /**
     * Address text stored on its own; it is not derived from houseId or from the floor and
     * apartment fields.
     */
    private String                      houseAddr;
    private String                      qiandingTime;               //签订时间
    private String                      et;                            //楼层的名字
    private String                      qianyuerenName;             //联系人名字
    private String                      qianyuerenId;                 //联系人的id
    private String                      fangZhuName;                //房主的名字
    private String                      mianji;                      //面积
    private String                      dailirenSfz;                 //代理人身份证号
    private String                      dailirenSfzType;             //代理人身份证类型
    private String                      dailirenName;                //代理人名字
    private String                      dailirenPhone;               //代理人电话
    /**
     * Owner type appears three times in this bean: this dictionary object, fangZhuTypeId and
     * fangZhuType. Each setter writes only its own field.
     */
    private DictionaryBean fangZhu;
    /**
     * A String here but an int in YeZhuHtEntity. Copying this value across means Integer.parseInt,
     * which throws NumberFormatException on null, empty or non-numeric text such as "1500.50".
     */
    private String                      zuJin;                       //租金金额
    /**
     * The payment period is held three ways: this key, the zhifuTypeId code and the zhifuType
     * object. Updating one does not update the others.
     */
    private String                      zuJinTypeKey;              //付款方式(月付，季付，半年付，年付)
    /**
     * Text flag here where YeZhuHtEntity uses an int, so checks compare Strings with equals and
     * must allow for null.
     */
    private String                      isDaili;                     //是否是代理合同
    /**
     * Contract status as a String; null when never set, where the int in YeZhuHtEntity would read
     * 0.
     */
    private String                      status;                      //合同状态
    /**
     * Id String with no link to the owner or signer fields.
     */
    private String                      quitRentPersonId;
    private String                      qizuTime;                    //起租时间
    private String                      daoQiTime;                   //到期时间
    private String                      weiyueTime;                  //违约时间
    private String                      weiyueRemark;                //违约备注

    private String                      payerName;                  //付款人姓名
    /**
     * Day count kept as text; parse it before date arithmetic.
     */
    private String                      mianzuDay;                   //免租天数
    /**
     * Deposit as text, like zuJin and weiyueJin, so the same parsing rules apply.
     */
    private String                      yajin;                       //押金
    private String                      remark;                      //备注
    private String                      taiZhangNo;                  //台帐NO
    private String                      weiyueJin;                   //违约金
    /**
     * Text flag with no fixed values in this class.
     */
    private String                      isTodo;
    private HouseBean houseId;                //房间信息实体类
    private String                      fangZhuTypeId;            //房主类型
    private DictionaryBean zhifuType;              //付款方式实体(月付，季付，半年付，年付)
    private String                      zhifuTypeId;                   //租金类型（0：月租，1：季租，2：半年租，3：年租）
    private String                      dailiHetongNo;               // 代理合同NO
    /**
     * Deletion flag as a String here but an int in YeZhuHtEntity.
     */
    private String                      isDelete;
    private String                      fangZhuPhone;               //房主电话
    private String                      fangZhuPhoneBeiyong;        //房主备用电话
    private String                      fangZhuType;                //房主类型
    /**
     * Phone field that exists only in this bean; it is separate from fangZhuPhone and
     * fangZhuPhoneBeiyong, and no setter copies between them.
     */
    private String                      realPhone;                  //真实电话
    /**
     * The contract category is stored as free text, and no check here restricts it to the listed
     * kinds.
     */
    private String childreStatus;//合同类型:错误，租客合同，租客考点，房主合同，房主考点
    /**
     * The day difference is not computed in this class. It holds whatever a caller stored, and it
     * does not change when qizuTime or daoQiTime are later set to new values.
     */
    private String childreStatusDiffDays;//开始结束差值
    /**
     * The only int scalar in this bean, so an instance that was never assigned one reads 0.
     */
    private int contractAuditStatus;//合同审核状态 1.台账审核完成----(房客合同，房主合同)  20以内----->1合同审核完成----(房客考点，房主考点)  2：待审核----->21以内 2合同审核完成---->3：待审核---->22以内->3 合同审核完成-->4：待审核---->6：已审核---->23以内->4 合同审核完成----->5：待修改---->24以内--->5 合同审核完成----> 6：已审核
    /**
     * Stored as a String, so a test against the 0 and 1 codes must use "0".equals(...) and treat
     * null, the unset value, separately.
     */
    private String isCanEdit;//是否可以编辑，考点编辑后，房主的可以编辑，房主编辑后，考点不可以编辑，0可以进行编辑，1不可以进行编辑

    /**
     * Each accessor below returns or overwrites its field as is; null and empty Strings are kept
     * unchanged.
     */
    public DictionaryBean getFangZhu() {
        return fangZhu;
    }

    public void setFangZhu(DictionaryBean fangZhu) {
        this.fangZhu = fangZhu;
    }

    public String getRealPhone() {
        return realPhone;
    }

    public void setRealPhone(String realPhone) {
        this.realPhone = realPhone;
    }

    public String getPayerName() {
        return payerName;
    }

    /**
     * Returns the raw edit flag text; the edit rules in the field comment are not enforced by any
     * method here.
     */
    public String getIsCanEdit() {
        return isCanEdit;
    }

    public void setIsCanEdit(String isCanEdit) {
        this.isCanEdit = isCanEdit;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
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

    public DictionaryBean getZhifuType() {
        return zhifuType;
    }

    public void setZhifuType(DictionaryBean zhifuType) {
        this.zhifuType = zhifuType;
    }

    public HouseBean getHouseId() {
        return houseId;
    }                     //房间信息实体类

    public void setHouseId(HouseBean houseId) {
        this.houseId = houseId;
    }

    public Department getBuMenId() {
        return buMenId;
    }                      //部门

    public void setBuMenId(Department buMenId) {
        this.buMenId = buMenId;
    }

    public String getChuZuTime() {
        return chuZuTime;
    }                  //出租时间

    public void setChuZuTime(String chuZuTime) {
        this.chuZuTime = chuZuTime;
    }

    /**
     * Returns 0 for an instance whose audit status was never set.
     */
    public int getContractAuditStatus() {
        return contractAuditStatus;
    }            //合同审核状态

    /**
     * Accepts any int; no check ties the value to the audit steps listed on the field.
     */
    public void setContractAuditStatus(int contractAuditStatus) {
        this.contractAuditStatus = contractAuditStatus;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getCtId() {
        return ctId;
    }                           //公寓的id

    public void setCtId(String ctId) {
        this.ctId = ctId;
    }

    public String getDailiHetongNo() {
        return dailiHetongNo;
    }                // 代理合同NO

    public void setDailiHetongNo(String dailiHetongNo) {
        this.dailiHetongNo = dailiHetongNo;
    }

    public String getDailirenName() {
        return dailirenName;
    }                 //代理人名字

    public void setDailirenName(String dailirenName) {
        this.dailirenName = dailirenName;
    }

    public String getDailirenPhone() {
        return dailirenPhone;
    }                //代理人电话

    public void setDailirenPhone(String dailirenPhone) {
        this.dailirenPhone = dailirenPhone;
    }

    public String getDailirenSfz() {
        return dailirenSfz;
    }                  //代理人身份证号

    public void setDailirenSfz(String dailirenSfz) {
        this.dailirenSfz = dailirenSfz;
    }

    public String getDailirenSfzType() {
        return dailirenSfzType;
    }              //代理人身份证类型

    public void setDailirenSfzType(String dailirenSfzType) {
        this.dailirenSfzType = dailirenSfzType;
    }

    public String getDaoQiTime() {
        return daoQiTime;
    }                   //到期时间

    public void setDaoQiTime(String daoQiTime) {
        this.daoQiTime = daoQiTime;
    }

    public String getEt() {
        return et;
    }

    public void setEt(String et) {
        this.et = et;
    }

    public String getEtId() {
        return etId;
    }                         //楼层的id

    public void setEtId(String etId) {
        this.etId = etId;
    }

    public String getFangZhuId() {
        return fangZhuId;
    }                  //房主的id

    public void setFangZhuId(String fangZhuId) {
        this.fangZhuId = fangZhuId;
    }

    public String getFangZhuName() {
        return fangZhuName;
    }                //房主的名字

    public void setFangZhuName(String fangZhuName) {
        this.fangZhuName = fangZhuName;
    }

    public String getFangZhuPhone() {
        return fangZhuPhone;
    }               //房主电话

    public void setFangZhuPhone(String fangZhuPhone) {
        this.fangZhuPhone = fangZhuPhone;
    }

    public String getFangZhuPhoneBeiyong() {
        return fangZhuPhoneBeiyong;
    }        //房主备用电话

    public void setFangZhuPhoneBeiyong(String fangZhuPhoneBeiyong) {
        this.fangZhuPhoneBeiyong = fangZhuPhoneBeiyong;
    }

    public String getFangZhuType() {
        return fangZhuType;
    }                //房主类型

    public void setFangZhuType(String fangZhuType) {
        this.fangZhuType = fangZhuType;
    }

    public String getFangZhuTypeId() {
        return fangZhuTypeId;
    }            //房主类型

    public void setFangZhuTypeId(String fangZhuTypeId) {
        this.fangZhuTypeId = fangZhuTypeId;
    }

    public String getGcid() {
        return gcid;
    }                          //工程的id

    public void setGcid(String gcid) {
        this.gcid = gcid;
    }

    public String getHouseAddr() {
        return houseAddr;
    }

    public void setHouseAddr(String houseAddr) {
        this.houseAddr = houseAddr;
    }

    public String getId() {
        return id;
    }                            //查看详情需要本字段的id

    public void setId(String id) {
        this.id = id;
    }

    public String getIsDaili() {
        return isDaili;
    }                     //是否是代理合同

    public void setIsDaili(String isDaili) {
        this.isDaili = isDaili;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getIsTodo() {
        return isTodo;
    }

    public void setIsTodo(String isTodo) {
        this.isTodo = isTodo;
    }

    public String getMianji() {
        return mianji;
    }                        //面积

    public void setMianji(String mianji) {
        this.mianji = mianji;
    }

    public String getMianzuDay() {
        return mianzuDay;
    }                   //免租天数

    public void setMianzuDay(String mianzuDay) {
        this.mianzuDay = mianzuDay;
    }

    public String getQiandingTime() {
        return qiandingTime;
    }               //签订时间

    public void setQiandingTime(String qiandingTime) {
        this.qiandingTime = qiandingTime;
    }

    public String getQianyuerenId() {
        return qianyuerenId;
    }                 //联系人的id

    public void setQianyuerenId(String qianyuerenId) {
        this.qianyuerenId = qianyuerenId;
    }

    public String getQianyuerenName() {
        return qianyuerenName;
    }             //联系人名字

    public void setQianyuerenName(String qianyuerenName) {
        this.qianyuerenName = qianyuerenName;
    }

    public String getQizuTime() {
        return qizuTime;
    }                    //起租时间

    public void setQizuTime(String qizuTime) {
        this.qizuTime = qizuTime;
    }

    public String getQuitRentPersonId() {
        return quitRentPersonId;
    }

    public void setQuitRentPersonId(String quitRentPersonId) {
        this.quitRentPersonId = quitRentPersonId;
    }

    public String getRemark() {
        return remark;
    }                      //备注

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }                      //合同状态

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTaiZhangNo() {
        return taiZhangNo;
    }                  //台帐NO

    public void setTaiZhangNo(String taiZhangNo) {
        this.taiZhangNo = taiZhangNo;
    }

    public String getWeiyueJin() {
        return weiyueJin;
    }                   //违约金

    /**
     * Accepts any text, numeric or not.
     */
    public void setWeiyueJin(String weiyueJin) {
        this.weiyueJin = weiyueJin;
    }

    public String getWeiyueRemark() {
        return weiyueRemark;
    }                //违约备注

    public void setWeiyueRemark(String weiyueRemark) {
        this.weiyueRemark = weiyueRemark;
    }

    public String getWeiyueTime() {
        return weiyueTime;
    }                  //违约时间

    public void setWeiyueTime(String weiyueTime) {
        this.weiyueTime = weiyueTime;
    }

    public String getYajin() {
        return yajin;
    }                       //押金

    /**
     * Accepts any text; parsing happens only in callers that need a number.
     */
    public void setYajin(String yajin) {
        this.yajin = yajin;
    }

    public String getZhifuTypeId() {
        return zhifuTypeId;
    }                   //租金类型（0：月租，1：季租，2：半年租，3：年租）

    public void setZhifuTypeId(String zhifuTypeId) {
        this.zhifuTypeId = zhifuTypeId;
    }

    public String getZuJin() {
        return zuJin;
    }                       //租金金额

    /**
     * Stores the rent text unchanged, so a value such as "abc" is kept and fails only when a
     * caller parses it.
     */
    public void setZuJin(String zuJin) {
        this.zuJin = zuJin;
    }

    public String getZuJinTypeKey() {
        return zuJinTypeKey;
    }              //付款方式(月付，季付，半年付，年付)

    /**
     * Writing the key does not change zhifuTypeId or zhifuType.
     */
    public void setZuJinTypeKey(String zuJinTypeKey) {
        this.zuJinTypeKey = zuJinTypeKey;
    }

}
