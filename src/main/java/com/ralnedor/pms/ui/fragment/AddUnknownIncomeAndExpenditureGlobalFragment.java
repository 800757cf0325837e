/*
 * Builds and submits a form for one income or expenditure record, with a date, a payment type from
 * a server dictionary, a corporate account and free-text fields. onCreateView binds the widgets,
 * fills in today's date, requests the dictionary, and shows or hides the form by permission before
 * wiring clicks. The type and account pickers write both the visible text and the chosen id into
 * shared fields. The host activity hands over the account list through setCostTypeList. Save
 * validates the fields, and addHouseSZ posts one record. A "200" reply refreshes
 * IncomeAndExpenditureActivity and finishes AddIncomeAndExpenditureGlobalActivity through their
 * static instances.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.AddIncomeAndExpenditureBean;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.AddIncomeAndExpenditureGlobalActivity;
import com.ralnedor.pms.ui.activity.IncomeAndExpenditureActivity;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AddUnknownIncomeAndExpenditureGlobalFragment extends Fragment implements View.OnClickListener {
    private View view;
    private TextView tv_un_skdate;
    private TextView tv_un_sktype;
    private TextView tv_un_save;
    private ScrollView sc_hasz;
    private LinearLayout ll_hasz_background;
    private Context mContext;
    private EditText et_un_jine;
    private EditText et_un_note;
    private EditText et_un_skren;
    private EditText et_un_sknum;
    private EditText et_un_skliu;
    private LinearLayout ll_qiyeid;
    private TextView tv_qiyeid;
    private TextView tv_qiyeid_name;

    /**
     * Trimmed snapshots of the inputs, taken afresh on each save click in onClick and read by
     * addHouseSZ when it builds the request bean.
     */
    private String jine;
    private String note;
    private String skdate;
    private String sktype;
    /**
     * Set together with the view tag in showListDialog; addHouseSZ takes the payment method from
     * the tag, not from this field.
     */
    private String skTypeId;
    private String skre;
    private String sknum;
    private String skliu;
    private String souRuTag = "1";
    private AddIncomeAndExpenditureBean addSz;
    /**
     * Null until getZiDian gets a parsable reply, so clicking the type field re-requests it
     * instead of opening an empty dialog.
     */
    private List<DictionaryBean> costTypeList;
    /**
     * Reused across saves and cleared first, so each request carries exactly one record.
     */
    private List<AddIncomeAndExpenditureBean> balanceSheetList = new ArrayList<>();
    private String needLiveTime = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_addunknownincomeandexpenditureglobal, container, false);
        mContext = getActivity();
        // initView must run first, because initData and the listeners use the widgets it binds.
        initView();
        initData();
        initOnclickListenter();
        return view;
    }

    /**
     * 初始化控件
     */
    private void initView() {
        tv_un_skdate = (TextView) view.findViewById(R.id.tv_un_skdate);
        tv_un_sktype = (TextView) view.findViewById(R.id.tv_un_sktype);
        tv_un_save = (TextView) view.findViewById(R.id.tv_un_save);
        sc_hasz = (ScrollView) view.findViewById(R.id.sc_hasz);
        ll_hasz_background = (LinearLayout) view.findViewById(R.id.ll_hasz_background);
        et_un_jine = (EditText) view.findViewById(R.id.et_un_jine);
        et_un_note = (EditText) view.findViewById(R.id.et_un_note);
        et_un_skren = (EditText) view.findViewById(R.id.et_un_skren);
        et_un_sknum = (EditText) view.findViewById(R.id.et_un_sknum);
        et_un_skliu = (EditText) view.findViewById(R.id.et_un_skliu);
        ll_qiyeid = (LinearLayout) view.findViewById(R.id.ll_qiyeid);
        tv_qiyeid = (TextView) view.findViewById(R.id.tv_qiyeid);
        tv_qiyeid_name = (TextView) view.findViewById(R.id.tv_qiyeid_name);

        // Same yyyy-MM-dd pattern as chooseTime, so the date check on save passes even if the
        // picker is never opened.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = sDateFormat.format(new Date());
        tv_un_skdate.setText(date);
    }

    /**
     * 设置监听事件
     */
    private void initOnclickListenter() {
        tv_un_skdate.setOnClickListener(this);
        tv_un_sktype.setOnClickListener(this);
        tv_un_save.setOnClickListener(this);
        ll_qiyeid.setOnClickListener(this);
    }

    /**
     * 控件点击事件
     * @param v
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ll_qiyeid:
                // accountList only arrives through setCostTypeList; while it is missing, the click
                // asks the host activity to fetch the accounts again and shows a "fetching
                // corporate accounts" toast.
                if (accountList == null || accountList.size() == 0) {
                    Utils.showToast(mContext, "正在获取企业账号!");
                    AddIncomeAndExpenditureGlobalActivity.instance.getCompanyId();
                } else {
                    showAccountListDialog(accountList,tv_qiyeid);
                }

                break;

            case R.id.tv_un_skdate:
                //选择收款日期
                chooseTime(tv_un_skdate.getText().toString(), tv_un_skdate);
                break;

            case R.id.tv_un_sktype:
                //选择收款方式
                if (costTypeList == null || costTypeList.size() == 0) {
                    Utils.showToast(mContext, "正在获取费用类型!");
                    getZiDian();
                } else {
                    showListDialog(costTypeList,tv_un_sktype);
                }
                break;

            case R.id.tv_un_save:
                // Only et_un_jine, the date text and the type text are checked below; the other
                // fields may be sent as empty strings.
                jine = et_un_jine.getText().toString().trim();
                skre = et_un_skren.getText().toString().trim();
                sknum = et_un_sknum.getText().toString().trim();
                skliu = et_un_skliu.getText().toString().trim();
                note = et_un_note.getText().toString().trim();
                skdate = tv_un_skdate.getText().toString().trim();
                sktype = tv_un_sktype.getText().toString().trim();
                // Saving goes ahead only when StringUtil.isNotEmpty returns true for the amount, the
                // date and the payment type text; any other result shows the matching toast and
                // sends nothing.
                if (!StringUtil.isNotEmpty(jine)) {
                    Utils.showToast(mContext, "填写金额");
                    return;
                }
                if (!StringUtil.isNotEmpty(skdate)) {
                    Utils.showToast(mContext, "请选择收款日期!");
                    return;
                }
                if (!StringUtil.isNotEmpty(sktype)) {
                    Utils.showToast(mContext, "请选择收款方式!");
                    return;
                }

                addHouseSZ();
                break;
        }
    }

    /**
     * Filled by setCostTypeList; qiyeId is then replaced by a pick in showAccountListDialog and
     * sent as corporateAccountId.
     */
    private List<DictionaryBean> accountList;
    private String qiyeId;

    /**
     * 企业账号选择列表
     * @param accountList
     * @param view
     */
    public void showAccountListDialog(List<DictionaryBean> accountList, final TextView view) {
        // One sheet item per account, labelled with its account name; each listener captures its
        // own loop entry, so a tap applies that entry's name and id.
        ActionSheetDialog dialog = new ActionSheetDialog(getActivity());
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (final  DictionaryBean dictionaryBean : accountList) {
            dialog.addSheetItem(dictionaryBean.getAccountName(),
                    ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            view.setText(dictionaryBean.getAccountName());
                            qiyeId = dictionaryBean.getId();
                        }
                    });
        }
        dialog.show();
    }

    /**
     * 下拉选择列表
     * @param costTypeList
     * @param view
     */
    public void showListDialog(List<DictionaryBean> costTypeList, final TextView view) {
        // Items are labelled with getKey; a tap stores the id as the TextView tag, which is what
        // addHouseSZ later reads.
        ActionSheetDialog dialog = new ActionSheetDialog(getActivity());
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (final  DictionaryBean dictionaryBean : costTypeList) {
            dialog.addSheetItem(dictionaryBean.getKey(),
                    ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            view.setText(dictionaryBean.getKey());
                            view.setTag(dictionaryBean.getId());
                            skTypeId = dictionaryBean.getId();
                            AsyncHttpClient.log.e("xxxxxxxxxxxxxxxx","收款类型id"+skTypeId);
                        }
                    });
        }
        dialog.show();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The dictionary is requested before the permission check, so it loads even when the form
        // stays hidden.
        getZiDian();
        //权限
        if (Utils.havePermissions(mContext, false, "fq_cw_wz")) {
            sc_hasz.setVisibility(View.VISIBLE);
            ll_hasz_background.setVisibility(View.GONE);
        } else {
            sc_hasz.setVisibility(View.GONE);
            ll_hasz_background.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取字典
     */
    public void getZiDian() {
        // Sent as the "mark" parameter of the dictionary request; the reply's result list becomes
        // costTypeList.
        final String mark = "eec5e676-c364-4dd1-a0a1-716ccfdb00f8";
        String url = NetUrl.GET_ZI_DIAN;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("mark", mark);
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String result) {
                Log.e("TAG------", "获取费用类型返回：" + result);
                try {
                    // Parsed with fastjson, with a Gson TypeToken supplying the generic type; any
                    // parse error is swallowed and the previous list is kept. The list is replaced
                    // only when both result and list are non-null.
                    ResultArray<DictionaryBean> tResultObj = JSON.parseObject(result.toString(), new TypeToken<ResultArray<DictionaryBean>>() {
                    }.getType());
                    if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {
                        costTypeList = tResultObj.getResult().getList();
                    }
                } catch (Exception e) {
                }
            }

            // Nothing happens on failure; the next type click triggers another request.
            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 选择时间
     * @param nowTime
     * @param view
     */
    private void chooseTime(String nowTime, final TextView view) {
        // The soft keyboard is closed first so it does not cover the picker.
        Utils.closeInPut(getActivity());
        TimePickerView pvTime = new TimePickerView.Builder(getActivity(),
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The picker shows only year, month and day (the first three setType
                        // flags). A formatted result containing "1900" is dropped and the field
                        // keeps its old text.
                        String time = DateUtils.toFormatTime(date, "yyyy-MM-dd");
                        if (!time.contains("1900")) {
                            view.setText(time);
                            needLiveTime = time;
                        }
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                .setTitleSize(20)
                .setTitleText("选择时间")
                .isCenterLabel(false)
                .setSubmitColor(getResources().getColor(R.color.green_style))
                .setCancelColor(getResources().getColor(R.color.green_style))
                .build();
        pvTime.returnData();
        // The picker opens on the current date.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }


    /**
     * 添加收支
     */
    private void addHouseSZ() {
        String url = NetUrl.ADD_UNKNOW_SZ;
        JSONObject paramsJSON = new JSONObject();
        try {
            // A fresh bean per save. The indent type "2" and the empty id are fixed values, while
            // the rest comes from the field snapshots.
            addSz = new AddIncomeAndExpenditureBean();
            addSz.setMoney(jine);
            addSz.setDesc(note);
            addSz.setIndentType("2");
            addSz.setId("");
            addSz.setTableBankNo(skliu);
            // The tag is written in the same dialog tap that sets the type text, so once the type
            // check has passed it holds the chosen dictionary id.
            String id = tv_un_sktype.getTag().toString();
            addSz.setPaymentMethod(id);
            AsyncHttpClient.log.e("xxxxxxxxxxxxxxxx","收款类型"+tv_un_sktype.getTag().toString());
            addSz.setPaymentAccountNo(sknum);
            addSz.setPayerName(skre);
            addSz.setGotoTime(skdate);
            balanceSheetList.clear();
            balanceSheetList.add(addSz);
            paramsJSON.put("balanceSheetList", balanceSheetList);
            // qiyeId is the first account from setCostTypeList or a later dialog pick; it stays
            // null if neither has happened.
            paramsJSON.put("corporateAccountId", qiyeId);
            Log.e("TAG------", "获取合同列表URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String result) {
                Log.e("TAG------", "获取合同列表返回：" + result);
                try {
                    // Only a "200" from Utils.jsonResult counts as success; any other reply leaves
                    // the form open for another try.
                    if ("200".equals(Utils.jsonResult(mContext, result))) {
                        Utils.showToast(mContext, "添加成功!");
                        if (IncomeAndExpenditureActivity.instance != null) {
                            // Pages 0 and 3 of the list screen are reloaded and page 3 is
                            // selected, so the new record is visible when this screen closes.
                            IncomeAndExpenditureActivity.instance.getListData(0);
                            IncomeAndExpenditureActivity.instance.getListData(3);
                            IncomeAndExpenditureActivity.instance.choosePager(3);
                        }
                        if (AddIncomeAndExpenditureGlobalActivity.instance != null) {
                            // Finishing the host activity closes this fragment too; the null
                            // checks cover a host that is already gone.
                            AddIncomeAndExpenditureGlobalActivity.instance.finish();
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure() {
                // Network failure: the toast asks the user to retry later, and the entered values
                // stay in place.
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    /**
     * Despite the name, this stores corporate accounts into accountList and preselects the first
     * one; get(0) throws on an empty list, so callers must pass at least one entry.
     */
    public void setCostTypeList( List<DictionaryBean> costTypeList) {
        accountList= costTypeList;
        final  DictionaryBean dictionaryBean = costTypeList.get(0);
        tv_qiyeid.setText(dictionaryBean.getAccountName());
        qiyeId = dictionaryBean.getId();
    }
}
