package com.ralnedor.pms.ui.activity;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.Ren;
import com.ralnedor.pms.bean.RepairCleaningList;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RepairCleaningDetailsActivity extends BaseActivity {
    /**
     * These four markers name the open bottom panel. closeAllChooseAnim maps each one to its
     * layout, so a new panel needs a marker here and a branch there.
     */
    private static String CHOOSE_ONE = "pdzjcl";
    private static String CHOOSE_TWO = "yswc";
    private static String CHOOSE_THREE = "pjtc";
    private static String CODE_FOUR = "grwc";
    private RepairCleaningList repairCleaningList;
    private TextView tv_ddm_cltime;//预约时间
    private RelativeLayout rl_dwp_alldpjbuju, rl_dwo_allwcbuju, rl_ddm_sybuju,rl_dwrw_allwcbuju;
    private View v_arc_choose_background;
    private EditText et_ddm_pdbeizu;//备注信息
    /**
     * Holds one of the panel markers, or "" when no panel is open. Both closeTranslatAnim and
     * closeAllChooseAnim reset it.
     */
    private String choose = "";
    /**
     * "1" sends the bearer label to tv_ddm_pdcengdanf and "2" to tv_ddm_zjclcengdanf. Any other
     * value only sets cDanfang.
     */
    public String isPdAndZj = "";
    private TextView tv_ddm_pdclrenyuan, tv_ddm_pdcengdanf, tv_ddm_zjclcengdanf;
    private EditText et_ddm_pdcdje;
    private boolean isJinJI = true;
    private List<Ren> clRenList = new ArrayList<>();
    private String cDanfang = "";//承担方
    private String wxGrId = "";//维修工人id
    /**
     * Picks the endpoint, the time field name and the refresh broadcast in both requests. Only
     * "1", "2" and "4" match a branch.
     */
    private String isBjWxBj = "";//1维修，2保洁，4宽带
    /**
     * When this is "3", the first refresh branch sends no broadcast.
     */
    private String ishouseInfo = "";


    private void forBack() {
        finish();
    }

    /**
     * Hides the soft keyboard, then slides away whichever panel choose names. choose is cleared
     * even when it matches no marker.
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
     * The background is made visible before the fade-in so the 0 to 0.5 alpha animation shows. The
     * panel slides up from Constants.SCREEN_HEIGHT to 0 in 350 ms.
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
     * Reverses openTranslatAnim. It clears choose, so a later closeAllChooseAnim does nothing.
     */
    public void closeTranslatAnim(View view) {
        choose = "";
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", new float[]{0F, Constants.SCREEN_HEIGHT});
        animator.setDuration(350);
        animator.start();
        endAlphaAnim(v_arc_choose_background);
    }

    /**
     * The background is set GONE after 345 ms, just before the 350 ms fade ends, so the dim layer
     * never lingers at zero alpha.
     */
    public void endAlphaAnim(View view) {
        ObjectAnimator.ofFloat(view, "alpha", new float[]{0.5F, 0F}).setDuration(350).start();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This hides the shared v_arc_choose_background field, not the view passed in.
                v_arc_choose_background.setVisibility(View.GONE);
            }
        }, 345);
    }

    public void startAlphaAnim(View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(view, "alpha", new float[]{0F, 0.5F}).setDuration(350).start();
    }

    private void setChuLiTime() {//预约日期的点击事件
        Utils.closeInPut(this);
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A picked date whose formatted text contains "1900" is ignored, and the field
                // keeps its previous value.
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
     * Formats to minute precision in the default time zone. A new SimpleDateFormat per call avoids
     * sharing that non-thread-safe class.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * The dialog ignores outside touches. Only the delete icon, the cancel text or OK close it.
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
        try {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;// 获取屏幕分辨率宽度
            // Width is the screen width minus 100 px. If reading the metrics throws, the layout's
            // own width stays.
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
                if (StringUtil.isEmpty(mText.getText().toString())) {
                    // The request goes out only when the network is available. Otherwise nothing
                    // is shown.
                    if (isNetworkAvailable(mContext)) {
                        setQuXiaoDd(mText.getText().toString());
                    }
                } else {
                    Utils.showToast(mContext, "请输入取消原因！");
                }
                // OK closes the dialog on both branches, including the toast path.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    private void setQuXiaoDd( String remarks) {//取消订单的网络请求
        String url = "";
        JSONObject paramsJSON = new JSONObject();
        try {
            if (StringUtil.isEmpty(isBjWxBj)) {
                if (isBjWxBj.equals("1")) {
                    url = NetUrl.WX_QUXIAODINGDAN;
                } else if (isBjWxBj.equals("2")) {
                    url = NetUrl.BJ_QUXIAODINGDAN;
                }else if (isBjWxBj.equals("4")) {
                    url = NetUrl.KD_QUXIAODINGDAN;
                    // For "4" the request also carries houseId and status "4".
                    paramsJSON.put("houseId", repairCleaningList.getHouse().getId());
                    paramsJSON.put("status", "4");

                }
            }
            if (repairCleaningList != null) {
                if (StringUtil.isEmpty(repairCleaningList.getId())) {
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
                // The reply holds a nested "status" object with code and msg. Only code "200"
                // counts as success. Any other code shows msg.
                JSONObject status = JSON.parseObject(JSON.parseObject(response).getString("status"));
                String code = status.getString("code");
                if (StringUtil.isEmpty(code)) {
                    if (code.equals("200")) {
                        showToast("提交成功!");
                        closeAllChooseAnim();
                        // Which refresh broadcast is sent depends on ishouseInfo, then on isBjWxBj
                        // for the record type.
                        if (StringUtil.isEmpty(ishouseInfo)) {
                           if(!"3".equals(ishouseInfo)){
                               Intent intent = new Intent("houseRepaicCleaningDetailsInfo");
                               mContext.sendBroadcast(intent);
                           }
                        } else {
                            if (StringUtil.isEmpty(isBjWxBj)) {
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
                        // The activity finishes only after any broadcast is sent.
                        forBack();
                    } else {
                        Utils.showToast(RepairCleaningDetailsActivity.this, status.getString("msg"));
                    }
                }
            }

            // Failures are silent, with no toast and no state change.
            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Fills clRenList for showRenDialog. The request body is empty.
     */
    public void getGrList() {//获取工人列表
        JSONObject paramsJSON = new JSONObject();
        AbHttpManager.getInstance().post(mContext, NetUrl.GET_WORKERS_LIST, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                // Parses with fastjson using a Gson TypeToken Type, so the Ren element type is
                // kept.
                ResultArray<Ren> tResultObj = JSON.parseObject(s.toString(), new TypeToken<ResultArray<Ren>>() {
                }.getType());
                if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {
                    if (tResultObj.getResult().getList().size() > 0) {
                        // Replaces the list reference rather than merging. An empty reply leaves
                        // the previous list in place.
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
     * Built from clRenList as it is at call time. Before getGrList has filled it, the sheet has no
     * items.
     */
    public void showRenDialog() {//处理人员
        ActionSheetDialog personnelSelectDialog = new ActionSheetDialog(this);
        personnelSelectDialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (final Ren ren : clRenList) {
            personnelSelectDialog.addSheetItem(ren.getCustomer(), ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // wxGrId is later sent as workerId.
                            wxGrId = ren.getId();
                            tv_ddm_pdclrenyuan.setText(ren.getCustomer());
                        }
                    });
        }
        personnelSelectDialog.show();
    }

    /**
     * Codes stored in cDanfang are "1" for company, "2" for tenant and "3" for owner.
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
     * The time key differs by type: weixiuTime for "1", baojieTime for "2" and planTime for "4".
     */
    private void setPaiDanRequest() {//处理维修保洁的派单；
        String url = "";
        JSONObject paramsJSON = new JSONObject();
        try {
            if (StringUtil.isEmpty(isBjWxBj)) {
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
            if (repairCleaningList != null) {
                if (StringUtil.isEmpty(repairCleaningList.getStatus())) {
                    // When status is "2", the bearer comes from the existing record instead of the
                    // dialog choice. totalPrice is sent either way.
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
            // workerId is always included, as "" when no worker was picked.
            paramsJSON.put("workerId", wxGrId);//维修工人id
            if (StringUtil.isEmpty(repairCleaningList.getId())) {
                paramsJSON.put("id", repairCleaningList.getId());
            }
            if (et_ddm_pdbeizu != null) {
                paramsJSON.put("repairContentJjr", et_ddm_pdbeizu.getText().toString());//用于备注
            }
            // degree is "1" when isJinJI is true and "2" otherwise.
            if (isJinJI) {
                paramsJSON.put("degree", "1");//程度
            } else {
                paramsJSON.put("degree", "2");//程度
            }
            if (StringUtil.isEmpty(repairCleaningList.getRepairServiceContent())) {
                paramsJSON.put("repairContent", repairCleaningList.getRepairServiceContent());
            }
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
        // The reply is handled as in setQuXiaoDd. On code "200" the panels close, a refresh
        // broadcast is sent and the activity finishes.
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                JSONObject status = JSON.parseObject(JSON.parseObject(response).getString("status"));
                String code = status.getString("code");
                if (StringUtil.isEmpty(code)) {
                    if (code.equals("200")) {
                        showToast("提交成功!");
                        closeAllChooseAnim();
                        if (StringUtil.isEmpty(ishouseInfo)) {
                            if(!"3".equals(ishouseInfo)) {
                                Intent intent = new Intent("houseRepaicCleaningDetailsInfo");
                                mContext.sendBroadcast(intent);
                            }
                        } else {
                            if (StringUtil.isEmpty(isBjWxBj)) {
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
}
