/*
 * Holds one set of business statistics as Strings passed through unchanged: contract counts, room
 * occupancy counts and rates, signing and withdrawal rates, and a monthly goal with its completion
 * rate. comparisonVoList can hold further instances of this class, each with its own id and
 * companyProjectName, so one object can carry a main set of figures plus rows to compare against.
 * No rate is derived from its counts here; for example, rentRate is not computed from rentNum and
 * totalRoom, so a caller showing both gets whatever values were set.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

public class DataCountBusineContrBean implements Serializable{

    // 合同
    // 合同签约日期
    private String time;
    // 审核合同数
    private String contractNum;
    // 新增签约
    private String newSignNum;
    // 续签
    private String renewSignNum;
    // 更新审核合同数
    private String renewContractNum;
    // 到期未续约
    private String expireContractNum;

    // 房间总数
    private String totalRoom;
    // 空置数
    private String vacantNum;
    // 出租数
    private String rentNum;
    // 出租率
    private String rentRate;
    // 空置率
    private String vacancyRate;
    // 撤房
    private String withdrawalNum;
    // 异常撤租
    private String abnormalRetreatNum;

    // 占比
    // 撤房率
    private String withdrawalRate;
    // 新增签约率
    private String newSignRate;
    // 续签率
    private String renewSignRate;
    // 异常撤租率
    private String abnormalRetreatRate;


    // 本月目标
    // 目标数量
    private String goalNum;
    // 完成率
    private String finishedRate;
    /**
     * Held as text with no label and no logic, read and written only through getJyDuiBi and
     * setJyDuiBi.
     */
    private String jyDuiBi;


    /**
     * Lets each entry in comparisonVoList carry a name beside its figures; nothing here ties it to
     * id.
     */
    private String companyProjectName;



    /**
     * Null until set. Its entries are of this same class and may hold their own comparisonVoList,
     * so the nesting goes as deep as the data supplies.
     */
    private List<DataCountBusineContrBean> comparisonVoList;
    private String id;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<DataCountBusineContrBean> getComparisonVoList() {
        return comparisonVoList;
    }

    public void setComparisonVoList(List<DataCountBusineContrBean> comparisonVoList) {
        this.comparisonVoList = comparisonVoList;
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

    /**
     * vacancyRate and rentRate are independent strings: setting one does not update the other, so
     * they need not add up to a whole.
     */
    public String getVacancyRate() {
        return vacancyRate;
    }

    public void setVacancyRate(String vacancyRate) {
        this.vacancyRate = vacancyRate;
    }

    public String getRentRate() {
        return rentRate;
    }

    public void setRentRate(String rentRate) {
        this.rentRate = rentRate;
    }

    public String getRentNum() {
        return rentNum;
    }

    public void setRentNum(String rentNum) {
        this.rentNum = rentNum;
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

    public String getAbnormalRetreatNum() {
        return abnormalRetreatNum;
    }

    public void setAbnormalRetreatNum(String abnormalRetreatNum) {
        this.abnormalRetreatNum = abnormalRetreatNum;
    }

    public String getContractNum() {
        return contractNum;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    public String getNewSignNum() {
        return newSignNum;
    }

    public void setNewSignNum(String newSignNum) {
        this.newSignNum = newSignNum;
    }

    public String getRenewSignNum() {
        return renewSignNum;
    }

    public void setRenewSignNum(String renewSignNum) {
        this.renewSignNum = renewSignNum;
    }

    public String getRenewContractNum() {
        return renewContractNum;
    }

    public void setRenewContractNum(String renewContractNum) {
        this.renewContractNum = renewContractNum;
    }

    public String getExpireContractNum() {
        return expireContractNum;
    }

    public void setExpireContractNum(String expireContractNum) {
        this.expireContractNum = expireContractNum;
    }

    /**
     * Like the other rate getters, returns the stored text as it is, including null if it was
     * never set.
     */
    public String getWithdrawalRate() {
        return withdrawalRate;
    }

    public void setWithdrawalRate(String withdrawalRate) {
        this.withdrawalRate = withdrawalRate;
    }

    public String getNewSignRate() {
        return newSignRate;
    }

    public void setNewSignRate(String newSignRate) {
        this.newSignRate = newSignRate;
    }

    public String getRenewSignRate() {
        return renewSignRate;
    }

    public void setRenewSignRate(String renewSignRate) {
        this.renewSignRate = renewSignRate;
    }

    public String getAbnormalRetreatRate() {
        return abnormalRetreatRate;
    }

    public void setAbnormalRetreatRate(String abnormalRetreatRate) {
        this.abnormalRetreatRate = abnormalRetreatRate;
    }

    public String getFinishedRate() {
        return finishedRate;
    }

    public void setFinishedRate(String finishedRate) {
        this.finishedRate = finishedRate;
    }

    /**
     * goalNum and finishedRate are set separately, and finishedRate is not recomputed when goalNum
     * changes.
     */
    public String getGoalNum() {
        return goalNum;
    }

    public void setGoalNum(String goalNum) {
        this.goalNum = goalNum;
    }

    public String getJyDuiBi() {
        return jyDuiBi;
    }

    public void setJyDuiBi(String jyDuiBi) {
        this.jyDuiBi = jyDuiBi;
    }

    /**
     * Returns null unless the setter filled it, since this class declares no constructor that sets
     * fields.
     */
    public String getCompanyProjectName() {
        return companyProjectName;
    }

    public void setCompanyProjectName(String companyProjectName) {
        this.companyProjectName = companyProjectName;
    }
}
