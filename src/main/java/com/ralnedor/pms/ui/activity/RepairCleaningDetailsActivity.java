/*
 * Shows one repair, cleaning or isBjWxBj "4" (broadband icon) order and lets staff dispatch,
 * handle, assign, complete, accept, reject, rate or cancel it. initData reads the order and its
 * type from the intent, or fetches it by prId, and initialValue then picks the timeline sections
 * and buttons from the order status; for some statuses it also slides up a bottom panel 350 ms
 * later. Four bottom panels share one dim overlay. The choose field names the open panel, and
 * onClick, OnKeyDown and closeAllChooseAnim read it to close, switch or open panels. Panel and
 * dialog choices land in shared fields that the set*Request methods read when they post, and a
 * status code of "200" sends a refresh broadcast and finishes the screen.
 */
package com.ralnedor.pms.ui.activity;

import android.os.Bundle;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.BHBean;
import com.ralnedor.pms.bean.Personnel;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.bean.ProgressRemarksBean;
import com.ralnedor.pms.bean.Ren;
import com.ralnedor.pms.bean.RepairCleaningList;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.enums.DateStyleUtils;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.manager.PermissionManager;
import com.ralnedor.pms.ui.adapter.MaintainProgressAdapter;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.ui.widget.ActionSheetDialog.OnSheetItemClickListener;
import com.ralnedor.pms.ui.widget.ActionSheetDialog.SheetItemColor;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.ralnedor.pms.utils.XunFeiSoundDialog;
import com.google.gson.reflect.TypeToken;
import com.hedgehog.ratingbar.RatingBar;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;
import com.photoselector.util.CommonUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Work order detail screen; fills its views from the intent's RepairCleaningList, or from a copy
 * fetched by prId.
 *
 * Detail screen for one report. initialValue chooses which step layouts, action buttons and header
 * icon are visible from the report's status and from isBjWxBj.
 *
 * Detail screen for one repair or cleaning order. It fills the order, cancel and rating sections
 * from a RepairCleaningList and drives the sliding action panels.
 *
 * Detail screen for one repair or cleaning order. Every click is routed through onClick. Most
 * actions depend on the order type in isBjWxBj ("1", "2" or "4"), each with its own permission
 * codes, and the bottom buttons slide open at most one panel at a time, tracked by choose.
 *
 * Detail screen for a repair, cleaning or isBjWxBj "4" order. Each request method posts to the
 * endpoint picked by isBjWxBj, tells list screens to refresh on status code "200", then calls
 * forBack().
 */
public class RepairCleaningDetailsActivity extends BaseActivity {

    /**
     * Progress remark list. getProgressRemarksList shows it when the server returns at least one
     * remark and hides it otherwise.
     */
    private RecyclerView rv_arc_progress;
    /**
     * Application photos. initData makes this strip read-only, and initDclValue shows it only when
     * getApplyPicList has at least one entry.
     */
    private PhotoHorizontalScrollView rv_arc_dPhotos;
    /**
     * Completion photos. initData makes this strip read-only, and initWgValue shows it only when
     * getFinishPicList has at least one entry.
     */
    private PhotoHorizontalScrollView rv_arc_wgPhotos;
    /**
     * Built in initData over progressRemarksList. getProgressRemarksList hands it each new list
     * through setNewData.
     */
    private MaintainProgressAdapter maintainProgressAdapter; //进度备注适配器

    /**
     * Dispatch panel, keyed by CHOOSE_ONE. initData leaves it VISIBLE but moved down by
     * Constants.SCREEN_HEIGHT, so it sits off screen until openTranslatAnim slides it to 0.
     */
    private RelativeLayout rl_ddm_sybuju; //稍候处理
    /**
     * Worker completion panel, keyed by CODE_FOUR. The tv_arc_wancheng button opens it while the
     * order status is "2".
     */
    private RelativeLayout rl_dwrw_allwcbuju; //个人完成部局
    /**
     * Acceptance panel, keyed by CHOOSE_TWO. It opens for status "3", either by itself after a
     * delay or from the tv_arc_wancheng button, which reads "验收" in that status.
     */
    private RelativeLayout rl_dwo_allwcbuju;//子二完成布局
    /**
     * Rating panel, keyed by CHOOSE_THREE. It is opened from tv_arc_pingjia or, in status "5", by
     * itself when the logged-in user's phone matches the customer phone.
     */
    private RelativeLayout rl_dwp_alldpjbuju; //待评价
    //维修订单
    private RepairCleaningList repairCleaningList;


    /**
     * Starts empty. getProgressRemarksList replaces the reference with the server list instead of
     * filling this instance, so the adapter only sees the new list through setNewData.
     */
    private List<ProgressRemarksBean> progressRemarksList = new ArrayList<>();
    /**
     * Overlay behind the open panel. openTranslatAnim fades it from alpha 0 to 0.5, endAlphaAnim
     * fades it back and hides it, and a tap on it closes whichever panel choose names.
     */
    private View v_arc_choose_background;
    /**
     * Compared against "1" (wrench icon), "2" (broom icon) and "4" (broadband icon). Any other
     * value leaves the header icon and the type-specific rows as they were.
     *
     * Order type. Only "1", "2" and "4" are handled here, and each picks a different set of
     * permission codes (wx, bj, kddd). Any other value makes the type-gated buttons do nothing.
     *
     * Picks the endpoint, the time field name and the refresh broadcast in both requests. Only
     * "1", "2" and "4" match a branch.
     *
     * 是否是保洁或者维修
     *
     * Only "1", "2" and "4" are recognised: they select the WX, BJ and KD endpoints and the
     * matching rent broadcast. Any other value leaves the request url empty.
     */
    private String isBjWxBj = "";//是物业报广是报修
    /**
     * When this is "3", the first refresh branch sends no broadcast.
     *
     * 是否是房屋保洁或者维修
     */
    private String ishouseInfo = "";
    /**
     * Record id read from the intent. Only AccordingIdGetWXBJInfoRequest uses it, as the "id" body
     * field, when ishouseInfo is "2" or "3".
     */
    private String prId = "";

    /**
     * Header icon. initialValue sets the wrench, broom or broadband drawable for isBjWxBj "1", "2"
     * or "4" and leaves it alone for any other value.
     */
    private ImageView iv_arc_head;//维修报事头像

    private ImageView iv_ddm_pdxiala;//派单下拉
    /**
     * Urgency checkbox image. initPdValue sets it from the record's degree, and tapping
     * ll_ddm_yesnojj flips it together with isJinJI.
     */
    private ImageView iv_ddm_yesnojj;//紧急事件图标

    /**
     * Status label. initialValue writes the text for statuses "1" to "5"; any other status leaves
     * it as the layout has it.
     */
    private TextView tv_arc_dcllogo;//待派单动态
    /**
     * Cancel button. It is visible only in statuses "1" and "2", and its tap is checked against a
     * cancel permission code for the order type.
     */
    private TextView tv_arc_quxiaodd;//取消报事按钮
    /**
     * Reassign button, visible only in status "2". It opens the same dispatch panel as
     * tv_arc_paidan.
     */
    private TextView tv_arc_gaipai;//改派按钮
    /**
     * Complete button. In status "2" it opens the worker completion panel; in status "3"
     * initialValue relabels it "验收" and it opens the acceptance panel.
     */
    private TextView tv_arc_wancheng;//完成按钮
    /**
     * Rating button. It is shown only when the record has no grade yet and the logged-in user
     * matches the customer, as checked in initialValue.
     */
    private TextView tv_arc_pingjia;//评价按钮
    /**
     * Dispatch button, visible only in status "1". It toggles the dispatch panel like
     * tv_arc_gaipai.
     */
    private TextView tv_arc_paidan;//派单按钮
    /**
     * "Direct handling" tab of the dispatch panel. initialValue hides it for isBjWxBj "4" in
     * statuses "1", "2" and "4".
     */
    private TextView tv_ddm_zjchuli;//审批  处理  结果
    private TextView tv_ddm_isjjtext;//是否是紧急事件   不是则按正常
    private LinearLayout mLyBeiZhu;//被 报事备注 布局
    /**
     * "Assign" tab of the dispatch panel. Tapping it sets isPdAndZj to "3" and shows only the
     * person picker row.
     */
    private TextView tv_ddm_assign;//维修 指定负责人
    /**
     * Due date row, made visible only for isBjWxBj "4" in status "2".
     */
    private LinearLayout mLldaoqi;//到期
    /**
     * Completion date row, made visible only for isBjWxBj "4" in status "2".
     */
    private LinearLayout mLlwancheng;//是否完成
    /**
     * Account name row, made visible only for isBjWxBj "4" in status "2"; its text is sent as
     * nickName by setDtGrRequest.
     */
    private LinearLayout mLluser;//宽带用户名称
    /**
     * Password row, made visible only for isBjWxBj "4" in status "2"; its text is sent as password
     * by setDtGrRequest.
     */
    private LinearLayout mLlpassword;//宽带密码

    /**
     * Rating section of the timeline. initpfValue shows it for grades "1" to "5" and hides it when
     * the grade is empty.
     */
    private RelativeLayout rl_arc_pjitem;//维修评价动态布局
    /**
     * Progress button. It opens RentAfterProgressRemarkActivity with request code 112, and
     * onActivityResult reloads the remark list when that screen returns.
     */
    private TextView tv_arc_jindu;//进度按钮

    /**
     * Time row of the dispatch panel. A tap opens setChuLiTime, and the chosen text in
     * tv_ddm_cltime is required before a dispatch is posted.
     */
    private LinearLayout ll_ddm_cltime;//处理期限
    /**
     * Worker row of the dispatch panel. A tap shows the worker sheet, or refetches the worker list
     * when none has been loaded.
     */
    private LinearLayout ll_ddm_pdclrybuju;//指派保洁、指派保安、指派维修、受理列表。布局
    /**
     * Extra rows of dispatch mode; the expand arrow toggles them while isPdAndZj is "1".
     */
    private LinearLayout ll_ddm_pdbujutm;
    /**
     * Extra rows of direct handling mode; the expand arrow toggles them while isPdAndZj is "2".
     */
    private LinearLayout ll_ddm_ziclitem;//子处理流程布局

    /**
     * Bearer row for direct handling. A tap sets isPdAndZj to "2" before opening the bearer sheet,
     * so the label lands in tv_ddm_zjclcengdanf.
     */
    private LinearLayout ll_ddm_zjclcdfang; //转交处理
    /**
     * Amount row for direct handling; its field et_ddm_zjclcdje becomes totalPrice in
     * setZJClRequest.
     */
    private LinearLayout ll_ddm_zjclcdje;//承担金额

    /**
     * First timeline section with the applicant data, filled by initDclValue.
     */
    private RelativeLayout ll_arc_dclitem;//派单动态整个跟布局
    /**
     * Dispatch section, filled by initPdValue. In status "4" it is shown only when getOldStatus is
     * "2".
     */
    private RelativeLayout rl_arc_pditem;//子一派单动态布局

    /**
     * Completion section, filled by initWgValue, shown from status "3" on.
     */
    private RelativeLayout rl_arc_wgitem;//子二完成动态布局

    /**
     * Acceptance section, filled by initYsValue, shown in status "5" and in the default case.
     */
    private RelativeLayout rl_arc_ysitem;//子二验收动态布局

    /**
     * Cancel section, shown only in status "4" and filled by initQxValue.
     */
    private RelativeLayout rl_arc_qxitem;//报事取消动态布局

    /**
     * Source label. getType "1" shows company and "2" shows tenant; any other value leaves the
     * layout text.
     */
    private TextView tv_arcd_laiyuan;//报修类型
    /**
     * Timeline container. Its background drawable changes colour with the status in initialValue.
     */
    private LinearLayout ll_arc_state;//动态反馈总布局颜色，高度

    /**
     * These three keys are the only values choose takes here. They are assigned only inside the
     * delayed runnables, never directly in initialValue.
     *
     * Dispatch or reassign panel (rl_ddm_sybuju), opened from both tv_arc_gaipai and
     * tv_arc_paidan.
     *
     * These four markers name the open bottom panel. closeAllChooseAnim maps each one to its
     * layout, so a new panel needs a marker here and a branch there.
     */
    private static String CHOOSE_ONE = "pdzjcl";//子一 派单自己处理   派单 list 处理和不处理
    /**
     * Marker for the acceptance panel rl_dwo_allwcbuju.
     */
    private static String CHOOSE_TWO = "yswc";//子二  验收完成 list 验收和驳回
    /**
     * Marker for the rating panel rl_dwp_alldpjbuju.
     */
    private static String CHOOSE_THREE = "pjtc";//子三评价提出
    /**
     * Holds the key of the sliding panel that is open, so the back key can close that panel first.
     * It starts as "", which matches no key, so back leaves the screen.
     *
     * Holds the key of the panel that is open now, or "" when none is open. The bottom buttons
     * compare against it to decide between closing, switching and opening.
     *
     * Holds one of the panel markers, or "" when no panel is open. Both closeTranslatAnim and
     * closeAllChooseAnim reset it.
     */
    private String choose="";//判断是哪个   子item

    /**
     * Set to "1" by the delayed runnable for statuses "1" and "2". Otherwise it stays "" as far as
     * this method goes.
     *
     * "1" is dispatch, "2" is direct handling and "3" is assign to a person. The submit button and
     * the expand arrow branch on this value, and no mode is chosen until one of the three buttons
     * is tapped.
     *
     * "1" sends the bearer label to tv_ddm_pdcengdanf and "2" to tv_ddm_zjclcengdanf. Any other
     * value only sets cDanfang.
     */
    public String isPdAndZj = "";//判断是 派单还是 直接自己处理

    /**
     * Dispatch remark. initPdValue prefills it from getRepairContentJjr, and setPaiDanRequest
     * sends its text as repairContentJjr.
     */
    private EditText et_ddm_pdbeizu;//派单备注
    /**
     * Dispatch amount. initPdValue prefills it from getTotalPrice, and setPaiDanRequest sends its
     * text as totalPrice.
     */
    private EditText et_ddm_pdcdje;
    /**
     * Address line built in initDclValue. A tap opens HousingDetailsActivity when the house has an
     * id.
     */
    private TextView tv_arc_dcladdress; //地址
    private TextView tv_arc_dclfankui; //反馈
    /**
     * Applicant name from getCustomer, or "暂无".
     */
    private TextView tv_arc_dclname; //预约人名字
    /**
     * Applicant phone from getCustomerCalls. A tap dials it unless it shows the "暂无" placeholder.
     */
    private TextView tv_arc_dclphone; //预约人电话
    /**
     * "申请: " plus the formatted getExpectCompletionTime, or "申请: 暂无".
     */
    private TextView tv_arc_dclsqtime; //申请时间
    /**
     * Urgency tag. initDclValue hides it for isBjWxBj "2" and "4" and fills it from getDegree
     * otherwise.
     */
    private TextView tv_arc_dclurgency;//紧急度
    /**
     * Appointment time, also taken from getExpectCompletionTime, so it shows the same instant as
     * tv_arc_dclsqtime without the prefix.
     */
    private TextView tv_arc_dclyytime; //预约时间
    /**
     * Bearer name in the dispatch section, mapped from getChengdanType "1", "2" or "3".
     */
    private TextView tv_arc_pdcdfname;
    /**
     * Dispatch amount in the dispatch section: getTotalPrice followed by "元".
     */
    private TextView tv_arc_pdcdfqian;
    /**
     * Dispatch remark line, prefixed "备注：". Its source depends on getProcessType.
     */
    private TextView tv_arc_pdfankui;
    /**
     * Name of the person the order went to, from personsInvolvedId or workerId depending on
     * getProcessType.
     */
    private TextView tv_arc_pdname;
    /**
     * Phone of that person; a tap dials it unless it shows "暂无".
     */
    private TextView tv_arc_pdphone; //验收模块的判断电话
    /**
     * Dispatch time without prefix; the source field depends on isBjWxBj.
     */
    private TextView tv_arc_pdsmtime;
    /**
     * "派单: " plus the dispatch time, or "派单: 暂无".
     */
    private TextView tv_arc_pdtime;
    /**
     * Completion result line, prefixed "处理结果：", from getRepairDetail.
     */
    private TextView tv_arc_wgfankui;
    /**
     * Worker name from getWorkerId().getCustomer().
     */
    private TextView tv_arc_wgname;
    /**
     * Worker phone from getWorkerId().getCustomerCalls(); a tap dials it unless it shows "暂无".
     */
    private TextView tv_arc_wgphone; //订单取消电话
    /**
     * "完成: " plus the formatted getEt, or "完成: 暂无".
     */
    private TextView tv_arc_wgtime;
    /**
     * Completion time without prefix. Types "1" and "4" read getWancheng and type "2" reads
     * getBaojieTime.
     */
    private TextView tv_arc_wgyytime;
    /**
     * Bearer name in the acceptance section, from getChengdanType.
     */
    private TextView tv_arc_yscdfname;
    /**
     * Final amount in the acceptance section: getTotalPrice followed by "元".
     */
    private TextView tv_arc_yscdfqian;
    /**
     * Acceptance remark, "备注：" plus getCheckRemark, or a placeholder without the prefix.
     */
    private TextView tv_arc_ysfankui;
    /**
     * Name of the checking user, set only when getCheckUser is non-null.
     */
    private TextView tv_arc_ysname;
    /**
     * Phone of the checking user; a tap dials it unless it shows "暂无".
     */
    private TextView tv_arc_ysphone; //验收人电话
    /**
     * "验收: " plus the formatted getCheckDate, or "验收: 暂无".
     */
    private TextView tv_arc_ystime;
    /**
     * Acceptance time without prefix, from the same getCheckDate.
     */
    private TextView tv_arc_ysyytime;
    /**
     * Chosen handling time as "yyyy-MM-dd HH:mm" from setChuLiTime. Its text is sent as
     * weixiuTime, baojieTime or planTime by setPaiDanRequest.
     */
    private TextView tv_ddm_cltime;//处理时间

    /**
     * 完成时间
     *
     * 到期时间
     */
    private TextView mWCTime, mDQTime;
    /**
     * Arrow of the worker completion panel; it toggles ll_dwrw_grwczkitem and swaps between the
     * down and up drawables.
     */
    private ImageView iv_dwrw_pdxiala;//所有完成下拉
    /**
     * Opens XunFeiSoundDialog on et_dwrw_grwcbeizu.
     */
    private ImageView rl_dwrw_grwcbeizu;//工人完成备注
    /**
     * Opens XunFeiSoundDialog on et_dwo_ysbeizu.
     */
    private ImageView rl_dwo_ysbeizu;//验收备注
    /**
     * Opens XunFeiSoundDialog on et_ddm_ziclbeizu.
     */
    private ImageView rl_ddm_zjclbeizu;//直接处理备注
    /**
     * Opens XunFeiSoundDialog on et_dwp_pjbeizu.
     */
    private ImageView rl_dwp_pjbeizu;//评价备注按钮
    /**
     * Bearer label of the worker completion panel, set by showGrwcCDFDialog. It must hold text
     * before tv_dwrw_wcyssubmit posts.
     */
    private TextView tv_dwrw_grwccengdanf;//个人完成待定分层框
    /**
     * Opens XunFeiSoundDialog on et_ddm_pdbeizu.
     */
    private RelativeLayout rl_ddm_pdbeizu;//派单备注
    //*******报修*******************
    private TextView tv_arc_pjtime; //评价时间
    /**
     * Read-only stars of the rating section; initpfValue sets 1 to 5 from getGrade.
     */
    private RatingBar rb_arc_pfxx; //评分信息星星数
    /**
     * Rating remark from getGradeContent, or a placeholder.
     */
    private TextView tv_arc_pjfankui; //评价反馈信息
    /**
     * Tap target that flips isJinJI and the checkbox image.
     */
    private LinearLayout ll_ddm_yesnojj;//是否拒绝

    /**
     * Accept tab of the acceptance panel; it sets isYB to "1".
     */
    private TextView tv_ddm_yanshou;//验收
    /**
     * Reject tab of the acceptance panel; it sets isYB to "2".
     */
    private TextView tv_ddm_bohui;//驳回
    /**
     * Submit button of the acceptance panel. Its label follows isYB, and its tap posts either
     * setWanCYsRequest or setWanCBHRequest.
     */
    private TextView tv_dwo_wcyssubmit;//验收完成提交
    /**
     * Panel keys for choose. CHOOSE_ONE, CHOOSE_TWO, CHOOSE_THREE and CODE_FOUR must stay
     * distinct, since OnKeyDown takes the first one that matches.
     *
     * Worker completion panel (rl_dwrw_allwcbuju), used when the order status is "2".
     */
    private static String CODE_FOUR = "grwc";   //个人完成
    /**
     * Person picker row, shown only in assign mode. A tap opens SelectPersonActivity with request
     * code 5.
     */
    private LinearLayout ll_ddm_assignview; //分派
    /**
     * Submit button of the dispatch panel; the branch taken depends on the order status, isBjWxBj
     * and isPdAndZj.
     */
    private TextView tv_ddm_pdsubmit; //判断提交
    /**
     * Dispatch tab of the dispatch panel; it sets isPdAndZj to "1".
     */
    private TextView tv_ddm_paidan;//派单
    /**
     * Bearer row for dispatch. A tap sets isPdAndZj to "1" before opening the bearer sheet.
     */
    private LinearLayout ll_ddm_pdcdfang; //完成验收,处理人员
    /**
     * Submit button of the worker completion panel; it posts setDtGrRequest after its checks pass.
     */
    private TextView tv_dwrw_wcyssubmit; //完成验收,验收提交
    /**
     * Expandable block of the worker completion panel, toggled by iv_dwrw_pdxiala.
     */
    private LinearLayout ll_dwrw_grwczkitem; //个人完成处理人员
    /**
     * Photo strip for direct handling. Its add button starts PhotoSelectorActivity with request
     * code 0, and submit waits until isUploadWin is true.
     */
    private PhotoHorizontalScrollView hsv_ddm_zjclshowphoto;//待定模块中转交处理模块照片选择

    /**
     * Photo strip for worker completion. Its add button starts PhotoSelectorActivity with request
     * code 1.
     */
    private PhotoHorizontalScrollView hsv_dwrw_grwcshowphoto;//待处理照片
    /**
     * Editable stars of the rating panel; their change listener writes pjFen.
     */
    private RatingBar rb_dwp_pfxx;//待评价评分星星数
    /**
     * Submit button of the rating panel. It checks the rating permission for the order type, then
     * calls setSubmitEvaluate.
     */
    private TextView tv_dwp_pjsubmit;//待评价提交按钮
    /**
     * Stays 0 until the rating bar reports a change.
     *
     * Zero means no score has been picked, and submitting is refused until it changes.
     */
    private int pjFen = 0;    //评价信息传的 分数
    /**
     * "取消: " plus the formatted getCancelTime, or "取消: 暂无".
     */
    private TextView tv_arc_qxtime; //取消时间
    /**
     * Cancelling user's name from getCancelName, or "暂无".
     */
    private TextView tv_arc_qxname; //取消人
    /**
     * Cancelling user's phone from getCancelPhone, or "暂无". It has no tap handler.
     */
    private TextView tv_arc_qxphone; //取消电话
    /**
     * "取消原因: " plus getCancelReason, or a placeholder.
     */
    private TextView tv_arc_qxyy; //取消原因
    //******************
    // 承担方
    private LinearLayout ll_dwp_wccdfang; /*完成验收*/

    /**
     * Accept-mode fields of the acceptance panel, swapped with ll_dwo_bohui by the two tabs.
     */
    private LinearLayout ll_yanshou;//验收布局
    /**
     * Worker completion remark, sent as repairDetail by setDtGrRequest.
     */
    private EditText et_dwrw_grwcbeizu;//工人完成备注

    /**
     * Worker completion cost, sent as totalPrice by setDtGrRequest. Submit is refused while it is
     * empty.
     */
    private EditText et_dwrw_grwczuizhongfy;//工人完成最终费用
    /**
     * Direct handling remark, sent as repairDetail by setZJClRequest.
     */
    private EditText et_ddm_ziclbeizu;//直接处理备注
    //处理人员选择
    private List<Ren> clRenList = new ArrayList<>();
    /**
     * Id of the worker picked in showRenDialog and sent as workerId. Dispatch submit refuses to
     * post while it is empty.
     */
    private String wxGrId = "";//派单时选择的维修工人默认为空
    /**
     * Urgent flag for dispatch. setPaiDanRequest sends degree "1" while it is true and "2" once
     * ll_ddm_yesnojj has flipped it to false.
     */
    private boolean isJinJI = true;

    // 驳回原因
    private EditText et_dwo_bhyy;
    /**
     * Rating remark, sent as gradeContent only when it holds text.
     */
    private EditText et_dwp_pjbeizu;//评价备注
    /**
     * Final cost in the acceptance panel, sent as totalPrice. For isBjWxBj "4" accept submit is
     * refused while it is empty.
     */
    private EditText et_dwo_zuizhongfy;//最终费用
    /**
     * Bearer label of the acceptance panel, set by showYsCDFDialog. For isBjWxBj "4" accept submit
     * is refused while it is empty.
     */
    private TextView tv_dwo_wccengdanf;//完成承担方
    /**
     * Acceptance remark, sent as checkRemark by setWanCYsRequest.
     */
    private EditText et_dwo_ysbeizu;//验收备注
    /**
     * Reject reason row, visible only in reject mode.
     */
    private LinearLayout ll_dwo_bohui;
    /**
     * Opens XunFeiSoundDialog on et_dwo_bhyy.
     */
    private ImageView rl_dwo_bhyy;//驳回原因
    /**
     * Starts at "1", so the acceptance submit posts an acceptance until the reject tab is tapped.
     */
    private String isYB = "1";//1:验收 2:驳回
    /**
     * Person returned by SelectPersonActivity under request code 5. Assign submit requires it to
     * be non-null and sends its id as personsInvolvedId.
     */
    private Personnel user = null;//指定人员

    /**
     * Worker name label, dispatch bearer label and direct handling bearer label.
     */
    private TextView tv_ddm_pdclrenyuan, tv_ddm_pdcengdanf, tv_ddm_zjclcengdanf;
    /** 成担方 */
    private String cDanfang = "";//承担方

	/**
	 * Direct handling amount, sent as totalPrice by setZJClRequest.
	 */
	private EditText et_ddm_zjclcdje;
	/** 用户名 */
	private EditText mUserName;
	/** 密码*/
	private EditText mPassword;

	/**
	 * Shows the nickname of the person chosen under request code 5, when it has one.
	 */
	private TextView tv_ddm_choice_personnel;
	/**
	 * Dispatch section tag. getBHData sets it to a red "驳回" when a reject message exists, or a
	 * green "派单" otherwise, only for status "2".
	 */
	private TextView tv_arc_pdtype;
	/**
	 * Reject reason line; getBHData shows it as "原因 ：" plus the message, or hides it.
	 */
	private TextView tv_arc_bhyy;

    /**
     * Binds every view field by id. The layout has to be attached first, otherwise each
     * findViewById below finds nothing.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        addViewToParentLayout(R.layout.activity_repaircleaningdetails);
        // Requests, dialogs and adapters below use mContext, so it is set before any of them runs.
        mContext = this;
        rv_arc_progress = (RecyclerView) findViewById(R.id.rv_arc_progress);
        rv_arc_dPhotos = (PhotoHorizontalScrollView) findViewById(R.id.rv_arc_dPhotos);
        rv_arc_wgPhotos = (PhotoHorizontalScrollView) findViewById(R.id.rv_arc_wgPhotos);
        rl_ddm_sybuju = (RelativeLayout) findViewById(R.id.rl_ddm_sybuju);
        rl_dwrw_allwcbuju = (RelativeLayout) findViewById(R.id.rl_dwrw_allwcbuju);
        rl_dwo_allwcbuju = (RelativeLayout) findViewById(R.id.rl_dwo_allwcbuju);
        rl_dwp_alldpjbuju = (RelativeLayout) findViewById(R.id.rl_dwp_alldpjbuju);
        v_arc_choose_background = findViewById(R.id.v_arc_choose_background);
        iv_arc_head = (ImageView) findViewById(R.id.iv_arc_head);
        iv_ddm_pdxiala = (ImageView) findViewById(R.id.iv_ddm_pdxiala);
        iv_ddm_yesnojj = (ImageView) findViewById(R.id.iv_ddm_yesnojj);
        tv_arc_dcllogo = (TextView) findViewById(R.id.tv_arc_dcllogo);
        tv_arc_quxiaodd = (TextView) findViewById(R.id.tv_arc_quxiaodd);
        tv_arc_gaipai = (TextView) findViewById(R.id.tv_arc_gaipai);
        tv_arc_wancheng = (TextView) findViewById(R.id.tv_arc_wancheng);
        tv_arc_pingjia = (TextView) findViewById(R.id.tv_arc_pingjia);
        tv_arc_paidan = (TextView) findViewById(R.id.tv_arc_paidan);
        tv_ddm_zjchuli = (TextView) findViewById(R.id.tv_ddm_zjchuli);
        tv_ddm_isjjtext = (TextView) findViewById(R.id.tv_ddm_isjjtext);
        mLyBeiZhu = (LinearLayout) findViewById(R.id.ll_beizhu);
        tv_ddm_assign = (TextView) findViewById(R.id.tv_ddm_assign);
        mLldaoqi = (LinearLayout) findViewById(R.id.ll_daoqi);
        mLlwancheng = (LinearLayout) findViewById(R.id.ll_wancheng);
        mLluser = (LinearLayout) findViewById(R.id.ll_user);
        mLlpassword = (LinearLayout) findViewById(R.id.ll_password);
        rl_arc_pjitem = (RelativeLayout) findViewById(R.id.rl_arc_pjitem);
        tv_arc_jindu = (TextView) findViewById(R.id.tv_arc_jindu);
        ll_ddm_cltime = (LinearLayout) findViewById(R.id.ll_ddm_cltime);
        ll_ddm_pdclrybuju = (LinearLayout) findViewById(R.id.ll_ddm_pdclrybuju);
        ll_ddm_pdbujutm = (LinearLayout) findViewById(R.id.ll_ddm_pdbujutm);
        ll_ddm_ziclitem = (LinearLayout) findViewById(R.id.ll_ddm_ziclitem);
        ll_ddm_zjclcdfang = (LinearLayout) findViewById(R.id.ll_ddm_zjclcdfang);
        ll_ddm_zjclcdje = (LinearLayout) findViewById(R.id.ll_ddm_zjclcdje);
        ll_arc_dclitem = (RelativeLayout) findViewById(R.id.ll_arc_dclitem);
        rl_arc_pditem = (RelativeLayout) findViewById(R.id.rl_arc_pditem);
        rl_arc_wgitem = (RelativeLayout) findViewById(R.id.rl_arc_wgitem);
        rl_arc_ysitem = (RelativeLayout) findViewById(R.id.rl_arc_ysitem);
        rl_arc_qxitem = (RelativeLayout) findViewById(R.id.rl_arc_qxitem);
        tv_arcd_laiyuan = (TextView) findViewById(R.id.tv_arcd_laiyuan);
        ll_arc_state = (LinearLayout) findViewById(R.id.ll_arc_state);
        et_ddm_pdbeizu = (EditText) findViewById(R.id.et_ddm_pdbeizu);
        et_ddm_pdcdje = (EditText) findViewById(R.id.et_ddm_pdcdje);
        tv_arc_dcladdress = (TextView) findViewById(R.id.tv_arc_dcladdress);
        tv_arc_dclfankui = (TextView) findViewById(R.id.tv_arc_dclfankui);
        tv_arc_dclname = (TextView) findViewById(R.id.tv_arc_dclname);
        tv_arc_dclphone = (TextView) findViewById(R.id.tv_arc_dclphone);
        tv_arc_dclsqtime = (TextView) findViewById(R.id.tv_arc_dclsqtime);
        tv_arc_dclurgency = (TextView) findViewById(R.id.tv_arc_dclurgency);
        tv_arc_dclyytime = (TextView) findViewById(R.id.tv_arc_dclyytime);
        tv_arc_pdcdfname = (TextView) findViewById(R.id.tv_arc_pdcdfname);
        tv_arc_pdcdfqian = (TextView) findViewById(R.id.tv_arc_pdcdfqian);
        tv_arc_pdfankui = (TextView) findViewById(R.id.tv_arc_pdfankui);
        tv_arc_pdname = (TextView) findViewById(R.id.tv_arc_pdname);
        tv_arc_pdphone = (TextView) findViewById(R.id.tv_arc_pdphone);
        tv_arc_pdsmtime = (TextView) findViewById(R.id.tv_arc_pdsmtime);
        tv_arc_pdtime = (TextView) findViewById(R.id.tv_arc_pdtime);
        tv_arc_wgfankui = (TextView) findViewById(R.id.tv_arc_wgfankui);
        tv_arc_wgname = (TextView) findViewById(R.id.tv_arc_wgname);
        tv_arc_wgphone = (TextView) findViewById(R.id.tv_arc_wgphone);
        tv_arc_wgtime = (TextView) findViewById(R.id.tv_arc_wgtime);
        tv_arc_wgyytime = (TextView) findViewById(R.id.tv_arc_wgyytime);
        tv_arc_yscdfname = (TextView) findViewById(R.id.tv_arc_yscdfname);
        tv_arc_yscdfqian = (TextView) findViewById(R.id.tv_arc_yscdfqian);
        tv_arc_ysfankui = (TextView) findViewById(R.id.tv_arc_ysfankui);
        tv_arc_ysname = (TextView) findViewById(R.id.tv_arc_ysname);
        tv_arc_ysphone = (TextView) findViewById(R.id.tv_arc_ysphone);
        tv_arc_ystime = (TextView) findViewById(R.id.tv_arc_ystime);
        tv_arc_ysyytime = (TextView) findViewById(R.id.tv_arc_ysyytime);
        tv_ddm_cltime = (TextView) findViewById(R.id.tv_ddm_cltime);
        mWCTime = (TextView) findViewById(R.id.tv_wanchengtime);
        mDQTime = (TextView) findViewById(R.id.tv_daoqitime);
        iv_dwrw_pdxiala = (ImageView) findViewById(R.id.iv_dwrw_pdxiala);
        rl_dwrw_grwcbeizu = (ImageView) findViewById(R.id.rl_dwrw_grwcbeizu);
        rl_dwo_ysbeizu = (ImageView) findViewById(R.id.rl_dwo_ysbeizu);
        rl_ddm_zjclbeizu = (ImageView) findViewById(R.id.rl_ddm_zjclbeizu);
        rl_dwp_pjbeizu = (ImageView) findViewById(R.id.rl_dwp_pjbeizu);
        tv_dwrw_grwccengdanf = (TextView) findViewById(R.id.tv_dwrw_grwccengdanf);
        rl_ddm_pdbeizu = (RelativeLayout) findViewById(R.id.rl_ddm_pdbeizu);
        tv_arc_pjtime = (TextView) findViewById(R.id.tv_arc_pjtime);
        rb_arc_pfxx = (RatingBar) findViewById(R.id.rb_arc_pfxx);
        tv_arc_pjfankui = (TextView) findViewById(R.id.tv_arc_pjfankui);
        ll_ddm_yesnojj = (LinearLayout) findViewById(R.id.ll_ddm_yesnojj);
        tv_ddm_yanshou = (TextView) findViewById(R.id.tv_ddm_yanshou);
        tv_ddm_bohui = (TextView) findViewById(R.id.tv_ddm_bohui);
        tv_dwo_wcyssubmit = (TextView) findViewById(R.id.tv_dwo_wcyssubmit);
        ll_ddm_assignview = (LinearLayout) findViewById(R.id.ll_ddm_assignview);
        tv_ddm_pdsubmit = (TextView) findViewById(R.id.tv_ddm_pdsubmit);
        tv_ddm_paidan = (TextView) findViewById(R.id.tv_ddm_paidan);
        ll_ddm_pdcdfang = (LinearLayout) findViewById(R.id.ll_ddm_pdcdfang);
        tv_dwrw_wcyssubmit = (TextView) findViewById(R.id.tv_dwrw_wcyssubmit);
        ll_dwrw_grwczkitem = (LinearLayout) findViewById(R.id.ll_dwrw_grwczkitem);
        hsv_ddm_zjclshowphoto = (PhotoHorizontalScrollView) findViewById(R.id.hsv_ddm_zjclshowphoto);
        hsv_dwrw_grwcshowphoto = (PhotoHorizontalScrollView) findViewById(R.id.hsv_dwrw_grwcshowphoto);
        rb_dwp_pfxx = (RatingBar) findViewById(R.id.rb_dwp_pfxx);
        tv_dwp_pjsubmit = (TextView) findViewById(R.id.tv_dwp_pjsubmit);
        tv_arc_qxtime = (TextView) findViewById(R.id.tv_arc_qxtime);
        tv_arc_qxname = (TextView) findViewById(R.id.tv_arc_qxname);
        tv_arc_qxphone = (TextView) findViewById(R.id.tv_arc_qxphone);
        tv_arc_qxyy = (TextView) findViewById(R.id.tv_arc_qxyy);
        ll_dwp_wccdfang = (LinearLayout) findViewById(R.id.ll_dwp_wccdfang);
        ll_yanshou = (LinearLayout) findViewById(R.id.ll_yanshou);
        et_dwrw_grwcbeizu = (EditText) findViewById(R.id.et_dwrw_grwcbeizu);
        et_dwrw_grwczuizhongfy = (EditText) findViewById(R.id.et_dwrw_grwczuizhongfy);
        et_ddm_ziclbeizu = (EditText) findViewById(R.id.et_ddm_ziclbeizu);
        et_dwo_bhyy = (EditText) findViewById(R.id.et_dwo_bhyy);
        et_dwp_pjbeizu = (EditText) findViewById(R.id.et_dwp_pjbeizu);
        et_dwo_zuizhongfy = (EditText) findViewById(R.id.et_dwo_zuizhongfy);
        tv_dwo_wccengdanf = (TextView) findViewById(R.id.tv_dwo_wccengdanf);
        et_dwo_ysbeizu = (EditText) findViewById(R.id.et_dwo_ysbeizu);
        ll_dwo_bohui = (LinearLayout) findViewById(R.id.ll_dwo_bohui);
        rl_dwo_bhyy = (ImageView) findViewById(R.id.rl_dwo_bhyy);
        tv_ddm_pdclrenyuan = (TextView) findViewById(R.id.tv_ddm_pdclrenyuan);
        tv_ddm_pdcengdanf = (TextView) findViewById(R.id.tv_ddm_pdcengdanf);
        tv_ddm_zjclcengdanf = (TextView) findViewById(R.id.tv_ddm_zjclcengdanf);
        et_ddm_zjclcdje = (EditText) findViewById(R.id.et_ddm_zjclcdje);
        mUserName = (EditText) findViewById(R.id.et_username);
        mPassword = (EditText) findViewById(R.id.et_password);
        tv_ddm_choice_personnel = (TextView) findViewById(R.id.tv_ddm_choice_personnel);
        tv_arc_pdtype = (TextView) findViewById(R.id.tv_arc_pdtype);
        tv_arc_bhyy = (TextView) findViewById(R.id.tv_arc_bhyy);
    }

    /**
     * Title bar: status bar spacer, page title, and a right-hand label whose click is routed to
     * onClick.
     */
    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("工单详情");
        // Label of the expenditure list action; initialValue hides it for cancelled orders.
        mTv.setText("支出清单");
    }
    /**
     * Reads the intent, parks the four panels below the screen, renders the order (directly or
     * after fetching it), loads the reject data and builds the progress list.
     */
    @Override
    protected void initData() {
        //设置为不能添加照片
        rv_arc_dPhotos.setIsCanAdd(false);
        //设置维护照片为不能修改
        rv_arc_wgPhotos.setIsCanAdd(false);
        // Any exception while reading the extras is swallowed, and the fields keep the values they
        // had before the failing read.
        try {
            getIntent().getExtras();
            repairCleaningList = (RepairCleaningList) getIntent().getSerializableExtra("repairCleaningList");
            //是否时保洁
            isBjWxBj = (String) getIntent().getSerializableExtra("isBjWxBj");
            //ID
            prId = (String) getIntent().getSerializableExtra("prId");
            //是否时空房详情
            if(getIntent().getSerializableExtra("ishouseInfo")!=null){
                ishouseInfo = (String) getIntent().getSerializableExtra("ishouseInfo");
            }
        } catch (Exception e) {
        }
        // Each panel is made VISIBLE but moved down by Constants.SCREEN_HEIGHT, so
        // openTranslatAnim can animate translationY from that height to 0 without a visibility
        // change.
        v_arc_choose_background.setVisibility(View.GONE);
        rl_ddm_sybuju.setVisibility(View.VISIBLE);
        rl_ddm_sybuju.setTranslationY(Constants.SCREEN_HEIGHT);
        v_arc_choose_background.setVisibility(View.GONE);
        rl_dwrw_allwcbuju.setVisibility(View.VISIBLE);
        rl_dwrw_allwcbuju.setTranslationY(Constants.SCREEN_HEIGHT);
        v_arc_choose_background.setVisibility(View.GONE);
        rl_dwo_allwcbuju.setVisibility(View.VISIBLE);
        rl_dwo_allwcbuju.setTranslationY(Constants.SCREEN_HEIGHT);
        v_arc_choose_background.setVisibility(View.GONE);
        rl_dwp_alldpjbuju.setVisibility(View.VISIBLE);
        rl_dwp_alldpjbuju.setTranslationY(Constants.SCREEN_HEIGHT);
        //初始化数据
        if(StringUtil.isNotEmpty(ishouseInfo)){
            if ("2".equals(ishouseInfo) || "3".equals(ishouseInfo)) {
                AccordingIdGetWXBJInfoRequest();
            } else {
                initialValue();
            }
        }else{
            initialValue();
        }

        // 获取数据并且刷新
        getBHData();
        //进度列表
        rv_arc_progress.setLayoutManager(new LinearLayoutManager(mContext));
        maintainProgressAdapter = new MaintainProgressAdapter(mContext, R.layout.item_progress_remark, progressRemarksList);
        rv_arc_progress.setAdapter(maintainProgressAdapter);

    }

    /* 通过ID获取订单详情 */
    private void AccordingIdGetWXBJInfoRequest() {
        // Picks the lookup endpoint from isBjWxBj. An empty isBjWxBj falls back to the repair
        // endpoint, while a non-empty value other than "1", "2" or "4" leaves url as "".
        String url = "";
        if (StringUtil.isNotEmpty(isBjWxBj)) {
            if ("1".equals(isBjWxBj)) {
                url = NetUrl.GETIDGEWXINFO;
            } else if ("2".equals(isBjWxBj)) {
                url = NetUrl.GETIDGETBJXNFO;
            } else if ("4".equals(isBjWxBj)) {
                url = NetUrl.GETIDGETKDXNFO;
            }
        } else {
            url = NetUrl.GETIDGEWXINFO;
        }
        // The body holds only the prId read from the intent.
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("id", prId);

        // On success the reply is parsed into ResultObj<RepairCleaningList>; a null result leaves
        // the screen unrendered, and a failure is ignored.
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String responses) {
                ResultObj<RepairCleaningList> resultObj = JSON.parseObject(responses.toString(), new TypeToken<ResultObj<RepairCleaningList>>() {
                }.getType());
                if (resultObj.getResult() != null) {
                    // The fetched record replaces the intent one, so every later click and request
                    // works on the server copy.
                    repairCleaningList = resultObj.getResult();
                    initialValue();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 维修报事数据展示
     */
    private void initialValue() {
        // With a null record nothing is rendered and every section keeps its layout state.
        if (repairCleaningList != null) {
            //判断报事来源
            if (StringUtil.isNotEmpty(repairCleaningList.getType())) {
                // Source text: "1" company, "2" tenant; any other value leaves the layout text.
                if ("1".equals(repairCleaningList.getType())) {
                    tv_arcd_laiyuan.setText("公司");
                } else if ("2".equals(repairCleaningList.getType())) {
                    tv_arcd_laiyuan.setText("租户");

                }
            }
            // The status string picks the whole screen state: "1" pending, "2" dispatched, "3"
            // awaiting acceptance, "4" cancelled, "5" accepted, and any other value falls to
            // default.
            if (StringUtil.isNotEmpty(repairCleaningList.getStatus())) {
                switch (repairCleaningList.getStatus()) {
                    case "1"://待处理
                        // Loads the progress remarks asynchronously; the list stays hidden until
                        // the reply arrives.
                        getProgressRemarksList();//没有派单自己处理的动态展示 进度备注
                        tv_arc_dcllogo.setText("待处理");
                        ll_arc_state.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_round_leftcorners_blue));

                        //判断是物业报广还是报修
                        if (StringUtil.isNotEmpty(isBjWxBj)) {
                            if (isBjWxBj.equals("1")){
                                iv_arc_head.setImageResource(R.drawable.little_wrench);
                                iv_ddm_yesnojj.setVisibility(View.VISIBLE);
                                tv_ddm_isjjtext.setVisibility(View.VISIBLE);
                            }else if (isBjWxBj.equals("2")){
                                iv_arc_head.setImageResource(R.drawable.little_broom);
                                iv_ddm_yesnojj.setVisibility(View.GONE);
                                tv_ddm_isjjtext.setVisibility(View.GONE);
                            }else if(isBjWxBj.equals("4")){
                                iv_arc_head.setImageResource(R.drawable.item_broadband);
                                iv_ddm_yesnojj.setVisibility(View.GONE);
                                tv_ddm_isjjtext.setVisibility(View.GONE);
                                tv_ddm_zjchuli.setVisibility(View.GONE);
                                tv_ddm_assign.setVisibility(View.GONE);
                                mLyBeiZhu.setVisibility(View.GONE);
                            }
                        }
                        // Pending orders show only the applicant section of the timeline.
                        ll_arc_dclitem.setVisibility(View.VISIBLE);
                        rl_arc_pditem.setVisibility(View.GONE);

                        rl_arc_wgitem.setVisibility(View.GONE);

                        rl_arc_ysitem.setVisibility(View.GONE);

                        rl_arc_pjitem.setVisibility(View.GONE);

                        rl_arc_qxitem.setVisibility(View.GONE);

                        // Pending orders offer cancel and dispatch only.
                        tv_arc_quxiaodd.setVisibility(View.VISIBLE);
                        tv_arc_gaipai.setVisibility(View.GONE);
                        tv_arc_wancheng.setVisibility(View.GONE);
                        tv_arc_pingjia.setVisibility(View.GONE);
                        tv_arc_paidan.setVisibility(View.VISIBLE);

                        //显示子一受理布局
                        ll_ddm_cltime.setVisibility(View.VISIBLE);
                        gV(R.id.v_dds_b).setVisibility(View.VISIBLE);//单独的view
                        ll_ddm_pdclrybuju.setVisibility(View.VISIBLE);//受理列表
                        gV(R.id.v_dds_c).setVisibility(View.VISIBLE);//单独的view
                        ll_ddm_pdbujutm.setVisibility(View.VISIBLE);//受理时间

                        ll_ddm_zjclcdfang.setVisibility(View.GONE);
                        gV(R.id.v_dds_d).setVisibility(View.GONE);
                        ll_ddm_zjclcdje.setVisibility(View.GONE);
                        gV(R.id.v_dds_e).setVisibility(View.GONE);

                        ll_ddm_ziclitem.setVisibility(View.GONE);

                        iv_ddm_pdxiala.setVisibility(View.VISIBLE);

                        tv_arc_jindu.setVisibility(View.GONE);
                        //获取受理列表
                        if (isNetworkAvailable(mContext)) {
                            getGrList();
                        }
                        //延迟开启第一个布局
                        Handler pdHandler = new Handler();
                        // The dispatch panel opens 350 ms later in dispatch mode. choose and
                        // isPdAndZj are set inside the runnable just before the slide.
                        pdHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                choose = CHOOSE_ONE;//既是派单处理
                                isPdAndZj = "1";
                                openTranslatAnim(rl_ddm_sybuju);//开启动画
                            }
                        }, 350);
                        initDclValue(repairCleaningList);//第一步待处理所需要展示的数据
                        break;
                    // Dispatched orders show applicant and dispatch sections and offer cancel,
                    // reassign and complete.
                    case "2"://派单中
                        tv_arc_dcllogo.setText("派单中");
                        ll_arc_state.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_round_leftcorners_orange2));
                        getProgressRemarksList();
                        if (StringUtil.isNotEmpty(isBjWxBj)) {
                            if (isBjWxBj.equals("1")){
                                iv_arc_head.setImageResource(R.drawable.little_wrench);
                            }else if (isBjWxBj.equals("2")){
                                iv_arc_head.setImageResource(R.drawable.little_broom);
                            }else if (isBjWxBj.equals("4")){
                                iv_arc_head.setImageResource(R.drawable.item_broadband);
                                tv_ddm_zjchuli.setVisibility(View.GONE);
                                tv_ddm_assign.setVisibility(View.GONE);
                                mLyBeiZhu.setVisibility(View.GONE);
                                // Only type "4" shows its due date, completion date, account and
                                // password rows here; they are the extra inputs setDtGrRequest
                                // sends for that type.
                                mLldaoqi.setVisibility(View.VISIBLE);
                                mLlwancheng.setVisibility(View.VISIBLE);//完成
                                mLluser.setVisibility(View.VISIBLE);//宽带账号
                                mLlpassword.setVisibility(View.VISIBLE);//密码
                            }
                        }
                        ll_arc_dclitem.setVisibility(View.VISIBLE);
                        rl_arc_pditem.setVisibility(View.VISIBLE);
                        ll_ddm_pdbujutm.setVisibility(View.VISIBLE);


                        rl_arc_wgitem.setVisibility(View.GONE);

                        rl_arc_ysitem.setVisibility(View.GONE);

                        rl_arc_pjitem.setVisibility(View.GONE);

                        rl_arc_qxitem.setVisibility(View.GONE);
                        if (StringUtil.isNotEmpty(isBjWxBj)) {
                            if (isBjWxBj.equals("1")){
                                iv_arc_head.setImageResource(R.drawable.little_wrench);
                            }else if (isBjWxBj.equals("2")){
                                iv_arc_head.setImageResource(R.drawable.little_broom);
                            }else if (isBjWxBj.equals("4")){
                                iv_arc_head.setImageResource(R.drawable.item_broadband);
                            }
                        }
                        tv_arc_quxiaodd.setVisibility(View.VISIBLE);
                        tv_arc_gaipai.setVisibility(View.VISIBLE);
                        tv_arc_wancheng.setVisibility(View.VISIBLE);
                        tv_arc_pingjia.setVisibility(View.GONE);
                        tv_arc_paidan.setVisibility(View.GONE);

                        tv_arc_jindu.setVisibility(View.VISIBLE);

                        Handler gpHandler = new Handler();
                        // The dispatch panel opens 350 ms later so the order can be reassigned;
                        // choose and isPdAndZj are set inside the runnable.
                        gpHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                choose = CHOOSE_ONE;//既是派单处理
                                isPdAndZj = "1";

                                openTranslatAnim(rl_ddm_sybuju);//开启动画

                            }
                        }, 350);
                        if (isNetworkAvailable(mContext)) {
                            getGrList();
                        }
                        // initPdValue also prefills the dispatch panel fields from the current
                        // record.
                        initDclValue(repairCleaningList);//第一步待处理所需要展示的数据
                        initPdValue(repairCleaningList);
                        break;
                    // Orders awaiting acceptance show applicant, dispatch and completion sections.
                    case "3"://待验收
                        tv_arc_dcllogo.setText("待验收");
                        ll_arc_state.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_round_leftcorners_red2));
                        getProgressRemarksList();

                        if (StringUtil.isNotEmpty(isBjWxBj)){
                            if (isBjWxBj.equals("1")){
                                iv_arc_head.setImageResource(R.drawable.little_wrench);
                            }else if (isBjWxBj.equals("2")){
                                iv_arc_head.setImageResource(R.drawable.little_broom);
                            }else if (isBjWxBj.equals("4")){
                                iv_arc_head.setImageResource(R.drawable.item_broadband);
                            }
                        }
                        ll_arc_dclitem.setVisibility(View.VISIBLE);
                        rl_arc_pditem.setVisibility(View.VISIBLE);

                        rl_arc_wgitem.setVisibility(View.VISIBLE);

                        rl_arc_ysitem.setVisibility(View.GONE);

                        rl_arc_qxitem.setVisibility(View.GONE);

                        tv_arc_quxiaodd.setVisibility(View.GONE);
                        tv_arc_gaipai.setVisibility(View.GONE);
                        tv_arc_wancheng.setVisibility(View.VISIBLE);
                        // The complete button is relabelled so the same button opens the
                        // acceptance panel in this status.
                        tv_arc_wancheng.setText("验收");
                        tv_arc_paidan.setVisibility(View.GONE);

                        tv_arc_jindu.setVisibility(View.VISIBLE);

                        //延迟开启完成布局
                        Handler wcHandler = new Handler();
                        // The acceptance panel opens 350 ms later, with choose set inside the
                        // runnable.
                        wcHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                choose = CHOOSE_TWO;//既是验收之后的处理
                                openTranslatAnim(rl_dwo_allwcbuju);//开启动画
                            }
                        }, 350);
                        initDclValue(repairCleaningList);//第一步待处理所需要展示的数据
                        initPdValue(repairCleaningList);
                        initWgValue(repairCleaningList);
                        // The branch depends only on StringUtil.isNotEmpty(getGrade()) returning
                        // true. The true path shows and fills the rating layout with the rating
                        // button hidden. The other path decides whether the rating button is
                        // offered.
                        if (StringUtil.isNotEmpty(repairCleaningList.getGrade())) {
                            // A graded order shows the rating section and hides the rating button,
                            // so it cannot be rated twice.
                            rl_arc_pjitem.setVisibility(View.VISIBLE);//评价布局

                            tv_arc_pingjia.setVisibility(View.GONE);

                            initpfValue(repairCleaningList);
                        } else {
                            // Without a grade, the rating button is shown only when the logged-in
                            // user's phone equals getCustomerCalls and their nickname equals
                            // getCustomer; any missing value hides it.
                            if (repairCleaningList != null && BaseApplication.getCurrentUser() != null) {
                                if (StringUtil.isNotEmpty(repairCleaningList.getCustomerCalls()) && StringUtil.isNotEmpty(repairCleaningList.getCustomer()) && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getPhone()) && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getNickName())) {
                                    //存在 则判断  当前登录人与报事人是否一致 一致可以操作
                                    if (repairCleaningList.getCustomerCalls().equals(BaseApplication.getCurrentUser().getPhone())
                                            && repairCleaningList.getCustomer().equals(BaseApplication.getCurrentUser().getNickName())){
                                        rl_arc_pjitem.setVisibility(View.GONE);//评价布局

                                        tv_arc_pingjia.setVisibility(View.VISIBLE);
                                    }else {
                                        rl_arc_pjitem.setVisibility(View.GONE);//评价布局

                                        tv_arc_pingjia.setVisibility(View.GONE);//评价按钮统一
                                        // choose is still "" when this runs, so the call hides the
                                        // keyboard and resets choose; the acceptance panel still
                                        // slides up 350 ms later.
                                        closeAllChooseAnim();
                                    }
                                }else {
                                    rl_arc_pjitem.setVisibility(View.GONE);//评价布局

                                    tv_arc_pingjia.setVisibility(View.GONE);//评价按钮统一
                                    closeAllChooseAnim();
                                }
                            } else {
                                rl_arc_pjitem.setVisibility(View.GONE);//评价布局

                                tv_arc_pingjia.setVisibility(View.GONE);//评价按钮统一
                                closeAllChooseAnim();
                            }
                        }
                        break;
                    // Cancelled orders hide every action and the expenditure label and show the
                    // cancel section. No progress remarks are loaded.
                    case "4"://已取消
                        tv_arc_dcllogo.setText("已取消");
                        ll_arc_state.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_round_leftcorners_gray2));
                        if (StringUtil.isNotEmpty(isBjWxBj)) {
                            if (isBjWxBj.equals("1")){
                                iv_arc_head.setImageResource(R.drawable.little_wrench);
                                iv_ddm_yesnojj.setVisibility(View.VISIBLE);
                                tv_ddm_isjjtext.setVisibility(View.VISIBLE);
                            }else if (isBjWxBj.equals("2")){
                                iv_arc_head.setImageResource(R.drawable.little_broom);
                                iv_ddm_yesnojj.setVisibility(View.GONE);
                                tv_ddm_isjjtext.setVisibility(View.GONE);
                            }else if (isBjWxBj.equals("4")){
                                iv_arc_head.setImageResource(R.drawable.item_broadband);
                                iv_ddm_yesnojj.setVisibility(View.GONE);
                                tv_ddm_isjjtext.setVisibility(View.GONE);
                                tv_ddm_zjchuli.setVisibility(View.GONE);
                                tv_ddm_assign.setVisibility(View.GONE);
                                mLyBeiZhu.setVisibility(View.GONE);
                            }
                        }
                        rl_arc_wgitem.setVisibility(View.GONE);

                        rl_arc_ysitem.setVisibility(View.GONE);

                        rl_arc_pjitem.setVisibility(View.GONE);

                        rl_arc_qxitem.setVisibility(View.VISIBLE);

                        tv_arc_quxiaodd.setVisibility(View.GONE);
                        tv_arc_gaipai.setVisibility(View.GONE);
                        tv_arc_wancheng.setVisibility(View.GONE);
                        tv_arc_pingjia.setVisibility(View.GONE);
                        tv_arc_paidan.setVisibility(View.GONE);
                        tv_arc_jindu.setVisibility(View.GONE);

                        mTv.setVisibility(View.GONE);
                        // getOldStatus picks how much of the timeline to show: "2" adds the
                        // dispatch section, and any other non-empty value shows only the applicant
                        // section.
                        if (StringUtil.isNotEmpty(repairCleaningList.getOldStatus())) {
                            if ("1".equals(repairCleaningList.getOldStatus())) {
                                ll_arc_dclitem.setVisibility(View.VISIBLE);
                                rl_arc_pditem.setVisibility(View.GONE);
                                initDclValue(repairCleaningList);//第一步待处理所需要展示的数据
                            } else if ("2".equals(repairCleaningList.getOldStatus())) {

                                initDclValue(repairCleaningList);//第一步待处理所需要展示的数据
                                ll_arc_dclitem.setVisibility(View.VISIBLE);
                                rl_arc_pditem.setVisibility(View.VISIBLE);
                                initPdValue(repairCleaningList);
                            }else {
                                ll_arc_dclitem.setVisibility(View.VISIBLE);
                                rl_arc_pditem.setVisibility(View.GONE);
                                initDclValue(repairCleaningList);//第一步待处理所需要展示的数据
                            }
                        }
                            // Runs whether or not getOldStatus is set.
                            initQxValue(repairCleaningList);//取消所需要展示的数据

                        break;
                    // Accepted orders show applicant, dispatch, completion and acceptance
                    // sections, with only the rating button offered.
                    case "5"://已验收
                        tv_arc_dcllogo.setText("已验收");
                        ll_arc_state.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_round_leftcorners_green3));
                        getProgressRemarksList();

                        if (StringUtil.isNotEmpty(isBjWxBj)) {
                            if (isBjWxBj.equals("1")){
                                iv_arc_head.setImageResource(R.drawable.little_wrench);
                            }else if (isBjWxBj.equals("2")){
                                iv_arc_head.setImageResource(R.drawable.little_broom);
                            }else if (isBjWxBj.equals("4")){
                                iv_arc_head.setImageResource(R.drawable.item_broadband);
                            }
                        }
                        ll_arc_dclitem.setVisibility(View.VISIBLE);
                        rl_arc_pditem.setVisibility(View.VISIBLE);

                        rl_arc_wgitem.setVisibility(View.VISIBLE);

                        rl_arc_ysitem.setVisibility(View.VISIBLE);

                        rl_arc_qxitem.setVisibility(View.GONE);

                        tv_arc_quxiaodd.setVisibility(View.GONE);
                        tv_arc_gaipai.setVisibility(View.GONE);
                        tv_arc_wancheng.setVisibility(View.GONE);
                        tv_arc_pingjia.setVisibility(View.VISIBLE);
                        tv_arc_paidan.setVisibility(View.GONE);
                        tv_arc_jindu.setVisibility(View.GONE);

                        initDclValue(repairCleaningList);//第一步待处理所需要展示的数据

                        initPdValue(repairCleaningList);

                        initWgValue(repairCleaningList);//完成

                        initYsValue(repairCleaningList);//验收

                        // With a grade, the rating section is filled and the rating button hidden.
                        if (StringUtil.isNotEmpty(repairCleaningList.getGrade())) {
                            initpfValue(repairCleaningList);

                            tv_arc_pingjia.setVisibility(View.GONE);
                        } else {
                            // Without a grade, only the phone is compared here, not the nickname
                            // as in status "3". A match slides the rating panel up after 350 ms;
                            // otherwise the rating button is hidden.
                            if (StringUtil.isNotEmpty(repairCleaningList.getCustomerCalls()) && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getPhone())) {
                                //存在 则判断  当前登录人与报事人是否一致 一致可以操作
                                if (repairCleaningList.getCustomerCalls().equals(BaseApplication.getCurrentUser().getPhone())){
                                    rl_arc_pjitem.setVisibility(View.GONE);//评价布局
                                    Handler pfHandler = new Handler();
                                    pfHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            choose = CHOOSE_THREE;//评价
                                            openTranslatAnim(rl_dwp_alldpjbuju);//开启动画
                                        }
                                    }, 350);
                                }else {
                                    rl_arc_pjitem.setVisibility(View.GONE);//评价布局

                                    tv_arc_pingjia.setVisibility(View.GONE);//评价按钮统一
                                    closeAllChooseAnim();
                                }
                            }else {
                                rl_arc_pjitem.setVisibility(View.GONE);//评价布局

                                tv_arc_pingjia.setVisibility(View.GONE);//评价按钮统一
                                closeAllChooseAnim();
                            }
                        }

                        break;
                    // Any other status shows every timeline section, hides every action button and
                    // runs every filler.
                    default:
                        ll_arc_dclitem.setVisibility(View.VISIBLE);
                        rl_arc_pditem.setVisibility(View.VISIBLE);

                        rl_arc_wgitem.setVisibility(View.VISIBLE);

                        rl_arc_ysitem.setVisibility(View.VISIBLE);

                        rl_arc_pjitem.setVisibility(View.VISIBLE);

                        tv_arc_quxiaodd.setVisibility(View.GONE);
                        tv_arc_gaipai.setVisibility(View.GONE);
                        tv_arc_wancheng.setVisibility(View.GONE);
                        tv_arc_pingjia.setVisibility(View.GONE);
                        tv_arc_paidan.setVisibility(View.GONE);
                        tv_arc_jindu.setVisibility(View.GONE);

                        initDclValue(repairCleaningList);//第一步待处理所需要展示的数据

                        initPdValue(repairCleaningList);

                        initWgValue(repairCleaningList);//完成

                        initYsValue(repairCleaningList);//验收

                        initpfValue(repairCleaningList);
                        break;
                }
            }
        }
    }

    // Fills the views of the repair, dispatch, completion, acceptance and cost sections
    // from a RepairCleaningList.
    /**
     * Fills the applicant views, address, urgency tag, description and application photos from the
     * record. Every field follows one pattern: the true branch of StringUtil.isNotEmpty shows the
     * value, and the false branch shows the placeholder.
     */
    private void initDclValue(RepairCleaningList repairCleaningList) {
        // Filled only when getHouse is non-null; the address line is built inside that block.
        String louDongName;
        // getExpectCompletionTime feeds both the prefixed applied line and the plain appointment
        // line.
        if (StringUtil.isNotEmpty(repairCleaningList.getExpectCompletionTime())) {
            this.tv_arc_dclsqtime.setText("申请: " + DateUtils.getString(repairCleaningList.getExpectCompletionTime().toString(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
            this.tv_arc_dclyytime.setText(DateUtils.getString(repairCleaningList.getExpectCompletionTime().toString(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
        } else {
            this.tv_arc_dclsqtime.setText("申请: 暂无");
            this.tv_arc_dclyytime.setText("暂无");
        }
        if (StringUtil.isNotEmpty(repairCleaningList.getCustomer())) {
            this.tv_arc_dclname.setText(repairCleaningList.getCustomer());
        } else {
            this.tv_arc_dclname.setText("暂无");
        }
        if (StringUtil.isNotEmpty(repairCleaningList.getCustomerCalls())) {
            this.tv_arc_dclphone.setText(repairCleaningList.getCustomerCalls());
        } else {
            this.tv_arc_dclphone.setText("暂无");
        }
        // Address parts default to "" when missing. For example, area "A", building "3", unit "2",
        // room number "501" and room name "B" give "A3栋2单元501-B"; with every part empty the text
        // is "栋单元-".
        if (repairCleaningList.getHouse() != null) {
            String xiaoQuName = "";
            if (StringUtil.isNotEmpty(repairCleaningList.getHouse().getQuyuCName())) {
                xiaoQuName = repairCleaningList.getHouse().getQuyuCName();
            }
            if (StringUtil.isNotEmpty(repairCleaningList.getHouse().getLouNo())) {
                louDongName = repairCleaningList.getHouse().getLouNo();
            } else {
                louDongName = "";
            }
            String danYuan = "";
            if (StringUtil.isNotEmpty(repairCleaningList.getHouse().getMen())) {
                danYuan = repairCleaningList.getHouse().getMen();
            }
            String fnagNum = "";
            if (StringUtil.isNotEmpty(repairCleaningList.getHouse().getFangNo())) {
                fnagNum = repairCleaningList.getHouse().getFangNo();
            }
            String fnagJianName = "";
            if (StringUtil.isNotEmpty(repairCleaningList.getHouse().getFangjianName())) {
                fnagJianName = repairCleaningList.getHouse().getFangjianName();
            }
            this.tv_arc_dcladdress.setText(xiaoQuName + louDongName + "栋" + danYuan + "单元" + fnagNum + "-" + fnagJianName);
        }
        // With isBjWxBj empty the urgency tag is left as it was. For "1", degree "1" shows "紧急" on
        // red, and any other degree, or none, shows "一般".
        if (StringUtil.isNotEmpty(this.isBjWxBj)) {
            if ("2".equals(this.isBjWxBj) || "4".equals(this.isBjWxBj)) {
                this.tv_arc_dclurgency.setVisibility(View.GONE);
            } else if (StringUtil.isNotEmpty(repairCleaningList.getDegree())) {
                if (repairCleaningList.getDegree().equals("1")) {
                    this.tv_arc_dclurgency.setText("紧急");
                    this.tv_arc_dclurgency.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_round_red1));
                } else if (repairCleaningList.getDegree().equals("2")) {
                    this.tv_arc_dclurgency.setText("一般");
                    this.tv_arc_dclurgency.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_round_button_submitup));
                } else {
                    this.tv_arc_dclurgency.setText("一般");
                    this.tv_arc_dclurgency.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_round_button_submitup));
                }
            } else {
                this.tv_arc_dclurgency.setText("一般");
                this.tv_arc_dclurgency.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_round_button_submitup));
            }
        }
        if (StringUtil.isNotEmpty(repairCleaningList.getRepairServiceContent())) {
            this.tv_arc_dclfankui.setText(repairCleaningList.getRepairServiceContent());
        } else {
            this.tv_arc_dclfankui.setText("没有任何描述哦!");
        }
        // An empty or null photo list hides the strip and returns, so any step added after this
        // check is skipped for orders without photos.
        if (repairCleaningList.getApplyPicList() == null || repairCleaningList.getApplyPicList().size() <= 0) {
            this.rv_arc_dPhotos.setVisibility(View.GONE);
            return;
        }
        this.rv_arc_dPhotos.setVisibility(View.VISIBLE);
        this.rv_arc_dPhotos.setPhotoView(repairCleaningList.getApplyPicList(), false);
    }

    /**
     * Fills the dispatch section and prefills the dispatch panel. processType "2" reads
     * personsInvolvedId and getRepairDetail; processType "1" reads getWorkerId and
     * getRepairContentJjr; other values leave those three views.
     */
    private void initPdValue(RepairCleaningList repairCleaningList) {
        if (repairCleaningList != null && StringUtil.isNotEmpty(repairCleaningList.getProcessType())) {
            if (repairCleaningList.getProcessType().equals("2")) {
                // This block runs only when personsInvolvedId is non-null and StringUtil.isNotEmpty
                // is true for all three of nickName, phone and id.
                if (!(repairCleaningList.getPersonsInvolvedId() == null || !StringUtil.isNotEmpty(repairCleaningList.getPersonsInvolvedId().getNickName()) || !StringUtil.isNotEmpty(repairCleaningList.getPersonsInvolvedId().getPhone()) || !StringUtil.isNotEmpty(repairCleaningList.getPersonsInvolvedId().getId()))) {
                    if (StringUtil.isNotEmpty(repairCleaningList.getPersonsInvolvedId().getNickName())) {
                        this.tv_arc_pdname.setText(repairCleaningList.getPersonsInvolvedId().getNickName());
                    } else {
                        this.tv_arc_pdname.setText("暂无");
                    }
                    if (StringUtil.isNotEmpty(repairCleaningList.getPersonsInvolvedId().getPhone())) {
                        this.tv_arc_pdphone.setText(repairCleaningList.getPersonsInvolvedId().getPhone());
                    } else {
                        this.tv_arc_pdphone.setText("暂无");
                    }
                }
                if (StringUtil.isNotEmpty(repairCleaningList.getRepairDetail())) {
                    this.tv_arc_pdfankui.setText("备注：" + repairCleaningList.getRepairDetail());
                } else {
                    this.tv_arc_pdfankui.setText("备注：没有任何描述哦!");
                }
            } else if (repairCleaningList.getProcessType().equals("1")) {
                if (StringUtil.isNotEmpty(repairCleaningList.getWorkerId().getCustomer())) {
                    this.tv_arc_pdname.setText(repairCleaningList.getWorkerId().getCustomer());
                } else {
                    this.tv_arc_pdname.setText("暂无");
                }
                if (StringUtil.isNotEmpty(repairCleaningList.getWorkerId().getCustomerCalls())) {
                    this.tv_arc_pdphone.setText(repairCleaningList.getWorkerId().getCustomerCalls());
                } else {
                    this.tv_arc_pdphone.setText("暂无");
                }
                if (StringUtil.isNotEmpty(repairCleaningList.getRepairContentJjr())) {
                    this.tv_arc_pdfankui.setText("备注：" + repairCleaningList.getRepairContentJjr());
                } else {
                    this.tv_arc_pdfankui.setText("备注：没有任何描述哦!");
                }
            }
        }
        // The dispatch time field follows the order type: weixiuTime for "1", baojieTime for "2",
        // planTime for "4". These are also the keys setPaiDanRequest posts.
        if (StringUtil.isNotEmpty(this.isBjWxBj)) {
            if (this.isBjWxBj.equals("1")) {
                if (StringUtil.isNotEmpty(repairCleaningList.getWeixiuTime())) {
                    this.tv_arc_pdtime.setText("派单: " + DateUtils.getString(repairCleaningList.getWeixiuTime().toString(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
                    this.tv_arc_pdsmtime.setText(DateUtils.getString(repairCleaningList.getWeixiuTime().toString(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
                } else {
                    this.tv_arc_pdtime.setText("派单: 暂无");
                    this.tv_arc_pdsmtime.setText("暂无");
                }
            } else if (this.isBjWxBj.equals("2")) {
                if (StringUtil.isNotEmpty(repairCleaningList.getBaojieTime())) {
                    this.tv_arc_pdtime.setText("派单: " + DateUtils.getString(repairCleaningList.getBaojieTime().toString(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
                    this.tv_arc_pdsmtime.setText(DateUtils.getString(repairCleaningList.getBaojieTime().toString(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
                } else {
                    this.tv_arc_pdtime.setText("派单: 暂无");
                    this.tv_arc_pdsmtime.setText("暂无");
                }
            } else if (this.isBjWxBj.equals("4")) {
                if (StringUtil.isNotEmpty(repairCleaningList.getPlanTime())) {
                    this.tv_arc_pdtime.setText("派单: " + DateUtils.getString(repairCleaningList.getPlanTime().toString(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
                    this.tv_arc_pdsmtime.setText(DateUtils.getString(repairCleaningList.getPlanTime().toString(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
                } else {
                    this.tv_arc_pdtime.setText("派单: 暂无");
                    this.tv_arc_pdsmtime.setText("暂无");
                }
            }
        }
        // Bearer codes: "1" company, "2" tenant, "3" owner. Any other value leaves the label.
        if (StringUtil.isNotEmpty(repairCleaningList.getChengdanType())) {
            if (repairCleaningList.getChengdanType().equals("1")) {
                this.tv_arc_pdcdfname.setText("公司");
            } else if (repairCleaningList.getChengdanType().equals("2")) {
                this.tv_arc_pdcdfname.setText("租户");
            } else if (repairCleaningList.getChengdanType().equals("3")) {
                this.tv_arc_pdcdfname.setText("业主");
            }
        }
        if (StringUtil.isNotEmpty(repairCleaningList.getTotalPrice())) {
            this.tv_arc_pdcdfqian.setText(repairCleaningList.getTotalPrice() + "元");
        }
        // degree "1" ticks the urgency box and "2" unticks it; an empty degree hides the box and
        // its text.
        if (StringUtil.isNotEmpty(repairCleaningList.getDegree())) {
            if (repairCleaningList.getDegree().equals("1")) {
                this.iv_ddm_yesnojj.setImageDrawable(getResources().getDrawable(R.drawable.xuanzhong));
            } else if (repairCleaningList.getDegree().equals("2")) {
                this.iv_ddm_yesnojj.setImageDrawable(getResources().getDrawable(R.drawable.noxuanzhong));
            }
        } else {
            this.iv_ddm_yesnojj.setVisibility(View.GONE);
            this.tv_ddm_isjjtext.setVisibility(View.GONE);
        }
        // Only the hints change here; tv_ddm_cltime and tv_ddm_pdclrenyuan keep no text, so a
        // reassign still needs a fresh time and worker.
        if (StringUtil.isNotEmpty(repairCleaningList.getWeixiuTime())) {
            this.tv_ddm_cltime.setHint("选择时间");
        }
        if (repairCleaningList.getWorkerId() != null && StringUtil.isNotEmpty(repairCleaningList.getWorkerId().getCustomer())) {
            this.tv_ddm_pdclrenyuan.setHint("选择工人");
        }
        // The bearer label is prefilled, but cDanfang stays ""; setPaiDanRequest sends the
        // record's own chengdanType in status "2" instead.
        if (StringUtil.isNotEmpty(repairCleaningList.getChengdanType())) {
            if (repairCleaningList.getChengdanType().equals("1")) {
                this.tv_ddm_pdcengdanf.setText("公司");
            } else if (repairCleaningList.getChengdanType().equals("2")) {
                this.tv_ddm_pdcengdanf.setText("租户");
            } else if (repairCleaningList.getChengdanType().equals("3")) {
                this.tv_ddm_pdcengdanf.setText("业主");
            }
        }
        // Prefilled amounts are sent again unchanged unless the user edits them.
        if (StringUtil.isNotEmpty(repairCleaningList.getTotalPrice())) {
            this.et_ddm_pdcdje.setText(repairCleaningList.getTotalPrice());
        }
        if (StringUtil.isNotEmpty(repairCleaningList.getRepairContentJjr())) {
            this.et_ddm_pdbeizu.setText(repairCleaningList.getRepairContentJjr());
        }
    }

    /**
     * Fills the completion section: time from getEt, worker name and phone, result text and finish
     * photos.
     */
    private void initWgValue(RepairCleaningList repairCleaningList) {
        if (StringUtil.isNotEmpty(repairCleaningList.getEt())) {
            this.tv_arc_wgtime.setText("完成: " + DateUtils.getString(repairCleaningList.getEt().toString(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
        } else {
            this.tv_arc_wgtime.setText("完成: 暂无");
        }
        // This uses the same guard shape as the personsInvolvedId block. The inner block runs only
        // when workerId is non-null and StringUtil.isNotEmpty is true for both customer and
        // customerCalls.
        if (!(repairCleaningList.getWorkerId() == null || !StringUtil.isNotEmpty(repairCleaningList.getWorkerId().getCustomer()) || !StringUtil.isNotEmpty(repairCleaningList.getWorkerId().getCustomerCalls()))) {
            if (StringUtil.isNotEmpty(repairCleaningList.getWorkerId().getCustomer())) {
                this.tv_arc_wgname.setText(repairCleaningList.getWorkerId().getCustomer());
            } else {
                this.tv_arc_wgname.setText("暂无");
            }
            if (StringUtil.isNotEmpty(repairCleaningList.getWorkerId().getCustomerCalls())) {
                this.tv_arc_wgphone.setText(repairCleaningList.getWorkerId().getCustomerCalls());
            } else {
                this.tv_arc_wgphone.setText("暂无");
            }
        }
        if (StringUtil.isNotEmpty(repairCleaningList.getRepairDetail())) {
            this.tv_arc_wgfankui.setText("处理结果：" + repairCleaningList.getRepairDetail());
        } else {
            this.tv_arc_wgfankui.setText("处理结果：没有任何留言哦!");
        }
        // Completion time source by type: "1" and "4" read getWancheng, "2" reads getBaojieTime.
        // Other values leave the view unchanged.
        if (StringUtil.isNotEmpty(this.isBjWxBj)) {
            if (this.isBjWxBj.equals("1")) {
                if (StringUtil.isNotEmpty(repairCleaningList.getWancheng())) {
                    this.tv_arc_wgyytime.setText(DateUtils.getString(repairCleaningList.getWancheng(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
                } else {
                    this.tv_arc_wgyytime.setText("暂无");
                }
            } else if (this.isBjWxBj.equals("2")) {
                if (StringUtil.isNotEmpty(repairCleaningList.getBaojieTime())) {
                    this.tv_arc_wgyytime.setText(DateUtils.getString(repairCleaningList.getBaojieTime(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
                } else {
                    this.tv_arc_wgyytime.setText("暂无");
                }
            } else if (this.isBjWxBj.equals("4")) {
                if (StringUtil.isNotEmpty(repairCleaningList.getWancheng())) {
                    this.tv_arc_wgyytime.setText(DateUtils.getString(repairCleaningList.getWancheng(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
                } else {
                    this.tv_arc_wgyytime.setText("暂无");
                }
            }
        }
        // Missing finish photos hide the strip and end the method.
        if (repairCleaningList.getFinishPicList() == null || repairCleaningList.getFinishPicList().size() <= 0) {
            this.rv_arc_wgPhotos.setVisibility(View.GONE);
            return;
        }
        this.rv_arc_wgPhotos.setVisibility(View.VISIBLE);
        this.rv_arc_wgPhotos.setPhotoView(repairCleaningList.getFinishPicList(), false);
    }

    /**
     * Fills the acceptance section. getCheckDate feeds both the prefixed and plain time views.
     */
    private void initYsValue(RepairCleaningList repairCleaningList) {
        if (StringUtil.isNotEmpty(repairCleaningList.getCheckDate())) {
            this.tv_arc_ystime.setText("验收: " + DateUtils.getString(repairCleaningList.getCheckDate().toString(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
        } else {
            this.tv_arc_ystime.setText("验收: 暂无");
        }
        // A null check user leaves the name and phone views as they were.
        if (repairCleaningList.getCheckUser() != null) {
            if (StringUtil.isNotEmpty(repairCleaningList.getCheckUser().getNickName())) {
                this.tv_arc_ysname.setText(repairCleaningList.getCheckUser().getNickName());
            } else {
                this.tv_arc_ysname.setText("暂无");
            }
            if (StringUtil.isNotEmpty(repairCleaningList.getCheckUser().getPhone())) {
                this.tv_arc_ysphone.setText(repairCleaningList.getCheckUser().getPhone());
            } else {
                this.tv_arc_ysphone.setText("暂无");
            }
        }
        // Same bearer mapping as the dispatch section: "1", "2", "3" to company, tenant, owner.
        if (StringUtil.isNotEmpty(repairCleaningList.getChengdanType())) {
            if (repairCleaningList.getChengdanType().equals("1")) {
                this.tv_arc_yscdfname.setText("公司");
            } else if (repairCleaningList.getChengdanType().equals("2")) {
                this.tv_arc_yscdfname.setText("租户");
            } else if (repairCleaningList.getChengdanType().equals("3")) {
                this.tv_arc_yscdfname.setText("业主");
            }
        }
        if (StringUtil.isNotEmpty(repairCleaningList.getTotalPrice())) {
            this.tv_arc_yscdfqian.setText(repairCleaningList.getTotalPrice() + "元");
        }
        if (StringUtil.isNotEmpty(repairCleaningList.getCheckDate())) {
            this.tv_arc_ysyytime.setText(DateUtils.getString(repairCleaningList.getCheckDate().toString(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
        } else {
            this.tv_arc_ysyytime.setText("暂无");
        }
        if (StringUtil.isNotEmpty(repairCleaningList.getCheckRemark())) {
            this.tv_arc_ysfankui.setText("备注：" + repairCleaningList.getCheckRemark());
        } else {
            this.tv_arc_ysfankui.setText("没有任何备注哦!");
        }
    }

    /**
     * Fills the rating section. The four views are looked up again here before use.
     */
    private void initpfValue(final RepairCleaningList details) {
        rl_arc_pjitem = (RelativeLayout) findViewById(R.id.rl_arc_pjitem);
        tv_arc_pjtime = (TextView) findViewById(R.id.tv_arc_pjtime);
        rb_arc_pfxx = (RatingBar) findViewById(R.id.rb_arc_pfxx);
        tv_arc_pjfankui = (TextView) findViewById(R.id.tv_arc_pjfankui);

        if(StringUtil.isNotEmpty(details.getGradeDate())){
            tv_arc_pjtime.setText("评价: "+ DateUtils.getString(details.getGradeDate().toString(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));

        }else{
            tv_arc_pjtime.setText("评价: "+"暂无");
        }

        // Grades "1" to "5" show the section with that many stars; another non-empty value leaves
        // stars and visibility as they were, and an empty grade hides the section.
        if(StringUtil.isNotEmpty(details.getGrade())){
            if(details.getGrade().equals("1")){
                rl_arc_pjitem.setVisibility(View.VISIBLE);
                rb_arc_pfxx.setVisibility(View.VISIBLE);
                rb_arc_pfxx.setStar(1);
            }else if(details.getGrade().equals("2")){
                rl_arc_pjitem.setVisibility(View.VISIBLE);
                rb_arc_pfxx.setVisibility(View.VISIBLE);
                rb_arc_pfxx.setStar(2);
            }else if(details.getGrade().equals("3")){
                rl_arc_pjitem.setVisibility(View.VISIBLE);
                rb_arc_pfxx.setVisibility(View.VISIBLE);
                rb_arc_pfxx.setStar(3);

            }else if(details.getGrade().equals("4")){
                rl_arc_pjitem.setVisibility(View.VISIBLE);
                rb_arc_pfxx.setVisibility(View.VISIBLE);
                rb_arc_pfxx.setStar(4);
            }else if(details.getGrade().equals("5")){
                rl_arc_pjitem.setVisibility(View.VISIBLE);
                rb_arc_pfxx.setVisibility(View.VISIBLE);
                rb_arc_pfxx.setStar(5);
            }
        }else{
            rl_arc_pjitem.setVisibility(View.GONE);
        }

        if(StringUtil.isNotEmpty(details.getGradeContent())){
            tv_arc_pjfankui.setText(details.getGradeContent());

        }else{
            tv_arc_pjfankui.setText("没有评价备注哦!");
        }

    }



    /**
     *
     * 取消
     */
    private void initQxValue(RepairCleaningList details) {//取消

        // Each cancel field falls back to a placeholder when StringUtil.isNotEmpty is false.
        if(StringUtil.isNotEmpty(details.getCancelTime())){
            tv_arc_qxtime.setText("取消: "+ DateUtils.getString(details.getCancelTime().toString(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));

        }else{
            tv_arc_qxtime.setText("取消: "+"暂无");
        }

        if(StringUtil.isNotEmpty(details.getCancelName())){
            tv_arc_qxname.setText( details.getCancelName());

        }else{
            tv_arc_qxname.setText("暂无");
        }

        if(StringUtil.isNotEmpty(details.getCancelPhone())){
            tv_arc_qxphone.setText( details.getCancelPhone());

        }else{
            tv_arc_qxphone.setText("暂无");
        }

        if(StringUtil.isNotEmpty(details.getCancelReason())){
            tv_arc_qxyy.setText("取消原因: "+ details.getCancelReason());

        }else{
            tv_arc_qxyy.setText("取消原因: "+"没有任何描述哦!");
        }


    }



    /**
     * Fills the applicant section with the same fields as initDclValue, but the urgency tag is set
     * for every order type and the photo strip uses an if/else instead of an early return.
     */
    private void initTSClValue(final RepairCleaningList details) {
        /*
        * 申请时间
        * 预约时间
        * 姓名
        * 电话
        * 地址
        * 紧急度
        * 描述
        * 照片
        * */


        if(StringUtil.isNotEmpty(details.getExpectCompletionTime())){
            tv_arc_dclsqtime.setText("申请: "+ DateUtils.getString(details.getExpectCompletionTime().toString(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
            tv_arc_dclyytime.setText(DateUtils.getString(details.getExpectCompletionTime().toString(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
        }else{
            tv_arc_dclsqtime.setText("申请: "+"暂无");
            tv_arc_dclyytime.setText("暂无");
        }

        if(StringUtil.isNotEmpty(details.getCustomer())){
            tv_arc_dclname.setText( details.getCustomer());

        }else{
            tv_arc_dclname.setText("暂无");
        }

        if(StringUtil.isNotEmpty(details.getCustomerCalls())){
            tv_arc_dclphone.setText(details.getCustomerCalls());
        }else{
            tv_arc_dclphone.setText("暂无");
        }
        // A null house leaves the address text unchanged.
        if(details.getHouse()!=null){
            String community="";
            if(StringUtil.isNotEmpty(details.getHouse().getQuyuCName())){
                community=details.getHouse().getQuyuCName();
            }
            String build="";
            if(StringUtil.isNotEmpty(details.getHouse().getLouNo())){
                build=details.getHouse().getLouNo();
            }
            String unit="";
            if(StringUtil.isNotEmpty(details.getHouse().getMen())){
                unit=details.getHouse().getMen();
            }
            String fnagNum="";
            if(StringUtil.isNotEmpty(details.getHouse().getFangNo())){
                fnagNum=details.getHouse().getFangNo();
            }
            String fnagJianName="";
            if(StringUtil.isNotEmpty(details.getHouse().getFangjianName())){
                fnagJianName=details.getHouse().getFangjianName();
            }
            tv_arc_dcladdress.setText(community+build+"栋"+unit+"单元"+fnagNum+"-"+fnagJianName);
        }


        // degree "1" gives "紧急" on red; any other value, or none, gives "一般".
        if(StringUtil.isNotEmpty(details.getDegree())){
            if(details.getDegree().equals("1")){
                tv_arc_dclurgency.setText("紧急");
                tv_arc_dclurgency.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_round_red1));
            }else if(details.getDegree().equals("2")){
                tv_arc_dclurgency.setText("一般");
                tv_arc_dclurgency.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_round_button_submitup));
            }else{
                tv_arc_dclurgency.setText("一般");
                tv_arc_dclurgency.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_round_button_submitup));
            }
        }else{
            tv_arc_dclurgency.setText("一般");
            tv_arc_dclurgency.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_round_button_submitup));
        }
        if(StringUtil.isNotEmpty(details.getRepairServiceContent())){
            tv_arc_dclfankui.setText(details.getRepairServiceContent());
        }else{
            tv_arc_dclfankui.setText("没有任何描述哦!");
        }
        //申请图片
        if(details.getApplyPicList()!=null&&details.getApplyPicList().size()>0){
            rv_arc_dPhotos.setVisibility(View.VISIBLE);
            rv_arc_dPhotos.setPhotoView(details.getApplyPicList(),false);
        }else{
            rv_arc_dPhotos.setVisibility(View.GONE);
        }


    }

    /**
     * Wires the photo strips, every tappable view and the rating bar. Most views share the
     * activity as listener, so their behaviour lives in the onClick switch.
     */
    @Override
    protected void initOnclickListenter() { //点击事件
        //待定,添加照片
        hsv_ddm_zjclshowphoto.setAddPhotoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable(mContext)) {
                    CommonUtils.launchActivityForResult(RepairCleaningDetailsActivity.this, PhotoSelectorActivity.class, 0);
                }
            }
        });
        // Request code 1 routes the picked photos to the worker completion strip.
        hsv_dwrw_grwcshowphoto.setAddPhotoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable(mContext)) {
                    CommonUtils.launchActivityForResult(RepairCleaningDetailsActivity.this, PhotoSelectorActivity.class, 1);
                }
            }
        });

        iv_tfour_back.setOnClickListener(this);

        tv_arc_quxiaodd.setOnClickListener(this);
        tv_dwrw_grwccengdanf.setOnClickListener(this);
        tv_arc_gaipai.setOnClickListener(this); //改派
        tv_arc_wancheng.setOnClickListener(this); //完成
        tv_dwrw_wcyssubmit.setOnClickListener(this); //个人完成上的验收
        rl_dwrw_grwcbeizu.setOnClickListener(this);
        tv_arc_pingjia.setOnClickListener(this); //评价
        v_arc_choose_background.setOnClickListener(this);
        ll_dwrw_grwczkitem.setOnClickListener(this);
        ll_ddm_assignview.setOnClickListener(this);
        ll_ddm_yesnojj.setOnClickListener(this);
        mTv.setOnClickListener(this);
        tv_arc_dclphone.setOnClickListener(this);//预约人电话
        tv_arc_wgphone.setOnClickListener(this);
        tv_arc_ysphone.setOnClickListener(this);
        tv_arc_pdphone.setOnClickListener(this); //判断电话
        tv_ddm_yanshou.setOnClickListener(this);//验收按钮
        tv_ddm_bohui.setOnClickListener(this);//驳回按钮
        ll_ddm_cltime.setOnClickListener(this);
        iv_ddm_pdxiala.setOnClickListener(this);
        iv_dwrw_pdxiala.setOnClickListener(this);
        ll_ddm_pdclrybuju.setOnClickListener(this);
        tv_ddm_pdsubmit.setOnClickListener(this);
        ll_ddm_zjclcdfang.setOnClickListener(this);
        rl_ddm_zjclbeizu.setOnClickListener(this);
        tv_arc_paidan.setOnClickListener(this);  //派单
        ll_dwp_wccdfang.setOnClickListener(this);
        tv_arc_dcladdress.setOnClickListener(this);
        rl_dwp_pjbeizu.setOnClickListener(this);
        rl_dwo_ysbeizu.setOnClickListener(this);
        rl_dwo_bhyy.setOnClickListener(this);
        tv_dwo_wcyssubmit.setOnClickListener(this); //完成验收提交
        tv_ddm_paidan.setOnClickListener(this); //派单
        tv_ddm_zjchuli.setOnClickListener(this);
        tv_ddm_assign.setOnClickListener(this);  //分派
        ll_ddm_pdcdfang.setOnClickListener(this);
        rl_ddm_pdbeizu.setOnClickListener(this);
        mWCTime.setOnClickListener(this);
        mDQTime.setOnClickListener(this);
        tv_arc_jindu.setOnClickListener(this);
        tv_dwp_pjsubmit.setOnClickListener(this); //待评价提交
        // The rating is cut to an int, so 3.5 stars would become pjFen 3; it stays 0 until the bar
        // reports a change.
        rb_dwp_pfxx.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                pjFen = (int) RatingCount;
            }
        });

    }


    /**
     * Back first closes the open panel; only with no panel open does it finish the screen.
     */
    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        if (choose.equals(CHOOSE_ONE)) {
            closeTranslatAnim(rl_ddm_sybuju);
        } else if (choose.equals(CHOOSE_TWO)) {
            closeTranslatAnim(rl_dwo_allwcbuju);
        } else if (choose.equals(CHOOSE_THREE)) { //待评价
            closeTranslatAnim(rl_dwp_alldpjbuju);
        } else if (choose.equals(CODE_FOUR)) { //个人完成状态
            closeTranslatAnim(rl_dwrw_allwcbuju);
        } else {
            forBack();
        }
    }

    /**
     * Date-only picker for the completion and due date rows. The year, month and day columns are
     * on, and the result is written as "yyyy-MM-dd".
     */
    private void chooseTime(final String nowTime, final TextView view) {//选择日期

        Utils.closeInPut(this);

        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = DateUtils.toFormatTime(date, "yyyy-MM-dd");
                // A date whose text contains "1900" is ignored and the view keeps its text.
                if (!time.contains("1900")) {
                    view.setText(time);
                    // The text turns black once a date is set.
                    view.setTextColor(Color.BLACK);
                }

            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setTitleSize(20).setTitleText("选择时间").isCenterLabel(false).setSubmitColor(getResources().getColor(R.color.green_style)).setCancelColor(getResources().getColor(R.color.green_style)).build();
        pvTime.returnData();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();

    }

    /**
     * Single click handler for the whole screen. Throughout it, StringUtil.isNotEmpty is read as "has
     * content": a true result lets the action go ahead, and a false result (or the negated form)
     * shows the prompt to fill the field.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_arc_dclphone://客户电话
                // "暂无" is the placeholder written when no phone exists, so a tap on it does not
                // dial.
                if (!tv_arc_dclphone.getText().toString().equals("暂无")) {
                    Utils.callPhone(tv_arc_dclphone, tv_arc_dclphone.getText().toString(), "暂无客户电话!", this);
                }
                break;
            case R.id.tv_arc_dcladdress://详情
                // The house id is required. isJizhong "1" opens the details with code "1";
                // otherwise isShared "1" gives "2"; everything else gives "3". isJizhong is
                // checked first.
                if (repairCleaningList.getHouse() != null && StringUtil.isNotEmpty(repairCleaningList.getHouse().getId())) {
                    if (StringUtil.isNotEmpty(repairCleaningList.getHouse().getIsJizhong()) && repairCleaningList.getHouse().getIsJizhong().equals("1")) {
                        startActivity(new Intent(mContext, HousingDetailsActivity.class).putExtra("id", repairCleaningList.getHouse().getId()).putExtra("code", "1").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    } else if (StringUtil.isNotEmpty(repairCleaningList.getHouse().getIsShared()) && repairCleaningList.getHouse().getIsShared().equals("1")) {
                        startActivity(new Intent(mContext, HousingDetailsActivity.class).putExtra("id", repairCleaningList.getHouse().getId()).putExtra("code", "2").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    } else {
                        startActivity(new Intent(mContext, HousingDetailsActivity.class).putExtra("id", repairCleaningList.getHouse().getId()).putExtra("code", "3").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    }
                }
                break;
            case R.id.tv_arc_pdphone://派单客户电话
                if (!tv_arc_pdphone.getText().toString().equals("暂无")) {
                    Utils.callPhone(tv_arc_pdphone, tv_arc_pdphone.getText().toString(), "暂无客户电话!", this);
                }
                break;
            case R.id.tv_arc_wgphone://客户电话
                if (!tv_arc_wgphone.getText().toString().equals("暂无")) {
                    Utils.callPhone(tv_arc_wgphone, tv_arc_wgphone.getText().toString(), "暂无客户电话!", this);
                }
                break;
            case R.id.tv_arc_ysphone://验收客户电话
                if (!tv_arc_ysphone.getText().toString().equals("暂无")) {
                    Utils.callPhone(tv_arc_ysphone, tv_arc_ysphone.getText().toString(), "暂无客户电话!", this);
                }
                break;
            case R.id.tv_arc_quxiaodd://取消订单
                // Each order type has its own cancel permission: "fq_zh_wx_qx", "fq_zh_bj_qx" or
                // "fq_zh_kddd_qx". A null PermissionManager instance makes the tap do nothing.
                if (isBjWxBj.equals("1")) {
                    if (PermissionManager.instance() != null) {
                        if (PermissionManager.instance().judgeHouseTypePower("fq_zh_wx_qx")) {
                            showQuXiaoDDDialog();
                        } else {
                            Toast.makeText(mContext, "您还没有权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (isBjWxBj.equals("2")) {
                    if (PermissionManager.instance() != null) {
                        if (PermissionManager.instance().judgeHouseTypePower("fq_zh_bj_qx")) {
                            showQuXiaoDDDialog();
                        } else {
                            Toast.makeText(mContext, "您还没有权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (isBjWxBj.equals("4")) {

                    if (PermissionManager.instance() != null) {
                        if (PermissionManager.instance().judgeHouseTypePower("fq_zh_kddd_qxdd")) {
                            showQuXiaoDDDialog();
                        } else {
                            Toast.makeText(mContext, "您还没有权限", Toast.LENGTH_SHORT).show();
                        }
                    }

                }
                break;
            case R.id.tv_arc_jindu://进度
                // Request code 112 makes onActivityResult reload the progress remarks when this
                // screen returns.
                Intent intent = new Intent(this, RentAfterProgressRemarkActivity.class);
                intent.putExtra("relevanceId", repairCleaningList.getId());
                startActivityForResult(intent, 112);
                break;
            case R.id.tv_arc_gaipai:
                // Tapping while the dispatch panel is open closes it. Another open panel is closed
                // first, and the dispatch panel opens after 350 ms, the length of the slide. With
                // none open, it opens at once.
                if (choose.equals(CHOOSE_ONE)) {
                    closeAllChooseAnim();
                } else {
                    if (StringUtil.isNotEmpty(choose) && !choose.equals(CHOOSE_ONE)) {
                        closeAllChooseAnim();
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                choose = CHOOSE_ONE;
                                openTranslatAnim(rl_ddm_sybuju);
                            }
                        }, 350);
                    } else {
                        choose = CHOOSE_ONE;
                        openTranslatAnim(rl_ddm_sybuju);
                    }
                }
                break;
            case R.id.tv_arc_paidan:
                // Same toggle as reassign; both buttons drive the single dispatch panel.
                if (choose.equals(CHOOSE_ONE)) {
                    closeAllChooseAnim();
                } else {
                    if (StringUtil.isNotEmpty(choose) && !choose.equals(CHOOSE_ONE)) {
                        closeAllChooseAnim();
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                choose = CHOOSE_ONE;
                                openTranslatAnim(rl_ddm_sybuju);
                            }
                        }, 350);
                    } else {
                        choose = CHOOSE_ONE;
                        openTranslatAnim(rl_ddm_sybuju);
                    }
                }
                break;
            case R.id.tv_arc_wancheng:
                // Either completion panel being open makes the tap close it. Otherwise status "2"
                // opens the worker completion panel and status "3" opens the acceptance panel,
                // each after closing another open panel first; other statuses do nothing.
                if (choose.equals(CHOOSE_TWO) || choose.equals(CODE_FOUR)) {
                    closeAllChooseAnim();
                } else {
                    if (StringUtil.isNotEmpty(repairCleaningList.getStatus())) {
                        if (repairCleaningList.getStatus().equals("2")) {
                            if (StringUtil.isNotEmpty(choose) && !choose.equals(CODE_FOUR)) {
                                closeAllChooseAnim();
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        choose = CODE_FOUR;
                                        openTranslatAnim(rl_dwrw_allwcbuju);
                                    }
                                }, 350);
                            } else {
                                choose = CODE_FOUR;
                                openTranslatAnim(rl_dwrw_allwcbuju);
                            }
                        } else if (repairCleaningList.getStatus().equals("3")) {
                            if (StringUtil.isNotEmpty(choose) && !choose.equals(CHOOSE_TWO)) {
                                closeAllChooseAnim();
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        choose = CHOOSE_TWO;
                                        openTranslatAnim(rl_dwo_allwcbuju);
                                    }
                                }, 350);
                            } else {
                                choose = CHOOSE_TWO;
                                openTranslatAnim(rl_dwo_allwcbuju);
                            }
                        }

                    }
                }
                break;
            case R.id.tv_arc_pingjia:
                // Toggle for the rating panel, with the same close, switch-after-350-ms or open
                // rules.
                if (choose.equals(CHOOSE_THREE)) {
                    closeAllChooseAnim();
                } else {
                    if (StringUtil.isNotEmpty(choose) && !choose.equals(CHOOSE_THREE)) {
                        closeAllChooseAnim();
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                choose = CHOOSE_THREE;
                                openTranslatAnim(rl_dwp_alldpjbuju);
                            }
                        }, 350);
                    } else {
                        choose = CHOOSE_THREE;
                        openTranslatAnim(rl_dwp_alldpjbuju);
                    }
                }
                break;
            case R.id.v_arc_choose_background://遮罩层
                // Tapping the overlay closes whichever panel is open.
                closeAllChooseAnim();
                break;
            case R.id.tv_ddm_yanshou://验收
                // Switches the acceptance panel to accept mode: tab colours swap, isYB becomes
                // "1", the button reads "通过", and the reject reason row hides.
                tv_ddm_yanshou.setTextColor(getResources().getColor(R.color.white));
                tv_ddm_yanshou.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftdown_green));
                tv_ddm_bohui.setTextColor(getResources().getColor(R.color.green_up));
                tv_ddm_bohui.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightup_green));
                isYB = "1";
                tv_dwo_wcyssubmit.setText("通过");
                ll_dwo_bohui.setVisibility(View.GONE);
                ll_yanshou.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_ddm_bohui://驳回
                // Switches to reject mode: isYB becomes "2", the button reads "驳回到派单中", and only
                // the reject reason row shows.
                tv_ddm_bohui.setTextColor(getResources().getColor(R.color.white));
                tv_ddm_bohui.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightdown_green));
                tv_ddm_yanshou.setTextColor(getResources().getColor(R.color.green_up));
                tv_ddm_yanshou.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftup_green));
                isYB = "2";
                tv_dwo_wcyssubmit.setText("驳回到派单中");
                ll_dwo_bohui.setVisibility(View.VISIBLE);
                ll_yanshou.setVisibility(View.GONE);
                break;
            case R.id.rl_dwo_bhyy://驳回原因
                new XunFeiSoundDialog(this, et_dwo_bhyy);
                break;
            case R.id.ll_dwp_wccdfang://承担方
                showYsCDFDialog();
                break;
            case R.id.rl_dwo_ysbeizu://验收备注
                new XunFeiSoundDialog(this, et_dwo_ysbeizu);
                break;
            case R.id.tv_dwo_wcyssubmit://完工验收提交
                // Accepting needs the type's acceptance permission and a network; type "4" also
                // needs a bearer label and a final cost. Rejecting needs only a non-empty reason
                // and skips the permission and network checks.
                if (PermissionManager.instance() != null && StringUtil.isNotEmpty(isBjWxBj)) {
                    if ("1".equals(isBjWxBj)) {
                        if (isYB.equals("1")) {//验收
                            if (PermissionManager.instance().judgeHouseTypePower("fq_zh_wx_ys")) {
                                if (isNetworkAvailable(mContext)) {
                                    setWanCYsRequest();
                                }
                            } else {
                                Utils.showToast(mContext, "您没有权限!");
                            }
                        } else if (isYB.equals("2")) {//驳回
                            if (StringUtil.isNotEmpty(et_dwo_bhyy.getText().toString())) {
                                setWanCBHRequest();
                            } else {
                                Toast.makeText(mContext, "请输入驳回原因", Toast.LENGTH_SHORT).show();
                            }

                        }
                    } else if ("2".equals(isBjWxBj)) {
                        if (isYB.equals("1")) {//验收
                            if (PermissionManager.instance().judgeHouseTypePower("fq_zh_bj_ys")) {
                                if (isNetworkAvailable(mContext)) {
                                    setWanCYsRequest();
                                }
                            } else {
                                Utils.showToast(mContext, "您没有权限!");
                            }
                        } else if (isYB.equals("2")) {//驳回
                            if (StringUtil.isNotEmpty(et_dwo_bhyy.getText().toString())) {
                                setWanCBHRequest();
                            } else {
                                Toast.makeText(mContext, "请输入驳回原因", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else if ("4".equals(isBjWxBj)) {
                        if (isYB.equals("1")) {//验收
                            if (PermissionManager.instance().judgeHouseTypePower("fq_zh_kddd_ys")) {
                                if (!StringUtil.isNotEmpty(tv_dwo_wccengdanf.getText().toString())) {
                                    Utils.showToast(mContext, "请选择承担方");
                                } else if (!StringUtil.isNotEmpty(et_dwo_zuizhongfy.getText().toString())) {
                                    Utils.showToast(mContext, "请选择最终费用");
                                } else {
                                    if (isNetworkAvailable(mContext)) {
                                        setWanCYsRequest();
                                    }
                                }
                            } else {
                                Utils.showToast(mContext, "您没有权限!");
                            }
                        } else if (isYB.equals("2")) {//驳回
                            if (StringUtil.isNotEmpty(et_dwo_bhyy.getText().toString())) {
                                setWanCBHRequest();
                            } else {
                                Toast.makeText(mContext, "请输入驳回原因", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
                break;
            case R.id.tv_ddm_paidan://派单
                // Dispatch mode: time, worker and extra rows show, the direct handling and assign
                // rows hide, and isPdAndZj becomes "1". The urgency checkbox shows for type "1"
                // only.
                tv_ddm_paidan.setTextColor(getResources().getColor(R.color.white));
                tv_ddm_paidan.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftdown_green));
                tv_ddm_zjchuli.setTextColor(getResources().getColor(R.color.green_up));
                tv_ddm_zjchuli.setBackgroundDrawable(getResources().getDrawable(R.drawable.green_btn_center_up));
                tv_ddm_assign.setTextColor(getResources().getColor(R.color.green_up));
                tv_ddm_assign.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightup_green));
                if (StringUtil.isNotEmpty(isBjWxBj)) {
                    // 只有类型 1 显示是否紧急
                    if (isBjWxBj.equals("1")) {
                        iv_ddm_yesnojj.setVisibility(View.VISIBLE);
                        tv_ddm_isjjtext.setVisibility(View.VISIBLE);
                    } else if (isBjWxBj.equals("2")) {
                        iv_ddm_yesnojj.setVisibility(View.GONE);
                        tv_ddm_isjjtext.setVisibility(View.GONE);
                    } else if (isBjWxBj.equals("4")) {
                        iv_ddm_yesnojj.setVisibility(View.GONE);
                        tv_ddm_isjjtext.setVisibility(View.GONE);
                    }
                }
                ll_ddm_cltime.setVisibility(View.VISIBLE);
                gV(R.id.v_dds_b).setVisibility(View.VISIBLE);
                ll_ddm_pdclrybuju.setVisibility(View.VISIBLE);
                gV(R.id.v_dds_c).setVisibility(View.VISIBLE);
                ll_ddm_pdbujutm.setVisibility(View.VISIBLE);
                ll_ddm_zjclcdfang.setVisibility(View.GONE);
                gV(R.id.v_dds_d).setVisibility(View.GONE);
                ll_ddm_zjclcdje.setVisibility(View.GONE);
                gV(R.id.v_dds_e).setVisibility(View.GONE);
                ll_ddm_ziclitem.setVisibility(View.GONE);
                ll_ddm_assignview.setVisibility(View.GONE);
                iv_ddm_pdxiala.setVisibility(View.VISIBLE);
                iv_ddm_pdxiala.setImageResource(R.drawable.suangxiala);
                isPdAndZj = "1";
                break;
            case R.id.tv_ddm_zjchuli://直接处理
                // Direct handling mode: the bearer, amount and extra rows show, the dispatch rows
                // and urgency checkbox hide, and isPdAndZj becomes "2".
                tv_ddm_paidan.setTextColor(getResources().getColor(R.color.green_up));
                tv_ddm_paidan.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftup_green));
                tv_ddm_zjchuli.setTextColor(getResources().getColor(R.color.white));
                tv_ddm_zjchuli.setBackgroundDrawable(getResources().getDrawable(R.drawable.green_btn_center_down));
                tv_ddm_assign.setTextColor(getResources().getColor(R.color.green_up));
                tv_ddm_assign.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightup_green));
                ll_ddm_cltime.setVisibility(View.GONE);
                gV(R.id.v_dds_b).setVisibility(View.GONE);
                ll_ddm_pdclrybuju.setVisibility(View.GONE);
                gV(R.id.v_dds_c).setVisibility(View.GONE);
                ll_ddm_pdbujutm.setVisibility(View.GONE);
                ll_ddm_zjclcdfang.setVisibility(View.VISIBLE);
                gV(R.id.v_dds_d).setVisibility(View.VISIBLE);
                ll_ddm_zjclcdje.setVisibility(View.VISIBLE);
                gV(R.id.v_dds_e).setVisibility(View.VISIBLE);
                ll_ddm_ziclitem.setVisibility(View.VISIBLE);
                ll_ddm_assignview.setVisibility(View.GONE);
                iv_ddm_pdxiala.setVisibility(View.VISIBLE);
                iv_ddm_pdxiala.setImageResource(R.drawable.suangxiala);

                iv_ddm_yesnojj.setVisibility(View.GONE);
                tv_ddm_isjjtext.setVisibility(View.GONE);

                isPdAndZj = "2";
                break;
            case R.id.tv_ddm_assign://指定处理人
                // Assign mode: only the person picker row shows, the arrow hides, and isPdAndZj
                // becomes "3".
                tv_ddm_paidan.setTextColor(getResources().getColor(R.color.green_up));
                tv_ddm_paidan.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftup_green));
                tv_ddm_zjchuli.setTextColor(getResources().getColor(R.color.green_up));
                tv_ddm_zjchuli.setBackgroundDrawable(getResources().getDrawable(R.drawable.green_btn_center_up));
                tv_ddm_assign.setTextColor(getResources().getColor(R.color.white));
                tv_ddm_assign.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightdown_green));
                ll_ddm_cltime.setVisibility(View.GONE);
                gV(R.id.v_dds_b).setVisibility(View.GONE);
                ll_ddm_pdclrybuju.setVisibility(View.GONE);
                gV(R.id.v_dds_c).setVisibility(View.GONE);
                ll_ddm_pdbujutm.setVisibility(View.GONE);
                ll_ddm_zjclcdfang.setVisibility(View.GONE);
                gV(R.id.v_dds_d).setVisibility(View.GONE);
                ll_ddm_zjclcdje.setVisibility(View.GONE);
                gV(R.id.v_dds_e).setVisibility(View.GONE);
                ll_ddm_ziclitem.setVisibility(View.GONE);
                ll_ddm_assignview.setVisibility(View.VISIBLE);
                iv_ddm_pdxiala.setVisibility(View.GONE);
                iv_ddm_pdxiala.setImageResource(R.drawable.suangxiala);

                iv_ddm_yesnojj.setVisibility(View.GONE);
                tv_ddm_isjjtext.setVisibility(View.GONE);

                isPdAndZj = "3";
                break;
            case R.id.ll_ddm_yesnojj://是否紧急
                // Flips isJinJI and the checkbox image together, so the image always matches the
                // degree setPaiDanRequest will send.
                if (isJinJI) {
                    isJinJI = false;
                    iv_ddm_yesnojj.setImageDrawable(getResources().getDrawable(R.drawable.noxuanzhong));
                } else {
                    isJinJI = true;
                    iv_ddm_yesnojj.setImageDrawable(getResources().getDrawable(R.drawable.xuanzhong));
                }
                break;
            case R.id.ll_ddm_cltime://选择处理时间
                setChuLiTime();
                break;
            case R.id.ll_ddm_pdclrybuju://处理人员
                // With no workers loaded the tap refetches instead; the sheet appears on a later
                // tap once the list has arrived.
                if (clRenList.size() > 0) {
                    showRenDialog();
                } else {
                    if (isNetworkAvailable(mContext)) {
                        getGrList();
                    }
                }
                break;
            case R.id.ll_ddm_pdcdfang://选择派单承担方
                // The bearer rows set isPdAndZj themselves, so the chosen label goes to the row
                // that was tapped; this also changes the submit mode.
                isPdAndZj = "1";
                showCDanFangDialog();
                break;
            case R.id.rl_ddm_pdbeizu:
                new XunFeiSoundDialog(this, et_ddm_pdbeizu);
                break;
            case R.id.ll_ddm_zjclcdfang://承担方
                isPdAndZj = "2";
                showCDanFangDialog();
                break;
            case R.id.rl_ddm_zjclbeizu:
                new XunFeiSoundDialog(this, et_ddm_ziclbeizu);
                break;
            case R.id.ll_ddm_assignview://指定处理人
                // Request code 5 stores the returned person in user and shows the nickname.
                startActivityForResult(new Intent(mContext, SelectPersonActivity.class), 5);
                break;
            case R.id.iv_ddm_pdxiala://派单下拉
                // In dispatch mode the arrow toggles ll_ddm_pdbujutm; in direct handling mode it
                // toggles ll_ddm_ziclitem. Other modes do nothing.
                if ("1".equals(isPdAndZj)) {
                    if (ll_ddm_pdbujutm.getVisibility() == View.VISIBLE) {
                        iv_ddm_pdxiala.setImageResource(R.drawable.suangxiala);
                        ll_ddm_cltime.setVisibility(View.VISIBLE);
                        ll_ddm_pdclrybuju.setVisibility(View.VISIBLE);
                        ll_ddm_pdbujutm.setVisibility(View.GONE);
                        ll_ddm_zjclcdfang.setVisibility(View.GONE);
                        ll_ddm_zjclcdje.setVisibility(View.GONE);
                        ll_ddm_ziclitem.setVisibility(View.GONE);
                        iv_ddm_pdxiala.setVisibility(View.VISIBLE);
                    } else if (ll_ddm_pdbujutm.getVisibility() == View.GONE) {
                        iv_ddm_pdxiala.setImageResource(R.drawable.suangshangla);
                        ll_ddm_cltime.setVisibility(View.VISIBLE);
                        ll_ddm_pdclrybuju.setVisibility(View.VISIBLE);
                        ll_ddm_pdbujutm.setVisibility(View.VISIBLE);
                        ll_ddm_zjclcdfang.setVisibility(View.GONE);
                        ll_ddm_zjclcdje.setVisibility(View.GONE);
                        ll_ddm_ziclitem.setVisibility(View.GONE);
                        iv_ddm_pdxiala.setVisibility(View.VISIBLE);
                    }
                } else if ("2".equals(isPdAndZj)) {
                    if (ll_ddm_ziclitem.getVisibility() == View.VISIBLE) {
                        iv_ddm_pdxiala.setImageResource(R.drawable.suangxiala);
                        ll_ddm_cltime.setVisibility(View.GONE);
                        ll_ddm_pdclrybuju.setVisibility(View.GONE);
                        ll_ddm_pdbujutm.setVisibility(View.GONE);
                        ll_ddm_zjclcdfang.setVisibility(View.VISIBLE);
                        ll_ddm_zjclcdje.setVisibility(View.VISIBLE);
                        ll_ddm_ziclitem.setVisibility(View.GONE);
                        iv_ddm_pdxiala.setVisibility(View.VISIBLE);
                    } else if (ll_ddm_ziclitem.getVisibility() == View.GONE) {
                        iv_ddm_pdxiala.setImageResource(R.drawable.suangshangla);
                        ll_ddm_cltime.setVisibility(View.GONE);
                        ll_ddm_pdclrybuju.setVisibility(View.GONE);
                        ll_ddm_pdbujutm.setVisibility(View.GONE);
                        ll_ddm_zjclcdfang.setVisibility(View.VISIBLE);
                        ll_ddm_zjclcdje.setVisibility(View.VISIBLE);
                        ll_ddm_ziclitem.setVisibility(View.VISIBLE);
                        iv_ddm_pdxiala.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.tv_ddm_pdsubmit://待处理提交
                // Status "1" checks the dispatch permission ("_pd") and status "2" the reassign
                // permission ("_gp") for the type. Inside, mode "1" needs a time and a worker,
                // mode "2" waits for photo uploads, and mode "3" needs a person. Other statuses do
                // nothing.
                if (PermissionManager.instance() != null && repairCleaningList != null && StringUtil.isNotEmpty(repairCleaningList.getStatus())) {
                    if ("1".equals(repairCleaningList.getStatus())) {//待处理
                        if (StringUtil.isNotEmpty(isBjWxBj)) {
                            if ("1".equals(isBjWxBj)) {
                                if (PermissionManager.instance().judgeHouseTypePower("fq_zh_wx_pd")) {//派单
                                    if (isNetworkAvailable(mContext)) {
                                        if ("1".equals(isPdAndZj)) {
                                            if (tv_ddm_cltime.getText() != null && StringUtil.isNotEmpty(tv_ddm_cltime.getText().toString())) {
                                                // A chosen time without a worker stops here with a
                                                // prompt, before any request is built.
                                                if (!StringUtil.isNotEmpty(wxGrId)) {
                                                    showToast("请选择工人");
                                                    return;
                                                }
                                                setPaiDanRequest();
                                            } else {
                                                showToast("请选择预计时间");
                                            }
                                        } else if ("2".equals(isPdAndZj)) {//直接处理
                                            // isUploadWin false means photos are still uploading,
                                            // so submit waits.
                                            if (!hsv_ddm_zjclshowphoto.isUploadWin()) {
                                                showToast("图片正在上传");
                                                return;
                                            }
                                            setZJClRequest(hsv_ddm_zjclshowphoto.getPhotos());
                                        } else if ("3".equals(isPdAndZj)) {
                                            if (user != null) {
                                                setAssignRequest();
                                            } else {
                                                showToast("请选择指派人员");
                                            }
                                        }
                                    }
                                } else {
                                    Toast.makeText(mContext, "您还没有权限", Toast.LENGTH_SHORT).show();
                                }
                            } else if ("2".equals(isBjWxBj)) {
                                if (PermissionManager.instance().judgeHouseTypePower("fq_zh_bj_pd")) {//派单
                                    if (isNetworkAvailable(mContext)) {
                                        if ("1".equals(isPdAndZj)) {
                                            if (tv_ddm_cltime.getText() != null && StringUtil.isNotEmpty(tv_ddm_cltime.getText().toString())) {
                                                if (!StringUtil.isNotEmpty(wxGrId)) {
                                                    showToast("请选择工人");
                                                    return;
                                                }
                                                setPaiDanRequest();
                                            } else {
                                                showToast("请选择处理时间");
                                            }
                                        } else if ("2".equals(isPdAndZj)) {//直接处理
                                            if (!hsv_ddm_zjclshowphoto.isUploadWin()) {
                                                showToast("图片正在上传");
                                                return;
                                            }
                                            setZJClRequest(hsv_ddm_zjclshowphoto.getPhotos());
                                        } else if ("3".equals(isPdAndZj)) {
                                            if (user != null) {
                                                setAssignRequest();
                                            } else {
                                                showToast("请选择指派人员");
                                            }
                                        }
                                    }
                                } else {
                                    Toast.makeText(mContext, "您还没有权限", Toast.LENGTH_SHORT).show();
                                }
                            } else if ("4".equals(isBjWxBj)) {
                                if (PermissionManager.instance().judgeHouseTypePower("fq_zh_kddd_pd")) {//派单
                                    if (isNetworkAvailable(mContext)) {
                                        if ("1".equals(isPdAndZj)) {
                                            if (tv_ddm_cltime.getText() != null && StringUtil.isNotEmpty(tv_ddm_cltime.getText().toString())) {
                                                if (!StringUtil.isNotEmpty(wxGrId)) {
                                                    showToast("请选择工人");
                                                    return;
                                                }
                                                setPaiDanRequest();
                                            } else {
                                                showToast("请选择处理时间");
                                            }
                                        } else if ("2".equals(isPdAndZj)) {//直接处理
                                            if (!hsv_ddm_zjclshowphoto.isUploadWin()) {
                                                showToast("图片正在上传");
                                                return;
                                            }
                                            setZJClRequest(hsv_ddm_zjclshowphoto.getPhotos());
                                        } else if ("3".equals(isPdAndZj)) {
                                            if (user != null) {
                                                setAssignRequest();
                                            } else {
                                                showToast("请选择指派人员");
                                            }
                                        }
                                    }
                                } else {
                                    Toast.makeText(mContext, "您还没有权限", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                    } else if ("2".equals(repairCleaningList.getStatus())) {
                        if (StringUtil.isNotEmpty(isBjWxBj)) {
                            if ("1".equals(isBjWxBj)) {
                                if (PermissionManager.instance().judgeHouseTypePower("fq_zh_wx_gp")) {//改派
                                    if (isNetworkAvailable(mContext)) {
                                        if ("1".equals(isPdAndZj)) {
                                            if (tv_ddm_cltime.getText() != null && StringUtil.isNotEmpty(tv_ddm_cltime.getText().toString())) {
                                                if (!StringUtil.isNotEmpty(wxGrId)) {
                                                    showToast("请选择工人");
                                                    return;
                                                }
                                                setPaiDanRequest();
                                            } else {
                                                showToast("请选择处理时间");
                                            }
                                        } else if ("2".equals(isPdAndZj)) {//直接处理
                                            if (!hsv_ddm_zjclshowphoto.isUploadWin()) {
                                                showToast("图片正在上传");
                                                return;
                                            }
                                            setZJClRequest(hsv_ddm_zjclshowphoto.getPhotos());
                                        } else if ("3".equals(isPdAndZj)) {
                                            if (user != null) {
                                                setAssignRequest();
                                            } else {
                                                showToast("请选择指派人员");
                                            }
                                        }
                                    }
                                } else {
                                    Toast.makeText(mContext, "您还没有权限", Toast.LENGTH_SHORT).show();
                                }
                            } else if ("2".equals(isBjWxBj)) {
                                if (PermissionManager.instance().judgeHouseTypePower("fq_zh_bj_gp")) {//改派
                                    if (isNetworkAvailable(mContext)) {
                                        if ("1".equals(isPdAndZj)) {
                                            if (tv_ddm_cltime.getText() != null && StringUtil.isNotEmpty(tv_ddm_cltime.getText().toString())) {
                                                if (!StringUtil.isNotEmpty(wxGrId)) {
                                                    showToast("请选择工人");
                                                    return;
                                                }
                                                setPaiDanRequest();
                                            } else {
                                                showToast("请选择处理时间");
                                            }
                                        } else if ("2".equals(isPdAndZj)) {//直接处理
                                            if (!hsv_ddm_zjclshowphoto.isUploadWin()) {
                                                showToast("图片正在上传");
                                                return;
                                            }
                                            setZJClRequest(hsv_ddm_zjclshowphoto.getPhotos());
                                        } else if ("3".equals(isPdAndZj)) {
                                            if (user != null) {
                                                setAssignRequest();
                                            } else {
                                                showToast("请选择指派人员");
                                            }
                                        }
                                    }
                                } else {
                                    Toast.makeText(mContext, "您还没有权限", Toast.LENGTH_SHORT).show();
                                }
                            } else if ("4".equals(isBjWxBj)) {
                                if (PermissionManager.instance().judgeHouseTypePower("fq_zh_kddd_gp")) {//改派
                                    if (isNetworkAvailable(mContext)) {
                                        if ("1".equals(isPdAndZj)) {
                                            if (tv_ddm_cltime.getText() != null && StringUtil.isNotEmpty(tv_ddm_cltime.getText().toString())) {
                                                if (!StringUtil.isNotEmpty(wxGrId)) {
                                                    showToast("请选择工人");
                                                    return;
                                                }
                                                setPaiDanRequest();
                                            } else {
                                                showToast("请选择处理时间");
                                            }
                                        } else if ("2".equals(isPdAndZj)) {//直接处理
                                            if (!hsv_ddm_zjclshowphoto.isUploadWin()) {
                                                showToast("图片正在上传");
                                                return;
                                            }
                                            setZJClRequest(hsv_ddm_zjclshowphoto.getPhotos());
                                        } else if ("3".equals(isPdAndZj)) {
                                            if (user != null) {
                                                setAssignRequest();
                                            } else {
                                                showToast("请选择指派人员");
                                            }
                                        }
                                    }
                                } else {
                                    Toast.makeText(mContext, "您还没有权限", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                    }
                }
                break;
            case R.id.tv_dwrw_grwccengdanf: //承担方
                // Opens the bearer sheet of the worker completion panel.
                showGrwcCDFDialog();
                break;
            case R.id.tv_wanchengtime: //完成时间
                // Both date rows use the same date-only picker and keep only what was picked.
                chooseTime("", mWCTime);
                break;
            case R.id.tv_daoqitime: //到期时间
                chooseTime("", mDQTime);
                break;
            case R.id.rl_dwrw_grwcbeizu:
                new XunFeiSoundDialog(this, et_dwrw_grwcbeizu);
                break;
            case R.id.iv_dwrw_pdxiala://展开所有布局
                if (ll_dwrw_grwczkitem.getVisibility() == View.VISIBLE) {
                    iv_dwrw_pdxiala.setImageResource(R.drawable.suangxiala);
                    ll_dwrw_grwczkitem.setVisibility(View.GONE);
                } else if (ll_dwrw_grwczkitem.getVisibility() == View.GONE) {
                    iv_dwrw_pdxiala.setImageResource(R.drawable.suangshangla);
                    ll_dwrw_grwczkitem.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_dwrw_wcyssubmit://完成验收提交
                // The upload check runs before the network check. Bearer and cost are then
                // required for every type, and type "4" also needs the completion and due dates.
                if (!hsv_dwrw_grwcshowphoto.isUploadWin()) {
                    showToast("图片正在上传");
                    return;
                }
                if (isNetworkAvailable(mContext)) {
                    if (!StringUtil.isNotEmpty(tv_dwrw_grwccengdanf.getText().toString())) {
                        Utils.showToast(this, "请选择承担方");
                    } else if (!StringUtil.isNotEmpty(et_dwrw_grwczuizhongfy.getText().toString())) {
                        Utils.showToast(this, "请选择最终费用");
                    } else if (!StringUtil.isNotEmpty(mWCTime.getText().toString()) && isBjWxBj.equals("4")) {
                        Utils.showToast(this, "请选择完成时间");
                    } else if (!StringUtil.isNotEmpty(mDQTime.getText().toString()) && isBjWxBj.equals("4")) {
                        Utils.showToast(this, "请选择到期时间");
                    } else {
                        setDtGrRequest(hsv_dwrw_grwcshowphoto.getPhotos());
                    }
                }
                break;
            case R.id.rl_dwp_pjbeizu:
                new XunFeiSoundDialog(this, et_dwp_pjbeizu);
                break;
            case R.id.tv_dwp_pjsubmit:
                // Each order type has its own rating permission: "fq_zh_wx_pj", "fq_zh_bj_pj" or
                // "fq_zh_kddd_pj". setSubmitEvaluate still refuses a zero score.
                if (PermissionManager.instance() != null && StringUtil.isNotEmpty(isBjWxBj)) {
                    if ("1".equals(isBjWxBj)) {
                        if (PermissionManager.instance().judgeHouseTypePower("fq_zh_wx_pj")) {//评价
                            if (isNetworkAvailable(mContext)) {
                                setSubmitEvaluate();
                            }
                        } else {
                            Utils.showToast(mContext, "您没有权限!");
                        }
                    } else if ("2".equals(isBjWxBj)) {
                        if (PermissionManager.instance().judgeHouseTypePower("fq_zh_bj_pj")) {//评价
                            if (isNetworkAvailable(mContext)) {
                                setSubmitEvaluate();
                            }
                        } else {
                            Utils.showToast(mContext, "您没有权限!");
                        }
                    } else if ("4".equals(isBjWxBj)) {
                        if (PermissionManager.instance().judgeHouseTypePower("fq_zh_kddd_pj")) {//评价
                            if (isNetworkAvailable(mContext)) {
                                setSubmitEvaluate();
                            }
                        } else {
                            Utils.showToast(mContext, "您没有权限!");
                        }
                    }
                }
                break;
            case R.id.tv3://支出清单
                // The expenditure list opens only with the type's "_zcqd" permission and receives
                // the record id and type.
                if (isBjWxBj.equals("1")) {
                    if (PermissionManager.instance() != null) {
                        if (PermissionManager.instance().judgeHouseTypePower("fq_zh_wx_zcqd")) {
                            Intent intent2 = new Intent(this, RCExpenditureListActivity.class);
                            intent2.putExtra("prId", repairCleaningList.getId());
                            intent2.putExtra("isBjWxBj", isBjWxBj);
                            startActivity(intent2);
                        } else {
                            Toast.makeText(mContext, "您还没有权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (isBjWxBj.equals("2")) {
                    if (PermissionManager.instance() != null) {
                        if (PermissionManager.instance().judgeHouseTypePower("fq_zh_bj_zcqd")) {
                            Intent intent2 = new Intent(this, RCExpenditureListActivity.class);
                            intent2.putExtra("prId", repairCleaningList.getId());
                            intent2.putExtra("isBjWxBj", isBjWxBj);
                            startActivity(intent2);
                        } else {
                            Toast.makeText(mContext, "您还没有权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (isBjWxBj.equals("4")) {
                    if (PermissionManager.instance() != null) {
                        if (PermissionManager.instance().judgeHouseTypePower("fq_zh_kddd_zcqd")) {
                            Intent intent2 = new Intent(this, RCExpenditureListActivity.class);
                            intent2.putExtra("prId", repairCleaningList.getId());
                            intent2.putExtra("isBjWxBj", isBjWxBj);
                            startActivity(intent2);
                        } else {
                            Toast.makeText(mContext, "您还没有权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            case R.id.iv_tfour_back:
                forBack();
                break;
        }


    }

    /**
     * Ends the screen; every success path of the post requests calls it after sending its
     * broadcast.
     */
    private void forBack() {
        finish();
    }

    /**
     * Hides the soft keyboard, closes the panel named by choose, and resets choose. With choose ""
     * only the keyboard is hidden.
     */
    private void closeAllChooseAnim() {//关闭所有弹窗
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        if(choose.equals(CHOOSE_ONE)){
            closeTranslatAnim(rl_ddm_sybuju);
        } else if (choose.equals(CHOOSE_TWO)) {
            closeTranslatAnim(rl_dwo_allwcbuju);
        }else if(choose.equals(CHOOSE_THREE)){
            closeTranslatAnim(rl_dwp_alldpjbuju);
        }else if(choose.equals(CODE_FOUR)){
            closeTranslatAnim(rl_dwrw_allwcbuju);
        }
        choose = "";
    }

    /**
     * Slides the view from Constants.SCREEN_HEIGHT up to 0 over 350 ms while fading the overlay
     * in. It does not set choose, so callers assign it before or right after.
     */
    public void openTranslatAnim(View view) {
        v_arc_choose_background.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", new float[]{Constants.SCREEN_HEIGHT, 0F});
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(350);
        animator.start();
        startAlphaAnim(v_arc_choose_background);
    }

    /**
     * choose is reset before the slide starts, so a tap during the 350 ms animation already sees
     * no open panel.
     */
    public void closeTranslatAnim(View view) {
        choose = "";
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", new float[]{0F, Constants.SCREEN_HEIGHT});
        animator.setDuration(350);
        animator.start();
        endAlphaAnim(v_arc_choose_background);
    }

    /**
     * The overlay fades from 0.5 to 0 over 350 ms and is hidden at 345 ms; the delayed hide always
     * targets v_arc_choose_background, whatever view was faded.
     */
    public void endAlphaAnim(View view) {
        ObjectAnimator.ofFloat(view, "alpha", new float[]{0.5F, 0F}).setDuration(350).start();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                v_arc_choose_background.setVisibility(View.GONE);
            }
        }, 345);
    }

    /**
     * The view is made visible before the fade from 0 to 0.5, so the fade can be seen.
     */
    public void startAlphaAnim(View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(view, "alpha", new float[]{0F, 0.5F}).setDuration(350).start();
    }

    /**
     * Date and time picker for the dispatch panel, with year, month, day, hour and minute columns
     * on and the current time as default.
     */
    private void setChuLiTime() {//预约日期的点击事件
        Utils.closeInPut(this);
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The same guard as chooseTime: a result containing "1900" is dropped.
                if (!getTime(date).contains("1900")) {
                    tv_ddm_cltime.setText(getTime(date));
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setTitleSize(20)//标题文字大小
                .setTitleText("预约时间")//标题文字
                .isCenterLabel(false)//设置是否显示标签
                .build();
        Calendar nowTime = Calendar.getInstance();
        pvTime.setDate(nowTime);//控件默认时间设为当前时间
        pvTime.show();
    }

    /**
     * Formats with "yyyy-MM-dd HH:mm", for example a 2:05 pm pick gives a date followed by "
     * 14:05". setZJClRequest also uses it to stamp the current time.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * Builds the cancel dialog. It is not dismissed by outside taps; the delete icon and the
     * cancel text dismiss it.
     */
    public void showQuXiaoDDDialog() {//弹出取消订单的Dialog
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_after_rent_cancel_order, null);
        LinearLayout ll_darco_quxiaobuju = (LinearLayout) view.findViewById(R.id.ll_darco_quxiaobuju);
        TextView view1 = (TextView) view.findViewById(R.id.tv_title);
        final EditText mText = (EditText) view.findViewById(R.id.lv_darco_text);
        TextView mTVBH = (TextView) view.findViewById(R.id.tv_darco_quxiao);
        TextView mOK = (TextView) view.findViewById(R.id.tv_darco_ok);
        final Dialog dialog = new Dialog(mContext, R.style.ShareDialog);
        dialog.setCanceledOnTouchOutside(false);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ll_darco_quxiaobuju.getLayoutParams();
        // The dialog box is set 100 px narrower than the screen; if reading the metrics throws,
        // the layout's own width stays.
        try {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;// 获取屏幕分辨率宽度
            linearParams.width = screenWidth - 100;
        } catch (Exception e) {
        }
        linearParams.setMargins(20, 0, 20, 0);
        ll_darco_quxiaobuju.setLayoutParams(linearParams);
        dialog.setContentView(view);
        dialog.show();
        view.findViewById(R.id.iv_darco_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        mTVBH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        mOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty reason only shows a prompt; the dialog is dismissed either way, so the
                // user has to reopen it to retry.
                if (StringUtil.isNotEmpty(mText.getText().toString())) {
                    if (isNetworkAvailable(mContext)) {
                        setQuXiaoDd(mText.getText().toString());
                    }
                } else {
                    Utils.showToast(mContext, "请输入取消原因！");
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Posts the cancel. The endpoint comes from isBjWxBj; type "4" also sends houseId and status
     * "4". The record id and the remark are sent when the record is non-null.
     */
    private void setQuXiaoDd( String remarks) {//取消订单的网络请求
        String url = "";
        JSONObject paramsJSON = new JSONObject();
        try {
            if (StringUtil.isNotEmpty(isBjWxBj)) {
                if (isBjWxBj.equals("1")) {
                    url = NetUrl.WX_QUXIAODINGDAN;
                } else if (isBjWxBj.equals("2")) {
                    url = NetUrl.BJ_QUXIAODINGDAN;
                }else if (isBjWxBj.equals("4")) {
                    url = NetUrl.KD_QUXIAODINGDAN;
                    paramsJSON.put("houseId", repairCleaningList.getHouse().getId());
                    paramsJSON.put("status", "4");

                }
            }
            if (repairCleaningList != null) {
                if (StringUtil.isNotEmpty(repairCleaningList.getId())) {
                    paramsJSON.put("id", repairCleaningList.getId());
                }
                paramsJSON.put("remark", remarks);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                // Reads the "status" object of the reply. Code "200" means success; another
                // non-empty code shows the server msg; an empty code does nothing.
                JSONObject status = JSON.parseObject(JSON.parseObject(response).getString("status"));
                String code = status.getString("code");
                if (StringUtil.isNotEmpty(code)) {
                    if (code.equals("200")) {
                        showToast("提交成功!");
                        closeAllChooseAnim();
                        // A non-empty ishouseInfo sends "houseRepaicCleaningDetailsInfo", except
                        // for "3"; otherwise the type picks "rentRepaiInfo", "rentCleaningInfo" or
                        // "rentbroadbandInfo".
                        if (StringUtil.isNotEmpty(ishouseInfo)) {
                           if(!"3".equals(ishouseInfo)){
                               Intent intent = new Intent("houseRepaicCleaningDetailsInfo");
                               mContext.sendBroadcast(intent);
                           }
                        } else {
                            if (StringUtil.isNotEmpty(isBjWxBj)) {
                                if (isBjWxBj.equals("1")) {
                                    Intent intent = new Intent("rentRepaiInfo");
                                    mContext.sendBroadcast(intent);
                                } else if (isBjWxBj.equals("2")) {
                                    Intent intent = new Intent("rentCleaningInfo");
                                    mContext.sendBroadcast(intent);
                                } else if (isBjWxBj.equals("4")) {
                                    Intent intent = new Intent("rentbroadbandInfo");
                                    mContext.sendBroadcast(intent);
                                }
                            }
                        }
                        forBack();
                    } else {
                        Utils.showToast(RepairCleaningDetailsActivity.this, status.getString("msg"));
                    }
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Posts an empty body to the worker endpoint. A non-empty list replaces clRenList; an empty
     * list shows a no-worker message; a null result shows a loading message.
     */
    public void getGrList() {//获取工人列表
        JSONObject paramsJSON = new JSONObject();
        AbHttpManager.getInstance().post(mContext, NetUrl.GET_WORKERS_LIST, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                ResultArray<Ren> tResultObj = JSON.parseObject(s.toString(), new TypeToken<ResultArray<Ren>>() {
                }.getType());
                if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {
                    if (tResultObj.getResult().getList().size() > 0) {
                        clRenList = tResultObj.getResult().getList();
                    } else {
                        showToast("贵公司还没有工人！");
                    }
                } else {
                    showToast("正在获取工人列表!");
                }
            }

            @Override
            public void onFailure() {
            }
        });

    }

    /**
     * One sheet item per loaded worker, in list order. Picking one sets wxGrId and the worker
     * label.
     */
    public void showRenDialog() {//处理人员
        ActionSheetDialog personnelSelectDialog = new ActionSheetDialog(this);
        personnelSelectDialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (final Ren ren : clRenList) {
            personnelSelectDialog.addSheetItem(ren.getCustomer(), ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            wxGrId = ren.getId();
                            tv_ddm_pdclrenyuan.setText(ren.getCustomer());
                        }
                    });
        }
        personnelSelectDialog.show();
    }

    /**
     * Bearer sheet for the dispatch panel. Each item sets cDanfang to "1", "2" or "3", and
     * isPdAndZj picks which label shows it.
     */
    private void showCDanFangDialog() {//承担方选择
        ActionSheetDialog cDanFangDialog = new ActionSheetDialog(this);
        cDanFangDialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        cDanFangDialog.addSheetItem("公司", ActionSheetDialog.SheetItemColor.Green_up,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        cDanfang = "1";
                        if ("1".equals(isPdAndZj)) {
                            tv_ddm_pdcengdanf.setText("公司");
                        } else if ("2".equals(isPdAndZj)) {
                            tv_ddm_zjclcengdanf.setText("公司");
                        }
                    }
                });
        cDanFangDialog.addSheetItem("租户", ActionSheetDialog.SheetItemColor.Green_up,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        cDanfang = "2";
                        if ("1".equals(isPdAndZj)) {
                            tv_ddm_pdcengdanf.setText("租户");
                        } else if ("2".equals(isPdAndZj)) {
                            tv_ddm_zjclcengdanf.setText("租户");
                        }
                    }
                });
        cDanFangDialog.addSheetItem("业主", ActionSheetDialog.SheetItemColor.Green_up,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        cDanfang = "3";
                        if ("1".equals(isPdAndZj)) {
                            tv_ddm_pdcengdanf.setText("业主");
                        } else if ("2".equals(isPdAndZj)) {
                            tv_ddm_zjclcengdanf.setText("业主");
                        }
                    }
                });
        cDanFangDialog.show();
    }

    /**
     * Posts a dispatch or reassign. For example, type "2" with isJinJI false sends baojieTime from
     * tv_ddm_cltime and degree "2" to the cleaning endpoint.
     */
    private void setPaiDanRequest() {//处理维修保洁的派单；
        String url = "";
        JSONObject paramsJSON = new JSONObject();
        try {
            if (StringUtil.isNotEmpty(isBjWxBj)) {
                if (isBjWxBj.equals("1")) {
                    url = NetUrl.WX_TIJIAOPD;
                    if (tv_ddm_cltime.getText() != null) {
                        paramsJSON.put("weixiuTime", tv_ddm_cltime.getText().toString());//约定维修时间
                    }
                } else if (isBjWxBj.equals("2")) {
                    url = NetUrl.BJ_TIJIAOPD;
                    if (tv_ddm_cltime.getText() != null) {
                        paramsJSON.put("baojieTime", tv_ddm_cltime.getText().toString());
                    }
                }else if (isBjWxBj.equals("4")) {
                    url = NetUrl.KD_TIJIAOPD;
                    if (tv_ddm_cltime.getText() != null) {
                        paramsJSON.put("planTime", tv_ddm_cltime.getText().toString());
                    }
                }
            }
            // Status "2" sends the record's own chengdanType, while other statuses send cDanfang;
            // totalPrice comes from et_ddm_pdcdje either way.
            if (repairCleaningList != null) {
                if (StringUtil.isNotEmpty(repairCleaningList.getStatus())) {
                    if (!repairCleaningList.getStatus().equals("2")) {
                        paramsJSON.put("chengdanType", cDanfang);//承担方
                        if (et_ddm_pdcdje != null) {
                            paramsJSON.put("totalPrice", et_ddm_pdcdje.getText().toString());//维修金额
                        }
                    } else {
                        paramsJSON.put("chengdanType", repairCleaningList.getChengdanType());//承担方
                        if (et_ddm_pdcdje != null) {
                            paramsJSON.put("totalPrice", et_ddm_pdcdje.getText().toString());//维修金额
                        }
                    }
                }
            }
            // wxGrId is sent as is; submit has already refused an empty value.
            paramsJSON.put("workerId", wxGrId);//维修工人id
            if (StringUtil.isNotEmpty(repairCleaningList.getId())) {
                paramsJSON.put("id", repairCleaningList.getId());
            }
            if (et_ddm_pdbeizu != null) {
                paramsJSON.put("repairContentJjr", et_ddm_pdbeizu.getText().toString());//用于备注
            }
            if (isJinJI) {
                paramsJSON.put("degree", "1");//程度
            } else {
                paramsJSON.put("degree", "2");//程度
            }
            // The original request content is sent back as repairContent when present.
            if (StringUtil.isNotEmpty(repairCleaningList.getRepairServiceContent())) {
                paramsJSON.put("repairContent", repairCleaningList.getRepairServiceContent());
            }
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                // Same reply handling as the cancel request: "200" closes panels, broadcasts and
                // finishes.
                JSONObject status = JSON.parseObject(JSON.parseObject(response).getString("status"));
                String code = status.getString("code");
                if (StringUtil.isNotEmpty(code)) {
                    if (code.equals("200")) {
                        showToast("提交成功!");
                        closeAllChooseAnim();
                        if (StringUtil.isNotEmpty(ishouseInfo)) {
                            if(!"3".equals(ishouseInfo)) {
                                Intent intent = new Intent("houseRepaicCleaningDetailsInfo");
                                mContext.sendBroadcast(intent);
                            }
                        } else {
                            if (StringUtil.isNotEmpty(isBjWxBj)) {
                                if (isBjWxBj.equals("1")) {
                                    Intent intent = new Intent("rentRepaiInfo");
                                    mContext.sendBroadcast(intent);
                                } else if (isBjWxBj.equals("2")) {
                                    Intent intent = new Intent("rentCleaningInfo");
                                    mContext.sendBroadcast(intent);
                                } else if (isBjWxBj.equals("4")) {
                                    Intent intent = new Intent("rentbroadbandInfo");
                                    mContext.sendBroadcast(intent);
                                }
                            }
                        }
                        forBack();
                    } else {
                        Utils.showToast(RepairCleaningDetailsActivity.this, status.getString("msg"));
                    }
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

	/**
	 * 维修增加最终费用以及结束保洁
	 */
	private void setZJClRequest(List<PicUrl> bigImageUrlList) {
		// Only types "1" and "2" pick an endpoint and stamp the handling time; any other value
		// leaves url "" and sends no time.
		String url = "";
		JSONObject paramsJSON = new JSONObject();
		try {
			if (StringUtil.isNotEmpty(isBjWxBj)) {
				if (isBjWxBj.equals("1")) {// 维修成担单请求
					url = NetUrl.WX_ZJCL;
					// The handling time is the current time formatted by getTime.
					paramsJSON.put("weixiuTime",getTime(new Date(System.currentTimeMillis())));
				} else if (isBjWxBj.equals("2")) {// 保洁成担单请求
					url = NetUrl.BJ_ZJCL;
					paramsJSON.put("baojieTime",getTime(new Date(System.currentTimeMillis())));
				}
			}
			if (et_ddm_zjclcdje != null) {
				paramsJSON.put("totalPrice",et_ddm_zjclcdje.getText().toString());
			}
			if (et_ddm_ziclbeizu != null) {
				paramsJSON.put("repairDetail",et_ddm_ziclbeizu.getText().toString());
			}
			if (StringUtil.isNotEmpty(repairCleaningList.getId())) {
				paramsJSON.put("id", repairCleaningList.getId());
			}
			// cDanfang is "" until a bearer sheet item is picked.
			paramsJSON.put("chengdanType", cDanfang);
			// picList is the PicUrl list taken from the direct handling strip at submit time.
			paramsJSON.put("picList", bigImageUrlList);

		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		AbHttpManager.getInstance().post(mContext, url, paramsJSON,
				true, new AbHttpResponseListenerInterface() {

					@Override
					public void onSuccess(String content) {
						// On "200" the broadcast goes to the house details screen, or to the
						// repair or cleaning list; this method has no "4" broadcast.
						JSONObject listJSON = JSON.parseObject(content);
						JSONObject statusJSON = JSON.parseObject(listJSON
								.getString("status"));
						String code = statusJSON.getString("code");
						if (StringUtil.isNotEmpty(code)) {
							if (code.equals("200")) {
								showToast("提交成功!");
								closeAllChooseAnim();
								if (StringUtil.isNotEmpty(ishouseInfo)) {
									if (!"3".equals(ishouseInfo)) {
										Intent intent2 = new Intent(
												"houseRepaicCleaningDetailsInfo");
										mContext.sendBroadcast(intent2);
									}
								}else {
									if (StringUtil.isNotEmpty(isBjWxBj)) {
										if (isBjWxBj.equals("1")) {// 维修
											Intent intent2 = new Intent(
													"rentRepaiInfo");
											mContext.sendBroadcast(intent2);
										} else if (isBjWxBj.equals("2")) {// 保洁
											Intent intent2 = new Intent(
													"rentCleaningInfo");
											mContext.sendBroadcast(intent2);
										}
									}
								}

								forBack();

							} else {
								Utils.showToast(RepairCleaningDetailsActivity.this, statusJSON.getString("msg"));
							}

						}
					}

					@Override
					public void onFailure() { }
				});
	}

	/**
	 * 指派 请求接口
	 */
	private void setAssignRequest() {
		// Posts an assignment for type "1" or "2"; other values leave url "".
		String url = "";
		JSONObject paramsJSON = new JSONObject();
		try {
			if (StringUtil.isNotEmpty(isBjWxBj)) {
				if (isBjWxBj.equals("1")) {// 维修
					url = NetUrl.SETZUHOUWXZHIPAI;
				} else if (isBjWxBj.equals("2")) {// 保洁
					url = NetUrl.SETZUHOUBJZHIPAI;
				}
			}
			// gcid is the cached "login_companyCode", or "" when absent.
			paramsJSON.put("gcid", BaseApplication.mCache
					.getString("login_companyCode", "").toString());
			if (repairCleaningList != null) {
				if (StringUtil.isNotEmpty(repairCleaningList.getId())) {
					paramsJSON.put("id", repairCleaningList.getId());
				}
			}
			// personsInvolvedId is sent only when the chosen person has a non-empty id.
			if (user != null) {
				if (StringUtil.isNotEmpty(user.getId())) {
					paramsJSON.put("personsInvolvedId", user.getId());
				}
			}
		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		AbHttpManager.getInstance().post(mContext, url, paramsJSON,
				true, new AbHttpResponseListenerInterface() {

					@Override
					public void onSuccess(String content) {
						// On "200" it shows "指派成功!", broadcasts for types "1" and "2" only, and
						// finishes.
						JSONObject listJSON = JSON.parseObject(content);
						JSONObject statusJSON = JSON.parseObject(listJSON
								.getString("status"));
						String code = statusJSON.getString("code");
						if (StringUtil.isNotEmpty(code)) {
							if (code.equals("200")) {
								showToast("指派成功!");
								closeAllChooseAnim();
								if (StringUtil.isNotEmpty(ishouseInfo)) {
									if (!"3".equals(ishouseInfo)) {
										Intent intent2 = new Intent(
												"houseRepaicCleaningDetailsInfo");
										mContext.sendBroadcast(intent2);
									}
								}else {
									if (StringUtil.isNotEmpty(isBjWxBj)) {
										if (isBjWxBj.equals("1")) {// 维修
											Intent intent2 = new Intent(
													"rentRepaiInfo");
											mContext.sendBroadcast(intent2);
										} else if (isBjWxBj.equals("2")) {// 保洁
											Intent intent2 = new Intent(
													"rentCleaningInfo");
											mContext.sendBroadcast(intent2);
										}
									}
								}

								forBack();
							} else {
								Utils.showToast(RepairCleaningDetailsActivity.this, statusJSON.getString("msg"));
							}

						}
					}

					@Override
					public void onFailure() { }
				});
	}

	/**
	 * 到房主人完成维修/保洁
	 */
	private void setDtGrRequest(List<PicUrl> bigImageUrlList) {
		// Posts worker completion. Type "4" also sends wancheng, maturityTime, nickName and
		// password from the date rows and account fields.
		String url = "";
		JSONObject paramsJSON = new JSONObject();
		try {
			if (StringUtil.isNotEmpty(isBjWxBj)) {
				if (isBjWxBj.equals("1")) {// 维修
					url = NetUrl.WX_DATGRSCWX;
				} else if (isBjWxBj.equals("2")) {// 保洁
					url = NetUrl.BJ_DATGRSCWX;
				}else if(isBjWxBj.equals("4")){
					url = NetUrl.KD_DATGRSCWX;
					paramsJSON.put("wancheng", mWCTime.getText().toString());
					paramsJSON.put("maturityTime", mDQTime.getText().toString());
					paramsJSON.put("nickName", mUserName.getText().toString());
					paramsJSON.put("password", mPassword.getText().toString());
				}
			}
			// Cost, remark, id, cDanfang and the photos of the worker completion strip are sent
			// for every type.
			if (et_dwrw_grwczuizhongfy != null) {
				paramsJSON.put("totalPrice",et_dwrw_grwczuizhongfy.getText().toString());
			}
			if (et_dwrw_grwcbeizu != null) {
				paramsJSON.put("repairDetail",et_dwrw_grwcbeizu.getText().toString());
			}
			if (StringUtil.isNotEmpty(repairCleaningList.getId())) {
				paramsJSON.put("id", repairCleaningList.getId());
			}
			paramsJSON.put("chengdanType", cDanfang);
			paramsJSON.put("picList", bigImageUrlList);

		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		AbHttpManager.getInstance().post(mContext, url, paramsJSON,
				true, new AbHttpResponseListenerInterface() {

					@Override
					public void onSuccess(String content) {
						// On "200" the broadcast follows ishouseInfo or the type, including
						// "rentbroadbandInfo" for "4", then the screen finishes.
						JSONObject listJSON = JSON.parseObject(content);
						JSONObject statusJSON = JSON.parseObject(listJSON
								.getString("status"));
						String code = statusJSON.getString("code");
						if (StringUtil.isNotEmpty(code)) {
							if (code.equals("200")) {
								showToast("提交成功!");
								closeAllChooseAnim();
								if (StringUtil.isNotEmpty(ishouseInfo)) {
									if (!"3".equals(ishouseInfo)) {
										Intent intent2 = new Intent(
												"houseRepaicCleaningDetailsInfo");
										mContext.sendBroadcast(intent2);
									}
								}else {
									if (StringUtil.isNotEmpty(isBjWxBj)) {
										if (isBjWxBj.equals("1")) {// 维修
											Intent intent2 = new Intent(
													"rentRepaiInfo");
											mContext.sendBroadcast(intent2);
										} else if (isBjWxBj.equals("2")) {// 保洁
											Intent intent2 = new Intent(
													"rentCleaningInfo");
											mContext.sendBroadcast(intent2);
										}else if(isBjWxBj.equals("4")){
											Intent intent2 = new Intent(
													"rentbroadbandInfo");
											mContext.sendBroadcast(intent2);
										}
									}
								}

								forBack();
							} else {
								Utils.showToast(RepairCleaningDetailsActivity.this, statusJSON.getString("msg"));
							}

						}
					}

					@Override
					public void onFailure() { }
				});
	}


	/**
	 * 验收成担房
	 */
	private void showYsCDFDialog() {
		// Bearer sheet for the acceptance panel. It writes the shared cDanfang, so the last sheet
		// used decides the value every request sends.
		ActionSheetDialog dialog = new ActionSheetDialog(this);
		dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
		// 添加公司
		dialog.addSheetItem("公司", SheetItemColor.Green_up,
				new OnSheetItemClickListener() {
					@Override
					public void onClick(int which) {
						cDanfang = "1";
						tv_dwo_wccengdanf.setText("公司");
					}
				});
		// 添加租户
		dialog.addSheetItem("租户", SheetItemColor.Green_up,
				new OnSheetItemClickListener() {
					@Override
					public void onClick(int which) {
						cDanfang = "2";
						tv_dwo_wccengdanf.setText("租户");
					}
				});
		// 添加业主
		dialog.addSheetItem("业主", SheetItemColor.Green_up,
				new OnSheetItemClickListener() {
					@Override
					public void onClick(int which) {
						cDanfang = "3";

						tv_dwo_wccengdanf.setText("业主");
					}
				});
		dialog.show();
	}

	/**
	 * 到房主人完成成担方 成担方
	 */
	private void showGrwcCDFDialog() {
		// Bearer sheet for the worker completion panel, also writing the shared cDanfang.
		ActionSheetDialog dialog = new ActionSheetDialog(this);
		dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
		// 添加公司
		dialog.addSheetItem("公司", SheetItemColor.Green_up,
				new OnSheetItemClickListener() {
					@Override
					public void onClick(int which) {
						cDanfang = "1";
						tv_dwrw_grwccengdanf.setText("公司");
					}
				});
		// 添加租户
		dialog.addSheetItem("租户", SheetItemColor.Green_up,
				new OnSheetItemClickListener() {
					@Override
					public void onClick(int which) {
						cDanfang = "2";
						tv_dwrw_grwccengdanf.setText("租户");
					}
				});
		// 添加业主
		dialog.addSheetItem("业主", SheetItemColor.Green_up,
				new OnSheetItemClickListener() {
					@Override
					public void onClick(int which) {
						cDanfang = "3";

						tv_dwrw_grwccengdanf.setText("业主");
					}
				});
		dialog.show();
	}

	/**
	 * Posts an acceptance with the record id, cDanfang, the final cost as totalPrice and the
	 * remark as checkRemark.
	 */
	private void setWanCYsRequest() {
		String url = "";
		JSONObject paramsJSON = new JSONObject();
		try {
			if (StringUtil.isNotEmpty(isBjWxBj)) {
				if (isBjWxBj.equals("1")) {// 维修
					url = NetUrl.WX_OKYS;
				} else if (isBjWxBj.equals("2")) {// 保洁
					url = NetUrl.BJ_OKYS;
				}else if(isBjWxBj.equals("4")){
					url = NetUrl.KD_OKYS;
				}
			}
			if (repairCleaningList != null) {
				if (StringUtil.isNotEmpty(repairCleaningList.getId())) {
					paramsJSON.put("id", repairCleaningList.getId());
				}
				paramsJSON.put("chengdanType", cDanfang);
				if (et_dwo_zuizhongfy != null) {
					paramsJSON.put("totalPrice",et_dwo_zuizhongfy.getText().toString());
				}
				if (et_dwo_ysbeizu != null) {
					paramsJSON.put("checkRemark",et_dwo_ysbeizu.getText().toString());
				}
			}
		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		AbHttpManager.getInstance().post(mContext, url, paramsJSON,
				true, new AbHttpResponseListenerInterface() {

					@Override
					public void onSuccess(String content) {
						// Code "200" closes panels, broadcasts by ishouseInfo or type, and
						// finishes.
						JSONObject listJSON = JSON.parseObject(content);
						JSONObject statusJSON = JSON.parseObject(listJSON
								.getString("status"));
						String code = statusJSON.getString("code");
						if (StringUtil.isNotEmpty(code)) {
							if (code.equals("200")) {
								showToast("提交成功!");
								closeAllChooseAnim();
								if (StringUtil.isNotEmpty(ishouseInfo)) {
									if (!"3".equals(ishouseInfo)) {
										Intent intent2 = new Intent(
												"houseRepaicCleaningDetailsInfo");
										mContext.sendBroadcast(intent2);
									}
								}else {
									if (StringUtil.isNotEmpty(isBjWxBj)) {
										if (isBjWxBj.equals("1")) {// 维修
											Intent intent2 = new Intent(
													"rentRepaiInfo");
											mContext.sendBroadcast(intent2);
										} else if (isBjWxBj.equals("2")) {// 保洁
											Intent intent2 = new Intent(
													"rentCleaningInfo");
											mContext.sendBroadcast(intent2);
										}else if(isBjWxBj.equals("4")){
											Intent intent2 = new Intent(
													"rentbroadbandInfo");
											mContext.sendBroadcast(intent2);
										}
									}
								}

								forBack();
							} else {
								Utils.showToast(RepairCleaningDetailsActivity.this, statusJSON.getString("msg"));
							}

						}
					}

					@Override
					public void onFailure() { }
				});
	}

	/**
	 * Posts a rejection carrying the record id and the reason as rejectMark.
	 */
	private void setWanCBHRequest() {
		String url = "";
		JSONObject paramsJSON = new JSONObject();
		try {
			if (StringUtil.isNotEmpty(isBjWxBj)) {
				if (isBjWxBj.equals("1")) {// 维修
					url = NetUrl.WX_OKBH;
				} else if (isBjWxBj.equals("2")) {// 保洁
					url = NetUrl.BJ_OKBH;
				}else if(isBjWxBj.equals("4")){
					url = NetUrl.KD_OKBH;
				}
			}
			if (repairCleaningList != null) {
				if (StringUtil.isNotEmpty(repairCleaningList.getId())) {
					paramsJSON.put("id", repairCleaningList.getId());
				}
				if (et_dwo_bhyy != null) {
					paramsJSON.put("rejectMark",et_dwo_bhyy.getText().toString());
				}
			}
		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		AbHttpManager.getInstance().post(mContext, url, paramsJSON,
				true, new AbHttpResponseListenerInterface() {

					@Override
					public void onSuccess(String content) {
						// Code "200" closes panels, broadcasts and finishes.
						JSONObject listJSON = JSON.parseObject(content);
						JSONObject statusJSON = JSON.parseObject(listJSON
								.getString("status"));
						String code = statusJSON.getString("code");
						if (StringUtil.isNotEmpty(code)) {
							if (code.equals("200")) {
								showToast("提交成功!");
								closeAllChooseAnim();
								if (StringUtil.isNotEmpty(ishouseInfo)) {
									if (!"3".equals(ishouseInfo)) {
										Intent intent2 = new Intent(
												"houseRepaicCleaningDetailsInfo");
										mContext.sendBroadcast(intent2);
									}
								}else {
									if (StringUtil.isNotEmpty(isBjWxBj)) {
										if (isBjWxBj.equals("1")) {// 维修
											Intent intent2 = new Intent(
													"rentRepaiInfo");
											mContext.sendBroadcast(intent2);
										} else if (isBjWxBj.equals("2")) {// 保洁
											Intent intent2 = new Intent(
													"rentCleaningInfo");
											mContext.sendBroadcast(intent2);
										}else if(isBjWxBj.equals("4")){
											Intent intent2 = new Intent(
													"rentbroadbandInfo");
											mContext.sendBroadcast(intent2);
										}
									}
								}

								forBack();
							} else {
								Utils.showToast(RepairCleaningDetailsActivity.this, statusJSON.getString("msg"));
							}

						}
					}

					@Override
					public void onFailure() { }
				});
	}

	//提交评价
	private void setSubmitEvaluate() {
		// Posts the rating. The endpoint comes from the type, and grade is pjFen as text, for
		// example 4 becomes "4".
		String url="";
		JSONObject paramsJSON = new JSONObject();
		try {
			if(StringUtil.isNotEmpty(isBjWxBj)) {
				if(isBjWxBj.equals("1")) {
					url = NetUrl.WX_TIJIAOPINGJIA;
				}else
					if(isBjWxBj.equals("2")) {
						url =NetUrl.BJ_TIJIAOPINGJIA;
					}else
						if(isBjWxBj.equals("4")) {
							url =NetUrl.KD_TIJIAOPINGJIA;
						}
			}
			if(null!=repairCleaningList) {
				if(StringUtil.isNotEmpty(repairCleaningList.getId())) {
					paramsJSON.put("id", repairCleaningList.getId());
				}
				// A zero score stops here with a prompt, before any request is posted.
				if(pjFen==0) {
					showToast("请您为服务人员评分!");
					return;
				}else {
					paramsJSON.put("grade", String.valueOf(pjFen));
				}
				// gradeContent is left out when the remark is empty.
				if(null!=et_dwp_pjbeizu) {
					if (StringUtil.isNotEmpty(et_dwp_pjbeizu.getText().toString())) {
						paramsJSON.put("gradeContent", et_dwp_pjbeizu.getText().toString());
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AbHttpManager.getInstance().post(mContext, url,paramsJSON, true, new AbHttpResponseListenerInterface() {

			@Override
			public void onSuccess(String jsonStr) {
				// Code "200" closes panels, broadcasts by ishouseInfo or type, and finishes.
				JSONObject kandeJSONObj1 = JSON.parseObject(JSON.parseObject(jsonStr).getString("status"));
				String code1 = kandeJSONObj1.getString("code");
				if (StringUtil.isNotEmpty(code1)) {
					if (code1.equals("200")) {
						showToast("提交成功!");
						closeAllChooseAnim();
						if (StringUtil.isNotEmpty(ishouseInfo)) {
							if(!"3".equals(ishouseInfo)) {
								Intent intent = new Intent("houseRepaicCleaningDetailsInfo");
								RepairCleaningDetailsActivity.this.mContext.sendBroadcast(intent);
							}
						}else {
							if(StringUtil.isNotEmpty(isBjWxBj)) {
								if(isBjWxBj.equals("1")) {
									Intent intent=new Intent("rentRepaiInfo");
									mContext.sendBroadcast(intent);
								}else
									if(isBjWxBj.equals("2")) {
										Intent intent=new Intent("rentCleaningInfo");
										mContext.sendBroadcast(intent);
									}else
										if(isBjWxBj.equals("4")) {
											Intent intent=new Intent("rentbroadbandInfo");
											mContext.sendBroadcast(intent);
										}
							}
						}
						forBack();
					} else {
						Utils.showToast(RepairCleaningDetailsActivity.this, kandeJSONObj1.getString("msg"));
					}
				}
			}

			@Override
			public void onFailure() {

			}
		});
	}

	/**
	 * 处理选择照片、选择指派人和修改进度备注后的返回结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is not consulted. Code 0 feeds the direct handling strip, 1 the worker
		// completion strip, 5 the chosen person, and 112 reloads remarks; a null intent or an
		// empty photo list is ignored.
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 0) {
			if (null != data){
				if (null!= data.getExtras()){
					List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
					if (null != photos && !photos.isEmpty()) {
						hsv_ddm_zjclshowphoto.forAddPhotoCut(photos);
					}
				}
			}
		}else
			if (requestCode == 1) {
				if (null != data){
					if (null!= data.getExtras()){
						List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
						if (null != photos && !photos.isEmpty()) {
							hsv_dwrw_grwcshowphoto.forAddPhotoCut(photos);
						}
					}
				}
			}else
				if (requestCode == 5) {
					try {
						// user is set only when the returned bundle holds "staffInfo"; an
						// exception while reading it shows a toast and keeps the previous user.
						if(null!=data&&null!=data.getBundleExtra("bundle")&&null!=data.getBundleExtra("bundle").get("staffInfo")) {
							user = (Personnel) data.getBundleExtra("bundle").get("staffInfo");
							if (StringUtil.isNotEmpty(user.getNickName())) {
								tv_ddm_choice_personnel.setText(user.getNickName());
							}
						}
					} catch (Exception e) {
						showToast("未获取到指派人信息");
					}
				}else
					if (requestCode == 112) {
						try {
							getProgressRemarksList();
						} catch (Exception e) {
							showToast("未获取到指派人信息");
						}
					}

	}
	/**
	 * 获取驳回和原因
	 */
	public void getBHData() {
		// Posts the record id to the type's reject endpoint; an empty or unknown type leaves url
		// "".
		String url="";
		JSONObject paramsJSON = new JSONObject();
		try {
			if(StringUtil.isNotEmpty(isBjWxBj)) {
				if(isBjWxBj.equals("1")) {
					url = NetUrl.WX_GETBH;
				}else
					if(isBjWxBj.equals("2")) {
						url =NetUrl.BJ_GETBH;
					}else
						if(isBjWxBj.equals("4")) {
							url =NetUrl.KD_GETBH;
						}
			}
			if(null!=repairCleaningList) {
				if(StringUtil.isNotEmpty(repairCleaningList.getId())){
					paramsJSON.put("id", repairCleaningList.getId());
				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AbHttpManager.getInstance().post(mContext, url,paramsJSON, true, new AbHttpResponseListenerInterface() {
			@SuppressLint("ResourceType")
			@Override
			public void onSuccess(String jsonStr) {
				// Only the first list entry's rejectMsg is read, and the tags change only while
				// the order status is "2". A non-"200" code shows the server msg.
				BHBean bhBean = JSON.parseObject(jsonStr, BHBean.class);
				if(null!=bhBean) {
					BHBean.ResultBean result = bhBean.getResult();
					if (StringUtil.isNotEmpty(bhBean.getStatus().getCode())) {
						if (bhBean.getStatus().getCode().equals("200")) {
							if (null != result) {
								if (null != result.getList()) {
									List<BHBean.ResultBean.ListBeanX.ListBean> list = result.getList().getList();
									if(null!=list&&list.size()>0){
										String rejectMsg = list.get(0).getRejectMsg();
										if(repairCleaningList.getStatus().equals("2")){
											if(StringUtil.isNotEmpty(rejectMsg)){
												tv_arc_pdtype.setText("驳回");
												tv_arc_pdtype.setTextColor(getResources().getColor(R.color.red));
												tv_arc_bhyy.setVisibility(View.VISIBLE);
												tv_arc_bhyy.setText("原因 ：" + rejectMsg);
											}else{
												tv_arc_pdtype.setText("派单");
												tv_arc_pdtype.setTextColor(getResources().getColor(R.color.green_style));
												tv_arc_bhyy.setVisibility(View.GONE);
											}
										}
									}
								}
							}
						} else {
							Utils.showToast(RepairCleaningDetailsActivity.this, bhBean.getStatus().getMsg());
						}
					}

				}
			}

			@Override
			public void onFailure() {

			}
		});
	}
	/**
	 * Posts the record id as relevanceId with sortType "desc" to the progress remark endpoint.
	 */
	private void getProgressRemarksList(){
		String url="";
		JSONObject paramsJSON = new JSONObject();
		try {
			url = NetUrl.JINDUBEIZHULIST;
			if(null!=repairCleaningList){
				if(StringUtil.isNotEmpty(repairCleaningList.getId())) {
					paramsJSON.put("relevanceId", repairCleaningList.getId());
				}
				paramsJSON.put("sortType","desc");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AbHttpManager.getInstance().post(mContext, url,paramsJSON, true, new AbHttpResponseListenerInterface() {
			@SuppressLint("ResourceType")
			@Override
			public void onSuccess(String jsonStr) {
				// A non-empty list is shown and handed to the adapter; an empty or missing list
				// hides the view and keeps the old adapter data.
				ResultArray<ProgressRemarksBean> tResultObj = JSON.parseObject(jsonStr.toString(), new TypeToken<ResultArray<ProgressRemarksBean>>() {}.getType());
				if(null!=tResultObj.getResult()&&null!=tResultObj.getResult().getList()){
					if(tResultObj.getResult().getList().size()>0){
						// The old list is cleared before the reference is replaced, so the
						// adapter's earlier list ends up empty.
						progressRemarksList.clear();
						gRV(R.id.rv_arc_progress).setVisibility(View.VISIBLE);
						progressRemarksList=tResultObj.getResult().getList();
						maintainProgressAdapter.setNewData(progressRemarksList);
					}else{
						gRV(R.id.rv_arc_progress).setVisibility(View.GONE);
					}
				}else{
					gRV(R.id.rv_arc_progress).setVisibility(View.GONE);
				}
			}

			@Override
			public void onFailure() {

			}
		});
	}
}
