/*
 * Shows a contract's cost details in a vertical list. The contract id from the intent is posted as
 * chengzuId, and the response is parsed into ResultArray<CostDetailBean>. On success a new
 * CostDetailAdapter is built from the result list and attached to the RecyclerView.
 */
package com.ralnedor.pms.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.CostDetailBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.CostDetailAdapter;
import com.ralnedor.pms.utils.StringUtil;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 费用明细
 */

public class CostDetailActivity extends BaseActivity {

    private String id;
    private RecyclerView mRv;
    private List<CostDetailBean> list;
    private CostDetailAdapter mAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;

        View view = View.inflate(mContext, R.layout.activity_cost_detail, null);
        addViewToParentLayout(view);

        // May be null if the caller gave no id; the request then goes out without chengzuId.
        id = getIntent().getStringExtra("id");

        mRv = (RecyclerView) view.findViewById(R.id.rv_cost);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("费用明细");
    }

    @Override
    protected void initData() {
        //获取合同费用明细
        getTuiZuMingxi();

        // Gives the RecyclerView a vertical layout; the list shows nothing until the request's
        // success handler attaches an adapter.
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void initOnclickListenter() {

    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        finish();
    }

    @Override
    public void onClick(View view) {

    }


    /**
     * @Description 获取合同费用明细
     */
    private void getTuiZuMingxi() {

        String url = NetUrl.FY_ZK_TUIZU_MX;

        JSONObject paramsJSON = new JSONObject();

        try {
            if (StringUtil.isNotEmpty(id)) {
                paramsJSON.put("chengzuId", id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new
                AbHttpResponseListenerInterface() {
                    @Override
                    public void onSuccess(String data) {
                        try {

                            // The Gson TypeToken supplies the full generic type, so fastjson
                            // builds the list items as CostDetailBean rather than plain maps.
                            ResultArray<CostDetailBean> tResultObj = JSON.parseObject(data
                                            .toString(),
                                    new TypeToken<ResultArray<CostDetailBean>>() {
                                    }.getType());

                            // When the result or its list is null, no adapter is set and the
                            // screen stays empty; parse errors are caught in the same way.
                            if (tResultObj.getResult() != null && tResultObj.getResult()
                                    .getList() != null) {

                                list = tResultObj.getResult().getList();

                                // Each successful response builds a new adapter with item_tuizu_my
                                // rows instead of updating an existing one.
                                mAdapter = new CostDetailAdapter(R.layout.item_tuizu_my, list);
                                mRv.setAdapter(mAdapter);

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
