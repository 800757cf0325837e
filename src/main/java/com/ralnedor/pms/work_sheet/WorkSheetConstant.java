/*
 * Holds shared constants for the work-sheet screens: an online document viewer address, two intent
 * extra keys, two request codes, and the type strings that name each kind of configurable
 * work-sheet field.
 */
package com.ralnedor.pms.work_sheet;

public class WorkSheetConstant {
    /**
     * Ends with the src= query parameter, so the address of the document to show is meant to
     * follow directly after it.
     */
    public static final String HTML_URL_PREFIX = "https://view.officeapps.live.com/op/view.aspx?src=";
    public static final String HTML_TITLE = "html_title";
    public static final String HTML_URL = "html_url";

    public static final int IMAGE_SELECT_CODE = 1001;
    public static final int FILE_SELECT_CODE = 2000;

    /**
     * 工单项配置
     */
    public static final String CONFIGURE_TYPE_SINGLE_TEXT = "textTemplate";//单行文本
    public static final String CONFIGURE_TYPE_MULTI_TEXT = "textareaTemplate";//多行文本
    public static final String CONFIGURE_TYPE_SINGLE_SELECT = "selectTemplate";//单选
    public static final String CONFIGURE_TYPE_MULTI_SELECT = "selectCheckboxTemplate";//多选
    public static final String CONFIGURE_TYPE_DATE = "dateTemplate";//日期
    public static final String CONFIGURE_TYPE_LINE = "lineTemplate";//提示栏
    public static final String CONFIGURE_TYPE_IMAGE = "imgTemplate";//图片
    public static final String CONFIGURE_TYPE_FILE = "fileTemplate";//文件
}
