/*
 * Pairs an Android EditText with a WorkFormJsonBean entry so that code holding the pair can reach
 * both; each starts null and is set independently.
 */
package com.ralnedor.pms.work_sheet.bean.config;

import android.widget.EditText;

import com.ralnedor.pms.work_sheet.bean.WorkSheetConfigureBean;

public class EditTextBean {
    private EditText et;
    private WorkSheetConfigureBean.ResultBean.WorkFormJsonBean  bean;

    public WorkSheetConfigureBean.ResultBean.WorkFormJsonBean getBean() {
        return bean;
    }

    public void setBean(WorkSheetConfigureBean.ResultBean.WorkFormJsonBean bean) {
        this.bean = bean;
    }

    public EditText getEt() {
        return et;
    }

    public void setEt(EditText et) {
        this.et = et;
    }
}
