/*
 * Adds a new worker or edits an existing one, depending on whether the launching intent carries a
 * GongrenBean. initView reads the bean and the isType extra, and initTitleBar then uses isType for
 * the title. initData starts the fee-type dictionary fetch, fills the fields from the bean and
 * sets flag to 1 for add or 2 for edit. Fields are changed through a text dialog, and the fee type
 * through an action sheet built from dictionaryBeanList. Submit sends all fields to the same
 * EDIT_GONGREN_LIST URL. On a "200" status it opens SelectWorkerActivity and finishes.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.GongrenBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.eventbus.RemindEvent;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.ui.widget.MyEditTextDialog;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.ralnedor.pms.utils.XunFeiSoundDialog;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddWorkerActivity extends BaseActivity {

    private EditText et_addr_note;
    private TextView tv_addr_submit;
    private TextView hose_gr_name_tv, hose_gr_phone_tv, hose_gr_bank_tv, hose_num_bank_tv, hose_type_bank_tv;
    private ImageView iv_addr_yuyin;
    private Context mContext;
    GongrenBean gongrenBean;
    /**
     * 1 means add and 2 means edit. It is set only in initData and read by the submit branch of
     * onClick.
     */
    private int flag;
    /**
     * Set only when a sheet item is picked in showListDialog. In edit mode initData shows the
     * stored type's name but leaves this unset, so a save without re-picking sends whatever it
     * holds.
     */
    private String feiYongTypeId;//费用类型id
    /**
     * Null until a dictionary response arrives. It is filled by getZiDian and by the fee-type
     * lookup in initData, and the fee-type click reads it.
     */
    private List<DictionaryBean> dictionaryBeanList;//获取费用类型字典list
    /**
     * Sent unchanged, trailing line break included, as the "mark" parameter of both dictionary
     * requests.
     */
    String mark = "550fc90b-d491-4a79-9040-dead2e915eb9\n";
    /**
     * Shared by getZiDian and the lookup in initData. addGongren and EditGongren shadow it with a
     * local url.
     */
    String url = NetUrl.GET_ZI_DIAN;
    private String isType;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        // No extra gives null here, which later makes initData choose add mode.
        gongrenBean = (GongrenBean) getIntent().getSerializableExtra("gongrenBean");
        // Must be present in the intent, since initTitleBar calls equals on it.
        isType = (String) getIntent().getSerializableExtra("isType");
        View view = View.inflate(mContext, R.layout.activity_addworker, null);
        addViewToParentLayout(view);

        //工人名称
        hose_gr_name_tv = (TextView) view.findViewById(R.id.hose_gr_name_tv);
        //工人电话
        hose_gr_phone_tv = (TextView) view.findViewById(R.id.hose_gr_phone_tv);
        //语音
        iv_addr_yuyin = (ImageView) view.findViewById(R.id.iv_addr_yuyin);
        //备注
        et_addr_note = (EditText) view.findViewById(R.id.et_addr_note);
        //认证银行
        hose_gr_bank_tv = (TextView) view.findViewById(R.id.hose_gr_bank_tv);
        //银行卡号
        hose_num_bank_tv = (TextView) view.findViewById(R.id.hose_num_bank_tv);
        //确定提交
        tv_addr_submit = (TextView) view.findViewById(R.id.tv_addr_submit);
        //费用类型
        hose_type_bank_tv = (TextView) view.findViewById(R.id.hose_type_bank_tv);

    }

    @Override
    protected void initTitleBar() {
        addStatusBar(v_tfour_status_bar);
        // Only the exact string "1" gets the add title. Any other value gets the edit title.
        if (isType.equals("1")) {
            tv_tfour_name.setText("添加工人");
        } else {
            tv_tfour_name.setText("编辑工人");
        }
    }

    @Override
    protected void initData() {
        // This fetch and the lookup below each send their own dictionary request, so
        // dictionaryBeanList may be set twice in either order.
        getZiDian();
        if (gongrenBean != null) {
            if (StringUtil.isNotEmpty(gongrenBean.getCustomer())) {
                hose_gr_name_tv.setText(gongrenBean.getCustomer());

            }
            if (StringUtil.isNotEmpty(gongrenBean.getCustomerCalls())) {
                hose_gr_phone_tv.setText(gongrenBean.getCustomerCalls());

            }
            if (StringUtil.isNotEmpty(gongrenBean.getContent())) {
                // The saved note fills the field text, so the edit submits it unless it is
                // changed.
                et_addr_note.setText(gongrenBean.getContent());

            }
            if (StringUtil.isNotEmpty(gongrenBean.getAccontName())) {
                hose_gr_bank_tv.setText(gongrenBean.getAccontName());

            }
            // The type name can only be shown once the dictionary arrives, so this extra request
            // runs only when the bean carries a card type with an id.
            if (gongrenBean.getCardType() != null && StringUtil.isNotEmpty(gongrenBean.getCardType().getId())) {
                //获取工人费用类型
                JSONObject paramsJSON = new JSONObject();
                paramsJSON.put("mark", mark);
                AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            ResultArray<DictionaryBean> tResultArray = new ResultArray<>();
                            // fastjson is given the Gson TypeToken's generic Type so the list
                            // elements parse as DictionaryBean. Parse errors fall into the empty
                            // catch and leave the field unchanged.
                            tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<DictionaryBean>>() {
                            }.getType());
                            if (tResultArray.getResult() != null) {
                                if (tResultArray.getResult() != null) {
                                    if (tResultArray.getResult().getList() != null) {
                                        dictionaryBeanList = tResultArray.getResult().getList();
                                        //  --  换费用名称
                                        for (int i = 0; i < dictionaryBeanList.size(); i++) {
                                            if (dictionaryBeanList.get(i).getId().equals(gongrenBean.getCardType().getId())) {
                                                String key = dictionaryBeanList.get(i).getKey();
                                                hose_type_bank_tv.setText(key);
                                                return;
                                            } else {
                                                hose_type_bank_tv.setText(" ");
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
            if (StringUtil.isNotEmpty(gongrenBean.getAccontNum())) {
                hose_num_bank_tv.setText(gongrenBean.getAccontNum());

            }
            // Edit mode is chosen whenever a bean was passed, whichever of its fields were empty.
            flag = 2;//编辑状态
        } else {
            flag = 1;//添加状态
        }
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);//返回
        hose_gr_name_tv.setOnClickListener(this);
        hose_gr_phone_tv.setOnClickListener(this);
        iv_addr_yuyin.setOnClickListener(this);//语音
        hose_gr_bank_tv.setOnClickListener(this);
        hose_num_bank_tv.setOnClickListener(this);
        tv_addr_submit.setOnClickListener(this);//确定提交
        hose_type_bank_tv.setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tfour_back://返回
                finish();
                break;
            case R.id.iv_addr_yuyin://语音
                new XunFeiSoundDialog(mContext, et_addr_note);
                break;

            case R.id.tv_addr_submit://提交
                // Any flag other than 1 or 2 makes submit do nothing.
                if (flag == 1) {
                    addlist();
                } else if (flag == 2) {
                    EditGongren();

                }
                break;
            case R.id.hose_gr_name_tv://工人姓名
                openEditTextDialog(hose_gr_name_tv);
                break;
            case R.id.hose_gr_phone_tv://工人电话
                openEditTextDialog(hose_gr_phone_tv);
                break;

            case R.id.hose_gr_bank_tv://认证银行
                openEditTextDialog(hose_gr_bank_tv);
                break;
            case R.id.hose_type_bank_tv: //费用类型选择
                // With no dictionary yet, this starts a new fetch and shows a toast. The user must
                // tap again after the response arrives to get the sheet.
                if (dictionaryBeanList == null || dictionaryBeanList.size() == 0) {
                    getZiDian();
                    Utils.showToast(this, "费用类型");
                } else {
                    showListDialog(dictionaryBeanList, hose_type_bank_tv);
                }
                break;
            case R.id.hose_num_bank_tv://银行卡号
                openEditTextDialog(hose_num_bank_tv);
                break;
        }


    }


    //添加工人信息
    private void addlist() {
        // Validation compares against the exact placeholder text "请填写". Only name and phone are
        // required, and any other text, even an empty string entered through the dialog, passes.
        if ("请填写".equals(hose_gr_name_tv.getText().toString())) {
            Utils.showToast(mContext, "请填写工人姓名");
        } else if ("请填写".equals(hose_gr_phone_tv.getText().toString())) {
            Utils.showToast(mContext, "请填写工人电话");
        } else {
            addGongren();
        }
    }

    private void addGongren() {
        String url = NetUrl.EDIT_GONGREN_LIST;
        JSONObject paramsJSON = new JSONObject();
        // The empty id is the only payload difference from EditGongren, which sends the bean's id
        // to the same URL.
        paramsJSON.put("id", "");
        paramsJSON.put("customer", hose_gr_name_tv.getText().toString());
        paramsJSON.put("customerCalls", hose_gr_phone_tv.getText().toString());
        paramsJSON.put("cardType", feiYongTypeId);
        paramsJSON.put("accontNum", hose_num_bank_tv.getText().toString());
        paramsJSON.put("content", et_addr_note.getText().toString());
        paramsJSON.put("accontName", hose_gr_bank_tv.getText().toString());

        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    // The status code is read through Utils.jsonResult here, whereas EditGongren
                    // reads status.code straight from the parsed JSON.
                    String code = Utils.jsonResult(mContext, response);
                    if ("200".equals(code)) {

                        Intent intent = new Intent(mContext, SelectWorkerActivity.class);
                        Bundle bundle = new Bundle();
                        // Both save paths open SelectWorkerActivity with the int extra "gongren"
                        // set to 999.
                        bundle.putInt("gongren", 999);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        // RemindEvent is posted only after an add. A successful edit does not post
                        // it.
                        EventBus.getDefault().post(new RemindEvent());
                        finish();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void EditGongren() {
        String url = NetUrl.EDIT_GONGREN_LIST;
        JSONObject paramsJSON = new JSONObject();
        // gongrenBean is non-null here, because flag 2 is set only inside initData's non-null
        // branch.
        paramsJSON.put("id", gongrenBean.getId());
        paramsJSON.put("customer", hose_gr_name_tv.getText().toString());
        paramsJSON.put("customerCalls", hose_gr_phone_tv.getText().toString());
        paramsJSON.put("cardType", feiYongTypeId);
        paramsJSON.put("accontNum", hose_num_bank_tv.getText().toString());
        paramsJSON.put("content", et_addr_note.getText().toString());
        paramsJSON.put("accontName", hose_gr_bank_tv.getText().toString());

        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    String code = jsonObject.getJSONObject("status").getString("code");
                    if ("200".equals(code)) {

                        Intent intent = new Intent(AddWorkerActivity.this, SelectWorkerActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("gongren", 999);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    //选择弹窗
    public void showListDialog(List<DictionaryBean> weeks, final TextView textView) {
        ActionSheetDialog alertDialog2 = new ActionSheetDialog(AddWorkerActivity.this);
        alertDialog2.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        // One sheet item is added per dictionary entry, in list order, labelled with its key.
        for (final DictionaryBean week : weeks) {
            alertDialog2.addSheetItem(week.getKey(), ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            textView.setText(week.getKey());
                            // The id is stored both as the view's tag and in feiYongTypeId, and
                            // only the field is what the save requests send.
                            textView.setTag(week.getId());
                            feiYongTypeId = week.getId();
                            // Black text marks that a choice has been made. Fields changed through
                            // the text dialog keep their colour.
                            textView.setTextColor(Color.BLACK);
                        }
                    });
        }
        alertDialog2.show();
    }

    //获取费用类型字典，往下选择器里进行传值
    public void getZiDian() {
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("mark", mark);
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                try {
                    ResultArray<DictionaryBean> tResultArray = new ResultArray<>();
                    tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<DictionaryBean>>() {
                    }.getType());
                    if (tResultArray.getResult() != null) {
                        if (tResultArray.getResult() != null) {
                            if (tResultArray.getResult().getList() != null) {
                                // The list is replaced only when the response has a non-null
                                // result list, so an earlier list survives a bad reply.
                                dictionaryBeanList = tResultArray.getResult().getList();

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

    //修改信息框
    private void openEditTextDialog(final TextView textView) {
        MyEditTextDialog editTextDialog = new MyEditTextDialog();
        // The dialog opens pre-filled with the field's current text, placeholder included.
        editTextDialog.showMyEditDialog(mContext, textView.getText().toString(), new MyEditTextDialog.OnDialogButtonClickedListenered() {
            @Override
            public void onCancelClicked() {

            }

            @Override
            public void onConfirmClicked(String inPutString) {
                // Whatever is confirmed is written back without checks, so an empty entry clears
                // the field and then passes addlist's placeholder comparison.
                textView.setText(inPutString);

            }
        });
    }
}
