/*
 * Holds a two-part JSON reply, a status object of two strings and a result object, as a tree of
 * plain nested beans with a getter and setter for every field. When Gson, whose annotation this
 * file imports, parses the reply, it fills the tree by reflection, matching each JSON key to the
 * field with exactly the same spelling; the field names and declared types, not the accessor
 * names, decide what input is accepted. The result object nests two single records and three lists
 * of nested beans. Nothing here validates, copies or derives a value, so callers start at
 * getResult and getStatus and must handle any missing part themselves.
 */
package com.ralnedor.pms.work_sheet.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the tree: its two fields are set only from the top-level JSON keys result and status. A
 * key that is absent leaves its field null, and Gson's default serializer leaves null fields out
 * when the bean is written back to JSON.
 */
public class WorkSheetDetailBean {

    /**
     * Null when the reply has no result object, so check it before calling any nested getter;
     * otherwise a NullPointerException follows.
     */
    private ResultBean result;
    /**
     * Null when the reply has no status object, independently of whether result was filled.
     */
    private StatusBean status;

    public ResultBean getResult() {
        return result;
    }

    /**
     * Setters store whatever they are given, including null, and do no checking, so the tree can
     * be built or patched by hand as well as by Gson.
     */
    public void setResult(ResultBean result) {
        this.result = result;
    }

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    /**
     * Both values are declared String, so a code must be compared as text, for example with
     * equals; nothing here parses it as a number or maps it to a meaning.
     */
    public static class StatusBean {

        private String msg;
        private String code;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    /**
     * Mixes primitive and reference fields: the long and int fields read as 0 when their keys are
     * absent, which cannot be told apart from a real 0 in the reply, while String, bean and list
     * fields read as null.
     */
    public static class ResultBean {

        /**
         * Declared long here, while a field with the same name is a String in WorkFormDTOBean and
         * WorkFormPicsListBean, so a value moved between these beans needs an explicit conversion.
         */
        private long ct;
        private String ctId;
        /**
         * Filled from a nested JSON object; null when the key is absent.
         */
        private WorkFormSunBean workFormSun;
        private long et;
        private String etId;
        /**
         * An int rather than a boolean, so whatever integer the reply carries is kept unchanged;
         * this class does not limit it to any set of values.
         */
        private int isDelete;
        private String gcid;
        private String id;
        /**
         * The record with the most fields in the file; its own ct and et are Strings, unlike this
         * bean's long ones.
         */
        private WorkFormDTOBean workFormDTO;
        /**
         * Each of these three lists is null when its key is missing and empty when the reply sends
         * an empty array; test for both before iterating.
         */
        private List<WorkFormLogListBean> workFormLogList;
        private List<WorkConfigFiledListBean> workConfigFiledList;
        private List<WorkFormPicsListBean> workFormPicsList;

        /**
         * Returns 0 both when the reply held 0 and when the key was missing, because a long field
         * cannot hold null.
         */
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

        public WorkFormSunBean getWorkFormSun() {
            return workFormSun;
        }

        public void setWorkFormSun(WorkFormSunBean workFormSun) {
            this.workFormSun = workFormSun;
        }

        public String getEtId() {
            return etId;
        }

        public void setEtId(String etId) {
            this.etId = etId;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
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

        public long getEt() {
            return et;
        }

        public void setEt(long et) {
            this.et = et;
        }

        public WorkFormDTOBean getWorkFormDTO() {
            return workFormDTO;
        }

        public void setWorkFormDTO(WorkFormDTOBean workFormDTO) {
            this.workFormDTO = workFormDTO;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing elements through it
         * changes this bean; the same holds for the other two list getters.
         */
        public List<WorkFormLogListBean> getWorkFormLogList() {
            return workFormLogList;
        }

        public void setWorkFormLogList(List<WorkFormLogListBean> workFormLogList) {
            this.workFormLogList = workFormLogList;
        }

        public List<WorkConfigFiledListBean> getWorkConfigFiledList() {
            return workConfigFiledList;
        }

        public void setWorkConfigFiledList(List<WorkConfigFiledListBean> workConfigFiledList) {
            this.workConfigFiledList = workConfigFiledList;
        }

        public List<WorkFormPicsListBean> getWorkFormPicsList() {
            return workFormPicsList;
        }

        public void setWorkFormPicsList(List<WorkFormPicsListBean> workFormPicsList) {
            this.workFormPicsList = workFormPicsList;
        }

        /**
         * Every field is a String whose name, including its underscores and trailing underscore,
         * must equal the JSON key character for character, since no SerializedName is applied
         * here; the accessor names keep the same spelling, and renaming a field would silently
         * stop it from being filled.
         */
        public static class WorkFormSunBean {
            private String sun_wxlx;
            private String sun_work_form_id_;
            private String sun_rqsj;
            private String sun_qmsyx;
            private String sun_id_;
            private String sun_g_c_id_;

            /**
             * Reading any of these getters on a bean whose key was absent returns null, never an
             * empty string.
             */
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
         * Nearly every field is a String, so any value in the reply, including those named with
         * Time, arrives as raw text; any date parsing, sorting or comparison is left to the
         * caller. The int fields type, isDelete, degree and status read as 0 when absent.
         */
        public static class WorkFormDTOBean {

            private String workTime;
            private String workName;
            private String workRemark;
            /**
             * gCId and gcid, declared just below, are separate fields; Gson matches keys
             * case-sensitively by default, so a JSON key gCId fills only this field and gcid fills
             * only the other, and a reply may set either, both or neither.
             */
            private String gCId;
            private String completionTime;
            private String houseId;
            private String gcid;
            private String personsInvolvedPeple;
            /**
             * Kept as a raw int with no range check; an absent key gives 0.
             */
            private int type;
            private String maintenancePh;
            private String repairContentJjr;
            private String maintenanceCt;
            private String id;
            private String dispatchInvolvedPeple;
            private String parentHouseId;
            private String workFormId;
            private int isDelete;
            private String personsInvolvedId;
            /**
             * Raw int defaulting to 0, stored without any bounds.
             */
            private int degree;
            private String personsInvolvedPhone;
            private String et;
            private String ct;
            private String dispatchTime;
            private String hiItemName;
            private String maintenancePeple;
            private String houseItemNO;
            private String workConfigId;
            private String maintenance;
            private String dispatchInvolvedId;
            /**
             * Raw int defaulting to 0; distinct from the StatusBean object on the root bean, which
             * is a separate type and field.
             */
            private int status;

            public String getWorkName() {
                return workName;
            }

            public void setWorkName(String workName) {
                this.workName = workName;
            }

            public String getWorkTime() {
                return workTime;
            }

            public void setWorkTime(String workTime) {
                this.workTime = workTime;
            }

            public String getWorkRemark() {
                return workRemark;
            }

            public void setWorkRemark(String workRemark) {
                this.workRemark = workRemark;
            }

            /**
             * getgCId and setgCId here, and getGCId and setGCId further down, all read or write
             * the same gCId field, so either pair works; none of the four touches gcid.
             */
            public String getgCId() {
                return gCId;
            }

            public void setgCId(String gCId) {
                this.gCId = gCId;
            }

            public String getCompletionTime() {
                return completionTime;
            }

            public void setCompletionTime(String completionTime) {
                this.completionTime = completionTime;
            }

            public String getHouseId() {
                return houseId;
            }

            public void setHouseId(String houseId) {
                this.houseId = houseId;
            }

            /**
             * Reads gcid, which is independent of gCId; a value set through setgCId or setGCId
             * does not appear here.
             */
            public String getGcid() {
                return gcid;
            }

            public void setGcid(String gcid) {
                this.gcid = gcid;
            }

            public String getPersonsInvolvedPeple() {
                return personsInvolvedPeple;
            }

            public void setPersonsInvolvedPeple(String personsInvolvedPeple) {
                this.personsInvolvedPeple = personsInvolvedPeple;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getMaintenancePh() {
                return maintenancePh;
            }

            public void setMaintenancePh(String maintenancePh) {
                this.maintenancePh = maintenancePh;
            }

            /**
             * Second getter for gCId, returning exactly what getgCId returns.
             */
            public String getGCId() {
                return gCId;
            }

            public void setGCId(String gCId) {
                this.gCId = gCId;
            }

            public String getRepairContentJjr() {
                return repairContentJjr;
            }

            public void setRepairContentJjr(String repairContentJjr) {
                this.repairContentJjr = repairContentJjr;
            }

            public String getMaintenanceCt() {
                return maintenanceCt;
            }

            public void setMaintenanceCt(String maintenanceCt) {
                this.maintenanceCt = maintenanceCt;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getDispatchInvolvedPeple() {
                return dispatchInvolvedPeple;
            }

            public void setDispatchInvolvedPeple(String dispatchInvolvedPeple) {
                this.dispatchInvolvedPeple = dispatchInvolvedPeple;
            }

            public String getParentHouseId() {
                return parentHouseId;
            }

            public void setParentHouseId(String parentHouseId) {
                this.parentHouseId = parentHouseId;
            }

            public String getWorkFormId() {
                return workFormId;
            }

            public void setWorkFormId(String workFormId) {
                this.workFormId = workFormId;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }

            public String getPersonsInvolvedId() {
                return personsInvolvedId;
            }

            public void setPersonsInvolvedId(String personsInvolvedId) {
                this.personsInvolvedId = personsInvolvedId;
            }

            public int getDegree() {
                return degree;
            }

            public void setDegree(int degree) {
                this.degree = degree;
            }

            public String getPersonsInvolvedPhone() {
                return personsInvolvedPhone;
            }

            public void setPersonsInvolvedPhone(String personsInvolvedPhone) {
                this.personsInvolvedPhone = personsInvolvedPhone;
            }

            public String getEt() {
                return et;
            }

            public void setEt(String et) {
                this.et = et;
            }

            public String getCt() {
                return ct;
            }

            public void setCt(String ct) {
                this.ct = ct;
            }

            public String getDispatchTime() {
                return dispatchTime;
            }

            public void setDispatchTime(String dispatchTime) {
                this.dispatchTime = dispatchTime;
            }

            public String getHiItemName() {
                return hiItemName;
            }

            public void setHiItemName(String hiItemName) {
                this.hiItemName = hiItemName;
            }

            public String getMaintenancePeple() {
                return maintenancePeple;
            }

            public void setMaintenancePeple(String maintenancePeple) {
                this.maintenancePeple = maintenancePeple;
            }

            public String getHouseItemNO() {
                return houseItemNO;
            }

            public void setHouseItemNO(String houseItemNO) {
                this.houseItemNO = houseItemNO;
            }

            public String getWorkConfigId() {
                return workConfigId;
            }

            public void setWorkConfigId(String workConfigId) {
                this.workConfigId = workConfigId;
            }

            public String getMaintenance() {
                return maintenance;
            }

            public void setMaintenance(String maintenance) {
                this.maintenance = maintenance;
            }

            public String getDispatchInvolvedId() {
                return dispatchInvolvedId;
            }

            public void setDispatchInvolvedId(String dispatchInvolvedId) {
                this.dispatchInvolvedId = dispatchInvolvedId;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

        /**
         * One element of workFormLogList. Here ct is a String but et is a long, unlike ResultBean
         * where both are long, so each must be read with its own declared type.
         */
        public static class WorkFormLogListBean {

            private String maintenanceCt;
            private String changeTime;
            private String personsInvolvedId;
            private String gcid;
            private String ct;
            private String personsInvolvedName;
            private String dispatchTimeBefore;
            private String bz;
            private String id;
            private String comm;
            private String ctId;
            private String etId;
            private String workFormId;
            /**
             * Raw int, 0 when absent, kept without range checks as in the other beans.
             */
            private int isDelete;
            /**
             * Long field, so it reads as 0 when the reply omits it.
             */
            private long et;
            private int type;

            public String getMaintenanceCt() {
                return maintenanceCt;
            }

            public void setMaintenanceCt(String maintenanceCt) {
                this.maintenanceCt = maintenanceCt;
            }

            public String getChangeTime() {
                return changeTime;
            }

            public void setChangeTime(String changeTime) {
                this.changeTime = changeTime;
            }

            /**
             * Returns the comm text as received, or null when the key is absent.
             */
            public String getComm() {
                return comm;
            }

            public void setComm(String comm) {
                this.comm = comm;
            }

            public String getCtId() {
                return ctId;
            }

            public void setCtId(String ctId) {
                this.ctId = ctId;
            }

            public String getEtId() {
                return etId;
            }

            public void setEtId(String etId) {
                this.etId = etId;
            }

            public String getWorkFormId() {
                return workFormId;
            }

            public void setWorkFormId(String workFormId) {
                this.workFormId = workFormId;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }

            public String getPersonsInvolvedId() {
                return personsInvolvedId;
            }

            public void setPersonsInvolvedId(String personsInvolvedId) {
                this.personsInvolvedId = personsInvolvedId;
            }

            public String getGcid() {
                return gcid;
            }

            public void setGcid(String gcid) {
                this.gcid = gcid;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public long getEt() {
                return et;
            }

            public void setEt(long et) {
                this.et = et;
            }

            public String getCt() {
                return ct;
            }

            public void setCt(String ct) {
                this.ct = ct;
            }

            public String getPersonsInvolvedName() {
                return personsInvolvedName;
            }

            public void setPersonsInvolvedName(String personsInvolvedName) {
                this.personsInvolvedName = personsInvolvedName;
            }

            public String getDispatchTimeBefore() {
                return dispatchTimeBefore;
            }

            public void setDispatchTimeBefore(String dispatchTimeBefore) {
                this.dispatchTimeBefore = dispatchTimeBefore;
            }

            public String getBz() {
                return bz;
            }

            public void setBz(String bz) {
                this.bz = bz;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * One element of workConfigFiledList. Besides its scalar fields it nests queryJson, which
         * Gson expects as a JSON object because the field type is a bean; a JSON string under that
         * key makes Gson's parse fail rather than leaving the field null.
         */
        public static class WorkConfigFiledListBean {

            private String key;
            /**
             * Declared String, so any length check based on it needs the caller to parse the text
             * into a number first.
             */
            private String keyLength;
            private String name;
            private QueryJsonBean queryJson;
            private String id;
            private long et;
            private int isDelete;
            /**
             * Raw int defaulting to 0; this class does not sort anything by it, so any ordering is
             * up to the caller.
             */
            private int queryOrder;
            private String workConfigId;
            private String keyType;
            private long ct;
            private String ctId;
            private String etId;
            /**
             * isFqrKj and isQuery are ints, not booleans, and both read as 0 when their keys are
             * absent.
             */
            private int isFqrKj;
            private String gcid;
            private int isQuery;

            public String getCtId() {
                return ctId;
            }

            public void setCtId(String ctId) {
                this.ctId = ctId;
            }

            public String getEtId() {
                return etId;
            }

            public void setEtId(String etId) {
                this.etId = etId;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }

            public String getGcid() {
                return gcid;
            }

            public void setGcid(String gcid) {
                this.gcid = gcid;
            }

            public int getIsFqrKj() {
                return isFqrKj;
            }

            public void setIsFqrKj(int isFqrKj) {
                this.isFqrKj = isFqrKj;
            }

            public long getEt() {
                return et;
            }

            public void setEt(long et) {
                this.et = et;
            }

            public long getCt() {
                return ct;
            }

            public void setCt(long ct) {
                this.ct = ct;
            }

            public int getQueryOrder() {
                return queryOrder;
            }

            public void setQueryOrder(int queryOrder) {
                this.queryOrder = queryOrder;
            }

            public String getKeyLength() {
                return keyLength;
            }

            public void setKeyLength(String keyLength) {
                this.keyLength = keyLength;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public QueryJsonBean getQueryJson() {
                return queryJson;
            }

            public void setQueryJson(QueryJsonBean queryJson) {
                this.queryJson = queryJson;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getKeyType() {
                return keyType;
            }

            public void setKeyType(String keyType) {
                this.keyType = keyType;
            }

            public String getWorkConfigId() {
                return workConfigId;
            }

            public void setWorkConfigId(String workConfigId) {
                this.workConfigId = workConfigId;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public int getIsQuery() {
                return isQuery;
            }

            public void setIsQuery(int isQuery) {
                this.isQuery = isQuery;
            }

            /**
             * Nested object under the queryJson key; its String fields default to null and look
             * defaults to false when absent.
             */
            public static class QueryJsonBean {

                private String describe;
                /**
                 * Maps the JSON key line-style onto this field; without the annotation Gson would
                 * look for a key spelled linestyle and leave the field null. Serializing with Gson
                 * writes the key back as line-style.
                 */
                @SerializedName("line-style")
                private String linestyle;
                private String title;
                private String name;
                private String nodeName;
                /**
                 * Primitive boolean, so an absent key reads as false and cannot be told apart from
                 * an explicit false.
                 */
                private boolean look;

                public String getNodeName() {
                    return nodeName;
                }

                public void setNodeName(String nodeName) {
                    this.nodeName = nodeName;
                }

                public String getLinestyle() {
                    return linestyle;
                }

                public void setLinestyle(String linestyle) {
                    this.linestyle = linestyle;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getDescribe() {
                    return describe;
                }

                public void setDescribe(String describe) {
                    this.describe = describe;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * Uses the is prefix usual for boolean accessors; Gson ignores accessor names, so
                 * this does not affect which key fills look.
                 */
                public boolean isLook() {
                    return look;
                }

                public void setLook(boolean look) {
                    this.look = look;
                }
            }
        }

        /**
         * One element of workFormPicsList. Here ct and et are Strings, and picOrder and picType
         * are ints defaulting to 0. Elements keep the order of the JSON array; this class does not
         * reorder them by picOrder.
         */
        public static class WorkFormPicsListBean {

            private String ct;
            private String ctId;
            private String et;
            private String etId;
            private String gcid;
            private String id;
            /**
             * Raw int with no range check, read as 0 when absent.
             */
            private int isDelete;
            private String key;
            private int picOrder;
            private int picType;
            /**
             * Kept as the raw string from the reply; nothing here parses, checks or resolves it.
             */
            private String picUrl;
            private String workFormId;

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

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            /**
             * Returns 0 for an absent key, the same as an explicit 0, so two pictures may share an
             * order value and a caller that sorts must settle ties itself.
             */
            public int getPicOrder() {
                return picOrder;
            }

            public void setPicOrder(int picOrder) {
                this.picOrder = picOrder;
            }

            public int getPicType() {
                return picType;
            }

            public void setPicType(int picType) {
                this.picType = picType;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getWorkFormId() {
                return workFormId;
            }

            public void setWorkFormId(String workFormId) {
                this.workFormId = workFormId;
            }
        }
    }
}
