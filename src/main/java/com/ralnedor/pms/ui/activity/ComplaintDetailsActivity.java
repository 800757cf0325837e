/*
 * Shows one complaint record and lets the user assign it, handle it personally, mark it finished
 * or accept it, using three bottom sheets that slide over the details. initData reads the record
 * and flags from the intent and parks the sheets below the screen. It then renders either the
 * passed record or one fetched by prId, and initialValue switches on the record's status to pick
 * which sections, buttons and auto-opened sheet appear. onClick drives the sheets and the submits,
 * while the fields choose, isZpZj, isjinji and user carry the open sheet, the assign-or-self mode,
 * the urgency flag and the picked person between clicks. Each of the three submit methods posts
 * JSON; on code "200" it closes the sheet, may send a refresh broadcast and finishes. initData and
 * the click handlers use views bound in initView, so initView has to run first.
 */
package com.ralnedor.pms.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.Personnel;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.bean.RepairCleaningList;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.enums.DateStyleUtils;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.ralnedor.pms.utils.XunFeiSoundDialog;
import com.google.gson.reflect.TypeToken;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;
import com.photoselector.util.CommonUtils;

import java.util.List;

/**
 * 投诉详情
 */
public class ComplaintDetailsActivity extends BaseActivity {

    /**
     * Section for the original request. Although its name starts with ll_, initView casts it to
     * RelativeLayout, and initialValue makes it visible for every status it handles.
     */
    private RelativeLayout ll_atci_dclitem;
    private TextView tv_atci_dclsqtime;//
    private TextView tv_atci_dcllogo;//
    private LinearLayout ll_atci_state;//
    /**
     * Head icon that initialValue sets to little_head for statuses 1, 2, 3 and 5.
     */
    private ImageView iv_atci_head;//
    private TextView tv_atci_dclname;//
    private TextView tv_atci_dclphone;//
    private TextView tv_atci_dcladdress;//
    /**
     * Urgency badge filled by initTSClValue from the record's degree, with its background drawable
     * switched to match.
     */
    private TextView tv_atci_dclurgency;//
    private TextView tv_atci_dclfankui;//租客反馈
    /**
     * Read-only strip of the applicant's pictures. initData turns adding off, and initTSClValue
     * hides it when getApplyPicList is null or empty.
     */
    private PhotoHorizontalScrollView rl_atci_dPhoto;//照片
    /**
     * Assignment section, shown from status 2 onward and filled by initYZPValue.
     */
    private RelativeLayout rl_atci_assignitem;
    private TextView tv_atci_assigntime;//
    private TextView tv_atci_assignname;//
    private TextView tv_atci_assignphone;//
    private TextView tv_atci_assignfankui;
    /**
     * Completion section, shown from status 3 onward and filled by initTSWcValue. Status 4 also
     * makes it visible.
     */
    private RelativeLayout rl_atci_wgitem;
    private TextView tv_atci_wgtime;
    private TextView tv_atci_wgyytime;
    private TextView tv_atci_wgname;
    private TextView tv_atci_wgphone;
    private TextView tv_atci_wgfankui;
    private PhotoHorizontalScrollView psv_atci_photos;//完工照片
    /**
     * Acceptance section, visible only for status 5 and filled by initTSYYsValue.
     */
    private RelativeLayout rl_atci_ysitem;
    private TextView tv_atci_ystime;
    private TextView tv_atci_ysname;
    private TextView tv_atci_ysphone;
    private TextView tv_atci_ysyytime;
    private TextView tv_atci_ysfankui;
    /**
     * Bottom buttons. initialValue decides per status which of finish, assign and accept is
     * visible, and each one opens its own sheet from onClick.
     */
    private TextView tv_atci_wancheng;
    private TextView tv_atci_zhipai;
    private TextView tv_atci_yanshou;
    /**
     * Half-transparent overlay behind whichever sheet is open. Clicking it runs
     * closeAllChooseAnim, and endAlphaAnim sets it to GONE when a sheet closes.
     */
    private View v_atci_choose_background;

    /**
     * Finish sheet. It stays VISIBLE but is translated down by SCREEN_HEIGHT until
     * tv_atci_wancheng opens it with choose set to CHOOSE_TWO.
     */
    private RelativeLayout rl_dwtsc_tosuall;//投诉完成
    private LinearLayout ll_dwtsc_tsbuju;
    private EditText et_dwtsc_clbzsr;//完成投诉
    private ImageView rl_dwtsc_clyuyin;//完成投诉音频
    /**
     * Pictures picked here come back through onActivityResult with request code 1, and they must
     * finish uploading before tv_dwtsc_clsubmit will send.
     */
    private PhotoHorizontalScrollView psv_dwtsc_photos;//完成投诉照片
    private TextView tv_dwtsc_clsubmit;//提交投诉完成

    /**
     * Assign sheet, shared by assigning (isZpZj "1") and self-handling (isZpZj "2").
     * tv_dcah_zhipai and tv_dcah_mychuli switch which inner part is visible.
     */
    private RelativeLayout rl_dcah_zpbuju;
    private LinearLayout ll_dcah_tsbuju;
    private TextView tv_dcah_zhipai;
    private TextView tv_dcah_mychuli;
    /**
     * Urgency toggle row, hidden in self-handle mode. Each click flips isjinji and swaps the check
     * image.
     */
    private LinearLayout ll_dcah_yesnojj;
    private ImageView iv_dcah_yesnojj;
    private ImageView iv_dcah_cloe;
    /**
     * Self-handle inputs, visible only while isZpZj is "2".
     */
    private LinearLayout ll_dcah_ziclitem;
    private EditText et_dcah_ziclbeizu;
    private ImageView iv_dcah_ziclyy;
    /**
     * Self-handle pictures. They return through onActivityResult with request code 2 and are sent
     * as picList by setAssignMyHandleRequest.
     */
    private PhotoHorizontalScrollView hsv_dcah_zjclshowphoto;
    /**
     * Assign inputs, visible while isZpZj is "1".
     */
    private LinearLayout ll_dcah_assignview;
    /**
     * Opens SelectPersonActivity with request code 5, and the picked person's nick name replaces
     * this text.
     */
    private TextView tv_dcah_choice_personnel;
    private EditText et_dcah_zpbz;
    private ImageView iv_dach_zpyy;
    private TextView tv_dach_zpsubmit;

    /**
     * Accept sheet, opened with choose set to CHOOSE_THREE, either automatically for status 3 or
     * from tv_atci_yanshou.
     */
    private RelativeLayout rl_dcc_tosuys;//投诉验收
    private LinearLayout ll_dcc_tsysbuju;
    private EditText et_dcc_ysmore;//通过表述内容
    private ImageView iv_dcc_ysclyuyin;
    /**
     * Closes the accept sheet and, 350 ms later, reopens the assign sheet reset to assign mode.
     */
    private TextView  tv_dcc_cancel_order;//取消点击
    private TextView tv_dcc_tsyssubmit;//投诉验收提交

    /**
     * Set from the intent and replaced when the fetch by prId succeeds. Rendering and all three
     * submit methods read it, and initialValue draws nothing while it is null.
     */
    private RepairCleaningList repairCleaningList;//投诉传递过来的实体类
    /**
     * Tag of the sheet currently open, or "" when none is open. closeAllChooseAnim reads it to
     * pick which sheet to slide down.
     */
    private String choose = "";
    /**
     * Tags compared against choose: CHOOSE_ONE marks the assign sheet, CHOOSE_TWO the finish sheet
     * and CHOOSE_THREE the accept sheet.
     */
    private static String CHOOSE_ONE = "tszp";//指派
    private static String CHOOSE_TWO = "tswc";//完成
    private static String CHOOSE_THREE = "tsys";//验收
    /**
     * When this is "2" or "3", initData fetches the record by prId instead of rendering the passed
     * one. After a successful submit, a value that passes StringUtil.isNotEmpty and is not "3"
     * sends the house refresh broadcast.
     */
    private String ishouseInfo = "";//是否来自房间详情的投诉
    /**
     * initialValue renders nothing unless this equals "3". The rentComplaintInfo broadcast also
     * depends on it.
     */
    private String isBjWxBj = "";//投诉类型 3保洁投诉
    /**
     * Used only as the id sent by AccordingIdGetTSInfoRequest. The submits send the record's own
     * id instead.
     */
    private String prId = "";//投诉传递需要的id
    /**
     * Picks the endpoint and payload in setAssignMyHandleRequest and the branch taken by
     * tv_dach_zpsubmit. onClick resets it to "1" when assign mode is chosen or the accept sheet is
     * cancelled.
     */
    private String isZpZj = "1";//指派1 自己处理2
    /**
     * Sent as degree "1" when true and "2" when false. It starts true and is never read from the
     * record's own degree.
     */
    private boolean isjinji = true;//是否紧急
    /**
     * Person picked in SelectPersonActivity. setAssignMyHandleRequest refuses to assign while it
     * is null or while its id fails the StringUtil.isNotEmpty check.
     */
    private Personnel user=null;

    /**
     * Binds every view field from the layout. Nothing is shown or filled here, so methods that use
     * these fields must not run before it.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The findViewById lookups below search the activity's views, so this layout has to be
        // attached first.
        addViewToParentLayout(R.layout.activity_complaintdetails);
        mContext = this;
        //状态显示布局
        ll_atci_dclitem = (RelativeLayout) findViewById(R.id.ll_atci_dclitem);
        tv_atci_dclsqtime = (TextView) findViewById(R.id.tv_atci_dclsqtime);//
        // The field name says dcllogo, but the view comes from R.id.tv_atci_logo. It holds the
        // status label that initialValue sets.
        tv_atci_dcllogo = (TextView) findViewById(R.id.tv_atci_logo);//
        ll_atci_state = (LinearLayout) findViewById(R.id.ll_atci_state);//
        iv_atci_head = (ImageView) findViewById(R.id.iv_atci_head);//
        tv_atci_dclname = (TextView) findViewById(R.id.tv_atci_dclname);//
        tv_atci_dclphone = (TextView) findViewById(R.id.tv_atci_dclphone);//
        tv_atci_dcladdress = (TextView) findViewById(R.id.tv_atci_dcladdress);//
        tv_atci_dclurgency = (TextView) findViewById(R.id.tv_atci_dclurgency);//
        tv_atci_dclfankui = (TextView) findViewById(R.id.tv_atci_dclfankui);//租客反馈
        rl_atci_dPhoto = (PhotoHorizontalScrollView) findViewById(R.id.rl_atci_dPhoto);//照片
        //指派状态数据显示

        rl_atci_assignitem = (RelativeLayout) findViewById(R.id.rl_atci_assignitem);
        tv_atci_assigntime = (TextView) findViewById(R.id.tv_atci_assigntime);//
        tv_atci_assignname = (TextView) findViewById(R.id.tv_atci_assignname);//
        tv_atci_assignphone = (TextView) findViewById(R.id.tv_atci_assignphone);//
        tv_atci_assignfankui = (TextView) findViewById(R.id.tv_atci_assignfankui);
        //完工状态数据显示

        rl_atci_wgitem = (RelativeLayout) findViewById(R.id.rl_atci_wgitem);
        // tv_atci_wgtime and tv_atci_wgyytime both receive the completion time in initTSWcValue,
        // one with a label and one without.
        tv_atci_wgtime = (TextView) findViewById(R.id.tv_atci_wgtime);
        tv_atci_wgyytime = (TextView) findViewById(R.id.tv_atci_wgyytime);
        tv_atci_wgname = (TextView) findViewById(R.id.tv_atci_wgname);
        tv_atci_wgphone = (TextView) findViewById(R.id.tv_atci_wgphone);
        tv_atci_wgfankui = (TextView) findViewById(R.id.tv_atci_wgfankui);
        psv_atci_photos = (PhotoHorizontalScrollView) findViewById(R.id.psv_atci_photos);//完工照片
        //验收状态数据显示

        rl_atci_ysitem = (RelativeLayout) findViewById(R.id.rl_atci_ysitem);
        tv_atci_ystime = (TextView) findViewById(R.id.tv_atci_ystime);
        tv_atci_ysname = (TextView) findViewById(R.id.tv_atci_ysname);
        tv_atci_ysphone = (TextView) findViewById(R.id.tv_atci_ysphone);
        // Like the completion pair, tv_atci_ystime and tv_atci_ysyytime both get the acceptance
        // time from initTSYYsValue.
        tv_atci_ysyytime = (TextView) findViewById(R.id.tv_atci_ysyytime);
        tv_atci_ysfankui = (TextView) findViewById(R.id.tv_atci_ysfankui);

        //底部三个按钮
        tv_atci_wancheng = (TextView) findViewById(R.id.tv_atci_wancheng);
        tv_atci_zhipai = (TextView) findViewById(R.id.tv_atci_zhipai);
        tv_atci_yanshou = (TextView) findViewById(R.id.tv_atci_yanshou);
        //背景
        v_atci_choose_background = findViewById(R.id.v_atci_choose_background);

        //投诉完成布局
        rl_dwtsc_tosuall = (RelativeLayout) findViewById(R.id.rl_dwtsc_tosuall);
        ll_dwtsc_tsbuju = (LinearLayout) findViewById(R.id.ll_dwtsc_tsbuju);
        et_dwtsc_clbzsr = (EditText) findViewById(R.id.et_dwtsc_clbzsr);
        rl_dwtsc_clyuyin = (ImageView) findViewById(R.id.rl_dwtsc_clyuyin);
        psv_dwtsc_photos = (PhotoHorizontalScrollView) findViewById(R.id.psv_dwtsc_photos);
        tv_dwtsc_clsubmit = (TextView) findViewById(R.id.tv_dwtsc_clsubmit);
        //指派处理控件


        rl_dcah_zpbuju = (RelativeLayout) findViewById(R.id.rl_dcah_zpbuju);
        ll_dcah_tsbuju = (LinearLayout) findViewById(R.id.ll_dcah_tsbuju);
        tv_dcah_zhipai = (TextView) findViewById(R.id.tv_dcah_zhipai);
        tv_dcah_mychuli = (TextView) findViewById(R.id.tv_dcah_mychuli);
        ll_dcah_yesnojj = (LinearLayout) findViewById(R.id.ll_dcah_yesnojj);
        iv_dcah_yesnojj = (ImageView) findViewById(R.id.iv_dcah_yesnojj);
        iv_dcah_cloe = (ImageView) findViewById(R.id.iv_dcah_cloe);
        ll_dcah_ziclitem = (LinearLayout) findViewById(R.id.ll_dcah_ziclitem);
        et_dcah_ziclbeizu = (EditText) findViewById(R.id.et_dcah_ziclbeizu);
        iv_dcah_ziclyy = (ImageView) findViewById(R.id.iv_dcah_ziclyy);
        hsv_dcah_zjclshowphoto = (PhotoHorizontalScrollView) findViewById(R.id.hsv_dcah_zjclshowphoto);
        ll_dcah_assignview = (LinearLayout) findViewById(R.id.ll_dcah_assignview);
        tv_dcah_choice_personnel = (TextView) findViewById(R.id.tv_dcah_choice_personnel);
        et_dcah_zpbz = (EditText) findViewById(R.id.et_dcah_zpbz);
        iv_dach_zpyy = (ImageView) findViewById(R.id.iv_dach_zpyy);
        tv_dach_zpsubmit = (TextView) findViewById(R.id.tv_dach_zpsubmit);

        //投诉验收布局
        rl_dcc_tosuys = (RelativeLayout) findViewById(R.id.rl_dcc_tosuys);
        ll_dcc_tsysbuju = (LinearLayout) findViewById(R.id.ll_dcc_tsysbuju);
        et_dcc_ysmore = (EditText) findViewById(R.id.et_dcc_ysmore);
        iv_dcc_ysclyuyin = (ImageView) findViewById(R.id.iv_dcc_ysclyuyin);
        tv_dcc_cancel_order = (TextView) findViewById(R.id.tv_dcc_cancel_order);
        tv_dcc_tsyssubmit = (TextView) findViewById(R.id.tv_dcc_tsyssubmit);

    }

    /**
     * Sets up title-bar views provided by BaseActivity: a status-bar spacer and a fixed title.
     */
    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("工单详情");
    }

    /**
     * Reads the intent, parks the three sheets off screen, then starts either direct rendering or
     * a fetch by id.
     */
    @Override
    protected void initData() {
        //设置本地图片
        psv_atci_photos.setIsCanAdd(false);//完工不能添加照片
        // Both display strips are made read-only. Only the finish and self-handle strips get
        // add-photo listeners, in initOnclickListenter.
        rl_atci_dPhoto.setIsCanAdd(false);//不能添加照片
        // Any exception while reading extras, such as a failed cast, is swallowed. The fields then
        // keep their defaults: a null record and empty strings.
        try {
            getIntent().getExtras();
            // The record arrives as a Serializable extra. If it is missing, repairCleaningList
            // stays null and initialValue returns without drawing.
            repairCleaningList = (RepairCleaningList) getIntent().getSerializableExtra("repairCleaningList");
            isBjWxBj = (String) getIntent().getSerializableExtra("isBjWxBj");//投诉类型
            prId = (String) getIntent().getSerializableExtra("prId");
            //判断是不是从房间详情来的投诉
            if (getIntent().getSerializableExtra("ishouseInfo") != null) {
                // Read only when present, so ishouseInfo keeps "" rather than becoming null, and
                // the later string checks always get a non-null value.
                ishouseInfo = (String) getIntent().getSerializableExtra("ishouseInfo");
            }
        } catch (Exception e) {

        }
        //初始化指派框的位置
        v_atci_choose_background.setVisibility(View.GONE);
        // The sheet stays VISIBLE but sits SCREEN_HEIGHT below its place. openTranslatAnim slides
        // translationY from that same value to 0, so the two must match.
        rl_dcah_zpbuju.setVisibility(View.VISIBLE);
        rl_dcah_zpbuju.setTranslationY(Constants.SCREEN_HEIGHT);
        //初始化完成框的位置
        v_atci_choose_background.setVisibility(View.GONE);
        // The finish sheet is parked the same way, at SCREEN_HEIGHT.
        rl_dwtsc_tosuall.setVisibility(View.VISIBLE);
        rl_dwtsc_tosuall.setTranslationY(Constants.SCREEN_HEIGHT);
        //初始化验收框的位置
        v_atci_choose_background.setVisibility(View.GONE);
        // The accept sheet is parked the same way, at SCREEN_HEIGHT.
        rl_dcc_tosuys.setVisibility(View.VISIBLE);
        rl_dcc_tosuys.setTranslationY(Constants.SCREEN_HEIGHT);
        // The record is refetched by prId only when StringUtil.isNotEmpty(ishouseInfo) returns true
        // and ishouseInfo is "2" or "3". Every other case renders the record passed in the intent
        // straight away.
        if (StringUtil.isNotEmpty(ishouseInfo)) {
            // For example, ishouseInfo "1" renders the intent's record at once, while "2" waits
            // for AccordingIdGetTSInfoRequest to replace it.
            if (!"2".equals(ishouseInfo) && !"3".equals(ishouseInfo)) {
                initialValue();
            } else {
                //执行拿投诉详情接口更新数据
                AccordingIdGetTSInfoRequest();
            }
        } else {
            initialValue();
        }
    }

    /**
     * 根据投诉id获取投诉详情
     */
    private void AccordingIdGetTSInfoRequest() {
        // Fetches the record by prId and renders it once it arrives.
        String url = NetUrl.GETIDGETTSXNFO;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("id", prId);
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                // Parsing happens only when Utils.getResultCode accepts the response. Otherwise
                // nothing is rendered.
                if (Utils.getResultCode(mContext, response)) {
                    // fastjson parses the body into the generic type built with a Gson TypeToken,
                    // giving a ResultObj whose result is a RepairCleaningList.
                    ResultObj<RepairCleaningList> resultObj = JSON.parseObject(response.toString(), new TypeToken<ResultObj<RepairCleaningList>>() {
                    }.getType());
                    // A null result leaves repairCleaningList as it was and skips rendering.
                    if (resultObj.getResult() != null) {
                        repairCleaningList = resultObj.getResult();//更新数据
                        // Rendering runs on the fetched record, so the status-driven sections
                        // reflect the server's copy rather than the intent's.
                        initialValue();
                    }
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Chooses sections, buttons and the auto-opened sheet from the record's status. A later status
     * includes every earlier section, so each case calls the fill method for every section it
     * shows.
     */
    private void initialValue() {
        //逻辑的判定

        if (repairCleaningList == null || !StringUtil.isNotEmpty(repairCleaningList.getStatus()) || !StringUtil.isNotEmpty(isBjWxBj) || !isBjWxBj.equals("3")) {
            // Returning here leaves every section at its layout default and opens no sheet.
            return;
        }
        // Reached only when the record is non-null, isBjWxBj equals "3", and both
        // StringUtil.isNotEmpty calls above return true. Otherwise nothing is rendered.
        switch (repairCleaningList.getStatus()) {
            // Status "1": only the request section is shown, the assign button reads "指派", and the
            // assign sheet opens with its assign inputs.
            case "1":
                tv_atci_dcllogo.setText("待处理");
                ll_atci_state.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_round_leftcorners_blue));
                iv_atci_head.setImageResource(R.drawable.little_head);
                //逻辑处理开始
                ll_atci_dclitem.setVisibility(View.VISIBLE);//处理中布局显示
                rl_atci_assignitem.setVisibility(View.GONE);
                rl_atci_wgitem.setVisibility(View.GONE);
                rl_atci_ysitem.setVisibility(View.GONE);
                tv_atci_zhipai.setVisibility(View.VISIBLE);//只有指派和自己处理
                tv_atci_yanshou.setVisibility(View.GONE);
                tv_atci_wancheng.setVisibility(View.GONE);
                //指派的逻辑也要改变
                tv_atci_zhipai.setText("指派");
                ll_dcah_ziclitem.setVisibility(View.GONE);
                ll_dcah_assignview.setVisibility(View.VISIBLE);//默认位选中指示
                //开动画

                Handler dclHandler = new Handler();
                // The sheet opens 350 ms after rendering. choose is set inside the runnable, just
                // before the slide, so closeAllChooseAnim can find the open sheet later.
                dclHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        choose = CHOOSE_ONE;
                        openTranslatAnim(rl_dcah_zpbuju);
                    }
                }, 350);

                initTSClValue(repairCleaningList);
                break;
            // Status "2": the assignment section joins, the button becomes "改派", the finish button
            // appears, and the assign sheet opens again.
            case "2":
                tv_atci_dcllogo.setText("已指派");
                ll_atci_state.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_round_leftcorners_orange2));
                iv_atci_head.setImageResource(R.drawable.little_head);
                //逻辑处理开始
                ll_atci_dclitem.setVisibility(View.VISIBLE);
                rl_atci_assignitem.setVisibility(View.VISIBLE);
                rl_atci_wgitem.setVisibility(View.GONE);
                rl_atci_ysitem.setVisibility(View.GONE);
                tv_atci_zhipai.setVisibility(View.VISIBLE);
                tv_atci_wancheng.setVisibility(View.VISIBLE);
                tv_atci_yanshou.setVisibility(View.GONE);
                //指派的逻辑也要改变
                tv_atci_zhipai.setText("改派");
                ll_dcah_ziclitem.setVisibility(View.GONE);
                ll_dcah_assignview.setVisibility(View.VISIBLE);//默认位选中指示
                //投诉处理的按钮
                Handler pdHandler = new Handler();
                pdHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        choose = CHOOSE_ONE;
                        openTranslatAnim(rl_dcah_zpbuju);
                    }
                }, 350);

                initTSClValue(repairCleaningList);
                // initYZPValue writes to views separate from initTSClValue's, so the order of
                // these two calls does not change the result.
                initYZPValue(repairCleaningList);
                break;
            // Status "3": the completion section is added, only the accept button remains, and the
            // accept sheet opens after 350 ms.
            case "3":
                tv_atci_dcllogo.setText("待验收");
                ll_atci_state.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_round_leftcorners_red2));
                iv_atci_head.setImageResource(R.drawable.little_head);
                //逻辑处理开始
                ll_atci_dclitem.setVisibility(View.VISIBLE);
                rl_atci_assignitem.setVisibility(View.VISIBLE);
                rl_atci_wgitem.setVisibility(View.VISIBLE);
                rl_atci_ysitem.setVisibility(View.GONE);
                tv_atci_zhipai.setVisibility(View.GONE);
                tv_atci_wancheng.setVisibility(View.GONE);
                tv_atci_yanshou.setVisibility(View.VISIBLE);//显示验收
                //投诉空转换
                Handler ysHandler = new Handler();
                ysHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        choose = CHOOSE_THREE;
                        openTranslatAnim(rl_dcc_tosuys);
                    }
                }, 350);
                initTSClValue(repairCleaningList);
                initYZPValue(repairCleaningList);
                initTSWcValue(repairCleaningList);
                break;
            // Status "4" only sets section and button visibility. It fills no text, sets no status
            // label and opens no sheet.
            case "4":
                ll_atci_dclitem.setVisibility(View.VISIBLE);
                rl_atci_assignitem.setVisibility(View.VISIBLE);
                rl_atci_wgitem.setVisibility(View.VISIBLE);
                rl_atci_ysitem.setVisibility(View.GONE);
                tv_atci_zhipai.setVisibility(View.GONE);
                tv_atci_wancheng.setVisibility(View.GONE);
                tv_atci_yanshou.setVisibility(View.GONE);

                break;
            // Status "5": all four sections are shown and filled, no button is left, and no sheet
            // opens. Any status other than "1" to "5" falls through the switch and changes
            // nothing.
            case "5":
                tv_atci_dcllogo.setText("已验收");
                ll_atci_state.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_round_leftcorners_green3));
                iv_atci_head.setImageResource(R.drawable.little_head);
                //逻辑处理开始
                ll_atci_dclitem.setVisibility(View.VISIBLE);
                rl_atci_assignitem.setVisibility(View.VISIBLE);
                rl_atci_wgitem.setVisibility(View.VISIBLE);
                rl_atci_ysitem.setVisibility(View.VISIBLE);
                tv_atci_zhipai.setVisibility(View.GONE);
                tv_atci_wancheng.setVisibility(View.GONE);
                tv_atci_yanshou.setVisibility(View.GONE);
                initTSClValue(repairCleaningList);
                initYZPValue(repairCleaningList);
                initTSWcValue(repairCleaningList);
                initTSYYsValue(repairCleaningList);
                break;
        }
    }

    /**
     * 显示投诉处理布局中的值
     * ll_dcah_tsbuju  给信息赋值
     */
    private void initTSClValue(RepairCleaningList repairCleaningList) {
        //申请时间判空
        if (StringUtil.isNotEmpty(repairCleaningList.getCt())) {
            // In all of these fill methods, a true result from StringUtil.isNotEmpty leads to showing
            // the value, and false leads to the "暂无" style fallback. Keep each branch paired with
            // that check when editing.
            tv_atci_dclsqtime.setText("申请: " + DateUtils.getString(repairCleaningList.getCt(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
        } else {
            tv_atci_dclsqtime.setText("申请: 暂无");
        }
        //客户名的判定
        if (StringUtil.isNotEmpty(repairCleaningList.getCustomer())) {
            tv_atci_dclname.setText(repairCleaningList.getCustomer());
        } else {
            tv_atci_dclname.setText("暂无");
        }
        //客户电话的判定
        if (StringUtil.isNotEmpty(repairCleaningList.getCustomerCalls())) {
            tv_atci_dclphone.setText(repairCleaningList.getCustomerCalls());
        } else {
            tv_atci_dclphone.setText("暂无");
        }
        //房间信息的判断
        if (repairCleaningList.getHouse() != null) {
            //小区信息
            String xiaoQuName = "";
            // Each address part falls back to "" when missing, so absent parts drop out of the
            // joined string while the fixed 栋, 单元 and - separators stay.
            if (StringUtil.isNotEmpty(repairCleaningList.getHouse().getQuyuCName())) {
                xiaoQuName = repairCleaningList.getHouse().getQuyuCName();
            }
            //楼栋信息
            String louDongName = "";

            if (StringUtil.isNotEmpty(repairCleaningList.getHouse().getLouNo())) {
                louDongName = repairCleaningList.getHouse().getLouNo();
            }
            //单元信息
            String danYuan = "";
            if (StringUtil.isNotEmpty(repairCleaningList.getHouse().getMen())) {
                danYuan = repairCleaningList.getHouse().getMen();
            }
            //房间号
            String fnagNum = "";
            if (StringUtil.isNotEmpty(repairCleaningList.getHouse().getFangNo())) {
                fnagNum = repairCleaningList.getHouse().getFangNo();
            }
            String fnagJianName = "";
            if (StringUtil.isNotEmpty(repairCleaningList.getHouse().getFangjianName())) {
                fnagJianName = repairCleaningList.getHouse().getFangjianName();
            }
            // For example, quyu "A", lou "3", men "2", fang "501" and an empty room name give
            // "A3栋2单元501-". When getHouse() is null this line is skipped and the view keeps its
            // layout text.
            tv_atci_dcladdress.setText(xiaoQuName + louDongName + "栋" + danYuan + "单元" + fnagNum + "-" + fnagJianName);
        }
        //紧急程度
        if (StringUtil.isNotEmpty(repairCleaningList.getDegree())) {
            // Only degree "1" counts as urgent. "2", any other value and a missing degree all show
            // 一般 with the same background.
            if (repairCleaningList.getDegree().equals("1")) {
                tv_atci_dclurgency.setText("紧急");
                tv_atci_dclurgency.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_round_red1));
            } else if (repairCleaningList.getDegree().equals("2")) {
                tv_atci_dclurgency.setText("一般");
                tv_atci_dclurgency.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_round_button_submitup));
            } else {
                tv_atci_dclurgency.setText("一般");
                tv_atci_dclurgency.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_round_button_submitup));
            }
        } else {
            tv_atci_dclurgency.setText("一般");
            tv_atci_dclurgency.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_round_button_submitup));
        }
        //租客反馈
        if (StringUtil.isNotEmpty(repairCleaningList.getRepairServiceContent())) {
            // The tenant's text is prefixed with 租户反馈:, while a missing text shows a fixed
            // placeholder with no prefix.
            tv_atci_dclfankui.setText("租户反馈:" + repairCleaningList.getRepairServiceContent());
        } else {
            tv_atci_dclfankui.setText("没有任何描述哦!");
        }
        //租客照片显示
        if (repairCleaningList.getApplyPicList() != null && repairCleaningList.getApplyPicList().size() > 0) {
            // The strip is made visible only when the list has at least one picture. A null or
            // empty list hides it.
            rl_atci_dPhoto.setVisibility(View.VISIBLE);
            rl_atci_dPhoto.setPhotoView(repairCleaningList.getApplyPicList(), false);
        } else {
            rl_atci_dPhoto.setVisibility(View.GONE);
        }
    }

    //初始化指派的信息
    private void initYZPValue(RepairCleaningList repairCleaningList) {
        //指派时间的判定
        if (StringUtil.isNotEmpty(repairCleaningList.getDispatchTime())) {
            // Unlike the request time, the dispatch time is shown as received, without DateUtils
            // formatting.
            tv_atci_assigntime.setText("指派: " + repairCleaningList.getDispatchTime());
        } else {
            tv_atci_assigntime.setText("指派: 暂无");
        }
        //指派人的姓名
        if (repairCleaningList.getPersonsInvolved() != null) {
            // A missing person and a person without a nick name both fall back to 暂无.
            if (StringUtil.isNotEmpty(repairCleaningList.getPersonsInvolved().getNickName())) {
                tv_atci_assignname.setText(repairCleaningList.getPersonsInvolved().getNickName());
            } else {
                tv_atci_assignname.setText("暂无");
            }
        } else {
            tv_atci_assignname.setText("暂无");
        }
        //指派人电话
        if (repairCleaningList.getPersonsInvolved() != null) {
            if (StringUtil.isNotEmpty(repairCleaningList.getPersonsInvolved().getPhone())) {
                tv_atci_assignphone.setText(repairCleaningList.getPersonsInvolved().getPhone());
            } else {
                tv_atci_assignphone.setText("暂无");
            }
        } else {
            tv_atci_assignphone.setText("暂无");
        }
        //指派人的备注描述
        if (StringUtil.isNotEmpty(repairCleaningList.getRepairContentJjr())) {
            // The remark comes from getRepairContentJjr, the same field that
            // setAssignMyHandleRequest sends as repairContentJjr.
            tv_atci_assignfankui.setText("备注: " + repairCleaningList.getRepairContentJjr());
        } else {
            tv_atci_assignfankui.setText("备注: 没有任何描述哦!");
        }
    }

    //初始化投诉完成信息
    private void initTSWcValue(RepairCleaningList repairCleaningList) {
        //完成时间的判定
        if (StringUtil.isNotEmpty(repairCleaningList.getWancheng())) {
            // The completion time feeds two views: the labelled header line and the bare time
            // beside the worker.
            tv_atci_wgtime.setText("完成: " + DateUtils.getString(repairCleaningList.getWancheng().toString(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
            tv_atci_wgyytime.setText(DateUtils.getString(repairCleaningList.getWancheng().toString(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
        } else {
            tv_atci_wgtime.setText("完成: 暂无");
            tv_atci_wgyytime.setText("暂无");
        }
        //维修工姓名
        if (repairCleaningList.getPersonsInvolved() != null) {
            // Name and phone come from getPersonsInvolved, the same person as in the assignment
            // section. When it is null these views keep their old text, unlike initYZPValue, which
            // writes 暂无.
            if (StringUtil.isNotEmpty(repairCleaningList.getPersonsInvolved().getNickName())) {
                tv_atci_wgname.setText(repairCleaningList.getPersonsInvolved().getNickName());
            } else {
                tv_atci_wgname.setText("暂无");
            }
        }
        //维修工电话
        if (repairCleaningList.getPersonsInvolved() != null) {
            if (StringUtil.isNotEmpty(repairCleaningList.getPersonsInvolved().getPhone())) {
                tv_atci_wgphone.setText(repairCleaningList.getPersonsInvolved().getPhone());
            } else {
                tv_atci_wgphone.setText("暂无");
            }
        }
        //维修工反馈
        if (StringUtil.isNotEmpty(repairCleaningList.getRepairDetail())) {
            // Shows repairDetail, the field that setDtGrRequest and the self-handle request send.
            tv_atci_wgfankui.setText("处理结果: " + repairCleaningList.getRepairDetail());
        } else {
            tv_atci_wgfankui.setText("处理结果: 没有任何描述哦!");
        }
        //维修工照片显示
        if (repairCleaningList.getFinishPicList() != null && repairCleaningList.getFinishPicList().size() > 0) {
            //完工照片显示
            psv_atci_photos.setVisibility(View.VISIBLE);
            // Completion pictures come from getFinishPicList and are shown only when that list has
            // at least one entry.
            psv_atci_photos.setPhotoView(repairCleaningList.getFinishPicList(), false);
        } else {
            //完工照片显示
            psv_atci_photos.setVisibility(View.GONE);
        }
    }

    //初始化验收信息
    private void initTSYYsValue(RepairCleaningList repairCleaningList) {
        //验收时间的判定
        if (StringUtil.isNotEmpty(repairCleaningList.getCheckDate())) {
            // Same two-view pattern as the completion time: a labelled header and a bare time.
            tv_atci_ystime.setText("验收: " + DateUtils.getString(repairCleaningList.getCheckDate().toString(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
            tv_atci_ysyytime.setText(DateUtils.getString(repairCleaningList.getCheckDate().toString(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
        } else {
            tv_atci_ystime.setText("验收: 暂无");
            tv_atci_ysyytime.setText("暂无");
        }
        //验收人checkUser（一个对象）
        if (repairCleaningList.getCheckUser() != null) {
            // Acceptor details come from getCheckUser. A null checkUser leaves both name and phone
            // untouched.
            if (StringUtil.isNotEmpty(repairCleaningList.getCheckUser().getNickName())) {
                tv_atci_ysname.setText(repairCleaningList.getCheckUser().getNickName());
            } else {
                tv_atci_ysname.setText("暂无");
            }
        }
        //验收人电话
        if (repairCleaningList.getCheckUser() != null) {
            if (StringUtil.isNotEmpty(repairCleaningList.getCheckUser().getPhone())) {
                tv_atci_ysphone.setText(repairCleaningList.getCheckUser().getPhone());
            } else {
                tv_atci_ysphone.setText("暂无");
            }
        }
        //验收备注
        if (StringUtil.isNotEmpty(repairCleaningList.getCheckRemark())) {
            // Shows checkRemark, the field that setCheckAdoptRequest sends.
            tv_atci_ysfankui.setText("验收备注: " + repairCleaningList.getCheckRemark());
        } else {
            tv_atci_ysfankui.setText("验收备注: 没有任何描述哦!");
        }
    }

    /**
     * Every listener set with this routes to onClick. The two photo strips instead get their own
     * listeners that open the photo picker.
     */
    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        tv_atci_wancheng.setOnClickListener(this);//完成按钮
        v_atci_choose_background.setOnClickListener(this);//背景黑色
        tv_dwtsc_clsubmit.setOnClickListener(this);//完成投诉提交
        rl_dwtsc_clyuyin.setOnClickListener(this);//完成投诉语音
        tv_atci_dcladdress.setOnClickListener(this);//跳转到房间详情
        tv_atci_zhipai.setOnClickListener(this);//指派跳转的操作
        tv_atci_yanshou.setOnClickListener(this);//验收跳转的操作
        tv_dcah_zhipai.setOnClickListener(this);//指派
        tv_dcah_mychuli.setOnClickListener(this);//自己处理
        ll_dcah_yesnojj.setOnClickListener(this);//投诉指派紧急点击
        tv_dcah_choice_personnel.setOnClickListener(this);//投诉指派选择指派人员
        iv_dach_zpyy.setOnClickListener(this);//指派音频
        iv_dcah_ziclyy.setOnClickListener(this);//自己处理音频
        iv_dcc_ysclyuyin.setOnClickListener(this);//验收处理音频
        tv_dach_zpsubmit.setOnClickListener(this);//指派提交
        tv_dcc_cancel_order.setOnClickListener(this);//验收取消订单
        tv_dcc_tsyssubmit.setOnClickListener(this);//验收提交
        psv_dwtsc_photos.setAddPhotoListener(new View.OnClickListener() {//投诉完成添加图片
            @Override
            public void onClick(View v) {
                // The picker opens only when isNetworkAvailable returns true. Request code 1 tells
                // onActivityResult to add the result to the finish strip.
                if (isNetworkAvailable(mContext)) {
                    CommonUtils.launchActivityForResult(ComplaintDetailsActivity.this,
                            PhotoSelectorActivity.class, 1);
                }
            }
        });
        hsv_dcah_zjclshowphoto.setAddPhotoListener(new View.OnClickListener() {// 自己处理添加图片
            @Override
            public void onClick(View v) {
                // Request code 2 routes the picked pictures to the self-handle strip.
                if (isNetworkAvailable(mContext)) {
                    CommonUtils.launchActivityForResult(ComplaintDetailsActivity.this,
                            PhotoSelectorActivity.class, 2);
                }
            }
        });
    }

    /**
     * Whatever key reaches this hook, the screen finishes. Neither keyCode nor event is inspected.
     */
    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        forBack();
    }

    /**
     * Single click dispatcher for the details screen and all three sheets.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_atci_dcladdress://跳转房间详情
                // The room-detail screen gets code "1" when isJizhong is "1", "2" when isShared is
                // "1", and "3" otherwise. isJizhong is checked first, so a house flagged both ways
                // gets "1". Nothing opens when getHouse() is null or the StringUtil.isNotEmpty check
                // on its id returns false.
                if (repairCleaningList.getHouse() != null) {
                    // The house id is sent to HousingDetailsActivity as "id".
                    // FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing instance in the
                    // task.
                    if (StringUtil.isNotEmpty(repairCleaningList.getHouse().getId())) {
                        if (StringUtil.isNotEmpty(repairCleaningList.getHouse().getIsJizhong()) && repairCleaningList.getHouse().getIsJizhong().equals("1")) {//是主体
                            startActivity(new Intent(mContext, HousingDetailsActivity.class).putExtra("id",
                                    repairCleaningList.getHouse().getId()).putExtra("code",
                                    "1").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));

                        } else if (StringUtil.isNotEmpty(repairCleaningList.getHouse().getIsShared()) && repairCleaningList.getHouse().getIsShared().equals("1")) {//是合住
                            startActivity(new Intent(mContext, HousingDetailsActivity.class).putExtra("id",
                                    repairCleaningList.getHouse().getId()).putExtra("code",
                                    "2").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        } else {//普通租住
                            startActivity(new Intent(mContext, HousingDetailsActivity.class).putExtra("id",
                                    repairCleaningList.getHouse().getId()).putExtra("code",
                                    "3").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));

                        }
                    }
                }

                break;
            case R.id.tv_atci_zhipai://指派跳转
                //开动画
                Handler zpHandler = new Handler();
                // Reopens the assign sheet in whatever mode it was left in. isZpZj and the tab
                // colours are not reset here.
                zpHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        choose = CHOOSE_ONE;
                        openTranslatAnim(rl_dcah_zpbuju);
                    }
                }, 350);
                break;
            case R.id.tv_atci_wancheng://投诉完成
                //开动画
                Handler wcHandler = new Handler();
                // The finish sheet is reached only from this button, which initialValue shows only
                // for status "2".
                wcHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        choose = CHOOSE_TWO;
                        openTranslatAnim(rl_dwtsc_tosuall);
                    }
                }, 350);
                break;
            case R.id.tv_atci_yanshou://验收
                //开动画
                Handler ysHandler = new Handler();
                // Reopens the accept sheet 350 ms after the click, with choose set as it opens.
                ysHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        choose = CHOOSE_THREE;
                        openTranslatAnim(rl_dcc_tosuys);
                    }
                }, 350);
                break;
            case R.id.v_atci_choose_background:
                // Slides down whichever sheet choose names and fades the overlay out.
                closeAllChooseAnim();
                break;
            case R.id.iv_dcc_ysclyuyin://验收处理音频
                // Opens XunFeiSoundDialog bound to the acceptance remark field. The other voice
                // icons do the same for their own EditText.
                new XunFeiSoundDialog(this, et_dcc_ysmore);
                break;
            case R.id.tv_dcc_cancel_order://验收取消点击
                // The accept sheet starts going down now. The delayed runnable then resets the
                // assign sheet and slides it up once the 350 ms close has run.
                closeAllChooseAnim();
                //开动画
                Handler cxzpHandler = new Handler();
                cxzpHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        choose = CHOOSE_ONE;
                        ll_dcah_ziclitem.setVisibility(View.GONE);
                        ll_dcah_assignview.setVisibility(View.VISIBLE);//默认位选中指示
                        ll_dcah_yesnojj.setVisibility(View.VISIBLE);
                        // Resetting isZpZj to "1" keeps the submit branch in step with the
                        // assign-mode colours set just below. isjinji keeps its last value.
                        isZpZj = "1";
                        tv_dcah_zhipai.setTextColor(getResources().getColor(R.color.white));
                        tv_dcah_zhipai.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftdown_green));
                        tv_dcah_mychuli.setTextColor(getResources().getColor(R.color.green_up));
                        tv_dcah_mychuli.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightup_green));

                        ll_dcah_ziclitem.setVisibility(View.GONE);
                        ll_dcah_assignview.setVisibility(View.VISIBLE);//默认位选中指示
                        // choose is set before opening, so a click on the overlay can close this
                        // reopened sheet.
                        openTranslatAnim(rl_dcah_zpbuju);
                    }
                }, 350);
                break;
            case R.id.tv_dcc_tsyssubmit: //投诉验收提交
                // Acceptance needs both a network and the permission that Utils.havePermissions
                // checks for this key. setCheckAdoptRequest then validates the remark itself.
                if (isNetworkAvailable(mContext) && Utils.havePermissions(mContext, true, "fq_zh_ts_hy")) {
                    setCheckAdoptRequest();
                }
                break;
            // Assign mode: the urgency toggle and assign inputs are shown, the self-handle inputs
            // are hidden, and the left tab is drawn as selected.
            case R.id.tv_dcah_zhipai://指派
                ll_dcah_yesnojj.setVisibility(View.VISIBLE);
                isZpZj = "1";
                tv_dcah_zhipai.setTextColor(getResources().getColor(R.color.white));
                tv_dcah_zhipai.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftdown_green));
                tv_dcah_mychuli.setTextColor(getResources().getColor(R.color.green_up));
                tv_dcah_mychuli.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightup_green));
                ll_dcah_ziclitem.setVisibility(View.GONE);
                ll_dcah_assignview.setVisibility(View.VISIBLE);//默认位选中指示
                break;
            // Self-handle mode hides the urgency row, but isjinji is still sent as degree in the
            // self-handle request.
            case R.id.tv_dcah_mychuli://自己处理
                ll_dcah_yesnojj.setVisibility(View.GONE);
                isZpZj = "2";
                tv_dcah_zhipai.setTextColor(getResources().getColor(R.color.green_up));
                tv_dcah_zhipai.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftup_green));
                tv_dcah_mychuli.setTextColor(getResources().getColor(R.color.white));
                tv_dcah_mychuli.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightdown_green));
                ll_dcah_ziclitem.setVisibility(View.VISIBLE);
                ll_dcah_assignview.setVisibility(View.GONE);//默认位选中指示
                break;
            case R.id.ll_dcah_yesnojj:
                // Flips isjinji, and the check image follows it so the picture matches the degree
                // that will be sent.
                if (isjinji) {
                    isjinji = false;
                    iv_dcah_yesnojj.setImageDrawable(getResources().getDrawable(R.drawable.noxuanzhong));
                } else {
                    isjinji = true;
                    iv_dcah_yesnojj.setImageDrawable(getResources().getDrawable(R.drawable.xuanzhong));
                }
                break;
            case R.id.iv_dcah_ziclyy://自己处理备注
                new XunFeiSoundDialog(this, et_dcah_ziclbeizu);
                break;
            case R.id.tv_dcah_choice_personnel://选择指派人员
                // Request code 5 is the one onActivityResult checks to read the picked person.
                startActivityForResult(new Intent(mContext, SelectPersonActivity.class), 5);
                break;
            case R.id.iv_dach_zpyy://指派备注
                new XunFeiSoundDialog(this, et_dcah_zpbz);
                break;
            case R.id.tv_dach_zpsubmit://指派提交
                // The mode set by the two tabs decides which permission key is checked and what is
                // sent. Assigning passes no pictures.
                if ("1".equals(isZpZj)) {
                    //指派
                    if (isNetworkAvailable(mContext) && Utils.havePermissions(mContext, true, "fq_zh_ts_zp")) {
                        setAssignMyHandleRequest(null);
                    }
                } else if ("2".equals(isZpZj)) {
                    //上传编辑好的图片(校验图片全部上传成功)
                    if (! hsv_dcah_zjclshowphoto.isUploadWin()) {
                        // Self-handling is blocked until the strip reports through isUploadWin
                        // that all uploads are done.
                        showToast("图片正在上传");
                    } else {
                        //自己处理
                        if (isNetworkAvailable(mContext) && Utils.havePermissions(mContext, true, "fq_zh_ts_wc")) {
                            // Here getPhotos takes two arguments, while the finish sheet uses the
                            // no-argument form.
                            setAssignMyHandleRequest(hsv_dcah_zjclshowphoto.getPhotos("125", "2"));
                        }
                    }
                }
                break;
            case R.id.rl_dwtsc_clyuyin://投诉完成语音
                new XunFeiSoundDialog(this, et_dwtsc_clbzsr);
                break;
            case R.id.tv_dwtsc_clsubmit://投诉完成提交 校验图片是否全部上传成功
                // Same upload gate as self-handling, applied to the finish strip.
                if (! psv_dwtsc_photos.isUploadWin()) {
                    showToast("图片正在上传");
                } else {
                    if (isNetworkAvailable(mContext) && Utils.havePermissions(mContext, true, "fq_zh_ts_wc")) {
                        // The finished picture list goes in as picList, and the remark is
                        // validated inside setDtGrRequest.
                        setDtGrRequest(psv_dwtsc_photos.getPhotos());
                    }
                }
                break;
            case R.id.iv_tfour_back:
                // The back icon and the key hook both end in forBack.
                forBack();
                break;
        }
    }

    //返回按键的处理
    private void forBack() {
        // Shared exit for the back icon, OnKeyDown and every successful submit. It only finishes
        // and sets no result.
        finish();
    }


    /**
     * 关闭所有的动画
     */
    private void closeAllChooseAnim() {
        // Only the sheet named by choose slides down. With choose "", nothing moves and the
        // overlay stays as it is.
        if (choose.equals(CHOOSE_ONE)) {
            closeTranslatAnim(rl_dcah_zpbuju);
        } else if (choose.equals(CHOOSE_TWO)) {//完成
            closeTranslatAnim(rl_dwtsc_tosuall);
        } else if (choose.equals(CHOOSE_THREE)) {//验收
            closeTranslatAnim(rl_dcc_tosuys);
        }
        // closeTranslatAnim already clears choose. Clearing it again leaves choose "" even when no
        // branch matched.
        choose = "";
    }


    /**
     * 打开动画
     *
     * @param view
     */
    public void openTranslatAnim(final View view) {
        // The overlay is made visible before the animations start, so it can take the click that
        // closes the sheet.
        v_atci_choose_background.setVisibility(View.VISIBLE);//打开背景色
        // Slides from SCREEN_HEIGHT, the parking offset set in initData, up to 0 over 350 ms with
        // deceleration.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", new float[]{Constants.SCREEN_HEIGHT, 0f});
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(350);
        animator.start();
        // Fades the overlay from 0 to 0.5 alpha alongside the slide.
        startAlphaAnim(v_atci_choose_background);
    }

    /**
     * 关闭动画
     *
     * @param view
     */
    public void closeTranslatAnim(final View view) {
        // Clearing choose here means any direct call also leaves no sheet marked as open.
        choose = "";
        // Reverse of openTranslatAnim: from 0 back to SCREEN_HEIGHT in 350 ms, with the default
        // interpolator.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", new float[]{0f, Constants.SCREEN_HEIGHT});
        animator.setDuration(350);
        animator.start();
        // The overlay fade starts here, so every close also hides the overlay.
        endAlphaAnim(v_atci_choose_background);
    }

    /**
     * 结束渐变动画
     *
     * @param view
     */
    public void endAlphaAnim(final View view) {
        // Fades from 0.5 to 0 over 350 ms.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", new float[]{
                0.5f, 0f});
        alphaAnimator.setDuration(350);
        alphaAnimator.start();
        // The overlay goes GONE at 345 ms, just before the fade ends, so it stops taking clicks
        // once the sheet is down. It hides v_atci_choose_background whatever view was passed in.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                v_atci_choose_background.setVisibility(View.GONE);
            }
        }, 345);
    }

    /**
     * 开始渐变动画
     *
     * @param view
     */
    public void startAlphaAnim(final View view) {
        // Visibility is set before the fade starts, so the change from 0 to 0.5 alpha can be seen.
        view.setVisibility(View.VISIBLE);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", new float[]{
                0f, 0.5f});
        alphaAnimator.setDuration(350);
        alphaAnimator.start();
    }

    /**
     * Routes results by request code: 1 to the finish strip, 2 to the self-handle strip and 5 to
     * user. resultCode is not checked, so only missing data or an empty list stops an update.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (data != null && data.getExtras() != null) {
                // The picker's list is read from the "photos" extra with an unchecked cast.
                List<PhotoModel> photos = (List<PhotoModel>) data.getExtras()
                        .getSerializable("photos");
                if (photos != null && !photos.isEmpty()) {
                    // Only a non-empty list is handed to forAddPhotoCut.
                    psv_dwtsc_photos.forAddPhotoCut(photos);
                }
            }
        } else if (requestCode == 2) {//自己处理添加照片

            if (data != null && data.getExtras() != null) {
                List<PhotoModel> photos = (List<PhotoModel>) data.getExtras()
                        .getSerializable("photos");
                if (photos != null && !photos.isEmpty()) {
                    hsv_dcah_zjclshowphoto.forAddPhotoCut(photos);
                }
            }

        } else {
            try {
                // Expects a Personnel under "staffInfo" in the "bundle" extra. A failed cast is
                // caught and shown as a toast, and user keeps its old value. The name goes onto
                // the button only when StringUtil.isNotEmpty returns true for it.
                if (requestCode == 5) {
                    if (data != null && data.getBundleExtra("bundle") != null) {
                        if (data.getBundleExtra("bundle").get("staffInfo") != null) {
                            user = (Personnel) data.getBundleExtra("bundle").get("staffInfo");
                            if (StringUtil.isNotEmpty(user.getNickName())) {
                                tv_dcah_choice_personnel.setText(user.getNickName());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                showToast("未获取到指派人信息");
            }
        }
    }

    /**
     * 投诉完成提交的方法
     */
    private void setDtGrRequest(List<PicUrl> bigImageUrlList) {
        // Posts repairDetail, picList and id to TS_CLWC. It returns early with a toast when
        // StringUtil.isNotEmpty returns false for the remark text. The id is added only when
        // StringUtil.isNotEmpty returns true for it.
        String url = "";
        JSONObject paramsJSON = new JSONObject();
        try {
            url = NetUrl.TS_CLWC;
            // A null field and an empty text both stop with the same toast before any request is
            // built.
            if (et_dwtsc_clbzsr == null) {
                showToast("请输入投诉内容");
                return;
            } else if (!StringUtil.isNotEmpty(et_dwtsc_clbzsr.getText().toString())) {
                showToast("请输入投诉内容");
                return;
            }
            paramsJSON.put("repairDetail", et_dwtsc_clbzsr.getText().toString());
            //投诉id
            if (StringUtil.isNotEmpty(repairCleaningList.getId())) {
                paramsJSON.put("id", repairCleaningList.getId());
            }
            // picList holds the list from psv_dwtsc_photos.getPhotos, put in as given.
            paramsJSON.put("picList", bigImageUrlList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                // The reply is read as {"status": {"code", "msg"}}, and "200" counts as success.
                // Any other code shows msg. When StringUtil.isNotEmpty returns false for the code,
                // nothing is shown at all.
                JSONObject jsonObject = JSON.parseObject(s);
                // status is read as a string and parsed again, so it must be JSON object text
                // before code can be read.
                JSONObject status = JSON.parseObject(jsonObject.getString("status"));
                String code = status.getString("code");
                if (StringUtil.isNotEmpty(code)) {
                    if (code.equals("200")) {//提交成功了
                        showToast("提交成功!");
                        // The sheet is closed before the broadcast and finish, so its slide-out
                        // starts as the screen ends.
                        closeAllChooseAnim();
                        // After success exactly one refresh broadcast may go out.
                        // "houseRepaicCleaningDetailsInfo" is sent when
                        // StringUtil.isNotEmpty(ishouseInfo) is true and ishouseInfo is not "3".
                        // Otherwise "rentComplaintInfo" is sent, and only when isBjWxBj is "3".
                        // The screen finishes either way.
                        if (StringUtil.isNotEmpty(ishouseInfo)) {
                            if (!ishouseInfo.equals("3")) {
                                //更新房间详情
                                Intent intent = new Intent("houseRepaicCleaningDetailsInfo");
                                mContext.sendBroadcast(intent);
                            }
                        } else {
                            if (StringUtil.isNotEmpty(isBjWxBj) && isBjWxBj.equals("3")) {
                                //更新保洁投诉
                                Intent intent = new Intent("rentComplaintInfo");
                                mContext.sendBroadcast(intent);
                            }
                        }
                        forBack();
                    } else {
                        Utils.showToast(ComplaintDetailsActivity.this, status.getString("msg"));
                    }
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 指派或者自己处理的方法
     */
    private void setAssignMyHandleRequest(List<PicUrl> bigImageUrlList) {
        // url stays "" unless isZpZj is "1" or "2". onClick calls this method only in those two
        // modes.
        String url = "";
        JSONObject paramsJSON = new JSONObject();
        try {
            if ("1".equals(isZpZj)) {//指派
                url = NetUrl.TS_ZPWC;
                // Assigning needs a picked person whose id passes StringUtil.isNotEmpty with true.
                // Without one, the request stops here with a toast.
                if(user==null||!StringUtil.isNotEmpty(user.getId())){
                    Utils.showToast(this, "请选择指派人员");
                    return;
                }
                // The picked person's id is sent as personsInvolvedId.
                paramsJSON.put("personsInvolvedId", user.getId());
                if (et_dcah_zpbz.getText() != null) {
                    // The assign remark is sent as repairContentJjr, which initYZPValue later
                    // shows.
                    paramsJSON.put("repairContentJjr", et_dcah_zpbz.getText().toString());
                }
                if (isjinji) {
                    // For example, with the toggle untouched since the screen opened, degree "1"
                    // is sent; after one click, "2".
                    paramsJSON.put("degree", "1");
                } else {
                    paramsJSON.put("degree", "2");
                }
            } else if ("2".equals(isZpZj)) {//自己处理
                url = NetUrl.TS_ZJCLWC;
                if (et_dcah_ziclbeizu.getText() != null) {
                    // The self-handle result is sent as repairDetail, which initTSWcValue later
                    // shows.
                    paramsJSON.put("repairDetail", et_dcah_ziclbeizu.getText().toString());
                }
                if (isjinji) {
                    paramsJSON.put("degree", "1");
                } else {
                    paramsJSON.put("degree", "2");
                }
                // Pictures from the self-handle strip. The assign branch never adds picList.
                paramsJSON.put("picList", bigImageUrlList);
            }
            //投诉id
            if (repairCleaningList == null || !StringUtil.isNotEmpty(repairCleaningList.getId())) {
                // This check runs after the mode branch, so a missing record stops the request
                // even when a person was picked.
                Utils.showToast(this, "未获取到当前订单");
                return;
            }
            // Unlike the other two submit methods, this one will not post without a record id.
            paramsJSON.put("id", repairCleaningList.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                // Reply handling matches setDtGrRequest: "200" closes the sheet, may broadcast and
                // finishes, and any other code shows msg.
                JSONObject jsonObject = JSON.parseObject(s);
                JSONObject status = JSON.parseObject(jsonObject.getString("status"));
                String code = status.getString("code");
                if (StringUtil.isNotEmpty(code)) {
                    if (code.equals("200")) {//提交成功了
                        showToast("提交成功!");
                        closeAllChooseAnim();
                        if (StringUtil.isNotEmpty(ishouseInfo)) {
                            if (!ishouseInfo.equals("3")) {
                                //更新房间详情
                                Intent intent = new Intent("houseRepaicCleaningDetailsInfo");
                                mContext.sendBroadcast(intent);
                            }
                        } else {
                            if (StringUtil.isNotEmpty(isBjWxBj) && isBjWxBj.equals("3")) {
                                //更新保洁投诉
                                Intent intent = new Intent("rentComplaintInfo");
                                mContext.sendBroadcast(intent);
                            }
                        }
                        forBack();
                    } else {
                        Utils.showToast(ComplaintDetailsActivity.this, status.getString("msg"));
                    }
                }
            }

            @Override
            public void onFailure() {
                // A failed request shows the network-error string and leaves the sheet open.
                Utils.showToast(mContext, mContext.getString(R.string.MSG_NET_ERROR));
            }
        });
    }

    /**
     * 投诉验收通过方法
     */
    private void setCheckAdoptRequest() {
        // Posts checkRemark and id to TS_YSTG.
        String url = "";
        JSONObject paramsJSON = new JSONObject();
        try {
            url = NetUrl.TS_YSTG;
            // A null field and an empty remark both stop with the same toast, so no request is
            // sent.
            if (et_dcc_ysmore == null) {
                showToast("请输入通过内容");
                return;
            } else if (!StringUtil.isNotEmpty(et_dcc_ysmore.getText().toString())) {
                showToast("请输入通过内容");
                return;
            }
            paramsJSON.put("checkRemark", et_dcc_ysmore.getText().toString());
            //投诉id
            if (StringUtil.isNotEmpty(repairCleaningList.getId())) {
                // The id is added only when the StringUtil check passes; otherwise the body
                // carries only checkRemark.
                paramsJSON.put("id", repairCleaningList.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                // The reply is handled the same way as in setDtGrRequest.
                JSONObject jsonObject = JSON.parseObject(s);
                JSONObject status = JSON.parseObject(jsonObject.getString("status"));
                String code = status.getString("code");
                if (StringUtil.isNotEmpty(code)) {
                    if (code.equals("200")) {//提交成功了
                        showToast("提交成功!");
                        closeAllChooseAnim();
                        if (StringUtil.isNotEmpty(ishouseInfo)) {
                            if (!ishouseInfo.equals("3")) {
                                //更新房间详情
                                Intent intent = new Intent("houseRepaicCleaningDetailsInfo");
                                mContext.sendBroadcast(intent);
                            }
                        } else {
                            if (StringUtil.isNotEmpty(isBjWxBj) && isBjWxBj.equals("3")) {
                                //更新保洁投诉
                                Intent intent = new Intent("rentComplaintInfo");
                                mContext.sendBroadcast(intent);
                            }
                        }
                        forBack();
                    } else {
                        Utils.showToast(ComplaintDetailsActivity.this, status.getString("msg"));
                    }
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }


}
