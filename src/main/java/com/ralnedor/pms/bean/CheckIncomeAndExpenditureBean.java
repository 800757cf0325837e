/*
 * Holds one entry's id, float amount, list position, deposit type string and list of
 * DictionaryBean costs, plus the TextView that shows the amount. The defaults keep money at 0 and
 * the type string and cost list non-null until a setter replaces them.
 */
package com.ralnedor.pms.bean;

import android.widget.TextView;

import java.util.ArrayList;

public class CheckIncomeAndExpenditureBean {
    private String id;
    private float money = 0;
    /**
     * Stays -1 until setPosition is called, so it never collides with a real index counted from 0.
     */
    private int position = -1;
    private String depositIndentType="";
    /**
     * Created empty here, so getOtherCostList is non-null unless setOtherCostList is given null.
     */
    private ArrayList<DictionaryBean> otherCostList = new ArrayList<>();
    /**
     * Holds a live Android view, so the bean keeps that view reachable for as long as the bean
     * itself is.
     */
    private TextView moneyText;

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getDepositIndentType() {
        return depositIndentType;
    }

    public void setDepositIndentType(String depositIndentType) {
        this.depositIndentType = depositIndentType;
    }

    public TextView getMoneyText() {
        return moneyText;
    }

    public void setMoneyText(TextView moneyText) {
        this.moneyText = moneyText;
    }

    public ArrayList<DictionaryBean> getOtherCostList() { return otherCostList; }

    public void setOtherCostList(ArrayList<DictionaryBean> otherCostList) {
        this.otherCostList = otherCostList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
