/*
 * Gathers app-wide values in one static class: final keys, messages and numeric codes, plus
 * non-final static fields that act as global state for location, screen size, status bar and the
 * current house. The mutable fields start as 0, 0.0, false, true, an empty string or null and
 * change only when some code assigns them, so a reader sees whatever was last written, and nothing
 * here synchronizes access across threads.
 */
package com.ralnedor.pms.global;

/**
 * 功能：常量表
 */

public class Constants {

    /**
     * Not final, so any code can change this name, and every later use of the field picks up the
     * new value.
     */
    public static String SHAREDNAME = "user";// sharedPreference文件的name
    public static boolean LOCATION = true;
    public static double LAT = 0.0;
    public static double LNG = 0.0;
    public static String ADDRESS = "";
    public static int SCREEN_WIDTH = 0;
    public static int SCREEN_HEIGHT = 0;
    public static final long SERVICEIDTAR = 148748L;
    public static boolean NO_MODIFY = false;// 不需要修改

    public static final String CJBMSIXUN = "ruijiaobumensaixuan"; // 更新部门
    public static final String GUANGBOBIAOSHI = "ruijiaoguangbo"; // 更新公告
    public static final String XIUGAIHOUSEGUANGBO = "xiugaiHouseInfo"; // 修改房源信息通知
    public static boolean HOUSE_ZK_QIANYUE_HTTYPE = false;

    public static final String MSG_EXISTING = "msg_existing";
    public static final String MSG_NET_ERROR = "亲，当前网络环境欠佳，请稍后重试!";
    public static final String NET_IS_NULL = "亲，当前网络环境欠佳，请检查您的网络!";
    public static final String NET_IS_POOR = "亲，您的网络好像不太给力哟!";
    public static final String GET_MORE_NET_ERROR = "亲，“嗦瑞”哦，没有更多数据了!";
    public static final String TENANT = "tenant";// 租客
    public static final String OWNER = "owner";//业主
    public static final String ORDER_GUEST = "order_guest";// 预定人
    public static final String PUBLIC_GUEST = "public_guest";// 公共租客
    public static final String PRIVATE_GUEST = "private_guest";// 私有租客
    public static final String ISEMPTY = "isEmpty";
    /**
     * The four codes 212 to 215 are distinct, so code that compares an incoming code against them
     * matches at most one.
     */
    public static final int ADD_WY = 212;  //添加违约
    public static final int ADD_SZ = 213;  //添加收支
    public static final int ADD_PZ = 214;   //物品配置
    public static final int ADD_SZ_FAST = 215;   //快速添加收支

    public static final String BACK_LAST_DEPARTMENT = "back_last_department";// 退回上一级部门
    public static final String PACKAGE_NAME = "com.ralnedor.pms";// 本应用的包名
    public static final int HOUSING_UPLOAD = 108;
    public static final int HOUSING_CHOOSE = 123;

    public static final String SMALL_IMG = "SMALL_IMG";
    public static final String BIG_IMG = "BIG_IMG";
    public static final String B_2_IMG = "B_2_IMG";
    public static final String SFZ_IMG = "SFZ_IMG";
    public static final String RENTREPAIINFO = "rentRepaiInfo";   //维修基本信息
    public static final String RENTCOMPLAINTINFO = "rentComplaintInfo"; //投诉基本信息
    public static final String RENTLEANINGINFO = "rentCleaningInfo";   //保洁基本信息
    public static final String RENTBROADBANDINFO = "rentbroadbandInfo";   //宽带基本信息
    public static final String HOUSINGWXBJTSINFO = "houseRepaicCleaningDetailsInfo"; //维修投诉保洁详情信息
    public static final String HOUSECONFIGOK = "hoseconfigok";
    public static final String HOUSECONFIGEDITOK = "houseconfigeditok";
    public static final String CHECK_TYPE_ADD = "check_type_add"; //增加
    public static final String CHECK_TYPE_REMOVE = "check_type_remove"; //移除


    /**
     * These are empty strings rather than null until set, so an isEmpty check, not a null check,
     * tells whether an id has been stored.
     */
    public static String HOUSEID = "";    //房源房间的id
    public static String PARENTID = "";   //房间对应的parentid
    /**
     * Unlike its neighbours it has no initializer and is null until assigned.
     */
    public static String SZIMEI;
    public static boolean STATUS_BAR_IS_TRANSPARENT = false;
    public static boolean STATUS_BAR_CAN_TRANSPARENT = true;
    public static int STATUS_BAR_HEIGHT = 0;
    public static String CANT_CHOOSE_MORE = "can't_choose_more";
    public static final int PRIVATE_HOUSE = 104;


    /**
     * 2013 and 2014 differ, so the bound and unbound states of the meter field can be told apart.
     */
    public static final int BOUND_METER = 2013;  //用于绑定电表资源字段
    public static final int NO_BOUND = 2014;  //用于绑定电表资源字段未绑定
    public static final String UPLOAD_WIN = "upload_win"; //上传图片成功
    public static final String UPLOAD_DEFEAT = "upload_defeat"; //上传图片失败
    public static final String UPLOAD_ING = "upload_ing"; //上传图片中
    /**
     * These codes are Strings, so comparing them needs equals rather than a numeric test.
     */
    public static final String CODE_ONE = "1";
    public static final String CODE_TWO = "2";
    public static final String CODE_THREE = "3";
    public static final String CODE_FOUR = "4";

}
