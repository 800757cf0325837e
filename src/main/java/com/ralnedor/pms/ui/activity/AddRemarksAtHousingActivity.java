/*
 * Edits the remark of one house. initData takes the house id and any existing remark from the
 * intent, and the user types or uses the voice dialog on the same field. setHouseBeiZu sends id
 * and remark as JSON to NetUrl.ADD_HOUSE_BEIZU through AbHttpManager. A status code of "200"
 * refreshes the open HousingDetailsActivity and closes this screen.
 */
package com.ralnedor.pms.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.XunFeiSoundDialog;

public class AddRemarksAtHousingActivity extends BaseActivity {

    private EditText et_afab_content;
    private TextView tv_afab_save;
    private ImageView ivYuyin;
    /**
     * Id of the house being annotated, read once in initData; when it is empty the request goes
     * out without an "id" field.
     */
    private String houseId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        View view = View.inflate(mContext, R.layout.activity_addremarksathousing, null);
        addViewToParentLayout(view);

        tv_tfour_name = (TextView) findViewById(R.id.tv_tfour_name);
        et_afab_content = (EditText) findViewById(R.id.et_afab_content);
        tv_afab_save = (TextView) findViewById(R.id.tv_afab_save);
        ivYuyin = (ImageView) findViewById(R.id.ivYuyin);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("添加备注");
    }

    @Override
    protected void initData() {
        // A missing extra leaves houseId null and the editor empty; any exception here is dropped
        // silently.
        try {
            houseId = getIntent().getStringExtra("houseId");
            String remark = getIntent().getStringExtra("remark");
            if (StringUtil.isNotEmpty(remark)) {
                et_afab_content.setText(remark);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        tv_afab_save.setOnClickListener(this);
        ivYuyin.setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivYuyin://语音录入
                // The voice dialog is handed the content field itself, so it can work on the same
                // text the save reads.
                new XunFeiSoundDialog(this,et_afab_content);
                break;
            case R.id.tv_afab_save:// 保存

                // Without network this tap does nothing further here.
                if (isNetworkAvailable(mContext)) {
                    setHouseBeiZu();//调用保存备注接口
                }
                break;
            case R.id.iv_tfour_back:
                finish();
                break;
            default:
                break;
        }
    }


    private void setHouseBeiZu() {
        String url = NetUrl.ADD_HOUSE_BEIZU;
        JSONObject paramsJSON = new JSONObject();
        try {
            if (StringUtil.isNotEmpty(houseId)) {
                paramsJSON.put("id", houseId);
            }
            // An empty remark stops before any request with a toast, so a blank remark is never
            // sent.
            if (et_afab_content.getText() != null && StringUtil.isNotEmpty(et_afab_content.getText().toString())) {
                paramsJSON.put("remark", et_afab_content.getText().toString());
            } else {
                showToast("请添加房源备注!");
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String response) {
                // The response must hold "status" as a nested JSON string carrying "code" and
                // "msg"; only code "200" counts as success.
                JSONObject data = JSON.parseObject(response);
                JSONObject status = JSON.parseObject(data.getString("status"));
                if (status != null) {
                    String code = status.getString("code");
                    JSON.parseObject(data.getString("result"));
                    if (StringUtil.isNotEmpty(code)) {
                        if (code.equals("200")) {
                            // Success refreshes the detail screen through its static instance,
                            // then closes; if the network is gone by then, neither happens and the
                            // screen stays open.
                            if (isNetworkAvailable(mContext)) {
                                HousingDetailsActivity.instance.getHouseInFo();
                                finish();
                            }
                        } else {
                            // Any other code shows the server's msg when it has one; an empty msg
                            // or absent status gives no feedback.
                            if (StringUtil.isNotEmpty(status.getString("msg"))) {
                                showToast(status.getString("msg"));
                            }
                        }
                    }
                }

            }

            @Override
            public void onFailure() {

            }
        });

    }
}
