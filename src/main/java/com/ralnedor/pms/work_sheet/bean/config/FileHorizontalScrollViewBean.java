/*
 * Groups a FileHorizontalScrollView with an int position, a WorkFormJsonBean entry and a url
 * string, each held in its own field and changed only through its own setter, with no link
 * enforced among them.
 */
package com.ralnedor.pms.work_sheet.bean.config;

import com.ralnedor.pms.work_sheet.bean.WorkSheetConfigureBean;
import com.ralnedor.pms.work_sheet.widget.FileHorizontalScrollView;

public class FileHorizontalScrollViewBean {

    private FileHorizontalScrollView fhs;
    /**
     * Defaults to 0 until set, so a fresh instance reads as position 0.
     */
    private int position;
    private WorkSheetConfigureBean.ResultBean.WorkFormJsonBean  bean;

    private String  url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public FileHorizontalScrollView getFhs() {
        return fhs;
    }

    public void setFhs(FileHorizontalScrollView fhs) {
        this.fhs = fhs;
    }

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
}
