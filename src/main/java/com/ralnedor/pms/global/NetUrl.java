/*
 * Holds the app's server endpoint addresses as public static strings, each built by appending a
 * fixed /v2 path to one shared base address. When the class is first initialized, the base is the
 * production host, and the fields are filled in the order they are written. modifyUrl switches the
 * base and then reassigns the endpoint fields from the same paths. getUrl builds a URL on demand
 * from the current base and a string resource. The house photo upload page is picked by
 * chooseUPLOAD_HOUSE_PHOTO_url, which knows only the two fixed hosts. Since the fields are mutable
 * statics, any value a caller copied out earlier keeps the host it had when it was read.
 */
package com.ralnedor.pms.global;

import android.support.annotation.StringRes;

import com.ralnedor.pms.base.BaseApplication;

/**
 * The class keeps no per-instance state. Every URL is a static field, set when the class is first
 * touched, and Java runs static initializers in the order the fields appear. That order lets each
 * endpoint read SERVICE_RALNEDOR_NEW, which is written above them. The only code with behaviour is
 * getUrl, modifyUrl and chooseUPLOAD_HOUSE_PHOTO_url. The rest is a flat table of base plus path.
 */
public class NetUrl {
    /**
     * A compile-time constant, so javac copies its text into every class that references it.
     * Changing the literal therefore needs those classes recompiled as well as this one.
     * chooseUPLOAD_HOUSE_PHOTO_url compares the current base against it with equals, which makes
     * it the key that selects the production upload page. Because it is final, modifyUrl cannot
     * alter it; only SERVICE_RALNEDOR_NEW moves.
     */
    public static final String RALNEDOR_NEW = "https://pms.example";  //正式服
    /**
     * The test host, also a final constant. Besides seeding SERVICE_RALNEDOR_NEW_TEST, its only
     * use in this class is the equals check in chooseUPLOAD_HOUSE_PHOTO_url. That check returns
     * the test upload page only when the base handed to modifyUrl is exactly this string,
     * character for character, with no trailing slash.
     */
    public static final String RALNEDOR_NEW_TEST = "http://test.pms.example";//测试服


    //服务器地址
    //指针对内部开发的基本服务地址
    public static String SERVICE_RALNEDOR_NEW = RALNEDOR_NEW;//用于基本用法。
    /**
     * A mutable copy of the test host. Nothing in this class reads it after initialization, and
     * modifyUrl does not reassign it. Setting it therefore changes no endpoint. Moving the
     * endpoints onto the test server goes through modifyUrl with the test host instead.
     */
    public static String SERVICE_RALNEDOR_NEW_TEST = RALNEDOR_NEW_TEST;//用于基本用法。


    public static String SHANGCHUANZUOBIAO = SERVICE_RALNEDOR_NEW + "/v2/track/target_track/insert"; // 上传坐标
    /**
     * Shares the /v2/track/target_track prefix with the upload above and with GET_SAME_ONE_PATH
     * further down. Each is a separate literal, so a change to that prefix on the server means
     * editing all three here and all three again in modifyUrl.
     */
    public static String YUANGONGSTAT = SERVICE_RALNEDOR_NEW + "/v2/track/target_track/get_real_list"; //获取员工实时位置

    //财务相关接口
    public static String XZ_ZC_QD = SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_clean/add_pay_money"; //保洁待支出
    /**
     * The three add_pay_money fields are declared here with the finance group, but modifyUrl
     * rebuilds them in the middle of the work-order list block. Their position inside modifyUrl
     * does not matter. Each assignment there reads only the base, which is set first, and never
     * another endpoint field.
     */
    public static String WX_ZC_QD = SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_web_repair/add_pay_money";//维修待支出
    /**
     * The network resource uses the stem network rather than the table_ prefix used by the clean
     * and repair resources. Every KD_ field in this class follows that stem, including the
     * supplier, list, cancel, dispatch, check, reject, grade, get and finish paths.
     */
    public static String KD_ZC_QD = SERVICE_RALNEDOR_NEW + "/v2/rentservice/network/add_pay_money"; //宽带待支出


    /**
     * The first of many fields on /v2/sys/table_jjr_user. The same resource backs GET_MY_DATA and
     * GET_USER_INFO (both get_by_id), SET_HEAD, SET_PHONE and SET_USERINFO_SAVE (all
     * update_by_id), and the list, nick name search and id lookups near the end. A rename of that
     * resource on the server touches many lines, both here and in modifyUrl.
     */
    public static String GET_DEPARTMENT = SERVICE_RALNEDOR_NEW + "/v2/sys/table_jjr_user/get_list"; //登录-获取单位信息

    //登录状态
    public static String NEW_LOGIN_STSYE = SERVICE_RALNEDOR_NEW + "/v2/jjr_user_login/app_login"; //登录-获取验证码后新接口

    /**
     * The fields from here through DD_ISBANGDINGGONGS share the /v2/lockmanage/lock_util prefix.
     * Later fields such as GET_BIND_COMPANY, LOGIN_DING_DING, DING_DING_TONG_BU,
     * GET_ALL_HOUSE_INFO and the lock-history and lock-key fields use it too. Each literal carries
     * the full prefix, so nothing ties them together except the base.
     */
    public static String SUOKONGZHI = SERVICE_RALNEDOR_NEW + "/v2/lockmanage/lock_util/suokongzhi"; //门锁-锁空状态
    /**
     * Holds the same selislock URL as GET_LOCK_HOUSE_DATA. The two are independent fields: editing
     * one path leaves the other unchanged, both at declaration and in modifyUrl.
     */
    public static String SHIFOU_BANGDINGLOCK = SERVICE_RALNEDOR_NEW + "/v2/lockmanage/lock_util/selislock"; //门锁-是否绑定门锁
    public static String GUOJIAYUNYOU_DONGTAIPWD = SERVICE_RALNEDOR_NEW + "/v2/lockmanage/lock_util/sel_DynamicPwd"; //门锁-国家建筑 动态密码
    public static String GUOJIA_LANYAPWD = SERVICE_RALNEDOR_NEW + "/v2/lockmanage/lock_util/getLanyaTimePwd"; //门锁-国家建筑开锁 获得蓝牙锁序列号
    public static String GUOJIA_LANYAKM = SERVICE_RALNEDOR_NEW + "/v2/lockmanage/lock_util/appopenlock"; //国家建筑上传蓝牙锁
    /**
     * sel_DynamicPwd above and dynamicpwd here are different paths with different letter case,
     * held as separate endpoints. Each is copied into modifyUrl exactly as written, casing
     * included.
     */
    public static String DD_DONGTAIPWD = SERVICE_RALNEDOR_NEW + "/v2/lockmanage/lock_util/dynamicpwd"; //获取动态密码
    /**
     * isgc here, isgcfording below and isgcforpc under GET_BIND_COMPANY are three distinct
     * lock_util paths. The base is the only part they share.
     */
    public static String GUOJIA_ISBANGDINGGONGSI = SERVICE_RALNEDOR_NEW + "/v2/lockmanage/lock_util/isgc"; //国家云游判断是否绑定公司
    public static String DD_ISBANGDINGGONGS = SERVICE_RALNEDOR_NEW + "/v2/lockmanage/lock_util/isgcfording"; //定迪云游判断是否绑定公司
    /**
     * Resolves to /v2/house/house_shouding/get, the same URL as Fy_GET_YDMSG. The house_shouding
     * resource also backs the reservation insert_new, update and return_reservation fields and
     * GETYUDINGHUIXIANINFO's get_echo.
     */
    public static String GET_HOUSE_NUMBER = SERVICE_RALNEDOR_NEW + "/v2/house/house_shouding/get"; //获取房间号
    /**
     * Sits under /v2/jushulock rather than lockmanage, as do JS_LANYAKAIMEN and JS_YICIXINGPWD
     * below. It follows the base like the others, but it is untouched by anything that concerns
     * the lock_util prefix.
     */
    public static String JS_ISBANGDINGGONGS = SERVICE_RALNEDOR_NEW + "/v2/jushulock/selUsertologin"; //门锁巨硕云游判断是否绑定公司

    /**
     * The three select_supplier fields differ only in their resource stem: table_clean,
     * table_web_repair and network. The one named GYS, with no letter prefix, points at
     * table_clean.
     */
    public static String GYS = SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_clean/select_supplier"; //获取供应商
    public static String WX_GYS = SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_web_repair/select_supplier"; //维修获取供应商
    public static String KD_GYS = SERVICE_RALNEDOR_NEW + "/v2/rentservice/network/select_supplier"; //工单获取供应商

    /**
     * modifyUrl rebuilds these two jushulock fields straight after the supplier block, which
     * matches their order here.
     */
    public static String JS_LANYAKAIMEN = SERVICE_RALNEDOR_NEW + "/v2/jushulock/lanyaKey"; //巨硕博通上传蓝牙锁钥匙
    public static String JS_YICIXINGPWD = SERVICE_RALNEDOR_NEW + "/v2/jushulock/pGetZotpPwd"; //巨硕一次性密码

    /**
     * The get_finish_list fields come first and the plain get_list fields follow. The two are
     * separate server paths on the same resource, not one path with a switch.
     */
    public static String WX_LS_LIST = SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_web_repair/get_finish_list"; //维修历史状态列表
    public static String BJ_LS_LIST = SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_clean/get_finish_list"; //保洁历史状态列表

    /**
     * Plain get_list on each of the three rentservice stems. The complaint_letter form follows as
     * TS_LIST, with TS_LS_LIST as its get_finish_list counterpart.
     */
    public static String WX_LIST = SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_web_repair/get_list"; //维修状态列表
    public static String BJ_LIST = SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_clean/get_list"; //保洁状态列表
    public static String KD_LIST = SERVICE_RALNEDOR_NEW + "/v2/rentservice/network/get_list"; //宽带状态列表
    /**
     * The complaint_letter fields are spread through the file. Lists sit here, while the finish,
     * send, my_handle and check order paths appear further down under the TS_ names and are
     * rebuilt in the same scattered places by modifyUrl.
     */
    public static String TS_LIST = SERVICE_RALNEDOR_NEW + "/v2/rentservice/complaint_letter/get_list"; //投诉状态列表
    public static String TS_LS_LIST = SERVICE_RALNEDOR_NEW + "/v2/rentservice/complaint_letter/get_finish_list"; //投诉历史状态列表

    /**
     * insert on table_web_repair and table_clean. This class declares no insert path for the
     * network resource or complaint_letter.
     */
    public static String WX_SHENQING_TIJIAO = SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_web_repair/insert"; //维修申请提交
    public static String BJ_SHENQING_TIJIAO = SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_clean/insert"; //保洁申请提交

    /**
     * abolish_orders serves the repair and clean resources. The network entry of this trio uses a
     * different path, shown on the next field.
     */
    public static String WX_QUXIAODINGDAN = SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_web_repair/abolish_orders"; //维修取消订单
    public static String BJ_QUXIAODINGDAN = SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_clean/abolish_orders"; //保洁取消订单
    /**
     * Points at network/save instead of an abolish_orders path like the two above. A change to
     * abolish_orders on the server therefore leaves this field as it is.
     */
    public static String KD_QUXIAODINGDAN = SERVICE_RALNEDOR_NEW + "/v2/rentservice/network/save"; //工单取消订单

    /**
     * send_orders, one per resource stem. TS_ZPWC is the complaint_letter counterpart declared
     * later.
     */
    public static String WX_TIJIAOPD = SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_web_repair/send_orders"; //维修提交派单
    public static String KD_TIJIAOPD = SERVICE_RALNEDOR_NEW + "/v2/rentservice/network/send_orders"; //工单提交派单
    public static String BJ_TIJIAOPD = SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_clean/send_orders"; //保洁提交派单

    /**
     * my_handle_orders exists here for repair and clean, and for complaint_letter as TS_ZJCLWC. No
     * network form is declared.
     */
    public static String WX_ZJCL = SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_web_repair/my_handle_orders"; //维修最经处理
    public static String BJ_ZJCL = SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_clean/my_handle_orders"; //保洁最经处理


    /**
     * check_orders and reject_orders come in a pair for each of network, table_clean and
     * table_web_repair, six fields in all. TS_YSTG adds a complaint_letter check_orders that has
     * no matching reject field.
     */
    public static String WX_OKYS = SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_web_repair/check_orders"; //维修OK验收
    public static String BJ_OKYS = SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_clean/check_orders"; //保洁OK验收
    public static String KD_OKYS = SERVICE_RALNEDOR_NEW + "/v2/rentservice/network/check_orders"; //宽带OK验收
    public static String KD_OKBH = SERVICE_RALNEDOR_NEW + "/v2/rentservice/network/reject_orders"; //宽带OK驳回
    public static String BJ_OKBH = SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_clean/reject_orders"; //保洁OK驳回
    public static String WX_OKBH = SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_web_repair/reject_orders"; //维修OK驳回


    /**
     * The grade path, once per resource stem, using the same three stems as the check and reject
     * fields above.
     */
    public static String WX_TIJIAOPINGJIA = SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_web_repair/grade"; //提交维修评价
    public static String BJ_TIJIAOPINGJIA = SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_clean/grade"; //提交保洁评价
    public static String KD_TIJIAOPINGJIA = SERVICE_RALNEDOR_NEW + "/v2/rentservice/network/grade"; //提交宽带评价

    /**
     * Plain get on each resource. KD_GETBH and GETIDGETKDXNFO resolve to the same
     * /v2/rentservice/network/get URL. The repair and clean versions of GETIDGET use
     * getInformation, which is a different path from the get used here.
     */
    public static String KD_GETBH = SERVICE_RALNEDOR_NEW + "/v2/rentservice/network/get"; //宽带获取驳回信息
    public static String BJ_GETBH = SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_clean/get"; //保洁获取驳回信息
    public static String WX_GETBH = SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_web_repair/get"; //维修获取驳回信息

    /**
     * department/get_department_level shares the /v2/sys/department resource with HOUSE_BUMEN,
     * which calls its get_list.
     */
    public static String GET_BMRANK = SERVICE_RALNEDOR_NEW + "/v2/sys/department/get_department_level"; // 获取单位等级

    /**
     * finish_orders on repair and clean is also held by SET_WX_YIWANCHENG_DINGDAN and
     * SET_BJ_YIWANCHENG_DINGDAN. The two pairs hold equal strings but are kept and rebuilt
     * separately.
     */
    public static String WX_DATGRSCWX = SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_web_repair/finish_orders"; // 维修点击完成
    public static String BJ_DATGRSCWX = SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_clean/finish_orders"; // 保洁点击完成
    public static String KD_DATGRSCWX = SERVICE_RALNEDOR_NEW + "/v2/rentservice/network/finish_orders"; // 宽带点击完成

    /**
     * Holds /v2/balance/table_balance_sheet/get_list, the same URL as GET_METER_BILL_LIST.
     * modifyUrl rebuilds it at the end of the reservation block, far from where it is declared.
     */
    public static String WX_BJ_ZC = SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/get_list"; // 维修保洁支出

    /**
     * search_list_new and search_list_new_app on the next field are two distinct paths on
     * /v2/house/house, not one path with a flag.
     */
    public static String ADD_TJWXBJ = SERVICE_RALNEDOR_NEW + "/v2/house/house/search_list_new"; // 添加维修保洁房源获取

    public static String HOMEPAGE_SCREEN = SERVICE_RALNEDOR_NEW + "/v2/house/house/search_list_new_app"; // 首页房源筛选

    /**
     * chengzu and qian_yue are the two contract resources that recur across the class. Many
     * contract fields come in both forms, as search_list does here and on the next line.
     */
    public static String ZUKE_USER_LIST = SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/search_list"; // 租客小区获取
    public static String YEZHU_USER_LIST = SERVICE_RALNEDOR_NEW + "/v2/compact/qian_yue/search_list"; // 业主小区获取

    /**
     * Login calls live under /v2/jjr_user_login. NEW_LOGIN_STSYE and FORGETPASSWORD use the same
     * resource with app_login and app_login_simple.
     */
    public static String SAOMIAO_LOGIN = SERVICE_RALNEDOR_NEW + "/v2/jjr_user_login/app_scan_code_login"; // 扫码登录

    /**
     * The complaint_letter finish, send, my_handle and check paths, rebuilt in the same grouping
     * inside modifyUrl.
     */
    public static String TS_CLWC = SERVICE_RALNEDOR_NEW + "/v2/rentservice/complaint_letter/finish_orders"; // 投诉完成
    public static String TS_ZPWC = SERVICE_RALNEDOR_NEW + "/v2/rentservice/complaint_letter/send_orders"; // 投诉派单完成
    public static String TS_ZJCLWC = SERVICE_RALNEDOR_NEW + "/v2/rentservice/complaint_letter/my_handle_orders"; // 投诉最近处理完成
    public static String TS_YSTG = SERVICE_RALNEDOR_NEW + "/v2/rentservice/complaint_letter/check_orders"; // 投诉验收通过

    /**
     * The item resources: house_item and house_lou_dong are list lookups here. room_type supplies
     * ZHENGZUHONGHOUSE_TYPE_INFO and GET_JZ_DOOR_MODEL, and room_type_peizhi supplies
     * GENJUMOBANHUOQUPEIZHILISE.
     */
    public static String HOUSE_PROJECT = SERVICE_RALNEDOR_NEW + "/v2/item/house_item/get_list"; //苹果获取项目
    public static String HOUSE_LOUDONG = SERVICE_RALNEDOR_NEW + "/v2/item/house_lou_dong/get_list"; //苹果获取楼栋
    public static String HOUSE_TYPELIST = SERVICE_RALNEDOR_NEW + "/v2/house/focus_house/get_list"; //苹果整租集中房源列表
    /**
     * part_house list endpoints. Each _KZ field here points at a path of its own, such as
     * get_dai_zu_just_list_new, rather than at the plain path with an extra parameter.
     */
    public static String HEZU_HOUSETYPE = SERVICE_RALNEDOR_NEW + "/v2/house/part_house/get_list"; //合租子集的集列表
    public static String HEZU_HOUSETYPE_KZ = SERVICE_RALNEDOR_NEW + "/v2/house/part_house/get_dai_zu_just_list_new"; //合租待租子集的集列表
    /**
     * get_list_by_parent_ids, plural, on part_house. It differs from GETZIJIANHOUSELIST, which
     * calls house/house/get_list_by_parent_id on another resource.
     */
    public static String HEZU_HOUSEZIJIAN = SERVICE_RALNEDOR_NEW + "/v2/house/part_house/get_list_by_parent_ids"; //合租子集的间列表
    public static String HEZU_HOUSEZIJIAN_KZ = SERVICE_RALNEDOR_NEW + "/v2/house/part_house/get_list_by_parent_ids_new"; //合租空置的间列表
    /**
     * full_house lists. modifyUrl assigns the HEZU_ fields in a slightly different order than they
     * appear here. This has no effect, because no assignment there reads another endpoint.
     */
    public static String HEZU_HOUSEZHENGZU = SERVICE_RALNEDOR_NEW + "/v2/house/full_house/get_list"; //合租的整租房间列表
    public static String HEZU_HOUSEZHENGZU_KZ = SERVICE_RALNEDOR_NEW + "/v2/house/full_house/get_dai_zu_list"; //合租的待租整租房间列表


    /**
     * /v2/sys/resources_adjust/get is held by three fields: HOUSE_CITY, GET_CITY and
     * GET_CITY_AND_COMPANY. They are equal strings kept apart, so each could be moved to a new
     * path without touching callers of the others.
     */
    public static String HOUSE_CITY = SERVICE_RALNEDOR_NEW + "/v2/sys/resources_adjust/get"; //房源获取城市列表
    /**
     * town/get_list and district/get_list are each held by three fields. For town these are
     * HOUSE_QUYU, GET_AREA_LIST and GET_CITY_AREA. For district they are HOUSE_SHANGQUAN,
     * GET_CIRCLE_LIST and GET_BUSINESS_AREA.
     */
    public static String HOUSE_QUYU = SERVICE_RALNEDOR_NEW + "/v2/location/town/get_list"; //房源获取区域列表
    public static String HOUSE_SHANGQUAN = SERVICE_RALNEDOR_NEW + "/v2/location/district/get_list"; //房源获取商圈列表
    public static String HOUSE_BUMEN = SERVICE_RALNEDOR_NEW + "/v2/sys/department/get_list"; //录单部门列表

    /**
     * get_by_id on part_house. GETEARNESTQUOTA reads get_by_id_new on the same resource, which is
     * a separate path.
     */
    public static String HEZUHONGHOUSE_INFO = SERVICE_RALNEDOR_NEW + "/v2/house/part_house/get_by_id"; //获取合租的房源信息
    public static String ZHENGZUHONGHOUSE_INFO = SERVICE_RALNEDOR_NEW + "/v2/house/full_house/get_by_id"; //获取整租集中的房源信息
    /**
     * room_type/get_room_type is the single-item lookup. GET_JZ_DOOR_MODEL calls the list on the
     * same resource.
     */
    public static String ZHENGZUHONGHOUSE_TYPE_INFO = SERVICE_RALNEDOR_NEW + "/v2/item/room_type/get_room_type"; //获取集中整租房间配置信息
    public static String GETYUDINGHUIXIANINFO = SERVICE_RALNEDOR_NEW + "/v2/house/house_shouding/get_echo"; //获取预定信息回显数据
    /**
     * The same URL as GET_USER_INFO, both get_by_id on table_jjr_user.
     */
    public static String GET_MY_DATA = SERVICE_RALNEDOR_NEW + "/v2/sys/table_jjr_user/get_by_id"; //获取用户资料
    /**
     * update_by_id on table_jjr_user is shared by SET_HEAD, SET_PHONE and SET_USERINFO_SAVE. All
     * three hold one identical string.
     */
    public static String SET_HEAD = SERVICE_RALNEDOR_NEW + "/v2/sys/table_jjr_user/update_by_id"; //设置用户头像
    /**
     * The path contains /v2//house. modifyUrl writes the same text, so both assignments keep
     * producing the same value for a given base.
     */
    public static String ZHENGZUHONGHOUSE_TYPE_INFO_LIST = SERVICE_RALNEDOR_NEW + "/v2//house/house/house_room_type_list"; //获取集中的房间配置信息
    public static String HOUSEINFO_FUZEREN = SERVICE_RALNEDOR_NEW + "/v2/house/house_fuzeren/get_list"; //获取房源的负责人
    /**
     * accessory/pic/get_list, identical to GET_PHOTO.
     */
    public static String HOUSE_TUPIAN = SERVICE_RALNEDOR_NEW + "/v2/accessory/pic/get_list"; //获取房源图片
    /**
     * focus_house/get_dai_zu_list is the _KZ partner of HOUSE_TYPELIST. It is placed after the
     * info fields here and likewise after them in modifyUrl.
     */
    public static String HOUSE_TYPELIST_KZ = SERVICE_RALNEDOR_NEW + "/v2/house/focus_house/get_dai_zu_list";  //待租整租集中房源列表

    /**
     * This runs during class initialization, when SERVICE_RALNEDOR_NEW still equals RALNEDOR_NEW,
     * so the field starts out as the production upload page. The declaration must stay below
     * SERVICE_RALNEDOR_NEW. If it moved above, the method would read a null base and throw, and
     * the class would fail to initialize.
     */
    public static String UPLOAD_HOUSE_PHOTO = chooseUPLOAD_HOUSE_PHOTO_url(); //上传房源照片


    /**
     * The ZZ_ group queries /v2/web/house with the full-house form of four lookups: by city id,
     * town id, district id and community name. In this group and the HZ_ one, each _KZ path is its
     * sibling's path with New appended. For example, getjjrfullhousenumbycityid becomes
     * getjjrfullhousenumbycityidNew.
     */
    public static String ZZ_HOUSE_GETREGION = SERVICE_RALNEDOR_NEW + "/v2/web/house/getjjrfullhousenumbycityid"; //获取集中城市列表
    public static String ZZ_HOUSE_GETREGION_KZ = SERVICE_RALNEDOR_NEW + "/v2/web/house/getjjrfullhousenumbycityidNew"; //获取集中待租城市列表
    public static String ZZ_HOUSE_GETAREA = SERVICE_RALNEDOR_NEW + "/v2/web/house/getjjrfullhousenumbytownid"; //获取集中区域列表
    public static String ZZ_HOUSE_GETAREA_KZ = SERVICE_RALNEDOR_NEW + "/v2/web/house/getjjrfullhousenumbytownidNew"; //获取集中待租区域列表
    public static String ZZ_HOUSE_COMMUNTIY = SERVICE_RALNEDOR_NEW + "/v2/web/house/getjjrfullhousebydistrictid"; //获取集中商圈列表
    public static String ZZ_HOUSE_COMMUNTIY_KZ = SERVICE_RALNEDOR_NEW + "/v2/web/house/getjjrfullhousebydistrictidNew"; //获取集中待租商圈列表
    public static String ZZ_HOUSE_COMMUNTIYLIST = SERVICE_RALNEDOR_NEW + "/v2/web/house/getjjrfullhousebycommunityname"; //获取集中小区列表
    public static String ZZ_HOUSE_COMMUNTIYLIST_KZ = SERVICE_RALNEDOR_NEW + "/v2/web/house/getjjrfullhousebycommunitynameNew"; //获取集中待租小区列表

    /**
     * The HZ_ group repeats the four lookups with parthouse in place of fullhouse, with the same
     * New suffix on each _KZ path.
     */
    public static String HZ_HOUSE_GETREGION = SERVICE_RALNEDOR_NEW + "/v2/web/house/getjjrparthousenumbycityid"; //获取子集城市列表
    public static String HZ_HOUSE_GETREGION_KZ = SERVICE_RALNEDOR_NEW + "/v2/web/house/getjjrparthousenumbycityidNew"; //获取子集待租城市列表
    public static String HZ_HOUSE_GETAREA = SERVICE_RALNEDOR_NEW + "/v2/web/house/getjjrparthousenumbytownid"; //获取子集区域列表
    public static String HZ_HOUSE_GETAREA_KZ = SERVICE_RALNEDOR_NEW + "/v2/web/house/getjjrparthousenumbytownidNew"; //获取子集待租区域列表
    public static String HZ_HOUSE_COMMUNTIY = SERVICE_RALNEDOR_NEW + "/v2/web/house/getjjrparthousebydistrictid"; //获取子集商圈列表
    public static String HZ_HOUSE_COMMUNTIY_KZ = SERVICE_RALNEDOR_NEW + "/v2/web/house/getjjrparthousebydistrictidNew"; //获取子集待租商圈列表
    public static String HZ_HOUSE_COMMUNTIYLIST = SERVICE_RALNEDOR_NEW + "/v2/web/house/getjjrparthousebycommunityname"; //获取子集小区列表
    public static String HZ_HOUSE_COMMUNTIYLIST_KZ = SERVICE_RALNEDOR_NEW + "/v2/web/house/getjjrparthousebycommunitynameNew"; //获取待租子集小区列表


    /**
     * meet/renter_info and meet/follow_info form the first set of customer calls. The
     * guest_source_pools and guest_follow_log fields further down form a second set with paths of
     * their own.
     */
    public static String GET_ORDER_RENTER = SERVICE_RALNEDOR_NEW + "/v2/meet/renter_info/get_list"; // 获取客源列表
    public static String ADD_FOLLOW_UP = SERVICE_RALNEDOR_NEW + "/v2/meet/follow_info/save"; // 添加跟进
    public static String GET_FOLLOW_UP_LIST = SERVICE_RALNEDOR_NEW + "/v2/meet/follow_info/get_list"; // 获取客源跟进列表
    public static String GET_CLIENT_DATA = SERVICE_RALNEDOR_NEW + "/v2/meet/renter_info/get"; // 获取客源信息
    public static String SET_CLIENT_DATA = SERVICE_RALNEDOR_NEW + "/v2/meet/renter_info/save"; // 设置客源数据
    /**
     * CLIENT_ASSIGN and CLIENT_INVALID both hold /v2/meet/renter_info/update.
     */
    public static String CLIENT_ASSIGN = SERVICE_RALNEDOR_NEW + "/v2/meet/renter_info/update"; //客源分配
    public static String CLIENT_INVALID = SERVICE_RALNEDOR_NEW + "/v2/meet/renter_info/update"; //客源失效
    /**
     * Points at compact/chengzu/insert, although its neighbours use meet paths. GUEST_SIGNING in
     * the later customer set uses guest_source_pools/sign_contract instead.
     */
    public static String CLIENT_SIGNING = SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/insert"; //客源签约
    /**
     * book_insert appears on both customer resources, here on renter_info and as GUEST_RESERVE on
     * guest_source_pools.
     */
    public static String CLIENT_RESERVE = SERVICE_RALNEDOR_NEW + "/v2/meet/renter_info/book_insert"; //客源预定
    public static String ORDER_GUEST_CONVERSION = SERVICE_RALNEDOR_NEW + "/v2/meet/renter_info/updatePublic"; // 客源转公

    //租客和业主列表
    public static String GUEST_FOLLOW_UP_LIST = SERVICE_RALNEDOR_NEW + "/v2/meet/guest_follow_log/get_list"; // 获取租客跟进列表
    /**
     * The owner follow path segment is owner_floow. It is repeated exactly in OWNER_ADD_FOLLOW_UP
     * and OWNER_FOLLOW_UP_REMIND, and in all three lines of modifyUrl.
     */
    public static String OWNER_FOLLOW_UP_LIST = SERVICE_RALNEDOR_NEW + "/v2/owner/owner_floow/get_list"; // 获取业主跟进列表
    public static String SAVE_GUEST_INFO = SERVICE_RALNEDOR_NEW + "/v2/meet/guest_source_pools/save"; // 保存租客信息
    public static String SAVE_OWNER_INFO = SERVICE_RALNEDOR_NEW + "/v2/owner/owner_resource_pool/save"; // 保存业主信息
    public static String EDIT_GUEST_INFO = SERVICE_RALNEDOR_NEW + "/v2/meet/guest_source_pools/edit"; // 编辑租客信息
    public static String GET_CLIENT_INFO = SERVICE_RALNEDOR_NEW + "/v2/meet/guest_source_pools/get"; // 获取租客详情
    public static String GET_OWNER_INFO = SERVICE_RALNEDOR_NEW + "/v2/owner/owner_resource_pool/get"; // 获取业主详情
    /**
     * get_list on guest_source_pools and on owner_resource_pool. The get fields above fetch a
     * single record from the same two resources.
     */
    public static String GET_GUEST_DATA = SERVICE_RALNEDOR_NEW + "/v2/meet/guest_source_pools/get_list"; // 获取租客列表
    public static String GET_OWNER_DATA = SERVICE_RALNEDOR_NEW + "/v2/owner/owner_resource_pool/get_list"; // 获取业主列表
    public static String GUEST_ASSIGN = SERVICE_RALNEDOR_NEW + "/v2/meet/guest_source_pools/assign"; // 分配租客
    public static String OWNER_ASSIGN = SERVICE_RALNEDOR_NEW + "/v2/owner/owner_resource_pool/save_assign"; // 分配业主
    /**
     * GUEST_INVALID uses set_status. OWNER_INVALID instead reuses the generic update path of
     * owner_resource_pool.
     */
    public static String GUEST_INVALID = SERVICE_RALNEDOR_NEW + "/v2/meet/guest_source_pools/set_status"; // 租客失效
    public static String OWNER_INVALID = SERVICE_RALNEDOR_NEW + "/v2/owner/owner_resource_pool/update"; // 业主失效
    public static String GUEST_RESERVE = SERVICE_RALNEDOR_NEW + "/v2/meet/guest_source_pools/book_insert"; // 租客预定
    public static String GUEST_SIGNING = SERVICE_RALNEDOR_NEW + "/v2/meet/guest_source_pools/sign_contract"; // 租客签约
    /**
     * Public and private moves use update_renter_type and change_renter_type for guests, and
     * turn_to_public and turn_to_private for owners.
     */
    public static String GUEST_TO_PUBLIC = SERVICE_RALNEDOR_NEW + "/v2/meet/guest_source_pools/update_renter_type"; // 租客转公
    public static String OWNER_TO_PUBLIC = SERVICE_RALNEDOR_NEW + "/v2/owner/owner_resource_pool/turn_to_public"; // 业主转公
    public static String GUEST_TO_PRIVATE = SERVICE_RALNEDOR_NEW + "/v2/meet/guest_source_pools/change_renter_type"; // 租客转私
    public static String OWNER_TO_PRIVATE = SERVICE_RALNEDOR_NEW + "/v2/owner/owner_resource_pool/turn_to_private"; // 业主转私
    public static String GUEST_ADD_FOLLOW_UP = SERVICE_RALNEDOR_NEW + "/v2/meet/guest_follow_log/insert"; // 添加租客跟进
    public static String OWNER_ADD_FOLLOW_UP = SERVICE_RALNEDOR_NEW + "/v2/owner/owner_floow/insert"; // 添加业主跟进


    //房源不变接口
    public static String GET_ZI_DIAN = SERVICE_RALNEDOR_NEW + "/v2/sys/zi_dian/get_list_by_mark";// 获取数据字典列表(客源) 获取区域商圈列表
    public static String GET_CITY = SERVICE_RALNEDOR_NEW + "/v2/sys/resources_adjust/get";// 获取城市列表(房源同客源)公客转私
    /**
     * sys/decision/get is a separate resource from sys/resources_adjust/get, which the
     * neighbouring city fields use.
     */
    public static String GET_EARYLY = SERVICE_RALNEDOR_NEW + "/v2/sys/decision/get";// 获取城市列表
    /**
     * Goes to /v2/contract/electronic_contract, the same resource as the contract print,
     * selcontract, info, link and email fields.
     */
    public static String PHOTO_SERVICE = SERVICE_RALNEDOR_NEW + "/v2/contract/electronic_contract/uploadSfz_app";// 客源扫描身份证
    public static String GET_AREA_LIST = SERVICE_RALNEDOR_NEW + "/v2/location/town/get_list";// 客源获取区域列表
    public static String GET_CIRCLE_LIST = SERVICE_RALNEDOR_NEW + "/v2/location/district/get_list";// 客源获取商圈列表
    /**
     * Tenant contract creation is sign_contract on chengzu. The owner counterpart,
     * GET_QIANYUE_TIJIAO_YEZHU, uses qian_yue/insert.
     */
    public static String GET_QIANYUE_TIJIAO = SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/sign_contract"; //合同签约提交 新增租客合同

    /**
     * renew on chengzu, paired with GET_HOUSE_YEZHU_QIANYUE, which calls renew on qian_yue.
     */
    public static String GET_ZKXQ = SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/renew"; //签约合同详情
    /**
     * anticipated_revenue exists on both contract resources: here on chengzu, and as
     * CREATE_PAYMENTS_LIST on qian_yue.
     */
    public static String GET_SHOUZHI_LIST = SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/anticipated_revenue"; //合同列表生成收支

    public static String GET_CONTRACT_LIST = SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/get_list"; //租客合同列表
    public static String SET_MODIFY_CONTRACT = SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/modify_contract"; //租客修改合同
    /**
     * The same URL as GET_MY_TENANT_PACT_LIST. GET_MY_OWNER_PACT_LIST is the qian_yue form.
     */
    public static String GET_MY_CONTRACT_LIST = SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/get_my_list"; //我的合同列表
    public static String GET_CONTRACT_INFO = SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/get_by_id"; //获取合同基本信息
    /**
     * contract_template_print, selcontract and contractInfo_4_app all sit on electronic_contract.
     * Each keeps its own field.
     */
    public static String GET_ZUKE_FSHT = SERVICE_RALNEDOR_NEW + "/v2/contract/electronic_contract/contract_template_print";//查看非电子合同

    public static String GET_LOCK_DIANZIHT = SERVICE_RALNEDOR_NEW + "/v2/contract/electronic_contract/selcontract";//获取锁控类型的纸质合同
    public static String GET_WUYE_DATA = SERVICE_RALNEDOR_NEW + "/v2/house/house_delivery/get"; //获取查看物业表的数据

    /**
     * /v2/balance/table_balance_sheet/get_compact_list is held by GET_SHOU_ZHI_LIST,
     * WAITING_FOR_INCOME_LIST and RESET_TZ_SZ.
     */
    public static String GET_SHOU_ZHI_LIST = SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/get_compact_list"; //合同列表生成收支列表
    /**
     * CREATE_PACT and CANCEL_PACT both point at chengzu/update_status.
     */
    public static String CREATE_PACT = SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/update_status";//提交合同
    public static String ISHETONGQIANZI = SERVICE_RALNEDOR_NEW + "/v2/contract/electronic_contract/contractInfo_4_app";//判断合同是签字分电子和非电子

    public static String CHECK_PACT = SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/auditing"; //审核合同
    /**
     * chengzuChange and chengzuChangeLog are camel-cased resource names, unlike the snake_case
     * used elsewhere. The literals carry them as written, in both places.
     */
    public static String GET_ZYBGLIST = SERVICE_RALNEDOR_NEW + "/v2/compact/chengzuChange/get_list";// 获取租约变更的列表
    public static String GET_ZYBGDATA = SERVICE_RALNEDOR_NEW + "/v2/compact/chengzuChangeLog/get_list"; //获取记录数据
    public static String DELETE_ZYBGDATA = SERVICE_RALNEDOR_NEW + "/v2/compact/chengzuChange/delete"; //删除租约变更
    public static String BH_ZYBGDATA = SERVICE_RALNEDOR_NEW + "/v2/compact/chengzuChange/reject_orders"; //租约变更驳回

    /**
     * Four approve paths, one per change type. Two end in approvet and two in approve, and each
     * string is copied unchanged into modifyUrl.
     */
    public static String TZ_ZYBGDATA_OK = SERVICE_RALNEDOR_NEW + "/v2/compact/chengzuChange/quitRent_approvet"; //租约变更退租同意
    public static String ZZ_ZYBGDATA_OK = SERVICE_RALNEDOR_NEW + "/v2/compact/chengzuChange/turnRent_approvet"; //租约变更转租同意
    public static String HF_ZYBGDATA_OK = SERVICE_RALNEDOR_NEW + "/v2/compact/chengzuChange/exchange_approve"; //租约变更换房同意
    public static String XZ_ZYBGDATA_OK = SERVICE_RALNEDOR_NEW + "/v2/compact/chengzuChange/xuzu_approve"; //租约变更续租同意
    /**
     * arena/battle_report also serves GET_QYXQ and GET_JRSD.
     */
    public static String GET_NEW_WAR = SERVICE_RALNEDOR_NEW + "/v2/arena/battle_report/get_latest_situation"; //获取最新战报
    public static String CANCEL_PACT = SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/update_status"; //合同取消
    public static String CANCEL_QUIT = SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/cancel_quit_rent"; //退租取消
    public static String GET_QYXQ = SERVICE_RALNEDOR_NEW + "/v2/arena/battle_report/get_contract_detail"; //获取签约详情
    /**
     * Acts on qian_yue, while the fields around it use chengzu.
     */
    public static String DELETE_PACT = SERVICE_RALNEDOR_NEW + "/v2/compact/qian_yue/delete_he_tong"; //删除合同
    /**
     * The same URL as SUBMIT_HEZU_SAVE: part_house/update.
     */
    public static String ADD_HOUSE_BEIZU = SERVICE_RALNEDOR_NEW + "/v2/house/part_house/update"; //新增房源备注
    public static String QUESTION_UP = SERVICE_RALNEDOR_NEW + "/v2/interlocution/online_opinion/insert"; //问题上报
    /**
     * time_manager backs the remind and to-do fields. Several share paths: ADD_TO_DO and
     * ADD_REMIND are both insert, DELETE_TO_DO and DELETE_REMIND are both delete_by_id, and
     * TO_NOT_COMPLETE_REMIND_LIST and MODIFY_REMIND are both update.
     */
    public static String GET_COMPLETE_REMIND_LIST = SERVICE_RALNEDOR_NEW + "/v2/employee/time_manager/get_complete_list"; //获取已完成提醒列表
    public static String GET_NOT_COMPLETE_REMIND_LIST = SERVICE_RALNEDOR_NEW + "/v2/employee/time_manager/get_top_list"; //获取被共享的置顶提醒列表
    public static String GET_TOP_LIST = SERVICE_RALNEDOR_NEW + "/v2/employee/time_manager/get_top_new_list"; //获取分享的置顶

    /**
     * get_un_complete_list differs from get_top_list and get_top_new_list above, which hold the
     * two top lists.
     */
    public static String GET_NOT_COMPLETE_LIST = SERVICE_RALNEDOR_NEW + "/v2/employee/time_manager/get_un_complete_list"; //获取未完成提醒列表
    public static String TO_TOP_REMIND_LIST = SERVICE_RALNEDOR_NEW + "/v2/employee/time_manager/update_by_id"; //置顶
    public static String TO_COMPLETE_REMIND_LIST = SERVICE_RALNEDOR_NEW + "/v2/employee/time_manager/update_complete"; //完成
    public static String TO_NOT_COMPLETE_REMIND_LIST = SERVICE_RALNEDOR_NEW + "/v2/employee/time_manager/update"; //未完成
    public static String SHARE_REMIND = SERVICE_RALNEDOR_NEW + "/v2/employee/time_manager/insert_list"; //分享提醒
    public static String ADD_TO_DO = SERVICE_RALNEDOR_NEW + "/v2/employee/time_manager/insert"; //新增待办
    public static String DELETE_TO_DO = SERVICE_RALNEDOR_NEW + "/v2/employee/time_manager/delete_by_id"; //删除待办

    public static String ADD_REMIND = SERVICE_RALNEDOR_NEW + "/v2/employee/time_manager/insert"; //新增提醒
    public static String DELETE_REMIND = SERVICE_RALNEDOR_NEW + "/v2/employee/time_manager/delete_by_id"; //删除提醒
    public static String MODIFY_REMIND = SERVICE_RALNEDOR_NEW + "/v2/employee/time_manager/update"; //修改提醒时间
    /**
     * get_compact_count counts the items that WAITING_FOR_INCOME_LIST lists via get_compact_list
     * on the same resource.
     */
    public static String WAITING_FOR_INCOME_COUNT = SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/get_compact_count"; //待确定收入数量
    public static String WAITING_FOR_INCOME_LIST = SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/get_compact_list"; //待确定收入列表

    /**
     * Status counts for the home page from chengzu, table_clean and table_web_repair, each a
     * separate request.
     */
    public static String GET_TO_MOVE_IN_OR_OUT_COUNT = SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/status_count"; //待入住数量、待退租数量
    public static String GET_WAITING_FOR_CLEAN_COUNT = SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_clean/get_status_count"; //待处理工单-保洁
    public static String GET_WAITING_FOR_REPAIR_COUNT = SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_web_repair/get_status_count"; //待处理工单-维修
    public static String TO_MESSAGES_COLLECTION = SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/hand_sms_notice"; //手动收款短信通知
    /**
     * part_house, full_house and focus_house each get a get_count_by_status field and a _KZ
     * counterpart. For part_house and focus_house that counterpart is count_hui_ru; for full_house
     * it is count_hui_lu.
     */
    public static String GET_KZ_HOUSE_COUNT = SERVICE_RALNEDOR_NEW + "/v2/house/part_house/get_partAndFull_count_by_status"; //待租系统回流量，所有空置房源量
    public static String GET_KONGZHI_HOUSE_COUNT = SERVICE_RALNEDOR_NEW + "/v2/house/house/get_count_by_vacant"; //获取空置房源所占百分比
    public static String GET_HZ_HOUSE_COUNT = SERVICE_RALNEDOR_NEW + "/v2/house/part_house/get_count_by_status"; //合租首页回流量
    public static String GET_HZ_HOUSE_COUNT_KZ = SERVICE_RALNEDOR_NEW + "/v2/house/part_house/count_hui_ru"; //合租空置首页回流量
    public static String GET_ZZ_HOUSE_COUNT = SERVICE_RALNEDOR_NEW + "/v2/house/full_house/get_count_by_status"; //集中整租首页回流量
    public static String GET_ZZ_HOUSE_COUNT_KZ = SERVICE_RALNEDOR_NEW + "/v2/house/full_house/count_hui_lu"; //整租首页中集中回流量
    public static String GET_JZ_HOUSE_COUNT_KZ = SERVICE_RALNEDOR_NEW + "/v2/house/focus_house/count_hui_ru"; //整租集中空置数量统计
    public static String GET_JZ_HOUSE_COUNT = SERVICE_RALNEDOR_NEW + "/v2/house/focus_house/get_count_by_status"; //整租集中首页回流量

    /**
     * app_status_count exists on chengzu here and on complaint_letter in the next field.
     */
    public static String GET_HETONG_COUNT = SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/app_status_count"; //租客合同的数量统计
    public static String GET_ZHUANGXIU_ZUHOU_COUNT = SERVICE_RALNEDOR_NEW + "/v2/rentservice/complaint_letter/app_status_count"; //工单的数量统计
    public static String GET_ZHUQIAN_COUNT = SERVICE_RALNEDOR_NEW + "/v2/meet/renter_info/get_count_app"; //租客统计
    public static String GET_MINE_JINGYING = SERVICE_RALNEDOR_NEW + "/v2/house/house/house_status_count"; //我的经营房源统计
    /**
     * violation_calculate is held on both contract resources: chengzu here and qian_yue on the
     * next line.
     */
    public static String FY_AUTO_COUNT = SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/violation_calculate"; //租客违约金
    public static String FY_YZ_AUTO_COUNT = SERVICE_RALNEDOR_NEW + "/v2/compact/qian_yue/violation_calculate"; //业主违约金
    public static String RESET_TZ_SZ = SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/get_compact_list"; //重置退租押金
    /**
     * The same URL as GET_METER_LIST: device/meter/get_list.
     */
    public static String WYJG_GETMETER = SERVICE_RALNEDOR_NEW + "/v2/device/meter/get_list"; //获取表列表
    /**
     * quit_rent on each contract resource. CANCEL_QUIT uses cancel_quit_rent on chengzu only.
     */
    public static String FY_ZK_TUIZU = SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/quit_rent"; //租客退租申请
    public static String FY_YZ_TUIZU = SERVICE_RALNEDOR_NEW + "/v2/compact/qian_yue/quit_rent"; //业主退租申请
    public static String FY_ZK_TUIZU_MX = SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/get_zuke_tbs_by_chengzu_id"; //租客退租的费用明细
    /**
     * The reservation writes on house_shouding: insert_new, update and return_reservation.
     */
    public static String FY_ZK_YUDING = SERVICE_RALNEDOR_NEW + "/v2/house/house_shouding/insert_new";// 预定接口
    public static String FY_ZK_YUDING_UPDATE = SERVICE_RALNEDOR_NEW + "/v2/house/house_shouding/update";// 编辑预定接口
    public static String FY_ZK_TUIDING = SERVICE_RALNEDOR_NEW + "/v2/house/house_shouding/return_reservation";// 退定接口
    public static String Fy_GET_YDMSG = SERVICE_RALNEDOR_NEW + "/v2/house/house_shouding/get";// 获取预定信息
    /**
     * delete_children_house_by_id on part_house. DELETEHOUSEADDZIJIAN uses
     * house/house/delete_by_id instead.
     */
    public static String Fy_DELETE_HOUSE = SERVICE_RALNEDOR_NEW + "/v2/house/part_house/delete_children_house_by_id"; //删除合租间

    //租客收支
    public static String ADD_RENTER_SZ = SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/save_chengzu_balance_sheet"; //新增租客收支
    /**
     * The save_*_balance_sheet paths, one per ledger kind. Only the word between save_ and
     * _balance_sheet changes: chengzu, yezhu, house, borrow, debit, unknown.
     */
    public static String ADD_OWNER_SZ = SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/save_yezhu_balance_sheet"; //新增业主收支
    public static String ADD_HOUSE_SZ = SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/save_house_balance_sheet"; //新增房源收支
    public static String ADD_YUNYING_SZ = SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/save_borrow_balance_sheet"; //新增运营
    public static String ADD_DEBIT_SZ = SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/save_debit_balance_sheet"; //新增欠款租客收支
    public static String ADD_UNKNOW_SZ = SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/save_unknown_balance_sheet"; //新增未知收支
    //智能电表
    public static String GET_WORKERS_LIST = SERVICE_RALNEDOR_NEW + "/v2/decoration/table_worker/get_list"; //获取工人信息(智能抄表)
    /**
     * The device paths for metered utilities. Several sit directly under /v2/device with no
     * sub-resource. The non-intelligent meters use device/meter and device/record.
     */
    public static String GET_METER_INFO = SERVICE_RALNEDOR_NEW + "/v2/device/meter/get"; //获取抄表信息(智能抄表)
    public static String BOUND_DINGDING_ELECTRIC = SERVICE_RALNEDOR_NEW + "/v2/device/bangElemeter"; //绑定定迪电表
    public static String BOUND_DINGDING_WATER = SERVICE_RALNEDOR_NEW + "/v2/device/bangWatermeter"; //绑定定迪水表
    public static String BOUND_CHAOYI_WATER_ELECTRIC = SERVICE_RALNEDOR_NEW + "/v2/device/chaoyiBang"; //绑定超亿电表水表
    /**
     * The same URL as SET_METER_BIND: device/meter/save.
     */
    public static String BOUND_NON_INTELLIGENT_METER = SERVICE_RALNEDOR_NEW + "/v2/device/meter/save"; //绑定非智能表
    /**
     * Grouped with the meters, but GET_BIND_COMPANY, LOGIN_DING_DING and DING_DING_TONG_BU point
     * at lockmanage/lock_util.
     */
    public static String GET_BIND_COMPANY = SERVICE_RALNEDOR_NEW + "/v2/lockmanage/lock_util/isgcforpc"; //绑定公司
    public static String LOGIN_DING_DING = SERVICE_RALNEDOR_NEW + "/v2/lockmanage/lock_util/getToken"; //登陆定迪
    public static String DING_DING_TONG_BU = SERVICE_RALNEDOR_NEW + "/v2/lockmanage/lock_util/tongbuFangyuan"; //定迪同步房源
    public static String GET_DING_DING_WATER_LIST = SERVICE_RALNEDOR_NEW + "/v2/device/readMeter";//定迪获取水表列表
    public static String GET_DING_DING_ELECTRIC_LIST = SERVICE_RALNEDOR_NEW + "/v2/device/selrecord"; //定迪获取电表列表
    public static String DING_DING_ELECTRIC_READ = SERVICE_RALNEDOR_NEW + "/v2/device/read"; //定迪抄表
    public static String GET_CHAOYI_LIST = SERVICE_RALNEDOR_NEW + "/v2/device/selrecordchaoyi"; //获取超亿电表水表列表
    public static String GET_NON_INTELLIGENT_LIST = SERVICE_RALNEDOR_NEW + "/v2/device/record/get_list";// 非智能表抄表列表
    public static String SAVE_NON_INTELLIGENT = SERVICE_RALNEDOR_NEW + "/v2/device/record/save";// 保存非智能表抄表记录
    public static String SAVE_CHAOYI_METER = SERVICE_RALNEDOR_NEW + "/v2/device/readByMeterNo"; //超亿抄表
    public static String SAVE_DING_DING_METER = SERVICE_RALNEDOR_NEW + "/v2/device/chaobiao";//定迪抄表

    /**
     * delbang directly under /v2/device.
     */
    public static String UNBUNDLE_METER = SERVICE_RALNEDOR_NEW + "/v2/device/delbang"; //解除绑定(定迪接口)

    /**
     * Four price setters on /v2/device, each a separate path: updateprice, updatepriceMamter,
     * updatepricechaoyi and upPrice.
     */
    public static String SET_DING_DING_ELECTRIC_PRICE = SERVICE_RALNEDOR_NEW + "/v2/device/updateprice";// 定迪电价格设置
    public static String SET_DING_DING_WATER_PRICE = SERVICE_RALNEDOR_NEW + "/v2/device/updatepriceMamter"; //定迪水价格设置
    public static String SET_CHAO_YI_METER_PRICE = SERVICE_RALNEDOR_NEW + "/v2/device/updatepricechaoyi"; //超亿设置价格
    public static String SET_FENG_DIAN_METER_PRICE = SERVICE_RALNEDOR_NEW + "/v2/device/upPrice"; //设置智能表的电表价格
    //房源标签
    public static String FLAG_DIRTY_HOUSE = SERVICE_RALNEDOR_NEW + "/v2/house/house/apply_dirty";//申请标记脏房
    /**
     * apply and cancel pairs on house/house for the dirty, trun_rent and back flags.
     */
    public static String CANCEL_DIRTY_HOUSE = SERVICE_RALNEDOR_NEW + "/v2/house/house/cancel_dirty";//取消审核脏房
    public static String FLAG_SUBLET_HOUSE = SERVICE_RALNEDOR_NEW + "/v2/house/house/apply_trun_rent";//申请标记转租房
    public static String CANCEL_SUBLET_HOUSE = SERVICE_RALNEDOR_NEW + "/v2/house/house/cancel_trun_rent";//取消转租房
    public static String FLAG_TO_QUIT = SERVICE_RALNEDOR_NEW + "/v2/house/house/apply_back";//申请标记待退房
    public static String CANCEL_TO_QUIT = SERVICE_RALNEDOR_NEW + "/v2/house/house/cancel_back";//取消待退房
    /**
     * focus_house/update. The full_house and part_house edits follow as SUBMIT_ZHENGZU_SAVE and
     * SUBMIT_HEZU_SAVE.
     */
    public static String SUBIT_JIZHONG_SAVE = SERVICE_RALNEDOR_NEW + "/v2/house/focus_house/update";//提交集中编辑保存
    /**
     * /v2/sms/worker/send_code is the only field on the sms resource.
     */
    public static String SEND_DUANXIN = SERVICE_RALNEDOR_NEW + "/v2/sms/worker/send_code"; //发送短信
    public static String GET_JRSD = SERVICE_RALNEDOR_NEW + "/v2/arena/battle_report/get_rank_list"; //获取排行榜
    public static String SET_PHONE = SERVICE_RALNEDOR_NEW + "/v2/sys/table_jjr_user/update_by_id"; //修该手机号
    /**
     * The same URL as ZHENGZUSAVEINFO: full_house/update.
     */
    public static String SUBMIT_ZHENGZU_SAVE = SERVICE_RALNEDOR_NEW + "/v2/house/full_house/update";//提交整租房源
    public static String SUBMIT_HEZU_SAVE = SERVICE_RALNEDOR_NEW + "/v2/house/part_house/update";//提交合租房源
    /**
     * get_by_id on qian_yue, the owner side of the chengzu get_by_id held by GET_CONTRACT_INFO.
     */
    public static String GET_CONTRACT_OWNER = SERVICE_RALNEDOR_NEW + "/v2/compact/qian_yue/get_by_id";//合同查看协议书
    public static String GET_HOUSE_PEIZHI = SERVICE_RALNEDOR_NEW + "/v2/storage/house_pei_zhi/get_list";//房源图片集合接口
    public static String GET_JZ_DOOR_MODEL = SERVICE_RALNEDOR_NEW + "/v2/item/room_type/get_list";//集中获取门头户型
    /**
     * get_rent_list on house/house.
     */
    public static String HAVE_TO_RENT_HOUSE_LIST = SERVICE_RALNEDOR_NEW + "/v2/house/house/get_rent_list";//已出租房源列表

    public static String GET_MINE_ADDMOINT = SERVICE_RALNEDOR_NEW + "/v2/house/house/get_boot_list";//加分列表

    /**
     * The decoration/house_decoration resource: its house_decoations, get_list and batch_save
     * paths. The segment house_decoations is copied as written into modifyUrl.
     */
    public static String GET_HOUSE_FIT_LIST = SERVICE_RALNEDOR_NEW + "/v2/decoration/house_decoration/house_decoations";//装修房源列表

    public static String GET_HOUSE_INFO_ZHUANGXIU = SERVICE_RALNEDOR_NEW + "/v2/decoration/house_decoration/get_list";//装修房源列表房间

    public static String CHANGE_FITUP_STATE = SERVICE_RALNEDOR_NEW + "/v2/decoration/house_decoration/batch_save";//修改集中房间的装修情况

    /**
     * The same URL as GET_YEZHU_CONTRACT_LIST: qian_yue/get_list.
     */
    public static String GET_HETONG_OWNER_LIST = SERVICE_RALNEDOR_NEW + "/v2/compact/qian_yue/get_list";//业主合同列表
    /**
     * table_worker delete_by_id and save. GET_WORKERS_LIST reads get_list on the same resource.
     */
    public static String DEL_GONGREN_LIST = SERVICE_RALNEDOR_NEW + "/v2/decoration/table_worker/delete_by_id";//删除工人信息
    public static String EDIT_GONGREN_LIST = SERVICE_RALNEDOR_NEW + "/v2/decoration/table_worker/save";//编辑工人信息
    /**
     * Unlike the API paths, this one ends in index.html, a page under the same base, so it too
     * follows the base when modifyUrl runs. UPLOAD_HOUSE_PHOTO is the page that does not follow
     * the base.
     */
    public static String GET_LEVEL_WEBVIEW = SERVICE_RALNEDOR_NEW + "/v2/fqXin/publicity/index.html";//获取等级详情url


    /**
     * new_get_audit_list and get_audit_operations_record exist on both contract resources. The
     * approval step itself goes through workflow/work_flow_def.
     */
    public static String GET_HETONG_TENANT_LIST = SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/new_get_audit_list";//租客待审批

    public static String GET_OWNER_DAI_SP = SERVICE_RALNEDOR_NEW + "/v2/compact/qian_yue/new_get_audit_list";//业主待审批

    public static String TENANT_ACCRADITATION_RECORD = SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/get_audit_operations_record";//租客审批记录

    public static String OWNER_ACCRADITATION_RECORD = SERVICE_RALNEDOR_NEW + "/v2/compact/qian_yue/get_audit_operations_record";//业主审批记录

    /**
     * The same URL as GETCAIWUALLZHANGHU: corporate_account/account_name_list.
     */
    public static String GET_COMPANY_ID = SERVICE_RALNEDOR_NEW + "/v2/sys/corporate_account/account_name_list";//获取公司账户名称列表

    /**
     * get_task_operations and complete_task on workflow/work_flow_def. The leave approval step
     * later uses approvalflow/core_approvalflow_task/complete_task, a different resource.
     */
    public static String ACCRADITATION_AUTHORITY = SERVICE_RALNEDOR_NEW + "/v2/workflow/work_flow_def/get_task_operations";//获取员工按钮权限

    public static String ZK_YZ_HETONGSHENPI = SERVICE_RALNEDOR_NEW + "/v2/workflow/work_flow_def/complete_task";//租客业主审批


    /**
     * The owner contract writes on qian_yue: insert, renew and reset_and_sign.
     */
    public static String GET_QIANYUE_TIJIAO_YEZHU = SERVICE_RALNEDOR_NEW + "/v2/compact/qian_yue/insert"; //合同签约提交 新增业主合同
    public static String GET_HOUSE_YEZHU_QIANYUE = SERVICE_RALNEDOR_NEW + "/v2/compact/qian_yue/renew"; //业主合同续签
    public static String GET_YEZHU_CONTRACT_LIST = SERVICE_RALNEDOR_NEW + "/v2/compact/qian_yue/get_list"; //业主合同列表
    public static String SET_HOUSE_YEZHU = SERVICE_RALNEDOR_NEW + "/v2/compact/qian_yue/reset_and_sign"; //重新签约房源提交

    /**
     * search_list_by_nick_name on table_jjr_user.
     */
    public static String GET_DEPARTMENT_USER = SERVICE_RALNEDOR_NEW + "/v2/sys/table_jjr_user/search_list_by_nick_name"; //获取部门用户

    /**
     * get_person_list on target_track, the per-person track next to the insert and real-time list
     * fields at the top.
     */
    public static String GET_SAME_ONE_PATH = SERVICE_RALNEDOR_NEW + "/v2/track/target_track/get_person_list"; //获取个人轨迹
    public static String CREATE_PAYMENTS_LIST = SERVICE_RALNEDOR_NEW + "/v2/compact/qian_yue/anticipated_revenue";//业主合同生成收支；

    /**
     * get_by_id, delete_by_id and update_note_by_id on table_balance_sheet. GETSHOUZHIINFO uses
     * get_app_by_id on the same resource.
     */
    public static String GET_FINANCE_BY_ID = SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/get_by_id"; //根据ID查询财务记录
    public static String DELETE_FINANCE_BY_ID = SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/delete_by_id"; //根据ID取消财务记录
    public static String UPDATE_FINANCE_BY_ID = SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/update_note_by_id"; //修改收支及备注
    /**
     * Two month totals on table_balance_sheet, fetched by separate URLs:
     * get_month_audit_statistics and get_month_weizhikuan.
     */
    public static String COMPUTE_TOTAL_MONEY = SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/get_month_audit_statistics"; //计算总金额
    /**
     * updatePicbyBalanceId sits on accessory/pic, not on the balance sheet.
     */
    public static String UPDATE_PIC_BY_ID = SERVICE_RALNEDOR_NEW + "/v2/accessory/pic/updatePicbyBalanceId"; //上传图片
    public static String COMPUTE_TOTAL_WEI_ZHI_MONEY = SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/get_month_weizhikuan"; //计算未知款

    /**
     * generate_econtract_link and send_contract_email on electronic_contract.
     */
    public static String GET_PACT_QR_CODE = SERVICE_RALNEDOR_NEW + "/v2/contract/electronic_contract/generate_econtract_link"; //电子签约获取二维码
    public static String SEND_EMAIL = SERVICE_RALNEDOR_NEW + "/v2/contract/electronic_contract/send_contract_email"; //电子签约发送邮箱

    /**
     * location/city, town and district lists. As noted above, the town and district URLs are
     * shared with other fields.
     */
    public static String GET_PROVINCE_AREA = SERVICE_RALNEDOR_NEW + "/v2/location/city/get_list";  //获取开通省份城市接口
    public static String GET_CITY_AREA = SERVICE_RALNEDOR_NEW + "/v2/location/town/get_list";//获取开通城市区域
    public static String GET_BUSINESS_AREA = SERVICE_RALNEDOR_NEW + "/v2/location/district/get_list";//获取开通区域商圈
    /**
     * get_simple_user_list on table_jjr_user.
     */
    public static String GET_ALL_AGENT = SERVICE_RALNEDOR_NEW + "/v2/sys/table_jjr_user/get_simple_user_list"; //获取所有经纪人列表

    /**
     * selAllHouseid on lock_util. GET_LOCK_HOUSE_LIST instead reads
     * house/house/get_bind_science_lock_house_list.
     */
    public static String GET_ALL_HOUSE_INFO = SERVICE_RALNEDOR_NEW + "/v2/lockmanage/lock_util/selAllHouseid"; //获取所有绑定锁的房源

    //门锁接口
    public static String MINE_PACT_NUM = SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/contract_status_count"; //我的合同数量统计
    public static String GET_CITY_AND_COMPANY = SERVICE_RALNEDOR_NEW + "/v2/sys/resources_adjust/get"; //获取城市与个公司名称
    public static String GET_LOCK_HOUSE_LIST = SERVICE_RALNEDOR_NEW + "/v2/house/house/get_bind_science_lock_house_list"; //获取绑定锁的房源列表
    public static String GET_LOCK_HOUSE_DATA = SERVICE_RALNEDOR_NEW + "/v2/lockmanage/lock_util/selislock"; //获取锁的数据
    public static String GET_DOOR_PASSWORD = SERVICE_RALNEDOR_NEW + "/v2/lockmanage/lock_util/app_send_lock_key_"; //获取添加门锁密钥
    public static String GET_LOCK_HOUSE_HISTORY = SERVICE_RALNEDOR_NEW + "/v2/lockmanage/lock_util/shouQuanJiLu"; //根据房源ID获取该房源的历史记录
    /**
     * get_my_list on both contract resources. The chengzu one equals GET_MY_CONTRACT_LIST.
     */
    public static String GET_MY_TENANT_PACT_LIST = SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/get_my_list"; //获取我的租客合同列表
    public static String GET_MY_OWNER_PACT_LIST = SERVICE_RALNEDOR_NEW + "/v2/compact/qian_yue/get_my_list"; //获取我的业主合同列表

    //公告管理
    public static String GET_ONE_NOTICE = SERVICE_RALNEDOR_NEW + "/v2/company/company_notice/get_latest_item"; //获取某一个公告
    /**
     * company_notice calls: get_latest_item, get_list_console, delete_by_id, update, insert and
     * get_by_id.
     */
    public static String GET_NOTICES = SERVICE_RALNEDOR_NEW + "/v2/company/company_notice/get_list_console"; //获取公告列表
    public static String DELETE_NOTICE = SERVICE_RALNEDOR_NEW + "/v2/company/company_notice/delete_by_id"; //删除
    public static String UPDATE_NOTICE = SERVICE_RALNEDOR_NEW + "/v2/company/company_notice/update"; //更新
    public static String ADD_NOTICE = SERVICE_RALNEDOR_NEW + "/v2/company/company_notice/insert"; //添加
    public static String GET_NOTICES_GROUP = SERVICE_RALNEDOR_NEW + "/v2/company/company_notice/get_by_id"; //获取公告详情

    //图片相关
    public static String GET_PHOTO = SERVICE_RALNEDOR_NEW + "/v2/accessory/pic/get_list"; //获取图片
    /**
     * GET_PHOTO and HOUSE_TUPIAN share accessory/pic/get_list. Deleting and binding use
     * delete_by_id and save_list.
     */
    public static String DELETE_PHOTO = SERVICE_RALNEDOR_NEW + "/v2/accessory/pic/delete_by_id"; //删除图片
    public static String BIND_PHOTO = SERVICE_RALNEDOR_NEW + "/v2/accessory/pic/save_list"; //绑定图片

    //信息小红点
    public static String INFOISRED = SERVICE_RALNEDOR_NEW + "/v2/interlocution/users_red_spot/save"; // 信息小红点
    /**
     * reportforms/over_all_situation backs the report fields from here to CAIWUTONGJICOUNT. The
     * two exceptions are GET_PUSH_LIST, on /v2/message, and CAIWUTONGJICOUNT, on data_statistics.
     */
    public static String YESTERDAY_BUSINESS_REPORT = SERVICE_RALNEDOR_NEW + "/v2/reportforms/over_all_situation/last_month_Data";//房源概况

    public static String YESTERDAY_IS_EMPTY = SERVICE_RALNEDOR_NEW + "/v2/reportforms/over_all_situation/this_month_vacant";//近一月空置情况
    public static String YESTERDAY_CONTINUE_RENT_SHOULD_BACK = SERVICE_RALNEDOR_NEW + "/v2/reportforms/over_all_situation/last_month_rent";//近一月应转租待退租房源
    public static String OVER_ALL_SITUATION_PIE = SERVICE_RALNEDOR_NEW + "/v2/reportforms/over_all_situation/this_vacant";//空置饼图
    public static String OVER_ALL_SITUATION_COUNT = SERVICE_RALNEDOR_NEW + "/v2/reportforms/over_all_situation/house_status";//空置数量柱状图
    public static String OVER_YEWU_SITUATION_PIE = SERVICE_RALNEDOR_NEW + "/v2/reportforms/over_all_situation/six_chart";//录入饼图
    public static String OVER_YEWU__SITUATION_COUNT = SERVICE_RALNEDOR_NEW + "/v2/reportforms/over_all_situation/this_month_type_Data";//房源柱状图
    /**
     * The only field on /v2/message.
     */
    public static String GET_PUSH_LIST = SERVICE_RALNEDOR_NEW + "/v2/message/table_push_message/getAllList";
    public static String YESTERDAY_PAY_RENT = SERVICE_RALNEDOR_NEW + "/v2/reportforms/over_all_situation/pay_rent";//已支付待支出本月收入
    /**
     * data_statistics/account_money. Most of the later report fields use this same resource.
     */
    public static String CAIWUTONGJICOUNT = SERVICE_RALNEDOR_NEW + "/v2/reportforms/data_statistics/account_money";//财务统计金额

    //战报战图战斗结果
    public static String WAR_MSG_GET_NEWEST = SERVICE_RALNEDOR_NEW + "/v2/war/war_msg/get_newest";
    /**
     * war/war_msg and war/war_msg_good. Liking and unliking use make_good and cancel_good.
     */
    public static String WAR_MSG_GET_LIST = SERVICE_RALNEDOR_NEW + "/v2/war/war_msg/get_list";
    public static String WAR_MSG_MAKE_GOOD = SERVICE_RALNEDOR_NEW + "/v2/war/war_msg_good/make_good";
    public static String WAR_MSG_CANCEL_GOOD = SERVICE_RALNEDOR_NEW + "/v2/war/war_msg_good/cancel_good";
    /**
     * arena_pk and arena_pk_vote.
     */
    public static String GET_LEI_TAI_LIE_BIAO = SERVICE_RALNEDOR_NEW + "/v2/arena/arena_pk/get_detail_list";
    public static String GET_TOU_PIAO_XIANG_QING = SERVICE_RALNEDOR_NEW + "/v2/arena/arena_pk_vote/get_list_by_pkid";
    public static String TOU_PIAO = SERVICE_RALNEDOR_NEW + "/v2/arena/arena_pk_vote/vote";

    //    考勤打卡接口
    public static String GET_CLOCK_IN_STYLE = SERVICE_RALNEDOR_NEW + "/v2/oa/oa_configure/getcurrentuserconfigure";
    /**
     * oa_configure, oa_work_attendance and oa_leave_apply back the attendance and leave fields
     * from here on.
     */
    public static String TO_CLOCK_IN = SERVICE_RALNEDOR_NEW + "/v2/oa/oa_work_attendance/insert";
    public static String GET_CLOCK_IN_LIST = SERVICE_RALNEDOR_NEW + "/v2/oa/oa_work_attendance/getcurrentdayanduserworked";
    public static String GET_APPLY_FOR_LIST = SERVICE_RALNEDOR_NEW + "/v2/oa/oa_leave_apply/get_currentuserleave";
    public static String GET_LEAVE_DETAIL_LIST = SERVICE_RALNEDOR_NEW + "/v2/oa/oa_leave_apply/getleavedatedetail";
//    提交请假请求

    public static String ASK_LEAVE_REQUEST = SERVICE_RALNEDOR_NEW + "/v2/oa/oa_leave_apply/insert";
    /**
     * insert and update on oa_leave_apply.
     */
    public static String ASK_LEAVE_REQUEST_MODIFY = SERVICE_RALNEDOR_NEW + "/v2/oa/oa_leave_apply/update";


//    请假审批记录与详情

    public static String GET_LEAVE_APPROVE_RECORD = SERVICE_RALNEDOR_NEW + "/v2/approvalflow/core_approvalflow_bizrecord/get_list";
    /**
     * The record list comes from approvalflow/core_approvalflow_bizrecord. The detail comes from
     * oa_leave_apply.
     */
    public static String GET_LEAVE_APPROVE_INFO = SERVICE_RALNEDOR_NEW + "/v2/oa/oa_leave_apply/get_userleavedetail";


    /**
     * apply_cancel and delete on oa_leave_apply.
     */
    public static String TO_LEAVE_REVOCATION = SERVICE_RALNEDOR_NEW + "/v2/oa/oa_leave_apply/apply_cancel";
    public static String TO_LEAVE_DELETE = SERVICE_RALNEDOR_NEW + "/v2/oa/oa_leave_apply/delete";


    /**
     * get_leave_check on oa_leave_apply.
     */
    public static String GET_ASK_LEAVE_LIST = SERVICE_RALNEDOR_NEW + "/v2/oa/oa_leave_apply/get_leave_check";

    //同意接口

    public static String TO_OPERATION_ASK_LEAVE = SERVICE_RALNEDOR_NEW + "/v2/approvalflow/core_approvalflow_task/complete_task";

    /**
     * get_currentuser_workedcount and get_currentuser_workedcalendar on oa_work_attendance.
     */
    public static String GET_LEAVE_COUNTING_LIST = SERVICE_RALNEDOR_NEW + "/v2/oa/oa_work_attendance/get_currentuser_workedcount";
    public static String GET_CALENDAR_LIST = SERVICE_RALNEDOR_NEW + "/v2/oa/oa_work_attendance/get_currentuser_workedcalendar";

    //首页新增接口
    public static String GET_HOME_ZK_CONTRACT_COUNT = SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/get_new_app_count";//租客合同统计
    /**
     * get_new_app_count on both contract resources.
     */
    public static String GET_HOME_YZ_CONTRACT_COUNT = SERVICE_RALNEDOR_NEW + "/v2/compact/qian_yue/get_new_app_count";//首页业主统计近三天

    /**
     * leave_apply_remind on oa_leave_apply.
     */
    public static String URGED_LEAVE_APPROVE = SERVICE_RALNEDOR_NEW + "/v2/oa/oa_leave_apply/leave_apply_remind";//催办请假审批
    /**
     * The overdue count and the collection list on table_balance_sheet.
     */
    public static String GET_CUIJIAO_COUNT_LIST = SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/get_overdue_count_app";//催缴统计
    public static String GET_CUIJIAO_LIST = SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/get_collection_list";//催缴列表
    public static String GETSHOUZHIINFO = SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/get_app_by_id";//催缴收支详情
    public static String SETGUANBITIXING = SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/update_remind";//关闭提醒
    public static String SETSMSINFO = SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/hand_app_sms_notice";//手动短信催缴
    /**
     * Two identity card calls on different resources: id/id_card/validate and
     * sys/black_list/check_idCard.
     */
    public static String VALIDATE_IDCARD = SERVICE_RALNEDOR_NEW + "/v2/id/id_card/validate";//验证身份证号码接口
    public static String BLACKLIST_IDCARD = SERVICE_RALNEDOR_NEW + "/v2/sys/black_list/check_idCard";//黑名单验证接口接口
    /**
     * insert on full_house and part_house.
     */
    public static String ADDZHENGZUJIZHONGHOUSE = SERVICE_RALNEDOR_NEW + "/v2/house/full_house/insert";//添加整租集中
    public static String ADDHEZUHOUSE = SERVICE_RALNEDOR_NEW + "/v2/house/part_house/insert";//合租保存
    /**
     * get_list_by_parent_id, singular, on house/house.
     */
    public static String GETZIJIANHOUSELIST = SERVICE_RALNEDOR_NEW + "/v2/house/house/get_list_by_parent_id";//获取合租房间里面的房间列表
    public static String HEZUSAVEINFO = SERVICE_RALNEDOR_NEW + "/v2/house/house/save";//合租信息保存
    public static String ZHENGZUSAVEINFO = SERVICE_RALNEDOR_NEW + "/v2/house/full_house/update";//整租集中修改保存
    /**
     * Child room insert and update live on part_house. Deleting a child room uses
     * house/house/delete_by_id.
     */
    public static String ADDHOUSEADDZIJIAN = SERVICE_RALNEDOR_NEW + "/v2/house/part_house/insert_children_house";//合租插入子间
    public static String MODIFYHOUSEADDZIJIAN = SERVICE_RALNEDOR_NEW + "/v2/house/part_house/update_children_house";//合租修改子间
    public static String DELETEHOUSEADDZIJIAN = SERVICE_RALNEDOR_NEW + "/v2/house/house/delete_by_id";//合租删除子间
    /**
     * room_type_peizhi on item. The house_pei_zhi insert, logic_delete and update fields follow on
     * storage.
     */
    public static String GENJUMOBANHUOQUPEIZHILISE = SERVICE_RALNEDOR_NEW + "/v2/item/room_type_peizhi/get_list";//根据模板获取图片配置列表
    public static String ADDHOUSESAVECONFIGDATA = SERVICE_RALNEDOR_NEW + "/v2/storage/house_pei_zhi/insert_house_pic";//新增配图
    public static String DELETEHOUSECONFIG = SERVICE_RALNEDOR_NEW + "/v2/storage/house_pei_zhi/logic_delete";//删除配图
    public static String UPDATEHOUSECONFIG = SERVICE_RALNEDOR_NEW + "/v2/storage/house_pei_zhi/update";//编辑配图提交
    /**
     * getInformation on repair and clean, and plain get on network. Complaints use a
     * /v2/web/complain_letter path, whose stem differs from the rentservice/complaint_letter used
     * by the TS_ fields.
     */
    public static String GETIDGEWXINFO = SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_web_repair/getInformation";//根据ID获取业主上门时间等信息
    public static String GETIDGETBJXNFO = SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_clean/getInformation";//根据ID获取业主上门时间等信息
    public static String GETIDGETKDXNFO = SERVICE_RALNEDOR_NEW + "/v2/rentservice/network/get";//根据ID获取业主上门时间等信息
    public static String GETIDGETTSXNFO = SERVICE_RALNEDOR_NEW + "/v2/web/complain_letter/getInformation";//投诉根据ID获取业主上门时间等信息

    /**
     * remind on owner_floow.
     */
    public static String OWNER_FOLLOW_UP_REMIND = SERVICE_RALNEDOR_NEW + "/v2/owner/owner_floow/remind";//设置业主提醒

    /**
     * set_person_in_charge on table_clean and table_web_repair.
     */
    public static String SETZUHOUBJZHIPAI = SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_clean/set_person_in_charge";//设置保洁业主工单负责人
    public static String SETZUHOUWXZHIPAI = SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_web_repair/set_person_in_charge";//设置维修保洁业主工单负责人

    /**
     * preview_contract on chengzu.
     */
    public static String YULANHETONG = SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/preview_contract";//预览合同

    /**
     * getDiscount_kangqiaoExpend on chengzu.
     */
    public static String DISCOUNTPAY = SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/getDiscount_kangqiaoExpend";//优惠费用
    public static String FORGETPASSWORD = SERVICE_RALNEDOR_NEW + "/v2/jjr_user_login/app_login_simple";//忘记密码

    /**
     * get_template_list on template/bind_contract_template.
     */
    public static String GETELECTRICCONTRACTTEMPLATE = SERVICE_RALNEDOR_NEW + "/v2/template/bind_contract_template/get_template_list";//电子签约合同模板


    /**
     * is_read_electronic on chengzu.
     */
    public static String SETELECTROICREAD = SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/is_read_electronic";//用户签约完毕设置已读

    /**
     * get_ctiy_by_gcid on location/city, written as it appears on the server path.
     */
    public static String GETMORECTIYLIST = SERVICE_RALNEDOR_NEW + "/v2/location/city/get_ctiy_by_gcid";//获取可查看城市列表

    /**
     * goal_manager: get_goal_list, get_goal_num and save_list.
     */
    public static String GETTARGETVALUE = SERVICE_RALNEDOR_NEW + "/v2/reportforms/goal_manager/get_goal_list";//根据城市id集合获取产出房间量和合同量
    public static String GETTARGETMANAGERINFO = SERVICE_RALNEDOR_NEW + "/v2/reportforms/goal_manager/get_goal_num";//查询存在的目标管理信息

    public static String SETSAVEDATATARGET = SERVICE_RALNEDOR_NEW + "/v2/reportforms/goal_manager/save_list";//目标管理新增
    /**
     * The data_statistics fields follow. GETVANACTREAT is the one among them on
     * over_all_situation.
     */
    public static String GETDATASHOUCHUFANG = SERVICE_RALNEDOR_NEW + "/v2/reportforms/data_statistics/goal_sign_count";//目标管理产出租首页
    public static String GETYEJIPAIHANG = SERVICE_RALNEDOR_NEW + "/v2/reportforms/data_statistics/goal_sign_rank";//业绩排行
    public static String GETQYXQWY = SERVICE_RALNEDOR_NEW + "/v2/reportforms/data_statistics/sign_count_month";//签约详情 5个月
    public static String GETBUSINESSCONTRAST = SERVICE_RALNEDOR_NEW + "/v2/reportforms/data_statistics/house_manager_compared";//我的经营统计对比区域
    public static String GETUESRPORTAITCOUNT = SERVICE_RALNEDOR_NEW + "/v2/reportforms/data_statistics/rent_analysis";//用户画像统计数据
    public static String GETVANACTREAT = SERVICE_RALNEDOR_NEW + "/v2/reportforms/over_all_situation/work_bench_house_status_count";//空置概况
    public static String GETPINGJUNCHUFANGZHOUQI = SERVICE_RALNEDOR_NEW + "/v2/reportforms/data_statistics/average_out_house_cycle";//平均出房周期
    public static String GETKONGZHIZHOUQI = SERVICE_RALNEDOR_NEW + "/v2/reportforms/data_statistics/house_vacant_loss_all";//空置周期
    public static String PINGJUNRUZHUTIME = SERVICE_RALNEDOR_NEW + "/v2/reportforms/data_statistics/live_average_time";//平均入住
    public static String GETCAIWUALLZHANGHU = SERVICE_RALNEDOR_NEW + "/v2/sys/corporate_account/account_name_list";//获取财务所有账户
    public static String GETHOUSEZHANGDAN = SERVICE_RALNEDOR_NEW + "/v2/reportforms/data_statistics/balacne_type_money";//房源交易
    public static String GETHOUSEFEIYONGCHAE = SERVICE_RALNEDOR_NEW + "/v2/reportforms/data_statistics/balance_diff_money";//费用差额
    /**
     * get_room_count on house/house, not a report path.
     */
    public static String GETGCIDDUIYINGHUIXING = SERVICE_RALNEDOR_NEW + "/v2/house/house/get_room_count";//房源面积
    public static String GETZHUFANGCHA = SERVICE_RALNEDOR_NEW + "/v2/reportforms/data_statistics/house_reduce_price";//住房差额
    public static String SHUJUHUIGUIKONGZHITONGJI = SERVICE_RALNEDOR_NEW + "/v2/reportforms/data_statistics/house_vacant_review";//空置回顾统计
    /**
     * get_flag_for_android_and_ios on location/city.
     */
    public static String GETUPDATETISHI = SERVICE_RALNEDOR_NEW + "/v2/location/city/get_flag_for_android_and_ios";//获取更新提示
    /**
     * These seven fields carry no descriptive comment. They are built the same way, and modifyUrl
     * rebuilds each of them.
     */
    public static String GETOTHERCOSETTEMPLATE = SERVICE_RALNEDOR_NEW + "/v2/clause/expense_clause/get_by_house_id";
    public static String GETALLKONGZHINUM = SERVICE_RALNEDOR_NEW + "/v2/reportforms/data_statistics/get_vacant_rate";
    public static String GETCHENGJIAOLEIXINGJUECE = SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/is_open_ybj";
    /**
     * rentplan get_list and save under /v2/app/worker.
     */
    public static String JINDUBEIZHULIST= SERVICE_RALNEDOR_NEW + "/v2/app/worker/rentplan/get_list";
    public static String COMPANYHOUSENUM = SERVICE_RALNEDOR_NEW + "/v2/house/house/judge_house_limit";
    public static String JINDUBEIZHUBAOCUN = SERVICE_RALNEDOR_NEW + "/v2/app/worker/rentplan/save";
    public static String GETEARNESTQUOTA = SERVICE_RALNEDOR_NEW + "/v2/house/part_house/get_by_id_new";
    /**
     * get_by_id, update_by_id, get_list_by_ids and get_ids_list on table_jjr_user.
     */
    public static String GET_USER_INFO = SERVICE_RALNEDOR_NEW + "/v2/sys/table_jjr_user/get_by_id"; //获取用户资料
    public static String SET_USERINFO_SAVE = SERVICE_RALNEDOR_NEW + "/v2/sys/table_jjr_user/update_by_id"; //保存用户资料
    public static String GET_USER_LIST_BY_IDS = SERVICE_RALNEDOR_NEW + "/v2/sys/table_jjr_user/get_list_by_ids"; //根据id获取用户列表
    public static String GET_USER_IDS_LIST = SERVICE_RALNEDOR_NEW + "/v2/sys/table_jjr_user/get_ids_list"; //获取用户id列表
    /**
     * get_audit_list on house/house.
     */
    public static String GET_ALL_HOUSE_AUDIT_LIST = SERVICE_RALNEDOR_NEW + "/v2/house/house/get_audit_list"; //房源审核列表
    public static String SET_WX_YIWANCHENG_DINGDAN = SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_web_repair/finish_orders"; //维修已完成订单
    public static String SET_BJ_YIWANCHENG_DINGDAN = SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_clean/finish_orders"; //保洁已完成订单
    /**
     * device/meter save, update_by_id and get_list, plus record/update_by_id.
     */
    public static String SET_METER_BIND = SERVICE_RALNEDOR_NEW + "/v2/device/meter/save"; //绑定表
    public static String SET_EDIT_METER_BIND = SERVICE_RALNEDOR_NEW + "/v2/device/record/update_by_id"; //修改或删除抄表记录
    public static String GET_METER_LIST = SERVICE_RALNEDOR_NEW + "/v2/device/meter/get_list"; //抄表列表
    public static String SEVE_METER_INFO = SERVICE_RALNEDOR_NEW + "/v2/device/meter/update_by_id"; //保存抄表信息
    /**
     * The last field. A new endpoint added here also needs a matching line in modifyUrl; otherwise
     * it stays on the base that was current at class initialization.
     */
    public static String GET_METER_BILL_LIST = SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/get_list"; //抄表账单列表

    /**
     * 根据资源 id 获取网络中的地址全称
     *
     * @param stringRs 资源 id
     * @return 网络中的地址全称
     */
    public static String getUrl(@StringRes int stringRs) {
        return SERVICE_RALNEDOR_NEW + BaseApplication.getStringValue(stringRs);
    }

    /**
     * Moves the app to another server. It stores baseUrl as the base, then reassigns the endpoint
     * fields from their fixed paths, roughly in the order they are declared. The writes are plain
     * static assignments with no lock, so a thread reading fields during the call can see some on
     * the old host and some on the new. Strings copied out earlier keep the old host.
     * RALNEDOR_NEW, RALNEDOR_NEW_TEST and SERVICE_RALNEDOR_NEW_TEST are not touched.
     */
    public static void modifyUrl(String baseUrl) {
        // Must come first, because every line after it reads NetUrl.SERVICE_RALNEDOR_NEW; a field
        // assigned before this would keep the old host. The value is not checked. A null base is
        // concatenated as the text null, giving null/v2/track/target_track/insert for the next
        // field.
        NetUrl.SERVICE_RALNEDOR_NEW = baseUrl;

        // From here on, each line must match the path of its declaration. Changing one copy and
        // not the other makes the field's value shift after the first call.
        NetUrl.SHANGCHUANZUOBIAO = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/track/target_track/insert"; // 上传坐标
        NetUrl.YUANGONGSTAT = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/track/target_track/get_real_list"; //获取员工实时位置


        NetUrl.GET_DEPARTMENT = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/sys/table_jjr_user/get_list"; //登录-获取单位信息

        //登录状态
        NetUrl.NEW_LOGIN_STSYE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/jjr_user_login/app_login"; //登录-获取验证码后新接口

        // The lock_util fields, rebuilt from the same literals as their declarations.
        NetUrl.SUOKONGZHI = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/lockmanage/lock_util/suokongzhi"; //门锁-锁空状态
        NetUrl.SHIFOU_BANGDINGLOCK = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/lockmanage/lock_util/selislock"; //门锁-是否绑定门锁
        NetUrl.GUOJIAYUNYOU_DONGTAIPWD = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/lockmanage/lock_util/sel_DynamicPwd"; //门锁-国家建筑 动态密码
        NetUrl.GUOJIA_LANYAPWD = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/lockmanage/lock_util/getLanyaTimePwd"; //门锁-国家建筑开锁 获得蓝牙锁序列号
        NetUrl.GUOJIA_LANYAKM = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/lockmanage/lock_util/appopenlock"; //国家建筑上传蓝牙锁
        NetUrl.DD_DONGTAIPWD = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/lockmanage/lock_util/dynamicpwd"; //获取动态密码
        NetUrl.GUOJIA_ISBANGDINGGONGSI = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/lockmanage/lock_util/isgc"; //国家云游判断是否绑定公司
        NetUrl.DD_ISBANGDINGGONGS = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/lockmanage/lock_util/isgcfording"; //定迪云游判断是否绑定公司
        NetUrl.GET_HOUSE_NUMBER = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/house_shouding/get"; //获取房间号
        NetUrl.JS_ISBANGDINGGONGS = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/jushulock/selUsertologin"; //门锁巨硕云游判断是否绑定公司

        // The supplier trio, rebuilt in the same order as declared.
        NetUrl.GYS = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_clean/select_supplier"; //获取供应商
        NetUrl.WX_GYS = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_web_repair/select_supplier"; //维修获取供应商
        NetUrl.KD_GYS = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/network/select_supplier"; //工单获取供应商

        NetUrl.JS_LANYAKAIMEN = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/jushulock/lanyaKey"; //巨硕博通上传蓝牙锁钥匙
        NetUrl.JS_YICIXINGPWD = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/jushulock/pGetZotpPwd"; //巨硕一次性密码

        NetUrl.WX_LS_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_web_repair/get_finish_list"; //维修历史状态列表
        NetUrl.BJ_LS_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_clean/get_finish_list"; //保洁历史状态列表

        NetUrl.WX_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_web_repair/get_list"; //维修状态列表
        NetUrl.BJ_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_clean/get_list"; //保洁状态列表
        NetUrl.KD_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/network/get_list"; //宽带状态列表
        NetUrl.TS_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/complaint_letter/get_list"; //投诉状态列表
        // The three add_pay_money fields from the finance group are rebuilt here, among the list
        // fields.
        NetUrl.XZ_ZC_QD = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_clean/add_pay_money"; //保洁待支出
        NetUrl.WX_ZC_QD = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_web_repair/add_pay_money";//维修待支出
        NetUrl.KD_ZC_QD = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/network/add_pay_money"; //宽带待支出
        NetUrl.TS_LS_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/complaint_letter/get_finish_list"; //投诉历史状态列表

        // The insert, abolish, send and my_handle blocks follow the declaration order.
        NetUrl.WX_SHENQING_TIJIAO = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_web_repair/insert"; //维修申请提交
        NetUrl.BJ_SHENQING_TIJIAO = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_clean/insert"; //保洁申请提交

        NetUrl.WX_QUXIAODINGDAN = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_web_repair/abolish_orders"; //维修取消订单
        NetUrl.BJ_QUXIAODINGDAN = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_clean/abolish_orders"; //保洁取消订单
        NetUrl.KD_QUXIAODINGDAN = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/network/save"; //工单取消订单

        NetUrl.WX_TIJIAOPD = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_web_repair/send_orders"; //维修提交派单
        NetUrl.KD_TIJIAOPD = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/network/send_orders"; //工单提交派单
        NetUrl.BJ_TIJIAOPD = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_clean/send_orders"; //保洁提交派单

        NetUrl.WX_ZJCL = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_web_repair/my_handle_orders"; //维修最经处理
        NetUrl.BJ_ZJCL = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_clean/my_handle_orders"; //保洁最经处理


        // The check and reject pairs, six assignments in all.
        NetUrl.WX_OKYS = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_web_repair/check_orders"; //维修OK验收
        NetUrl.BJ_OKYS = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_clean/check_orders"; //保洁OK验收
        NetUrl.KD_OKYS = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/network/check_orders"; //宽带OK验收
        NetUrl.KD_OKBH = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/network/reject_orders"; //宽带OK驳回
        NetUrl.BJ_OKBH = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_clean/reject_orders"; //保洁OK驳回
        NetUrl.WX_OKBH = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_web_repair/reject_orders"; //维修OK驳回


        NetUrl.WX_TIJIAOPINGJIA = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_web_repair/grade"; //提交维修评价
        NetUrl.BJ_TIJIAOPINGJIA = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_clean/grade"; //提交保洁评价
        NetUrl.KD_TIJIAOPINGJIA = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/network/grade"; //提交宽带评价

        NetUrl.KD_GETBH = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/network/get"; //宽带获取驳回信息
        NetUrl.BJ_GETBH = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_clean/get"; //保洁获取驳回信息
        NetUrl.WX_GETBH = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_web_repair/get"; //维修获取驳回信息

        // department/get_department_level.
        NetUrl.GET_BMRANK = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/sys/department/get_department_level"; // 获取单位等级

        NetUrl.WX_DATGRSCWX = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_web_repair/finish_orders"; // 维修点击完成
        NetUrl.BJ_DATGRSCWX = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_clean/finish_orders"; // 保洁点击完成
        NetUrl.KD_DATGRSCWX = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/network/finish_orders"; // 宽带点击完成

        NetUrl.ADD_TJWXBJ = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/house/search_list_new"; // 添加维修保洁房源获取

        // search_list_new_app.
        NetUrl.HOMEPAGE_SCREEN = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/house/search_list_new_app"; // 首页房源筛选

        NetUrl.ZUKE_USER_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/search_list"; // 租客小区获取
        NetUrl.YEZHU_USER_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/qian_yue/search_list"; // 业主小区获取

        NetUrl.SAOMIAO_LOGIN = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/jjr_user_login/app_scan_code_login"; // 扫码登录

        NetUrl.TS_CLWC = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/complaint_letter/finish_orders"; // 投诉完成
        NetUrl.TS_ZPWC = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/complaint_letter/send_orders"; // 投诉派单完成
        NetUrl.TS_ZJCLWC = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/complaint_letter/my_handle_orders"; // 投诉最近处理完成
        NetUrl.TS_YSTG = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/complaint_letter/check_orders"; // 投诉验收通过

        // The item and part_house list fields.
        NetUrl.HOUSE_PROJECT = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/item/house_item/get_list"; //苹果获取项目
        NetUrl.HOUSE_LOUDONG = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/item/house_lou_dong/get_list"; //苹果获取楼栋
        NetUrl.HOUSE_TYPELIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/focus_house/get_list"; //苹果整租集中房源列表
        NetUrl.HEZU_HOUSETYPE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/part_house/get_list"; //合租子集的集列表
        NetUrl.HEZU_HOUSETYPE_KZ = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/part_house/get_dai_zu_just_list_new"; //合租待租子集的集列表
        // HEZU_HOUSEZHENGZU_KZ is assigned before HEZU_HOUSEZIJIAN here, out of declaration order.
        // Each line still depends only on the base.
        NetUrl.HEZU_HOUSEZHENGZU_KZ = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/full_house/get_dai_zu_list"; //合租的待租整租房间列表
        NetUrl.HEZU_HOUSEZIJIAN = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/part_house/get_list_by_parent_ids"; //合租子集的间列表
        NetUrl.HEZU_HOUSEZIJIAN_KZ = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/part_house/get_list_by_parent_ids_new"; //合租空置的间列表
        NetUrl.HEZU_HOUSEZHENGZU = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/full_house/get_list"; //合租的整租房间列表

        // The three city, town and district house fields. They are rebuilt separately from their
        // duplicates further down.
        NetUrl.HOUSE_CITY = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/sys/resources_adjust/get"; //房源获取城市列表
        NetUrl.HOUSE_QUYU = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/location/town/get_list"; //房源获取区域列表
        NetUrl.HOUSE_SHANGQUAN = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/location/district/get_list"; //房源获取商圈列表
        NetUrl.HOUSE_BUMEN = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/sys/department/get_list"; //录单部门列表

        NetUrl.HEZUHONGHOUSE_INFO = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/part_house/get_by_id"; //获取合租的房源信息
        NetUrl.ZHENGZUHONGHOUSE_INFO = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/full_house/get_by_id"; //获取整租集中的房源信息
        NetUrl.ZHENGZUHONGHOUSE_TYPE_INFO = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/item/room_type/get_room_type"; //获取集中整租房间配置信息
        NetUrl.GETYUDINGHUIXIANINFO = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/house_shouding/get_echo"; //获取预定信息回显数据
        NetUrl.GET_MY_DATA = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/sys/table_jjr_user/get_by_id"; //获取用户资料
        NetUrl.SET_HEAD = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/sys/table_jjr_user/update_by_id"; //设置用户头像
        // The same /v2//house text as the declaration, so both assignments agree.
        NetUrl.ZHENGZUHONGHOUSE_TYPE_INFO_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2//house/house/house_room_type_list"; //获取集中的房间配置信息
        NetUrl.HOUSEINFO_FUZEREN = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/house_fuzeren/get_list"; //获取房源的负责人
        NetUrl.HOUSE_TUPIAN = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/accessory/pic/get_list"; //获取房源图片

        NetUrl.HOUSE_TYPELIST_KZ = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/focus_house/get_dai_zu_list";  //待租整租集中房源列表

        // This must run after the base assignment at the top of modifyUrl so the upload page
        // matches the new server. Any base other than RALNEDOR_NEW or RALNEDOR_NEW_TEST makes this
        // field "". A null base throws here and leaves every field below on the old base.
        NetUrl.UPLOAD_HOUSE_PHOTO = chooseUPLOAD_HOUSE_PHOTO_url(); //上传房源照片

        // The ZZ_ and HZ_ web/house lookups: eight full-house fields, then eight part-house
        // fields.
        NetUrl.ZZ_HOUSE_GETREGION = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/web/house/getjjrfullhousenumbycityid"; //获取集中城市列表
        NetUrl.ZZ_HOUSE_GETREGION_KZ = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/web/house/getjjrfullhousenumbycityidNew"; //获取集中待租城市列表
        NetUrl.ZZ_HOUSE_GETAREA = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/web/house/getjjrfullhousenumbytownid"; //获取集中区域列表
        NetUrl.ZZ_HOUSE_GETAREA_KZ = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/web/house/getjjrfullhousenumbytownidNew"; //获取集中待租区域列表
        NetUrl.ZZ_HOUSE_COMMUNTIY = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/web/house/getjjrfullhousebydistrictid"; //获取集中商圈列表
        NetUrl.ZZ_HOUSE_COMMUNTIY_KZ = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/web/house/getjjrfullhousebydistrictidNew"; //获取集中待租商圈列表
        NetUrl.ZZ_HOUSE_COMMUNTIYLIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/web/house/getjjrfullhousebycommunityname"; //获取集中小区列表
        NetUrl.ZZ_HOUSE_COMMUNTIYLIST_KZ = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/web/house/getjjrfullhousebycommunitynameNew"; //获取集中待租小区列表
        NetUrl.HZ_HOUSE_GETREGION = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/web/house/getjjrparthousenumbycityid"; //获取子集城市列表
        NetUrl.HZ_HOUSE_GETREGION_KZ = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/web/house/getjjrparthousenumbycityidNew"; //获取子集待租城市列表
        NetUrl.HZ_HOUSE_GETAREA = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/web/house/getjjrparthousenumbytownid"; //获取子集区域列表
        NetUrl.HZ_HOUSE_GETAREA_KZ = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/web/house/getjjrparthousenumbytownidNew"; //获取子集待租区域列表
        NetUrl.HZ_HOUSE_COMMUNTIY = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/web/house/getjjrparthousebydistrictid"; //获取子集商圈列表
        NetUrl.HZ_HOUSE_COMMUNTIY_KZ = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/web/house/getjjrparthousebydistrictidNew"; //获取子集待租商圈列表
        NetUrl.HZ_HOUSE_COMMUNTIYLIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/web/house/getjjrparthousebycommunityname"; //获取子集小区列表
        NetUrl.HZ_HOUSE_COMMUNTIYLIST_KZ = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/web/house/getjjrparthousebycommunitynameNew"; //获取待租子集小区列表


        // The renter_info and follow_info fields.
        NetUrl.GET_ORDER_RENTER = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/meet/renter_info/get_list"; // 获取客源列表
        NetUrl.ADD_FOLLOW_UP = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/meet/follow_info/save"; // 添加跟进
        NetUrl.GET_FOLLOW_UP_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/meet/follow_info/get_list"; // 获取客源跟进列表
        NetUrl.GET_CLIENT_DATA = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/meet/renter_info/get"; // 获取客源信息
        NetUrl.SET_CLIENT_DATA = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/meet/renter_info/save"; // 设置客源数据
        NetUrl.CLIENT_ASSIGN = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/meet/renter_info/update"; //客源分配
        NetUrl.CLIENT_INVALID = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/meet/renter_info/update"; //客源失效
        NetUrl.CLIENT_SIGNING = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/insert"; //客源签约
        NetUrl.CLIENT_RESERVE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/meet/renter_info/book_insert"; //客源预定
        NetUrl.ORDER_GUEST_CONVERSION = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/meet/renter_info/updatePublic"; // 客源转公

        //租客和业主列表
        NetUrl.GUEST_FOLLOW_UP_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/meet/guest_follow_log/get_list"; // 获取租客跟进列表
        // The guest_source_pools and owner fields.
        NetUrl.OWNER_FOLLOW_UP_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/owner/owner_floow/get_list"; // 获取业主跟进列表
        NetUrl.SAVE_GUEST_INFO = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/meet/guest_source_pools/save"; // 保存租客信息
        NetUrl.SAVE_OWNER_INFO = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/owner/owner_resource_pool/save"; // 保存业主信息
        NetUrl.EDIT_GUEST_INFO = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/meet/guest_source_pools/edit"; // 编辑租客信息
        NetUrl.GET_CLIENT_INFO = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/meet/guest_source_pools/get"; // 获取租客详情
        NetUrl.GET_OWNER_INFO = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/owner/owner_resource_pool/get"; // 获取业主详情
        NetUrl.GET_GUEST_DATA = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/meet/guest_source_pools/get_list"; // 获取租客列表
        NetUrl.GET_OWNER_DATA = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/owner/owner_resource_pool/get_list"; // 获取业主列表
        NetUrl.GUEST_ASSIGN = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/meet/guest_source_pools/assign"; // 分配租客
        NetUrl.OWNER_ASSIGN = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/owner/owner_resource_pool/save_assign"; // 分配业主
        NetUrl.GUEST_INVALID = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/meet/guest_source_pools/set_status"; // 租客失效
        NetUrl.OWNER_INVALID = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/owner/owner_resource_pool/update"; // 业主失效
        NetUrl.GUEST_RESERVE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/meet/guest_source_pools/book_insert"; // 租客预定
        NetUrl.GUEST_SIGNING = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/meet/guest_source_pools/sign_contract"; // 租客签约
        NetUrl.GUEST_TO_PUBLIC = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/meet/guest_source_pools/update_renter_type"; // 租客转公
        NetUrl.OWNER_TO_PUBLIC = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/owner/owner_resource_pool/turn_to_public"; // 业主转公
        NetUrl.GUEST_TO_PRIVATE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/meet/guest_source_pools/change_renter_type"; // 租客转私
        NetUrl.OWNER_TO_PRIVATE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/owner/owner_resource_pool/turn_to_private"; // 业主转私
        NetUrl.GUEST_ADD_FOLLOW_UP = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/meet/guest_follow_log/insert"; // 添加租客跟进
        NetUrl.OWNER_ADD_FOLLOW_UP = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/owner/owner_floow/insert"; // 添加业主跟进


        //房源不变接口
        NetUrl.GET_ZI_DIAN = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/sys/zi_dian/get_list_by_mark";// 获取数据字典列表(客源) 获取区域商圈列表
        // resources_adjust, decision and electronic_contract.
        NetUrl.GET_CITY = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/sys/resources_adjust/get";// 获取城市列表(房源同客源)公客转私
        NetUrl.GET_EARYLY = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/sys/decision/get";// 获取城市列表
        NetUrl.PHOTO_SERVICE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/contract/electronic_contract/uploadSfz_app";// 客源扫描身份证
        NetUrl.GET_AREA_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/location/town/get_list";// 客源获取区域列表
        NetUrl.GET_CIRCLE_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/location/district/get_list";// 客源获取商圈列表
        NetUrl.GET_QIANYUE_TIJIAO = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/sign_contract"; //合同签约提交 新增租客合同

        NetUrl.GET_ZKXQ = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/renew"; //签约合同详情
        NetUrl.GET_SHOUZHI_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/anticipated_revenue"; //合同列表生成收支

        // Contract lists and info on chengzu.
        NetUrl.GET_CONTRACT_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/get_list"; //租客合同列表
        NetUrl.SET_MODIFY_CONTRACT = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/modify_contract"; //租客修改合同
        NetUrl.GET_MY_CONTRACT_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/get_my_list"; //我的合同列表
        NetUrl.GET_CONTRACT_INFO = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/get_by_id"; //获取合同基本信息
        NetUrl.GET_ZUKE_FSHT = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/contract/electronic_contract/contract_template_print";//查看非电子合同

        NetUrl.GET_LOCK_DIANZIHT = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/contract/electronic_contract/selcontract";//获取锁控类型的纸质合同
        NetUrl.GET_WUYE_DATA = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/house_delivery/get"; //获取查看物业表的数据

        NetUrl.GET_SHOU_ZHI_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/get_compact_list"; //合同列表生成收支列表
        NetUrl.CREATE_PACT = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/update_status";//提交合同
        NetUrl.ISHETONGQIANZI = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/contract/electronic_contract/contractInfo_4_app";//判断合同是签字分电子和非电子

        // The chengzuChange fields.
        NetUrl.CHECK_PACT = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/auditing"; //审核合同
        NetUrl.GET_ZYBGLIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/chengzuChange/get_list";// 获取租约变更的列表
        NetUrl.GET_ZYBGDATA = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/chengzuChangeLog/get_list"; //获取记录数据
        NetUrl.DELETE_ZYBGDATA = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/chengzuChange/delete"; //删除租约变更
        NetUrl.BH_ZYBGDATA = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/chengzuChange/reject_orders"; //租约变更驳回

        NetUrl.TZ_ZYBGDATA_OK = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/chengzuChange/quitRent_approvet"; //租约变更退租同意
        NetUrl.ZZ_ZYBGDATA_OK = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/chengzuChange/turnRent_approvet"; //租约变更转租同意
        NetUrl.HF_ZYBGDATA_OK = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/chengzuChange/exchange_approve"; //租约变更换房同意
        NetUrl.XZ_ZYBGDATA_OK = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/chengzuChange/xuzu_approve"; //租约变更续租同意
        NetUrl.GET_NEW_WAR = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/arena/battle_report/get_latest_situation"; //获取最新战报
        NetUrl.CANCEL_PACT = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/update_status"; //合同取消
        NetUrl.CANCEL_QUIT = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/cancel_quit_rent"; //退租取消
        NetUrl.GET_QYXQ = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/arena/battle_report/get_contract_detail"; //获取签约详情
        NetUrl.DELETE_PACT = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/qian_yue/delete_he_tong"; //删除合同
        NetUrl.ADD_HOUSE_BEIZU = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/part_house/update"; //新增房源备注
        NetUrl.QUESTION_UP = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/interlocution/online_opinion/insert"; //问题上报
        // time_manager, with the same shared paths as declared.
        NetUrl.GET_COMPLETE_REMIND_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/employee/time_manager/get_complete_list"; //获取已完成提醒列表
        NetUrl.GET_NOT_COMPLETE_REMIND_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/employee/time_manager/get_top_list"; //获取被共享的置顶提醒列表
        NetUrl.GET_TOP_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/employee/time_manager/get_top_new_list"; //获取分享的置顶

        NetUrl.GET_NOT_COMPLETE_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/employee/time_manager/get_un_complete_list"; //获取未完成提醒列表
        NetUrl.TO_TOP_REMIND_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/employee/time_manager/update_by_id"; //置顶
        NetUrl.TO_COMPLETE_REMIND_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/employee/time_manager/update_complete"; //完成
        NetUrl.TO_NOT_COMPLETE_REMIND_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/employee/time_manager/update"; //未完成
        NetUrl.SHARE_REMIND = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/employee/time_manager/insert_list"; //分享提醒
        NetUrl.ADD_TO_DO = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/employee/time_manager/insert"; //新增待办
        NetUrl.DELETE_TO_DO = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/employee/time_manager/delete_by_id"; //删除待办

        NetUrl.ADD_REMIND = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/employee/time_manager/insert"; //新增提醒
        NetUrl.DELETE_REMIND = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/employee/time_manager/delete_by_id"; //删除提醒
        NetUrl.MODIFY_REMIND = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/employee/time_manager/update"; //修改提醒时间
        NetUrl.WAITING_FOR_INCOME_COUNT = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/get_compact_count"; //待确定收入数量
        NetUrl.WAITING_FOR_INCOME_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/get_compact_list"; //待确定收入列表

        // Status counts.
        NetUrl.GET_TO_MOVE_IN_OR_OUT_COUNT = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/status_count"; //待入住数量、待退租数量
        NetUrl.GET_WAITING_FOR_CLEAN_COUNT = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_clean/get_status_count"; //待处理工单-保洁
        NetUrl.GET_WAITING_FOR_REPAIR_COUNT = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_web_repair/get_status_count"; //待处理工单-维修
        NetUrl.TO_MESSAGES_COLLECTION = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/hand_sms_notice"; //手动收款短信通知
        NetUrl.GET_KZ_HOUSE_COUNT = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/part_house/get_partAndFull_count_by_status"; //待租系统回流量，所有空置房源量
        NetUrl.GET_KONGZHI_HOUSE_COUNT = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/house/get_count_by_vacant"; //获取空置房源所占百分比
        NetUrl.GET_HZ_HOUSE_COUNT = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/part_house/get_count_by_status"; //合租首页回流量
        NetUrl.GET_HZ_HOUSE_COUNT_KZ = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/part_house/count_hui_ru"; //合租空置首页回流量
        NetUrl.GET_ZZ_HOUSE_COUNT = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/full_house/get_count_by_status"; //集中整租首页回流量
        NetUrl.GET_ZZ_HOUSE_COUNT_KZ = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/full_house/count_hui_lu"; //整租首页中集中回流量
        NetUrl.GET_JZ_HOUSE_COUNT_KZ = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/focus_house/count_hui_ru"; //整租集中空置数量统计
        NetUrl.GET_JZ_HOUSE_COUNT = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/focus_house/get_count_by_status"; //整租集中首页回流量

        NetUrl.GET_HETONG_COUNT = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/app_status_count"; //租客合同的数量统计
        NetUrl.GET_ZHUANGXIU_ZUHOU_COUNT = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/complaint_letter/app_status_count"; //工单的数量统计
        NetUrl.GET_ZHUQIAN_COUNT = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/meet/renter_info/get_count_app"; //租客统计
        NetUrl.GET_MINE_JINGYING = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/house/house_status_count"; //我的经营房源统计
        NetUrl.FY_AUTO_COUNT = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/violation_calculate"; //租客违约金
        NetUrl.FY_YZ_AUTO_COUNT = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/qian_yue/violation_calculate"; //业主违约金
        NetUrl.RESET_TZ_SZ = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/get_compact_list"; //重置退租押金
        NetUrl.WYJG_GETMETER = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/device/meter/get_list"; //获取表列表
        NetUrl.FY_ZK_TUIZU = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/quit_rent"; //租客退租申请
        NetUrl.FY_YZ_TUIZU = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/qian_yue/quit_rent"; //业主退租申请
        NetUrl.FY_ZK_TUIZU_MX = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/get_zuke_tbs_by_chengzu_id"; //租客退租的费用明细
        NetUrl.FY_ZK_YUDING = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/house_shouding/insert_new";// 预定接口
        NetUrl.FY_ZK_YUDING_UPDATE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/house_shouding/update";// 编辑预定接口
        NetUrl.FY_ZK_TUIDING = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/house_shouding/return_reservation";// 退定接口
        NetUrl.Fy_GET_YDMSG = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/house_shouding/get";// 获取预定信息
        NetUrl.Fy_DELETE_HOUSE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/part_house/delete_children_house_by_id"; //删除合租间
        // WX_BJ_ZC, declared near the top of the class, is rebuilt here at the end of the
        // reservation block.
        NetUrl.WX_BJ_ZC = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/get_list"; // 维修保洁支出

        //租客收支
        NetUrl.ADD_RENTER_SZ = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/save_chengzu_balance_sheet"; //新增租客收支
        // The save_*_balance_sheet fields.
        NetUrl.ADD_OWNER_SZ = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/save_yezhu_balance_sheet"; //新增业主收支
        NetUrl.ADD_HOUSE_SZ = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/save_house_balance_sheet"; //新增房源收支
        NetUrl.ADD_YUNYING_SZ = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/save_borrow_balance_sheet"; //新增运营
        NetUrl.ADD_DEBIT_SZ = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/save_debit_balance_sheet"; //新增欠款租客收支
        NetUrl.ADD_UNKNOW_SZ = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/save_unknown_balance_sheet"; //新增未知收支
        //智能电表
        NetUrl.GET_WORKERS_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/decoration/table_worker/get_list"; //获取工人信息(智能抄表)
        // The device and lock_util meter fields.
        NetUrl.GET_METER_INFO = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/device/meter/get"; //获取抄表信息(智能抄表)
        NetUrl.BOUND_DINGDING_ELECTRIC = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/device/bangElemeter"; //绑定定迪电表
        NetUrl.BOUND_DINGDING_WATER = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/device/bangWatermeter"; //绑定定迪水表
        NetUrl.BOUND_CHAOYI_WATER_ELECTRIC = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/device/chaoyiBang"; //绑定超亿电表水表
        NetUrl.BOUND_NON_INTELLIGENT_METER = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/device/meter/save"; //绑定非智能表
        NetUrl.GET_BIND_COMPANY = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/lockmanage/lock_util/isgcforpc"; //绑定公司
        NetUrl.LOGIN_DING_DING = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/lockmanage/lock_util/getToken"; //登陆定迪
        NetUrl.DING_DING_TONG_BU = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/lockmanage/lock_util/tongbuFangyuan"; //定迪同步房源
        NetUrl.GET_DING_DING_WATER_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/device/readMeter";//定迪获取水表列表
        NetUrl.GET_DING_DING_ELECTRIC_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/device/selrecord"; //定迪获取电表列表
        NetUrl.DING_DING_ELECTRIC_READ = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/device/read"; //定迪抄表
        NetUrl.GET_CHAOYI_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/device/selrecordchaoyi"; //获取超亿电表水表列表
        NetUrl.GET_NON_INTELLIGENT_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/device/record/get_list";// 非智能表抄表列表
        NetUrl.SAVE_NON_INTELLIGENT = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/device/record/save";// 保存非智能表抄表记录
        NetUrl.SAVE_CHAOYI_METER = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/device/readByMeterNo"; //超亿抄表
        NetUrl.SAVE_DING_DING_METER = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/device/chaobiao";//定迪抄表

        NetUrl.UNBUNDLE_METER = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/device/delbang"; //解除绑定(定迪接口)

        NetUrl.SET_DING_DING_ELECTRIC_PRICE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/device/updateprice";// 定迪电价格设置
        NetUrl.SET_DING_DING_WATER_PRICE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/device/updatepriceMamter"; //定迪水价格设置
        NetUrl.SET_CHAO_YI_METER_PRICE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/device/updatepricechaoyi"; //超亿设置价格
        NetUrl.SET_FENG_DIAN_METER_PRICE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/device/upPrice"; //设置智能表的电表价格
        //房源标签
        NetUrl.FLAG_DIRTY_HOUSE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/house/apply_dirty";//申请标记脏房
        // House flag applies and cancels.
        NetUrl.CANCEL_DIRTY_HOUSE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/house/cancel_dirty";//取消审核脏房
        NetUrl.FLAG_SUBLET_HOUSE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/house/apply_trun_rent";//申请标记转租房
        NetUrl.CANCEL_SUBLET_HOUSE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/house/cancel_trun_rent";//取消转租房
        NetUrl.FLAG_TO_QUIT = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/house/apply_back";//申请标记待退房
        NetUrl.CANCEL_TO_QUIT = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/house/cancel_back";//取消待退房
        NetUrl.SUBIT_JIZHONG_SAVE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/focus_house/update";//提交集中编辑保存
        NetUrl.SEND_DUANXIN = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/sms/worker/send_code"; //发送短信
        NetUrl.GET_JRSD = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/arena/battle_report/get_rank_list"; //获取排行榜
        NetUrl.SET_PHONE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/sys/table_jjr_user/update_by_id"; //修该手机号
        NetUrl.SUBMIT_ZHENGZU_SAVE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/full_house/update";//提交整租房源
        NetUrl.SUBMIT_HEZU_SAVE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/part_house/update";//提交合租房源
        NetUrl.GET_CONTRACT_OWNER = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/qian_yue/get_by_id";//合同查看协议书
        NetUrl.GET_HOUSE_PEIZHI = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/storage/house_pei_zhi/get_list";//房源图片集合接口
        NetUrl.GET_JZ_DOOR_MODEL = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/item/room_type/get_list";//集中获取门头户型
        NetUrl.HAVE_TO_RENT_HOUSE_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/house/get_rent_list";//已出租房源列表

        NetUrl.GET_MINE_ADDMOINT = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/house/get_boot_list";//加分列表

        NetUrl.GET_HOUSE_FIT_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/decoration/house_decoration/house_decoations";//装修房源列表

        NetUrl.GET_HOUSE_INFO_ZHUANGXIU = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/decoration/house_decoration/get_list";//装修房源列表房间

        NetUrl.CHANGE_FITUP_STATE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/decoration/house_decoration/batch_save";//修改集中房间的装修情况

        NetUrl.GET_HETONG_OWNER_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/qian_yue/get_list";//业主合同列表
        NetUrl.DEL_GONGREN_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/decoration/table_worker/delete_by_id";//删除工人信息
        NetUrl.EDIT_GONGREN_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/decoration/table_worker/save";//编辑工人信息
        NetUrl.GET_LEVEL_WEBVIEW = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/fqXin/publicity/index.html";//获取等级详情url


        // The audit lists and workflow paths.
        NetUrl.GET_HETONG_TENANT_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/new_get_audit_list";//租客待审批

        NetUrl.GET_OWNER_DAI_SP = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/qian_yue/new_get_audit_list";//业主待审批

        NetUrl.TENANT_ACCRADITATION_RECORD = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/get_audit_operations_record";//租客审批记录

        NetUrl.OWNER_ACCRADITATION_RECORD = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/qian_yue/get_audit_operations_record";//业主审批记录

        NetUrl.GET_COMPANY_ID = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/sys/corporate_account/account_name_list";//获取公司账户名称列表

        NetUrl.ACCRADITATION_AUTHORITY = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/workflow/work_flow_def/get_task_operations";//获取员工按钮权限

        NetUrl.ZK_YZ_HETONGSHENPI = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/workflow/work_flow_def/complete_task";//租客业主审批


        // Owner contract writes on qian_yue.
        NetUrl.GET_QIANYUE_TIJIAO_YEZHU = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/qian_yue/insert"; //合同签约提交 新增业主合同
        NetUrl.GET_HOUSE_YEZHU_QIANYUE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/qian_yue/renew"; //业主合同续签
        NetUrl.GET_YEZHU_CONTRACT_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/qian_yue/get_list"; //业主合同列表
        NetUrl.SET_HOUSE_YEZHU = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/qian_yue/reset_and_sign"; //重新签约房源提交

        NetUrl.GET_DEPARTMENT_USER = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/sys/table_jjr_user/search_list_by_nick_name"; //获取部门用户

        NetUrl.GET_SAME_ONE_PATH = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/track/target_track/get_person_list"; //获取个人轨迹
        NetUrl.CREATE_PAYMENTS_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/qian_yue/anticipated_revenue";//业主合同生成收支；

        // The finance record fields. Their trailing comments here differ from the declarations,
        // but each path is identical.
        NetUrl.GET_FINANCE_BY_ID = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/get_by_id"; //根据ID查询财务信息
        NetUrl.DELETE_FINANCE_BY_ID = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/delete_by_id"; //根据ID取消财务
        NetUrl.UPDATE_FINANCE_BY_ID = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/update_note_by_id"; //修改财务信息
        NetUrl.COMPUTE_TOTAL_MONEY = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/get_month_audit_statistics"; //当月收入、支出统计 未知款统计
        NetUrl.UPDATE_PIC_BY_ID = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/accessory/pic/updatePicbyBalanceId"; //上传图片
        NetUrl.COMPUTE_TOTAL_WEI_ZHI_MONEY = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/get_month_weizhikuan"; //当月未知款总额

        NetUrl.GET_PACT_QR_CODE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/contract/electronic_contract/generate_econtract_link"; //电子签约获取二维码
        NetUrl.SEND_EMAIL = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/contract/electronic_contract/send_contract_email"; //电子签约发送邮箱

        // The location and agent lists.
        NetUrl.GET_PROVINCE_AREA = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/location/city/get_list";  //获取开通省份城市接口
        NetUrl.GET_CITY_AREA = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/location/town/get_list";//获取开通城市区域
        NetUrl.GET_BUSINESS_AREA = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/location/district/get_list";//获取开通区域商圈
        NetUrl.GET_ALL_AGENT = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/sys/table_jjr_user/get_simple_user_list"; //获取所有经纪人列表

        NetUrl.GET_ALL_HOUSE_INFO = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/lockmanage/lock_util/selAllHouseid"; //获取所有绑定锁的房源

        //门锁接口
        NetUrl.MINE_PACT_NUM = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/contract_status_count"; //我的合同数量统计
        // Lock house fields.
        NetUrl.GET_CITY_AND_COMPANY = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/sys/resources_adjust/get"; //获取城市与个公司名称
        NetUrl.GET_LOCK_HOUSE_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/house/get_bind_science_lock_house_list"; //获取绑定锁的房源列表
        NetUrl.GET_LOCK_HOUSE_DATA = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/lockmanage/lock_util/selislock"; //获取锁的数据
        NetUrl.GET_DOOR_PASSWORD = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/lockmanage/lock_util/app_send_lock_key_"; //获取添加门锁密钥
        NetUrl.GET_LOCK_HOUSE_HISTORY = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/lockmanage/lock_util/shouQuanJiLu"; //根据房源ID获取该房源的历史记录
        NetUrl.GET_MY_TENANT_PACT_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/get_my_list"; //获取我的租客合同列表
        NetUrl.GET_MY_OWNER_PACT_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/qian_yue/get_my_list"; //获取我的业主合同列表


        //公告管理
        NetUrl.GET_ONE_NOTICE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/company/company_notice/get_latest_item"; //获取某一个公告
        // company_notice fields.
        NetUrl.GET_NOTICES = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/company/company_notice/get_list_console"; //获取公告列表
        NetUrl.DELETE_NOTICE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/company/company_notice/delete_by_id"; //删除
        NetUrl.UPDATE_NOTICE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/company/company_notice/update"; //更新
        NetUrl.ADD_NOTICE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/company/company_notice/insert"; //添加
        NetUrl.GET_NOTICES_GROUP = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/company/company_notice/get_by_id"; //获取公告详情

        //图片相关
        NetUrl.GET_PHOTO = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/accessory/pic/get_list"; //获取图片
        // accessory/pic delete and bind.
        NetUrl.DELETE_PHOTO = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/accessory/pic/delete_by_id"; //删除图片
        NetUrl.BIND_PHOTO = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/accessory/pic/save_list"; //绑定图片

        //信息小红点
        NetUrl.INFOISRED = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/interlocution/users_red_spot/save"; // 信息小红点
        // The over_all_situation report fields.
        NetUrl.YESTERDAY_BUSINESS_REPORT = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/reportforms/over_all_situation/last_month_Data";//房源概况

        NetUrl.YESTERDAY_IS_EMPTY = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/reportforms/over_all_situation/this_month_vacant";//近一月空置情况
        NetUrl.YESTERDAY_CONTINUE_RENT_SHOULD_BACK = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/reportforms/over_all_situation/last_month_rent";//近一月应转租待退租房源
        NetUrl.OVER_ALL_SITUATION_PIE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/reportforms/over_all_situation/this_vacant";//空置饼图
        NetUrl.OVER_ALL_SITUATION_COUNT = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/reportforms/over_all_situation/house_status";//空置数量柱状图
        NetUrl.OVER_YEWU_SITUATION_PIE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/reportforms/over_all_situation/six_chart";//录入饼图
        NetUrl.OVER_YEWU__SITUATION_COUNT = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/reportforms/over_all_situation/this_month_type_Data";//房源柱状图
        NetUrl.GET_PUSH_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/message/table_push_message/getAllList";

        NetUrl.YESTERDAY_PAY_RENT = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/reportforms/over_all_situation/pay_rent";//已支付待支出本月收入
        NetUrl.CAIWUTONGJICOUNT = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/reportforms/data_statistics/account_money";//财务统计金额

        // The war and arena fields carry descriptive comments here but not at their declarations.
        // Their values are identical.
        NetUrl.WAR_MSG_GET_NEWEST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/war/war_msg/get_newest"; //自动战报
        NetUrl.WAR_MSG_GET_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/war/war_msg/get_list"; //获取战报列表
        NetUrl.WAR_MSG_MAKE_GOOD = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/war/war_msg_good/make_good"; //点赞
        NetUrl.WAR_MSG_CANCEL_GOOD = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/war/war_msg_good/cancel_good"; //取消点赞
        NetUrl.GET_LEI_TAI_LIE_BIAO = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/arena/arena_pk/get_detail_list"; //获取擂台列表
        NetUrl.GET_TOU_PIAO_XIANG_QING = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/arena/arena_pk_vote/get_list_by_pkid"; //获取投票详情
        NetUrl.TOU_PIAO = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/arena/arena_pk_vote/vote"; //投票

//        考勤打卡接口url
        NetUrl.GET_CLOCK_IN_STYLE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/oa/oa_configure/getcurrentuserconfigure";
        // The attendance fields.
        NetUrl.TO_CLOCK_IN = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/oa/oa_work_attendance/insert";
        NetUrl.GET_CLOCK_IN_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/oa/oa_work_attendance/getcurrentdayanduserworked";
        NetUrl.GET_APPLY_FOR_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/oa/oa_leave_apply/get_currentuserleave";
        NetUrl.GET_LEAVE_DETAIL_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/oa/oa_leave_apply/getleavedatedetail";
//    提交请假请求

        NetUrl.ASK_LEAVE_REQUEST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/oa/oa_leave_apply/insert";
        // The leave request fields.
        NetUrl.ASK_LEAVE_REQUEST_MODIFY = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/oa/oa_leave_apply/update";


//    请假审批记录与详情

        NetUrl.GET_LEAVE_APPROVE_RECORD = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/approvalflow/core_approvalflow_bizrecord/get_list";
        NetUrl.GET_LEAVE_APPROVE_INFO = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/oa/oa_leave_apply/get_userleavedetail";


        NetUrl.TO_LEAVE_REVOCATION = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/oa/oa_leave_apply/apply_cancel";
        NetUrl.TO_LEAVE_DELETE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/oa/oa_leave_apply/delete";


        NetUrl.GET_ASK_LEAVE_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/oa/oa_leave_apply/get_leave_check";

        //同意接口

        NetUrl.TO_OPERATION_ASK_LEAVE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/approvalflow/core_approvalflow_task/complete_task";

        NetUrl.GET_LEAVE_COUNTING_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/oa/oa_work_attendance/get_currentuser_workedcount";
        NetUrl.GET_CALENDAR_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/oa/oa_work_attendance/get_currentuser_workedcalendar";

//        首页新增接口
        NetUrl.GET_HOME_ZK_CONTRACT_COUNT = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/get_new_app_count";//租客合同统计近三天
        // get_new_app_count on qian_yue.
        NetUrl.GET_HOME_YZ_CONTRACT_COUNT = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/qian_yue/get_new_app_count";//首页业主统计近三天

        NetUrl.URGED_LEAVE_APPROVE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/oa/oa_leave_apply/leave_apply_remind";//催办请假审批
        // The collection and balance fields.
        NetUrl.GET_CUIJIAO_COUNT_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/get_overdue_count_app";//催缴统计
        NetUrl.GET_CUIJIAO_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/get_collection_list";//催缴列表
        NetUrl.GETSHOUZHIINFO = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/get_app_by_id";//催缴收支详情
        NetUrl.SETGUANBITIXING = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/update_remind";//关闭提醒
        NetUrl.SETSMSINFO = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/hand_app_sms_notice";//手动短信催缴
        NetUrl.VALIDATE_IDCARD = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/id/id_card/validate";//验证身份证号码接口
        NetUrl.BLACKLIST_IDCARD = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/sys/black_list/check_idCard";//黑名单验证接口接口
        // The house insert and child-room fields.
        NetUrl.ADDZHENGZUJIZHONGHOUSE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/full_house/insert";//添加整租集中
        NetUrl.ADDHEZUHOUSE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/part_house/insert";//合租保存
        NetUrl.GETZIJIANHOUSELIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/house/get_list_by_parent_id";//获取合租房间里面的房间列表
        NetUrl.HEZUSAVEINFO = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/house/save";//合租信息保存
        NetUrl.ZHENGZUSAVEINFO = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/full_house/update";//整租集中修改保存
        NetUrl.ADDHOUSEADDZIJIAN = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/part_house/insert_children_house";//合租插入子间
        NetUrl.MODIFYHOUSEADDZIJIAN = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/part_house/update_children_house";//合租修改子间
        NetUrl.DELETEHOUSEADDZIJIAN = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/house/delete_by_id";//合租删除子间
        NetUrl.GENJUMOBANHUOQUPEIZHILISE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/item/room_type_peizhi/get_list";//根据模板获取图片配置列表
        NetUrl.ADDHOUSESAVECONFIGDATA = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/storage/house_pei_zhi/insert_house_pic";//新增配图
        NetUrl.DELETEHOUSECONFIG = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/storage/house_pei_zhi/logic_delete";//删除配图
        NetUrl.UPDATEHOUSECONFIG = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/storage/house_pei_zhi/update";//编辑配图提交
        // The getInformation fields.
        NetUrl.GETIDGEWXINFO = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_web_repair/getInformation";//根据ID获取业主上门时间等信息
        NetUrl.GETIDGETBJXNFO = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_clean/getInformation";//根据ID获取业主上门时间等信息
        NetUrl.GETIDGETKDXNFO = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/network/get";//根据ID获取业主上门时间等信息
        NetUrl.GETIDGETTSXNFO = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/web/complain_letter/getInformation";//投诉根据ID获取业主上门时间等信息

        NetUrl.OWNER_FOLLOW_UP_REMIND = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/owner/owner_floow/remind";//设置业主提醒

        NetUrl.SETZUHOUBJZHIPAI = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_clean/set_person_in_charge";//设置保洁业主工单负责人
        NetUrl.SETZUHOUWXZHIPAI = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_web_repair/set_person_in_charge";//设置维修保洁业主工单负责人

        NetUrl.YULANHETONG = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/preview_contract";//预览合同

        NetUrl.DISCOUNTPAY = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/getDiscount_kangqiaoExpend";//优惠费用
        NetUrl.FORGETPASSWORD = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/jjr_user_login/app_login_simple";//忘记密码

        NetUrl.GETELECTRICCONTRACTTEMPLATE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/template/bind_contract_template/get_template_list";//电子签约合同模板


        NetUrl.SETELECTROICREAD = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/is_read_electronic";//用户签约完毕设置已读

        NetUrl.GETMORECTIYLIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/location/city/get_ctiy_by_gcid";//获取可查看城市列表


//        目标管理

        NetUrl.GETTARGETVALUE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/reportforms/goal_manager/get_goal_list";//根据城市id集合获取产出房间量和合同量
        // The goal_manager fields.
        NetUrl.GETTARGETMANAGERINFO = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/reportforms/goal_manager/get_goal_num";//查询存在的目标管理信息

        NetUrl.SETSAVEDATATARGET = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/reportforms/goal_manager/save_list";//目标管理新增
//        数据统计
        NetUrl.GETDATASHOUCHUFANG = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/reportforms/data_statistics/goal_sign_count";//目标管理产出租首页

        // The data_statistics fields.
        NetUrl.GETYEJIPAIHANG = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/reportforms/data_statistics/goal_sign_rank";//业绩排行

        NetUrl.GETQYXQWY = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/reportforms/data_statistics/sign_count_month";//签约详情 5个月

        NetUrl.GETBUSINESSCONTRAST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/reportforms/data_statistics/house_manager_compared";//我的经营统计对比区域
        NetUrl.GETUESRPORTAITCOUNT = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/reportforms/data_statistics/rent_analysis";//用户画像统计数据
        NetUrl.GETVANACTREAT = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/reportforms/over_all_situation/work_bench_house_status_count";//空置概况
        NetUrl.GETPINGJUNCHUFANGZHOUQI = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/reportforms/data_statistics/average_out_house_cycle";//平均出房周期
        NetUrl.GETKONGZHIZHOUQI = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/reportforms/data_statistics/house_vacant_loss_all";//空置周期
        NetUrl.PINGJUNRUZHUTIME = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/reportforms/data_statistics/live_average_time";//平均入住

        NetUrl.GETCAIWUALLZHANGHU = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/sys/corporate_account/account_name_list";//获取财务所有账户

        NetUrl.GETHOUSEZHANGDAN = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/reportforms/data_statistics/balacne_type_money";//房源交易

        NetUrl.GETHOUSEFEIYONGCHAE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/reportforms/data_statistics/balance_diff_money";//费用差额

        NetUrl.GETGCIDDUIYINGHUIXING = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/house/get_room_count";//房源面积
        NetUrl.GETZHUFANGCHA = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/reportforms/data_statistics/house_reduce_price";//住房差额

        NetUrl.SHUJUHUIGUIKONGZHITONGJI = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/reportforms/data_statistics/house_vacant_review";//空置回顾统计

        NetUrl.GETUPDATETISHI = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/location/city/get_flag_for_android_and_ios";//获取更新提示

        // The seven fields without descriptions, rebuilt like the rest.
        NetUrl.GETOTHERCOSETTEMPLATE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/clause/expense_clause/get_by_house_id";
        NetUrl.GETALLKONGZHINUM = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/reportforms/data_statistics/get_vacant_rate";
        NetUrl.GETCHENGJIAOLEIXINGJUECE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/compact/chengzu/is_open_ybj";
        NetUrl.JINDUBEIZHULIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/app/worker/rentplan/get_list";
        NetUrl.COMPANYHOUSENUM = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/house/judge_house_limit";
        NetUrl.JINDUBEIZHUBAOCUN = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/app/worker/rentplan/save";
        NetUrl.GETEARNESTQUOTA = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/part_house/get_by_id_new";

        // table_jjr_user and device/meter fields.
        NetUrl.GET_USER_INFO = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/sys/table_jjr_user/get_by_id"; //获取用户资料
        NetUrl.SET_USERINFO_SAVE = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/sys/table_jjr_user/update_by_id"; //保存用户资料
        NetUrl.GET_USER_LIST_BY_IDS = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/sys/table_jjr_user/get_list_by_ids"; //根据id获取用户列表
        NetUrl.GET_USER_IDS_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/sys/table_jjr_user/get_ids_list"; //获取用户id列表
        NetUrl.GET_ALL_HOUSE_AUDIT_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/house/house/get_audit_list"; //房源审核列表
        NetUrl.SET_WX_YIWANCHENG_DINGDAN = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_web_repair/finish_orders"; //维修已完成订单
        NetUrl.SET_BJ_YIWANCHENG_DINGDAN = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/rentservice/table_clean/finish_orders"; //保洁已完成订单
        NetUrl.SET_METER_BIND = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/device/meter/save"; //绑定表
        NetUrl.SET_EDIT_METER_BIND = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/device/record/update_by_id"; //修改或删除抄表记录
        NetUrl.GET_METER_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/device/meter/get_list"; //抄表列表
        NetUrl.SEVE_METER_INFO = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/device/meter/update_by_id"; //保存抄表信息
        // After this line the base and every field assigned above agree. getUrl needs no refresh
        // because it reads the base on each call.
        NetUrl.GET_METER_BILL_LIST = NetUrl.SERVICE_RALNEDOR_NEW + "/v2/balance/table_balance_sheet/get_list"; //抄表账单列表
    }

    //"打开网页"上传接口
    private static String chooseUPLOAD_HOUSE_PHOTO_url() {
        if (SERVICE_RALNEDOR_NEW.equals(RALNEDOR_NEW)) {
            // This page is not built from the base but is a fixed host paired with RALNEDOR_NEW.
            // It ends with "?", so a query string can be appended directly.
            return "https://web.pms.example/uploadPic/house_hezu_pic.html?";
        } else if (SERVICE_RALNEDOR_NEW.equals(RALNEDOR_NEW_TEST)) {
            // The test counterpart of the page above, picked only when the base is exactly
            // RALNEDOR_NEW_TEST.
            return "http://test.web.pms.example/uploadPic/house_hezu_pic.html?";
        } else {
            // For a base other than the two constants, no page path is built from
            // SERVICE_RALNEDOR_NEW; callers receive this value through UPLOAD_HOUSE_PHOTO.
            return "";
        }
    }

}
