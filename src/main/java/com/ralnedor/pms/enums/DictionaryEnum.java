/*
 * Each constant wraps a fixed mark string that is sent when fetching a dictionary list; getMark
 * returns it unchanged.
 */
package com.ralnedor.pms.enums;

/**
 * 数据字典（mark为获取字典列表GET_ZI_DIAN时传的标识，与DictionaryManager中同类字典相同）
 */
public enum DictionaryEnum {

    CUSTOMER_SOURCE("44d8d93e-73f2-475e-a854-ec0a0cf513ad"),      //客户来源
    DEGREE_OF_ATTENTION("97efd4f6-c163-4b6d-8bf1-7b4887f45930");  //重视程度

    private String mark;

    DictionaryEnum(String mark) {
        this.mark = mark;
    }

    public String getMark() {
        return mark;
    }
}
