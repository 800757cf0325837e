/*
 * Four document kinds, each pairing the code string sent to the server with a Chinese display
 * name; the codes run from "1" to "4" in declaration order.
 */
package com.ralnedor.pms.enums;

/**
 * 证件类型，type为提交给服务器的certificateType
 */
public enum DocumentType {

    ID_CARD("1", "身份证"),
    PASSPORT("2", "护照"),
    HONGKONG_AND_MACAO_PASS("3", "港澳通行证"),
    TAIWAN_COMPATRIOT_CARD("4", "台湾同胞证");

    private String type;
    private String typeName;

    DocumentType(String type, String typeName) {
        this.type = type;
        this.typeName = typeName;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }
}
