/*
 * Shows the details of one meter reading passed in through the intent, its attachment photos, and
 * the bills linked to that reading. initData reads a MeterListBean from the "meterBundle" bundle,
 * and setDataValue fills the text fields and the photo strip from it. getBillRecord then posts the
 * record id, and a non-empty reply is rendered by setMeterBillData as inflated rows plus a running
 * total. The photo strip is set read-only, although a picker launch and its result handler
 * (request 0) are also wired to it. Leaving the screen only finishes it, without a result.
 */
package com.ralnedor.pms.ui.activity;

import com.photoselector.model.PhotoModel;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.MeterBillBean;
import com.ralnedor.pms.bean.MeterListBean;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.photoselector.ui.PhotoSelectorActivity;
import com.photoselector.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ShowMeterReadingInfoActivity extends BaseActivity {

    /**
     * These are the reading's number, amount, time, person, department, remarks, and attachment
     * label.
     */
    private TextView tv_asmi_meter_num, tv_asmi_meter_balance, tv_asmi_cbtime, tv_asmi_cbpeople, tv_asmi_cbdptm, tv_asmi_fankui, tv_asmi_fj;
    private PhotoHorizontalScrollView hsv_asmi_showphoto;
    private View v_asmi_line;

    // 水电账单相关内容
    private LinearLayout ll_asmi_new_bill_jl;
    private TextView tv_asmi_bill_all;

    /**
     * Stays null when the intent carries no usable bundle, so no details are filled and no bills
     * are requested.
     */
    private MeterListBean meterItemData;
    /**
     * Replaced wholesale by the server list in getBillRecord, then read by setMeterBillData.
     */
    private List<MeterBillBean> meterBillList = new ArrayList<MeterBillBean>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = getApplicationContext();
        addViewToParentLayout(View.inflate(mContext, R.layout.activity_show_meter_info, null));
        tv_asmi_meter_num = (TextView) findViewById(R.id.tv_asmi_meter_num);
        tv_asmi_meter_balance = (TextView) findViewById(R.id.tv_asmi_meter_balance);
        tv_asmi_cbtime = (TextView) findViewById(R.id.tv_asmi_cbtime);
        tv_asmi_cbpeople = (TextView) findViewById(R.id.tv_asmi_cbpeople);
        tv_asmi_cbdptm = (TextView) findViewById(R.id.tv_asmi_cbdptm);
        tv_asmi_fankui = (TextView) findViewById(R.id.tv_asmi_fankui);
        tv_asmi_fj = (TextView) findViewById(R.id.tv_asmi_fj);
        v_asmi_line = findViewById(R.id.v_asmi_line);
        hsv_asmi_showphoto = (PhotoHorizontalScrollView) findViewById(R.id.hsv_asmi_showphoto);

        ll_asmi_new_bill_jl = (LinearLayout) findViewById(R.id.ll_asmi_new_bill_jl);
        tv_asmi_bill_all = (TextView) findViewById(R.id.tv_asmi_bill_all);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("抄表详情");
    }

    @Override
    protected void initData() {
        // 获取抄表详情
        try {
            // A missing bundle makes getBundleExtra return null. The resulting exception is caught
            // and meterItemData is set to null.
            meterItemData = (MeterListBean) getIntent().getBundleExtra("meterBundle").getSerializable("meterItemData");
        } catch (Exception e) {
            meterItemData = null;
        }
        // Adding is switched off before setDataValue puts the attachment photos into the strip.
        hsv_asmi_showphoto.setIsCanAdd(false);
        setDataValue();
        // 请求账单抄表记录
        if (meterItemData != null) {
            if (StringUtil.isNotEmpty(meterItemData.getId())) {
                getBillRecord(meterItemData.getId());
            }
        }
    }

    /**
     * 请求抄表记录的账单
     */
    private void getBillRecord(String recordId) {
        String url = NetUrl.GET_METER_BILL_LIST;
        JSONObject jo = new JSONObject();
        // The reading's id is the only request field. The server's bill list for that id is
        // expected back.
        jo.put("recordId", recordId);
        AbHttpManager.getInstance().post(mContext, url, jo, false, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String message) {
                // The old list is cleared before the reply is parsed, so a reply without a usable
                // list still leaves no stale bills in the list.
                meterBillList.clear();
                ResultArray<MeterBillBean> resultBean = JSON.parseObject(message.toString(), new TypeToken<ResultArray<MeterBillBean>>() {
                }.getType());
                // The bill section and total show only when the reply has a non-empty list. A null
                // result or empty list hides both.
                if (resultBean.getResult() != null && resultBean.getResult().getList() != null && resultBean.getResult().getList().size() > 0) {
                    meterBillList = resultBean.getResult().getList();
                    ll_asmi_new_bill_jl.setVisibility(View.VISIBLE);
                    tv_asmi_bill_all.setVisibility(View.VISIBLE);
                    setMeterBillData();
                } else {
                    ll_asmi_new_bill_jl.setVisibility(View.GONE);
                    tv_asmi_bill_all.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String error) {
                Utils.showToast(ShowMeterReadingInfoActivity.this, error);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 设置账单数据
     */
    private void setMeterBillData() {
        // The total is the sum of each bill's money string parsed as a double. A non-numeric
        // amount resets the sum to 0.00 and the loop goes on. For example, "10.5", "abc", "3"
        // gives 10.5, then 0.0, then 3.0.
        double sumPrice = 0.00;
        for (int i = 0; i < meterBillList.size(); i++) {
            View viewMeter = View.inflate(this, R.layout.item_meter_bill_list, null);
            TextView tv_imrbl_state = (TextView) viewMeter.findViewById(R.id.tv_imrbl_state);
            TextView tv_imrbl_name = (TextView) viewMeter.findViewById(R.id.tv_imrbl_name);
            TextView tv_imrbl_price = (TextView) viewMeter.findViewById(R.id.tv_imrbl_price);
            TextView tv_imrbl_sk_time = (TextView) viewMeter.findViewById(R.id.tv_imrbl_sk_time);
            TextView tv_imrbl_note = (TextView) viewMeter.findViewById(R.id.tv_imrbl_note);
            // A null entry is skipped and adds no row. Its inflated view is discarded.
            if (meterBillList.get(i) != null) {
                /*状态*/
                if (StringUtil.isNotEmpty(meterBillList.get(i).getIndentType())) {
                    // Indent type "1" shows "代付款" and "2" shows "已付款". Any other value leaves the
                    // layout's default state text.
                    if ("1".equals(meterBillList.get(i).getIndentType())) {
                        tv_imrbl_state.setText("代付款");
                    } else if ("2".equals(meterBillList.get(i).getIndentType())) {
                        tv_imrbl_state.setText("已付款");
                    }
                }

                /*名称*/
                if (StringUtil.isNotEmpty(meterBillList.get(i).getPaymentName())) {
                    tv_imrbl_name.setText(meterBillList.get(i).getPaymentName());
                } else {
                    tv_imrbl_name.setText("暂无");
                }

                /*价格*/
                if (StringUtil.isNotEmpty(meterBillList.get(i).getMoney())) {
                    try {
                        // The raw string is displayed before parsing, so a non-numeric amount
                        // still appears in its row.
                        tv_imrbl_price.setText(meterBillList.get(i).getMoney());
                        sumPrice += Double.parseDouble(meterBillList.get(i).getMoney());
                    } catch (Exception e) {
                        sumPrice = 0.00;
                    }
                } else {
                    tv_imrbl_price.setText("暂无");
                }

                /*时间*/
                if (StringUtil.isNotEmpty(meterBillList.get(i).getPredictTime())) {
                    tv_imrbl_sk_time.setText("预约时间: " + meterBillList.get(i).getPredictTime());
                } else {
                    tv_imrbl_sk_time.setText("预约时间: " + "暂无");
                }

                /*描述*/
                if (StringUtil.isNotEmpty(meterBillList.get(i).getPaymentDesc())) {
                    tv_imrbl_note.setText("描述: " + meterBillList.get(i).getPaymentDesc());
                } else {
                    tv_imrbl_note.setText("描述: " + "暂无");
                }

                // 布局添加item

                ll_asmi_new_bill_jl.addView(viewMeter);
            }
        }
        // String.valueOf formats the double. For example, bills "10" and "3.5" show "账单总计: 13.5".
        tv_asmi_bill_all.setText("账单总计: " + String.valueOf(sumPrice));
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        // With a network connection, a tap opens PhotoSelectorActivity under request code 0, which
        // is handled in onActivityResult.
        hsv_asmi_showphoto.setAddPhotoListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isNetworkAvailable(mContext)) {
                    /*选择图片*/
                    CommonUtils.launchActivityForResult(ShowMeterReadingInfoActivity.this, PhotoSelectorActivity.class, 0);

                }
            }
        });
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // 返回
        forBack();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tfour_back:
                /*返回*/
                forBack();
                break;
        }
    }

    /**
     * 返回上个页面
     */
    private void forBack() {
        // No result is set, so the caller receives none from this screen.
        finish();
    }

    /**
     * Each text field shows "暂无" when its value is empty. Remarks are the exception: they use
     * setHint, so an empty remark shows as hint text.
     */
    private void setDataValue() {
        if (meterItemData != null) {
            // 设置抄表数据
            /*本次抄表*/
            if (StringUtil.isNotEmpty(meterItemData.getThisRead())) {
                tv_asmi_meter_num.setText(meterItemData.getThisRead());
            } else {
                tv_asmi_meter_num.setText("暂无");
            }

            /*本次金额*/
            if (StringUtil.isNotEmpty(meterItemData.getThisMoney())) {
                tv_asmi_meter_balance.setText(meterItemData.getThisMoney());
            } else {
                tv_asmi_meter_balance.setText("暂无");
            }

            /*抄表时间*/
            if (StringUtil.isNotEmpty(meterItemData.getCtSimple())) {
                tv_asmi_cbtime.setText(meterItemData.getCtSimple());
            } else {
                tv_asmi_cbtime.setText("暂无");
            }

            /*抄表人*/
            if (StringUtil.isNotEmpty(meterItemData.getCtPeople())) {
                tv_asmi_cbpeople.setText(meterItemData.getCtPeople());
            } else {
                tv_asmi_cbpeople.setText("暂无");
            }

            /*抄表部门*/
            if (StringUtil.isNotEmpty(meterItemData.getCtDept())) {
                tv_asmi_cbdptm.setText(meterItemData.getCtDept());
            } else {
                tv_asmi_cbdptm.setText("暂无");
            }

            /*备注*/
            if (StringUtil.isNotEmpty(meterItemData.getRemarks())) {
                tv_asmi_fankui.setText(meterItemData.getRemarks());
            } else {
                tv_asmi_fankui.setHint("暂无");
            }

            List<PicUrl> paths = new ArrayList<PicUrl>();
            List<PicUrl> enclosures = new ArrayList<PicUrl>();
            // The enclosure string is parsed as a JSON array of PicUrl. Only entries whose type
            // equals "166" are shown in the strip.
            if (StringUtil.isNotEmpty(meterItemData.getEnclosure())) {
                enclosures = JSONObject.parseArray(meterItemData.getEnclosure(), PicUrl.class);
                if (enclosures != null) {
                    for (PicUrl en : enclosures) {
                        if ("166".equals(en.getType())) {
                            paths.add(en);
                        }
                    }
                }

                // With at least one matching photo, the label, divider line and strip are shown.
                // With none, or with an empty enclosure, all three are hidden.
                if (paths.size() > 0) {
                    tv_asmi_fj.setVisibility(View.VISIBLE);
                    hsv_asmi_showphoto.setVisibility(View.VISIBLE);
                    v_asmi_line.setVisibility(View.VISIBLE);
                    hsv_asmi_showphoto.setPhotoView(paths, false);
                } else {
                    tv_asmi_fj.setVisibility(View.GONE);
                    v_asmi_line.setVisibility(View.GONE);
                    hsv_asmi_showphoto.setVisibility(View.GONE);
                }

            } else {
                tv_asmi_fj.setVisibility(View.GONE);
                v_asmi_line.setVisibility(View.GONE);
                hsv_asmi_showphoto.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0: // 用户选择图片
                // Request 0 takes the "photos" list of PhotoModel from the picker and passes it to
                // the strip. An empty or missing list is ignored.
                if (data != null && data.getExtras() != null) {
                    List<PhotoModel> paths = (List<PhotoModel>) data.getExtras().getSerializable("photos");
                    if (paths != null && !paths.isEmpty()) {
                        hsv_asmi_showphoto.forAddPhotoCut(paths);
                    }
                }
                break;
            default:
                break;
        }
    }
}
