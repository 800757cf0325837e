/*
 * Enumerates house-level actions, each pairing a short tab code with a Chinese display name, both
 * fixed at construction and exposed only through the two getters.
 */
package com.ralnedor.pms.enums;

public enum HouseConfigure {
    PZ_DS("PZ_DS","电视"),
    PZ_BX("PZ_BX","冰箱"),
    /**
     * The tab code is YD rather than the constant name ZK_YD, so matching by tab and matching by
     * name() give different strings for this entry.
     */
    ZK_YD("YD","租客预定"),
    TD("TD","退定"),
    TZ("TZ","退租"),
    ZN_MS("ZN_MS","智能门锁"),
    SZ("SZ","收支"),
    YZ_HT("YZ_HT","业主合同"),
    ZK_HT("ZK_HT","租客合同"),
    CB("CB","抄表"),
    KD("KD","宽带"),
    BZ("BZ","备注"),
    ZF("ZF","脏房"),
    ST("ST","申退"),
    BW_ZZ("BW_ZZ","标为转租"),
    BJ("BJ","保洁"),
    WX("WX","维修"),
    TS("TS","投诉"),
    ZX("ZX","装修"),
    CK_ZX_JC("CK_ZX_JC","查看装修进程"),
    BJ_FW("BJ_FW","编辑房间"),
    SC_FW("SC_FW","删除房源"),
    BJ_ZT_FW("BJ_ZT_FW","编辑整套房源"),
    BJ_LP_XX("BJ_LP_XX","编辑楼盘信息");

    private String operationTab;
    private String operationName;

    HouseConfigure(String operationTab, String operationName) {
        this.operationTab = operationTab;
        this.operationName = operationName;
    }

    public String getOperationTab() {
        return operationTab;
    }

    public String getOperationName() {
        return operationName;
    }
}
