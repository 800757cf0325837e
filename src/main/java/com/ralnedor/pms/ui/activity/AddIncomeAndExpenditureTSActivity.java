/*
 * Screen for adding, editing or deleting one income or expense fee record (SouZi), which it hands
 * back to the calling activity as a result. initData reads the "item_ob" record and the "add"
 * extra to choose add or edit mode (tag), fills the fields and lists a numbered breakdown built
 * from the record's amount plus its tongJi JSON. getZiDian then loads the fee-type dictionary,
 * whose entries map ids to display keys. Clicks switch the income/expense toggle, pick dates, pick
 * a fee type (setting feiYongId), save or delete. Save and delete build a fresh SouZi from the
 * current field values, set a result code and finish.
 */
package com.ralnedor.pms.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.TimePickerView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.ShouZhiBean;
import com.ralnedor.pms.bean.SouZi;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddIncomeAndExpenditureTSActivity extends BaseActivity {

    private TextView mTv_aas_income;
    private TextView mTv_aas_expenditure;
    private TextView mTv_aas_feiyongtype;
    private EditText mEt_aas_money;
    private TextView mTv_aas_selecttime;
    private TextView mTv_aas_starttime;
    private TextView mTv_aas_endtime;
    private EditText mEt_aas_describe;
    private TextView mTv_aas_save;

    /**
     * "1" means income and "2" means expense. The two toggle clicks change it, and edit mode
     * sets it from the record's type.
     */
    private String souRuTag = "1";
    private ImageView iv_delete;

    /**
     * True in add mode (no "item_ob" record) and false in edit mode (no "add" extra); it chooses
     * the result code and extra key on save. It stays false if both extras are present.
     */
    private boolean tag;
    /**
     * Record passed in as "item_ob"; it is read in initData and again when the dictionary response
     * arrives, to match its fee type id to a display key.
     */
    private SouZi mSouzi;
    /**
     * Only its nullness is used: null selects edit mode.
     */
    private String mAdd;
    /**
     * Fee type id written into the returned record; it stays "" until the user picks a type or the
     * dictionary response matches the edited record's type id.
     */
    private String feiYongId = "";

    /**
     * Fee-type dictionary from getZiDian; it is null until a response with a list arrives, and
     * while it is null or empty a tap on the fee type field requests it again instead of opening
     * the sheet.
     */
    private List<DictionaryBean> list;
    /**
     * Record built at save time or before the delete dialog opens; the dialog's confirm button
     * reads it later, so setSzIfo must fill it first.
     */
    private SouZi mSz;
    /**
     * Last date picked by any of the three date pickers.
     */
    private String needLiveTime = "";

    /**
     * Container that receives one inflated row per breakdown entry in edit mode.
     */
    private LinearLayout mLl_shouzhi_tj;
    LinearLayout ly_mingxi_item;
    TextView tv_mingxi_title;
    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        View view = View.inflate(mContext, R.layout.activity_addincomeandexpenditurepdf, null);
        addViewToParentLayout(view);
        tv_mingxi_title = findViewById(R.id.tv_mingxi_title);
        ly_mingxi_item = findViewById(R.id.ly_mingxi_item);

        mTv_aas_income = (TextView) findViewById(R.id.tv_aas_income);
        mTv_aas_expenditure = (TextView) findViewById(R.id.tv_aas_expenditure);
        mTv_aas_feiyongtype = (TextView) findViewById(R.id.tv_aas_feiyongtype);
        mEt_aas_money = (EditText) findViewById(R.id.et_aas_money);
        // Numeric input with the decimal flag, so values such as 1200.50 can be typed but not a
        // sign; save only checks that the text is not empty.
        mEt_aas_money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        mTv_aas_selecttime = (TextView) findViewById(R.id.tv_aas_selecttime);
        mTv_aas_starttime = (TextView) findViewById(R.id.tv_aas_starttime);
        mTv_aas_endtime = (TextView) findViewById(R.id.tv_aas_endtime);
        mEt_aas_describe = (EditText) findViewById(R.id.et_aas_describe);
        mTv_aas_save = (TextView) findViewById(R.id.tv_aas_save);

        mLl_shouzhi_tj = (LinearLayout) findViewById(R.id.ll_shouzhi_tongji);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("添加费用");
        iv_delete = (ImageView) findViewById(R.id.iv_tfour_pad11);
        iv_delete.setImageResource(R.drawable.delete_white);
        iv_delete.setPadding(getCount(R.dimen.px_60), getCount(R.dimen.px_30), getCount(R.dimen.px_30), getCount(R.dimen.px_30));
        // Hidden by default; initData shows it only in edit mode.
        iv_delete.setVisibility(View.GONE);

    }


    @Override
    protected void initData() {
        Intent intent = getIntent();
        mSouzi = (SouZi) intent.getSerializableExtra("item_ob");
        mAdd = intent.getStringExtra("add");
        // The two checks are independent: a missing record gives add mode, a missing "add" extra
        // gives edit mode. If both extras are present, neither branch runs, the delete icon stays
        // hidden and tag keeps its default false.
        if (mSouzi == null) {
            tv_tfour_name.setText("添加费用");
           tv_mingxi_title.setVisibility(View.GONE);
            ly_mingxi_item.setVisibility(View.GONE);

            tag = true;
        }
         if (mAdd == null) {
             iv_delete.setVisibility(View.VISIBLE);
            tag = false;
            tv_tfour_name.setText("修改费用");
             tv_mingxi_title.setVisibility(View.VISIBLE);
             ly_mingxi_item.setVisibility(View.VISIBLE);



            // The look of the toggle and souRuTag are restored from the record.
            String type = mSouzi.getType();
            // A type other than "1" or "2" leaves the toggle's layout look and souRuTag at "1".
            if(type.equals("1")){
                mTv_aas_income.setTextColor(getResources().getColor(R.color.white));
                mTv_aas_income.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftdown_green));
                mTv_aas_expenditure.setTextColor(getResources().getColor(R.color.green_up));
                mTv_aas_expenditure.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightup_green));
            }else if(type.equals("2")){
                mTv_aas_income.setTextColor(getResources().getColor(R.color.green_up));
                mTv_aas_income.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftup_green));
                mTv_aas_expenditure.setTextColor(getResources().getColor(R.color.white));
                mTv_aas_expenditure.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightdown_green));
                souRuTag = "2";
            }

            mEt_aas_money.setText(mSouzi.getBqMonthMoney());
            mTv_aas_selecttime.setText(mSouzi.getBqBackPayDate());
            mTv_aas_starttime.setText(mSouzi.getBqBeginDate());
            mTv_aas_endtime.setText(mSouzi.getBqEndDate());
            mEt_aas_describe.setText(mSouzi.getFeiYongDesc());


            //把租金添加进去
            ShouZhiBean myShouZhiBean = new ShouZhiBean();
            myShouZhiBean.setActiveName("租金");
            myShouZhiBean.setMoney(Double.parseDouble(mSouzi.getBqMonthMoney()));

            ArrayList<ShouZhiBean> shouZhiBeans = new ArrayList<>();
            shouZhiBeans.add(myShouZhiBean);

            String tongJi = mSouzi.getTongJi();

            // tongJi is parsed as a JSON array of objects, each turned into a ShouZhiBean by Gson
            // and appended after the first row. If the array itself fails to parse, no extra rows
            // are added; if one element fails, the rows parsed before it are kept.
            if (tongJi != null) {
                try {
                    JSONArray jsonArray = new JSONArray(tongJi);

                    Gson gson = new Gson();


                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        ShouZhiBean shouZhiBean1 = gson.fromJson(jsonObject.toString(), ShouZhiBean.class);
                        shouZhiBeans.add(shouZhiBean1);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            // Rows are numbered from 1, so the first row is 1 and the first tongJi entry is 2. The
            // amount is shown through double-to-string concatenation, so 1500 displays as
            // "1500.0".
            for (int i = 0; i < shouZhiBeans.size(); i++) {

                ShouZhiBean shouZhiBean2 = shouZhiBeans.get(i);

                View inflate = View.inflate(this, R.layout.item_shouzhi_detail, null);

                //初始化控件

                TextView mTv_Id = (TextView) inflate.findViewById(R.id.tv_detail_id);

                TextView mTv_Type = (TextView) inflate.findViewById(R.id.tv_detail_type);

                TextView mTv_Money = (TextView) inflate.findViewById(R.id.tv_detail_money);

                //赋值
                mTv_Id.setText(i + 1 + "");
                mTv_Type.setText(shouZhiBean2.getActiveName());

                mTv_Money.setText(shouZhiBean2.getMoney() + "" );

                mLl_shouzhi_tj.addView(inflate);

            }

        }


        // Runs in both modes so the dictionary is usually loaded before the user taps the fee type
        // field.
        getZiDian();

    }


    @Override
    protected void initOnclickListenter() {

        // The activity itself handles every click and dispatches on the view id in onClick.
        iv_tfour_back.setOnClickListener(this);
        mTv_aas_income.setOnClickListener(this);
        mTv_aas_expenditure.setOnClickListener(this);
        mTv_aas_feiyongtype.setOnClickListener(this);
        mTv_aas_selecttime.setOnClickListener(this);
        mTv_aas_starttime.setOnClickListener(this);
        mTv_aas_endtime.setOnClickListener(this);
        mTv_aas_save.setOnClickListener(this);
        iv_delete.setOnClickListener(this);

    }


    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {

        finish();
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_aas_income:
                mTv_aas_income.setTextColor(getResources().getColor(R.color.white));
                mTv_aas_income.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftdown_green));
                mTv_aas_expenditure.setTextColor(getResources().getColor(R.color.green_up));
                mTv_aas_expenditure.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightup_green));
                // souRuTag is the only state the toggle keeps; the toggle's button texts are not
                // what gets saved.
                souRuTag = "1";

                break;
            case R.id.tv_aas_expenditure:
                mTv_aas_income.setTextColor(getResources().getColor(R.color.green_up));
                mTv_aas_income.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftup_green));
                mTv_aas_expenditure.setTextColor(getResources().getColor(R.color.white));
                mTv_aas_expenditure.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightdown_green));
                souRuTag = "2";

                break;
            case R.id.tv_aas_feiyongtype:

                // When the dictionary has not loaded yet, another request is sent and the user has
                // to tap again once it arrives.
                if (list == null || list.size() == 0) {
                    getZiDian();
                    Utils.showToast(this, "正在获取其他费用");

                } else {
                    if(list .size()>0){
                        showListDialog(list, mTv_aas_feiyongtype);
                    }
                }

                break;
            case R.id.tv_aas_selecttime:
                chooseTime(null, mTv_aas_selecttime);
                break;
            case R.id.tv_aas_starttime:
                chooseTime(null, mTv_aas_starttime);
                break;
            case R.id.tv_aas_endtime:
                // The end date picker is given the start date's text, while the other two pickers
                // get null.
                chooseTime(mTv_aas_starttime.getText().toString(), mTv_aas_endtime);
                break;
            case R.id.tv_aas_save:
                //保存
                String souRu = mTv_aas_income.getText().toString();
                String souZhi = mTv_aas_expenditure.getText().toString();
                String feiYongType = mTv_aas_feiyongtype.getText().toString();
                String money = mEt_aas_money.getText().toString().trim();
                String selecttime = mTv_aas_selecttime.getText().toString();
                String starttime = mTv_aas_starttime.getText().toString();
                String endtime = mTv_aas_endtime.getText().toString();
                String describe = mEt_aas_describe.getText().toString();

                // Only the fee type and the amount are required; the dates and the description may
                // be saved as empty strings.
                if (!StringUtil.isNotEmpty(feiYongType)) {
                    Utils.showToast(AddIncomeAndExpenditureTSActivity.this, "费用类型不能为空");
                    return;
                }

                if (!StringUtil.isNotEmpty(money)) {
                    Utils.showToast(AddIncomeAndExpenditureTSActivity.this, "金额不能为空");
                    return;
                }



                // A new record rather than a modified copy of mSouzi, so only these seven fields
                // carry values from this screen.
                mSz = new SouZi();
                mSz.setType(souRuTag);//收否为收入
                
                mSz.setFeiYongTypeId(feiYongId);//类型 ID
                mSz.setBqBackPayDate(selecttime);
                mSz.setBqBeginDate(starttime);
                mSz.setBqEndDate(endtime);
                mSz.setBqMonthMoney(money);
                mSz.setFeiYongDesc(describe);

                Intent intent = new Intent();
                // Add mode returns code 2 with the record under "add"; edit mode returns code 1
                // with it under "update".
                if (tag == true) {
                    intent.putExtra("add", mSz);
                    Log.e("aa","dsfsdf");
                        setResult(2, intent);
                } else if (tag != true) {
                    intent.putExtra("update", mSz);
                    Log.e("aa","dsfsdfsdfsfsdfsd");
                       setResult(1, intent);
                }
                finish();

                break;
            case R.id.iv_tfour_pad11:
                // Snapshots the current field values into mSz before the confirmation dialog is
                // shown.
                setSzIfo();
                final AlertDialog isExit = new AlertDialog.Builder(this).create();

                isExit.setMessage("确定要删除这条费用信息？");
                // 添加选择按钮并注册监听
                isExit.setButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.putExtra("update", mSz);
                        Log.e("aa","dsfsdfsdfsfsdfsd");
                        setResult(2, intent);
                        finish();
                        isExit.dismiss();
                    }
                });
                // Cancelling only dismisses the dialog; no result is set and the screen stays
                // open.
                isExit.setButton2("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isExit.dismiss();
                    }
                });

                // 显示对话框
                isExit.show();
                break;
            case R.id.iv_tfour_back:
                finish();
                break;
        }

    }


    /**
     * 获取其他费用
     */
    public void getZiDian() {
        String mark = "93e9ae54-12b6-47ad-9419-11514d8c1712";
        String url = NetUrl.GET_ZI_DIAN;

        com.alibaba.fastjson.JSONObject paramsJSON = new com.alibaba.fastjson.JSONObject();
        try {
            paramsJSON.put("mark", mark);
            Log.e("TAG------", "获取其他费用URL：" + url);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {

                Log.e("TAG------", "获取其他费用返回：" + s);
                try {
                    ResultArray<DictionaryBean> tResultArray = new ResultArray<>();
                    // fastjson is given the generic type from a Gson TypeToken, so the list
                    // entries are built as DictionaryBean objects rather than plain maps.
                    tResultArray = JSON.parseObject(s.toString(), new TypeToken<ResultArray<DictionaryBean>>() {
                    }.getType());
                    if (tResultArray.getResult() != null) {
                        if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                            list = tResultArray.getResult().getList();
                            if (mSouzi != null) {
                                //设置费用类型
                                String feiYongTypeId = mSouzi.getFeiYongTypeId();
                                for (DictionaryBean dictionaryBean : list) {
                                    // An entry with a null id throws here; the catch below
                                    // swallows it, and the entries after it are not checked.
                                    if (dictionaryBean.getId().equals(feiYongTypeId)) {
                                        mTv_aas_feiyongtype.setText(dictionaryBean.getKey());
                                        feiYongId = dictionaryBean.getId();
                                    }
                                }

                            }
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

    /**
     * 费用类型弹框
     */
    public void showListDialog(List<DictionaryBean> list, final TextView tv) {

        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);

        for (final DictionaryBean dictionaryBean : list) {
            String key = dictionaryBean.getKey();
            dialog.addSheetItem(key, ActionSheetDialog.SheetItemColor.Green_up, new ActionSheetDialog.OnSheetItemClickListener() {

                @Override
                public void onClick(int which) {
                    tv.setText(dictionaryBean.getKey());
                    tv.setTag(dictionaryBean.getId());
                    feiYongId = dictionaryBean.getId();
                }
            });
        }

        dialog.show();
    }

    /******************************
     * 选择时间
     ***************************************/
    private void chooseTime(String nowTime, final TextView view) {
        Utils.closeInPut(this);
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = DateUtils.toFormatTime(date, "yyyy-MM-dd");
                if (!time.contains("1900")) {
                    view.setText(time);
                    needLiveTime = time;
                }


            }
        }) .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleSize(20)
                .setTitleText("选择时间")
                .isCenterLabel(false)
                .setSubmitColor(getResources().getColor(R.color.green_style))
                .setCancelColor(getResources().getColor(R.color.green_style))

                 .build();

        pvTime.returnData();

        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }


    /**
     * Builds mSz from the same seven fields that save uses, but without the empty checks, so a
     * deleted record can carry an empty type id or amount.
     */
    private void setSzIfo() {

        String souRu = mTv_aas_income.getText().toString();
        String souZhi = mTv_aas_expenditure.getText().toString();
        String feiYongType = mTv_aas_feiyongtype.getText().toString();
        String money = mEt_aas_money.getText().toString().trim();
        String selecttime = mTv_aas_selecttime.getText().toString();
        String starttime = mTv_aas_starttime.getText().toString();
        String endtime = mTv_aas_endtime.getText().toString();
        String describe = mEt_aas_describe.getText().toString();

        mSz = new SouZi();
        mSz.setType(souRuTag);//收否为收入
        mSz.setFeiYongTypeId(feiYongId);//类型 ID
        mSz.setBqBackPayDate(selecttime);
        mSz.setBqBeginDate(starttime);
        mSz.setBqEndDate(endtime);
        mSz.setBqMonthMoney(money);
        mSz.setFeiYongDesc(describe);


    }

}
