/*
 * Mirrors a response whose result object carries a list of department names. ResultBean is a
 * static nested class, so a mapper can build it without an outer instance.
 */
package com.ralnedor.pms.bean;

import java.util.List;

/**
 * 公告的接收部门（GET_NOTICES_GROUP 的完整返回，用 Gson 解析）。
 */
public class NoticeListBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private List<String> deptNames;

        public List<String> getDeptNames() {
            return deptNames;
        }

        public void setDeptNames(List<String> deptNames) {
            this.deptNames = deptNames;
        }
    }
}
