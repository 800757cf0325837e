/*
 * Shows the "war details" list for one person or department, titled with the name passed in the
 * intent. The contract, query and rank types and the ids are read from intent extras and posted as
 * one object under "contractSign". The "result" array in the response is parsed into
 * WarDetailsBean items and handed to the adapter. A background for an empty list is shown or
 * hidden based on mList's size after every response, including failures.
 */
package com.ralnedor.pms.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.WarDetailsBean;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.WarDetailsAdapter;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 战况详情列表
 */
public class WarDetailsActivity extends BaseActivity {

    private RecyclerView rv_rlv_recycler;
    private WarDetailsAdapter mAdapter;
    private LoadMore loadMore;

    private String contractType;
    private String queryType; // 查询类型

    /**
     * list is only the adapter's initial backing list. mList holds the latest parsed result and
     * decides whether the empty-list background is visible.
     */
    private List<WarDetailsBean>  list = new ArrayList<WarDetailsBean>();
    private List<WarDetailsBean> mList = new ArrayList<WarDetailsBean>();

    private String rankType; // 排名类型
    private String agentId;
    private String departmentId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        View view = View.inflate(mContext, R.layout.activity_war_details, null);
        addViewToParentLayout(view);

        rv_rlv_recycler = (RecyclerView) gV(R.id.rv_rlv_recycler);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * 列表为空背景
     */
    private void setListBackground(){
        // Visibility depends only on mList.size(), so a failed or empty response keeps showing
        // whatever the previous result implied.
        Utils.listBackgroundVisible(mList.size(),gV(R.id.ll_rlv_background),(TextView)gV(R.id.tv_rlv_tishi),"战况");
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));

        String name = getIntent().getStringExtra("name");
        // The title is the passed name followed by a fixed suffix. If the extra is missing, the
        // text starts with "null".
        tv_tfour_name.setText(name+"的战况");
        rl_tfour_background.setBackgroundResource(R.drawable.background_title_blue);
    }

    @Override
    protected void initData() {
        contractType = getIntent().getStringExtra("contractType");
        queryType = getIntent().getStringExtra("queryType");

        rankType = getIntent().getStringExtra("rankType");
        agentId = getIntent().getStringExtra("agentId");
        departmentId=getIntent().getStringExtra("departmentId");

        getListData();

        mAdapter = new WarDetailsAdapter(R.layout.item_war_details, list);
        rv_rlv_recycler.setAdapter(mAdapter);
    }

    @Override
    protected void initOnclickListenter() {

    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This retry control sits in the empty-list background and re-sends the same request
            // with the same intent values.
            case R.id.tv_rlv_again://再试一次
                getListData();
                break;
        }
    }

    /**
     * 获取列表数据
     */
    private void getListData() {
        String url = NetUrl.GET_QYXQ;

        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("contractType", contractType);
        paramsJSON.put("queryType", queryType);

        paramsJSON.put("rankType", rankType);
        // A queryType of "2" adds departmentId, and "1" adds agentId. Any other value sends
        // neither id.
        if(StringUtil.isNotEmpty(queryType) && queryType.equals("2")){
            paramsJSON.put("departmentId", departmentId);
        }else if(StringUtil.isNotEmpty(queryType) && queryType.equals("1")){
            paramsJSON.put("agentId", agentId);
        }

        JSONObject jsonObject = new JSONObject();
        // The server expects the parameters nested under the single key contractSign rather than
        // at the top level.
        jsonObject.put("contractSign", paramsJSON);

        AbHttpManager.getInstance().post(mContext, url, jsonObject, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    // The response is read with org.json. A missing or non-array "result" throws a
                    // JSONException, which is only printed, so the list and background stay
                    // unchanged.
                    org.json.JSONObject responseJSON = new org.json.JSONObject(s);
                    JSONArray result = responseJSON.getJSONArray("result");
                    // 页面判断
                    if (result.equals("") || result.length() == 0) {
                        // 设置列表背景
                        setListBackground();
                    } else {
                        // fastjson parses the array using the type taken from Gson's TypeToken,
                        // which keeps the element type WarDetailsBean.
                        mList = JSON.parseObject(result.toString(), new TypeToken<List<WarDetailsBean>>() {}.getType());
                        mAdapter.setNewData(mList);
                        setListBackground();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure() {
                // 设置列表背景
                setListBackground();
            }
        });
    }
}
