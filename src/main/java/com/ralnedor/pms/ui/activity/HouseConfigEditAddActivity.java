/*
 * Lists the configuration records of a parent house with pull-to-refresh, and lets the user delete
 * a record, add new ones or move on to uploading house photos. initData wires a delete listener
 * into the adapter, reads Intent extras, then triggers a refresh that loads records and separately
 * loads the rooms under the parent house. A broadcast with action "hoseconfigok" and each
 * successful delete both start a new refresh, so the list reloads from the server. The getList
 * flag is shared between onRefresh and finishRefresh to keep one load in flight. The "next" button
 * builds a room-name list from the loaded rooms and opens the photo upload screen, then closes
 * this one.
 */
package com.ralnedor.pms.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.HouseName;
import com.ralnedor.pms.bean.HouseType;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.RoomPeizhi;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.HouseConfingDeleteListener;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.manager.PermissionManager;
import com.ralnedor.pms.ui.adapter.HouseConfigEditAddAdapter;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.SortListUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 房屋配置
 */

public class HouseConfigEditAddActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    private View view;
    private RecyclerView rv_rlv_recycler;
    private SmartRefreshLayout srl_rlv_refresh;
    private TextView tv_tfour_size11;
    private HouseConfigEditAddAdapter mAdapter;
    private List<RoomPeizhi> mConfigList = new ArrayList<>();
    /**
     * True when no configuration request is pending. onRefresh clears it before loading, and
     * finishRefresh sets it back.
     */
    private boolean getList = true;
    private String mHousetId = "";
    private String mParentHouseId = "";
    /**
     * The "isIntegrationRent" extra, where "0" means shared rent and "1" means whole rent.
     * setOpenHousePotoPage rewrites it before passing it on.
     */
    private String mHouseTagType = "";
    private TextView tv_ah_next;
    /**
     * When this is "1" the next button is hidden, so the photo upload step is not offered.
     */
    private String isEditHouse = "";//是否从房屋编辑过来的

    /**
     * Filled by getBetweenHouse. It stays empty if that request fails, in which case a shared-rent
     * "next" sends no room names.
     */
    private List<HouseType> mListBetweenHouse = new ArrayList<>();

    private HouseConfigRefreshReceiver houseConfigRefreshReceiver;

    private HouseConfingDeleteListener houseConfingDeleteListener;


    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        view = View.inflate(this, R.layout.activity_houseconfig, null);
        addViewToParentLayout(view);
        srl_rlv_refresh = (SmartRefreshLayout) findViewById(R.id.srl_rlv_refresh);
        rv_rlv_recycler = gV(R.id.rv_rlv_recycler);
        tv_ah_next = gV(R.id.tv_ah_next);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("房屋配置");


        tv_tfour_size11 = (TextView) findViewById(R.id.tv_tfour_size11);
        tv_tfour_size11.setText("新增配置");
        tv_tfour_size11.setTextColor(getResources().getColor(R.color.white));

    }

    @Override
    protected void initData() {
        // Must run before the adapter is built, because the adapter receives
        // houseConfingDeleteListener in its constructor. Called later, the adapter would hold
        // null.
        deleteSingleCofig();

        try {
            Intent intent = getIntent();
            mHousetId = intent.getStringExtra("HousetId");
            mParentHouseId = intent.getStringExtra("ParentHouseId");
            mHouseTagType = intent.getStringExtra("isIntegrationRent");
            isEditHouse = intent.getStringExtra("isEditHouse");
        } catch (Exception e) {
        }

        if (StringUtil.isNotEmpty(isEditHouse) && "1".equals(isEditHouse)) {
            tv_ah_next.setVisibility(View.GONE);
        } else {
            tv_ah_next.setVisibility(View.VISIBLE);
        }

        setListBackground();
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with the empty mConfigList, and setListBackground just before this
        // shows the empty-state message until data arrives.
        mAdapter = new HouseConfigEditAddAdapter(mContext, R.layout.item_house_config, mConfigList, houseConfingDeleteListener);
        rv_rlv_recycler.setAdapter(mAdapter);
        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(this);

        if (isNetworkAvailable(this)) {
            // autoRefresh triggers onRefresh, which performs the configuration load. The room list
            // is requested in parallel.
            srl_rlv_refresh.autoRefresh();
            getBetweenHouse();
        }

        try {
            // Registered here and unregistered in onDestroy. Lets another screen's broadcast
            // "hoseconfigok" cause this list to reload.
            IntentFilter filter = new IntentFilter("hoseconfigok");
            houseConfigRefreshReceiver = new HouseConfigRefreshReceiver();
            registerReceiver(houseConfigRefreshReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取房屋配置
     */
    private void getHouseConfigData() {
        String url = NetUrl.GET_HOUSE_PEIZHI;
        JSONObject paramsJSON = new JSONObject();
        try {
            // An empty houseId combined with parentHouseId and status "1" asks for records across
            // the whole parent house.
            paramsJSON.put("houseId", "");
            paramsJSON.put("parentHouseId", mParentHouseId);
            paramsJSON.put("status", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    String result = Utils.jsonResult(mContext, s);
                    // Only a "200" result replaces the list. Any other code keeps the current rows
                    // but still updates the empty background and ends the refresh.
                    if ("200".equals(result)) {
                        ResultArray mResultArray = JSON.parseObject(s.toString(), new TypeToken<ResultArray<RoomPeizhi>>() {
                        }.getType());
                        if (mResultArray.getResult() != null) {
                            // mConfigList is replaced by the server list. The delete listener
                            // indexes this field by adapter position, so it must hold the same
                            // rows the adapter shows.
                            mConfigList = mResultArray.getResult().getList();
                            mAdapter.setNewData(mConfigList);
                        }
                    }
                    setListBackground();
                    finishRefresh();
                } catch (Exception e) {
                    e.getMessage();
                }
            }

            @Override
            public void onFailure() {
                //请求数据失败，显示空数据布局
                setListBackground();
                //关闭刷新动画
                finishRefresh();
            }
        });
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        tv_tfour_size11.setOnClickListener(this);
        tv_ah_next.setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        finish();
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_ah_next:
                //跳转到上传房源照片界面
                setOpenHousePotoPage();
                break;
            case R.id.tv_tfour_size11:
                if (PermissionManager.instance() != null) {
                    // Opens the add screen with the same two ids only when the
                    // "index_tj_fy_fwpz_xz" power check passes. If PermissionManager has no
                    // instance, the tap does nothing.
                    if (PermissionManager.instance().judgeHouseTypePower("index_tj_fy_fwpz_xz")) {
                        bundle.putString("HousetId", mHousetId);
                        bundle.putString("ParentHouseId", mParentHouseId);
                        startActivity(new Intent(mContext, HouseConfigAddActivity.class)
                                .putExtras(bundle));
                    } else {
                        Utils.showToast(mContext, "您没有权限!");
                    }
                }

                break;
            case R.id.iv_tfour_back://返回键
                finish();
                break;
        }
    }

    /**
     * 设置空数据背景
     */
    private void setListBackground() {
        // Uses the current row count. Zero rows show the message "该房源暂无配置信息" in place of the list.
        Utils.listCustomBackgroundTitle(mConfigList.size(), gV(R.id.ll_rlv_background), (TextView) gV(R.id.tv_rlv_tishi), "该房源暂无配置信息");

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        //防止快速滑动重复请求数据
        if (Utils.isNetworkAvailable(mContext) && getList) {
            getList = false;
            getHouseConfigData();
        } else {
            finishRefresh();
        }

    }

    private void finishRefresh() {
        // Resetting the flag here is what lets the next pull start a new load, so every path that
        // ends a load must call this.
        getList = true;
        srl_rlv_refresh.finishRefresh();
        srl_rlv_refresh.setLoadmoreFinished(false);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(houseConfigRefreshReceiver);
    }

    /**
     * 删除单个房屋配置
     */
    private void deleteSingleCofig() {
        // Removes the row locally at once and posts the delete. A successful response then
        // refreshes from the server. An out-of-range position is swallowed by the catch.
        houseConfingDeleteListener = new HouseConfingDeleteListener() {
            @Override
            public void delete(int position) {
                try {
                    deleteSingleHouseConfig(mConfigList.get(position));
                    mConfigList.remove(position);
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }
        };
    }

    private void deleteSingleHouseConfig(RoomPeizhi roomPeizhi) {
        String url = NetUrl.DELETEHOUSECONFIG;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("deleteWhy", "");
        // The record is marked deleted by id with isdelete "0" and the current date as deleteTime.
        // deleteWhy is left empty.
        paramsJSON.put("deleteTime", DateUtils.getThisDate());
        paramsJSON.put("id", roomPeizhi.getId());
        paramsJSON.put("isdelete", "0");
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject json = JSON.parseObject(s);
                    JSON.parseObject(json.getString("result"));
                    JSONObject status = JSON.parseObject(json.getString("status"));
                    String code = status.getString("code");
                    String msg = status.getString("msg");
                    // On code "200", the success toast is followed by a full reload. Otherwise the
                    // server's msg is shown, and the row already removed locally stays gone until
                    // the next refresh.
                    if ("200".equals(code)) {
                        Utils.showToast(mContext, "删除成功");
                        srl_rlv_refresh.autoRefresh();

                    } else {
                        Utils.showToast(mContext, msg);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 房屋配置成功刷新数据
     */
    private class HouseConfigRefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            // The action is checked again, although the filter only admits "hoseconfigok". A
            // reload happens only when the network is available.
            if ("hoseconfigok".equals(action)) {
                //刷新数据
                if (isNetworkAvailable(mContext)) {
                    srl_rlv_refresh.autoRefresh();
                }
            }
        }
    }

    /**
     * 获取所有房间，单间数据
     */
    private void getBetweenHouse() {
        String url = NetUrl.GET_ALL_HOUSE_INFO;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("parentId", mParentHouseId);
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    ResultArray<HouseType> tResultObj = JSON.parseObject(s.toString(), new TypeToken<ResultArray<HouseType>>() {
                    }.getType());
                    // Keeps the previous list when the result or its list is null. Errors and
                    // failures are swallowed silently.
                    if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {
                        mListBetweenHouse = tResultObj.getResult().getList();
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 打开UploadHousingPhotoActivity
     */
    private void setOpenHousePotoPage() {
        //houseid;houseid,fangjianName;parentId
        ArrayList<HouseName> names = new ArrayList<>();
        Bundle bundle = new Bundle();
        // Shared rent ("0") sorts the rooms by fangjianName in descending order and sends one
        // entry per room. Whole rent ("1") sends a single entry named "整租" that uses mHousetId as
        // both id and parent. Other values send an empty list.
        switch (mHouseTagType) {
            case "0"://合租
                mListBetweenHouse = SortListUtil.sort(mListBetweenHouse, "fangjianName", "desc");
                for (HouseType houseType : mListBetweenHouse) {
                    names.add(new HouseName(houseType.getId(), houseType.getFangjianName(), houseType.getParentId()));
                }
                break;
            case "1"://整租
                names.add(new HouseName(mHousetId, "整租", mHousetId));
                break;
        }
        bundle.putSerializable("names", names);
        // Maps the rent type for the upload screen: "0" becomes "2" and "1" becomes "3". Any other
        // value is passed through unchanged.
        if ("0".equals(mHouseTagType)) {
            mHouseTagType = "2";
        } else if ("1".equals(mHouseTagType)) {
            mHouseTagType = "3";
        }
        bundle.putString("type", mHouseTagType);
        //来之编辑页面
        bundle.putString("isPage", "1");
        startActivity(new Intent(mContext, UploadHousingPhotoActivity.class)
                .putExtras(bundle));
        // This screen closes after handing off, so returning from the upload screen does not come
        // back here.
        finish();
    }

}
