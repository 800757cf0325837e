/*
 * Holds a set of int counters named for paging and a list of ListBean records, where each record
 * carries its own fields plus a nested WorkFormDTOBean, a nested WorkFormSunBean and a list whose
 * element type is left open. Every getter returns its field unchanged and every setter overwrites
 * it without checks, so no value is computed, validated or kept in step with another anywhere in
 * these classes. Callers fill an instance through the setters and read it back through the
 * getters, reaching nested values by chaining getters from the outer bean down.
 */
package com.ralnedor.pms.work_sheet.bean;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so every field starts at its default (0 for
 * the ints, null for the list) and is filled one setter at a time.
 */
public class WorkSheetListBean {

    /**
     * None of the six counters is derived from another here: setting pageNo or pageSize leaves
     * firstResult, maxResults and totalPage as they were, and a fresh instance reports totalRecord
     * 0 and totalPage 0 even after setList is given rows, so each counter changes only through its
     * own setter.
     */
    private int firstResult;
    private int maxResults;
    private int pageNo;
    private int pageSize;
    private int totalPage;
    private int totalRecord;
    /**
     * Null until setList is called; setList keeps the caller's reference rather than a copy, so
     * adding to or clearing the passed list afterwards changes what getList returns.
     */
    private List<ListBean> list;

    public int getFirstResult() {
        return firstResult;
    }

    public void setFirstResult(int firstResult) {
        this.firstResult = firstResult;
    }

    public int getMaxResults() {
        return maxResults;
    }

    public void setMaxResults(int maxResults) {
        this.maxResults = maxResults;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    /**
     * Returns null on an instance whose setList was never called or was called with null, so a
     * loop over the result needs a null check first.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static, so a record can be created without an enclosing WorkSheetListBean; its ct and et are
     * long values while the nested WorkFormDTOBean declares fields of the same names as String, so
     * the two are not interchangeable without a conversion the caller writes.
     */
    public static class ListBean {

        private long ct;
        private String ctId;
        private long et;
        private String etId;
        private String gcid;
        private String id;
        /**
         * Stored as an int, not a boolean; any int is accepted and this class gives no meaning to
         * particular values.
         */
        private int isDelete;
        /**
         * Both nested beans start as null and are replaced, not merged, by their setters, so
         * getWorkFormDTO().getStatus() on a record whose DTO was never set throws
         * NullPointerException.
         */
        private WorkFormDTOBean workFormDTO;
        private WorkFormSunBean workFormSun;
        /**
         * Declared with a wildcard element type, so elements read from this list come back as
         * Object and need a cast by the reader, while the setter accepts a list of any element
         * type.
         */
        private List<?> workFormPicsList;

        public long getCt() {
            return ct;
        }

        public void setCt(long ct) {
            this.ct = ct;
        }

        public String getCtId() {
            return ctId;
        }

        public void setCtId(String ctId) {
            this.ctId = ctId;
        }

        public long getEt() {
            return et;
        }

        public void setEt(long et) {
            this.et = et;
        }

        public String getEtId() {
            return etId;
        }

        public void setEtId(String etId) {
            this.etId = etId;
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

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public WorkFormDTOBean getWorkFormDTO() {
            return workFormDTO;
        }

        public void setWorkFormDTO(WorkFormDTOBean workFormDTO) {
            this.workFormDTO = workFormDTO;
        }

        public WorkFormSunBean getWorkFormSun() {
            return workFormSun;
        }

        public void setWorkFormSun(WorkFormSunBean workFormSun) {
            this.workFormSun = workFormSun;
        }

        public List<?> getWorkFormPicsList() {
            return workFormPicsList;
        }

        /**
         * Replaces the whole list reference; passing null makes getWorkFormPicsList return null
         * again.
         */
        public void setWorkFormPicsList(List<?> workFormPicsList) {
            this.workFormPicsList = workFormPicsList;
        }
        /**
         * Every field is a String, the date-time one included, so no parsing or format check
         * happens here; field and accessor names keep the sun_ prefix and trailing underscores
         * exactly, as in getSun_id_ and setSun_g_c_id_.
         */
        public static class WorkFormSunBean {
            /** 工单类型*/
            private String sun_wxlx;
            /**工单表中的id字段 对应工单信息id_*/
            private String sun_work_form_id_;
            /**日期时间*/
            private String sun_rqsj;
            /**签名示意*/
            private String sun_qmsyx;
            /**本表的id字段 */
            private String sun_id_;
            /**管理处id*/
            private String sun_g_c_id_;

            public String getSun_wxlx() {
                return sun_wxlx;
            }

            public void setSun_wxlx(String sun_wxlx) {
                this.sun_wxlx = sun_wxlx;
            }

            public String getSun_work_form_id_() {
                return sun_work_form_id_;
            }

            public void setSun_work_form_id_(String sun_work_form_id_) {
                this.sun_work_form_id_ = sun_work_form_id_;
            }

            public String getSun_rqsj() {
                return sun_rqsj;
            }

            public void setSun_rqsj(String sun_rqsj) {
                this.sun_rqsj = sun_rqsj;
            }

            public String getSun_qmsyx() {
                return sun_qmsyx;
            }

            public void setSun_qmsyx(String sun_qmsyx) {
                this.sun_qmsyx = sun_qmsyx;
            }

            public String getSun_id_() {
                return sun_id_;
            }

            public void setSun_id_(String sun_id_) {
                this.sun_id_ = sun_id_;
            }

            public String getSun_g_c_id_() {
                return sun_g_c_id_;
            }

            public void setSun_g_c_id_(String sun_g_c_id_) {
                this.sun_g_c_id_ = sun_g_c_id_;
            }
        }

        /**
         * Five fields (degree, grade, isDelete, status, type) are ints that read 0 when never set;
         * every other field is a String that reads null when never set, including those named
         * checkTime, dispatchTime, gradeTime and workTime, which are kept as text without parsing.
         */
        public static class WorkFormDTOBean {

            private String checkRemark;
            private String checkTime;
            private String checkUserId;
            private String checkUserName;
            /**
             * String here but long in the enclosing ListBean; nothing converts between the two,
             * and setting one leaves the other unchanged.
             */
            private String ct;
            /**
             * degree, like grade, status and type below, is a plain int with no range check; a 0
             * read back cannot tell an explicit 0 from a value that was never set.
             */
            private int degree;
            private String dispatchInvolvedId;
            private String dispatchInvolvedPeple;
            private String dispatchTime;
            private String et;
            /**
             * gcid also appears on the enclosing ListBean; the two copies are independent fields,
             * so setting one leaves the other as it was.
             */
            private String gcid;
            private int grade;
            private String gradeContent;
            private String gradeTime;
            private String hiItemName;
            private String houseId;
            private String houseItemNO;
            /**
             * id and workFormId are separate fields with no link enforced between them; each keeps
             * whatever its own setter last received.
             */
            private String id;
            private int isDelete;
            private String maintenance;
            private String maintenanceCt;
            private String maintenancePeple;
            private String maintenancePh;
            private String parentHouseId;
            private String personsInvolvedId;
            private String personsInvolvedPeple;
            private String personsInvolvedPhone;
            private String repairContentJjr;
            private int status;
            private int type;
            private String workConfigId;
            private String workFormId;
            private String workId;
            private String workName;
            private String workRemark;
            private String workTime;

            public String getCheckRemark() {
                return checkRemark;
            }

            public void setCheckRemark(String checkRemark) {
                this.checkRemark = checkRemark;
            }

            public String getCheckTime() {
                return checkTime;
            }

            public void setCheckTime(String checkTime) {
                this.checkTime = checkTime;
            }

            public String getCheckUserId() {
                return checkUserId;
            }

            public void setCheckUserId(String checkUserId) {
                this.checkUserId = checkUserId;
            }

            public String getCheckUserName() {
                return checkUserName;
            }

            public void setCheckUserName(String checkUserName) {
                this.checkUserName = checkUserName;
            }

            public String getCt() {
                return ct;
            }

            public void setCt(String ct) {
                this.ct = ct;
            }

            public int getDegree() {
                return degree;
            }

            public void setDegree(int degree) {
                this.degree = degree;
            }

            public String getDispatchInvolvedId() {
                return dispatchInvolvedId;
            }

            public void setDispatchInvolvedId(String dispatchInvolvedId) {
                this.dispatchInvolvedId = dispatchInvolvedId;
            }

            public String getDispatchInvolvedPeple() {
                return dispatchInvolvedPeple;
            }

            public void setDispatchInvolvedPeple(String dispatchInvolvedPeple) {
                this.dispatchInvolvedPeple = dispatchInvolvedPeple;
            }

            public String getDispatchTime() {
                return dispatchTime;
            }

            public void setDispatchTime(String dispatchTime) {
                this.dispatchTime = dispatchTime;
            }

            public String getEt() {
                return et;
            }

            public void setEt(String et) {
                this.et = et;
            }

            public String getGcid() {
                return gcid;
            }

            public void setGcid(String gcid) {
                this.gcid = gcid;
            }

            public int getGrade() {
                return grade;
            }

            public void setGrade(int grade) {
                this.grade = grade;
            }

            public String getGradeContent() {
                return gradeContent;
            }

            public void setGradeContent(String gradeContent) {
                this.gradeContent = gradeContent;
            }

            public String getGradeTime() {
                return gradeTime;
            }

            public void setGradeTime(String gradeTime) {
                this.gradeTime = gradeTime;
            }

            public String getHiItemName() {
                return hiItemName;
            }

            public void setHiItemName(String hiItemName) {
                this.hiItemName = hiItemName;
            }

            public String getHouseId() {
                return houseId;
            }

            public void setHouseId(String houseId) {
                this.houseId = houseId;
            }

            public String getHouseItemNO() {
                return houseItemNO;
            }

            public void setHouseItemNO(String houseItemNO) {
                this.houseItemNO = houseItemNO;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }

            public String getMaintenance() {
                return maintenance;
            }

            public void setMaintenance(String maintenance) {
                this.maintenance = maintenance;
            }

            public String getMaintenanceCt() {
                return maintenanceCt;
            }

            public void setMaintenanceCt(String maintenanceCt) {
                this.maintenanceCt = maintenanceCt;
            }

            public String getMaintenancePeple() {
                return maintenancePeple;
            }

            public void setMaintenancePeple(String maintenancePeple) {
                this.maintenancePeple = maintenancePeple;
            }

            public String getMaintenancePh() {
                return maintenancePh;
            }

            public void setMaintenancePh(String maintenancePh) {
                this.maintenancePh = maintenancePh;
            }

            public String getParentHouseId() {
                return parentHouseId;
            }

            public void setParentHouseId(String parentHouseId) {
                this.parentHouseId = parentHouseId;
            }

            public String getPersonsInvolvedId() {
                return personsInvolvedId;
            }

            public void setPersonsInvolvedId(String personsInvolvedId) {
                this.personsInvolvedId = personsInvolvedId;
            }

            public String getPersonsInvolvedPeple() {
                return personsInvolvedPeple;
            }

            public void setPersonsInvolvedPeple(String personsInvolvedPeple) {
                this.personsInvolvedPeple = personsInvolvedPeple;
            }

            public String getPersonsInvolvedPhone() {
                return personsInvolvedPhone;
            }

            public void setPersonsInvolvedPhone(String personsInvolvedPhone) {
                this.personsInvolvedPhone = personsInvolvedPhone;
            }

            public String getRepairContentJjr() {
                return repairContentJjr;
            }

            public void setRepairContentJjr(String repairContentJjr) {
                this.repairContentJjr = repairContentJjr;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getWorkConfigId() {
                return workConfigId;
            }

            public void setWorkConfigId(String workConfigId) {
                this.workConfigId = workConfigId;
            }

            public String getWorkFormId() {
                return workFormId;
            }

            public void setWorkFormId(String workFormId) {
                this.workFormId = workFormId;
            }

            public String getWorkId() {
                return workId;
            }

            public void setWorkId(String workId) {
                this.workId = workId;
            }

            public String getWorkName() {
                return workName;
            }

            public void setWorkName(String workName) {
                this.workName = workName;
            }

            public String getWorkRemark() {
                return workRemark;
            }

            public void setWorkRemark(String workRemark) {
                this.workRemark = workRemark;
            }

            public String getWorkTime() {
                return workTime;
            }

            public void setWorkTime(String workTime) {
                this.workTime = workTime;
            }
        }
    }
}
