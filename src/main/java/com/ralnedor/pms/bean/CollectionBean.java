/*
 * Groups one payer's outstanding charges: contact details, room, a total and the individual lines
 * in balanceList. Every scalar is a string with no parsing, and both lists stay null unless set.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 催缴列表中的一项（GET_CUIJIAO_LIST）：付款人、房间、应收合计及其中的各条收支。
 */
public class CollectionBean implements Serializable {
    private String address;
    /**
     * Each ExpenditureBean carries int type and indentType codes, so a line whose code is missing
     * reads as 0.
     */
    private List<ExpenditureBean> balanceList;
    /**
     * A count held as text; parse it before arithmetic.
     */
    private String days;
    private String fangNo;
    private List<HouseFuZeRens> fzrList;
    private String isToDo;
    /**
     * Total held as text and not recomputed from balanceList, so the two can disagree if only one
     * is changed.
     */
    private String money;
    private String payerName;
    private String payerPhone;
    /**
     * A raw code string; compare its text rather than treating it as a boolean.
     */
    private String payflag;
    /**
     * Date text, passed on unparsed.
     */
    private String predictTime;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<ExpenditureBean> getBalanceList() {
        return balanceList;
    }

    public void setBalanceList(List<ExpenditureBean> balanceList) {
        this.balanceList = balanceList;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getFangNo() {
        return fangNo;
    }

    public void setFangNo(String fangNo) {
        this.fangNo = fangNo;
    }

    public List<HouseFuZeRens> getFzrList() {
        return fzrList;
    }

    public void setFzrList(List<HouseFuZeRens> fzrList) {
        this.fzrList = fzrList;
    }

    public String getIsToDo() {
        return isToDo;
    }

    public void setIsToDo(String isToDo) {
        this.isToDo = isToDo;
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

    public String getPayflag() {
        return payflag;
    }

    public void setPayflag(String payflag) {
        this.payflag = payflag;
    }

    public String getPredictTime() {
        return predictTime;
    }

    public void setPredictTime(String predictTime) {
        this.predictTime = predictTime;
    }
}
