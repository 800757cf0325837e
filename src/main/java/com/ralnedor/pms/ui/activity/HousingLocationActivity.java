/*
 * Lets the user search for a place by typing, and returns the chosen result to the screen that
 * opened it. initView reads chooseMap, address and ctiyName from the launching Intent. initData
 * picks the search region and attaches an AddressAdapter backed by mList. initOnclickListenter
 * registers listeners on mAdapter, so initData must run before it, and adds a text watcher that
 * calls qingqiu on each non-empty edit; qingqiu queries the Baidu place search endpoint and
 * replaces the adapter's data. Tapping a result puts its name, address, lng and lat into an Intent
 * and returns it through setResult, with chooseMap as the result code.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.global.OtherNetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.AddressAdapter;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HousingLocationActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    private RecyclerView mRecyclerView;
    /**
     * Result code handed to setResult when a place is picked; the values 123 and 101 also turn on
     * the keyboard's search action.
     */
    private int chooseMap;
    /**
     * address prefills the search box; a non-empty ctiyName overrides the default search region.
     */
    private String address, ctiyName = "";
    private EditText et_housweizhi_shuru;
    private ImageView iv_housweizhi_delete;
    private AddressAdapter mAdapter;
    /**
     * Region sent as the region= parameter of every search; fixed once in initData.
     */
    private String diquName = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = getApplicationContext();
        View view = View.inflate(this, R.layout.activity_housinglocation, null);
        addViewToParentLayout(view);
        // With no extras, bunde is null and getInt throws, so the catch shows a toast and
        // chooseMap stays 0, address null and ctiyName "".
        try {
            Intent intent = getIntent();
            Bundle bunde = intent.getExtras();
            chooseMap = bunde.getInt("chooseMap");
            address = bunde.getString("address");

            // Falls back to "" when the extra is absent, so ctiyName is never null when initData
            // checks it.
            if (bunde.getString("ctiyName") != null) {
                ctiyName = bunde.getString("ctiyName");
            } else {
                ctiyName = "";
            }
        } catch (Exception e) {
            showToast("亲，当前网络环境欠佳，请稍后重试!");
        }
        et_housweizhi_shuru = (EditText) findViewById(R.id.et_housweizhi_shuru);
        iv_housweizhi_delete = (ImageView) findViewById(R.id.iv_housweizhi_delete);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);


    }

    @Override
    protected void initTitleBar() {
        addStatusBar(v_tfour_status_bar);
        tv_tfour_name.setText("房源位置");
    }

    /**
     * Starts empty; each search response replaces the adapter's data through setNewData rather
     * than adding to this list.
     */
    private List<Map<String, Object>> mList = new ArrayList<>();

    @Override
    protected void initData() {
        // The search region starts as 北京市. It is then replaced by ctiyName or by the current
        // user's company city, depending on what StringUtil.isNotEmpty returns for each.
        diquName = "北京市";
        if (StringUtil.isNotEmpty(ctiyName)) {
            diquName = ctiyName;
        } else {
            if (BaseApplication.getCurrentUser() != null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getCompanyCityName())) {
                diquName = BaseApplication.getCurrentUser().getCompanyCityName();
            }
        }

        // mContext is the application context set in initView.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mAdapter = new AddressAdapter(mContext, R.layout.item_mapaddress, mList);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Builds a GET request from the current box text (URL-encoded, so a space becomes %20), the
     * region and output=json. Status "0" turns the results array into a list of maps for the
     * adapter. Any other status shows the returned message and clears the list. An exception while
     * parsing leaves the shown list unchanged.
     */
    private void qingqiu() {
        String params = "query=" + Uri.encode(et_housweizhi_shuru.getText().toString()) + "&region=" + diquName + "&output=json&" +
                "ak=YOUR_BAIDU_AK&mcode=YOUR_BAIDU_MCODE";
        String url = OtherNetUrl.BAIDU_MAP_API + "/place/v2/search?" + params;
        AbHttpManager.getInstance().get(HousingLocationActivity.this, url, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = JSON.parseObject(response);
                    if ("0".equals(json.getString("status"))) {
                        JSON jsonAddsList = json.getJSONArray("results");
                        // Each result becomes a Map that onItemClick reads by the keys name,
                        // address and location.
                        List<Map<String, Object>> mapAddsList = JSON.toJavaObject(jsonAddsList, List.class);
                        mAdapter.setNewData(mapAddsList);
                    } else {
                        Utils.showToast(mContext, json.getString("message"));
                        mAdapter.setNewData(null);
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onFailure() {
                showToast("亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    @Override
    protected void initOnclickListenter() {
        mAdapter.setOnItemClickListener(this);
        iv_housweizhi_delete.setOnClickListener(this);
        iv_tfour_back.setOnClickListener(this);
        // Only onTextChanged does work; the other two callbacks are empty.
        et_housweizhi_shuru.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A request is sent on every text change for which StringUtil.isNotEmpty returns
                // true. For any other text, no request is made.
                if (s != null) {
                    if (!StringUtil.isNotEmpty(s.toString())) {
                        return;
                    }
                    qingqiu();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // For these two chooseMap values only, the search key (or Enter) hides the keyboard when
        // the text is not blank and shows a toast when it is. Returning true consumes the key.
        // This path never returns a result; only onItemClick does.
        if (chooseMap == 123 || chooseMap == 101) {
            et_housweizhi_shuru.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            et_housweizhi_shuru.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean flag = false;
                    // 先隐藏键盘
                    if (actionId == EditorInfo.IME_ACTION_SEARCH
                            || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        try {
                            Intent intent = new Intent();
                            if (v.getText().toString().trim().equals("")) {
                                showToast("请输入需求地址");
                            } else {
                                Utils.closeInPut(mContext, gET(R.id.et_housweizhi_shuru));
                            }
                        } catch (Exception e) {
                            showToast("请输入小区名称!");
                        }
                        flag = true;
                    }
                    return flag;
                }
            });
        }

        // The watcher is already registered, so this setText fires onTextChanged and runs a search
        // for the passed address at once. Placing the cursor at the end lets typing continue after
        // the prefilled text.
        if (StringUtil.isNotEmpty(address)) {
            et_housweizhi_shuru.setText(address);
            et_housweizhi_shuru.setSelection(address.length());
        }
    }


    /**
     * Back closes the keyboard and finishes without setting a result.
     */
    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        //关闭输入法
        Utils.closeInPut(mContext, gET(R.id.et_housweizhi_shuru));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_housweizhi_delete:
                // The empty text fires onTextChanged, which returns without a request, so the
                // previous results stay listed.
                et_housweizhi_shuru.setText("");
                break;
            case R.id.iv_tfour_back:
                Utils.closeInPut(mContext, gET(R.id.et_housweizhi_shuru));
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Utils.closeInPut(mContext, gET(R.id.et_housweizhi_shuru));
        try {
            Intent intent = new Intent();
            Map<String, Object> objectMap = (Map<String, Object>) adapter.getData().get(position);
            String name = (String) objectMap.get("name");
            String address = (String) objectMap.get("address");
            // location is a nested map holding lng and lat. If it is missing, objectMap1 is null,
            // the catch shows a toast and the screen stays open.
            Map<String, Object> objectMap1 = (Map<String, Object>) objectMap.get("location");
            intent.putExtra("name", name);
            intent.putExtra("address", address);
            // Coordinates are passed as strings; a missing value becomes "0.0".
            if (objectMap1.get("lng") != null) {
                intent.putExtra("lng", objectMap1.get("lng").toString());
            } else {
                intent.putExtra("lng", "0.0");
            }
            if (objectMap1.get("lat") != null) {
                intent.putExtra("lat", objectMap1.get("lat").toString());
            } else {
                intent.putExtra("lat", "0.0");
            }
            // The caller tells apart its requests by this result code, which is the chooseMap it
            // sent in.
            setResult(chooseMap, intent);
            finish();
        } catch (Exception e) {
            showToast("请输入小区名称!");
        }
    }
}
