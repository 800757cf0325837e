/*
 * Lists the expenditures of the record passed in the "prId" extra and lets the user add one.
 * getSZList posts that id as "repairId" and then either shows a newly built adapter or the empty
 * or error background. The title-bar button runs isSkip, which chooses an endpoint from the
 * "isBjWxBj" extra and posts the id. Only when the response status code is "200" does it open
 * AddExpenditureActivity for a result. A returning result with request and result code 1 reloads
 * the list.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.ExpenditureBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.RCExpenditureListAdapter;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * @function:支出清单
 */

public class RCExpenditureListActivity extends BaseActivity {

    private RecyclerView mRv_rce_list;
    private RCExpenditureListAdapter mAdapter;
    private List<ExpenditureBean> list;

    private TextView mTvRlvTishi;
    private TextView mTvRlvAgain;
    private LinearLayout mLlRlvBackground;
    /**
     * Record id from the starting intent; it is sent as "repairId" when listing and as "id" when
     * checking, and it is forwarded to the add screen.
     */
    private String prId;
    /**
     * Type flag from the starting intent that selects the endpoint in isSkip and is passed on to
     * the add screen.
     */
    private String isBjWxBj;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        View view = View.inflate(mContext, R.layout.activity_rcexpenditure_list, null);
        addViewToParentLayout(view);
        mRv_rce_list = (RecyclerView) view.findViewById(R.id.rv_rce_list);
        mTvRlvTishi = (TextView) view.findViewById(R.id.tv_rlv_tishi);
        mTvRlvAgain = (TextView) view.findViewById(R.id.tv_rlv_again);
        mLlRlvBackground = (LinearLayout) findViewById(R.id.ll_rlv_background);
        // The retry text in the empty-state background reloads the list through onClick.
        mTvRlvAgain.setOnClickListener(this);
        mRv_rce_list.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("支出清单");
        mTv.setText("新增支出");
    }

    @Override
    protected void initData() {
        prId = getIntent().getStringExtra("prId");
        isBjWxBj = getIntent().getStringExtra("isBjWxBj");
        getSZList();
    }

    private void getSZList() {
        String url = NetUrl.WX_BJ_ZC;
        JSONObject paramsJSON = new JSONObject();
        try {
            // The id is added only when non-empty, so a missing extra sends an empty parameter
            // object.
            if (StringUtil.isNotEmpty(prId)) {
                paramsJSON.put("repairId", prId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    ResultArray<ExpenditureBean> tResultObj = JSON.parseObject(s.toString(), new TypeToken<ResultArray<ExpenditureBean>>() {
                    }.getType());
                    if (tResultObj.getResult() != null) {
                        if (tResultObj.getResult().getList() != null) {
                            list = tResultObj.getResult().getList();
                            if (list.size() > 0 && list != null) {
                                mLlRlvBackground.setVisibility(View.GONE);
                                mRv_rce_list.setVisibility(View.VISIBLE);
                                // A new adapter is built on each successful load, so reloading
                                // after an add replaces the displayed rows entirely.
                                mAdapter = new RCExpenditureListAdapter(R.layout.item_tuizu_my, list);
                                mRv_rce_list.setAdapter(mAdapter);
                            } else {
                                // An empty result swaps the list for the background with a "no
                                // expenditures yet" prompt.
                                mLlRlvBackground.setVisibility(View.VISIBLE);
                                mRv_rce_list.setVisibility(View.GONE);
                                mTvRlvTishi.setText("您还没有支出列表");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure shows the same background with a "load failed, retry"
                    // prompt, whose retry text calls getSZList again.
                    mLlRlvBackground.setVisibility(View.VISIBLE);
                    mRv_rce_list.setVisibility(View.GONE);
                    mTvRlvTishi.setText("加载失败，请重试");
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    @Override
    protected void initOnclickListenter() {
        mTv.setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rlv_again:
                getSZList();
                break;
            case R.id.tv3:
                isSkip();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the startActivityForResult call in isSkip, and the list is
        // reloaded only when the add screen returns result code 1.
        if (requestCode == 1 && resultCode == 1) {
            getSZList();
        }
    }

    private void isSkip() {
        String url = null;
        // The flag values "1", "2" and "4" each map to their own endpoint.
        if (StringUtil.isNotEmpty(isBjWxBj)) {
            if (isBjWxBj.equals("1")) {
                url = NetUrl.WX_GYS;
            } else if (isBjWxBj.equals("2")) {
                url = NetUrl.GYS;
            } else if (isBjWxBj.equals("4")) {
                url = NetUrl.KD_GYS;
            }
        }
        JSONObject paramsJSON = new JSONObject();
        try {
            if (StringUtil.isNotEmpty(prId)) {
                paramsJSON.put("id", prId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    // Reads status.code and status.msg from the response. Code "200" opens the add
                    // screen; any other code shows msg as a toast.
                    org.json.JSONObject status = new org.json.JSONObject(s).getJSONObject("status");
                    String code = status.getString("code");
                    String msg = status.getString("msg");
                    if (code.equals("200")) {
                        Intent intent = new Intent(RCExpenditureListActivity.this, AddExpenditureActivity.class);
                        intent.putExtra("isBjWxBj",isBjWxBj);
                        intent.putExtra("id",prId);
                        // Started with request code 1 so that onActivityResult can reload the list
                        // after an expenditure is added.
                        startActivityForResult(intent, 1);
                    } else {
                        Utils.showToast(RCExpenditureListActivity.this,msg);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }
}
