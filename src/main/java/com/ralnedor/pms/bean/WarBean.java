/*
 * One entry in a battle report or ranking list, a plain data holder with only getters and setters.
 * ranking and rankType are ints that read 0 when never set, while every other field, including the
 * sign count, is a String that starts as null. The class is Serializable, so entries can be handed
 * around whole.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 战报 / 排行中的一项。
 */
public class WarBean implements Serializable {
    private String agentId;
    private String agentName;
    private String createTime;
    private String departmentId;
    /**
     * departmentName and deptName are separate fields; this class copies neither into the other,
     * so callers read whichever one the data source filled.
     */
    private String departmentName;
    private String deptName;
    private String headPortrait;
    private String message;
    /**
     * Because ranking and rankType are primitive ints, an unset value reads as 0, not null, so 0
     * cannot be told apart from missing.
     */
    private int ranking;
    private int rankType;
    /**
     * A count held as text, which must be parsed before any arithmetic.
     */
    private String signNum;
    private String time;

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public int getRankType() {
        return rankType;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public String getSignNum() {
        return signNum;
    }

    public void setSignNum(String signNum) {
        this.signNum = signNum;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
