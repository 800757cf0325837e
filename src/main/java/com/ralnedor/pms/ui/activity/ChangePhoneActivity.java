/*
 * Two-step screen for changing the logged-in user's phone number, using one EditText first for the
 * new number and then for the SMS code. It opens showing the current number from the phone extra,
 * with the send and submit buttons hidden. A click with id R.id.tv3 stores the typed number in
 * phone, clears the field, retitles the screen and reveals send and submit. Send requests a code
 * for the stored number from NetUrl.SEND_DUANXIN and starts a 60-second countdown on the button.
 * Submit takes the field text as smsCode and posts id, phone and smsCode to NetUrl.SET_PHONE. On
 * code 200 the new number goes back to the caller with result code 1.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;

/**
 * 更换手机号界面
 ***/

public class ChangePhoneActivity extends BaseActivity  {

    /**
     * mPhone holds the new phone number during the first step and the SMS code during the second.
     */
    private EditText mPhone;
    private TextView mySend;
    private TextView mySubmit;
    private TextView myTiShi;
    private TextView myTitle;
    private TextView myHead;
    /**
     * phone is assigned only in the R.id.tv3 step; sendYanZheng and submitPhone both read it
     * afterwards.
     */
    private String phone;
    private String smsCode;
    /**
     * Holds the countdown started by the latest send click so onDestroy can cancel it and stop its
     * ticks from updating views after the screen is gone.
     */
    private CountDownTimer mTimer;

    @Override
    protected void initView(Bundle savedInstanceState) {
        this.mContext = ChangePhoneActivity.this;
        View view = View.inflate(this.mContext, R.layout.activity_change_phone, null);
        addViewToParentLayout(view);

        mPhone =(EditText) view.findViewById(R.id.et_asp_srkuang);
        mySend = (TextView)view.findViewById(R.id.tv_asp_send);
        mySubmit = (TextView)view.findViewById(R.id.tv_aarc_submit);
        myTiShi = (TextView) view.findViewById(R.id.tv_my_tishi);
        myTitle = (TextView) view.findViewById(R.id.tv_my_title);
        myHead = (TextView) view.findViewById(R.id.tv_phone);
        // Send and submit stay hidden until the R.id.tv3 step has stored a phone number, so a code
        // cannot be requested or submitted before then.
        mySend.setVisibility(View.GONE);
        mySubmit.setVisibility(View.GONE);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("更换手机号");
        mTv.setText("下一步");
    }

    @Override
    protected void initData() {
       // This local shadows the phone field, so the current number shown in myHead is never
       // treated as the new number.
       String phone = getIntent().getStringExtra("phone");
        myHead.setText("当前手机号为："+phone);
    }


    @Override
    protected void initOnclickListenter() {
        mTv.setOnClickListener(this);
        mySend.setOnClickListener(this);
        mySubmit.setOnClickListener(this);


        gET(R.id.et_asp_srkuang).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // mTimer is still null when send was never pressed.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_aarc_submit:
                // Only an exactly empty string is rejected; a code made only of spaces passes and
                // is submitted.
                if (!mPhone.getText().toString().equals("")){
                    smsCode = mPhone.getText().toString();
                    submitPhone();
                }else {
                    Toast.makeText(mContext,"请填写验证码",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_asp_send:

                // The SMS request is fired before the timer starts, so the countdown runs whether
                // or not the request later succeeds.
                sendYanZheng();
                // 60000 ms total with 1000 ms ticks. Each tick disables the button and shows whole
                // seconds left, so 42500 ms left shows "42s". onFinish re-enables it as a resend
                // button.
                mTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        mySend.setEnabled(false);
                        mySend.setText( millisUntilFinished / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        mySend.setEnabled(true);
                        mySend.setText("重新发送" );

                    }
                }.start();
                break;
            case R.id.tv3:
                if (mPhone.getText().toString().equals("")){
                    Toast.makeText(mContext,"请填写手机号",Toast.LENGTH_SHORT).show();
                }else {
                    // The typed number is saved before the field is cleared, because the same
                    // field is reused for the code.
                    phone = mPhone.getText().toString();
                    mPhone.setText("");
                    tv_tfour_name.setText("验证手机号");
                    myTitle.setText("输入验证码");
                    mTv.setVisibility(View.GONE);
                    myTiShi.setVisibility(View.GONE);
                    // INVISIBLE keeps myHead's layout space, and sendYanZheng later makes it
                    // visible again with the code-sent notice.
                    myHead.setVisibility(View.INVISIBLE);

                    mySend.setVisibility(View.VISIBLE);
                    mySubmit.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Posts the user id plus the stored phone and smsCode. The result is read from status.code and
     * status.message in the response.
     */
    private void submitPhone() {
        String url = NetUrl.SET_PHONE;
        JSONObject paramsJSON = new JSONObject();
        try {
            // The id comes from the logged-in user held by BaseApplication, so the change applies
            // to that account.
            paramsJSON.put("id", BaseApplication.getCurrentUser().getId());
           if (!phone.equals("")){
               paramsJSON.put("phone",phone);
           }
            // Empty values are left out of the body rather than sent as empty strings.
            if (!smsCode.equals("")){
                paramsJSON.put("smsCode",smsCode);
            }

            Log.e("TAG------", "获取列表URL：" + url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(this, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                JSONObject jsonMain = JSON.parseObject(content);
                JSONObject jsonStatus = jsonMain.getJSONObject("status");
                String code = jsonStatus.getString("code");
                String msg = jsonStatus.getString("message");
                // Only code "200" counts as success; any other code shows the server's
                // status.message as a toast and keeps the screen open.
                if (code.equals("200")) {
                    Intent intent = new Intent();
                    intent.putExtra("phone",phone);
                    // Result code 1 with the phone extra lets the calling screen pick up and show
                    // the new number.
                    setResult(1,intent);
                    finish();
                } else {
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Asks the server to send an SMS code to the stored phone. The countdown is managed separately
     * in onClick.
     */
    private void sendYanZheng() {
        String url = NetUrl.SEND_DUANXIN;
        JSONObject paramsJSON = new JSONObject();
        try {
           if (!phone.equals("")){
                paramsJSON.put("phone",phone);
            }
            Log.e("TAG------", "获取列表URL：" + url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(this, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                JSONObject jsonMain = JSON.parseObject(content);
                String jsonStatusStr = jsonMain.getJSONObject("status").getString("code");
                // Only a status code of "200" reveals myHead with the code-sent notice; other
                // codes change nothing on screen.
                if (jsonStatusStr.equals("200")) {
                    myHead.setVisibility(View.VISIBLE);
                    myHead.setText("短信验证码已发送，请填写验证码");

                }
            }
            @Override
            public void onFailure() {

            }
        });
    }
}
