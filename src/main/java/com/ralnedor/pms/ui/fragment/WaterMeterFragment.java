/*
 * Shows one room's water meter and its reading records in a pull-to-refresh list, with a header
 * view that holds the meter's details and its bind, read and set-price buttons. autoRefresh is the
 * entry point: while no meter is loaded it fetches the meter's details, and once they arrive
 * setMeterInfo fills the header and starts the refresh layout. The refresh layout then calls
 * onRefresh, which loads the paged record list for meter type "0" or, for the other types, a list
 * from a per-type endpoint via xutilsPost. The shared getList flag keeps at most one list request
 * in flight, and finishRefresh and finishLoadmore set it back. requestData must be set before
 * initData runs, because initData's autoRefresh reaches getMeterInfo, which dereferences it.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.CopyMeterRequestData;
import com.ralnedor.pms.bean.Meter;
import com.ralnedor.pms.bean.Record;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.BoundMeterActivity;
import com.ralnedor.pms.ui.activity.CopyMeterActivity;
import com.ralnedor.pms.ui.activity.CopyMeterDetailsActivity;
import com.ralnedor.pms.ui.activity.MeterDetailsActivity;
import com.ralnedor.pms.ui.activity.SetPriceActivity;
import com.ralnedor.pms.ui.adapter.CopyMeterAdapter;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class WaterMeterFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {


    /**
     * The host Activity, captured in createView and reused for toasts, intents, network checks and
     * the adapter.
     */
    private Context mContext;

    private RecyclerView rv_rlv_recycler;
    private SmartRefreshLayout srl_rlv_refresh;
    private LoadMore loadMore;
    /**
     * Backs the adapter and drives the empty-list background through its size; a refresh replaces
     * it with the server's list, and a load-more appends to the adapter instead.
     */
    private List<Record> mList = new ArrayList<>();
    private CopyMeterAdapter mAdapter;

    private RelativeLayout rl_cml_meter_info;
    private ImageView iv_cml_icon;
    private TextView tv_cml_address, tv_cml_brand, tv_cml_price_number, tv_cml_boundMeter, tv_cml_setPrice, tv_cml_copyMeter;

    /**
     * Null until getMeterInfo succeeds and again after removeMeter; autoRefresh uses null to
     * decide whether the meter must be fetched before any list can load.
     */
    private Meter meter;
    private CopyMeterRequestData requestData;
    /**
     * Set true when meter details arrive and false in removeMeter; the header tap and the
     * copy-meter button both branch on it.
     */
    private boolean isBound = false;
    public void setRequestData(CopyMeterRequestData requestData){
        this.requestData = requestData;
    }

    public void setIsBound(boolean isBound){
        this.isBound = isBound;
    }

    /**
     * type is the fixed value put in the "type" extra for every launched activity. meterType stays
     * null until setMeterInfo copies a non-empty value from the meter, and while it is null every
     * comparison against it fails.
     */
    private String type = "10", meterType;
    /**
     * True while no refresh or load-more request is pending; onRefresh and onLoadmore only start a
     * request when it is true.
     */
    private boolean getList = true;

    @Override
    protected int inflateView() {
        return R.layout.recycle_list_view;
    }

    @Override
    protected void createView() {
        mContext = getActivity();
    }

    @Override
    protected void initView() {
        rv_rlv_recycler = (RecyclerView) gV(R.id.rv_rlv_recycler);

        srl_rlv_refresh = (SmartRefreshLayout) gV(R.id.srl_rlv_refresh);
    }

    @Override
    protected void initData() {
        setListBackground();

        loadMore = new LoadMore(mContext);

        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));

        // meterType is still null when the adapter is built, since it is only filled in later by
        // setMeterInfo.
        mAdapter = new CopyMeterAdapter(mContext, meterType, R.layout.item_copymeter, mList);
        rv_rlv_recycler.setAdapter(mAdapter);

        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);

        mAdapter.setOnItemClickListener(this);
        // The header must be inflated and passed to findView before anything touches the tv_cml_*
        // or header fields, because setMeterInfo, removeMeter and the click setup all use them.
        View headerView = View.inflate(getActivity(), R.layout.fragment_copymeterlist, null);
        mAdapter.setHeaderView(headerView);
        findView(headerView);

        // On first load meter is null, so this starts getMeterInfo rather than a list refresh.
        autoRefresh();

        // Initial unbound header: price setting hidden and the action button labeled for binding.
        // setMeterInfo later relabels it and may show the price button.
        tv_cml_setPrice.setVisibility(View.GONE);
        tv_cml_copyMeter.setText("挷表");
        iv_cml_icon.setImageResource(R.drawable.water_meter);

        // The address is shown only when the host supplied request data with a non-empty address.
        if(requestData != null && StringUtil.isNotEmpty(requestData.getAddress())){
            tv_cml_address.setText(requestData.getAddress());
        }
    }

    @Override
    protected void initOnclickListenter() {
        gV(R.id.tv_rlv_again).setOnClickListener(this);
        tv_cml_setPrice.setOnClickListener(this);
        tv_cml_copyMeter.setOnClickListener(this);
        rl_cml_meter_info.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A single bundle per click, filled only by the branches that launch an activity.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_rlv_again:
                autoRefresh();
                break;
            case R.id.rl_cml_meter_info:
                // Meter details open only for a bound meter; otherwise the user is told to bind
                // first.
                if (isBound) {
                    bundle.putString("type", type);
                    bundle.putSerializable("meter", meter);
                    startActivity(new Intent(mContext, MeterDetailsActivity.class).putExtras(bundle));
                } else {
                    Utils.showToast(mContext, "请先挷表!");
                }
                break;
            case R.id.tv_cml_setPrice:
                bundle.putString("type", type);
                bundle.putSerializable("meter", meter);
                startActivity(new Intent(mContext, SetPriceActivity.class).putExtras(bundle));
                break;
            case R.id.tv_cml_copyMeter:
                // The same button binds or reads. When bound it dispatches on meterType: "0" opens
                // the manual reading screen, while "1" and "2" post a reading and then reload the
                // list. Any other type does nothing. When unbound it opens the bind screen for a
                // result under request code Constants.BOUND_METER, passing both house IDs.
                if (isBound) {
                    if("0".equals(meterType)){
                        bundle.putString("type", type);
                        bundle.putSerializable("meter", meter);
                        startActivity(new Intent(mContext, CopyMeterDetailsActivity.class).putExtras(bundle));
                    } else if("1".equals(meterType)){        // 丁盯
                        copyDingDingMeter();
                    } else if("2".equals(meterType)){        // 超义
                        copyChaoYiMeter();
                    }
                } else {
                    bundle.putString("type", type);
                    bundle.putString("parentId", requestData.getParentHouseId());
                    bundle.putString("houseId", requestData.getHouseId());
                    startActivityForResult(new Intent(mContext, BoundMeterActivity.class).putExtras(bundle), Constants.BOUND_METER);
                }
                break;
            default:
                break;
        }
    }

    private void setListBackground() {
        // Toggles the empty-list background from the current mList size, so it is called after
        // every change to the list and after failed loads.
        Utils.listBackgroundVisible(mList.size(), gV(R.id.ll_rlv_background), (TextView) gV(R.id.tv_rlv_tishi), "抄表");
    }

    private void findView(View view) {
        rl_cml_meter_info = view.findViewById(R.id.rl_cml_meter_info);
        iv_cml_icon = view.findViewById(R.id.iv_cml_icon);
        tv_cml_address = view.findViewById(R.id.tv_cml_address);
        tv_cml_brand = view.findViewById(R.id.tv_cml_brand);
        tv_cml_price_number = view.findViewById(R.id.tv_cml_price_number);
        tv_cml_boundMeter = view.findViewById(R.id.tv_cml_boundMeter);
        tv_cml_setPrice = view.findViewById(R.id.tv_cml_setPrice);
        tv_cml_copyMeter = view.findViewById(R.id.tv_cml_copyMeter);
    }

    public int getListSize() {
        // Null-safe count for callers outside the fragment.
        return mList == null ? 0 : mList.size();
    }


    // 保存丁盯表的抄表
    private void copyDingDingMeter() {
        // Only non-empty meter fields are sent. On success the host is cast to CopyMeterActivity
        // (a different host would throw ClassCastException) and marked modified, and xutilsPost
        // reloads the records. A failure is ignored.
        String url = NetUrl.SAVE_DING_DING_METER;
        JSONObject paramsJSON = new JSONObject();
        if (StringUtil.isNotEmpty(meter.getBrand())) {
            paramsJSON.put("manufactory", meter.getBrand());
        }
        if (StringUtil.isNotEmpty(meter.getUserName())) {
            paramsJSON.put("loginname", meter.getUserName());
        }
        if (StringUtil.isNotEmpty(meter.getMeterNo())) {
            paramsJSON.put("eleid", meter.getMeterNo());
        }

        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                ((CopyMeterActivity) getActivity()).setModify(true);
                xutilsPost();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    // 保存超义表的抄表
    private void copyChaoYiMeter() {
        String url = NetUrl.SAVE_CHAOYI_METER;
        JSONObject paramsJSON = new JSONObject();
        if (StringUtil.isNotEmpty(meter.getMeterNo())) {
            paramsJSON.put("meterNo", meter.getMeterNo());
        }
        if (StringUtil.isNotEmpty(meter.getUserName())) {
            paramsJSON.put("loginname", meter.getUserName());
        }
        if (StringUtil.isNotEmpty(requestData.getParentHouseId())) {
            // The parent house ID is sent under both houseId and house_id, and the room ID as
            // room_id.
            paramsJSON.put("houseId", requestData.getParentHouseId());
            paramsJSON.put("house_id", requestData.getParentHouseId());
        }
        if (StringUtil.isNotEmpty(requestData.getHouseId())) {
            paramsJSON.put("room_id", requestData.getHouseId());
        }
        paramsJSON.put("type", "10");


        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                ((CopyMeterActivity) getActivity()).setModify(true);
                xutilsPost();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    // 获取表的详情
    public void getMeterInfo() {

        // Asks the server for the meter bound to this room, identified by house and parent house
        // IDs with the fixed type "10".
        String url = NetUrl.GET_METER_INFO;
        JSONObject paramsJSON = new JSONObject();

        if (StringUtil.isNotEmpty(requestData.getHouseId())) {
            paramsJSON.put("houseId", requestData.getHouseId());
        }
        if (StringUtil.isNotEmpty(requestData.getParentHouseId())) {
            paramsJSON.put("parentHouseId", requestData.getParentHouseId());
        }
        paramsJSON.put("type", "10");


        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                // The response is parsed with fastjson, using a Gson TypeToken only to supply the
                // generic ResultObj<Meter> type.
                ResultObj<Meter> resultObj =
                        (ResultObj<Meter>) JSON.parseObject(response.toString(), new TypeToken<ResultObj<Meter>>() {
                        }.getType());
                // With a meter, the fragment becomes bound and setMeterInfo starts the list load.
                // Without one, only the spinner stops, and meter stays null, so the next
                // autoRefresh fetches again.
                if (resultObj.getResult() != null) {

                    meter = resultObj.getResult();
                    isBound = true;

                    setMeterInfo();
                } else {
                    finishRefresh();
                }
            }

            @Override
            public void onFailure() {
                finishRefresh();
            }
        });
    }

    // 解绑
    public void removeMeter() {
        // Returns the fragment and header to the unbound state: records cleared, header labels
        // back to their placeholders, price button hidden, so the next autoRefresh fetches meter
        // info again.
        isBound = false;
        meter = null;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        tv_cml_brand.setText("品牌");
        tv_cml_price_number.setText("价格");
        tv_cml_boundMeter.setText("挷表人    挷表时间");
        tv_cml_copyMeter.setText("挷表");
        tv_cml_setPrice.setVisibility(View.GONE);


        setListBackground();
    }

    // 显示表的信息
    private void setMeterInfo() {
        tv_cml_copyMeter.setText("抄表");
        // meterType is only overwritten when the server sends a non-empty value, so an empty value
        // keeps the previous one.
        if (StringUtil.isNotEmpty(meter.getMeterType())) {
            meterType = meter.getMeterType();   // 表类型 0-非智能 1-丁盯 2-超义 3-蜂电
        }

        // Setting a unit price applies only to smart meters.
        if (StringUtil.isNotEmpty(meterType) && !"0".equals(meterType)) {
            tv_cml_setPrice.setVisibility(View.VISIBLE);
        }

        // meter is non-null at this point, so autoRefresh triggers the refresh layout, which calls
        // onRefresh to load the records.
        autoRefresh();   // 获取抄表 列表


        if (StringUtil.isNotEmpty(meterType)) {
            if ("0".equals(meterType)) {
                tv_cml_brand.setText("非智能");
            } else if ("1".equals(meterType)) {
                tv_cml_brand.setText("丁盯");
            } else if ("2".equals(meterType)) {
                tv_cml_brand.setText("超义");
            } else if ("3".equals(meterType)) {
                tv_cml_brand.setText("蜂电");
            }
        }

        if (StringUtil.isNotEmpty(meter.getPrice())) {
            tv_cml_price_number.setText(meter.getPrice() + "元/吨");
        }

        // Builds the bound-by line from user name and ct, joined by four spaces only when both
        // exist. For example, name "A" with ct "T" gives "A    T", and ct "T" alone gives "T".
        // When both are empty, the label keeps its earlier text.
        if (StringUtil.isNotEmpty(meter.getUserName()) || StringUtil.isNotEmpty(meter.getCt())) {
            String name = "", time = "";
            if (StringUtil.isNotEmpty(meter.getUserName())) {
                name = meter.getUserName();
            }
            if (StringUtil.isNotEmpty(meter.getCt())) {
                if (StringUtil.isNotEmpty(meter.getUserName())) {
                    time = "    " + meter.getCt();
                } else {
                    time = meter.getCt();
                }
            }
            tv_cml_boundMeter.setText(name + time);
        }

    }

    // 初始化列表
    private void getListData() {
        // loadMore.inItData runs before reading pageNo so a refresh always requests the first page
        // of paging that loadMore tracks.
        getList = false;
        loadMore.inItData();

        String url = NetUrl.GET_NON_INTELLIGENT_LIST;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("meterType", "10");
        if (StringUtil.isNotEmpty(requestData.getHouseId())) {
            paramsJSON.put("houseId", requestData.getHouseId());
        }
        if (StringUtil.isNotEmpty(requestData.getParentHouseId())) {
            paramsJSON.put("houseParentId", requestData.getParentHouseId());
        }
        paramsJSON.put("pageNo", loadMore.getPageNo());
        // pageSize is fixed at 10 and sent as a string.
        paramsJSON.put("pageSize", "10");


        AbHttpManager.getInstance().post(getActivity(), 60000, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                ResultArray<Record> resultArray = (ResultArray<Record>) JSON.parseObject(response.toString(), new TypeToken<ResultArray<Record>>() {
                }.getType());

                if (resultArray.getResult() != null && resultArray.getResult().getList() != null) {
                    // The whole list is replaced. If the result or its list is null, the old rows
                    // stay on screen.
                    mList = resultArray.getResult().getList();
                    mAdapter.setNewData(mList);
                }
                // The raw response goes to loadMore, whose state onLoadmore later checks through
                // isLoad before paging further.
                loadMore.isComplete(response);

                setListBackground();

                // Besides stopping the spinner, this clears getList and re-enables load-more.
                finishRefresh();
            }

            @Override
            public void onFailure() {
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
                setListBackground();

                finishRefresh();
            }
        });
    }

    // 查询丁盯、超义、蜂电表的抄表列表

    public void xutilsPost() {

        // Builds the request for the meter's type. Each branch dereferences meter, so callers
        // reach this only with a meter loaded: onRefresh checks for null, and the copy methods run
        // only when bound.
        JSONObject paramsJSON = new JSONObject();

        String url = "";
        if ("1".equals(meterType)) {  //  1-丁盯
            url = NetUrl.GET_DING_DING_WATER_LIST;
            paramsJSON.put("eleid", meter.getMeterNo());
            paramsJSON.put("loginname", meter.getUserName());
            paramsJSON.put("manufactory", meter.getBrand());
            if (StringUtil.isNotEmpty(requestData.getParentHouseId())) {
                paramsJSON.put("house_id", requestData.getParentHouseId());
            }
            if (StringUtil.isNotEmpty(requestData.getHouseId())) {
                paramsJSON.put("room_id", requestData.getHouseId());
            }
        } else if ("2".equals(meterType)) { //  2-超义
            url = NetUrl.GET_CHAOYI_LIST;
            paramsJSON.put("loginname", meter.getUserName());
            paramsJSON.put("eleid", meter.getMeterNo());
            paramsJSON.put("type","10");
            if (StringUtil.isNotEmpty(requestData.getParentHouseId())) {
                paramsJSON.put("house_id", requestData.getParentHouseId());
                paramsJSON.put("houseId", requestData.getParentHouseId());
            }
            if (StringUtil.isNotEmpty(requestData.getHouseId())) {
                paramsJSON.put("room_id", requestData.getHouseId());
            }
        } else if ("3".equals(meterType)) { //  3-蜂电
            paramsJSON.put("eleid", meter.getMeterNo());
            paramsJSON.put("loginname", meter.getUserName());
            paramsJSON.put("manufactory", meter.getBrand());
            if (StringUtil.isNotEmpty(requestData.getParentHouseId())) {
                paramsJSON.put("house_id", requestData.getParentHouseId());
            }
            if (StringUtil.isNotEmpty(requestData.getHouseId())) {
                paramsJSON.put("room_id", requestData.getHouseId());
            }
        }
        // An empty url means no branch set an endpoint, so the background and spinner are settled
        // and no request is sent.
        if ("".equals(url)) {
            setListBackground();
            finishRefresh();
            return;
        }

        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                ResultArray<Record> resultArray = (ResultArray<Record>) JSON.parseObject(response.toString(), new TypeToken<ResultArray<Record>>() {
                }.getType());
                if (resultArray.getResult() != null && resultArray.getResult().getList() != null) {

                    // Same replace-or-keep rule as getListData: rows change only when a non-null
                    // list arrives.
                    mList = resultArray.getResult().getList();
                    mAdapter.setNewData(mList);
                }
                loadMore.isComplete(response);

                setListBackground();

                finishRefresh();
            }

            @Override
            public void onFailure() {
                setListBackground();
                finishRefresh();
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });


    }

    // 加载更多
    private void getMoreList() {
        // Same parameters as getListData, except that paging is not reset, so pageNo is whatever
        // loadMore holds after the previous response.
        String url = NetUrl.GET_NON_INTELLIGENT_LIST;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("meterType", "10");
        if (StringUtil.isNotEmpty(requestData.getHouseId())) {
            paramsJSON.put("houseId", requestData.getHouseId());
        }
        if (StringUtil.isNotEmpty(requestData.getParentHouseId())) {
            paramsJSON.put("houseParentId", requestData.getParentHouseId());
        }

        paramsJSON.put("pageNo", this.loadMore.getPageNo());
        paramsJSON.put("pageSize", "10");


        AbHttpManager.getInstance().post(getActivity(), 60000, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                ResultArray<Record> resultArray = (ResultArray<Record>) JSON.parseObject(response.toString(), new TypeToken<ResultArray<Record>>() {
                }.getType());
                if (resultArray.getResult() != null && resultArray.getResult().getList() != null) {

                    // Appends the next page to the adapter instead of replacing the list.
                    mAdapter.addData(resultArray.getResult().getList());
                }

                loadMore.isComplete(response);

                // Clears getList so further loads or refreshes can start.
                finishLoadmore();
            }

            @Override
            public void onFailure() {
                finishLoadmore();
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }


    // 自动刷新列表
    public void autoRefresh() {
        // Fetches meter info first when none is loaded; otherwise triggers the refresh layout's
        // own refresh, which leads to onRefresh.
        if (meter == null) {
            getMeterInfo();
        } else {
            srl_rlv_refresh.autoRefresh();
        }
    }

    private void finishRefresh() {
        getList = true;
        srl_rlv_refresh.finishRefresh();
        // Load-more is re-enabled after each refresh so the user can page again from the new first
        // page.
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    private void finishLoadmore() {
        getList = true;
        srl_rlv_refresh.finishLoadmore();
    }

    private void completeLoadMore() {
        // Used for meter types without paging: the adapter and the layout are both told that
        // loading has ended.
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Paging applies only to type "0" while loadMore reports more pages. A page is requested
        // only when no request is pending and the network is up; otherwise the load-more indicator
        // just stops.
        if ("0".equals(meterType) && loadMore.isLoad()) {
            if(getList && Utils.isNetworkAvailable(mContext)){
                getList = false;
                getMoreList();
            }else{
                srl_rlv_refresh.finishLoadmore();
            }
        } else {
            completeLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // With no network or a request already pending, the spinner is stopped at once. Otherwise
        // type "0" loads the paged list, and other types use xutilsPost if a meter is loaded.
        if(Utils.isNetworkAvailable(mContext) && getList){
            getList = false;
            if("0".equals(meterType)){
                getListData();
            }else if(meter != null){
                xutilsPost();
            }else{
                finishRefresh();
            }
        } else {
            finishRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

    }
}
