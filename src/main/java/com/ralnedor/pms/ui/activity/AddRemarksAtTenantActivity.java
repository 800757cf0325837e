/*
 * Edits a note for any server record, with everything about the request supplied by the caller.
 * initData reads the note text, the JSON field name, the URL and a parameter map using intent keys
 * taken from string resources. submit adds the note to those parameters under that field name,
 * posts them, and on success returns result code 140 and closes.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.SerializableHashMap;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.ralnedor.pms.utils.XunFeiSoundDialog;

public class AddRemarksAtTenantActivity extends BaseActivity {
    private String noteName = "";
    private String requestUrl = "";
    /**
     * Holds the caller's parameters plus the note; it is built once in initData and reused, so a
     * second save overwrites the noteName entry and resends the rest.
     */
    private JSONObject paramsJSON = new JSONObject();

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        addViewToParentLayout(R.layout.activity_addremarksattenant);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("修改备注");
    }

    @Override
    protected void initData() {
        // A missing parameter map throws and is swallowed, so no caller parameters are copied;
        // paramsJSON is never null.
        try {
            // The keys come from string resources, so the launching screen must put its extras
            // under the same resource strings.
            String note = getIntent().getStringExtra(getString(R.string.note));
            gET(R.id.et_aar_note).setText(note);
            // Places the cursor after the prefilled text; a null note gives position 0.
            gET(R.id.et_aar_note).setSelection(note == null ? 0 : note.length());
            noteName = getIntent().getStringExtra(getString(R.string.note_name));
            requestUrl = getIntent().getStringExtra(getString(R.string.request_url));
            paramsJSON = new JSONObject();
            SerializableHashMap hashMapData = (SerializableHashMap) getIntent().getSerializableExtra(getString(R.string.map_parameter));
            for (String key : hashMapData.getKeys()) {
                paramsJSON.put(key, hashMapData.getMap().get(key));
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        gV(R.id.iv_aar_yuyin).setOnClickListener(this);
        gV(R.id.bt_aar_save).setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        forBack();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_aar_yuyin:
                new XunFeiSoundDialog(mContext, gET(R.id.et_aar_note));
                break;
            case R.id.bt_aar_save:
                if (isNetworkAvailable(mContext)) {
                    submit();
                }
                break;
            case R.id.iv_tfour_back:
                forBack();
                break;
            default:
                break;
        }
    }

    private void forBack() {
        finish();
    }

    private void submit() {
        // The "请填写备注信息" toast fires when the note has no text.
        if (!StringUtil.isNotEmpty(getTextString(R.id.et_aar_note))) {
            showToast("请填写备注信息!");
        } else {
            // noteName picks the JSON field: with map {id: 7}, noteName "remark" and note "ok",
            // the body becomes {"id":7,"remark":"ok"}.
            paramsJSON.put(noteName, getTextString(R.id.et_aar_note));
            AbHttpManager.getInstance().post(this, requestUrl, paramsJSON, true, new AbHttpResponseListenerInterface() {
                @Override
                public void onSuccess(String response) {
                    // Only when Utils.getResultCode accepts the response does this return code 140
                    // with an empty intent and close; otherwise the screen stays open with the
                    // text.
                    if (Utils.getResultCode(mContext, response)) {
                        Intent intent = new Intent();
                        setResult(140, intent);
                        forBack();
                    }
                }

                @Override
                public void onFailure() {
                    // A transport failure shows this toast and keeps the typed note, so the user
                    // can tap save again.
                    Utils.showToast(AddRemarksAtTenantActivity.this, "保存备注失败");
                }
            });
        }
    }
}
