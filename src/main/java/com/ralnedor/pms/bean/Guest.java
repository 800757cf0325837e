/*
 * Holds one guest record as a mutable set of values that other code fills and reads through paired
 * getters and setters; no method here computes, validates or converts anything. Nearly every value
 * is kept as text, including a count, money, areas, storeys and times. Three fields hold
 * DictionaryBean objects and one holds a GuestHouseUserBean. Each setter overwrites only its own
 * field, so related fields such as an Id and its matching Name change independently and can
 * disagree. Instances start empty, and serializing one succeeds only when the referenced bean
 * objects are serializable too.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * Only the implicit no-argument constructor exists, so a new Guest has every reference field null
 * and isRed 0 until setters run. equals and hashCode are not overridden, so two Guest objects with
 * the same guId are still different keys in a HashSet or HashMap. No serialVersionUID is declared,
 * so Java derives one from the class shape. Adding, removing or retyping a field changes that
 * value and stops older serialized instances from being read back.
 */
public class Guest implements Serializable{

    /**
     * Read and written only through getBstatus and setBstatus at the end of the class. JavaBeans
     * introspection therefore names this property bstatus, not bStatus, so tools binding by
     * accessor and tools binding by field name use different keys.
     */
    private String bStatus;

    private String guNewStatus;

    private String guNeedType;

    private String guNeedTypeId;

    /**
     * Kept apart from guDistrictId: setting either leaves the other untouched. The same holds for
     * the other Id and Name pairs, such as town, city, company and department, so callers must
     * update both sides together to keep them consistent.
     */
    private String guDistrictName;

    private String guHuxingWei;

    private String guHuxingLeixing;

    private String guStatus;

    private String guImportanceTypeName;

    private String guXiaoquLat;

    private String guTownName;

    private String guSourceTypeName;

    private String guNowCompanyName;

    private String guRuZhuTime;

    private String guFollowUserId;

    private String guEt;

    private String guChaoxiangId;

    private String guGuestNote;

    private String guDepartmentName;

    /**
     * The lower-case p after the gu prefix matches its accessors getGuprocessState and
     * setGuprocessState, so bean introspection sees the property under this exact name; renaming
     * one without the others breaks that link.
     */
    private String guprocessState;

    private String guNowCompanyId;

    private String guId;

    private String guNowCreateName;

    private String guXiaoquLng;

    private String guXiaoquName;

    private String guTypeNoteId;

    private String guUserNote;

    private String guTownId;

    private String guInputTime;

    /**
     * Stored as text with no parsing and no check against guMinArea, so the pair can be reversed,
     * empty or non-numeric. The same applies to guMinMoney with guMaxMoney and to guMinStorey with
     * guMaxStorey.
     */
    private String guMaxArea;

    private String guTypeNoteName;

    private String guMsgInfo;

    private String guMinArea;

    private String guJiaoyiType;

    /**
     * Compared as strings, these bounds order wrongly: "900" sorts after "1200" because '9' is
     * greater than '1'. Parse to a number before comparing with guMaxMoney.
     */
    private String guMinMoney;

    private String guXuqiuZhengZu;

    /**
     * A String rather than a boolean; this class gives no meaning to its values and does not
     * interpret them, so any text is accepted.
     */
    private String guIsDelete;

    private String guHuxingTai;

    private String guNowCreateId;

    private String guHouseTypeName;

    private String guPurposeName;

    /**
     * One of three fields typed DictionaryBean instead of String, alongside guImportanceTypeId and
     * guSourceTypeId. The setter stores the caller's reference, so the Guest and the caller share
     * one object, and any change made to that object through either is seen by both.
     */
    private DictionaryBean guXuqiuZuqi;

    private String guMaxMoney;

    private String guXiaoquId;

    private String guFollowTypeName;

    private String guMaxStorey;

    private String guHouseId;

    private String guCt;

    /**
     * A count held as text. Nothing here increments it or keeps it in step with follow-up records,
     * so it reflects only what the last setFollowCount call stored.
     */
    private String followCount;

    /**
     * Despite the Id suffix this holds a DictionaryBean, while guImportanceTypeName is a plain
     * String; the two are set separately and neither is derived from the other.
     */
    private DictionaryBean guImportanceTypeId;

    private String guCityId;

    private String guFollowTime;

    private String guCityName;

    private String guFollowUser;

    private String guNumber;

    /**
     * Its accessors getgCId and setgCId keep the lower-case g, so bean introspection reports the
     * property as gCId, matching the field. GuestFollowUp declares a field of the same name with
     * the same accessor spelling.
     */
    private String gCId;

    /**
     * The lower-case t in guFollowtypeId differs from guFollowTypeName, so the accessor and
     * property names for this pair are not symmetric. Match each spelling exactly when binding by
     * name.
     */
    private String guFollowtypeId;

    private String guCompanyName;

    private String guDistrictId;

    private String guPurposeId;

    /**
     * Holds a GuestHouseUserBean object rather than an id string. It starts null, so callers
     * reading it through getGuHouseUserId must handle null before dereferencing.
     */
    private GuestHouseUserBean guHouseUserId;

    private String guCreateName;

    private String guMsgTime;

    private String guHuxingTing;

    private String guHouseZhuanXiu;

    private String guCreateId;

    private String guHouseTypeId;

    private String guRenterType;

    private String guDepartmentId;

    private String guNowDepartmentId;

    private String guFollowInfo;

    /**
     * Coexists with guSourceTypeName and guCustomerSource; all three are independent fields and
     * none is filled from another.
     */
    private DictionaryBean guSourceTypeId;

    private String guCustomerSource;

    private String guMinStorey;

    private String guChaoxiangName;

    private String guHuxingChu;

    private String guNowDepartmentName;

    private String guCompanyId;

    private String guHuxingShi;

    /**
     * Like guInputTime, guFollowTime and guMsgTime, this time is kept as text with no format
     * enforced. Sorting or comparing these values therefore depends on whatever format each setter
     * call was given.
     */
    private String guseeTime;

    private String guHuxingChanQuan;

    /**
     * The only primitive field, so it defaults to 0 instead of null. It is an int, not a boolean,
     * and nothing limits it: setIsRed(2) stores 2.
     */
    private int isRed;

    public int getIsRed() {
        return isRed;
    }

    public void setIsRed(int isRed) {
        this.isRed = isRed;
    }

    public String getGuNewStatus() {
        return guNewStatus;
    }

    public void setGuNewStatus(String guNewStatus) {
        this.guNewStatus = guNewStatus;
    }

    public String getGuNeedType() {
        return guNeedType;
    }

    public void setGuNeedType(String guNeedType) {
        this.guNeedType = guNeedType;
    }

    public String getGuNeedTypeId() {
        return guNeedTypeId;
    }

    public void setGuNeedTypeId(String guNeedTypeId) {
        this.guNeedTypeId = guNeedTypeId;
    }

    public String getGuDistrictName() {
        return guDistrictName;
    }

    public void setGuDistrictName(String guDistrictName) {
        this.guDistrictName = guDistrictName;
    }

    public String getGuHuxingWei() {
        return guHuxingWei;
    }

    public void setGuHuxingWei(String guHuxingWei) {
        this.guHuxingWei = guHuxingWei;
    }

    public String getGuHuxingLeixing() {
        return guHuxingLeixing;
    }

    public void setGuHuxingLeixing(String guHuxingLeixing) {
        this.guHuxingLeixing = guHuxingLeixing;
    }

    public String getGuStatus() {
        return guStatus;
    }

    public void setGuStatus(String guStatus) {
        this.guStatus = guStatus;
    }

    public String getGuImportanceTypeName() {
        return guImportanceTypeName;
    }

    public void setGuImportanceTypeName(String guImportanceTypeName) {
        this.guImportanceTypeName = guImportanceTypeName;
    }

    public String getGuXiaoquLat() {
        return guXiaoquLat;
    }

    public void setGuXiaoquLat(String guXiaoquLat) {
        this.guXiaoquLat = guXiaoquLat;
    }

    public String getGuTownName() {
        return guTownName;
    }

    public void setGuTownName(String guTownName) {
        this.guTownName = guTownName;
    }

    public String getGuSourceTypeName() {
        return guSourceTypeName;
    }

    public void setGuSourceTypeName(String guSourceTypeName) {
        this.guSourceTypeName = guSourceTypeName;
    }

    public String getGuNowCompanyName() {
        return guNowCompanyName;
    }

    public void setGuNowCompanyName(String guNowCompanyName) {
        this.guNowCompanyName = guNowCompanyName;
    }

    public String getGuRuZhuTime() {
        return guRuZhuTime;
    }

    public void setGuRuZhuTime(String guRuZhuTime) {
        this.guRuZhuTime = guRuZhuTime;
    }

    public String getGuFollowUserId() {
        return guFollowUserId;
    }

    public void setGuFollowUserId(String guFollowUserId) {
        this.guFollowUserId = guFollowUserId;
    }

    public String getGuEt() {
        return guEt;
    }

    public void setGuEt(String guEt) {
        this.guEt = guEt;
    }

    public String getGuChaoxiangId() {
        return guChaoxiangId;
    }

    public void setGuChaoxiangId(String guChaoxiangId) {
        this.guChaoxiangId = guChaoxiangId;
    }

    public String getGuGuestNote() {
        return guGuestNote;
    }

    public void setGuGuestNote(String guGuestNote) {
        this.guGuestNote = guGuestNote;
    }

    public String getGuDepartmentName() {
        return guDepartmentName;
    }

    public void setGuDepartmentName(String guDepartmentName) {
        this.guDepartmentName = guDepartmentName;
    }

    public String getGuprocessState() {
        return guprocessState;
    }

    public void setGuprocessState(String guprocessState) {
        this.guprocessState = guprocessState;
    }

    public String getGuNowCompanyId() {
        return guNowCompanyId;
    }

    public void setGuNowCompanyId(String guNowCompanyId) {
        this.guNowCompanyId = guNowCompanyId;
    }

    public String getGuId() {
        return guId;
    }

    public void setGuId(String guId) {
        this.guId = guId;
    }

    public String getGuNowCreateName() {
        return guNowCreateName;
    }

    public void setGuNowCreateName(String guNowCreateName) {
        this.guNowCreateName = guNowCreateName;
    }

    public String getGuXiaoquLng() {
        return guXiaoquLng;
    }

    public void setGuXiaoquLng(String guXiaoquLng) {
        this.guXiaoquLng = guXiaoquLng;
    }

    public String getGuXiaoquName() {
        return guXiaoquName;
    }

    public void setGuXiaoquName(String guXiaoquName) {
        this.guXiaoquName = guXiaoquName;
    }

    public String getGuTypeNoteId() {
        return guTypeNoteId;
    }

    public void setGuTypeNoteId(String guTypeNoteId) {
        this.guTypeNoteId = guTypeNoteId;
    }

    public String getGuUserNote() {
        return guUserNote;
    }

    public void setGuUserNote(String guUserNote) {
        this.guUserNote = guUserNote;
    }

    public String getGuTownId() {
        return guTownId;
    }

    public void setGuTownId(String guTownId) {
        this.guTownId = guTownId;
    }

    public String getGuInputTime() {
        return guInputTime;
    }

    public void setGuInputTime(String guInputTime) {
        this.guInputTime = guInputTime;
    }

    public String getGuMaxArea() {
        return guMaxArea;
    }

    public void setGuMaxArea(String guMaxArea) {
        this.guMaxArea = guMaxArea;
    }

    public String getGuTypeNoteName() {
        return guTypeNoteName;
    }

    public void setGuTypeNoteName(String guTypeNoteName) {
        this.guTypeNoteName = guTypeNoteName;
    }

    public String getGuMsgInfo() {
        return guMsgInfo;
    }

    public void setGuMsgInfo(String guMsgInfo) {
        this.guMsgInfo = guMsgInfo;
    }

    public String getGuMinArea() {
        return guMinArea;
    }

    public void setGuMinArea(String guMinArea) {
        this.guMinArea = guMinArea;
    }

    public String getGuJiaoyiType() {
        return guJiaoyiType;
    }

    public void setGuJiaoyiType(String guJiaoyiType) {
        this.guJiaoyiType = guJiaoyiType;
    }

    public String getGuMinMoney() {
        return guMinMoney;
    }

    public void setGuMinMoney(String guMinMoney) {
        this.guMinMoney = guMinMoney;
    }

    public String getGuXuqiuZhengZu() {
        return guXuqiuZhengZu;
    }

    public void setGuXuqiuZhengZu(String guXuqiuZhengZu) {
        this.guXuqiuZhengZu = guXuqiuZhengZu;
    }

    public String getGuIsDelete() {
        return guIsDelete;
    }

    public void setGuIsDelete(String guIsDelete) {
        this.guIsDelete = guIsDelete;
    }

    public String getGuHuxingTai() {
        return guHuxingTai;
    }

    public void setGuHuxingTai(String guHuxingTai) {
        this.guHuxingTai = guHuxingTai;
    }

    public String getGuNowCreateId() {
        return guNowCreateId;
    }

    public void setGuNowCreateId(String guNowCreateId) {
        this.guNowCreateId = guNowCreateId;
    }

    public String getGuHouseTypeName() {
        return guHouseTypeName;
    }

    public void setGuHouseTypeName(String guHouseTypeName) {
        this.guHouseTypeName = guHouseTypeName;
    }

    public String getGuPurposeName() {
        return guPurposeName;
    }

    public void setGuPurposeName(String guPurposeName) {
        this.guPurposeName = guPurposeName;
    }

    public DictionaryBean getGuXuqiuZuqi() {
        return guXuqiuZuqi;
    }

    public void setGuXuqiuZuqi(DictionaryBean guXuqiuZuqi) {
        this.guXuqiuZuqi = guXuqiuZuqi;
    }

    public String getGuMaxMoney() {
        return guMaxMoney;
    }

    public void setGuMaxMoney(String guMaxMoney) {
        this.guMaxMoney = guMaxMoney;
    }

    public String getGuXiaoquId() {
        return guXiaoquId;
    }

    public void setGuXiaoquId(String guXiaoquId) {
        this.guXiaoquId = guXiaoquId;
    }

    public String getGuFollowTypeName() {
        return guFollowTypeName;
    }

    public void setGuFollowTypeName(String guFollowTypeName) {
        this.guFollowTypeName = guFollowTypeName;
    }

    public String getGuMaxStorey() {
        return guMaxStorey;
    }

    public void setGuMaxStorey(String guMaxStorey) {
        this.guMaxStorey = guMaxStorey;
    }

    public String getGuHouseId() {
        return guHouseId;
    }

    public void setGuHouseId(String guHouseId) {
        this.guHouseId = guHouseId;
    }

    public String getGuCt() {
        return guCt;
    }

    public void setGuCt(String guCt) {
        this.guCt = guCt;
    }

    public String getFollowCount() {
        return followCount;
    }

    public void setFollowCount(String followCount) {
        this.followCount = followCount;
    }

    public DictionaryBean getGuImportanceTypeId() {
        return guImportanceTypeId;
    }

    /**
     * Stores the reference as given with no null check, so passing null clears the field and a
     * later getGuImportanceTypeId returns null.
     */
    public void setGuImportanceTypeId(DictionaryBean guImportanceTypeId) {
        this.guImportanceTypeId = guImportanceTypeId;
    }

    public String getGuCityId() {
        return guCityId;
    }

    public void setGuCityId(String guCityId) {
        this.guCityId = guCityId;
    }

    public String getGuFollowTime() {
        return guFollowTime;
    }

    public void setGuFollowTime(String guFollowTime) {
        this.guFollowTime = guFollowTime;
    }

    public String getGuCityName() {
        return guCityName;
    }

    public void setGuCityName(String guCityName) {
        this.guCityName = guCityName;
    }

    public String getGuFollowUser() {
        return guFollowUser;
    }

    public void setGuFollowUser(String guFollowUser) {
        this.guFollowUser = guFollowUser;
    }

    public String getGuNumber() {
        return guNumber;
    }

    public void setGuNumber(String guNumber) {
        this.guNumber = guNumber;
    }

    public String getgCId() {
        return gCId;
    }

    public void setgCId(String gCId) {
        this.gCId = gCId;
    }

    public String getGuFollowtypeId() {
        return guFollowtypeId;
    }

    public void setGuFollowtypeId(String guFollowtypeId) {
        this.guFollowtypeId = guFollowtypeId;
    }

    public String getGuCompanyName() {
        return guCompanyName;
    }

    public void setGuCompanyName(String guCompanyName) {
        this.guCompanyName = guCompanyName;
    }

    public String getGuDistrictId() {
        return guDistrictId;
    }

    public void setGuDistrictId(String guDistrictId) {
        this.guDistrictId = guDistrictId;
    }

    public String getGuPurposeId() {
        return guPurposeId;
    }

    public void setGuPurposeId(String guPurposeId) {
        this.guPurposeId = guPurposeId;
    }

    public GuestHouseUserBean getGuHouseUserId() {
        return guHouseUserId;
    }

    public void setGuHouseUserId(GuestHouseUserBean guHouseUserId) {
        this.guHouseUserId = guHouseUserId;
    }

    public String getGuCreateName() {
        return guCreateName;
    }

    public void setGuCreateName(String guCreateName) {
        this.guCreateName = guCreateName;
    }

    public String getGuMsgTime() {
        return guMsgTime;
    }

    public void setGuMsgTime(String guMsgTime) {
        this.guMsgTime = guMsgTime;
    }

    public String getGuHuxingTing() {
        return guHuxingTing;
    }

    public void setGuHuxingTing(String guHuxingTing) {
        this.guHuxingTing = guHuxingTing;
    }

    public String getGuHouseZhuanXiu() {
        return guHouseZhuanXiu;
    }

    public void setGuHouseZhuanXiu(String guHouseZhuanXiu) {
        this.guHouseZhuanXiu = guHouseZhuanXiu;
    }

    public String getGuCreateId() {
        return guCreateId;
    }

    public void setGuCreateId(String guCreateId) {
        this.guCreateId = guCreateId;
    }

    public String getGuHouseTypeId() {
        return guHouseTypeId;
    }

    public void setGuHouseTypeId(String guHouseTypeId) {
        this.guHouseTypeId = guHouseTypeId;
    }

    public String getGuRenterType() {
        return guRenterType;
    }

    public void setGuRenterType(String guRenterType) {
        this.guRenterType = guRenterType;
    }

    public String getGuDepartmentId() {
        return guDepartmentId;
    }

    public void setGuDepartmentId(String guDepartmentId) {
        this.guDepartmentId = guDepartmentId;
    }

    public String getGuNowDepartmentId() {
        return guNowDepartmentId;
    }

    public void setGuNowDepartmentId(String guNowDepartmentId) {
        this.guNowDepartmentId = guNowDepartmentId;
    }

    public String getGuFollowInfo() {
        return guFollowInfo;
    }

    public void setGuFollowInfo(String guFollowInfo) {
        this.guFollowInfo = guFollowInfo;
    }

    public DictionaryBean getGuSourceTypeId() {
        return guSourceTypeId;
    }

    public void setGuSourceTypeId(DictionaryBean guSourceTypeId) {
        this.guSourceTypeId = guSourceTypeId;
    }

    public String getGuCustomerSource() {
        return guCustomerSource;
    }

    public void setGuCustomerSource(String guCustomerSource) {
        this.guCustomerSource = guCustomerSource;
    }

    public String getGuMinStorey() {
        return guMinStorey;
    }

    public void setGuMinStorey(String guMinStorey) {
        this.guMinStorey = guMinStorey;
    }

    public String getGuChaoxiangName() {
        return guChaoxiangName;
    }

    public void setGuChaoxiangName(String guChaoxiangName) {
        this.guChaoxiangName = guChaoxiangName;
    }

    public String getGuHuxingChu() {
        return guHuxingChu;
    }

    public void setGuHuxingChu(String guHuxingChu) {
        this.guHuxingChu = guHuxingChu;
    }

    public String getGuNowDepartmentName() {
        return guNowDepartmentName;
    }

    public void setGuNowDepartmentName(String guNowDepartmentName) {
        this.guNowDepartmentName = guNowDepartmentName;
    }

    public String getGuCompanyId() {
        return guCompanyId;
    }

    public void setGuCompanyId(String guCompanyId) {
        this.guCompanyId = guCompanyId;
    }

    public String getGuHuxingShi() {
        return guHuxingShi;
    }

    public void setGuHuxingShi(String guHuxingShi) {
        this.guHuxingShi = guHuxingShi;
    }

    public String getGuseeTime() {
        return guseeTime;
    }

    public void setGuseeTime(String guseeTime) {
        this.guseeTime = guseeTime;
    }

    public String getGuHuxingChanQuan() {
        return guHuxingChanQuan;
    }

    public void setGuHuxingChanQuan(String guHuxingChanQuan) {
        this.guHuxingChanQuan = guHuxingChanQuan;
    }

    public String getBstatus() {
        return bStatus;
    }

    /**
     * Assigns the status parameter to bStatus unchanged. Like every setter here it accepts null
     * and does no trimming or validation, so an empty string and null stay distinct.
     */
    public void setBstatus(String status) {
        this.bStatus = status;
    }
}
