/*
 * Lists pictures for each house passed in the "names" extra and sends the tapped picture back to
 * an open poster screen. initData builds the adapter over names, then fires one HOUSE_TUPIAN
 * request per house. Each reply fills that house's picture list and redraws the whole adapter, so
 * houses fill in as their responses arrive, in any order. A tap goes to
 * PosterShareTwoActivity.instance if set, else to PosterShareActivity.instance, and the screen
 * closes either way.
 */
package com.ralnedor.pms.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.HouseName;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.HouseImgAdapter;
import com.ralnedor.pms.utils.StringUtil;
import com.google.gson.reflect.TypeToken;
import com.photoselector.model.PhotoModel;

import java.util.ArrayList;

/**
 * 选择海报图片：按房源列出图片，点选的图片交回海报页的 "Position" 位置
 */
public class HouseImgActivity extends BaseActivity {

    /**
     * Starts empty so a missing extra gives an empty list and no requests, rather than a null
     * adapter source.
     */
    private ArrayList<HouseName> names = new ArrayList<>();
    private HouseImgAdapter mAdapter;
    private String position;

    @Override
    protected void initView(Bundle savedInstanceState) {
        addViewToParentLayout(R.layout.recycle_list_view);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("选择图片");
    }

    @Override
    protected void initData() {
        if (getIntent().getSerializableExtra("names") != null) {
            // Unchecked cast: the extra must be an ArrayList of HouseName, or a ClassCastException
            // is thrown here.
            names = (ArrayList<HouseName>) getIntent().getSerializableExtra("names");
        }
        position = getIntent().getStringExtra("Position");
        // Pull-to-refresh and load-more are both off; the list is loaded only once, in initData.
        gSL(R.id.srl_rlv_refresh).setEnableRefresh(false);
        gSL(R.id.srl_rlv_refresh).setEnableLoadmore(false);
        gRV(R.id.rv_rlv_recycler).setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new HouseImgAdapter(this, getIntent().getStringExtra("houseTypecode"), R.layout.item_house_img, names);
        mAdapter.setOnHouseDataitem(new HouseImgAdapter.OnHouseDataitem() {
            @Override
            public void onHouseDataitem(PhotoModel photo) {
                // The selected photo goes to at most one screen, preferring
                // PosterShareTwoActivity; if neither instance is set the pick is dropped but this
                // screen still finishes.
                if (PosterShareTwoActivity.instance != null) {
                    PosterShareTwoActivity.instance.setListData(photo, position);
                } else if (PosterShareActivity.instance != null) {
                    PosterShareActivity.instance.setListData(photo, position);
                }
                finish();
            }
        });
        gRV(R.id.rv_rlv_recycler).setAdapter(mAdapter);
        for (HouseName thisName : names) {
            getPhotoList(thisName);
        }
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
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
        }
    }

    /**
     * 获取房源的图片
     */
    private void getPhotoList(final HouseName thisName) {
        JSONObject paramsJSON = new JSONObject();
        // tblId and tblSubId are sent only when non-empty; type is always 1.
        if (StringUtil.isNotEmpty(thisName.getParentId())) {
            paramsJSON.put("tblId", thisName.getParentId());
        }
        if (StringUtil.isNotEmpty(thisName.getId())) {
            paramsJSON.put("tblSubId", thisName.getId());
        }
        paramsJSON.put("type", 1);
        AbHttpManager.getInstance().post(mContext, NetUrl.HOUSE_TUPIAN, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                ResultArray<PicUrl> tResultArray = JSON.parseObject(s, new TypeToken<ResultArray<PicUrl>>() {
                }.getType());
                if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                    // The list is stored on the shared HouseName object, which is the adapter's
                    // own item, so notifyDataSetChanged picks it up.
                    thisName.setPicList(tResultArray.getResult().getList());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }
}
