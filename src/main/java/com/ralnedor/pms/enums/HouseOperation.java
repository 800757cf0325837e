/*
 * Lists house operations as pairs of a tab code and a Chinese display name; compared with
 * HouseConfigure it adds QY, XQ, XGYD, PZ and BJ_FY and has a single HT entry where that enum has
 * two contract entries.
 */
package com.ralnedor.pms.enums;

public enum HouseOperation {
    QY("QY","签约"),
    XQ("XQ","续签"),
    YD("YD","预定"),
    TD("TD","退定"),
    XGYD("XGYD","修改预定"),
    TZ("TZ","退租"),
    ZN_MS("ZN_MS","智能门锁"),
    SZ("SZ","收支"),
    HT("HT","合同"),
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
    PZ("PZ","配置"),
    BJ_FY("BJ_FY","编辑房源"),
    /**
     * Shares its display name with BJ_FY, so a lookup by operation name cannot tell the two apart,
     * while every tab code in this enum is unique.
     */
    BJ_ZT_FW("BJ_ZT_FW","编辑房源"),
    BJ_LP_XX("BJ_LP_XX","编辑楼盘信息");

    private String operationTab;
    private String operationName;

    HouseOperation(String operationTab, String operationName) {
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
