/*
 * Holds one set of finance statistics as a flat, serializable data holder. Every amount, count and
 * share is kept as a String exactly as the caller sets it, and no getter or setter parses, rounds
 * or checks it. Expenditure amounts, income amounts and their share fields sit side by side, along
 * with difference fields named after a matching income and expenditure pair. Three list fields
 * hold more instances of this same class, so one object can carry breakdown entries that are
 * themselves objects of this type. No method depends on another, so setters may be called in any
 * order, and any field never set stays null.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, and its fields are only Strings and Lists of this same class.
 * Serializing an object also writes every nested entry, so each List it holds must itself be of a
 * serializable kind.
 */
public class DataCountFinanceBillBean implements Serializable {

    private String type;
    private String time;
    private String money;
    /**
     * Like every count here, num is text, so a caller that wants to add or compare counts must
     * parse it first and handle null or non-numeric values itself.
     */
    private String num;

    private String supplierMoney;
    /**
     * A share is stored as text. Whether it is a fraction or a percentage, and how many decimals
     * it has, is up to whoever calls the setter, since the setter copies the argument as given.
     */
    private String supplierMoneyRate;
    
    /**
     * Only its own getter and setter touch this field, and no other member reads it.
     */
    private String zhiFuTypeName;

    // 支出部分
    private String expenditureOtherMoney;
    /**
     * The bean computes no shares. For example, if a caller has 200 as other expenditure and 1000
     * as total expenditure, it must work out and set 0.2 or 20% here itself.
     */
    private String expenditureOtherMoneyRate;// 支出其他金额占比
    private String expenditureRentMoney;
    private String expenditureRentMoneyRate;// 支出房租占比
    /**
     * This total is not kept in step with the part fields. Changing expenditureRentMoney or any
     * other part leaves it unchanged, so a caller that edits a part must also set the total again.
     */
    private String expenditureTotalMoney;
    private String expenditureViolateMoney;
    private String expenditureViolateMoneyRate;// 支出违约金占比
    private String expenditureWaterElecMoney;
    private String expenditureWaterElecMoneyRate;//支出水电费占比
    private String expenditurePropertyMoney;//物业费
    
    
    /**
     * Holds objects of this same class as entries of a breakdown. The setter stores the very list
     * passed in, so later changes the caller makes to that list show through the getter.
     */
    private List<DataCountFinanceBillBean> reduceMoneyMonth;// 月度减免


    private String expenditureElectricityMoney;// 支出电费
    /**
     * Like every Diff field, this is filled only through its setter. The bean never subtracts
     * incomeElectricityMoney and expenditureElectricityMoney itself, so a caller that changes
     * either one must update this value too.
     */
    private String electrictyDiffMoney;// 电费差变

    private String expenditureWaterMoney;// 支出水费
    private String waterDiffMoney;// 水费差变
    
    

    private String expenditureNetworkMoney;// 支出网络费
    private String networkDiffMoney;// 网络差变
    
    private String expenditureWarmMoney;// 支出缴暖费
    private String warmDiffMoney;// 缴暖差变
    
    
    
    
    
    
	private String expenditureOwnerDepositMoney;// 业主押金支出
    private String incomeOwnerDepositMoney;// 业主押金收入
    /**
     * The field name starts with a capital letter, while its accessors are
     * getOwnerDepositDiffMoney and setOwnerDepositDiffMoney. Tools that map properties through
     * those methods see ownerDepositDiffMoney, whereas anything reading the field by reflection
     * sees the capitalized name.
     */
    private String OwnerDepositDiffMoney;// 业主押金差变

    private String expenditureRentDepositMoney;// 租客押金支出
    private String incomeRentDepositMoney;// 租客押金收入
    private String rentDepositDiffMoney;// 租客押金差变
    
    private String incomePropertyMoney;// 收物业
    /**
     * Only its setter changes this value, the same as with the other Diff fields. Updating
     * incomePropertyMoney or expenditurePropertyMoney does not touch it.
     */
    private String propertyDiffMoney;// 收物业差变


    //收入部分
    private String incomeTotalMoney;
    private String incomeOtherMoney;
    private String incomeOtherMoneyRate;// 其他收入金额占比
    private String incomeRentMoney;
    private String incomeRentMoneyRate;// 房租收入金额占比
    private String incomeViolateMoney;
    private String incomeViolateMoneyRate;// 违约金收入金额占比
    private String incomeWaterElecMoney;
    private String incomeWaterElecMoneyRate;// 水电费收入金额占比

    /**
     * Both month lists are null until their setters run, so code that loops over them must check
     * for null first. Each getter returns the same list object it was given, not a copy.
     */
    private List<DataCountFinanceBillBean> expenditureMoneyMonth;
    private List<DataCountFinanceBillBean> incomeMoneyMonth;

    private String incomeLateFeeMoney;// 滞纳金

    /**
     * The share is stored with no link to incomeLateFeeMoney or incomeTotalMoney, so changing
     * either amount leaves this rate as it was.
     */
    private String incomeLateFeeMoneyRate;// 滞纳金收入金额占比

    private String incomeElectricityMoney;// 收入电费

    private String incomeWaterMoney;// 收入水费
    
    private String incomeNetworkMoney;// 收入网络费

    private String incomeWarmMoney;// 收入缴暖费

    public String getZhiFuTypeName() {
        return zhiFuTypeName;
    }

    public void setZhiFuTypeName(String zhiFuTypeName) {
        this.zhiFuTypeName = zhiFuTypeName;
    }

    /**
     * 账单类型
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 账单时间
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * 金额
     */
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public List<DataCountFinanceBillBean> getExpenditureMoneyMonth() {
        return expenditureMoneyMonth;
    }

    public void setExpenditureMoneyMonth(List<DataCountFinanceBillBean> expenditureMoneyMonth) {
        this.expenditureMoneyMonth = expenditureMoneyMonth;
    }

    public List<DataCountFinanceBillBean> getIncomeMoneyMonth() {
        return incomeMoneyMonth;
    }

    public void setIncomeMoneyMonth(List<DataCountFinanceBillBean> incomeMoneyMonth) {
        this.incomeMoneyMonth = incomeMoneyMonth;
    }

    public List<DataCountFinanceBillBean> getReduceMoneyMonth() {
        return reduceMoneyMonth;
    }

    /**
     * Replaces the whole reference. Passing null clears the breakdown, and no entries are merged
     * with any list held before.
     */
    public void setReduceMoneyMonth(List<DataCountFinanceBillBean> reduceMoneyMonth) {
        this.reduceMoneyMonth = reduceMoneyMonth;
    }

    public String getExpenditureOtherMoney() {
        return expenditureOtherMoney;
    }

    public void setExpenditureOtherMoney(String expenditureOtherMoney) {
        this.expenditureOtherMoney = expenditureOtherMoney;
    }

    public String getExpenditureRentMoney() {
        return expenditureRentMoney;
    }

    public void setExpenditureRentMoney(String expenditureRentMoney) {
        this.expenditureRentMoney = expenditureRentMoney;
    }

    public String getExpenditureTotalMoney() {
        return expenditureTotalMoney;
    }

    public void setExpenditureTotalMoney(String expenditureTotalMoney) {
        this.expenditureTotalMoney = expenditureTotalMoney;
    }

    public String getExpenditureViolateMoney() {
        return expenditureViolateMoney;
    }

    public void setExpenditureViolateMoney(String expenditureViolateMoney) {
        this.expenditureViolateMoney = expenditureViolateMoney;
    }

    public String getExpenditureWaterElecMoney() {
        return expenditureWaterElecMoney;
    }

    public void setExpenditureWaterElecMoney(String expenditureWaterElecMoney) {
        this.expenditureWaterElecMoney = expenditureWaterElecMoney;
    }

    public String getIncomeLateFeeMoney() {
        return incomeLateFeeMoney;
    }

    public void setIncomeLateFeeMoney(String incomeLateFeeMoney) {
        this.incomeLateFeeMoney = incomeLateFeeMoney;
    }

    public String getIncomeOtherMoney() {
        return incomeOtherMoney;
    }

    public void setIncomeOtherMoney(String incomeOtherMoney) {
        this.incomeOtherMoney = incomeOtherMoney;
    }

    public String getIncomeRentMoney() {
        return incomeRentMoney;
    }

    public void setIncomeRentMoney(String incomeRentMoney) {
        this.incomeRentMoney = incomeRentMoney;
    }

    public String getIncomeTotalMoney() {
        return incomeTotalMoney;
    }

    public void setIncomeTotalMoney(String incomeTotalMoney) {
        this.incomeTotalMoney = incomeTotalMoney;
    }

    public String getIncomeViolateMoney() {
        return incomeViolateMoney;
    }

    public void setIncomeViolateMoney(String incomeViolateMoney) {
        this.incomeViolateMoney = incomeViolateMoney;
    }

    public String getIncomeWaterElecMoney() {
        return incomeWaterElecMoney;
    }

    public void setIncomeWaterElecMoney(String incomeWaterElecMoney) {
        this.incomeWaterElecMoney = incomeWaterElecMoney;
    }

    public String getSupplierMoney() {
        return supplierMoney;
    }

    public void setSupplierMoney(String supplierMoney) {
        this.supplierMoney = supplierMoney;
    }

    public String getIncomeRentDepositMoney() {
        return incomeRentDepositMoney;
    }

    public void setIncomeRentDepositMoney(String incomeRentDepositMoney) {
        this.incomeRentDepositMoney = incomeRentDepositMoney;
    }

    public String getExpenditureRentDepositMoney() {
        return expenditureRentDepositMoney;
    }

    public void setExpenditureRentDepositMoney(String expenditureRentDepositMoney) {
        this.expenditureRentDepositMoney = expenditureRentDepositMoney;
    }

    public String getRentDepositDiffMoney() {
        return rentDepositDiffMoney;
    }

    public void setRentDepositDiffMoney(String rentDepositDiffMoney) {
        this.rentDepositDiffMoney = rentDepositDiffMoney;
    }

    public String getIncomeOwnerDepositMoney() {
        return incomeOwnerDepositMoney;
    }

    public void setIncomeOwnerDepositMoney(String incomeOwnerDepositMoney) {
        this.incomeOwnerDepositMoney = incomeOwnerDepositMoney;
    }

    public String getExpenditureOwnerDepositMoney() {
        return expenditureOwnerDepositMoney;
    }

    public void setExpenditureOwnerDepositMoney(String expenditureOwnerDepositMoney) {
        this.expenditureOwnerDepositMoney = expenditureOwnerDepositMoney;
    }

    public String getOwnerDepositDiffMoney() {
        return OwnerDepositDiffMoney;
    }

    /**
     * The assignment works without "this." only because the parameter starts with a lower-case
     * letter and so does not shadow the capitalized field. If the parameter were renamed to match
     * the field exactly, the line would assign the parameter to itself.
     */
    public void setOwnerDepositDiffMoney(String ownerDepositDiffMoney) {
        OwnerDepositDiffMoney = ownerDepositDiffMoney;
    }

    public String getIncomeNetworkMoney() {
        return incomeNetworkMoney;
    }

    public void setIncomeNetworkMoney(String incomeNetworkMoney) {
        this.incomeNetworkMoney = incomeNetworkMoney;
    }

    public String getExpenditureNetworkMoney() {
        return expenditureNetworkMoney;
    }

    public void setExpenditureNetworkMoney(String expenditureNetworkMoney) {
        this.expenditureNetworkMoney = expenditureNetworkMoney;
    }

    public String getNetworkDiffMoney() {
        return networkDiffMoney;
    }

    public void setNetworkDiffMoney(String networkDiffMoney) {
        this.networkDiffMoney = networkDiffMoney;
    }

    public String getIncomeWarmMoney() {
        return incomeWarmMoney;
    }

    public void setIncomeWarmMoney(String incomeWarmMoney) {
        this.incomeWarmMoney = incomeWarmMoney;
    }

    public String getExpenditureWarmMoney() {
        return expenditureWarmMoney;
    }

    public void setExpenditureWarmMoney(String expenditureWarmMoney) {
        this.expenditureWarmMoney = expenditureWarmMoney;
    }

    public String getWarmDiffMoney() {
        return warmDiffMoney;
    }

    public void setWarmDiffMoney(String warmDiffMoney) {
        this.warmDiffMoney = warmDiffMoney;
    }

    public String getIncomePropertyMoney() {
        return incomePropertyMoney;
    }

    public void setIncomePropertyMoney(String incomePropertyMoney) {
        this.incomePropertyMoney = incomePropertyMoney;
    }

    public String getExpenditurePropertyMoney() {
        return expenditurePropertyMoney;
    }

    public void setExpenditurePropertyMoney(String expenditurePropertyMoney) {
        this.expenditurePropertyMoney = expenditurePropertyMoney;
    }

    public String getPropertyDiffMoney() {
        return propertyDiffMoney;
    }

    public void setPropertyDiffMoney(String propertyDiffMoney) {
        this.propertyDiffMoney = propertyDiffMoney;
    }

    public String getIncomeElectricityMoney() {
        return incomeElectricityMoney;
    }

    public void setIncomeElectricityMoney(String incomeElectricityMoney) {
        this.incomeElectricityMoney = incomeElectricityMoney;
    }

    public String getExpenditureElectricityMoney() {
        return expenditureElectricityMoney;
    }

    public void setExpenditureElectricityMoney(String expenditureElectricityMoney) {
        this.expenditureElectricityMoney = expenditureElectricityMoney;
    }

    public String getElectrictyDiffMoney() {
        return electrictyDiffMoney;
    }

    public void setElectrictyDiffMoney(String electrictyDiffMoney) {
        this.electrictyDiffMoney = electrictyDiffMoney;
    }

    public String getIncomeWaterMoney() {
        return incomeWaterMoney;
    }

    public void setIncomeWaterMoney(String incomeWaterMoney) {
        this.incomeWaterMoney = incomeWaterMoney;
    }

    public String getExpenditureWaterMoney() {
        return expenditureWaterMoney;
    }

    public void setExpenditureWaterMoney(String expenditureWaterMoney) {
        this.expenditureWaterMoney = expenditureWaterMoney;
    }

    public String getWaterDiffMoney() {
        return waterDiffMoney;
    }

    public void setWaterDiffMoney(String waterDiffMoney) {
        this.waterDiffMoney = waterDiffMoney;
    }

    /**
     * Returns the count text unchanged, or null if setNum was never called.
     */
    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * Every rate getter returns the stored text as is, with no default. A caller that shows it
     * must itself decide how a null share is displayed.
     */
    public String getIncomeRentMoneyRate() {
        return incomeRentMoneyRate;
    }

    public void setIncomeRentMoneyRate(String incomeRentMoneyRate) {
        this.incomeRentMoneyRate = incomeRentMoneyRate;
    }

    public String getIncomeLateFeeMoneyRate() {
        return incomeLateFeeMoneyRate;
    }

    public void setIncomeLateFeeMoneyRate(String incomeLateFeeMoneyRate) {
        this.incomeLateFeeMoneyRate = incomeLateFeeMoneyRate;
    }

    public String getIncomeViolateMoneyRate() {
        return incomeViolateMoneyRate;
    }

    public void setIncomeViolateMoneyRate(String incomeViolateMoneyRate) {
        this.incomeViolateMoneyRate = incomeViolateMoneyRate;
    }

    public String getIncomeWaterElecMoneyRate() {
        return incomeWaterElecMoneyRate;
    }

    public void setIncomeWaterElecMoneyRate(String incomeWaterElecMoneyRate) {
        this.incomeWaterElecMoneyRate = incomeWaterElecMoneyRate;
    }

    public String getIncomeOtherMoneyRate() {
        return incomeOtherMoneyRate;
    }

    public void setIncomeOtherMoneyRate(String incomeOtherMoneyRate) {
        this.incomeOtherMoneyRate = incomeOtherMoneyRate;
    }

    public String getExpenditureRentMoneyRate() {
        return expenditureRentMoneyRate;
    }

    public void setExpenditureRentMoneyRate(String expenditureRentMoneyRate) {
        this.expenditureRentMoneyRate = expenditureRentMoneyRate;
    }

    public String getSupplierMoneyRate() {
        return supplierMoneyRate;
    }

    public void setSupplierMoneyRate(String supplierMoneyRate) {
        this.supplierMoneyRate = supplierMoneyRate;
    }

    public String getExpenditureWaterElecMoneyRate() {
        return expenditureWaterElecMoneyRate;
    }

    public void setExpenditureWaterElecMoneyRate(String expenditureWaterElecMoneyRate) {
        this.expenditureWaterElecMoneyRate = expenditureWaterElecMoneyRate;
    }

    public String getExpenditureOtherMoneyRate() {
        return expenditureOtherMoneyRate;
    }

    public void setExpenditureOtherMoneyRate(String expenditureOtherMoneyRate) {
        this.expenditureOtherMoneyRate = expenditureOtherMoneyRate;
    }

    public String getExpenditureViolateMoneyRate() {
        return expenditureViolateMoneyRate;
    }

    /**
     * Like the other share setters, this stores the text with no range check. A value such as 150%
     * or a negative share is kept exactly as given.
     */
    public void setExpenditureViolateMoneyRate(String expenditureViolateMoneyRate) {
        this.expenditureViolateMoneyRate = expenditureViolateMoneyRate;
    }

    
}
