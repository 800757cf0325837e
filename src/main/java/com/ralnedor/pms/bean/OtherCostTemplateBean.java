/*
 * Holds one other-cost template entry as a mutable Serializable value object. Every field is a
 * String, and nothing is parsed or checked.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 房源的其他费用模板（GETOTHERCOSETTEMPLATE）。
 */
public class OtherCostTemplateBean implements Serializable {
    private String desc;
    private String inOut;
    private String payTypeId;
    private String typeId;
    /**
     * value and valueType are separate text fields. Nothing here interprets valueType or checks
     * that value is numeric, so a caller that computes with value must parse it and handle null.
     */
    private String value;
    private String valueType;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getInOut() {
        return inOut;
    }

    public void setInOut(String inOut) {
        this.inOut = inOut;
    }

    public String getPayTypeId() {
        return payTypeId;
    }

    public void setPayTypeId(String payTypeId) {
        this.payTypeId = payTypeId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValueType() {
        return valueType;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }
}
