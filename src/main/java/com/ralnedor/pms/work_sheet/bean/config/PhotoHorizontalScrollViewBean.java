/*
 * Groups a PhotoHorizontalScrollView with an int position and a WorkFormJsonBean entry, each set
 * independently through its own setter.
 */
package com.ralnedor.pms.work_sheet.bean.config;

import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.work_sheet.bean.WorkSheetConfigureBean;

public class PhotoHorizontalScrollViewBean {

    private PhotoHorizontalScrollView phs;
    /**
     * Defaults to 0 until setPosition is called, so an unset instance reads as position 0.
     */
    private int position;
    private WorkSheetConfigureBean.ResultBean.WorkFormJsonBean  bean;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public WorkSheetConfigureBean.ResultBean.WorkFormJsonBean getBean() {
        return bean;
    }

    public void setBean(WorkSheetConfigureBean.ResultBean.WorkFormJsonBean bean) {
        this.bean = bean;
    }

    public PhotoHorizontalScrollView getPhs() {
        return phs;
    }

    public void setPhs(PhotoHorizontalScrollView phs) {
        this.phs = phs;
    }
}
