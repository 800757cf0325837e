/*
 * Lets the user type feedback and posts the trimmed text to NetUrl.QUESTION_UP under the key
 * "content". BaseActivity's hooks build the layout, the title and the click listeners. onClick
 * runs the submit tap through an emptiness check before questionUp is called. The success callback
 * shows a toast and closes the screen.
 */
package com.ralnedor.pms.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

/**
 * 问题反馈
 */
public class QuestionFeedBackActivity extends BaseActivity {

    private EditText et_aqf_content;

    @Override
    protected void initView(Bundle savedInstanceState) {
        addViewToParentLayout(R.layout.activity_question_feedback);
        et_aqf_content = gET(R.id.et_aqf_content);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("问题反馈");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        gV(R.id.tv_aqf_submit).setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tfour_back:
                finish();
                break;
            case R.id.tv_aqf_submit:
                // The text is trimmed before the check, so input made only of spaces counts as
                // empty and no request is sent.
                if (!StringUtil.isNotEmpty(et_aqf_content.getText().toString().trim())) {
                    Utils.showToast(mContext, "请输入反馈内容!");
                } else {
                    questionUp();
                }
                break;
        }
    }

    /**
     * 提交反馈
     */
    private void questionUp() {
        JSONObject paramsJSON = new JSONObject();
        // The box is read again at send time, so the posted text is whatever it holds when the
        // button is tapped, trimmed of outer spaces.
        paramsJSON.put("content", et_aqf_content.getText().toString().trim());
        AbHttpManager.getInstance().post(mContext, NetUrl.QUESTION_UP, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                Utils.showToast(mContext, "提交成功!");
                finish();
            }

            @Override
            public void onFailure() {
            }
        });
    }
}
