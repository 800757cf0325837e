/*
 * Shows a bill built from two meter readings and lets the user check, edit and save it. initData
 * reads the meter id, unit price, meter type and charge code from the launching Intent, sets up a
 * list with a header, and starts a pull-to-refresh. onRefresh then posts the meter id, and the
 * reply fills the header and the per-person rows. Tapping a row opens an editor; its result
 * replaces that row and re-sums the total. The confirm button posts both reading ids, the
 * displayed total and the row list, then finishes with result code 3.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.MeterBillPeopleBean;
import com.ralnedor.pms.bean.MeterGenerateBean;
import com.ralnedor.pms.bean.MeterListBean;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.MeterReadingGenerateBillAdapter;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 抄表生成账单
 */
public class MeterReadingGenerateBillActivity extends BaseActivity implements OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {
    private RecyclerView rv_rlv_recycler;
    private SmartRefreshLayout srl_rlv_refresh;
    private TextView tv_lmrgbh_before_meter_num;
    private TextView tv_lmrgbh_now_meter_num;
    private TextView tv_lmrgbh_meter_price;
    private TextView tv_lmrgbh_total;
    private LoadMore loadMore;
    private MeterReadingGenerateBillAdapter mAdapter;
    private String meterId = "";
    /**
     * Unit price as text from the Intent. It is both shown in the header and parsed for the total,
     * so a value that is not a number leaves the total as 暂无 and builds no rows.
     */
    private String meterPrice = "";
    /**
     * Meter kind code from "10" to "50". It chooses the price unit and the cost label, and unknown
     * codes are treated like "10".
     */
    private String type = "";
    /**
     * Charge type after the mapping in initData, copied into every generated row.
     */
    private String moneyType = "";
    /**
     * Reply of the last successful fetch. It stays null until then, and while it is null the
     * confirm button does nothing.
     */
    private MeterGenerateBean meterGenerateBean = null;
    /**
     * Backing list shared with mAdapter: rows are built, replaced and submitted from this same
     * list object.
     */
    private List<MeterBillPeopleBean> meterBillPeopleBeans = new ArrayList<>();
    //    防止重复请求抄表
    private boolean getList = true;


    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        addViewToParentLayout(View.inflate(mContext, R.layout.activity_meter_reading_generate_bill, null));
        rv_rlv_recycler = (RecyclerView) gV(R.id.rv_rlv_recycler);
        srl_rlv_refresh = (SmartRefreshLayout) gV(R.id.srl_rlv_refresh);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(gV(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("生成账单");


    }

    @Override
    protected void initData() {
        // Extras are read with no defaults, so a missing extra leaves the field null rather than
        // its empty initial value.
        Intent intent = getIntent();
        meterId = intent.getStringExtra("meterId");
        meterPrice = intent.getStringExtra("meterPrice");
        type = intent.getStringExtra("type");
        moneyType = intent.getStringExtra("moneyType");
        // Maps the charge code to the value sent with each row. "30" gives "3" and "40" gives "2",
        // while "10", "20", "50" and any other code give "1". An empty or missing code is kept as
        // read.
        if (StringUtil.isNotEmpty(intent.getStringExtra("moneyType"))) {
            switch (intent.getStringExtra("moneyType")) {
                case "10":
                    moneyType = "1";
                    break;
                case "20":
                    moneyType = "1";
                    break;
                case "30":
                    moneyType = "3";
                    break;
                case "40":
                    moneyType = "2";
                    break;
                case "50":
                    moneyType = "1";
                    break;
                default:
                    moneyType = "1";
                    break;
            }
        }
        // The header holds the two readings, the price and the total. Its TextViews are looked up
        // here, before the first fetch, because setHeadBodyData writes to them.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.layout_meter_reading_generate_bill_head, null);
        setHeadView(headView);
        loadMore = new LoadMore(mContext);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets the same list object that setHeadBodyData and onActivityResult change
        // in place.
        mAdapter = new MeterReadingGenerateBillAdapter(mContext, R.layout.item_meter_reading_item_bill, meterBillPeopleBeans);
        rv_rlv_recycler.setAdapter(mAdapter);
        mAdapter.setHeaderView(headView);
        srl_rlv_refresh.setEnableRefresh(true);//是否启用下拉刷新功能
        // Load-more stays off because a single fetch returns the whole list.
        srl_rlv_refresh.setEnableLoadmore(false);//是否启用上拉加载功能
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
        mAdapter.setOnItemClickListener(this);
        // Starting a refresh from code makes the layout call onRefresh, which performs the first
        // fetch.
        autoRefresh();
    }

    private void setHeadView(View headView) {
        tv_lmrgbh_before_meter_num = (TextView) headView.findViewById(R.id.tv_lmrgbh_before_meter_num);
        tv_lmrgbh_now_meter_num = (TextView) headView.findViewById(R.id.tv_lmrgbh_now_meter_num);
        tv_lmrgbh_meter_price = (TextView) headView.findViewById(R.id.tv_lmrgbh_meter_price);
        tv_lmrgbh_total = (TextView) headView.findViewById(R.id.tv_lmrgbh_total);
    }

    /**
     * Posts the meter id. When the reply passes Utils.getResultCode and carries a result, it
     * stores the result and fills the screen. finishRefresh runs in the success, failure and
     * finish callbacks, so the getList guard is released whichever callback arrives.
     */
    private void getbillInfo() {
        //抄表记录
        String getbillInfo = NetUrl.GET_METER_LIST;
        JSONObject getbillInfoJson = new JSONObject();
        try {
            getbillInfoJson.put("id", meterId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, getbillInfo, getbillInfoJson, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                try {
                    if (Utils.getResultCode(mContext, response)) {

                        // fastjson parses the reply, and the Gson TypeToken only supplies the
                        // generic type ResultObj<MeterGenerateBean>. Any parse error falls into
                        // the empty catch, and the screen keeps its previous values.
                        ResultObj<MeterGenerateBean> resultObj = JSON.parseObject(response.toString(), new TypeToken<ResultObj<MeterGenerateBean>>() {
                        }.getType());
                        if (resultObj.getResult() != null) {
                            meterGenerateBean = resultObj.getResult();
                            setHeadBodyData(meterGenerateBean);

                        }
                    }

                } catch (Exception e) {

                }
                finishRefresh();
            }

            @Override
            public void onFinish() {
                finishRefresh();
            }

            @Override
            public void onFailure(String content) {
                Utils.showToast(mContext, content);
                finishRefresh();
            }
        });
    }


    /**
     * Fills the header and rebuilds the rows from the fetched readings. If either the earlier or
     * the current record is missing, nothing on screen changes.
     */
    private void setHeadBodyData(MeterGenerateBean meterGenerateBean) {
        if (meterGenerateBean.getRecordBefore() == null || meterGenerateBean.getRecordNow() == null) {

        } else {
            MeterListBean meterListBeanBefore = meterGenerateBean.getRecordBefore();
            MeterListBean meterListBeanNow = meterGenerateBean.getRecordNow();
            // A reading that is null or empty shows 暂无 instead of a number.
            if (StringUtil.isNotEmpty(meterListBeanBefore.getThisRead())) {
                tv_lmrgbh_before_meter_num.setText(meterListBeanBefore.getThisRead());

            } else {
                tv_lmrgbh_before_meter_num.setText("暂无");
            }
            if (StringUtil.isNotEmpty(meterListBeanNow.getThisRead())) {
                tv_lmrgbh_now_meter_num.setText(meterListBeanNow.getThisRead());
            } else {
                tv_lmrgbh_now_meter_num.setText("暂无");
            }
            if (StringUtil.isNotEmpty(meterPrice)) {
                // Only type "40" uses the unit 元/度. Every other code, including unknown ones,
                // shows 元/吨.
                switch (type) {
                    case "10":
                        tv_lmrgbh_meter_price.setText(meterPrice + "元/吨");
                        break;
                    case "20":
                        tv_lmrgbh_meter_price.setText(meterPrice + "元/吨");
                        break;
                    case "30":
                        tv_lmrgbh_meter_price.setText(meterPrice + "元/吨");
                        break;
                    case "40":
                        tv_lmrgbh_meter_price.setText(meterPrice + "元/度");
                        break;
                    case "50":
                        tv_lmrgbh_meter_price.setText(meterPrice + "元/吨");
                        break;
                    default:
                        tv_lmrgbh_meter_price.setText(meterPrice + "元/吨");
                        break;
                }

            } else {
                tv_lmrgbh_meter_price.setText("暂无");
            }

            //总数
            try {
                // Each reading falls back to 0 when it is empty or not a number. The price has no
                // such fallback: if it fails to parse, the outer catch shows 暂无 as the total and
                // no rows are built.
                double numbefore = 0.0;
                double numNow = 0.0;
                try {
                    if (StringUtil.isNotEmpty(meterListBeanBefore.getThisRead())) {
                        numbefore = Double.parseDouble(meterListBeanBefore.getThisRead());
                    }
                } catch (Exception e) {

                }
                try {
                    if (StringUtil.isNotEmpty(meterListBeanNow.getThisRead())) {
                        numNow = Double.parseDouble(meterListBeanNow.getThisRead());
                    }
                } catch (Exception e) {

                }
                double meterPriceNum = Double.parseDouble(meterPrice);
                // The absolute difference makes the order of the two readings irrelevant. Example:
                // price 3.5 with readings 120 and 150 gives 3.5 × 30 = 105.0, shown through
                // String.valueOf.
                double total = meterPriceNum * (Math.abs(numbefore - numNow));
                tv_lmrgbh_total.setText(String.valueOf(total));
                // Rows are rebuilt only when the current record names users. Otherwise the list
                // and the adapter keep what they already held.
                if (StringUtil.isNotEmpty(meterListBeanNow.getHouseUserIds())) {
                    //有生成账单的人
                    meterBillPeopleBeans.clear();
                    // The user text is a comma-separated list of entries, and blank entries are
                    // skipped when rows are made.
                    List<String> people = Arrays.asList(meterListBeanNow.getHouseUserIds().split(","));
                    for (int i = 0; i < people.size(); i++) {
                        if (StringUtil.isNotEmpty(people.get(i))) {
                            // Each entry splits on dots into house, name and user id, in that
                            // order. The dot is escaped because split takes a regular expression.
                            // Parts after the third are ignored. An entry with fewer than three
                            // parts throws, which reaches the outer catch.
                            List<String> peopleOne = Arrays.asList(people.get(i).split("\\."));
                            MeterBillPeopleBean meterBillPeopleBean = new MeterBillPeopleBean();
                            meterBillPeopleBean.setHouseName(peopleOne.get(0));
                            meterBillPeopleBean.setUserName(peopleOne.get(1));
                            meterBillPeopleBean.setUserId(peopleOne.get(2));
                            meterBillPeopleBean.setBalanceType("1");
                            meterBillPeopleBean.setDesc("");
                            // The display name joins house and user name with the same dot used in
                            // the source entry.
                            meterBillPeopleBean.setHouseUserName(peopleOne.get(0) + "." + peopleOne.get(1));
                            // The total is divided by the number of comma-separated entries.
                            // Example: 105.0 with two entries gives each row 52.5. Every row
                            // starts with balance type 1, an empty description and the mapped
                            // moneyType.
                            meterBillPeopleBean.setMoney(String.valueOf(total / people.size()));
                            meterBillPeopleBean.setMoneyType(moneyType);
                            meterBillPeopleBean.setPaymentTime(DateUtils.getThis());
                            // The cost label follows type, and unknown codes get the water label,
                            // as "10" does.
                            switch (type) {
                                case "10":
                                    meterBillPeopleBean.setCostType("水费");
                                    break;
                                case "20":
                                    meterBillPeopleBean.setCostType("热水费");
                                    break;
                                case "30":
                                    meterBillPeopleBean.setCostType("燃气费");
                                    break;
                                case "40":
                                    meterBillPeopleBean.setCostType("电费");
                                    break;
                                case "50":
                                    meterBillPeopleBean.setCostType("中水费");
                                    break;
                                default:
                                    meterBillPeopleBean.setCostType("水费");
                                    break;
                            }
                            meterBillPeopleBeans.add(meterBillPeopleBean);
                        }

                    }
                    // The adapter is handed the same list it was built with, after the rows have
                    // been rebuilt in it.
                    mAdapter.setNewData(meterBillPeopleBeans);

                } else {
                    //无生成账单的人
                }
            } catch (Exception e) {
                // Reached when the price does not parse or a user entry has too few parts.
                tv_lmrgbh_total.setText("暂无");
            }
        }
    }


    @Override
    protected void initOnclickListenter() {
        // Both listeners are this activity, so both clicks land in onClick below.
        iv_tfour_back.setOnClickListener(this);
        gV(R.id.bt_amrgb_queren).setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // Closes without setting a result, unlike a successful save, which sets result code 3.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tfour_back:
                finish();
                break;
            case R.id.bt_amrgb_queren:
                // Submits the bean from the last fetch. Before any fetch succeeds it is null, and
                // submitSign returns at once.
                submitSign(meterGenerateBean);
                break;

        }
    }

    /**
     * Builds the save request from the fetched record ids, the total as displayed and the row
     * list, then posts it. moneyCount is read from the header text rather than recomputed, so it
     * includes any re-sum done in onActivityResult. A missing or empty id is left out of the
     * request.
     */
    private void submitSign(MeterGenerateBean meterGenerateBean) {
        //提交生成账单信息
        if (meterGenerateBean == null) {
            return;
        }
        String sevInfo = NetUrl.SEVE_METER_INFO;
        JSONObject sevInfoJson = new JSONObject();
        try {
            if (meterGenerateBean.getRecordBefore() != null && StringUtil.isNotEmpty(meterGenerateBean.getRecordBefore().getId())) {
                sevInfoJson.put("beforeId", meterGenerateBean.getRecordBefore().getId());
            }
            if (meterGenerateBean.getRecordNow() != null && StringUtil.isNotEmpty(meterGenerateBean.getRecordNow().getId())) {
                sevInfoJson.put("nowId", meterGenerateBean.getRecordNow().getId());
            }
            if (tv_lmrgbh_total.getText() != null && StringUtil.isNotEmpty(tv_lmrgbh_total.getText().toString())) {
                sevInfoJson.put("moneyCount", tv_lmrgbh_total.getText().toString());
            }
            //人员
            sevInfoJson.put("list",meterBillPeopleBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the result code passes, the activity reports result code 3 with no data and closes.
        // On failure it only shows the message and stays open.
        AbHttpManager.getInstance().post(mContext, sevInfo, sevInfoJson, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                try {
                    if (Utils.getResultCode(mContext, response)) {
                        Utils.showToast(MeterReadingGenerateBillActivity.this, "保存成功!");
                        setResult(3, null);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String content) {
                Utils.showToast(mContext, content);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Handles the row editor's reply. Only resultCode 1 with a non-null serialized
     * meterBillPeopleBean is used, and the request code is not checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == 1) {
            try {
                if (data.getSerializableExtra("meterBillPeopleBean") != null) {
                    MeterBillPeopleBean meterBillPeopleBean = (MeterBillPeopleBean) data.getSerializableExtra("meterBillPeopleBean");
                    // The edited row replaces, at the same index, the first row with the same
                    // userId, so the row order is kept. If no userId matches, the list is
                    // unchanged but the total is still re-summed.
                    if (meterBillPeopleBeans != null && meterBillPeopleBeans.size() > 0 && StringUtil.isNotEmpty(meterBillPeopleBean.getUserId())) {
                        for (int i = 0; i < meterBillPeopleBeans.size(); i++) {
                            if (meterBillPeopleBeans.get(i) != null && StringUtil.isNotEmpty(meterBillPeopleBeans.get(i).getUserId()) && meterBillPeopleBeans.get(i).getUserId().equals(meterBillPeopleBean.getUserId())) {
                                meterBillPeopleBeans.remove(meterBillPeopleBeans.get(i));
                                meterBillPeopleBeans.add(i, meterBillPeopleBean);
                                break;
                            }
                        }
                        // The adapter is refreshed before the total is re-summed. If re-summing
                        // then fails, the edited row is still shown.
                        mAdapter.notifyDataSetChanged();
                        //计算金额
                        double total = 0.0;
                        // The total becomes the sum of every row's money, skipping null rows and
                        // empty amounts. The first row assigns rather than adds, which gives the
                        // same sum because total starts at 0. Example: two rows of 52.5 with one
                        // edited to 60 give 112.5. A money text that does not parse jumps to the
                        // catch and leaves the shown total unchanged.
                        for (int i = 0; i < meterBillPeopleBeans.size(); i++) {
                            if (i == 0) {
                                if (meterBillPeopleBeans.get(i) != null && StringUtil.isNotEmpty(meterBillPeopleBeans.get(i).getMoney())) {
                                    total = Double.parseDouble(meterBillPeopleBeans.get(i).getMoney());
                                }
                            } else {
                                if (meterBillPeopleBeans.get(i) != null && StringUtil.isNotEmpty(meterBillPeopleBeans.get(i).getMoney())) {
                                    total += Double.parseDouble(meterBillPeopleBeans.get(i).getMoney());
                                }
                            }

                        }
                        tv_lmrgbh_total.setText(String.valueOf(total));

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 自动刷新
     */
    public void autoRefresh() {
        // Guarded so a call made before initView has found the layout does nothing.
        if (srl_rlv_refresh != null) {
            srl_rlv_refresh.setEnableRefresh(true);
            srl_rlv_refresh.autoRefresh();
        }
    }

    /**
     * 关闭刷新
     */
    public void finishRefresh() {
        // Clearing getList here lets the next pull start a new fetch.
        getList = true;
        srl_rlv_refresh.finishRefresh();
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    /**
     * 关闭加载
     */
    private void finishLoadmore() {
        getList = true;
        srl_rlv_refresh.finishLoadmore();
    }

    /**
     * 完成加载更多
     */

    public void completeLoadMore() {
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    /**
     * Left empty because initData disables load-more.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {


    }


    /**
     * Starts a fetch only when the network is up and getList shows no fetch running. Otherwise it
     * calls finishRefresh at once so the pull indicator closes. Example: a pull that arrives while
     * getList is false does not fetch.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        //刷新
        boolean getListHere = Utils.isNetworkAvailable(mContext);
        if (getListHere) {
            if (getList) {
                getList = false;
                getbillInfo();
            } else {
                finishRefresh();
            }

        } else {
            finishRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row goes to the editor with request code 1. The editor's reply is matched
        // back in onActivityResult by userId, not by position.
        MeterBillPeopleBean meterBillPeopleBean = (MeterBillPeopleBean) adapter.getData().get(position);
        Intent intent = new Intent(this, EditMeterReadingBillInfoActivity.class);
        intent.putExtra("meterBillPeopleBean", meterBillPeopleBean);
        startActivityForResult(intent, 1);
    }


}
