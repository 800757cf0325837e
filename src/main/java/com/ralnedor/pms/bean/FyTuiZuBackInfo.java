/*
 * Holds one automatically computed charge as nine strings with no parsing. beginTime, desc,
 * endTime, money, type and typeId share names with AddIncomeAndExpenditureBean, so copying between
 * the two lines up by name, but moneyTypeId, predictTime and shouZhiType have no counterpart there
 * and would be dropped in such a copy.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 退租时自动计算出的一条收支（FY_AUTO_COUNT 等）。
 */
public class FyTuiZuBackInfo implements Serializable {
    private String beginTime;
    private String desc;
    private String endTime;
    private String money;
    /**
     * moneyTypeId and typeId are separate fields; nothing in this class keeps them consistent.
     */
    private String moneyTypeId;
    /**
     * Date text, also found in CollectionBean.
     */
    private String predictTime;
    /**
     * shouZhiType and type are separate codes, both kept as raw text.
     */
    private String shouZhiType;
    private String type;
    private String typeId;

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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoneyTypeId() {
        return moneyTypeId;
    }

    public void setMoneyTypeId(String moneyTypeId) {
        this.moneyTypeId = moneyTypeId;
    }

    public String getPredictTime() {
        return predictTime;
    }

    public void setPredictTime(String predictTime) {
        this.predictTime = predictTime;
    }

    public String getShouZhiType() {
        return shouZhiType;
    }

    public void setShouZhiType(String shouZhiType) {
        this.shouZhiType = shouZhiType;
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
}
