/*
 * Holds one income or expense line. type and indentType are ints, so a missing code reads as 0 and
 * matches neither listed value. typeId and ctId hold whole objects, not ids, and money is text.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 订单的一条收支（WX_BJ_ZC，table_balance_sheet/get_list）。type 与 indentType 为数字：type 1 收 2 支，indentType 1 未 2 已。
 */
public class ExpenditureBean implements Serializable {
    private String id;
    private String beginTime;
    private String ct;
    /**
     * Holds a full Person despite the name, and may be null.
     */
    private Person ctId;
    private String endTime;
    /**
     * 0 when absent, which is neither of the two listed codes.
     */
    private int indentType;
    private String money;
    private String note;
    private int type;
    /**
     * A whole dictionary entry: its key is the display name and its id the value.
     */
    private DictionaryBean typeId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public Person getCtId() {
        return ctId;
    }

    public void setCtId(Person ctId) {
        this.ctId = ctId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getIndentType() {
        return indentType;
    }

    public void setIndentType(int indentType) {
        this.indentType = indentType;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DictionaryBean getTypeId() {
        return typeId;
    }

    public void setTypeId(DictionaryBean typeId) {
        this.typeId = typeId;
    }
}
