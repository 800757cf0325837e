package com.ralnedor.pms.ui.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.RepairCleaningList;
import com.ralnedor.pms.utils.StringUtil;

/**
 * Detail screen for one report. initialValue chooses which step layouts, action buttons and header
 * icon are visible from the report's status and from isBjWxBj.
 */
public class RepairCleaningDetailsActivity extends BaseActivity {

    private ImageView iv_arc_head;//维修报事头像

    private ImageView iv_ddm_pdxiala;//派单下拉
    private ImageView iv_ddm_yesnojj;//紧急事件图标

    private TextView tv_arc_dcllogo;//待派单动态
    private TextView tv_arc_quxiaodd;//取消报事按钮
    private TextView tv_arc_gaipai;//改派按钮
    private TextView tv_arc_wancheng;//完成按钮
    private TextView tv_arc_pingjia;//评价按钮
    private TextView tv_arc_paidan;//派单按钮
    private TextView tv_ddm_zjchuli;//审批  处理  结果
    private TextView tv_ddm_isjjtext;//是否是紧急事件   不是则按正常
    private LinearLayout mLyBeiZhu;//被 报事备注 布局
    private TextView tv_ddm_assign;//维修 指定负责人
    private LinearLayout mLldaoqi;//到期
    private LinearLayout mLlwancheng;//是否完成
    private LinearLayout mLluser;//宽带用户名称
    private LinearLayout mLlpassword;//宽带密码

    private RelativeLayout rl_arc_pjitem;//维修评价动态布局
    private TextView tv_arc_jindu;//进度按钮

    private LinearLayout ll_ddm_cltime;//处理期限
    private LinearLayout ll_ddm_pdclrybuju;//指派保洁、指派保安、指派维修、受理列表。布局
    private LinearLayout ll_ddm_pdbujutm;
    private LinearLayout ll_ddm_ziclitem;//子处理流程布局

    private LinearLayout ll_ddm_zjclcdfang;
    private LinearLayout ll_ddm_zjclcdje;
    private RelativeLayout rl_ddm_sybuju;
    private RelativeLayout rl_dwo_allwcbuju;//子二完成布局
    private RelativeLayout rl_dwp_alldpjbuju;

    private RelativeLayout ll_arc_dclitem;//派单动态整个跟布局
    private RelativeLayout rl_arc_pditem;//子一派单动态布局

    private RelativeLayout rl_arc_wgitem;//子二完成动态布局

    private RelativeLayout rl_arc_ysitem;//子二验收动态布局

    private RelativeLayout rl_arc_qxitem;//报事取消动态布局

    private TextView tv_arcd_laiyuan;//报修类型
    private LinearLayout ll_arc_state;//动态反馈总布局颜色，高度

    /**
     * These three keys are the only values choose takes here. They are assigned only inside the
     * delayed runnables, never directly in initialValue.
     */
    private static String CHOOSE_ONE = "pdzjcl";//子一 派单自己处理   派单 list 处理和不处理
    private static String CHOOSE_TWO = "yswc";//子二  验收完成 list 验收和驳回
    private static String CHOOSE_THREE = "pjtc";//子三评价提出
    private String choose="";//判断是哪个   子item
    private RepairCleaningList repairCleaningList;

    /**
     * Set to "1" by the delayed runnable for statuses "1" and "2". Otherwise it stays "" as far as
     * this method goes.
     */
    public String isPdAndZj = "";//判断是 派单还是 直接自己处理
    /**
     * Compared against "1" (wrench icon), "2" (broom icon) and "4" (broadband icon). Any other
     * value leaves the header icon and the type-specific rows as they were.
     */
    private String isBjWxBj = "";//是物业报广是报修

    /**
     * 维修报事数据展示
     */
    private void initialValue() {
        // Does nothing when no report is loaded. Views a branch does not touch keep whatever
        // visibility the layout or an earlier call gave them.
        if (repairCleaningList != null) {
            //判断报事来源
            if (StringUtil.isEmpty(repairCleaningList.getType())) {
                // Only "1" (公司) and "2" (租户) set the source label. Any other type leaves the label
                // text unchanged.
                if ("1".equals(repairCleaningList.getType())) {
                    tv_arcd_laiyuan.setText("公司");
                } else if ("2".equals(repairCleaningList.getType())) {
                    tv_arcd_laiyuan.setText("租户");

                }
            }
            if (StringUtil.isEmpty(repairCleaningList.getStatus())) {
                // A switch on a String calls hashCode on it, so a null status would throw here;
                // this relies on the guard above excluding null. Keys "1" to "5" are the states
                // named in the case comments, and any other value falls to default.
                switch (repairCleaningList.getStatus()) {
                    case "1"://待处理
                        // Progress remarks are requested for statuses "1", "2", "3" and "5". The
                        // cancelled branch does not request them.
                        getProgressRemarksList();//没有派单自己处理的动态展示 进度备注
                        tv_arc_dcllogo.setText("待处理");
                        ll_arc_state.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_round_leftcorners_blue));

                        //判断是物业报广还是报修
                        if (StringUtil.isEmpty(isBjWxBj)) {
                            // Only type "1" shows the emergency icon and text, while "2" and "4"
                            // hide them. Type "4" also hides the handling, assignee and remark
                            // rows.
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
                        // For a pending report only the first step is shown, and cancel and
                        // dispatch are the only actions offered.
                        ll_arc_dclitem.setVisibility(View.VISIBLE);
                        rl_arc_pditem.setVisibility(View.GONE);

                        rl_arc_wgitem.setVisibility(View.GONE);

                        rl_arc_ysitem.setVisibility(View.GONE);

                        rl_arc_pjitem.setVisibility(View.GONE);

                        rl_arc_qxitem.setVisibility(View.GONE);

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
                    case "2"://派单中
                        tv_arc_dcllogo.setText("派单中");
                        ll_arc_state.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_round_leftcorners_orange2));
                        getProgressRemarksList();
                        if (StringUtil.isEmpty(isBjWxBj)) {
                            if (isBjWxBj.equals("1")){
                                iv_arc_head.setImageResource(R.drawable.little_wrench);
                            }else if (isBjWxBj.equals("2")){
                                iv_arc_head.setImageResource(R.drawable.little_broom);
                            }else if (isBjWxBj.equals("4")){
                                iv_arc_head.setImageResource(R.drawable.item_broadband);
                                tv_ddm_zjchuli.setVisibility(View.GONE);
                                tv_ddm_assign.setVisibility(View.GONE);
                                mLyBeiZhu.setVisibility(View.GONE);
                                // For type "4" in the dispatch state, the expiry, completion,
                                // account and password rows are made visible.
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
                        if (StringUtil.isEmpty(isBjWxBj)) {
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
                        // Step data is filled cumulatively: each later status first calls the
                        // initializers of all earlier steps. For example, status "3" runs
                        // initDclValue, initPdValue and initWgValue, and status "5" also runs
                        // initYsValue.
                        initDclValue(repairCleaningList);//第一步待处理所需要展示的数据
                        initPdValue(repairCleaningList);
                        break;
                    case "3"://待验收
                        tv_arc_dcllogo.setText("待验收");
                        ll_arc_state.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_round_leftcorners_red2));
                        getProgressRemarksList();

                        if (StringUtil.isEmpty(isBjWxBj)){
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
                        // In the awaiting-acceptance state the complete button is reused and
                        // relabelled "验收". No other branch sets its text back.
                        tv_arc_wancheng.setText("验收");
                        tv_arc_paidan.setVisibility(View.GONE);

                        tv_arc_jindu.setVisibility(View.VISIBLE);

                        //延迟开启完成布局
                        Handler wcHandler = new Handler();
                        // Opens the completion panel after the same 350 ms delay, with choose set
                        // to CHOOSE_TWO. isPdAndZj is left as it was.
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
                        // The branch depends only on StringUtil.isEmpty(getGrade()) returning
                        // true. The true path shows and fills the rating layout with the rating
                        // button hidden. The other path decides whether the rating button is
                        // offered.
                        if (StringUtil.isEmpty(repairCleaningList.getGrade())) {
                            rl_arc_pjitem.setVisibility(View.VISIBLE);//评价布局

                            tv_arc_pingjia.setVisibility(View.GONE);

                            initpfValue(repairCleaningList);
                        } else {
                            if (repairCleaningList != null && BaseApplication.getCurrentUser() != null) {
                                // The rating button is offered only when the report's caller phone
                                // and customer name equal the current user's phone and nick name.
                                // Every other outcome, including having no current user, hides
                                // both rating views and calls closeAllChooseAnim.
                                if (StringUtil.isEmpty(repairCleaningList.getCustomerCalls()) && StringUtil.isEmpty(repairCleaningList.getCustomer()) && StringUtil.isEmpty(BaseApplication.getCurrentUser().getPhone()) && StringUtil.isEmpty(BaseApplication.getCurrentUser().getNickName())) {
                                    //存在 则判断  当前登录人与报事人是否一致 一致可以操作
                                    if (repairCleaningList.getCustomerCalls().equals(BaseApplication.getCurrentUser().getPhone())
                                            && repairCleaningList.getCustomer().equals(BaseApplication.getCurrentUser().getNickName())){
                                        rl_arc_pjitem.setVisibility(View.GONE);//评价布局

                                        tv_arc_pingjia.setVisibility(View.VISIBLE);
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
                            } else {
                                rl_arc_pjitem.setVisibility(View.GONE);//评价布局

                                tv_arc_pingjia.setVisibility(View.GONE);//评价按钮统一
                                closeAllChooseAnim();
                            }
                        }
                        break;
                    case "4"://已取消
                        // The cancelled branch also hides mTv along with every action button and
                        // the progress button.
                        tv_arc_dcllogo.setText("已取消");
                        ll_arc_state.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_round_leftcorners_gray2));
                        if (StringUtil.isEmpty(isBjWxBj)) {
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
                        // The status recorded before cancellation decides which earlier steps are
                        // redrawn: "2" shows pending and dispatch, while "1" or any other value
                        // shows pending only. If this guard does not pass, neither step layout is
                        // touched by this branch.
                        if (StringUtil.isEmpty(repairCleaningList.getOldStatus())) {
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
                            // Cancellation details are filled whatever the old status is, even
                            // when the old-status guard above does not pass.
                            initQxValue(repairCleaningList);//取消所需要展示的数据

                        break;
                    case "5"://已验收
                        tv_arc_dcllogo.setText("已验收");
                        ll_arc_state.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_round_leftcorners_green3));
                        getProgressRemarksList();

                        if (StringUtil.isEmpty(isBjWxBj)) {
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

                        // Same split on the grade as in status "3", but here the true path leaves
                        // the rating layout's visibility as set above.
                        if (StringUtil.isEmpty(repairCleaningList.getGrade())) {
                            initpfValue(repairCleaningList);

                            tv_arc_pingjia.setVisibility(View.GONE);
                        } else {
                            // Unlike status "3", this compares only the caller phone with the
                            // current user's phone. getCurrentUser() must be non-null here because
                            // it is dereferenced directly.
                            if (StringUtil.isEmpty(repairCleaningList.getCustomerCalls()) && StringUtil.isEmpty(BaseApplication.getCurrentUser().getPhone())) {
                                //存在 则判断  当前登录人与报事人是否一致 一致可以操作
                                if (repairCleaningList.getCustomerCalls().equals(BaseApplication.getCurrentUser().getPhone())){
                                    // On a match the rating panel opens after 350 ms with choose
                                    // set to CHOOSE_THREE. The rating button keeps the VISIBLE
                                    // state set above.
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
                    // Unknown statuses show every step layout including rating, hide all actions
                    // and fill all five steps. Status text, background and header icon are not set
                    // here, and no panel is animated open.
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
}
