/*
 * Pairs an Android TextView with a WorkFormJsonBean entry so code holding the pair can reach both;
 * each starts null and is set independently.
 */
package com.ralnedor.pms.work_sheet.bean.config;

import android.widget.TextView;

import com.ralnedor.pms.work_sheet.bean.WorkSheetConfigureBean;

public class TextViewBean {

    private TextView tv;
    private WorkSheetConfigureBean.ResultBean.WorkFormJsonBean  bean;

    public WorkSheetConfigureBean.ResultBean.WorkFormJsonBean getBean() {
        return bean;
    }

    public void setBean(WorkSheetConfigureBean.ResultBean.WorkFormJsonBean bean) {
        this.bean = bean;
    }

    public TextView getTv() {
        return tv;
    }

    public void setTv(TextView tv) {
        this.tv = tv;
    }
}
