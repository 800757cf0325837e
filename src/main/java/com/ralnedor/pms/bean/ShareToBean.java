/*
 * Carries one staff member's profile, contact, banking and employment details as a mutable,
 * serializable bean with no behaviour beyond direct field access. Status-like values are mixed:
 * several codes are int primitives that default to 0 and can never be null, while others are
 * strings that stay null until set. Related fields, such as the int status and the surcess string,
 * or handleId and handleMan, are stored independently, and nothing here keeps them in step. Role
 * and department are held as object references.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * All fields are non-transient, so Java serialization writes every one of them. When role and dptm
 * are non-null, their classes must be Serializable or writing fails with NotSerializableException.
 * No serialVersionUID is declared, so changing the fields breaks reading of older serialized
 * forms.
 */
public class ShareToBean implements Serializable {

    private String id;
    /**
     * The coordinates are int, so a new instance reads 0 and 0 rather than null, and only whole
     * numbers fit.
     */
    private int lat;
    private int lng;
    /**
     * No code list is given for gender; the int defaults to 0 on a fresh object.
     */
    private int gender;
    /**
     * A fresh instance reads 0 here, which the listed codes treat as no restriction. An unset
     * field and a deliberate "no restriction" therefore look the same.
     */
    private int wenhuacd;   //文化程度 0:不限,1:初中,2:高中,3:大专,4:本科,5:研究生,6:双学士
    /**
     * The default 0 lies outside the listed 1 to 5, so 0 marks a value that was never set. The
     * setter still accepts any int, such as 9.
     */
    private int becomeStatus;   //状态 1.见习 2 试用 3 正式 4 自营 5 外派
    /**
     * The codes start at 2, so the default 0 means the value was never set. Nothing ties this
     * field to surcess, which is a separate string.
     */
    private int status;     //一级标签 2 待入职 3 在职 4离职
    private String instancyUserName;
    private String instancyUserPhone;
    private String instancyUserRelation;
    private String zhaoPinRen;
    private String phone;//手机号码
    private String  qq;//QQ
    private String  weixin;//微信
    private String  bankCard;//银行卡
    private String  accountName;//开户人
    private String  idNumber;//身份证号码
    /**
     * This is held and returned as the plain string it was set with; the bean applies no
     * transformation.
     */
    private String  accountPwd;//登录密码
    private String  nickName;
    private String  inductionTime;//入职时间
    private String  fAddress;//户籍地址
    private String  grade;  //星级
    private String  jieShaoRen;
    private String  lastDepartment;//上个城市入职部门
    private String  rongyunToken;
    private String  bankCardName;
    private String  email; //邮箱
    private String  msn;
    private String  zhuJiao;//住址
    private String  birthday; //生日
    /**
     * token and rongyunToken are separate strings, and setting one never updates the other.
     */
    private String  token;
    private String  openBank; //开户行
    private String  userLevelId;
    private String  becomeTime;//转正时间
    private String  remark;
    private String  ifTooRuZhi;//是否通入职试用
    private String  bankNumber;
    private String  ifSuShe;//如果为宿舍请填写宿舍楼栋及房号
    private String  suSheName;//如果为外派请填写外派地址，集团名称，合同到期时间，提前终止归还时间
    private String  gcid;
    private String  mountTime;
    private String  pic;
    private String  ctId;
    private String  etId;
    private String  ct;
    private String  et;
    /**
     * This is text rather than a boolean, so null, "" and any other string are kept as given.
     */
    private String  surcess; //是否离职
    private String  developId; //开发人
    /**
     * handleId and handleMan are filled separately, so an id and a name belonging to different
     * people can coexist unchecked.
     */
    private String  handleId; //操作人ID
    private String  employeeNum;//员工号
    private String  handleMan; //操作人
    private String  ip;
    /**
     * The getter returns this same Role object, so changes to it are shared with every holder of
     * the reference.
     */
    private Role role;
    private Department dptm;

    public String getEmployeeNum() {
        return employeeNum;
    }

    public void setEmployeeNum(String employeeNum) {
        this.employeeNum = employeeNum;
    }

    public String getEtId() {
        return etId;
    }

    public void setEtId(String etId) {
        this.etId = etId;
    }

    public String getBecomeTime() {
        return becomeTime;
    }

    public void setBecomeTime(String becomeTime) {
        this.becomeTime = becomeTime;
    }

    public String getMsn() {
        return msn;
    }

    public void setMsn(String msn) {
        this.msn = msn;
    }

    public String getJieShaoRen() {
        return jieShaoRen;
    }

    public void setJieShaoRen(String jieShaoRen) {
        this.jieShaoRen = jieShaoRen;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getLastDepartment() {
        return lastDepartment;
    }

    public void setLastDepartment(String lastDepartment) {
        this.lastDepartment = lastDepartment;
    }

    public String getZhuJiao() {
        return zhuJiao;
    }

    public void setZhuJiao(String zhuJiao) {
        this.zhuJiao = zhuJiao;
    }

    public String getIfSuShe() {
        return ifSuShe;
    }

    public void setIfSuShe(String ifSuShe) {
        this.ifSuShe = ifSuShe;
    }

    public String getSurcess() {
        return surcess;
    }

    public void setSurcess(String surcess) {
        this.surcess = surcess;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLat() {
        return lat;
    }

    public void setLat(int lat) {
        this.lat = lat;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public int getLng() {
        return lng;
    }

    public void setLng(int lng) {
        this.lng = lng;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Under the JavaBeans naming rules, getFAddress and setFAddress define a property named
     * FAddress, because two leading capitals are kept. Introspection-based mappers therefore use
     * that name, while field-based ones use fAddress.
     */
    public String getFAddress() {
        return fAddress;
    }

    public void setFAddress(String fAddress) {
        this.fAddress = fAddress;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getInductionTime() {
        return inductionTime;
    }

    public void setInductionTime(String inductionTime) {
        this.inductionTime = inductionTime;
    }

    public Department getDptm() {
        return dptm;
    }

    public void setDptm(Department dptm) {
        this.dptm = dptm;
    }

    public String getEt() {
        return et;
    }

    public void setEt(String et) {
        this.et = et;
    }

    /**
     * Returns the primitive directly, so 0 from this getter means the value was either never set
     * or explicitly set to 0.
     */
    public int getBecomeStatus() {
        return becomeStatus;
    }

    public void setBecomeStatus(int becomeStatus) {
        this.becomeStatus = becomeStatus;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getZhaoPinRen() {
        return zhaoPinRen;
    }

    public void setZhaoPinRen(String zhaoPinRen) {
        this.zhaoPinRen = zhaoPinRen;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getMountTime() {
        return mountTime;
    }

    public void setMountTime(String mountTime) {
        this.mountTime = mountTime;
    }

    public String getBankCardName() {
        return bankCardName;
    }

    public void setBankCardName(String bankCardName) {
        this.bankCardName = bankCardName;
    }

    /**
     * Works the same way as getBecomeStatus: a result of 0 is outside the listed codes and comes
     * from the default or from an explicit set of 0.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getIfTooRuZhi() {
        return ifTooRuZhi;
    }

    public void setIfTooRuZhi(String ifTooRuZhi) {
        this.ifTooRuZhi = ifTooRuZhi;
    }

    public String getHandleMan() {
        return handleMan;
    }

    public void setHandleMan(String handleMan) {
        this.handleMan = handleMan;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCtId() {
        return ctId;
    }

    public void setCtId(String ctId) {
        this.ctId = ctId;
    }

    public Role getRole() {
        return role;
    }

    public void setRole(Role role) {
        this.role = role;
    }

    /**
     * Returns the int as stored; there is no null state, so an unknown gender reads as 0.
     */
    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getOpenBank() {
        return openBank;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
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

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getAccountPwd() {
        return accountPwd;
    }

    public void setAccountPwd(String accountPwd) {
        this.accountPwd = accountPwd;
    }

    /**
     * Returns 0 both for a fresh object and for an explicit "no restriction" set.
     */
    public int getWenhuacd() {
        return wenhuacd;
    }

    public void setWenhuacd(int wenhuacd) {
        this.wenhuacd = wenhuacd;
    }

    public String getInstancyUserName() {
        return instancyUserName;
    }

    public void setInstancyUserName(String instancyUserName) {
        this.instancyUserName = instancyUserName;
    }

    public String getInstancyUserPhone() {
        return instancyUserPhone;
    }

    public void setInstancyUserPhone(String instancyUserPhone) {
        this.instancyUserPhone = instancyUserPhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserLevelId() {
        return userLevelId;
    }

    public void setUserLevelId(String userLevelId) {
        this.userLevelId = userLevelId;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public String getSuSheName() {
        return suSheName;
    }

    public void setSuSheName(String suSheName) {
        this.suSheName = suSheName;
    }

    public String getInstancyUserRelation() {
        return instancyUserRelation;
    }

    public void setInstancyUserRelation(String instancyUserRelation) {
        this.instancyUserRelation = instancyUserRelation;
    }

    public String getDevelopId() {
        return developId;
    }

    public void setDevelopId(String developId) {
        this.developId = developId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getRongyunToken() {
        return rongyunToken;
    }

    public void setRongyunToken(String rongyunToken) {
        this.rongyunToken = rongyunToken;
    }

    /**
     * Returns the id exactly as set, independent of whatever handleMan holds.
     */
    public String getHandleId() {
        return handleId;
    }

    public void setHandleId(String handleId) {
        this.handleId = handleId;
    }
}
