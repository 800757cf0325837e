/*
 * Records a follow-up on a tenant lead or an appointment, depending on the "isResourcesType" extra
 * (1 or 2) read in initData. The follow-up types come from DictionaryManager through mHandler into
 * followTypeList, and showListDialog lets the user pick one, storing its key as the label's text
 * and its id as the label's tag. Picking "带看" shows an editable list of houses backed by
 * lookHouseList; onActivityResult fills a row with a chosen house. On save, getContent checks the
 * type, and SubmitFollowUpData builds a JSON body from the label, the remark text and the list,
 * then posts it and finishes with the type as the result code.
 */
package com.ralnedor.pms.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.AppointmentDetailBean;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.Guest;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.ResouseLookHouseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.manager.DictionaryManager;
import com.ralnedor.pms.ui.adapter.ResouseLookHouseAdapter;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.ralnedor.pms.utils.XunFeiSoundDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TenantResourcesFollowUpActivity extends BaseActivity {
    private Guest                           guest;//当前客源
    private AppointmentDetailBean           appointmentDetailBean;//预约详情
    private TextView                        tv_arfu_genjintype,//跟进方式
                                            tv_arfu_addlookhouse;//添加带看
    private EditText                        et_arfu_remind_content;
    private View                            v_arfu_line;
    private RecyclerView                    rv_arf_lookhouse;//带看房源
    private ImageView                       iv_arfu_voice;
    private Button                          bt_arfu_save;

    /**
     * Starts empty and is replaced wholesale by mHandler each time a type list arrives; onClick
     * only opens the picker once it holds at least one entry.
     */
    private ArrayList<DictionaryBean>       followTypeList     = new ArrayList<>();//跟进方式列表
    /**
     * Each row is a DictionaryBean whose id holds the house id and whose mark holds the address;
     * rows start blank and are filled in onActivityResult.
     */
    private List<DictionaryBean>            lookHouseList      = new ArrayList<>();//带看房源，地址，房源id
    private int                             isResourcesType;//1 为客源跟进，2 为预约跟进
    /**
     * Shares the lookHouseList instance, so adding to or removing from the list followed by a
     * notify call is enough to refresh the rows.
     */
    private ResouseLookHouseAdapter         mAdapter;
    private ResouseLookHouseListenerInterface resouseLookHouseListenerInterface;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        // The layout is inflated without a parent and handed to the base class's container, so
        // findViewById below works only after addViewToParentLayout.
        View view = View.inflate(mContext,R.layout.activity_resource_followup,null);
        addViewToParentLayout(view);
        tv_arfu_genjintype    = (TextView)   findViewById(R.id.tv_arfu_genjintype);
        tv_arfu_addlookhouse  = (TextView)   findViewById(R.id.tv_arfu_addlookhouse);
        et_arfu_remind_content= (EditText)   findViewById(R.id.et_arfu_remind_content);
        iv_arfu_voice         = (ImageView)  findViewById(R.id.iv_arfu_voice);
        v_arfu_line           = findViewById(R.id.v_arfu_line);
        bt_arfu_save          = (Button)     findViewById(R.id.bt_arfu_save);
        rv_arf_lookhouse      = (RecyclerView) findViewById(R.id.rv_arf_lookhouse);

        // The house section stays hidden until "带看" is picked in showListDialog; this is the
        // matching default.
        rv_arf_lookhouse.setVisibility(View.GONE);
        v_arfu_line.setVisibility(View.GONE);
        gLL(R.id.ll_arf_addlookhouse).setVisibility(View.GONE);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        // tv_tfour_name belongs to the shared title bar set up by the base class.
        tv_tfour_name.setText("跟进");
    }

    @Override
    protected void initData() {
        // The first load of follow-up types; mHandler receives the result under what == 1. onClick
        // repeats this request with the flag set to true if the list is still empty.
        DictionaryManager.instance().getGenJinTypeList(mContext,false,mHandler,1);

        try {
            // Defaults to 0 when the extra is absent, which leaves both guest and
            // appointmentDetailBean null.
            isResourcesType = getIntent().getIntExtra("isResourcesType",0);
            if(isResourcesType==1){
                guest = (Guest) getIntent().getSerializableExtra("guest");
            }else if(isResourcesType==2){
                appointmentDetailBean = (AppointmentDetailBean) getIntent().getSerializableExtra("appointmentDetailBean");
            }
        } catch (Exception e) {
           // finish() only schedules the close; the adapter setup below still runs.
           finish();
        }

        resouseLookHouseListenerInterface =new ResouseLookHouseListenerInterface() {
            @Override
            public void onDeleteHouse(int postion) {
                // Positions at or beyond the list size are ignored, so a stale delete callback
                // cannot remove the wrong row past the end.
                if(lookHouseList.size()>postion){
                    lookHouseList.remove(postion);
                    mAdapter.notifyDataSetChanged();
                }
            }
        };
        //房源适配器初始化－－－－
        rv_arf_lookhouse.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets the listener so each row can report its own delete; the list is shared,
        // not copied, by this activity.
        mAdapter =new ResouseLookHouseAdapter(this,R.layout.item_resources_lookhouse,lookHouseList,resouseLookHouseListenerInterface);
        rv_arf_lookhouse.setAdapter(mAdapter);
    }

    /**
     * 提示对话框
     */
    private void showTiShiDialog() {
        AlertDialog isExit = new AlertDialog.Builder(this).create();
        isExit.setMessage("当前房源没有业主合同,确定预定?");
        isExit.setButton("确定",yZHTListener);
        isExit.setButton2("取消",yZHTListener);
        isExit.show();
    }
    DialogInterface.OnClickListener yZHTListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface arg0, int which) {
            switch (which) {
                case AlertDialog.BUTTON_POSITIVE:
                    break;
                case AlertDialog.BUTTON_NEGATIVE:
                    finish();
                    break;
                default:
                    break;
            }
        }
    };
    private Handler mHandler = new Handler() {//跟进方式-列表数据
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 is handled, matching the code passed to getGenJinTypeList; the list
            // is read from the message's Bundle under "list".
            switch (msg.what) {
                case 1:
                    followTypeList.clear();
                    followTypeList.addAll((ArrayList<DictionaryBean>) msg.getData().getSerializable("list"));
                    break;
            }
        }
    };

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);//返回
        tv_arfu_genjintype.setOnClickListener(this);//跟进方式
        tv_arfu_addlookhouse.setOnClickListener(this);//添加带看房源
        iv_arfu_voice.setOnClickListener(this);//语音
        bt_arfu_save.setOnClickListener(this);//保存
    }
    /**
     * 校验跟进方式后提交
     */
    private void getContent() {
        // Submitting happens only in the else branch. The toast branch is taken when the text
        // passes StringUtil.isNotEmpty and the tag is null or passes it too.
        if(!StringUtil.isNotEmpty(tv_arfu_genjintype.getText().toString())&&(tv_arfu_genjintype.getTag()==null||!StringUtil.isNotEmpty(tv_arfu_genjintype.getTag().toString()))){
            // The toast shows only when the label text and the tag are both empty; once a type is
            // picked, both are set, so the else branch runs.
            Utils.showToast( TenantResourcesFollowUpActivity.this,"请选择跟进方式");
        }else {
            if( tv_arfu_genjintype.getText().toString().equals("带看")){

            }
            // When Utils.isNetworkAvailable returns false, nothing is submitted and no message is
            // shown here.
            if(Utils.isNetworkAvailable(TenantResourcesFollowUpActivity.this))
            SubmitFollowUpData();
        }

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_arfu_genjintype://跟进方式
                if(followTypeList==null||followTypeList.size()==0){
                    // Refetches instead of showing an empty dialog, so the first tap after a
                    // failed initial load only requests data; the user has to tap again to see the
                    // choices.
                    DictionaryManager.instance().getGenJinTypeList(mContext,true,mHandler,1);
                }else {
                    if(followTypeList.size()>0)
                    showListDialog(followTypeList,tv_arfu_genjintype);
                }

                break;
            case R.id.tv_arfu_addlookhouse://添加带看房源
                // Appends a blank row for the adapter to fill; SubmitFollowUpData stops with
                // "请选择房源!" while any row still lacks an id.
                DictionaryBean dictionaryBean1 =new DictionaryBean();
                lookHouseList.add(dictionaryBean1);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_arfu_voice://语音
                // The voice dialog is given the remark EditText, which it presumably writes the
                // recognized text into; the dialog is not kept by this activity.
                new XunFeiSoundDialog(this,et_arfu_remind_content);
                break;
            case R.id.bt_arfu_save://保存
                getContent();
                break;
            case R.id.iv_tfour_back:
                finish();
                break;

        }
    }
    /**
     * 跟进方式-选择
     * @param list  数据
     * @param textView  控件
     */
    public void showListDialog(List<DictionaryBean> list, TextView textView) {
        // One sheet item is added per entry, in list order; each click listener captures its own
        // entry through the final loop variable.
        ActionSheetDialog dialog =new ActionSheetDialog(this);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);

        for (final DictionaryBean dictionaryBean:list){
            dialog.addSheetItem(dictionaryBean.getKey(), ActionSheetDialog.SheetItemColor.Green_up, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    // The text is set on the passed view, but the tag is always set on
                    // tv_arfu_genjintype below, so this works as intended only for that label.
                    textView.setText(dictionaryBean.getKey());
                    if("带看".equals(dictionaryBean.getKey())){
                        rv_arf_lookhouse.setVisibility(View.VISIBLE);
                        v_arfu_line.setVisibility(View.VISIBLE);
                        gLL(R.id.ll_arf_addlookhouse).setVisibility(View.VISIBLE);
                        // Seeds exactly one blank row the first time "带看" is chosen; rows already
                        // in the list are kept if the type is switched away and back.
                        if(lookHouseList.size()<=0){
                            DictionaryBean dictionaryBean1 =new DictionaryBean();
                            lookHouseList.add(dictionaryBean1);
                            mAdapter.setNewData(lookHouseList);
                        }

                    }else {
                        // Hiding the section does not clear lookHouseList; those rows are only
                        // sent when the current text is "带看".
                        rv_arf_lookhouse.setVisibility(View.GONE);
                        v_arfu_line.setVisibility(View.GONE);
                        gLL(R.id.ll_arf_addlookhouse).setVisibility(View.GONE);
                    }
                    tv_arfu_genjintype.setTag(dictionaryBean.getId());
                }
            }) ;
        }
        dialog.show();
    }
    /**
     * 返回键 关闭
     */
    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        finish();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Request code 110 is the house picker. Its resultCode is used as the index of the row
            // to fill, not as an OK/cancel flag. For example, resultCode 2 writes houseAddress
            // into mark and houseId into id of the third row.
            case 110:
                try {
                    if(data!=null&& StringUtil.isNotEmpty(data.getStringExtra("houseId"))) {
                        if(data.getStringExtra("houseAddress")!=null){
                            // A resultCode outside 0..size-1 matches no row, so nothing changes,
                            // but the adapter is still notified.
                            if(lookHouseList.size()>0) {
                                for (int i = 0; i < lookHouseList.size(); i++) {
                                    if(i==resultCode){
                                        if (lookHouseList.get(i) != null) {
                                            lookHouseList.get(i).setMark(data.getStringExtra("houseAddress"));
                                            lookHouseList.get(i).setId(data.getStringExtra("houseId"));
                                        }
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while reading the extras or updating rows ends here with a
                    // retry message instead of crashing.
                    Utils.showToast(TenantResourcesFollowUpActivity.this,"搜索异常,请重新输入!");
                }
                break;


            default:
                break;
        }

    }

    /**
     * 【新增】跟进  提交
     */
    private void SubmitFollowUpData() {
        // Logs an analytics event tagged with the current user's gcid before building the request.
        MobclickAgent.onEvent(mContext, "APP_ZUKEGENJIN_TIME",BaseApplication.getCurrentUser().getGcid());

        JSONObject paramsJSON =  new JSONObject();
        String url ="";
        try {
            // Type 1 posts to GUEST_ADD_FOLLOW_UP with "gf…" keys, and type 2 posts to
            // ADD_FOLLOW_UP with its own key names; any other value leaves url empty and the body
            // empty.
            if(isResourcesType==1){

                url =NetUrl.GUEST_ADD_FOLLOW_UP;
                if(StringUtil.isNotEmpty(guest.getGuId())){
                    paramsJSON.put("gfGuestSourceId",guest.getGuId());
                }
                if(StringUtil.isNotEmpty(et_arfu_remind_content.getText().toString())){
                    paramsJSON.put("gfInfo",et_arfu_remind_content.getText().toString());
                }

                // The type fields and the house lists are added only when both the label text and
                // its tag are non-empty.
                if(StringUtil.isNotEmpty(tv_arfu_genjintype.getText().toString())&&tv_arfu_genjintype.getTag()!=null&&StringUtil.isNotEmpty(tv_arfu_genjintype.getTag().toString())){
                    if( tv_arfu_genjintype.getText().toString().equals("带看")){
                        List<String> houseIds = new ArrayList<>();
                        List<String> addresses = new ArrayList<>();
                        // A row without an id aborts the whole submit before posting. A row with
                        // an id but no mark is sent in houseIds only, so the two arrays can differ
                        // in length: rows (a, addrA) and (b, no mark) give houseIds [a, b] and
                        // addresses [addrA].
                        for (DictionaryBean dictionaryBean:lookHouseList){
                            if(StringUtil.isNotEmpty(dictionaryBean.getId())){
                                houseIds.add(dictionaryBean.getId());
                                if(StringUtil.isNotEmpty(dictionaryBean.getMark())){
                                    addresses.add(dictionaryBean.getMark());
                                }
                            }else {
                                Utils.showToast(TenantResourcesFollowUpActivity.this,"请选择房源!");
                                return;
                            }
                        }
                        paramsJSON.put("houseIds",houseIds);
                        paramsJSON.put("addresses",addresses);
                    }

                    paramsJSON.put("gfTypeId",tv_arfu_genjintype.getTag());
                    paramsJSON.put("gfTypeName",tv_arfu_genjintype.getText().toString());
                    // Sent as the fixed string "1" for every follow-up on a tenant lead.
                    paramsJSON.put("guRenterType","1");
                }
            }else if(isResourcesType==2){
                url =NetUrl.ADD_FOLLOW_UP;
                if(StringUtil.isNotEmpty(tv_arfu_genjintype.getText().toString())&&tv_arfu_genjintype.getTag()!=null&&StringUtil.isNotEmpty(tv_arfu_genjintype.getTag().toString())){
                    if( tv_arfu_genjintype.getText().toString().equals("带看")){
                        List<String> houseIds = new ArrayList<>();
                        List<String> addresses = new ArrayList<>();
                        for (DictionaryBean dictionaryBean:lookHouseList){
                            if(StringUtil.isNotEmpty(dictionaryBean.getId())){
                                houseIds.add(dictionaryBean.getId());
                                if(StringUtil.isNotEmpty(dictionaryBean.getMark())){
                                    addresses.add(dictionaryBean.getMark());
                                }
                            }else {
                                Utils.showToast(TenantResourcesFollowUpActivity.this,"请选择房源!");
                                return;
                            }
                        }
                        paramsJSON.put("houseIds",houseIds);
                        paramsJSON.put("addresses",addresses);
                    }
                }
                // Unlike type 1, followType is put even when the text/tag check above fails,
                // taking whatever the tag holds, including null.
                paramsJSON.put("followType",tv_arfu_genjintype.getTag());
                if(StringUtil.isNotEmpty(et_arfu_remind_content.getText().toString())){
                    paramsJSON.put("followContent",et_arfu_remind_content.getText().toString());
                }
                if(StringUtil.isNotEmpty(appointmentDetailBean.getEtId())){
                    paramsJSON.put("etId",appointmentDetailBean.getEtId());
                }
                if(StringUtil.isNotEmpty(appointmentDetailBean.getId())){
                    paramsJSON.put("renterInfoId",appointmentDetailBean.getId());
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs even when a JSONException was caught above, posting whatever fields were added
        // before it.
        AbHttpManager.getInstance().post(this, url,paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String result) {
                Log.e("TAG------", "提交跟进返回：" + result);
                try {
                    Utils.showToast(TenantResourcesFollowUpActivity.this, "跟进成功");
                    // The caller receives 1 or 2 as the result code, telling it which kind of
                    // follow-up was saved.
                    setResult(isResourcesType);
                    finish();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
            }

        });
    }
}
