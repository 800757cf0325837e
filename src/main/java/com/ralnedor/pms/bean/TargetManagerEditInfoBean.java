/*
 * Data holder for one department or staff member in goal management, read and written only through
 * plain getters and setters. Every field is a String, including the three goal counts, and none
 * has a default, so an unset field reads as null. The object is Serializable and can be passed
 * whole with Java serialization.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 目标管理中一个部门或人员的目标数。
 */
public class TargetManagerEditInfoBean implements Serializable {
    private String agentName;
    private String departmentId;
    private String departmentName;
    /**
     * The focus, full and shared goal counts are text, not numbers, so parse them before adding or
     * comparing, and expect null when no value was supplied.
     */
    private String focusGoalNum;
    private String fullGoalNum;
    /**
     * Held alongside type as a separate string; this class neither relates nor validates the two.
     */
    private String goalType;
    /**
     * Kept as text rather than a boolean, so any check against it is a string comparison made by
     * the caller.
     */
    private String haveNextLevel;
    private String headName;
    private String headPortrait;
    private String roleName;
    private String sharedGoalNum;
    private String type;

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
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

    public String getFocusGoalNum() {
        return focusGoalNum;
    }

    public void setFocusGoalNum(String focusGoalNum) {
        this.focusGoalNum = focusGoalNum;
    }

    public String getFullGoalNum() {
        return fullGoalNum;
    }

    public void setFullGoalNum(String fullGoalNum) {
        this.fullGoalNum = fullGoalNum;
    }

    public String getGoalType() {
        return goalType;
    }

    public void setGoalType(String goalType) {
        this.goalType = goalType;
    }

    public String getHaveNextLevel() {
        return haveNextLevel;
    }

    public void setHaveNextLevel(String haveNextLevel) {
        this.haveNextLevel = haveNextLevel;
    }

    public String getHeadName() {
        return headName;
    }

    public void setHeadName(String headName) {
        this.headName = headName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getSharedGoalNum() {
        return sharedGoalNum;
    }

    public void setSharedGoalNum(String sharedGoalNum) {
        this.sharedGoalNum = sharedGoalNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
