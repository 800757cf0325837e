/*
 * Carries goal, finished and rate figures as text, split into shared, full and focus parts plus
 * overall totals. It can nest two more instances of the same class under outHouseGoal and
 * reciveHouseGoal, so one object holds a parent set of figures and two child sets. The bean
 * computes nothing: totals and rates stay whatever the setters were given.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the JVM derives one from the class shape.
 * Adding, removing or retyping a field changes that id, and data serialized with the old shape
 * then fails to deserialize.
 */
public class TargetOutCollectHouseBean implements Serializable {

    /**
     * Both nested goals are of this same type, so serializing an instance also walks into them and
     * into anything they nest in turn. Java serialization keeps shared or cyclic references
     * intact.
     */
    private TargetOutCollectHouseBean outHouseGoal;
    private TargetOutCollectHouseBean reciveHouseGoal;

    /**
     * Totals are not derived from the shared, full and focus parts below. For example, setting
     * sharedGoalNum to "3" and fullGoalNum to "4" leaves goalTotalNum null until it is set itself.
     */
    private String goalTotalNum;
    private String finishedTotalNum;
    private String finishedTotalRate;

    private String sharedGoalNum;
    private String fullGoalNum;
    private String focusGoalNum;


    private String sharedFinishedNum;
    private String fullFinishedNum;
    private String focusFinishedNum;

    /**
     * Rates are stored apart from their goal and finished numbers; nothing here divides finished
     * by goal, so each rate reads back exactly as the text supplied.
     */
    private String sharedFinishedRate;
    private String fullFinishedRate;
    private String focusFinishedRate;


    public TargetOutCollectHouseBean getOutHouseGoal() {
        return outHouseGoal;
    }

    public void setOutHouseGoal(TargetOutCollectHouseBean outHouseGoal) {
        this.outHouseGoal = outHouseGoal;
    }

    public TargetOutCollectHouseBean getReciveHouseGoal() {
        return reciveHouseGoal;
    }

    public void setReciveHouseGoal(TargetOutCollectHouseBean reciveHouseGoal) {
        this.reciveHouseGoal = reciveHouseGoal;
    }

    public String getSharedGoalNum() {
        return sharedGoalNum;
    }

    public void setSharedGoalNum(String sharedGoalNum) {
        this.sharedGoalNum = sharedGoalNum;
    }

    public String getFullGoalNum() {
        return fullGoalNum;
    }

    public void setFullGoalNum(String fullGoalNum) {
        this.fullGoalNum = fullGoalNum;
    }

    public String getFocusGoalNum() {
        return focusGoalNum;
    }

    public void setFocusGoalNum(String focusGoalNum) {
        this.focusGoalNum = focusGoalNum;
    }

    public String getSharedFinishedNum() {
        return sharedFinishedNum;
    }

    public void setSharedFinishedNum(String sharedFinishedNum) {
        this.sharedFinishedNum = sharedFinishedNum;
    }

    public String getFullFinishedNum() {
        return fullFinishedNum;
    }

    public void setFullFinishedNum(String fullFinishedNum) {
        this.fullFinishedNum = fullFinishedNum;
    }

    public String getFocusFinishedNum() {
        return focusFinishedNum;
    }

    public void setFocusFinishedNum(String focusFinishedNum) {
        this.focusFinishedNum = focusFinishedNum;
    }

    public String getSharedFinishedRate() {
        return sharedFinishedRate;
    }

    public void setSharedFinishedRate(String sharedFinishedRate) {
        this.sharedFinishedRate = sharedFinishedRate;
    }

    public String getFullFinishedRate() {
        return fullFinishedRate;
    }

    public void setFullFinishedRate(String fullFinishedRate) {
        this.fullFinishedRate = fullFinishedRate;
    }

    public String getFocusFinishedRate() {
        return focusFinishedRate;
    }

    public void setFocusFinishedRate(String focusFinishedRate) {
        this.focusFinishedRate = focusFinishedRate;
    }

    /**
     * Returns null until setGoalTotalNum is called, whatever the part figures hold.
     */
    public String getGoalTotalNum() {
        return goalTotalNum;
    }

    public void setGoalTotalNum(String goalTotalNum) {
        this.goalTotalNum = goalTotalNum;
    }

    public String getFinishedTotalNum() {
        return finishedTotalNum;
    }

    public void setFinishedTotalNum(String finishedTotalNum) {
        this.finishedTotalNum = finishedTotalNum;
    }

    public String getFinishedTotalRate() {
        return finishedTotalRate;
    }

    public void setFinishedTotalRate(String finishedTotalRate) {
        this.finishedTotalRate = finishedTotalRate;
    }
}
