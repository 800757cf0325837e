/*
 * Holds a decoded response as a tree of plain mutable objects: a status part with a code and a
 * message, and a result part that carries a page of ListBean rows plus one detailed TableCleanBean
 * record with its house, user and worker sub-objects. No class here computes, validates or
 * converts anything; every member is a private field with a getter that returns it and a setter
 * that overwrites it. Callers walk down from BHBean through getStatus or getResult, then getList
 * or getTableClean, and every object link on that path stays null until some code sets it. The
 * nested types share no base class and no state beyond the references each parent holds.
 */
package com.ralnedor.pms.bean;

import java.util.List;

/**
 * Declares no constructor, so Java supplies a public no-argument one; a fresh instance has both
 * status and result set to null, and each getter and setter pair follows the JavaBeans get/set
 * naming pattern.
 */
public class BHBean {

    /**
     * Status and result are stored independently: nothing here stops a result from being present
     * while the status is absent, or the other way round, so readers must check each for null on
     * its own.
     */
    private StatusBean status;
    private ResultBean result;

    /**
     * Returns the held reference itself, not a copy, so changes made through the returned
     * StatusBean show up in this BHBean too.
     */
    public StatusBean getStatus() {
        return status;
    }

    /**
     * Stores the given reference as is; passing null clears the status, and an object passed to
     * two parents is shared by both.
     */
    public void setStatus(StatusBean status) {
        this.status = status;
    }

    /**
     * A chained read such as getResult().getList().getList() throws NullPointerException if any
     * link in it was never set, so each step needs its own null check.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested type, so it can be built with new BHBean.StatusBean() without an enclosing
     * BHBean; both of its fields start as null.
     */
    public static class StatusBean {

        /**
         * The code is a String rather than a number, so comparisons need equals, since == on two
         * String objects compares identity and can be false for equal text.
         */
        private String code;
        private String msg;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        /**
         * Accepts any text, including null or empty; no length or format rule is applied.
         */
        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    /**
     * Groups the two payload shapes; list and tableClean are set independently, so a ResultBean
     * may carry either, both or neither.
     */
    public static class ResultBean {

        /**
         * This field is the paging wrapper, not the rows: the rows sit one level further down,
         * reached with getList().getList(), where the outer call returns ListBeanX and the inner
         * one returns List<ListBean>.
         */
        private ListBeanX list;
        /**
         * Holds a single record rather than a collection; its type is unrelated to the ListBean
         * rows even where field names match.
         */
        private TableCleanBean tableClean;

        public ListBeanX getList() {
            return list;
        }

        public void setList(ListBeanX list) {
            this.list = list;
        }

        public TableCleanBean getTableClean() {
            return tableClean;
        }

        public void setTableClean(TableCleanBean tableClean) {
            this.tableClean = tableClean;
        }

        /**
         * Combines paging counters with the rows of one page; the counters are primitive ints, so
         * an unset counter reads 0 and cannot be told apart from an explicit zero.
         */
        public static class ListBeanX {

            /**
             * pageNo, totalPage, pageSize and totalRecord are stored exactly as set and are never
             * derived from one another or from the list size; for example, with totalRecord 45 and
             * pageSize 10 nothing here sets totalPage to 5, and a list holding 3 rows does not
             * change pageSize.
             */
            private int pageNo;
            private int totalPage;
            private int pageSize;
            private int totalRecord;
            /**
             * Starts as null rather than as an empty list, so iterating it before setList is
             * called throws NullPointerException.
             */
            private List<ListBean> list;

            public int getPageNo() {
                return pageNo;
            }

            public void setPageNo(int pageNo) {
                this.pageNo = pageNo;
            }

            public int getTotalPage() {
                return totalPage;
            }

            public void setTotalPage(int totalPage) {
                this.totalPage = totalPage;
            }

            public int getPageSize() {
                return pageSize;
            }

            /**
             * Accepts zero or negative values; a caller that divides totalRecord by pageSize must
             * guard against 0, because int division by zero throws ArithmeticException.
             */
            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public int getTotalRecord() {
                return totalRecord;
            }

            public void setTotalRecord(int totalRecord) {
                this.totalRecord = totalRecord;
            }

            /**
             * Hands back the live list held by this object; adding or removing elements through it
             * changes this bean's contents directly.
             */
            public List<ListBean> getList() {
                return list;
            }

            /**
             * Keeps the caller's list object itself, so later changes the caller makes to that
             * list are seen through getList.
             */
            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One row of the page; its nested worker and people types are declared inside it, so
             * their full names run through BHBean.ResultBean.ListBeanX.ListBean, and every field
             * of the row begins as null.
             */
            public static class ListBean {

                private String id;
                /**
                 * Typed as WorkerIdBean, which has the same three fields as WorkerIdBeanX in
                 * TableCleanBean but is a separate class, so a value of one cannot be assigned to
                 * a field of the other without copying field by field.
                 */
                private WorkerIdBean workerId;
                private String repairContentJjr;
                private String repairDetail;
                /**
                 * Times are kept as plain strings with no parsing, so their format is whatever the
                 * setter received, and ordering them by string comparison matches time order only
                 * if every value uses the same fixed-width layout.
                 */
                private String sendOrdersTime;
                private String operator;
                private String rejectMsg;
                private String degree;
                private String gcid;
                /**
                 * chengdanType is a String in this row but an int in TableCleanBean, so copying it
                 * between the two needs an explicit conversion such as Integer.parseInt, which
                 * throws NumberFormatException on non-numeric text.
                 */
                private String chengdanType;
                private String type;
                /**
                 * DesignatePeopleBean and PersonInvolvedIdBean both carry id, nickName and phone
                 * yet are distinct types, so one cannot be passed where the other is declared.
                 */
                private DesignatePeopleBean designatePeople;
                private String orderId;
                /**
                 * Spelled personInvolvedId here, while TableCleanBean uses personsInvolvedId with
                 * an extra s; code that maps fields by name has to treat them as different names.
                 */
                private PersonInvolvedIdBean personInvolvedId;
                /**
                 * Held as a String, so any arithmetic on the price first requires parsing, and
                 * that parse fails on null, empty or non-numeric text.
                 */
                private String totalPrice;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public WorkerIdBean getWorkerId() {
                    return workerId;
                }

                public void setWorkerId(WorkerIdBean workerId) {
                    this.workerId = workerId;
                }

                public String getRepairContentJjr() {
                    return repairContentJjr;
                }

                public void setRepairContentJjr(String repairContentJjr) {
                    this.repairContentJjr = repairContentJjr;
                }

                /**
                 * repairContentJjr and repairDetail also exist on TableCleanBean; the row and the
                 * record each hold their own copy and nothing keeps them in step.
                 */
                public String getRepairDetail() {
                    return repairDetail;
                }

                public void setRepairDetail(String repairDetail) {
                    this.repairDetail = repairDetail;
                }

                public String getSendOrdersTime() {
                    return sendOrdersTime;
                }

                public void setSendOrdersTime(String sendOrdersTime) {
                    this.sendOrdersTime = sendOrdersTime;
                }

                public String getOperator() {
                    return operator;
                }

                public void setOperator(String operator) {
                    this.operator = operator;
                }

                public String getRejectMsg() {
                    return rejectMsg;
                }

                public void setRejectMsg(String rejectMsg) {
                    this.rejectMsg = rejectMsg;
                }

                public String getDegree() {
                    return degree;
                }

                public void setDegree(String degree) {
                    this.degree = degree;
                }

                public String getGcid() {
                    return gcid;
                }

                public void setGcid(String gcid) {
                    this.gcid = gcid;
                }

                public String getChengdanType() {
                    return chengdanType;
                }

                public void setChengdanType(String chengdanType) {
                    this.chengdanType = chengdanType;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public DesignatePeopleBean getDesignatePeople() {
                    return designatePeople;
                }

                public void setDesignatePeople(DesignatePeopleBean designatePeople) {
                    this.designatePeople = designatePeople;
                }

                public String getOrderId() {
                    return orderId;
                }

                public void setOrderId(String orderId) {
                    this.orderId = orderId;
                }

                public PersonInvolvedIdBean getPersonInvolvedId() {
                    return personInvolvedId;
                }

                public void setPersonInvolvedId(PersonInvolvedIdBean personInvolvedId) {
                    this.personInvolvedId = personInvolvedId;
                }

                public String getTotalPrice() {
                    return totalPrice;
                }

                public void setTotalPrice(String totalPrice) {
                    this.totalPrice = totalPrice;
                }

                /**
                 * Keeps an explicit empty no-argument constructor; it behaves like the default one
                 * Java would supply, and it keeps a no-argument form available even if other
                 * constructors are added later.
                 */
                public static class WorkerIdBean {

                    private String id;
                    private String customer;
                    private String customerCalls;

                    public WorkerIdBean() {
                    }

                    /**
                     * This id is separate from the parent row's own id field; setting one never
                     * changes the other.
                     */
                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getCustomer() {
                        return customer;
                    }

                    public void setCustomer(String customer) {
                        this.customer = customer;
                    }

                    public String getCustomerCalls() {
                        return customerCalls;
                    }

                    public void setCustomerCalls(String customerCalls) {
                        this.customerCalls = customerCalls;
                    }
                }

                /**
                 * Same field layout as PersonInvolvedIdBean and CheckUserBean, but unrelated by
                 * type; all three fields start as null.
                 */
                public static class DesignatePeopleBean {
                    private String id;
                    private String nickName;
                    private String phone;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getNickName() {
                        return nickName;
                    }

                    public void setNickName(String nickName) {
                        this.nickName = nickName;
                    }

                    public String getPhone() {
                        return phone;
                    }

                    public void setPhone(String phone) {
                        this.phone = phone;
                    }
                }

                /**
                 * Its name lacks the s that PersonsInvolvedIdBean in TableCleanBean has, and
                 * although the fields match, the two classes are not interchangeable.
                 */
                public static class PersonInvolvedIdBean {
                    private String id;
                    private String nickName;
                    private String phone;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getNickName() {
                        return nickName;
                    }

                    public void setNickName(String nickName) {
                        this.nickName = nickName;
                    }

                    public String getPhone() {
                        return phone;
                    }

                    public void setPhone(String phone) {
                        this.phone = phone;
                    }
                }
            }
        }

        /**
         * One full record with many optional parts; reference fields start as null while the int
         * fields status, isDelete, cancelNum, processType and chengdanType start as 0, so those
         * ints cannot show whether a value was ever set.
         */
        public static class TableCleanBean {

            private String id;
            /**
             * This int status is unrelated to the String code in StatusBean; setting one never
             * touches the other.
             */
            private int status;
            /**
             * ct and et are strings, and the ctId and etId fields further down are stored on their
             * own; nothing here keeps any of them in step with another.
             */
            private String ct;
            private String et;
            /**
             * houseId and house are independent fields: setHouse does not update houseId, so after
             * setHouse with a HouseBean whose id is "A", getHouseId still returns whatever was set
             * before, or null.
             */
            private String houseId;
            private HouseBean house;
            private String houseBatchSetId;
            private String dispatchTime;
            /**
             * completionTime, expectCompletionTime, dispatchTime, checkDate, gradeDate and
             * baojieTime are all strings; nothing here checks that one comes before another or
             * that any of them parses as a time.
             */
            private String completionTime;
            private String grade;
            private String comeSource;
            private String gradeDate;
            private String totalPrice;
            private String gcid;
            /**
             * isDelete is an int rather than a boolean, so any value, including negatives, can be
             * stored; no check limits it to 0 or 1.
             */
            private int isDelete;
            private String deleteWhy;
            /**
             * checkUser, personsInvolvedId, JJRUserId, workerId and house are object links that
             * stay null until set, so each needs a null check before its own fields are read.
             */
            private CheckUserBean checkUser;
            private String checkDate;
            private String checkRemark;
            private String contractNumber;
            private String etId;
            /**
             * customer and customerCalls exist both on this record and inside WorkerIdBeanX; the
             * two copies are stored independently and setting one leaves the other unchanged.
             */
            private String customerCalls;
            private String maintenance;
            private String manyMark;
            private String department;
            private String completeDepartmentId;
            /**
             * dispatchInvolvedPeople and dispatchInvolvedId are plain strings, whereas the
             * persons-involved part has both a string form, personsInvolvedPeople, and an object
             * form, personsInvolvedId; setting one form never updates the other.
             */
            private String dispatchInvolvedPeople;
            private String dispatchInvolvedId;
            private String personsInvolvedPeople;
            private PersonsInvolvedIdBean personsInvolvedId;
            private String assignStewardBs;
            private String gradeContent;
            private String type;
            private String baojieTime;
            private String expectCompletionTime;

            /**
             * The field name starts with two capital letters, unlike every other field in this
             * class, and its accessors keep the same capitalization.
             */
            private JJRUserIdBean JJRUserId;
            private WorkerIdBeanX workerId;
            private int cancelNum;
            private String customer;
            /**
             * processType and chengdanType accept any int with no range check, so a negative or
             * out-of-range value is stored as given.
             */
            private int processType;
            private int chengdanType;
            private String ctId;
            private String finishRemark;
            private String orderNo;
            private String parentHouseId;
            private String repairContentJjr;
            private String repairDetail;
            private String repairServiceContent;
            private String wancheng;

            /**
             * Worked through: getJJRUserId minus the get prefix leaves JJRUserId, and since its
             * first two letters are both uppercase, java.beans.Introspector leaves it unchanged,
             * so the property name matches the field exactly, whereas getCustomer yields customer.
             */
            public JJRUserIdBean getJJRUserId() {
                return JJRUserId;
            }

            public void setJJRUserId(JJRUserIdBean JJRUserId) {
                this.JJRUserId = JJRUserId;
            }

            public WorkerIdBeanX getWorkerId() {
                return workerId;
            }

            public void setWorkerId(WorkerIdBeanX workerId) {
                this.workerId = workerId;
            }

            public int getCancelNum() {
                return cancelNum;
            }

            public void setCancelNum(int cancelNum) {
                this.cancelNum = cancelNum;
            }

            public String getCustomer() {
                return customer;
            }

            public void setCustomer(String customer) {
                this.customer = customer;
            }

            public int getProcessType() {
                return processType;
            }

            public void setProcessType(int processType) {
                this.processType = processType;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getCt() {
                return ct;
            }

            public void setCt(String ct) {
                this.ct = ct;
            }

            public String getEt() {
                return et;
            }

            public void setEt(String et) {
                this.et = et;
            }

            public String getHouseId() {
                return houseId;
            }

            public void setHouseId(String houseId) {
                this.houseId = houseId;
            }

            public HouseBean getHouse() {
                return house;
            }

            public void setHouse(HouseBean house) {
                this.house = house;
            }

            public String getHouseBatchSetId() {
                return houseBatchSetId;
            }

            public void setHouseBatchSetId(String houseBatchSetId) {
                this.houseBatchSetId = houseBatchSetId;
            }

            public String getDispatchTime() {
                return dispatchTime;
            }

            public void setDispatchTime(String dispatchTime) {
                this.dispatchTime = dispatchTime;
            }

            public String getCompletionTime() {
                return completionTime;
            }

            public void setCompletionTime(String completionTime) {
                this.completionTime = completionTime;
            }

            public String getGrade() {
                return grade;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public String getComeSource() {
                return comeSource;
            }

            public void setComeSource(String comeSource) {
                this.comeSource = comeSource;
            }

            public String getGradeDate() {
                return gradeDate;
            }

            public void setGradeDate(String gradeDate) {
                this.gradeDate = gradeDate;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(String totalPrice) {
                this.totalPrice = totalPrice;
            }

            public String getGcid() {
                return gcid;
            }

            public void setGcid(String gcid) {
                this.gcid = gcid;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }

            public String getDeleteWhy() {
                return deleteWhy;
            }

            public void setDeleteWhy(String deleteWhy) {
                this.deleteWhy = deleteWhy;
            }

            public CheckUserBean getCheckUser() {
                return checkUser;
            }

            public void setCheckUser(CheckUserBean checkUser) {
                this.checkUser = checkUser;
            }

            public String getCheckDate() {
                return checkDate;
            }

            public void setCheckDate(String checkDate) {
                this.checkDate = checkDate;
            }

            public String getCheckRemark() {
                return checkRemark;
            }

            public void setCheckRemark(String checkRemark) {
                this.checkRemark = checkRemark;
            }

            public String getContractNumber() {
                return contractNumber;
            }

            public void setContractNumber(String contractNumber) {
                this.contractNumber = contractNumber;
            }

            public String getEtId() {
                return etId;
            }

            public void setEtId(String etId) {
                this.etId = etId;
            }

            public String getCustomerCalls() {
                return customerCalls;
            }

            public void setCustomerCalls(String customerCalls) {
                this.customerCalls = customerCalls;
            }

            public String getMaintenance() {
                return maintenance;
            }

            public void setMaintenance(String maintenance) {
                this.maintenance = maintenance;
            }

            public String getManyMark() {
                return manyMark;
            }

            public void setManyMark(String manyMark) {
                this.manyMark = manyMark;
            }

            public String getDepartment() {
                return department;
            }

            public void setDepartment(String department) {
                this.department = department;
            }

            public String getCompleteDepartmentId() {
                return completeDepartmentId;
            }

            public void setCompleteDepartmentId(String completeDepartmentId) {
                this.completeDepartmentId = completeDepartmentId;
            }

            public String getDispatchInvolvedPeople() {
                return dispatchInvolvedPeople;
            }

            public void setDispatchInvolvedPeople(String dispatchInvolvedPeople) {
                this.dispatchInvolvedPeople = dispatchInvolvedPeople;
            }

            public String getDispatchInvolvedId() {
                return dispatchInvolvedId;
            }

            public void setDispatchInvolvedId(String dispatchInvolvedId) {
                this.dispatchInvolvedId = dispatchInvolvedId;
            }

            public String getPersonsInvolvedPeople() {
                return personsInvolvedPeople;
            }

            public void setPersonsInvolvedPeople(String personsInvolvedPeople) {
                this.personsInvolvedPeople = personsInvolvedPeople;
            }

            public PersonsInvolvedIdBean getPersonsInvolvedId() {
                return personsInvolvedId;
            }

            public void setPersonsInvolvedId(PersonsInvolvedIdBean personsInvolvedId) {
                this.personsInvolvedId = personsInvolvedId;
            }

            public String getAssignStewardBs() {
                return assignStewardBs;
            }

            public void setAssignStewardBs(String assignStewardBs) {
                this.assignStewardBs = assignStewardBs;
            }

            public String getGradeContent() {
                return gradeContent;
            }

            public void setGradeContent(String gradeContent) {
                this.gradeContent = gradeContent;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getBaojieTime() {
                return baojieTime;
            }

            public void setBaojieTime(String baojieTime) {
                this.baojieTime = baojieTime;
            }

            public String getExpectCompletionTime() {
                return expectCompletionTime;
            }

            public void setExpectCompletionTime(String expectCompletionTime) {
                this.expectCompletionTime = expectCompletionTime;
            }

            /**
             * These accessors appear before the tableCleanRecord field is declared; Java lets
             * instance methods use a field declared anywhere in the class, so moving the
             * declaration changes nothing.
             */
            public String getTableCleanRecord() {
                return tableCleanRecord;
            }

            public void setTableCleanRecord(String tableCleanRecord) {
                this.tableCleanRecord = tableCleanRecord;
            }

            /**
             * Declared after its accessors; like every other reference field here it starts as
             * null.
             */
            private String tableCleanRecord;

            public int getChengdanType() {
                return chengdanType;
            }

            public void setChengdanType(int chengdanType) {
                this.chengdanType = chengdanType;
            }

            public String getCtId() {
                return ctId;
            }

            public void setCtId(String ctId) {
                this.ctId = ctId;
            }

            public String getFinishRemark() {
                return finishRemark;
            }

            public void setFinishRemark(String finishRemark) {
                this.finishRemark = finishRemark;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getParentHouseId() {
                return parentHouseId;
            }

            public void setParentHouseId(String parentHouseId) {
                this.parentHouseId = parentHouseId;
            }

            public String getRepairContentJjr() {
                return repairContentJjr;
            }

            public void setRepairContentJjr(String repairContentJjr) {
                this.repairContentJjr = repairContentJjr;
            }

            public String getRepairDetail() {
                return repairDetail;
            }

            public void setRepairDetail(String repairDetail) {
                this.repairDetail = repairDetail;
            }

            public String getRepairServiceContent() {
                return repairServiceContent;
            }

            public void setRepairServiceContent(String repairServiceContent) {
                this.repairServiceContent = repairServiceContent;
            }

            /**
             * wancheng and the other repair and finish strings are stored verbatim; no trimming or
             * null-to-empty conversion happens on set or get.
             */
            public String getWancheng() {
                return wancheng;
            }

            public void setWancheng(String wancheng) {
                this.wancheng = wancheng;
            }

            /**
             * Snapshot of the house attached to the record; it mixes Strings, ints and doubles,
             * and its own id is separate from the houseId held in TableCleanBean.
             */
            public static class HouseBean {

                private String id;
                private String fangNo;
                private String houseRoomTypeId;
                private String zhuangxiutypeId;
                private String chaoxiangId;
                private String tese;
                private String men;
                private String roomNo;
                /**
                 * floorNo, loucengA and loucengB are ints while louNo and buildingNo are Strings,
                 * so only the int fields can be compared numerically without parsing.
                 */
                private int floorNo;
                private String louNo;
                private String buildingNo;
                private String chaoxiang;
                /**
                 * This status belongs to the house and is independent of the record's status and
                 * of StatusBean's code.
                 */
                private int status;
                private String daoQiTime;
                /**
                 * zujin and mianji are doubles, so decimal fractions are held as binary
                 * approximations; for instance 0.1 + 0.2 gives 0.30000000000000004, so sums of
                 * these values should not be compared with ==.
                 */
                private double zujin;
                private String parentId;
                private int loucengA;
                private int loucengB;
                private String fangjianName;
                private String quyuAName;
                private String quyuBName;
                private String quyuCName;
                private double mianji;
                /**
                 * wei, chu, tai, ting and shi are ints that default to 0; nothing here checks that
                 * they are non-negative.
                 */
                private int wei;
                private int chu;
                private int tai;
                private int ting;
                private int shi;
                /**
                 * isShared, isJizhong and isDaili are int flags rather than booleans; any int is
                 * accepted.
                 */
                private int isShared;
                private int isJizhong;
                private String fangZhuPhone;
                /**
                 * taizhang here and taiZhang below are separate fields that differ only in letter
                 * case; each has its own getter and setter, and setting one leaves the other
                 * unchanged.
                 */
                private String taizhang;
                private int isDaili;

                private String taiZhang;

                /**
                 * Reads the taiZhang field only; it never falls back to taizhang when taiZhang is
                 * null.
                 */
                public String getTaiZhang() {
                    return taiZhang;
                }

                public void setTaiZhang(String taiZhang) {
                    this.taiZhang = taiZhang;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getFangNo() {
                    return fangNo;
                }

                public void setFangNo(String fangNo) {
                    this.fangNo = fangNo;
                }

                public String getHouseRoomTypeId() {
                    return houseRoomTypeId;
                }

                public void setHouseRoomTypeId(String houseRoomTypeId) {
                    this.houseRoomTypeId = houseRoomTypeId;
                }

                public String getZhuangxiutypeId() {
                    return zhuangxiutypeId;
                }

                public void setZhuangxiutypeId(String zhuangxiutypeId) {
                    this.zhuangxiutypeId = zhuangxiutypeId;
                }

                public String getChaoxiangId() {
                    return chaoxiangId;
                }

                public void setChaoxiangId(String chaoxiangId) {
                    this.chaoxiangId = chaoxiangId;
                }

                public String getTese() {
                    return tese;
                }

                public void setTese(String tese) {
                    this.tese = tese;
                }

                public String getMen() {
                    return men;
                }

                public void setMen(String men) {
                    this.men = men;
                }

                public String getRoomNo() {
                    return roomNo;
                }

                public void setRoomNo(String roomNo) {
                    this.roomNo = roomNo;
                }

                public int getFloorNo() {
                    return floorNo;
                }

                public void setFloorNo(int floorNo) {
                    this.floorNo = floorNo;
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

                public String getChaoxiang() {
                    return chaoxiang;
                }

                public void setChaoxiang(String chaoxiang) {
                    this.chaoxiang = chaoxiang;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public String getDaoQiTime() {
                    return daoQiTime;
                }

                public void setDaoQiTime(String daoQiTime) {
                    this.daoQiTime = daoQiTime;
                }

                public double getZujin() {
                    return zujin;
                }

                public void setZujin(double zujin) {
                    this.zujin = zujin;
                }

                public String getParentId() {
                    return parentId;
                }

                public void setParentId(String parentId) {
                    this.parentId = parentId;
                }

                public int getLoucengA() {
                    return loucengA;
                }

                public void setLoucengA(int loucengA) {
                    this.loucengA = loucengA;
                }

                public int getLoucengB() {
                    return loucengB;
                }

                public void setLoucengB(int loucengB) {
                    this.loucengB = loucengB;
                }

                public String getFangjianName() {
                    return fangjianName;
                }

                public void setFangjianName(String fangjianName) {
                    this.fangjianName = fangjianName;
                }

                public String getQuyuAName() {
                    return quyuAName;
                }

                public void setQuyuAName(String quyuAName) {
                    this.quyuAName = quyuAName;
                }

                public String getQuyuBName() {
                    return quyuBName;
                }

                public void setQuyuBName(String quyuBName) {
                    this.quyuBName = quyuBName;
                }

                public String getQuyuCName() {
                    return quyuCName;
                }

                public void setQuyuCName(String quyuCName) {
                    this.quyuCName = quyuCName;
                }

                public double getMianji() {
                    return mianji;
                }

                public void setMianji(double mianji) {
                    this.mianji = mianji;
                }

                public int getWei() {
                    return wei;
                }

                public void setWei(int wei) {
                    this.wei = wei;
                }

                public int getChu() {
                    return chu;
                }

                public void setChu(int chu) {
                    this.chu = chu;
                }

                public int getTai() {
                    return tai;
                }

                public void setTai(int tai) {
                    this.tai = tai;
                }

                public int getTing() {
                    return ting;
                }

                public void setTing(int ting) {
                    this.ting = ting;
                }

                public int getShi() {
                    return shi;
                }

                public void setShi(int shi) {
                    this.shi = shi;
                }

                public int getIsShared() {
                    return isShared;
                }

                public void setIsShared(int isShared) {
                    this.isShared = isShared;
                }

                public int getIsJizhong() {
                    return isJizhong;
                }

                public void setIsJizhong(int isJizhong) {
                    this.isJizhong = isJizhong;
                }

                public String getFangZhuPhone() {
                    return fangZhuPhone;
                }

                public void setFangZhuPhone(String fangZhuPhone) {
                    this.fangZhuPhone = fangZhuPhone;
                }

                /**
                 * Returns the lowercase-z field, not taiZhang; the JavaBeans property names
                 * taizhang and taiZhang differ, so a name-based mapper treats them as two
                 * properties.
                 */
                public String getTaizhang() {
                    return taizhang;
                }

                public void setTaizhang(String taizhang) {
                    this.taizhang = taizhang;
                }

                public int getIsDaili() {
                    return isDaili;
                }

                public void setIsDaili(int isDaili) {
                    this.isDaili = isDaili;
                }
            }

            /**
             * Same id, nickName and phone layout as the people types in ListBean, but a distinct
             * class; an instance of one is not assignable to a field typed as another.
             */
            public static class CheckUserBean {

                private String id;
                private String nickName;
                private String phone;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getNickName() {
                    return nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }
            }

            /**
             * Named with an extra s compared with PersonInvolvedIdBean in ListBean; the two
             * classes are unrelated in type even though their fields match.
             */
            public static class PersonsInvolvedIdBean {

                private String id;
                private String nickName;
                private String phone;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getNickName() {
                    return nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }
            }

            /**
             * Like the other people types it holds id, nickName and phone, but its phone field is
             * declared after the accessors, which Java accepts for instance fields.
             */
            public static class JJRUserIdBean {
                private String id;
                private String nickName;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getNickName() {
                    return nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                /**
                 * Reads the phone field declared below; it returns null until setPhone is called.
                 */
                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                /**
                 * Last member of the class; its place after the methods has no effect on
                 * initialization, since it has no initializer and starts as null.
                 */
                private String phone;
            }

            /**
             * The X suffix keeps this name distinct from WorkerIdBean inside ListBean; the fields
             * match but the classes are separate, so values have to be copied field by field
             * between them.
             */
            public static class WorkerIdBeanX {
                private String id;
                private String customer;
                private String customerCalls;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCustomer() {
                    return customer;
                }

                public void setCustomer(String customer) {
                    this.customer = customer;
                }

                /**
                 * Returns the worker's own copy, which is independent of the customerCalls field
                 * held directly on TableCleanBean.
                 */
                public String getCustomerCalls() {
                    return customerCalls;
                }

                public void setCustomerCalls(String customerCalls) {
                    this.customerCalls = customerCalls;
                }
            }
        }
    }
}
