/*
 * Shows a monthly ranking list that is fetched from a server for a month the user picks, with
 * pull-to-refresh and a retry button. initTitleBar reads the intent extras and sets time2 to
 * today's date, and initData sends them in the first request, so initTitleBar has to run before
 * initData. getListData posts those values, replaces mList with the parsed "monthSignRank" array,
 * gives it to WarAdapter and updates the empty-list view. The picker, the retry click and the
 * refresh gesture all call getListData again. The getList flag blocks a second refresh request
 * until finishRefresh runs.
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
import com.bigkoo.pickerview.TimePickerView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.WarBean;
import com.ralnedor.pms.enums.DateStyleUtils;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.WarAdapter;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * [历史战绩]
 */

public class HistoryActivity extends BaseActivity implements OnRefreshListener {
    private TextView mTvWarHTitle;
    private RecyclerView mLlWarRecently;
    private WarAdapter mAdapter;
    /**
     * Cleared at the start of each successful response and reassigned when rows arrive, so it can
     * stop being the list given to the adapter constructor; setNewData brings the adapter back in
     * line.
     */
    private List<WarBean> mList = new ArrayList<>();
    private String aClass;
    private String sortId;
    private String classId;
    private String departmentId;
    private String level;
    /**
     * Sent as queryTime: today's date in the YYYY_MM_DD_DH style at start, then the picked date as
     * yyyy-MM-dd.
     */
    private String time2;
    private SmartRefreshLayout srl_rlv_refresh;
    /**
     * False only while a refresh-triggered request is in flight; finishRefresh sets it back to
     * true.
     */
    private boolean getList = true;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        View view = View.inflate(mContext, R.layout.activity_history, null);
        addViewToParentLayout(view);
        mTvWarHTitle = (TextView) findViewById(R.id.tv_war_h_title);
        mLlWarRecently = (RecyclerView) findViewById(R.id.ll_war_recently);
        srl_rlv_refresh = (SmartRefreshLayout) gV(R.id.srl_rlv_refresh);
        mLlWarRecently.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initTitleBar() {
        aClass = getIntent().getStringExtra("class");
        sortId = getIntent().getStringExtra("sortId");
        classId = getIntent().getStringExtra("classId");
        departmentId = getIntent().getStringExtra("departmentId");//部门id
        level = getIntent().getStringExtra("level");
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText(aClass + "历史榜单");
        rl_tfour_background.setBackgroundResource(R.drawable.background_title_blue);
        // mTv shows the year and month, while the list title shows only the month.
        String currentDate = DateUtils.getCurrentDate(DateStyleUtils.YYYY_MM);
        time2 = DateUtils.getCurrentDate(DateStyleUtils.YYYY_MM_DD_DH);
        String currentDate1 = DateUtils.getCurrentDate(DateStyleUtils.MM);
        mTv.setText(currentDate);
        mTvWarHTitle.setText(currentDate1 + "月榜单");
    }

    @Override
    protected void initData() {
        // mList is still empty here, so the empty-list view is set before any response arrives.
        setListBackground();
        // The response callback uses mAdapter, which is assigned on the next line.
        getListData();
        mAdapter = new WarAdapter(R.layout.item_war, mList);
        mAdapter.setTeam(classId);
        mLlWarRecently.setAdapter(mAdapter);
        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setOnRefreshListener(this);
    }

    @Override
    protected void initOnclickListenter() {
        mTv.setOnClickListener(this);
        gV(R.id.tv_rlv_again).setOnClickListener(this);
    }

    /**
     * Every key event passed here finishes the activity, whatever keyCode is.
     */
    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        finish();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rlv_again:
            getListData();
                break;
            case R.id.tv3:
                chooseTime(mTv.getText().toString(), mTv);
                break;
        }
    }

    private void getListData() {
        String url = NetUrl.GET_JRSD;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("contractType", sortId);
        paramsJSON.put("queryType", classId);
        paramsJSON.put("level", level);
        // departmentId is sent whenever classId is "2", even if empty. For example, an empty
        // departmentId with level "3" gives departmentType "2", and both empty give no
        // departmentType.
        if (classId.equals("2")){
            paramsJSON.put("departmentId",departmentId);
            if (StringUtil.isNotEmpty(departmentId)){
                paramsJSON.put("departmentType","1");
            }else if (StringUtil.isNotEmpty(level)){
                paramsJSON.put("departmentType","2");
            }
        }
        paramsJSON.put("type","2");
        paramsJSON.put("queryTime", time2);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("contractSign", paramsJSON);
        AbHttpManager.getInstance().post(mContext, url, jsonObject, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(final String result) {
                // Clearing first means an empty array or a parse error leaves an empty list.
                mList.clear();
                try {
                    org.json.JSONObject object = new org.json.JSONObject(result);
                    org.json.JSONObject json = object.getJSONObject("result");

                    JSONArray jsonArray = json.getJSONArray("monthSignRank");
                    // A monthCount of "0" or an empty one gives "/单", and "12" gives "/共12单". A
                    // missing key throws JSONException, which is caught below.
                    if (StringUtil.isNotEmpty(json.getString("monthCount"))){
                        if ("0".equals(json.getString("monthCount"))){
                            gTV(R.id.tv_ah_listnum).setText("/单");
                        }else {
                            gTV(R.id.tv_ah_listnum).setText("/共" + json.getString("monthCount") + "单");
                        }
                    }else {
                        gTV(R.id.tv_ah_listnum).setText("/单");
                    }

                    if (jsonArray.equals("") || jsonArray.length() == 0) {

                    } else {
                        //解析json 拿到list
                        mList = JSON.parseObject(jsonArray.toString(), new TypeToken<List<WarBean>>() {
                        }.getType());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached even after a JSONException, so a malformed reply shows whatever mList
                // holds after the clear.
                mAdapter.setNewData(mList);
                setListBackground();
                finishRefresh();
            }

            @Override
            public void onFailure() {
                // On failure mList is not touched, so the previous rows stay on screen.
                setListBackground();
                finishRefresh();
            }
        });
    }

    private void setListBackground() {
        // Uses the size of mList, so call it only after mList and the adapter have been updated.
        Utils.listBackgroundVisible(mList.size(), gV(R.id.ll_rlv_background), (TextView) gV(R.id.tv_rlv_tishi), "历史战绩");

    }


    private void chooseTime(String nowTime, final TextView view) {
        Utils.closeInPut(this);
        // The type flags enable only the year and month columns, so only the month of the selected
        // date matters for the labels.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = DateUtils.toFormatTime(date,"yyyy-MM");
                String time1 = DateUtils.toFormatTime(date,"M");
                // When the formatted text contains 1900, time2, both labels and the list keep
                // their previous values.
                if (!time.contains("1900")) {
                    time2 = DateUtils.toFormatTime(date,"yyyy-MM-dd");
                    view.setText(time);
                    mTvWarHTitle.setText(time1+"月战榜");
                    getListData();
                }
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setTitleSize(20)
                .setTitleText("选择时间")
                .isCenterLabel(false)
                .setSubmitColor(getResources().getColor(R.color.blue_new))
                .setCancelColor(getResources().getColor(R.color.blue_new))
                .build();
        // The picker opens at today's date, not at the nowTime text.
        pvTime.returnData();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A second pull while a request is pending, or a pull with no network, only ends the
        // refresh animation.
        if(Utils.isNetworkAvailable(mContext)&&getList){
            getList=false;
            getListData();
        }else {
            finishRefresh();
        }
    }

    /**
     * Called from both the success and failure callbacks, so it re-enables refresh requests
     * whatever the outcome.
     */
    private void finishRefresh(){
        getList=true;
        srl_rlv_refresh.finishRefresh();
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

}
