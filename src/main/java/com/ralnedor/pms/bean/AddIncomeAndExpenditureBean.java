/*
 * Holds one locally entered income or expense line, with every value kept as text except the
 * picture list. An id is generated at construction from a random UUID, so each new instance has a
 * distinct id until setId overwrites it. Money, times and codes are stored exactly as given, with
 * no parsing or checking. Being Serializable, an instance can be placed in a Bundle and read back
 * as a copy.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 录入中的一条收支（本地表单，提交时作为 balanceSheetList 的一项转成 JSON）。
 * typeId 是费用类型字典的 id（字符串），typeName 是其名称。
 */
public class AddIncomeAndExpenditureBean implements Serializable {
    // 每条新录入的收支自带一个本地 id，修改返回时按 id 找回列表里的那一条
    private String id = java.util.UUID.randomUUID().toString();
    private String beginTime;
    private String desc;
    private String endTime;
    private String gotoTime;
    private String indentType;
    /**
     * Stored as text; no numeric check happens here, so an entry such as "12a" is kept as is.
     */
    private String money;
    private String payerName;
    private String payerPhone;
    private String paymentAccountNo;
    private String paymentMethod;
    /**
     * Null until set; a bean with no pictures may carry null rather than an empty list.
     */
    private List<PicUrl> picList;
    private String skTime;
    private String tableBankNo;
    private String type;
    /**
     * A String here, whereas ExpenditureBean holds the whole dictionary entry in its typeId field.
     */
    private String typeId;
    private String typeName;

    /**
     * Two beans created one after the other for identical charges still return different ids, so
     * lookup by id never confuses them.
     */
    public String getId() {
        return id;
    }

    /**
     * Replaces the generated UUID; if two beans are given the same value, a lookup by id can no
     * longer tell them apart.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getGotoTime() {
        return gotoTime;
    }

    public void setGotoTime(String gotoTime) {
        this.gotoTime = gotoTime;
    }

    public String getIndentType() {
        return indentType;
    }

    public void setIndentType(String indentType) {
        this.indentType = indentType;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPayerName() {
        return payerName;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public String getPayerPhone() {
        return payerPhone;
    }

    public void setPayerPhone(String payerPhone) {
        this.payerPhone = payerPhone;
    }

    public String getPaymentAccountNo() {
        return paymentAccountNo;
    }

    public void setPaymentAccountNo(String paymentAccountNo) {
        this.paymentAccountNo = paymentAccountNo;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public List<PicUrl> getPicList() {
        return picList;
    }

    public void setPicList(List<PicUrl> picList) {
        this.picList = picList;
    }

    public String getSkTime() {
        return skTime;
    }

    public void setSkTime(String skTime) {
        this.skTime = skTime;
    }

    public String getTableBankNo() {
        return tableBankNo;
    }

    public void setTableBankNo(String tableBankNo) {
        this.tableBankNo = tableBankNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
