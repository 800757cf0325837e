/*
 * Holds one item's data: content, title, reminder and share times, several ids, and int status
 * fields, each behind a plain getter and setter with no validation, conversion or cross-field
 * checks. It implements Serializable but declares no serialVersionUID, so Java derives one from
 * the class shape. Adding, removing or retyping a field changes that id, and previously serialized
 * instances then fail to read back.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

public class Todo implements Serializable{
    private String content;
    /**
     * remindTime and shareTime are kept as String, so no date parsing or format check happens
     * here; whatever text is set is returned unchanged.
     */
    private String remindTime;
    private String crowdedId;
    /**
     * The int fields (daiBanStatus, shareStatus, isDelete, isFinish, toTop) start at 0 on a new
     * instance and accept any int; nothing in this class limits them to a set of codes.
     */
    private int daiBanStatus;
    private String  shareTime;
    private String id;
    private String crowdedName;
    private String shareMan;
    private int shareStatus;
    private String ctId;

    /**
     * childCtId, ctId and parentId are independent strings; setting one never updates another, and
     * no link between them is enforced here.
     */
    private String  childCtId;

    public String getChildCtId() {
        return childCtId;
    }

    public void setChildCtId(String childCtId) {
        this.childCtId = childCtId;
    }

    public String getCtId() {
        return ctId;
    }

    public void setCtId(String ctId) {
        this.ctId = ctId;
    }

    private String etId;

    private int isDelete;

    private String gcid;

    private int isFinish;

    private String title;

    private int toTop;

    private String parentId;

    /**
     * et and ct, like every String field here, start as null and are returned exactly as set, so
     * callers must handle null before using them.
     */
    private String et;
    private String ct;


    public String getEtId() {
        return etId;
    }

    public void setEtId(String etId) {
        this.etId = etId;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getGcid() {
        return gcid;
    }

    public void setGcid(String gcid) {
        this.gcid = gcid;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getToTop() {
        return toTop;
    }

    public void setToTop(int toTop) {
        this.toTop = toTop;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getEt() {
        return et;
    }

    public void setEt(String et) {
        this.et = et;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getShareMan() {
        return shareMan;
    }

    public void setShareMan(String shareMan) {
        this.shareMan = shareMan;
    }




    public String getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public String getCrowdedId() {
        return crowdedId;
    }

    public void setCrowdedId(String crowdedId) {
        this.crowdedId = crowdedId;
    }

    public int getDaiBanStatus() {
        return daiBanStatus;
    }

    public void setDaiBanStatus(int daiBanStatus) {
        this.daiBanStatus = daiBanStatus;
    }

    public String getShareTime() {
        return shareTime;
    }

    public void setShareTime(String shareTime) {
        this.shareTime = shareTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCrowdedName() {
        return crowdedName;
    }

    public void setCrowdedName(String crowdedName) {
        this.crowdedName = crowdedName;
    }

    public int getShareStatus() {
        return shareStatus;
    }

    public void setShareStatus(int shareStatus) {
        this.shareStatus = shareStatus;
    }
}
