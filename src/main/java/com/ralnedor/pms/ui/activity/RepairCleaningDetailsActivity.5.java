package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.Personnel;
import com.ralnedor.pms.bean.Ren;
import com.ralnedor.pms.bean.RepairCleaningList;
import com.ralnedor.pms.manager.PermissionManager;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.ralnedor.pms.utils.XunFeiSoundDialog;
import java.util.ArrayList;
import java.util.List;

/**
 * Detail screen for one repair or cleaning order. Every click is routed through onClick. Most
 * actions depend on the order type in isBjWxBj ("1", "2" or "4"), each with its own permission
 * codes, and the bottom buttons slide open at most one panel at a time, tracked by choose.
 */
public class RepairCleaningDetailsActivity extends BaseActivity {
    private LinearLayout ll_ddm_yesnojj;//是否紧急
    private LinearLayout ll_ddm_cltime;//处理时间
    private LinearLayout ll_ddm_pdbujutm;
    private LinearLayout ll_ddm_pdcdfang;//承担方
    private LinearLayout ll_ddm_zjclcdfang;//承担方
    private LinearLayout ll_ddm_zjclcdje;//承担金额
    private LinearLayout ll_dwrw_grwczkitem;

    private RelativeLayout rl_ddm_sybuju;
    private RelativeLayout rl_ddm_pdbeizu;//派单备注
    private ImageView iv_ddm_pdxiala;//展开所有布局
    private RelativeLayout rl_dwrw_allwcbuju;//所有完成布局
    private LinearLayout ll_yanshou;//验收布局
    private TextView tv_ddm_cltime;//处理时间
    private ImageView iv_ddm_yesnojj;//是否紧急
    private ImageView rl_ddm_zjclbeizu;//直接处理备注
    private PhotoHorizontalScrollView hsv_ddm_zjclshowphoto;//直接处理图片
    private ImageView iv_dwrw_pdxiala;//所有完成下拉
    private TextView tv_ddm_isjjtext;//是否急件
    private EditText et_dwrw_grwcbeizu;//工人完成备注
    private PhotoHorizontalScrollView hsv_dwrw_grwcshowphoto;//已上传的图片
    private TextView mWCTime;//完成时间
    private TextView mDQTime;//到期时间

    private TextView tv_arc_jindu;
    private TextView tv_arc_gaipai;
    private TextView tv_arc_paidan;
    private TextView tv_arc_wancheng;
    private TextView tv_arc_pingjia;

    private TextView tv_dwrw_grwccengdanf; //工人完成承担方

    private EditText et_dwrw_grwczuizhongfy;//工人完成最终费用

    private ImageView rl_dwrw_grwcbeizu;//工人完成备注
    private View v_arc_choose_background;
    /**
     * Holds the key of the panel that is open now, or "" when none is open. The bottom buttons
     * compare against it to decide between closing, switching and opening.
     */
    private String choose = "";
    /**
     * Dispatch or reassign panel (rl_ddm_sybuju), opened from both tv_arc_gaipai and
     * tv_arc_paidan.
     */
    private static String CHOOSE_ONE = "pdzjcl";
    /**
     * Acceptance panel (rl_dwo_allwcbuju), used when the order status is "3".
     */
    private static String CHOOSE_TWO = "yswc";
    /**
     * Evaluation panel (rl_dwp_alldpjbuju).
     */
    private static String CHOOSE_THREE = "pjtc";
    /**
     * Worker completion panel (rl_dwrw_allwcbuju), used when the order status is "2".
     */
    private static String CODE_FOUR = "grwc";
    private TextView tv_ddm_yanshou;//验收

    private TextView tv_ddm_zjchuli;//直接处理
    private TextView tv_ddm_assign;//指定
    private TextView tv_ddm_paidan;//派单
    private TextView tv_ddm_pdsubmit;//派单提交

    private EditText et_ddm_pdbeizu;//派单备注
    private EditText et_ddm_ziclbeizu;//直接处理备注
    /**
     * "1" is dispatch, "2" is direct handling and "3" is assign to a person. The submit button and
     * the expand arrow branch on this value, and no mode is chosen until one of the three buttons
     * is tapped.
     */
    public String isPdAndZj = "";//是派单还是自己处理
    private LinearLayout ll_ddm_pdclrybuju;//处理人员布局
    //处理人员选择
    private List<Ren> clRenList = new ArrayList<>();
    /**
     * Stays empty until a worker is picked, and a dispatch submit is refused while it is empty.
     */
    private String wxGrId = "";//派单时选择的维修工人默认为空
    /**
     * Order type. Only "1", "2" and "4" are handled here, and each picks a different set of
     * permission codes (wx, bj, kddd). Any other value makes the type-gated buttons do nothing.
     */
    private String isBjWxBj = "";
    /**
     * Starts as urgent. The ll_ddm_yesnojj click flips it along with the tick image.
     */
    private boolean isJinJI = true;

    // 驳回原因
    private EditText et_dwo_bhyy;
    // 承担方
    private LinearLayout ll_dwp_wccdfang;
    private TextView tv_dwp_pjsubmit;//评价提交
    private EditText et_dwp_pjbeizu;//评价备注
    private ImageView rl_dwp_pjbeizu;//评价备注按钮
    private RelativeLayout rl_dwp_alldpjbuju;//整个评价布局
    private TextView tv_arc_dclphone;//待处理拨打电话
    private TextView tv_arc_pdphone;//派单拨打电话
    private TextView tv_arc_wgphone;//拨打电话
    private TextView tv_arc_ysphone;//验收拨打电话
    private EditText et_dwo_zuizhongfy;//最终费用
    private TextView tv_dwrw_wcyssubmit;//完成验收提交
    private TextView tv_dwo_wccengdanf;//完成承担方
    private TextView tv_dwo_wcyssubmit;//完工验收提交
    private ImageView rl_dwo_ysbeizu;//验收备注
    private EditText et_dwo_ysbeizu;//验收备注
    private RelativeLayout rl_dwo_allwcbuju;//完成布局
    private LinearLayout ll_dwo_bohui;
    private ImageView rl_dwo_bhyy;//驳回原因

    private TextView tv_arc_quxiaodd;

    private TextView tv_arc_dcladdress;
    private TextView tv_ddm_bohui;
    //维修订单
    private RepairCleaningList repairCleaningList;
    private String isYB = "1";//1:验收 2:驳回
    /**
     * Null until a person is picked, and assign mode ("3") will not submit while it is null.
     */
    private Personnel user = null;//指定人员

    private LinearLayout ll_ddm_ziclitem;//直接处理项
    private LinearLayout ll_ddm_assignview;//指定处理人


    /**
     * Single click handler for the whole screen. Throughout it, StringUtil.isEmpty is read as "has
     * content": a true result lets the action go ahead, and a false result (or the negated form)
     * shows the prompt to fill the field.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_arc_dclphone://客户电话
                // "暂无" is the placeholder shown when there is no phone number, so tapping it does
                // not try to dial.
                if (!tv_arc_dclphone.getText().toString().equals("暂无")) {
                    Utils.callPhone(tv_arc_dclphone, tv_arc_dclphone.getText().toString(), "暂无客户电话!", this);
                }
                break;
            case R.id.tv_arc_dcladdress://详情
                // Opens the house detail only when the order carries a house with an id. The code
                // extra is "1" for isJizhong "1", otherwise "2" for isShared "1", otherwise "3".
                // isJizhong is checked first, so a house flagged both ways opens as "1".
                if (repairCleaningList.getHouse() != null && StringUtil.isEmpty(repairCleaningList.getHouse().getId())) {
                    if (StringUtil.isEmpty(repairCleaningList.getHouse().getIsJizhong()) && repairCleaningList.getHouse().getIsJizhong().equals("1")) {
                        startActivity(new Intent(mContext, HousingDetailsActivity.class).putExtra("id", repairCleaningList.getHouse().getId()).putExtra("code", "1").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    } else if (StringUtil.isEmpty(repairCleaningList.getHouse().getIsShared()) && repairCleaningList.getHouse().getIsShared().equals("1")) {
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
                if (isBjWxBj.equals("1")) {
                    // If PermissionManager has no instance, the tap is ignored without any
                    // message.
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
                Intent intent = new Intent(this, RentAfterProgressRemarkActivity.class);
                intent.putExtra("relevanceId", repairCleaningList.getId());
                // The progress screen's result comes back under request code 112.
                startActivityForResult(intent, 112);
                break;
            case R.id.tv_arc_gaipai:
                // Tapping the button of the panel that is already open closes it, so the button
                // works as a toggle.
                if (choose.equals(CHOOSE_ONE)) {
                    closeAllChooseAnim();
                } else {
                    // Another panel is open: close it first and open this one 350 ms later, so the
                    // new panel does not start while the close is still running. With nothing
                    // open, the panel opens at once.
                    if (StringUtil.isEmpty(choose) && !choose.equals(CHOOSE_ONE)) {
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
            // Same behaviour as tv_arc_gaipai. Both buttons share CHOOSE_ONE and the same panel.
            case R.id.tv_arc_paidan:
                if (choose.equals(CHOOSE_ONE)) {
                    closeAllChooseAnim();
                } else {
                    if (StringUtil.isEmpty(choose) && !choose.equals(CHOOSE_ONE)) {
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
                // Either completion panel being open counts as "this button's panel", so one tap
                // closes whichever is showing.
                if (choose.equals(CHOOSE_TWO) || choose.equals(CODE_FOUR)) {
                    closeAllChooseAnim();
                } else {
                    // The status picks the panel: "2" opens worker completion and "3" opens
                    // acceptance. Any other status, or none, leaves the tap without effect.
                    if (StringUtil.isEmpty(repairCleaningList.getStatus())) {
                        if (repairCleaningList.getStatus().equals("2")) {
                            if (StringUtil.isEmpty(choose) && !choose.equals(CODE_FOUR)) {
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
                            if (StringUtil.isEmpty(choose) && !choose.equals(CHOOSE_TWO)) {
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
            // Evaluation panel toggle. It follows the same close, wait 350 ms, open pattern as the
            // dispatch button.
            case R.id.tv_arc_pingjia:
                if (choose.equals(CHOOSE_THREE)) {
                    closeAllChooseAnim();
                } else {
                    if (StringUtil.isEmpty(choose) && !choose.equals(CHOOSE_THREE)) {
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
                closeAllChooseAnim();
                break;
            case R.id.tv_ddm_yanshou://验收
                // Accept and reject form a two-part switch. Selecting one restyles both halves,
                // sets isYB, relabels the submit button and swaps the acceptance fields for the
                // rejection-reason field.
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
                // Nothing happens unless PermissionManager has an instance and the order type is
                // set.
                if (PermissionManager.instance() != null && StringUtil.isEmpty(isBjWxBj)) {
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
                            // Rejection goes ahead once a reason is entered. This branch checks no
                            // permission code and no network state, unlike acceptance.
                            if (StringUtil.isEmpty(et_dwo_bhyy.getText().toString())) {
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
                            if (StringUtil.isEmpty(et_dwo_bhyy.getText().toString())) {
                                setWanCBHRequest();
                            } else {
                                Toast.makeText(mContext, "请输入驳回原因", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else if ("4".equals(isBjWxBj)) {
                        if (isYB.equals("1")) {//验收
                            if (PermissionManager.instance().judgeHouseTypePower("fq_zh_kddd_ys")) {
                                // Type "4" acceptance also needs a bearer and a final cost before
                                // the request is sent. Types "1" and "2" send without them.
                                if (!StringUtil.isEmpty(tv_dwo_wccengdanf.getText().toString())) {
                                    Utils.showToast(mContext, "请选择承担方");
                                } else if (!StringUtil.isEmpty(et_dwo_zuizhongfy.getText().toString())) {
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
                            if (StringUtil.isEmpty(et_dwo_bhyy.getText().toString())) {
                                setWanCBHRequest();
                            } else {
                                Toast.makeText(mContext, "请输入驳回原因", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
                break;
            case R.id.tv_ddm_paidan://派单
                // Dispatch mode shows the time, worker and extra rows and hides the
                // direct-handling bearer, amount and item rows. Each row is toggled together with
                // the v_dds_* view that follows it.
                tv_ddm_paidan.setTextColor(getResources().getColor(R.color.white));
                tv_ddm_paidan.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftdown_green));
                tv_ddm_zjchuli.setTextColor(getResources().getColor(R.color.green_up));
                tv_ddm_zjchuli.setBackgroundDrawable(getResources().getDrawable(R.drawable.green_btn_center_up));
                tv_ddm_assign.setTextColor(getResources().getColor(R.color.green_up));
                tv_ddm_assign.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightup_green));
                if (StringUtil.isEmpty(isBjWxBj)) {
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
                // Must be set last in each mode branch, because submit and the expand arrow read
                // it to know which fields belong to the visible mode.
                isPdAndZj = "1";
                break;
            case R.id.tv_ddm_zjchuli://直接处理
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

                // Direct handling never shows the urgency toggle, whatever the order type.
                iv_ddm_yesnojj.setVisibility(View.GONE);
                tv_ddm_isjjtext.setVisibility(View.GONE);

                isPdAndZj = "2";
                break;
            case R.id.tv_ddm_assign://指定处理人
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
                // Assign mode hides the expand arrow, and the arrow's click handler has no branch
                // for mode "3".
                iv_ddm_pdxiala.setVisibility(View.GONE);
                iv_ddm_pdxiala.setImageResource(R.drawable.suangxiala);

                iv_ddm_yesnojj.setVisibility(View.GONE);
                tv_ddm_isjjtext.setVisibility(View.GONE);

                isPdAndZj = "3";
                break;
            case R.id.ll_ddm_yesnojj://是否紧急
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
                // The worker list is fetched only once. Later taps reuse clRenList, and an empty
                // list triggers a new fetch when the network is available.
                if (clRenList.size() > 0) {
                    showRenDialog();
                } else {
                    if (isNetworkAvailable(mContext)) {
                        getGrList();
                    }
                }
                break;
            case R.id.ll_ddm_pdcdfang://选择派单承担方
                // The bearer dialog serves both modes, so isPdAndZj is set first to tell it which
                // field the choice belongs to.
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
                // The picked person comes back under request code 5.
                startActivityForResult(new Intent(mContext, SelectPersonActivity.class), 5);
                break;
            case R.id.iv_ddm_pdxiala://派单下拉
                // The expand arrow collapses or reveals only the optional rows of the current
                // mode: ll_ddm_pdbujutm in dispatch mode, ll_ddm_ziclitem in direct mode. The
                // v_dds_* views keep the state set when the mode was chosen.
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
                // Status "1" (pending) checks the *_pd dispatch codes and status "2" checks the
                // *_gp reassign codes. Both then run the same three-mode submit. Other statuses
                // send nothing.
                if (PermissionManager.instance() != null && repairCleaningList != null && StringUtil.isEmpty(repairCleaningList.getStatus())) {
                    if ("1".equals(repairCleaningList.getStatus())) {//待处理
                        if (StringUtil.isEmpty(isBjWxBj)) {
                            if ("1".equals(isBjWxBj)) {
                                if (PermissionManager.instance().judgeHouseTypePower("fq_zh_wx_pd")) {//派单
                                    if (isNetworkAvailable(mContext)) {
                                        if ("1".equals(isPdAndZj)) {
                                            // Dispatch needs a processing time first and then a
                                            // worker (wxGrId). Whichever is missing is reported
                                            // first.
                                            if (tv_ddm_cltime.getText() != null && StringUtil.isEmpty(tv_ddm_cltime.getText().toString())) {
                                                if (!StringUtil.isEmpty(wxGrId)) {
                                                    showToast("请选择工人");
                                                    return;
                                                }
                                                setPaiDanRequest();
                                            } else {
                                                showToast("请选择预计时间");
                                            }
                                        } else if ("2".equals(isPdAndZj)) {//直接处理
                                            // isUploadWin false means photos are still uploading.
                                            // Submitting then would send an incomplete photo list,
                                            // so the tap is stopped.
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
                                            if (tv_ddm_cltime.getText() != null && StringUtil.isEmpty(tv_ddm_cltime.getText().toString())) {
                                                if (!StringUtil.isEmpty(wxGrId)) {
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
                                            if (tv_ddm_cltime.getText() != null && StringUtil.isEmpty(tv_ddm_cltime.getText().toString())) {
                                                if (!StringUtil.isEmpty(wxGrId)) {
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
                        if (StringUtil.isEmpty(isBjWxBj)) {
                            if ("1".equals(isBjWxBj)) {
                                // Reassignment reuses the dispatch, direct-handling and assign
                                // requests. Only the permission code differs from the pending
                                // case.
                                if (PermissionManager.instance().judgeHouseTypePower("fq_zh_wx_gp")) {//改派
                                    if (isNetworkAvailable(mContext)) {
                                        if ("1".equals(isPdAndZj)) {
                                            if (tv_ddm_cltime.getText() != null && StringUtil.isEmpty(tv_ddm_cltime.getText().toString())) {
                                                if (!StringUtil.isEmpty(wxGrId)) {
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
                                            if (tv_ddm_cltime.getText() != null && StringUtil.isEmpty(tv_ddm_cltime.getText().toString())) {
                                                if (!StringUtil.isEmpty(wxGrId)) {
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
                                            if (tv_ddm_cltime.getText() != null && StringUtil.isEmpty(tv_ddm_cltime.getText().toString())) {
                                                if (!StringUtil.isEmpty(wxGrId)) {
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
            // Bearer picker for the worker completion panel. It is separate from the acceptance
            // bearer in showYsCDFDialog.
            case R.id.tv_dwrw_grwccengdanf: //承担方
                showGrwcCDFDialog();
                break;
            case R.id.tv_wanchengtime: //完成时间
                chooseTime("", mWCTime);
                break;
            case R.id.tv_daoqitime: //到期时间
                chooseTime("", mDQTime);
                break;
            case R.id.rl_dwrw_grwcbeizu:
                new XunFeiSoundDialog(this, et_dwrw_grwcbeizu);
                break;
            case R.id.iv_dwrw_pdxiala://展开所有布局
                // Shows or hides the extra worker-completion rows and flips the arrow image to
                // match.
                if (ll_dwrw_grwczkitem.getVisibility() == View.VISIBLE) {
                    iv_dwrw_pdxiala.setImageResource(R.drawable.suangxiala);
                    ll_dwrw_grwczkitem.setVisibility(View.GONE);
                } else if (ll_dwrw_grwczkitem.getVisibility() == View.GONE) {
                    iv_dwrw_pdxiala.setImageResource(R.drawable.suangshangla);
                    ll_dwrw_grwczkitem.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_dwrw_wcyssubmit://完成验收提交
                // The upload check runs before the network check, so a pending upload is reported
                // even when offline.
                if (!hsv_dwrw_grwcshowphoto.isUploadWin()) {
                    showToast("图片正在上传");
                    return;
                }
                if (isNetworkAvailable(mContext)) {
                    // Bearer and final cost are required for every type. Completion time and due
                    // date are required only when the order type is "4".
                    if (!StringUtil.isEmpty(tv_dwrw_grwccengdanf.getText().toString())) {
                        Utils.showToast(this, "请选择承担方");
                    } else if (!StringUtil.isEmpty(et_dwrw_grwczuizhongfy.getText().toString())) {
                        Utils.showToast(this, "请选择最终费用");
                    } else if (!StringUtil.isEmpty(mWCTime.getText().toString()) && isBjWxBj.equals("4")) {
                        Utils.showToast(this, "请选择完成时间");
                    } else if (!StringUtil.isEmpty(mDQTime.getText().toString()) && isBjWxBj.equals("4")) {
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
                // Evaluation is gated by the *_pj code of the order type. Unknown types and a
                // missing PermissionManager do nothing.
                if (PermissionManager.instance() != null && StringUtil.isEmpty(isBjWxBj)) {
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
                // The expense list receives the order id as prId and the order type, and only
                // opens for a user who holds the type's *_zcqd code.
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

}
