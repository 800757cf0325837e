/*
 * Keeps the upload and map service base addresses as public static Strings, none of them final, so
 * any code can repoint them at runtime.
 */
package com.ralnedor.pms.global;

/**
 * 文件上传地址
 */

public class OtherNetUrl {
    /**
     * The three upload entries share one host and differ only in the servlet path.
     */
    public static String PHOTO_SERVICE="http://file.pms.example/UploadClassServlet";
    public static String PHOTO_SERVICE_TWO="http://file.pms.example/UploadServlet";
    public static String PHOTO_SERVICE_THREE="http://file.pms.example/UploadHouseServlet"; //上传房源相关图片
    /**
     * 百度鹰眼轨迹 Web 服务的地址（实时位置查询），同样非 final，可在运行时指向别处。
     */
    public static String BAIDU_YINGYAN="https://yingyan.baidu.com";
    /**
     * 百度地图 Web 服务（逆地理编码、地点检索）的地址，非 final，可在运行时指向别处。
     */
    public static String BAIDU_MAP_API="http://api.map.baidu.com";
}
