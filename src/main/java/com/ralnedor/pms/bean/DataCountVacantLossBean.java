/*
 * Holds vacancy, loss and rental statistics as a mutable Serializable bean in which every value,
 * including counts, rates and price totals, is a String that callers must parse before doing
 * arithmetic. comparisonVoList holds further instances of this same class, so one object can carry
 * a summary plus comparison rows that share its exact shape. Fields are declared in several groups
 * scattered between accessors, which has no effect on behaviour. Every field starts null and each
 * setter stores its argument unchanged.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * For serialization to succeed, whatever List implementation is placed in comparisonVoList must
 * itself be serializable; its elements already are, being this class.
 */
public class DataCountVacantLossBean implements Serializable {
    /**
     * vacantRate and vacancyRate are separate fields with separate accessors; setting one leaves
     * the other null, so a reader must use whichever one the producer filled.
     */
    private String vacantRate;
    private String abnormalRetreatNum;
    private String abnormalRetreatRate;
    private String contractNum;
    private String expireContractNum;
    private String finishedRate;
    private String focusHouseNum;
    private String fullHouseNum;
    private String goalNum;
    private String newSignNum;
    private String newSignRate;
    private String renewContractNum;
    private String renewSignNum;
    private String renewSignRate;
    private String rentNum;
    private String rentPriceLoss;
    private String rentRate;
    /**
     * rentPriceLoss, rentalPriceLoss and reservePriceLoss are three independent values; no code
     * here derives any of them from the price totals.
     */
    private String rentalPriceLoss;
    private String reservePriceLoss;
    private String sharedHouseNum;
    private String time;
    private String totalRoom;
    private String vacancyRate;
    private String vacantNum;
    private String withdrawalNum;
    private String withdrawalRate;

    /**
     * Price totals are text, so adding two of them needs parsing first; joining them with + gives
     * "100" + "50" = "10050" rather than 150.
     */
    private String rentPriceTotal;

    public String getRentPriceTotal() {
        return rentPriceTotal;
    }

    public void setRentPriceTotal(String rentPriceTotal) {
        this.rentPriceTotal = rentPriceTotal;
    }

    public String getRentalPriceTotal() {
        return rentalPriceTotal;
    }

    public void setRentalPriceTotal(String rentalPriceTotal) {
        this.rentalPriceTotal = rentalPriceTotal;
    }

    /**
     * Under JavaBeans naming this pair exposes a property called reversePriceTotal, which is a
     * different property from reservePriceLoss; mappers match each by its exact name.
     */
    public String getReversePriceTotal() {
        return reversePriceTotal;
    }

    public void setReversePriceTotal(String reversePriceTotal) {
        this.reversePriceTotal = reversePriceTotal;
    }

    public String getRoomTotal() {
        return roomTotal;
    }

    public void setRoomTotal(String roomTotal) {
        this.roomTotal = roomTotal;
    }

    public String getVacantRoomCount() {
        return vacantRoomCount;
    }

    public void setVacantRoomCount(String vacantRoomCount) {
        this.vacantRoomCount = vacantRoomCount;
    }

    public String getJiaGeType() {
        return jiaGeType;
    }

    public void setJiaGeType(String jiaGeType) {
        this.jiaGeType = jiaGeType;
    }

    /**
     * Declared after the accessors that use them; Java resolves fields anywhere in the class body,
     * so moving them would not change behaviour.
     */
    private String rentalPriceTotal;
    private String reversePriceTotal;
    private String roomTotal;
    private String vacantRoomCount;
    private String jiaGeType;

    public String getVacantRate() {
        return vacantRate;
    }

    public void setVacantRate(String vacantRate) {
        this.vacantRate = vacantRate;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    private String houseType;

    public String getRentRoomNum() {
        return rentRoomNum;
    }

    public void setRentRoomNum(String rentRoomNum) {
        this.rentRoomNum = rentRoomNum;
    }

    /**
     * rentRoomNum, rentNum and roomNum are three separate counts; none is computed from another
     * here.
     */
    private String rentRoomNum;

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public String getTempVacantNum() {
        return tempVacantNum;
    }

    public void setTempVacantNum(String tempVacantNum) {
        this.tempVacantNum = tempVacantNum;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through the result alter
     * this bean.
     */
    public List<DataCountVacantLossBean> getComparisonVoList() {
        return comparisonVoList;
    }

    /**
     * Keeps the caller's list reference without copying, and accepts null.
     */
    public void setComparisonVoList(List<DataCountVacantLossBean> comparisonVoList) {
        this.comparisonVoList = comparisonVoList;
    }

    private String roomNum;
    /**
     * tempVacantNum and vacantNum are independent; a caller wanting a combined vacant figure must
     * parse and add them itself.
     */
    private String tempVacantNum;
    private List<DataCountVacantLossBean> comparisonVoList;

    public String getAbnormalRetreatNum() {
        return abnormalRetreatNum;
    }

    public void setAbnormalRetreatNum(String abnormalRetreatNum) {
        this.abnormalRetreatNum = abnormalRetreatNum;
    }

    public String getAbnormalRetreatRate() {
        return abnormalRetreatRate;
    }

    public void setAbnormalRetreatRate(String abnormalRetreatRate) {
        this.abnormalRetreatRate = abnormalRetreatRate;
    }

    public String getContractNum() {
        return contractNum;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    public String getExpireContractNum() {
        return expireContractNum;
    }

    public void setExpireContractNum(String expireContractNum) {
        this.expireContractNum = expireContractNum;
    }

    public String getFinishedRate() {
        return finishedRate;
    }

    public void setFinishedRate(String finishedRate) {
        this.finishedRate = finishedRate;
    }

    public String getFocusHouseNum() {
        return focusHouseNum;
    }

    public void setFocusHouseNum(String focusHouseNum) {
        this.focusHouseNum = focusHouseNum;
    }

    public String getFullHouseNum() {
        return fullHouseNum;
    }

    public void setFullHouseNum(String fullHouseNum) {
        this.fullHouseNum = fullHouseNum;
    }

    public String getGoalNum() {
        return goalNum;
    }

    public void setGoalNum(String goalNum) {
        this.goalNum = goalNum;
    }

    /**
     * No code keeps newSignRate consistent with newSignNum; any rate derived from the counts must
     * be computed and set by the caller.
     */
    public String getNewSignNum() {
        return newSignNum;
    }

    public void setNewSignNum(String newSignNum) {
        this.newSignNum = newSignNum;
    }

    public String getNewSignRate() {
        return newSignRate;
    }

    public void setNewSignRate(String newSignRate) {
        this.newSignRate = newSignRate;
    }

    public String getRenewContractNum() {
        return renewContractNum;
    }

    public void setRenewContractNum(String renewContractNum) {
        this.renewContractNum = renewContractNum;
    }

    public String getRenewSignNum() {
        return renewSignNum;
    }

    public void setRenewSignNum(String renewSignNum) {
        this.renewSignNum = renewSignNum;
    }

    public String getRenewSignRate() {
        return renewSignRate;
    }

    public void setRenewSignRate(String renewSignRate) {
        this.renewSignRate = renewSignRate;
    }

    public String getRentNum() {
        return rentNum;
    }

    public void setRentNum(String rentNum) {
        this.rentNum = rentNum;
    }

    public String getRentPriceLoss() {
        return rentPriceLoss;
    }

    public void setRentPriceLoss(String rentPriceLoss) {
        this.rentPriceLoss = rentPriceLoss;
    }

    public String getRentRate() {
        return rentRate;
    }

    public void setRentRate(String rentRate) {
        this.rentRate = rentRate;
    }

    public String getRentalPriceLoss() {
        return rentalPriceLoss;
    }

    public void setRentalPriceLoss(String rentalPriceLoss) {
        this.rentalPriceLoss = rentalPriceLoss;
    }

    public String getReservePriceLoss() {
        return reservePriceLoss;
    }

    public void setReservePriceLoss(String reservePriceLoss) {
        this.reservePriceLoss = reservePriceLoss;
    }

    public String getSharedHouseNum() {
        return sharedHouseNum;
    }

    public void setSharedHouseNum(String sharedHouseNum) {
        this.sharedHouseNum = sharedHouseNum;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTotalRoom() {
        return totalRoom;
    }

    public void setTotalRoom(String totalRoom) {
        this.totalRoom = totalRoom;
    }

    public String getVacancyRate() {
        return vacancyRate;
    }

    public void setVacancyRate(String vacancyRate) {
        this.vacancyRate = vacancyRate;
    }

    public String getVacantNum() {
        return vacantNum;
    }

    public void setVacantNum(String vacantNum) {
        this.vacantNum = vacantNum;
    }

    public String getWithdrawalNum() {
        return withdrawalNum;
    }

    public void setWithdrawalNum(String withdrawalNum) {
        this.withdrawalNum = withdrawalNum;
    }

    /**
     * Like every rate here, returned exactly as set, with no rounding or percent formatting
     * applied.
     */
    public String getWithdrawalRate() {
        return withdrawalRate;
    }

    public void setWithdrawalRate(String withdrawalRate) {
        this.withdrawalRate = withdrawalRate;
    }
}
