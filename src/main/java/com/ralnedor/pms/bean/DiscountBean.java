/*
 * Describes one discount offer plus two local UI flags. Amounts, limits, dates and codes are all
 * kept as strings with no parsing, so arithmetic and comparisons happen at the call site. The two
 * boolean flags default to false, so a freshly built or parsed instance starts neither clickable
 * nor selected until a caller sets them. huXingBean stays null unless set.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 租客合同可用的优惠活动（DISCOUNTPAY）。yesNoSelected、yesNoClick 为本地的选中与可点状态。
 */
public class DiscountBean implements Serializable {
    /**
     * id and discountId are separate fields; nothing in this class links or compares them.
     */
    private String id;
    private String activeName;
    /**
     * Reduced amount as text; parse it and handle null before subtracting.
     */
    private String amountReduced;
    private String condition;
    private String contractPeriod;
    private String discountId;
    private String end;
    /**
     * Despite the singular name it holds a list of HuXingBean entries, null unless set.
     */
    private List<HuXingBean> huXingBean;
    /**
     * String flag compared as text, not a boolean.
     */
    private String isDelete;
    /**
     * maxKongzhi and minKongzhi are text; nothing here keeps min at or below max.
     */
    private String maxKongzhi;
    private String minKongzhi;
    private String money;
    /**
     * number is text; parse it before counting.
     */
    private String number;
    private String ratioDes;
    /**
     * String flag for combined use, checked by its text.
     */
    private String simultaneousUse;
    /**
     * start and end are kept as supplied, with no date parsing.
     */
    private String start;
    private String type;
    private String typeName;
    /**
     * Defaults to false, so a new instance cannot be clicked until a caller enables it.
     */
    private boolean yesNoClick;
    /**
     * Defaults to false; a caller sets it when the user picks this discount.
     */
    private boolean yesNoSelected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActiveName() {
        return activeName;
    }

    public void setActiveName(String activeName) {
        this.activeName = activeName;
    }

    public String getAmountReduced() {
        return amountReduced;
    }

    public void setAmountReduced(String amountReduced) {
        this.amountReduced = amountReduced;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getContractPeriod() {
        return contractPeriod;
    }

    public void setContractPeriod(String contractPeriod) {
        this.contractPeriod = contractPeriod;
    }

    public String getDiscountId() {
        return discountId;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public List<HuXingBean> getHuXingBean() {
        return huXingBean;
    }

    public void setHuXingBean(List<HuXingBean> huXingBean) {
        this.huXingBean = huXingBean;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getMaxKongzhi() {
        return maxKongzhi;
    }

    public void setMaxKongzhi(String maxKongzhi) {
        this.maxKongzhi = maxKongzhi;
    }

    public String getMinKongzhi() {
        return minKongzhi;
    }

    public void setMinKongzhi(String minKongzhi) {
        this.minKongzhi = minKongzhi;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getRatioDes() {
        return ratioDes;
    }

    public void setRatioDes(String ratioDes) {
        this.ratioDes = ratioDes;
    }

    public String getSimultaneousUse() {
        return simultaneousUse;
    }

    public void setSimultaneousUse(String simultaneousUse) {
        this.simultaneousUse = simultaneousUse;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isYesNoClick() {
        return yesNoClick;
    }

    public void setYesNoClick(boolean yesNoClick) {
        this.yesNoClick = yesNoClick;
    }

    public boolean isYesNoSelected() {
        return yesNoSelected;
    }

    public void setYesNoSelected(boolean yesNoSelected) {
        this.yesNoSelected = yesNoSelected;
    }
}
