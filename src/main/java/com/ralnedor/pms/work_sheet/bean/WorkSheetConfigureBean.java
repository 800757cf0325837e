/*
 * Models the work-form configuration response as Gson-mapped beans: a status with a code and
 * message, and a result holding the form's metadata plus a list of field descriptors in
 * workFormJson. Fields without SerializedName are matched to JSON keys by their Java field names,
 * so renaming a field changes which key it reads. Absent keys leave String and list fields null,
 * int fields 0 and boolean fields false.
 */
package com.ralnedor.pms.work_sheet.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkSheetConfigureBean {

    private ResultBean result;
    private StatusBean status;

    public ResultBean getResult() {
        return result;
    }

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
     * Response status; code and msg are both strings, so code is kept as text rather than parsed
     * as a number.
     */
    public static class StatusBean {

        private String code;
        private String msg;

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
     * Configuration record for one work form. Flags such as isXyys, isDelete and isUse are ints,
     * not booleans, and read 0 when their key is missing.
     */
    public static class ResultBean {

        /**
         * Gson matches this by the field name gCId, not by the getter name getGCId, so the JSON
         * key must be gCId.
         */
        private String gCId;
        private String workName;
        private String pic;
        /**
         * counts is kept as a String, so any numeric use must parse it first.
         */
        private String counts;
        private String id;
        private String et;
        private String etId;
        private String ct;
        private String ctId;
        private String version;
        private int isXyys;
        private int isDelete;
        private String deleteWhy;
        private int isUse;
        /**
         * Filled from the JSON key talbeName, spelled exactly as the field is.
         */
        private String talbeName;
        /**
         * Field descriptors for the form, in the JSON array's order; null when the key is absent.
         */
        private List<WorkFormJsonBean> workFormJson;

        public int getIsUse() {
            return isUse;
        }

        public void setIsUse(int isUse) {
            this.isUse = isUse;
        }

        public String getCtId() {
            return ctId;
        }

        public void setCtId(String ctId) {
            this.ctId = ctId;
        }

        public String getDeleteWhy() {
            return deleteWhy;
        }

        public void setDeleteWhy(String deleteWhy) {
            this.deleteWhy = deleteWhy;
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

        public String getCounts() {
            return counts;
        }

        public void setCounts(String counts) {
            this.counts = counts;
        }

        public String getTalbeName() {
            return talbeName;
        }

        public void setTalbeName(String talbeName) {
            this.talbeName = talbeName;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getWorkName() {
            return workName;
        }

        public void setWorkName(String workName) {
            this.workName = workName;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getIsXyys() {
            return isXyys;
        }

        public void setIsXyys(int isXyys) {
            this.isXyys = isXyys;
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

        public String getGCId() {
            return gCId;
        }

        public void setGCId(String gCId) {
            this.gCId = gCId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<WorkFormJsonBean> getWorkFormJson() {
            return workFormJson;
        }

        public void setWorkFormJson(List<WorkFormJsonBean> workFormJson) {
            this.workFormJson = workFormJson;
        }

        /**
         * One field descriptor of the form: its names, title, description and option text, plus
         * the look, require and noSearch settings.
         */
        public static class WorkFormJsonBean {

            private String option;
            private String nodeName;
            /**
             * A hyphen is not allowed in a Java identifier, so SerializedName maps the JSON key
             * line-style onto linestyle. It is the only field in these beans with an explicit key.
             */
            @SerializedName("line-style")
            private String linestyle;
            private String name;
            private String describe;
            private String title;
            /**
             * look and require are booleans that read false when missing, while noSearch is an int
             * that reads 0.
             */
            private boolean look;
            private boolean require;
            private int noSearch;

            /**
             * option is kept as a raw String; any structure inside it is left to callers.
             */
            public String getOption() {
                return option;
            }

            public void setOption(String option) {
                this.option = option;
            }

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

            public boolean isLook() {
                return look;
            }

            public void setLook(boolean look) {
                this.look = look;
            }

            public boolean isRequire() {
                return require;
            }

            public void setRequire(boolean require) {
                this.require = require;
            }

            public int getNoSearch() {
                return noSearch;
            }

            public void setNoSearch(int noSearch) {
                this.noSearch = noSearch;
            }
        }
    }
}
