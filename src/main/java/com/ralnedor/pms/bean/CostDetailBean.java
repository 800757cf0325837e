/*
 * Holds one cost record as a flat set of private fields with public getters and setters, plus ten
 * static nested holder types for the fields whose values are objects rather than text or numbers.
 * No method computes, checks or converts anything: each setter stores its argument as given, null
 * included, and each getter hands back the stored value or reference unchanged. Nested objects are
 * shared by reference, so changing one obtained from a getter changes what this record holds.
 * Fields may be filled in any order, and a field never set reads as null, or as 0 for the int
 * fields.
 */
package com.ralnedor.pms.bean;

/**
 * No constructor is declared, so the implicit public no-argument one builds a record with every
 * field empty. No equals, hashCode or toString is declared either, so two records with identical
 * field values compare unequal and land in different hash-map slots; code needing value comparison
 * must compare fields itself. Nothing here is synchronized, so a record written on one thread and
 * read on another needs outside synchronization.
 */
public class CostDetailBean {

    /**
     * Stored apart from contractTn; setting one never touches the other, so the two can disagree.
     */
    private String contractNumber;//合同号
    /**
     * Holds a whole AuditUserBean by reference, while auditDepartment further down is plain text;
     * nothing ties the two together.
     */
    private AuditUserBean auditUser;//审核人
    private String paymentRemark;
    private String confirmDesc;//确认意见
    private String billNum;
    private String payeeAccount;//收款人帐号
    private String paymentAccount;//付款人帐号
    /**
     * Typed as PayeeAccountTypeBean; although PaymentAccountTypeBean has the same five String
     * fields, the two are distinct types, so an object of one cannot be assigned here and moving
     * data between them means copying field by field.
     */
    private PayeeAccountTypeBean payeeAccountType;//收款人账号类型（对象）
    private String payeeName;//收款人户名
    private String discountId;//优惠id
    /**
     * The HouseBean reference and the houseId string are stored separately; setHouse does not
     * update houseId and setHouseId does not touch the house object, so house.getId() and houseId
     * can differ.
     */
    private HouseBean house;//房源信息  （对象）
    private String beginTime;//开始时间
    private String createIndentType;
    private String payeeBankCard;//收款人银行卡
    /**
     * Holds a CtIdBean object; the plain String field ct is independent of it, and each has its
     * own accessor pair.
     */
    private CtIdBean ctId;//提交人（对象）
    private String indentChengzuId;
    private String address;//地址
    private String payeeDesc;
    private String indentId;
    private String desc;//说明
    private String houseId;//房源id
    private String payeePhone;//收款人电话
    private CreateDepartmentBean createDepartment;//提交人部门（对象）
    private PaymentMethodBean paymentMethod;//付款方式
    private String bankName;
    /**
     * Holds a whole TypeIdBean object rather than an identifier string; CreateDepartmentBean has a
     * field of the same name that is a String, so the two are not interchangeable.
     */
    private TypeIdBean typeId;//帐单类型
    private AffirmUserBean affirmUser;//确认人（对象）
    private String affirmDepartment;
    private String repairId;//维修id
    private String gcid;
    private PaymentAccountTypeBean paymentAccountType;//付款人账户类型
    /**
     * An int, whereas createIndentType is a String; the two are stored independently, and relating
     * them requires parsing or formatting by the caller.
     */
    private int indentType;
    private String corporateAccountId;
    private String affirmTime;
    /**
     * Kept apart from paymentPhone; writing one leaves the other unchanged, so a reader must know
     * which of the two the data source fills.
     */
    private String payerPhone;//付款人电话
    private String affirmDesc;//确认说明
    /**
     * A primitive int: it reads as 0 until set, so an unset amount and a real zero look the same,
     * and it holds whole numbers only. The other amount fields are Strings, so combining them with
     * this one needs parsing first, e.g. money 500 with jianMoney "50" needs
     * Integer.parseInt("50"); a value such as "50.5" or null there makes parseInt throw
     * NumberFormatException.
     */
    private int money;//金额
    /**
     * Separate from paymentName; both are independent Strings and neither setter mirrors into the
     * other.
     */
    private String payerName;//付款人姓名
    private String payeeOpenBank;//收款人开户行
    private String bizPaymentType;
    private String predictTime;
    private String paymentPhone;//付款人电话
    /**
     * Stored as free text with no fixed set of allowed values; it is independent of confirmStatus,
     * so status checks must read the field they mean.
     */
    private String affirmStatus;//确认状态
    /**
     * An int defaulting to 0, held apart from type; no relation between the two is enforced.
     */
    private int bigType;
    private String paymentName;//付款人名称
    private String paymentBankCard;
    private FinalApprovalUserBean finalApprovalUser;//终审人(对象)
    private String parenthouseId;
    private String printTime;
    /**
     * Held as text, so a value such as "12.50" keeps its decimal digits, unlike money, which can
     * only carry whole numbers.
     */
    private String practicalMoney;//实际金额
    private String mianMoney;//免收金额
    private String finalApprovalDesc;//终审人意见
    private String ct;
    private String jianMoney;//减免金额
    private String tableOperateId;
    private String tableBankNo;
    private String housePoolsId;//房源池id
    /**
     * Text rather than a number; nothing here checks that it parses or relates it to money.
     */
    private String usedDeposit;//押金
    private String adoptUserId;
    private String et;
    private String badi;
    /**
     * A primitive int here, whereas the nested holder types declare type as a String; code copying
     * between them must convert.
     */
    private int type;
    private String id;
    private String fitmentId;
    private String gotoTime;
    private String confirmStatus;
    private String endTime;
    private String adoptDepartmentId;
    private String paymentAccountNo;
    private String adoptDepartmentName;
    private String confirmTime;
    private String deleteDate;
    private String branchBankName;//支行
    private String tbsId;
    /**
     * Any int is accepted and no value set is enforced; setting it does not fill or clear
     * deleteDate, deleteWhy or the thoroughly-deleted fields, which callers must manage
     * themselves.
     */
    private int isDelete;//是否删除
    private String deleteThoroughlyDate;
    private String auditDepartment;//审核部门
    /**
     * An int defaulting to 0; setPrintStatus does not stamp printTime or printMan, so those are
     * set separately.
     */
    private int printStatus;//打印状态
    private String deleteWhy;//删除原因
    private String guestPoolsId;//客源池id
    private String deleteThoroughlyWhy;
    /**
     * Int flag with no range check; it reads as 0 until set.
     */
    private int isCorrelation;
    private String adoptUserName;//批复人名字
    private String adoptDesc;//批复说明
    /**
     * Unlike isDelete and isCorrelation, this flag is a String, so it is null until set and must
     * be compared as text with equals rather than with ==.
     */
    private String isTodo;
    private String paymentDesc;
    private String etId;

    /**
     * From here on, each accessor pair is named get or set plus the field name with its first
     * letter capitalised, so JavaBean-style property discovery reports every field under its own
     * name; renaming a method changes the property such tools see.
     */
    public String getPaymentPhone() {
        return paymentPhone;
    }

    public void setPaymentPhone(String paymentPhone) {
        this.paymentPhone = paymentPhone;
    }

    public String getAuditDepartment() {
        return auditDepartment;
    }

    public void setAuditDepartment(String auditDepartment) {
        this.auditDepartment = auditDepartment;
    }

    public String getDeleteWhy() {
        return deleteWhy;
    }

    public void setDeleteWhy(String deleteWhy) {
        this.deleteWhy = deleteWhy;
    }

    public FinalApprovalUserBean getFinalApprovalUser() {
        return finalApprovalUser;
    }

    public void setFinalApprovalUser(FinalApprovalUserBean finalApprovalUser) {
        this.finalApprovalUser = finalApprovalUser;
    }

    public PayeeAccountTypeBean getPayeeAccountType() {
        return payeeAccountType;
    }

    public void setPayeeAccountType(PayeeAccountTypeBean payeeAccountType) {
        this.payeeAccountType = payeeAccountType;
    }

    public String getEtId() {
        return etId;
    }

    public void setEtId(String etId) {
        this.etId = etId;
    }

    public String getAdoptUserName() {
        return adoptUserName;
    }

    public void setAdoptUserName(String adoptUserName) {
        this.adoptUserName = adoptUserName;
    }

    /**
     * Returns a primitive, so the result is never null; 0 stands for both an unset value and an
     * explicit zero.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBillNum() {
        return billNum;
    }

    public void setBillNum(String billNum) {
        this.billNum = billNum;
    }

    public String getParenthouseId() {
        return parenthouseId;
    }

    public void setParenthouseId(String parenthouseId) {
        this.parenthouseId = parenthouseId;
    }

    public String getConfirmDesc() {
        return confirmDesc;
    }

    public void setConfirmDesc(String confirmDesc) {
        this.confirmDesc = confirmDesc;
    }

    public String getDeleteThoroughlyWhy() {
        return deleteThoroughlyWhy;
    }

    public void setDeleteThoroughlyWhy(String deleteThoroughlyWhy) {
        this.deleteThoroughlyWhy = deleteThoroughlyWhy;
    }

    public String getMianMoney() {
        return mianMoney;
    }

    public void setMianMoney(String mianMoney) {
        this.mianMoney = mianMoney;
    }

    public int getIndentType() {
        return indentType;
    }

    public void setIndentType(int indentType) {
        this.indentType = indentType;
    }

    /**
     * Reads a field declared further down the class; Java resolves fields regardless of where they
     * appear, and none of them has an initializer, so placement has no effect on behavior.
     */
    public String getPrintMan() {
        return printMan;
    }

    public void setPrintMan(String printMan) {
        this.printMan = printMan;
    }

    public String getConfirmStatus() {
        return confirmStatus;
    }

    public void setConfirmStatus(String confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    /**
     * Independent of contractNumber; the two accessor pairs read and write different fields.
     */
    public String getContractTn() {
        return contractTn;
    }

    public void setContractTn(String contractTn) {
        this.contractTn = contractTn;
    }

    /**
     * Declared after their accessors; moving these lines changes nothing because they carry no
     * initializers and are only touched through the methods.
     */
    private String contractTn;
    private String printMan;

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

    public String getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public String getPaymentDesc() {
        return paymentDesc;
    }

    public void setPaymentDesc(String paymentDesc) {
        this.paymentDesc = paymentDesc;
    }

    public AffirmUserBean getAffirmUser() {
        return affirmUser;
    }

    public void setAffirmUser(AffirmUserBean affirmUser) {
        this.affirmUser = affirmUser;
    }

    public String getPracticalMoney() {
        return practicalMoney;
    }

    public void setPracticalMoney(String practicalMoney) {
        this.practicalMoney = practicalMoney;
    }

    public String getPaymentAccountNo() {
        return paymentAccountNo;
    }

    public void setPaymentAccountNo(String paymentAccountNo) {
        this.paymentAccountNo = paymentAccountNo;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public String getBizPaymentType() {
        return bizPaymentType;
    }

    public void setBizPaymentType(String bizPaymentType) {
        this.bizPaymentType = bizPaymentType;
    }

    /**
     * Plain accessor for a String field; nothing validates or transforms the value on the way in
     * or out.
     */
    public String getBadi() {
        return badi;
    }

    public void setBadi(String badi) {
        this.badi = badi;
    }

    public String getIndentChengzuId() {
        return indentChengzuId;
    }

    public void setIndentChengzuId(String indentChengzuId) {
        this.indentChengzuId = indentChengzuId;
    }

    public String getTableBankNo() {
        return tableBankNo;
    }

    public void setTableBankNo(String tableBankNo) {
        this.tableBankNo = tableBankNo;
    }

    public String getEt() {
        return et;
    }

    public void setEt(String et) {
        this.et = et;
    }

    public String getGuestPoolsId() {
        return guestPoolsId;
    }

    public void setGuestPoolsId(String guestPoolsId) {
        this.guestPoolsId = guestPoolsId;
    }

    public String getFinalApprovalDesc() {
        return finalApprovalDesc;
    }

    public void setFinalApprovalDesc(String finalApprovalDesc) {
        this.finalApprovalDesc = finalApprovalDesc;
    }

    /**
     * Returns the stored department object itself, not a copy; setting a field on the result
     * alters this record's department.
     */
    public CreateDepartmentBean getCreateDepartment() {
        return createDepartment;
    }

    public void setCreateDepartment(CreateDepartmentBean createDepartment) {
        this.createDepartment = createDepartment;
    }

    public String getHousePoolsId() {
        return housePoolsId;
    }

    public void setHousePoolsId(String housePoolsId) {
        this.housePoolsId = housePoolsId;
    }

    /**
     * Backed by a field declared near the end of the class; it is unrelated to the name field
     * inside CreateDepartmentBean.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public AuditUserBean getAuditUser() {
        return auditUser;
    }

    public void setAuditUser(AuditUserBean auditUser) {
        this.auditUser = auditUser;
    }

    public String getAdoptDesc() {
        return adoptDesc;
    }

    public void setAdoptDesc(String adoptDesc) {
        this.adoptDesc = adoptDesc;
    }

    public String getTableOperateId() {
        return tableOperateId;
    }

    public void setTableOperateId(String tableOperateId) {
        this.tableOperateId = tableOperateId;
    }

    /**
     * Returns the shared PaymentMethodBean reference; null until setPaymentMethod is called, so
     * callers reading its key or value must check for null first.
     */
    public PaymentMethodBean getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethodBean paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getIsTodo() {
        return isTodo;
    }

    public void setIsTodo(String isTodo) {
        this.isTodo = isTodo;
    }

    public String getBranchBankName() {
        return branchBankName;
    }

    public void setBranchBankName(String branchBankName) {
        this.branchBankName = branchBankName;
    }

    /**
     * Returns a TypeIdBean, not a String; callers wanting an identifier must call getId() on the
     * result after a null check.
     */
    public TypeIdBean getTypeId() {
        return typeId;
    }

    public void setTypeId(TypeIdBean typeId) {
        this.typeId = typeId;
    }

    public String getPayeeAccount() {
        return payeeAccount;
    }

    public void setPayeeAccount(String payeeAccount) {
        this.payeeAccount = payeeAccount;
    }

    public String getAffirmDepartment() {
        return affirmDepartment;
    }

    public void setAffirmDepartment(String affirmDepartment) {
        this.affirmDepartment = affirmDepartment;
    }

    public String getDiscountId() {
        return discountId;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public String getPaymentAccount() {
        return paymentAccount;
    }

    public void setPaymentAccount(String paymentAccount) {
        this.paymentAccount = paymentAccount;
    }

    public String getCorporateAccountId() {
        return corporateAccountId;
    }

    public void setCorporateAccountId(String corporateAccountId) {
        this.corporateAccountId = corporateAccountId;
    }

    public String getAffirmTime() {
        return affirmTime;
    }

    public void setAffirmTime(String affirmTime) {
        this.affirmTime = affirmTime;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Backed by a field declared at the bottom of the class; it is not linked to desc, paymentDesc
     * or any other remark field.
     */
    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public CtIdBean getCtId() {
        return ctId;
    }

    public void setCtId(CtIdBean ctId) {
        this.ctId = ctId;
    }

    public String getPayeePhone() {
        return payeePhone;
    }

    public void setPayeePhone(String payeePhone) {
        this.payeePhone = payeePhone;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getCreateIndentType() {
        return createIndentType;
    }

    public void setCreateIndentType(String createIndentType) {
        this.createIndentType = createIndentType;
    }

    public PaymentAccountTypeBean getPaymentAccountType() {
        return paymentAccountType;
    }

    public void setPaymentAccountType(PaymentAccountTypeBean paymentAccountType) {
        this.paymentAccountType = paymentAccountType;
    }

    public String getGcid() {
        return gcid;
    }

    public void setGcid(String gcid) {
        this.gcid = gcid;
    }

    public String getRepairId() {
        return repairId;
    }

    public void setRepairId(String repairId) {
        this.repairId = repairId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * Null until a HouseBean is set; every getter on the nested house must be guarded against
     * that.
     */
    public HouseBean getHouse() {
        return house;
    }

    public void setHouse(HouseBean house) {
        this.house = house;
    }

    public String getTbsId() {
        return tbsId;
    }

    public void setTbsId(String tbsId) {
        this.tbsId = tbsId;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public int getIsCorrelation() {
        return isCorrelation;
    }

    public void setIsCorrelation(int isCorrelation) {
        this.isCorrelation = isCorrelation;
    }

    public String getIndentId() {
        return indentId;
    }

    public void setIndentId(String indentId) {
        this.indentId = indentId;
    }

    public String getPayerName() {
        return payerName;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public String getDeleteThoroughlyDate() {
        return deleteThoroughlyDate;
    }

    public void setDeleteThoroughlyDate(String deleteThoroughlyDate) {
        this.deleteThoroughlyDate = deleteThoroughlyDate;
    }

    public String getAdoptDepartmentName() {
        return adoptDepartmentName;
    }

    public void setAdoptDepartmentName(String adoptDepartmentName) {
        this.adoptDepartmentName = adoptDepartmentName;
    }

    public String getDeleteDate() {
        return deleteDate;
    }

    public void setDeleteDate(String deleteDate) {
        this.deleteDate = deleteDate;
    }

    public String getFitmentId() {
        return fitmentId;
    }

    public void setFitmentId(String fitmentId) {
        this.fitmentId = fitmentId;
    }

    public String getJianMoney() {
        return jianMoney;
    }

    public void setJianMoney(String jianMoney) {
        this.jianMoney = jianMoney;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPayeeBankCard() {
        return payeeBankCard;
    }

    public void setPayeeBankCard(String payeeBankCard) {
        this.payeeBankCard = payeeBankCard;
    }

    public String getPayeeDesc() {
        return payeeDesc;
    }

    public void setPayeeDesc(String payeeDesc) {
        this.payeeDesc = payeeDesc;
    }

    public int getPrintStatus() {
        return printStatus;
    }

    public void setPrintStatus(int printStatus) {
        this.printStatus = printStatus;
    }

    public String getAdoptDepartmentId() {
        return adoptDepartmentId;
    }

    public void setAdoptDepartmentId(String adoptDepartmentId) {
        this.adoptDepartmentId = adoptDepartmentId;
    }

    public String getPaymentRemark() {
        return paymentRemark;
    }

    public void setPaymentRemark(String paymentRemark) {
        this.paymentRemark = paymentRemark;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getPredictTime() {
        return predictTime;
    }

    public void setPredictTime(String predictTime) {
        this.predictTime = predictTime;
    }

    public String getPayerPhone() {
        return payerPhone;
    }

    public void setPayerPhone(String payerPhone) {
        this.payerPhone = payerPhone;
    }

    /**
     * Independent of payeeOpenBank; the payer and payee sides each have their own field.
     */
    public String getPaymentOpenBank() {
        return paymentOpenBank;
    }

    public void setPaymentOpenBank(String paymentOpenBank) {
        this.paymentOpenBank = paymentOpenBank;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getGotoTime() {
        return gotoTime;
    }

    public void setGotoTime(String gotoTime) {
        this.gotoTime = gotoTime;
    }

    public String getAffirmDesc() {
        return affirmDesc;
    }

    public void setAffirmDesc(String affirmDesc) {
        this.affirmDesc = affirmDesc;
    }

    /**
     * Never null; see the money field for why 0 is ambiguous.
     */
    public int getMoney() {
        return money;
    }

    /**
     * Stores any int, negatives included, with no range or sign check.
     */
    public void setMoney(int money) {
        this.money = money;
    }

    public String getPaymentBankCard() {
        return paymentBankCard;
    }

    public void setPaymentBankCard(String paymentBankCard) {
        this.paymentBankCard = paymentBankCard;
    }

    public String getAffirmStatus() {
        return affirmStatus;
    }

    public void setAffirmStatus(String affirmStatus) {
        this.affirmStatus = affirmStatus;
    }

    public int getBigType() {
        return bigType;
    }

    public void setBigType(int bigType) {
        this.bigType = bigType;
    }

    public String getUsedDeposit() {
        return usedDeposit;
    }

    public void setUsedDeposit(String usedDeposit) {
        this.usedDeposit = usedDeposit;
    }

    /**
     * Its backing field is declared at the end of the class together with name, note and
     * paymentOpenBank.
     */
    public String getFinalApprovalTime() {
        return finalApprovalTime;
    }

    public void setFinalApprovalTime(String finalApprovalTime) {
        this.finalApprovalTime = finalApprovalTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPayeeOpenBank() {
        return payeeOpenBank;
    }

    public void setPayeeOpenBank(String payeeOpenBank) {
        this.payeeOpenBank = payeeOpenBank;
    }

    public String getAdoptUserId() {
        return adoptUserId;
    }

    public void setAdoptUserId(String adoptUserId) {
        this.adoptUserId = adoptUserId;
    }

    public String getPrintTime() {
        return printTime;
    }

    public void setPrintTime(String printTime) {
        this.printTime = printTime;
    }

    /**
     * These four fields sit after the accessors that use them; as with contractTn, textual order
     * does not matter because they have no initializers.
     */
    private String name;
    private String finalApprovalTime;//终审时间
    private String note;
    private String paymentOpenBank;


    /**
     * A static nested class, so it is created with new CostDetailBean.HouseBean() without any
     * outer record, and it keeps no reference back to the record that holds it. Its int fields
     * read as 0 until set, so an unset count or number cannot be told apart from an explicit zero.
     */
    public static class HouseBean {

        private String id;
        private String fangjianName;
        private String zhuangxiutypeId;
        /**
         * Whole numbers only; fractional values cannot be stored here.
         */
        private int mianji;
        private String houseRoomTypeId;
        private String parentId;
        private String quyuBName;
        private String quyuAName;
        private String quyuCName;
        /**
         * Int with no range check; negative values are accepted as given.
         */
        private int floorNo;
        private int wei;
        private String tese;
        private int ting;
        private int zujin;
        private String chaoxiang;
        /**
         * A different field from taizhang further down: the names differ only by letter case, so
         * each has its own getter and setter, and writing one leaves the other unchanged.
         */
        private String taiZhang;
        private int status;
        private String chaoxiangId;
        private String fangNo;
        private int shi;
        private int chu;
        private String roomNo;
        private String men;
        private int tai;
        /**
         * Stored apart from loucengB with no check that either is less than or equal to the other.
         */
        private int loucengA;
        private String buildingNo;
        /**
         * Int flag, like isShared and isDaili; no allowed range is enforced.
         */
        private int isJizhong;
        private String louNo;
        private int isShared;
        private String fangZhuPhone;
        /**
         * See taiZhang above; this lower-case-z field is read and written only through getTaizhang
         * and setTaizhang.
         */
        private String taizhang;
        private int isDaili;
        private int loucengB;

        public String getQuyuCName() {
            return quyuCName;
        }

        public void setQuyuCName(String quyuCName) {
            this.quyuCName = quyuCName;
        }

        public String getFangZhuPhone() {
            return fangZhuPhone;
        }

        public void setFangZhuPhone(String fangZhuPhone) {
            this.fangZhuPhone = fangZhuPhone;
        }

        public String getTaizhang() {
            return taizhang;
        }

        public void setTaizhang(String taizhang) {
            this.taizhang = taizhang;
        }

        public int getIsJizhong() {
            return isJizhong;
        }

        public void setIsJizhong(int isJizhong) {
            this.isJizhong = isJizhong;
        }

        public String getFangNo() {
            return fangNo;
        }

        public void setFangNo(String fangNo) {
            this.fangNo = fangNo;
        }

        public String getLouNo() {
            return louNo;
        }

        public void setLouNo(String louNo) {
            this.louNo = louNo;
        }

        public String getBuildingNo() {
            return buildingNo;
        }

        public void setBuildingNo(String buildingNo) {
            this.buildingNo = buildingNo;
        }

        public String getMen() {
            return men;
        }

        public void setMen(String men) {
            this.men = men;
        }

        public int getTing() {
            return ting;
        }

        public void setTing(int ting) {
            this.ting = ting;
        }

        public int getZujin() {
            return zujin;
        }

        public void setZujin(int zujin) {
            this.zujin = zujin;
        }

        public int getWei() {
            return wei;
        }

        public void setWei(int wei) {
            this.wei = wei;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getTai() {
            return tai;
        }

        public void setTai(int tai) {
            this.tai = tai;
        }

        public String getFangjianName() {
            return fangjianName;
        }

        public void setFangjianName(String fangjianName) {
            this.fangjianName = fangjianName;
        }

        public String getZhuangxiutypeId() {
            return zhuangxiutypeId;
        }

        public void setZhuangxiutypeId(String zhuangxiutypeId) {
            this.zhuangxiutypeId = zhuangxiutypeId;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public void setRoomNo(String roomNo) {
            this.roomNo = roomNo;
        }


        /**
         * Reads the camel-case taiZhang field, not taizhang; the near-identical getter names refer
         * to separate storage.
         */
        public String getTaiZhang() {
            return taiZhang;
        }

        public void setTaiZhang(String taiZhang) {
            this.taiZhang = taiZhang;
        }


        /**
         * Returns the stored int; it is unrelated to floorNo, and no method derives one from the
         * other.
         */
        public int getLoucengA() {
            return loucengA;
        }

        public void setLoucengA(int loucengA) {
            this.loucengA = loucengA;
        }


        public int getIsDaili() {
            return isDaili;
        }

        public void setIsDaili(int isDaili) {
            this.isDaili = isDaili;
        }


        public int getLoucengB() {
            return loucengB;
        }

        public void setLoucengB(int loucengB) {
            this.loucengB = loucengB;
        }


        public String getChaoxiangId() {
            return chaoxiangId;
        }

        public void setChaoxiangId(String chaoxiangId) {
            this.chaoxiangId = chaoxiangId;
        }


        /**
         * A plain String reference; nothing here resolves it to another HouseBean.
         */
        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public int getChu() {
            return chu;
        }

        public void setChu(int chu) {
            this.chu = chu;
        }


        public String getQuyuBName() {
            return quyuBName;
        }

        public void setQuyuBName(String quyuBName) {
            this.quyuBName = quyuBName;
        }

        public int getShi() {
            return shi;
        }

        public void setShi(int shi) {
            this.shi = shi;
        }

        public String getChaoxiang() {
            return chaoxiang;
        }

        public void setChaoxiang(String chaoxiang) {
            this.chaoxiang = chaoxiang;
        }

        public String getTese() {
            return tese;
        }

        public void setTese(String tese) {
            this.tese = tese;
        }

        public String getHouseRoomTypeId() {
            return houseRoomTypeId;
        }

        public void setHouseRoomTypeId(String houseRoomTypeId) {
            this.houseRoomTypeId = houseRoomTypeId;
        }

        public int getFloorNo() {
            return floorNo;
        }

        public void setFloorNo(int floorNo) {
            this.floorNo = floorNo;
        }

        public String getQuyuAName() {
            return quyuAName;
        }

        public void setQuyuAName(String quyuAName) {
            this.quyuAName = quyuAName;
        }

        public int getMianji() {
            return mianji;
        }

        public void setMianji(int mianji) {
            this.mianji = mianji;
        }

        public int getIsShared() {
            return isShared;
        }

        public void setIsShared(int isShared) {
            this.isShared = isShared;
        }

        /**
         * Int defaulting to 0; any value is accepted.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Shares its id, nickName and phone shape with CtIdBean, AuditUserBean and AffirmUserBean, but
     * as a separate type it cannot be passed where those are expected, so data moves between them
     * by copying each field.
     */
    public static class FinalApprovalUserBean {

        private String id;
        private String nickName;
        private String phone;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * All five fields are Strings with no constraint on their content or on how key, value and
     * mark relate; TypeIdBean, PaymentMethodBean and PayeeAccountTypeBean have the same shape but
     * are separate types.
     */
    public static class PaymentAccountTypeBean {

        private String id;
        private String type;
        private String value;
        private String key;
        private String mark;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }
    }

    /**
     * The type of the ctId field; unrelated to the plain String field ct on the outer class.
     */
    public static class CtIdBean {

        private String id;
        private String nickName;
        private String phone;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * The object the outer typeId field holds; its own type field is a String, unlike the int type
     * on the outer record.
     */
    public static class TypeIdBean {

        private String id;
        private String type;
        private String value;
        private String key;
        private String mark;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }
    }

    /**
     * Same five-String layout as the other key and value holders; no check ensures key or value is
     * non-null.
     */
    public static class PaymentMethodBean {

        private String id;
        private String type;
        private String value;
        private String key;
        private String mark;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }
    }

    /**
     * Holds the object referenced by auditUser; the audit department is not part of it and lives
     * as text on the outer record.
     */
    public static class AuditUserBean {

        private String id;
        private String nickName;
        private String phone;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * parent and typeId are plain Strings, so departments here are not linked into a tree of
     * objects; resolving parent to another department must happen elsewhere.
     */
    public static class CreateDepartmentBean {

        private String id;
        private String name;
        private String parent;
        private String type;
        private String typeId;

        public String getParent() {
            return parent;
        }

        public void setParent(String parent) {
            this.parent = parent;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * The type of the affirmUser field; affirmDepartment on the outer record is kept separately as
     * text.
     */
    public static class AffirmUserBean {

        private String id;
        private String nickName;
        private String phone;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Used only for payeeAccountType; the payer side uses PaymentAccountTypeBean even though both
     * types have identical fields.
     */
    public static class PayeeAccountTypeBean {

        private String id;
        private String type;
        private String value;
        private String key;
        private String mark;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getMark() {
            return mark;
        }

        /**
         * Stores the argument as given, null included, like every other setter in this file.
         */
        public void setMark(String mark) {
            this.mark = mark;
        }
    }
}
