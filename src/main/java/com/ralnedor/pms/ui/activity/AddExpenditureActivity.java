/*
 * Lets the user fill in a planned expense entry and posts it to one of three endpoints chosen by
 * the isBjWxBj extra. On start it fetches a dictionary of fee types into otherChargesList and
 * preselects the entry matching the screen's variant. Tapping the fee field shows that list in an
 * action sheet, and the three date fields open a day-precision picker. Saving copies the form into
 * member strings, checks the required ones in order, then builds the JSON request. The fee type id
 * is shared through feiYongTypeId by the dictionary callback, the action sheet and the request.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 新增支出
 */
public class AddExpenditureActivity extends BaseActivity implements View.OnClickListener{

    private TextView mTvAfasShou;
    private TextView mTvAfasFeiyongtype;
    private EditText mEtAfasMoney;
    private TextView mTvYujiTime;
    private TextView mTvAftSelectstarttime;
    private TextView mTvAftSelectstoptime;
    private EditText mEtAfasDescribe;
    private Button mTvAfasSave;
    /**
     * Both are read from the launching Intent in initView; id is sent back as the request's id,
     * and isBjWxBj ("1", "2" or "4") picks both the endpoint and the default fee type.
     */
    private String id;
    private String isBjWxBj;
    private String type;//收支类型
    private String feiyongtype;//费用类型
    private String money;//预计金额
    private String yujiTime;//预计时间
    private String startTime;//开始时间
    private String stopTime;//结束时间
    private String note;//描述
    /**
     * Set either by the dictionary callback's default match or by an action sheet choice, and sent
     * as typeId; isMessageFull checks only the field's text, not this id.
     */
    private String feiYongTypeId;//费用类型Id
    /**
     * 1 for income and 2 for expense, derived from mTvAfasShou's text at save time; any other text
     * leaves the previous value, which starts at 0.
     */
    private int shouzhiType;
    /**
     * Null until a dictionary response arrives with a non-null list; onClick treats null or empty
     * as the signal to fetch again.
     */
    private List<DictionaryBean> otherChargesList;
    private String url;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext=this;
        View view=View.inflate(mContext, R.layout.activity_add_expenditure,null);
        addViewToParentLayout(view);

        mTvAfasShou = (TextView) view.findViewById(R.id.tv_afas_shou);
        mTvAfasFeiyongtype = (TextView) view.findViewById(R.id.tv_afas_feiyongtype);
        mEtAfasMoney = (EditText) view.findViewById(R.id.et_afas_money);
        // Number keyboard with a decimal point, so an amount like 120.50 can be typed; the text is
        // sent as a string without parsing.
        mEtAfasMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mTvYujiTime = (TextView) view.findViewById(R.id.tv_yuji_time);
        mTvAftSelectstarttime = (TextView) view.findViewById(R.id.tv_aft_selectstarttime);
        mTvAftSelectstoptime = (TextView) view.findViewById(R.id.tv_aft_selectstoptime);
        mEtAfasDescribe = (EditText) view.findViewById(R.id.et_afas_describe);
        mTvAfasSave = (Button) view.findViewById(R.id.tv_afas_save);

        mTvAfasFeiyongtype.setOnClickListener(this);
        mTvAftSelectstarttime.setOnClickListener(this);
        mTvAfasSave.setOnClickListener(this);
        mTvYujiTime.setOnClickListener(this);
        mTvAftSelectstoptime.setOnClickListener(this);
        id = getIntent().getStringExtra("id");
        isBjWxBj = getIntent().getStringExtra("isBjWxBj");
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("新增支出");
    }

    @Override
    protected void initData() {
        getZiDian();
    }

    @Override
    protected void initOnclickListenter() {

    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // Any key event the base class forwards closes the screen without setting a result, so the
        // caller gets no success code.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_afas_feiyongtype:
                // A tap before the dictionary has arrived starts another fetch and only shows a
                // toast; the user has to tap again once the list is loaded.
                if(otherChargesList==null||otherChargesList.size()==0){
                    getZiDian();
                    Utils.showToast(this, "正在获取费用类型!");
                } else {
                    if (otherChargesList.size() > 0) {
                        showListDialog(otherChargesList, mTvAfasFeiyongtype);
                    }
                }
                break;
            case R.id.tv_yuji_time:
                chooseTime("",mTvYujiTime);
                break;
            case R.id.tv_aft_selectstarttime:
                chooseTime("",mTvAftSelectstarttime);
                break;
            case R.id.tv_aft_selectstoptime:
                chooseTime("",mTvAftSelectstoptime);
                break;
            case R.id.tv_afas_save:
                isMessageFull();
                break;
        }
    }

    /**
     * 1.判断信息是否填写完整
     */
    private void isMessageFull() {
        type = mTvAfasShou.getText().toString();
        feiyongtype = mTvAfasFeiyongtype.getText().toString();
        money = mEtAfasMoney.getText().toString();
        yujiTime = mTvYujiTime.getText().toString();
        startTime = mTvAftSelectstarttime.getText().toString();
        stopTime = mTvAftSelectstoptime.getText().toString();
        note = mEtAfasDescribe.getText().toString();
        // For example, text "支出" gives shouzhiType 2, which is sent as the int field type.
        if(type.equals("收入")){
            shouzhiType = 1;
        } else if(type.equals("支出")){
            shouzhiType = 2;
        }
        // Checks stop at the first gap in this order: fee type, amount, expected date, then both
        // cycle dates; a form with an amount but no dates reports the expected date.
        if (feiyongtype.equals("")) {
            Utils.showToast(this,"请选择费用类型");
        } else if(money.equals("")){
            Utils.showToast(this,"请填写预计金额");
        } else if(yujiTime.equals("")){
            Utils.showToast(this,"请选择预计付款时间");
        } else if(startTime.equals("")||stopTime.equals("")){
            Utils.showToast(this,"请选择费用周期");
        } else {
            // The result code 1 goes back once the request succeeds; a failure keeps the screen open
            // with the error shown by AbHttpManager.
            setIncomeCall();
        }
    }

    /**
     * 提交网络请求
     */
    private void setIncomeCall() {
        // Each of the three variant codes maps to its own endpoint; the same codes choose the
        // default fee type in getZiDian.
        if (isBjWxBj.equals("1")) {
            url = NetUrl.WX_ZC_QD;
        } else if (isBjWxBj.equals("2")) {
            url = NetUrl.XZ_ZC_QD;
        } else if (isBjWxBj.equals("4")) {
            url = NetUrl.KD_ZC_QD;
        }
        // Every value goes in as a string except type, which is the int shouzhiType.
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("id", id);
            paramsJSON.put("typeId", feiYongTypeId);
            paramsJSON.put("money", money);
            paramsJSON.put("predictTime", yujiTime);
            paramsJSON.put("beginTime", startTime);
            paramsJSON.put("endTime", stopTime);
            paramsJSON.put("note", note);
            paramsJSON.put("type", shouzhiType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                Intent intent = new Intent();
                setResult(1,intent);
                finish();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 选择时间
     * @param time
     * @param textView
     */
    private void chooseTime(String time, final TextView textView){
        Utils.closeInPut(this);
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String sTime = DateUtils.toFormatTime(date,"yyyy-MM-dd");
                // A formatted date containing "1900" is ignored, keeping the field's previous text
                // and color; otherwise day 5 of month 3 shows as year-03-05 and the text turns
                // black.
                if (!sTime.contains("1900")) {
                    textView.setText(sTime);
                    textView.setTextColor(Color.BLACK);
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleSize(20)//标题文字大小
                .setTitleText("选择时间")
                .isCenterLabel(false)
                .setSubmitColor(getResources().getColor(R.color.green_style))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.green_style))//取消按钮文字颜色
                .build();
        // The picker opens on the current day each time, not on the date already shown in the
        // field.
        Calendar c = Calendar.getInstance();
        pvTime.returnData();
        pvTime.setDate(c);

        pvTime.show();
    }

    /**
     * 费用类型选择弹出框
     */
    public void showListDialog(List<DictionaryBean> list,final TextView textView) {
        ActionSheetDialog actionSheet = new ActionSheetDialog(this);
        actionSheet.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        // One sheet item per dictionary entry, in list order; each listener captures its own
        // entry, so the click ignores the index and uses that entry's key and id.
        for (DictionaryBean dictionaryBean : list) {
            actionSheet.addSheetItem(dictionaryBean.getKey(), ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            textView.setText(dictionaryBean.getKey());
                            // The id is stored both as the view's tag and in feiYongTypeId; the
                            // request reads only the field.
                            textView.setTag(dictionaryBean.getId());
                            feiYongTypeId = dictionaryBean.getId();
                            textView.setTextColor(Color.BLACK);
                        }
                    });
        }
        actionSheet.show();
    }

    /**
     * 获取字典
     */
    public void getZiDian() {
        String mark = "93e9ae54-12b6-47ad-9419-11514d8c1712";
        String url = NetUrl.GET_ZI_DIAN;
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("mark", mark);
            Log.e("TAG------","获取其他费用URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs from initData and again from onClick while the list is empty; the false flag
        // differs from the true used by the save request.
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false,new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                Log.e("TAG------","获取其他费用返回：" + response);
                try {
                    // fastjson takes the Type from a Gson TypeToken so the generic ResultArray
                    // keeps DictionaryBean as its element type; a parse error is caught below and
                    // shown as a toast.
                    ResultArray<DictionaryBean> tResultObj = JSON.parseObject(response.toString(),
                            new TypeToken<ResultArray<DictionaryBean>>() {}.getType());
                    // A missing result or list leaves otherChargesList unchanged, so if it was
                    // null the fee field keeps refetching on tap.
                    if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {
                        otherChargesList = tResultObj.getResult().getList();

                        //网络请求成功，默认显示收费项目
                        for (int i=0;i<otherChargesList.size();i++) {
                            if (isBjWxBj.equals("1") && otherChargesList.get(i).getKey().equals("维修费")) {
                                mTvAfasFeiyongtype.setText(otherChargesList.get(i).getKey());
                                feiYongTypeId = otherChargesList.get(i).getId();
                            } else if (isBjWxBj.equals("2") && otherChargesList.get(i).getKey().equals("保洁费用")) {
                                mTvAfasFeiyongtype.setText(otherChargesList.get(i).getKey());
                                feiYongTypeId = otherChargesList.get(i).getId();
                            } else if (isBjWxBj.equals("4") && otherChargesList.get(i).getKey().equals("网费")) {
                                mTvAfasFeiyongtype.setText(otherChargesList.get(i).getKey());
                                feiYongTypeId = otherChargesList.get(i).getId();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showToast(AddExpenditureActivity.this, "获取费用类型失败");
                }
            }

            // A failed fetch leaves otherChargesList as it was; the next tap on the fee field
            // retries while it is null or empty.
            @Override
            public void onFailure() {
            }
        });
    }
}
