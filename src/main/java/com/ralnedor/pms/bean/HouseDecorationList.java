/*
 * Models a decoration record: its times, status, settlement flag, estimated money, pictures and
 * two object references, one to the house and one to the worker. All values are held as given and
 * exposed through plain accessors, and nothing relates the fields to each other, so the order of
 * the times and agreement between worker and workerId are left to the code that fills and reads
 * the record.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 房源的一条装修记录（GET_HOUSE_FIT_LIST、GET_HOUSE_INFO_ZHUANGXIU）。
 * worker 为装修工人对象，workerId 为提交时的工人 id。
 */
public class HouseDecorationList implements Serializable {
    private String id;
    /**
     * beginTime, endTime, finishTime and checkTime are independent strings; no order among them is
     * enforced here.
     */
    private String beginTime;
    private String checkTime;
    private String comment;
    private String decorationStatus;
    private String endTime;
    private String finishTime;
    private String gcid;
    /**
     * Holds a whole HouseBean object, not an id string, so callers get the house with its
     * HouseType fields and must handle null.
     */
    private HouseBean houseId;
    private String isSettlement;
    private String name;
    private List<PicUrl> picList;
    private String predictMoney;
    /**
     * worker and workerId are stored separately and setting one does not update the other, so a
     * record may carry a worker object with no workerId, or the reverse.
     */
    private Ren worker;
    private String workerId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDecorationStatus() {
        return decorationStatus;
    }

    public void setDecorationStatus(String decorationStatus) {
        this.decorationStatus = decorationStatus;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getGcid() {
        return gcid;
    }

    public void setGcid(String gcid) {
        this.gcid = gcid;
    }

    public HouseBean getHouseId() {
        return houseId;
    }

    public void setHouseId(HouseBean houseId) {
        this.houseId = houseId;
    }

    public String getIsSettlement() {
        return isSettlement;
    }

    public void setIsSettlement(String isSettlement) {
        this.isSettlement = isSettlement;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the list reference itself; callers that add or remove pictures change this record.
     */
    public List<PicUrl> getPicList() {
        return picList;
    }

    public void setPicList(List<PicUrl> picList) {
        this.picList = picList;
    }

    public String getPredictMoney() {
        return predictMoney;
    }

    public void setPredictMoney(String predictMoney) {
        this.predictMoney = predictMoney;
    }

    public Ren getWorker() {
        return worker;
    }

    public void setWorker(Ren worker) {
        this.worker = worker;
    }

    public String getWorkerId() {
        return workerId;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
    }
}
