/*
 * Carries a flat set of string values, mostly grouped per item: each of cellDoorKey, unitDoorKey,
 * roomKey, mailboxKey, electricCard, gasCard and waterCard has a base field plus a Desc and a Num
 * field, beside eight other fields such as id, deliveryId and isDelete. Other code fills the
 * object through the setters and reads it back through the getters. No method touches more than
 * one field, so there is no shared state and no required call order.
 */
package com.ralnedor.pms.bean;

/**
 * No constructor is declared, so only the implicit no-argument one exists; every field starts null
 * and each getter returns null until its setter has run.
 */
public class ContractKeyInfoBen {

    /**
     * The base, Desc and Num fields of an item are independent: setting one leaves the other two
     * as they were, so a reader must cope with any of the three being null while the others are
     * set.
     */
    private String cellDoorKey;
    private String cellDoorKeyDesc;
    /**
     * Num values are kept as text, so no range is enforced and "", "0" and null stay distinct;
     * code that needs a number must parse it and guard against null or non-digit input, on which
     * Integer.parseInt throws NumberFormatException.
     */
    private String cellDoorKeyNum;
    private String ct;
    private String ctId;
    private String deliveryId;
    private String electricCard;
    private String electricCardDesc;
    private String electricCardNum;
    private String et;
    private String etId;
    private String gasCard;
    private String gasCardDesc;
    private String gasCardNum;
    private String gcid;
    private String id;
    /**
     * isDelete is a String rather than a boolean, so a flag test has to compare text with equals;
     * calling equals on a constant rather than on the field gives false for an unset (null) value
     * instead of throwing NullPointerException.
     */
    private String isDelete;
    private String mailboxKey;
    private String mailboxKeyDesc;
    private String mailboxKeyNum;
    private String roomKey;
    private String roomKeyDesc;
    private String roomKeyNum;
    private String unitDoorKey;
    private String unitDoorKeyDesc;
    private String unitDoorKeyNum;
    private String waterCard;
    private String waterCardDesc;
    private String waterCardNum;

    /**
     * Accessors follow JavaBeans naming, so the property names are the field names as written,
     * e.g. getIsDelete gives "isDelete" and getCtId gives "ctId"; renaming a getter or setter
     * renames the property seen by reflection-based tools.
     */
    public String getCellDoorKey() {
        return cellDoorKey;
    }

    /**
     * Like every setter here it stores the reference it receives without any check, so null and
     * empty strings are both accepted and overwrite the earlier value.
     */
    public void setCellDoorKey(String cellDoorKey) {
        this.cellDoorKey = cellDoorKey;
    }

    public String getCellDoorKeyDesc() {
        return cellDoorKeyDesc;
    }

    public void setCellDoorKeyDesc(String cellDoorKeyDesc) {
        this.cellDoorKeyDesc = cellDoorKeyDesc;
    }

    public String getCellDoorKeyNum() {
        return cellDoorKeyNum;
    }

    public void setCellDoorKeyNum(String cellDoorKeyNum) {
        this.cellDoorKeyNum = cellDoorKeyNum;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getCtId() {
        return ctId;
    }

    public void setCtId(String ctId) {
        this.ctId = ctId;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public String getElectricCard() {
        return electricCard;
    }

    public void setElectricCard(String electricCard) {
        this.electricCard = electricCard;
    }

    public String getElectricCardDesc() {
        return electricCardDesc;
    }

    public void setElectricCardDesc(String electricCardDesc) {
        this.electricCardDesc = electricCardDesc;
    }

    public String getElectricCardNum() {
        return electricCardNum;
    }

    public void setElectricCardNum(String electricCardNum) {
        this.electricCardNum = electricCardNum;
    }

    public String getEt() {
        return et;
    }

    public void setEt(String et) {
        this.et = et;
    }

    public String getEtId() {
        return etId;
    }

    public void setEtId(String etId) {
        this.etId = etId;
    }

    public String getGasCard() {
        return gasCard;
    }

    public void setGasCard(String gasCard) {
        this.gasCard = gasCard;
    }

    public String getGasCardDesc() {
        return gasCardDesc;
    }

    public void setGasCardDesc(String gasCardDesc) {
        this.gasCardDesc = gasCardDesc;
    }

    public String getGasCardNum() {
        return gasCardNum;
    }

    public void setGasCardNum(String gasCardNum) {
        this.gasCardNum = gasCardNum;
    }

    public String getGcid() {
        return gcid;
    }

    public void setGcid(String gcid) {
        this.gcid = gcid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getMailboxKey() {
        return mailboxKey;
    }

    public void setMailboxKey(String mailboxKey) {
        this.mailboxKey = mailboxKey;
    }

    public String getMailboxKeyDesc() {
        return mailboxKeyDesc;
    }

    public void setMailboxKeyDesc(String mailboxKeyDesc) {
        this.mailboxKeyDesc = mailboxKeyDesc;
    }

    public String getMailboxKeyNum() {
        return mailboxKeyNum;
    }

    public void setMailboxKeyNum(String mailboxKeyNum) {
        this.mailboxKeyNum = mailboxKeyNum;
    }

    public String getRoomKey() {
        return roomKey;
    }

    public void setRoomKey(String roomKey) {
        this.roomKey = roomKey;
    }

    public String getRoomKeyDesc() {
        return roomKeyDesc;
    }

    public void setRoomKeyDesc(String roomKeyDesc) {
        this.roomKeyDesc = roomKeyDesc;
    }

    public String getRoomKeyNum() {
        return roomKeyNum;
    }

    public void setRoomKeyNum(String roomKeyNum) {
        this.roomKeyNum = roomKeyNum;
    }

    public String getUnitDoorKey() {
        return unitDoorKey;
    }

    public void setUnitDoorKey(String unitDoorKey) {
        this.unitDoorKey = unitDoorKey;
    }

    public String getUnitDoorKeyDesc() {
        return unitDoorKeyDesc;
    }

    public void setUnitDoorKeyDesc(String unitDoorKeyDesc) {
        this.unitDoorKeyDesc = unitDoorKeyDesc;
    }

    public String getUnitDoorKeyNum() {
        return unitDoorKeyNum;
    }

    public void setUnitDoorKeyNum(String unitDoorKeyNum) {
        this.unitDoorKeyNum = unitDoorKeyNum;
    }

    public String getWaterCard() {
        return waterCard;
    }

    public void setWaterCard(String waterCard) {
        this.waterCard = waterCard;
    }

    public String getWaterCardDesc() {
        return waterCardDesc;
    }

    public void setWaterCardDesc(String waterCardDesc) {
        this.waterCardDesc = waterCardDesc;
    }

    public String getWaterCardNum() {
        return waterCardNum;
    }

    public void setWaterCardNum(String waterCardNum) {
        this.waterCardNum = waterCardNum;
    }
}
