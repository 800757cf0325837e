/*
 * Serializable notice record holding a DictionaryBean type, a Person in ctId, two int values, and
 * String fields for ids, title, content and pureText. Serializing the whole object needs the
 * DictionaryBean and Person values, when set, to be serializable too.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

public class NoticeBean implements Serializable {
    private DictionaryBean noticeType;

    /**
     * A primitive int, so an unset isRed reads 0 rather than null; the same holds for isDelete.
     */
    private int isRed;

    private String ct;

    /**
     * Despite the Id suffix, this holds a whole Person object, while etId below is a plain String.
     */
    private Person ctId;

    private String etId;

    private int isDelete;

    /**
     * The accessors for id come before the field itself; Java ignores member order, so this
     * placement has no effect.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String id;

    private String gcid;

    private String title;

    private String content;

    private String et;

    private String pureText;

    public DictionaryBean getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(DictionaryBean noticeType) {
        this.noticeType = noticeType;
    }

    public int getIsRed() {
        return isRed;
    }

    public void setIsRed(int isRed) {
        this.isRed = isRed;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public Person getCtId() {
        return ctId;
    }

    public void setCtId(Person ctId) {
        this.ctId = ctId;
    }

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEt() {
        return et;
    }

    public void setEt(String et) {
        this.et = et;
    }
}
