package com.ralnedor.pms.global;

/**
 * 文件上传地址
 */

public class OtherNetUrl {
    /**
     * Non-final, so any class can redirect uploads at runtime; all three share one host.
     */
    public static String PHOTO_SERVICE="http://file.pms.example/UploadClassServlet";
    public static String PHOTO_SERVICE_TWO="http://file.pms.example/UploadServlet";
    public static String PHOTO_SERVICE_THREE="http://file.pms.example/UploadHouseServlet"; //上传房源相关图片
}
