/*
 * Outer holder for work-order type data; the nested ListBean, which is static and Serializable
 * while the outer class is not, carries one type's id and name.
 */
package com.ralnedor.pms.bean.home;

import java.io.Serializable;

/**
 * 工单类型列表；只用到其中的一项 ListBean。
 */
public class WorkSheetBean {
    /**
     * 一个工单类型（随 Intent 的 "work_sheet_bean" 传给 WorkSheetMainActivity）
     */
    public static class ListBean implements Serializable {
        /**
         * Both values are plain strings with no defaults.
         */
        private String id;
        private String workName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWorkName() {
            return workName;
        }

        public void setWorkName(String workName) {
            this.workName = workName;
        }
    }
}
