/*
 * Holds one cost line of a contract page as a Serializable object. Type, amount, note and payment
 * method appear twice: once in the feiYong and fuKuanType fields and once in the t_fy_ fields,
 * with valueType, inOut and percentValue alongside. Nothing copies values between the two sets, so
 * setting feiYongMoney leaves t_fy_money unchanged.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 我的合同页面费用
 */

public class MyCostBean implements Serializable {
    private String feiYongTypeId,//费用类型
            feiYongMoney,//金额
            feiYongDesc,//备注
            fuKuanType,//付款方式
            valueType,//值类型
            inOut,//收入|支出
            t_fy_type, t_fy_payment, t_fy_money, t_fy_describe;//费用类型|付款方式|金额|备注

    /**
     * percentValue and feiYongMoney are independent strings; this class never derives an amount
     * from a percentage, whatever valueType holds.
     */
    private String percentValue;//百分比

    public String getPercentValue() {
        return percentValue;
    }

    public void setPercentValue(String percentValue) {
        this.percentValue = percentValue;
    }

    public String getValueType() {
        return valueType;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    public String getT_fy_type() {
        return t_fy_type;
    }

    public void setT_fy_type(String t_fy_type) {
        this.t_fy_type = t_fy_type;
    }

    public String getT_fy_payment() {
        return t_fy_payment;
    }

    public void setT_fy_payment(String t_fy_payment) {
        this.t_fy_payment = t_fy_payment;
    }

    public String getT_fy_money() {
        return t_fy_money;
    }

    public void setT_fy_money(String t_fy_money) {
        this.t_fy_money = t_fy_money;
    }

    public String getT_fy_describe() {
        return t_fy_describe;
    }

    public void setT_fy_describe(String t_fy_describe) {
        this.t_fy_describe = t_fy_describe;
    }

    public String getFuKuanType() {
        return fuKuanType;
    }

    public void setFuKuanType(String fuKuanType) {
        this.fuKuanType = fuKuanType;
    }

    public String getFeiYongTypeId() {
        return feiYongTypeId;
    }

    public void setFeiYongTypeId(String feiYongTypeId) {
        this.feiYongTypeId = feiYongTypeId;
    }

    public String getFeiYongMoney() {
        return feiYongMoney;
    }

    public void setFeiYongMoney(String feiYongMoney) {
        this.feiYongMoney = feiYongMoney;
    }

    public String getFeiYongDesc() {
        return feiYongDesc;
    }

    public void setFeiYongDesc(String feiYongDesc) {
        this.feiYongDesc = feiYongDesc;
    }

    /**
     * inOut is stored as a raw string; nothing here limits it to the two directions named in its
     * comment.
     */
    public String getInOut() {
        return inOut;
    }

    public void setInOut(String inOut) {
        this.inOut = inOut;
    }


}
