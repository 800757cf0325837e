/*
 * Serializable entry that holds String fields, one DictionaryBean and a boolean selection flag,
 * each reached through a plain getter and setter with no other logic.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 查询列表中联系人信息实体类
 */
public class Ren implements Serializable {
    /**
     * click is the only primitive field. It starts false and is read through isClick, not
     * getClick.
     */
    private boolean click; //是否选中

    private String id; //id

    private String ct; //创建时间

    private String gcid;

    private String et; //编辑时间

    /**
     * 是否删除
     */
    private String isDelete;

    private String customerCalls;

    /**
     * Renaming this field would change the serialized form of Ren, because default Java
     * serialization writes fields by name.
     */
    private String accontNum;

    /**
     * 账户名
     */
    private String accontName;

    private String content;

    private String status;

    /**
     * 联系人id
     */
    private String customer;

    private String etId;

    /**
     * 证件类型
     */
    private DictionaryBean cardType;

    /**
     * ctId and etId are plain Strings, set independently of ct and et.
     */
    private String ctId;

    public boolean isClick() {
        return click;
    }

    /**
     * The flag is an ordinary field that is not transient, so its value is written with the rest
     * of the object when a Ren is serialized.
     */
    public void setClick(boolean click) {
        this.click = click;
    }

    public String getAccontName() {
        return accontName;
    }

    public void setAccontName(String accontName) {
        this.accontName = accontName;
    }

    public String getAccontNum() {
        return accontNum;
    }

    public void setAccontNum(String accontNum) {
        this.accontNum = accontNum;
    }

    /**
     * Returns the DictionaryBean object, or null when unset, rather than a type-code string.
     */
    public DictionaryBean getCardType() {
        return cardType;
    }

    public void setCardType(DictionaryBean cardType) {
        this.cardType = cardType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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
     * Returns the stored String, or null if setCustomer was never called.
     */
    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getCustomerCalls() {
        return customerCalls;
    }

    public void setCustomerCalls(String customerCalls) {
        this.customerCalls = customerCalls;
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

    public String getGcid() {
        return gcid;
    }

    public void setGcid(String gcid) {
        this.gcid = gcid;
    }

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

    /**
     * Returns status as stored, and nothing here limits it to a fixed set of values.
     */
    public String getStatus() {
        return status;
    }

    /**
     * Overwrites status with any value, null included.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
