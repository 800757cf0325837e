/*
 * One closed deal in battle report details: location, agent, department, deal date and type,
 * amount and a status code. contractIngStatus is the only numeric field and reads 0 when unset,
 * and money is a String, so totals need parsing first. Fields are set and read through plain
 * accessors with no checks.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 战报详情中的一条成交。
 */
public class WarDetailsBean implements Serializable {
    private String address;
    private String agentName;
    /**
     * clinchDate and createTime are separate strings, and this class neither parses nor compares
     * them.
     */
    private String clinchDate;
    private String clinchType;
    /**
     * An int status code whose meanings this class does not define; nothing here maps or checks
     * its values.
     */
    private int contractIngStatus;
    private String createTime;
    private String departmentName;
    private String money;
    private String regionName;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getClinchDate() {
        return clinchDate;
    }

    public void setClinchDate(String clinchDate) {
        this.clinchDate = clinchDate;
    }

    public String getClinchType() {
        return clinchType;
    }

    public void setClinchType(String clinchType) {
        this.clinchType = clinchType;
    }

    public int getContractIngStatus() {
        return contractIngStatus;
    }

    public void setContractIngStatus(int contractIngStatus) {
        this.contractIngStatus = contractIngStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
