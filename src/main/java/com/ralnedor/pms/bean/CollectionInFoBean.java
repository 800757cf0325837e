/*
 * Extends ReceiptPay with two lists, fzrList and picList, both null until set; all other fields
 * and accessors come from the parent class.
 */
package com.ralnedor.pms.bean;

import java.util.List;

/**
 * 应收应付款详情（GETSHOUZHIINFO）：收支实体 ReceiptPay 加上负责人列表和图片。
 */
public class CollectionInFoBean extends ReceiptPay {
    private List<HouseFuZeRens> fzrList;
    private List<PicUrl> picList;

    public List<HouseFuZeRens> getFzrList() {
        return fzrList;
    }

    public void setFzrList(List<HouseFuZeRens> fzrList) {
        this.fzrList = fzrList;
    }

    public List<PicUrl> getPicList() {
        return picList;
    }

    public void setPicList(List<PicUrl> picList) {
        this.picList = picList;
    }
}
