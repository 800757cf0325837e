/*
 * Runs a filter screen for financial records that returns the user's choices to the screen that
 * opened it. On start it fires two dictionary requests, one for payment types and one for cost
 * types. Each response fills its own grid, and tapping a grid cell records the matching
 * DictionaryBean. The house comes back from SearchActivity (request 5), the time-range type from
 * an action sheet, and the start and end dates from a date picker. Reset puts every choice back to
 * its default. Confirm packs the choices into an intent, sets result code 999 and finishes.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.enums.NetUrlEnum;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.HttpManager;
import com.ralnedor.pms.ui.adapter.SelectCostsAdapter;
import com.ralnedor.pms.ui.adapter.SelectPaymentAdapter;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.ui.widget.MyGridView;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.ToastUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 财务流水筛选
 */
public class FinancialSelectActivity extends BaseActivity implements AdapterView.OnItemClickListener{
    private RelativeLayout ll_detail2_state_four;
    private LinearLayout ll_detail2_state_one;
    private TextView tv_select_startTime;
    private TextView tv_select_endTime;
    private TextView tv_select_type;
    private TextView et_arc_search;
    /**
     * The zhifu grid shows the payment-type list (costTypeList) and the fufei grid shows the
     * cost-type list (feiyongTypeList).
     */
    private MyGridView  contract_gv_zhifu,contract_gv_fufei;
    private Context mContext;

    /**
     * costBean is the chosen payment type and feiyongBean the chosen cost type. Both stay null
     * until a cell is tapped or reset runs, and a null choice is sent as an empty id on confirm.
     */
    private DictionaryBean costBean,feiyongBean;
    /**
     * Stays empty until a search returns a non-empty houseId; reset empties it again.
     */
    String searchHouseId = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Inflating and the grid adapters use the application context rather than the activity.
        mContext = getApplicationContext();
        View view = View.inflate(mContext, R.layout.activity_financialselect, null);
        addViewToParentLayout(view);
        et_arc_search = (TextView) findViewById(R.id.tv_lws_search);
        tv_select_type = (TextView) findViewById(R.id.tv_select_type);
        tv_select_startTime = (TextView) findViewById(R.id.tv_select_startTime);
        tv_select_endTime = (TextView) findViewById(R.id.tv_select_endTime);
         contract_gv_fufei = (MyGridView) findViewById(R.id.contract_gv_fufei);//费用
         contract_gv_zhifu = (MyGridView) findViewById(R.id.contract_gv_zhifu);//支付

        ll_detail2_state_one = (LinearLayout) findViewById(R.id.ll_detail2_state_one);
        ll_detail2_state_four = (RelativeLayout) findViewById(R.id.ll_detail2_state_four);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(v_tfour_status_bar);
        tv_tfour_name.setText("财务流水筛选");
    }

    @Override
    protected void initData() {
        // The two requests are independent and asynchronous, so either grid may fill first.
        getZiDian_ZhiFu();
        getZiDian_FeiYong();
    }
    /**
     * Both lists stay null until their request succeeds. Reset and item clicks index into them, so
     * each grid position maps to the same entry the adapter shows.
     */
    private List<DictionaryBean> costTypeList, feiyongTypeList;//数据字典

    private SelectPaymentAdapter configAdapter_zhifu;
    private SelectCostsAdapter configAdapter_feiyong;

    public void getZiDian_ZhiFu() {
        JSONObject jsonObject = new JSONObject();
        // The mark value selects which dictionary the shared GET_ZI_DIAN endpoint returns; the
        // cost request below sends a different mark.
        jsonObject.put("mark", "eec5e676-c364-4dd1-a0a1-716ccfdb00f8");// 支付类型

        HttpManager.getInstance().post(this, NetUrlEnum.GET_ZI_DIAN, jsonObject, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Any parse or null error is caught, and the payment grid then keeps no
                    // adapter.
                    ResultArray<DictionaryBean> contractBean = JSON.parseObject(result.toString(),
                            new TypeToken<ResultArray<DictionaryBean>>() {
                            }.getType());
                    if (contractBean.getResult() != null && contractBean.getResult().getList() != null) {
                        costTypeList = contractBean.getResult().getList();
                        // An empty payment list still gets an adapter here, whereas the cost grid
                        // gets one only when its list is non-empty.
                        configAdapter_zhifu = new SelectPaymentAdapter(mContext, costTypeList);
                        contract_gv_zhifu.setAdapter(configAdapter_zhifu);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    public void getZiDian_FeiYong() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mark", "93e9ae54-12b6-47ad-9419-11514d8c1712");// 费用类型

        HttpManager.getInstance().post(this, NetUrlEnum.GET_ZI_DIAN, jsonObject, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String result) {
                try {
                    ResultArray<DictionaryBean> contractBean = JSON.parseObject(result.toString(),
                            new TypeToken<ResultArray<DictionaryBean>>() {
                            }.getType());
                    if (contractBean.getResult() != null && contractBean.getResult().getList() != null) {
                        feiyongTypeList = contractBean.getResult().getList();
                        // Because an empty list creates no adapter, configAdapter_feiyong can be
                        // null. The reset branch's size check stops it from being touched in that
                        // case.
                        if (feiyongTypeList.size()>0){
                            configAdapter_feiyong = new SelectCostsAdapter(mContext, feiyongTypeList);
                            contract_gv_fufei.setAdapter(configAdapter_feiyong);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    @Override
    protected void initOnclickListenter() {
        et_arc_search.setOnClickListener(this);
        iv_tfour_back.setOnClickListener(this);
        tv_select_startTime.setOnClickListener(this);
        tv_select_endTime.setOnClickListener(this);
        tv_select_type.setOnClickListener(this);
        ll_detail2_state_one.setOnClickListener(this);
        ll_detail2_state_four.setOnClickListener(this);
        contract_gv_zhifu.setOnItemClickListener(this);
        contract_gv_fufei.setOnItemClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        forBack();
    }

    private void forBack() {
        this.finish();
    }

    @Override
    public void onClick(View v) {
        // One Intent variable is shared by the search and confirm branches; each branch builds a
        // fresh object.
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_tfour_back://返回
                forBack();
                break;
            // Entry 0 of each dictionary list becomes the selected default; a grid whose request
            // failed or returned an empty list is left as it is.
            case R.id.ll_detail2_state_one://重置
                // Reset clears the house and the dates, selects entry 0 in each loaded grid and
                // puts the time-type label back to its first option.
                et_arc_search.setText("");
                searchHouseId = "";
                if (feiyongTypeList != null && feiyongTypeList.size() > 0) {
                    configAdapter_feiyong.setSeclection(0);
                    configAdapter_feiyong.notifyDataSetChanged();
                    feiyongBean = feiyongTypeList.get(0);
                }
                if (costTypeList != null && costTypeList.size() > 0) {
                    configAdapter_zhifu.setSeclection(0);
                    configAdapter_zhifu.notifyDataSetChanged();
                    costBean = costTypeList.get(0);
                }
                // This label text drives sortFields on confirm, so after a reset confirm sends
                // predictTime.
                tv_select_type.setText("预计时间段");
                tv_select_startTime.setText("");
                tv_select_endTime.setText("");
                break;
            case R.id.tv_select_startTime://请选择开始日期
                chooseTime(null, tv_select_startTime);
                break;
            case R.id.tv_select_endTime://选择结束日期
                chooseTime(null, tv_select_endTime);
                break;
            case R.id.tv_lws_search://搜索
                intent = new Intent();
                Bundle bundle = new Bundle();
                intent.setClass(mContext, SearchActivity.class);
                bundle.putString("isType", "5");
                intent.putExtras(bundle);
                // Request code 5 is the value onActivityResult checks to read the chosen house.
                startActivityForResult(intent, 5);
                break;
            case R.id.tv_select_type://请选择查询类型
                // The picked sheet label is written into tv_select_type, and confirm later turns
                // that label into a sort field.
                showStateDialog1(this, zk_Sexs, zk_index, tv_select_type);
                break;
            case R.id.ll_detail2_state_four://确定
                intent = new Intent();
                // Both id extras are always present: each holds the chosen bean's id, or an empty
                // string when nothing was picked.
                intent.putExtra("searchHouseId", searchHouseId);
                if (costBean!=null)intent.putExtra("costBeanId", costBean.getId());
                else intent.putExtra("costBeanId", "");
                if (feiyongBean!=null)intent.putExtra("feiyongBeanId", feiyongBean.getId());
                else intent.putExtra("feiyongBeanId", "");
                // Matching uses contains on the label. For example, "确认时间段" contains "确认时间" and
                // yields gotoTime. A label containing none of the three phrases adds no sortFields
                // extra.
                if (tv_select_type.getText().toString().contains("预计时间")) {
                    intent.putExtra("sortFields", "predictTime");//预计
                } else if (tv_select_type.getText().toString().contains("确认时间")) {
                    intent.putExtra("sortFields", "gotoTime");//确认
                }else if (tv_select_type.getText().toString().contains("审核时间")) {
                    intent.putExtra("sortFields", "confirmTime");//审核
                }
                // The dates go out as shown on screen, in yyyy-MM-dd form, or as empty strings
                // after a reset.
                intent.putExtra("startTime", tv_select_startTime.getText().toString());//开始
                intent.putExtra("endTime", tv_select_endTime.getText().toString());//结束
                // The caller reads the filter only through result code 999 and the extras set
                // above.
                setResult(999,intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each extra replaces the current value only when it is non-empty. For example, a new
        // houseId with an empty houseAddress updates searchHouseId but leaves the old address text
        // in place.
        if (requestCode == 5) {//搜索返回
            try {
                if (data != null) {
                    if (StringUtil.isNotEmpty(data.getStringExtra("houseId"))) {
                        searchHouseId = data.getStringExtra("houseId"); //房源Id(房间编号Id)
                    }
                    if (StringUtil.isNotEmpty(data.getStringExtra("houseAddress"))) {
                        String houseAddress = data.getStringExtra("houseAddress");
                        et_arc_search.setText(houseAddress);
                    }
                }
            } catch (Exception e) {
                // Any exception while reading the result only shows a toast, and earlier values
                // stay as they were.
                ToastUtil.showToast("搜索异常,请重新输入!");
            }

        }

    }

    /**
     * These labels appear in the action sheet in this order and are the exact strings that
     * showStateDialog1 writes and confirm matches.
     */
    private String[] zk_Sexs = {"预计时间段","确认时间段", "审核时间段"};
    private String[] zk_index = {"0","1", "2"};

    public void showStateDialog1(Context mContext, String[] strs, final String[] values, final TextView textView) {
        ActionSheetDialog dialog = new ActionSheetDialog(mContext);
        dialog.builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        // Each listener captures its own final name and writes that label, so the clicked row's
        // label ends up in the text view whatever which holds.
        for (final String name : strs) {
            dialog.addSheetItem(name, ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {

                            if (name.equals("预计时间段")) {
                                textView.setText("预计时间段");
                            }
                            if (name.equals("审核时间段")) {
                                textView.setText("审核时间段");
                            }
                            if (name.equals("确认时间段")) {
                                textView.setText("确认时间段");
                            }

                        }
                    });
        }
        dialog.show();
    }

    private void chooseTime(final String time, final TextView textView) {

        // The soft keyboard is closed before the picker opens so it does not cover the picker.
        Utils.closeInPut(this);
        TimePickerView pvTime;
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                String dateTime = DateUtils.toFormatTime(date, "yyyy-MM-dd");
                // A formatted date containing "1900" is ignored, and the field keeps its previous
                // text and color.
                if (!dateTime.contains("1900")) {
                    textView.setText(dateTime);
                    textView.setTextColor(Color.BLACK);
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setTitleSize(20).setTitleText("选择时间")
                .isCenterLabel(false)
                .setSubmitColor(getResources().getColor(R.color.green_style))
                .setCancelColor(getResources().getColor(R.color.green_style))
                .build();
        pvTime.returnData();
        // The picker opens on the current date, with only year, month and day wheels enabled by
        // setType.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.contract_gv_zhifu:
                // The adapter highlights the tapped position and notifyDataSetChanged redraws the
                // grid, after which the bean at that same position becomes the chosen payment
                // type.
                configAdapter_zhifu.setSeclection(position);
                configAdapter_zhifu.notifyDataSetChanged();
                costBean=costTypeList.get(position);

                break;
            case R.id.contract_gv_fufei:
                // Same steps for the cost grid; this branch can only run once its adapter has been
                // set, because only then are cells shown.
                configAdapter_feiyong.setSeclection(position);
                configAdapter_feiyong.notifyDataSetChanged();
                feiyongBean=feiyongTypeList.get(position);

                break;
        }
    }


}
