/*
 * Lets the user replace the phone number on their profile. The User passed in the launching Intent
 * supplies the current phone, and submitting posts the new number with the user's id and account
 * name to the user-info save endpoint. A new number is rejected before sending if it is empty or
 * equals the current one. When the server reports success, the screen returns result code 1 with
 * the new number under "userPhone" and closes.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.User;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

public class UserPhoneReplaceActivity extends BaseActivity{


    private TextView tv_aupr_phone;
    private EditText et_aupr_new_phone;
    private TextView tv_aupr_submit;
    private User user;
    /**
     * Stays empty when the user has no phone, so any non-empty input passes the same-number check.
     */
    private String oldPhone="";

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Application context, used for the request and the failure toast; validation and success
        // toasts use the activity instead.
        mContext =getApplicationContext();
        addViewToParentLayout(R.layout.activity_user_phone_repalace);

        tv_aupr_phone = (TextView) findViewById(R.id.tv_aupr_phone);
        et_aupr_new_phone = (EditText) findViewById(R.id.et_aupr_new_phone);
        tv_aupr_submit = (TextView) findViewById(R.id.tv_aupr_submit);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("个人资料");
    }

    @Override
    protected void initData() {
        // The Intent must carry a User under "user"; the phone check below dereferences it without
        // a null test.
        user = (User)getIntent().getSerializableExtra("user");
        if(StringUtil.isNotEmpty(user.getPhone())){
            oldPhone =user.getPhone();
            tv_aupr_phone.setText("当前手机号为"+user.getPhone()+"。请输入新手机号");
        }else{
            tv_aupr_phone.setText("当前暂无手机号");
        }
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        tv_aupr_submit.setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        finish();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch(v.getId()){
            case R.id.tv_aupr_submit:
                setUserPhoneRequest();
                break;
            case R.id.iv_tfour_back:
                finish();
                break;
        }
    }

    private void setUserPhoneRequest() {
        String url = NetUrl.SET_USERINFO_SAVE;
        JSONObject json = new JSONObject();
        try {
            // Each validation branch shows a toast and returns, so no request is sent for empty
            // input or an unchanged number.
            if(et_aupr_new_phone.getText()==null||!StringUtil.isNotEmpty(et_aupr_new_phone.getText().toString())){
                Utils.showToast(UserPhoneReplaceActivity.this,"请输入新的手机号!");
                return;
            }else if(oldPhone.equals(et_aupr_new_phone.getText().toString())){
                Utils.showToast(UserPhoneReplaceActivity.this,"同一手机号不可修改!");
                return;
            }else{
                json.put("phone", et_aupr_new_phone.getText().toString());
                // id and accountName are added only when they are present.
                if(user!=null){
                    if(StringUtil.isNotEmpty(user.getId())){
                        json.put("id", user.getId());
                    }
                    if(StringUtil.isNotEmpty(user.getAccountName())){
                        json.put("accountName", user.getAccountName());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, json,true, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String result) {
                try {
                    // Only a result that Utils.getResultCode accepts counts as saved; otherwise
                    // the screen stays open and this code shows no message.
                    if (Utils.getResultCode(mContext, result)) {
                        Utils.showToast(UserPhoneReplaceActivity.this,"保存成功!");
                        // The new number is attached to this activity's own launching Intent and
                        // returned to the caller with result code 1.
                        setResult(1,getIntent().putExtra("userPhone",et_aupr_new_phone.getText().toString()));
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(String result) {
                Utils.showToast(mContext, result);
            }
            @Override
            public void onFinish() {

            }
        });
    }
}
