/*
 * Holds account figures as Strings, from balance and deadline to income, expenditure, spending and
 * totals, and can nest two more instances of itself as payRentObject and balanceObject. A
 * top-level object can thus carry its own figures plus two child groups with the same fields.
 * Nothing here relates the figures, so totalBalance is not computed from income or expenditure.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

public class DataCountFinanceAccountBean implements Serializable{

    private String balance;
    private String deadline;

    /**
     * Has the same type as the enclosing class, so serializing an instance also writes these
     * children. Each is null until set and may hold further nesting.
     */
    private DataCountFinanceAccountBean payRentObject;
    private DataCountFinanceAccountBean balanceObject;

    public DataCountFinanceAccountBean getBalanceObject() {
        return balanceObject;
    }

    public void setBalanceObject(DataCountFinanceAccountBean balanceObject) {
        this.balanceObject = balanceObject;
    }

    public DataCountFinanceAccountBean getPayRentObject() {
        return payRentObject;
    }

    public void setPayRentObject(DataCountFinanceAccountBean payRentObject) {
        this.payRentObject = payRentObject;
    }

    /**
     * Declared after the nested-object accessors, but these fields have no initializers, so their
     * position does not affect behaviour and each starts null.
     */
    private String lastday;
    private String others;
    private String seven;
    private String three;
    private String overage;
    private String init;
    private String income;
    private String expenditure;
    private String totalBalance;
    private String spending;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getExpenditure() {
        return expenditure;
    }

    public void setExpenditure(String expenditure) {
        this.expenditure = expenditure;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getInit() {
        return init;
    }

    public void setInit(String init) {
        this.init = init;
    }

    public String getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(String totalBalance) {
        this.totalBalance = totalBalance;
    }

    public String getLastday() {
        return lastday;
    }

    public void setLastday(String lastday) {
        this.lastday = lastday;
    }

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    public String getSeven() {
        return seven;
    }

    public void setSeven(String seven) {
        this.seven = seven;
    }

    public String getThree() {
        return three;
    }

    public void setThree(String three) {
        this.three = three;
    }

    public String getOverage() {
        return overage;
    }

    public void setOverage(String overage) {
        this.overage = overage;
    }

    public String getSpending() {
        return spending;
    }

    /**
     * Like every setter here, stores the given string without checking it, so null or non-numeric
     * text is passed on to whoever reads it.
     */
    public void setSpending(String spending) {
        this.spending = spending;
    }
}
