/*
 * Shows one house's electric meter: a header with the bound meter's brand, price and binding info,
 * above a refreshable list of reading records. The host sets the request data, type and bound
 * flag, then calls autoRefresh. If there is no meter yet, getMeterInfo asks the server, stores the
 * meter, fills the header and starts a pull-to-refresh. onRefresh then picks the list source by
 * meterType: type "0" pages through one list endpoint with getListData and getMoreList, while
 * types 1 and 2 load their list through xutilsPost. The getList flag stops a second refresh or
 * load-more from starting while one is in flight, and finishRefresh or finishLoadmore clears it.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseApplication;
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
import com.ralnedor.pms.ui.activity.CopyMeterDetailsActivity;
import com.ralnedor.pms.ui.activity.MeterDetailsActivity;
import com.ralnedor.pms.ui.activity.SetPriceActivity;
import com.ralnedor.pms.ui.adapter.CopyMeterAdapter;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click, refresh/load-more and item-click listener; initOnclickListenter, initData
 * and the adapter register it.
 */
public class ElectricMeterFragment extends BaseFragment implements View.OnClickListener,
        OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {
    private Context mContext;
    private RecyclerView rv_rlv_recycler;
    private SmartRefreshLayout srl_rlv_refresh;

    private CopyMeterAdapter mAdapter;
    /**
     * Backing list of reading records. getListData and xutilsPost replace the reference and hand
     * the new list to the adapter, getMoreList appends through the adapter, and removeMeter clears
     * it.
     */
    private List<Record> mList = new ArrayList<>();

    /**
     * Null until setMeterInfo copies a non-empty type from the meter. While it is null, onLoadmore
     * always closes load-more, and onRefresh reloads only if meter is set.
     */
    private String meterType; //0-非智能 1-丁盯 2-超义 3-蜂电

    private TextView tv_cml_address;
    private TextView tv_cml_brand;
    private TextView tv_cml_price_number;
    private TextView tv_cml_boundMeter;
    private TextView tv_cml_setPrice;
    private TextView tv_cml_copyMeter;
    private RelativeLayout rl_cml_meter_info;
    private ImageView iv_cml_icon;

    private LoadMore loadMore;
    /**
     * Set from getMeterInfo's response and cleared by removeMeter. autoRefresh uses null here to
     * decide whether to ask the server for the meter first, and the read and list methods
     * dereference it, so they depend on it being set.
     */
    private Meter meter;
    /**
     * Controls the header's click paths: false sends the copy button to binding and blocks the
     * details view. getMeterInfo sets it true, removeMeter sets it back to false, and the host may
     * set it through setIsBound.
     */
    private boolean isBound = false;


    private String startTime = "";
    private String endTime = "";
    private String parentHouseId = "";


    private CopyMeterRequestData requestData;
    /**
     * Sent as type by getMeterInfo and passed to the details, price and bind screens; it is "40"
     * until setType changes it. The list and read requests send their own literal "40" instead of
     * this field.
     */
    private String type = "40";

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Must be called before getMeterInfo, the copy actions or a list load, since they read house
     * ids from it without a null check. initData fills the address only when it is already set.
     */
    public void setRequestData(CopyMeterRequestData requestData) {
        this.requestData = requestData;
    }

    public void setParentHouseId(String parentHouseId) {
        this.parentHouseId = parentHouseId;
    }

    public void setIsBound(boolean isBound) {
        this.isBound = isBound;
    }

    @Override
    protected int inflateView() {
        return R.layout.recycle_list_view;
    }

    /**
     * Keeps the host activity as the Context used for views, toasts and requests.
     */
    @Override
    protected void createView() {
        mContext = getActivity();
    }

    @Override
    protected void initView() {
        rv_rlv_recycler = (RecyclerView) gV(R.id.rv_rlv_recycler);
        srl_rlv_refresh = (SmartRefreshLayout) gV(R.id.srl_rlv_refresh);
    }

    /**
     * Builds the list before the header: the adapter must exist before setHeaderView, and findView
     * must run before the header texts are set, since it is what assigns those fields. The copy
     * button starts with the bind label and set price starts hidden, the same unbound state that
     * removeMeter restores.
     */
    @Override
    protected void initData() {
        setListBackground();
        loadMore = new LoadMore(mContext);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CopyMeterAdapter(mContext, meterType, R.layout.item_copymeter, mList);
        rv_rlv_recycler.setAdapter(mAdapter);
        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
        mAdapter.setOnItemClickListener(this);

        View headerView = View.inflate(getActivity(), R.layout.fragment_copymeterlist, null);
        mAdapter.setHeaderView(headerView);
        findView(headerView);
        tv_cml_setPrice.setVisibility(View.GONE);
        tv_cml_copyMeter.setText("挷表");
        iv_cml_icon.setImageResource(R.drawable.electric_meter);
        // The address appears only when request data was supplied before initData and carries a
        // non-empty address.
        if (requestData != null && StringUtil.isNotEmpty(requestData.getAddress())) {
            tv_cml_address.setText(requestData.getAddress());
        }
    }

    private void findView(View view) {
        rl_cml_meter_info = (RelativeLayout) view.findViewById(R.id.rl_cml_meter_info);
        iv_cml_icon = (ImageView) view.findViewById(R.id.iv_cml_icon);
        tv_cml_address = (TextView) view.findViewById(R.id.tv_cml_address);
        tv_cml_brand = (TextView) view.findViewById(R.id.tv_cml_brand);
        tv_cml_price_number = (TextView) view.findViewById(R.id.tv_cml_price_number);
        tv_cml_boundMeter = (TextView) view.findViewById(R.id.tv_cml_boundMeter);
        tv_cml_setPrice = (TextView) view.findViewById(R.id.tv_cml_setPrice);
        tv_cml_copyMeter = (TextView) view.findViewById(R.id.tv_cml_copyMeter);
    }


    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            // The retry view on the empty background restarts the pull-to-refresh, which leads to
            // onRefresh.
            case R.id.tv_rlv_again:
                srl_rlv_refresh.autoRefresh();
                break;
            case R.id.rl_cml_meter_info:
                // Details need a bound meter; otherwise a toast asks the user to bind first.
                if (isBound) {
                    bundle.putString("type", type);
                    bundle.putSerializable("meter", meter);
                    startActivity(new Intent(mContext, MeterDetailsActivity.class).putExtras(bundle));
                } else {
                    Utils.showToast(mContext, "请先挷表!");
                }
                break;
            // Set price is visible only for a bound meter whose type is not "0" (see
            // setMeterInfo), so meter is set when this branch runs.
            case R.id.tv_cml_setPrice:
                bundle.putString("type", type);
                bundle.putSerializable("meter", meter);
                startActivity(new Intent(mContext, SetPriceActivity.class).putExtras(bundle));
                break;
            case R.id.tv_cml_copyMeter:
                // The same button binds or reads. When bound, type "0" opens
                // CopyMeterDetailsActivity, types 1 and 2 post a read request, and any other type
                // does nothing. When unbound, it opens BoundMeterActivity for a result with
                // request code Constants.BOUND_METER.
                if (isBound) {
                    if ("0".equals(meterType)) {
                        bundle.putString("type", type);
                        bundle.putSerializable("meter", meter);
                        startActivity(new Intent(mContext, CopyMeterDetailsActivity.class).putExtras(bundle));
                    } else if ("1".equals(meterType)) {
                        copyDingDingMeter();
                    } else if ("2".equals(meterType)) {
                        copyChaoYiMeter();
                    }
                } else {
                    bundle.putString("type", type);
                    bundle.putString("parentId", requestData.getParentHouseId());
                    bundle.putString("houseId", requestData.getHouseId());
                    startActivityForResult(new Intent(mContext, BoundMeterActivity.class).putExtras(bundle),
                            Constants.BOUND_METER);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Called after each load, after a failure and from removeMeter, so the views passed here
     * always get the current size of mList.
     */
    private void setListBackground() {
        Utils.listBackgroundVisible(mList.size(),
                gV(R.id.ll_rlv_background),
                (TextView) gV(R.id.tv_rlv_tishi), "抄表");
    }

    /**
     * Posts the meter number and user name, each only when non-empty, to the read URL for type 1.
     * A "200" code from Utils.jsonResult triggers xutilsPost to reload the list; any other code,
     * an exception or a failure leaves the list as it is.
     */
    private void copyDingDingMeter() {
        final String url = NetUrl.DING_DING_ELECTRIC_READ;
        JSONObject paramsJSON = new JSONObject();
        try {
            if (StringUtil.isNotEmpty(meter.getMeterNo())) {
                paramsJSON.put("eleid", meter.getMeterNo());
            }
            if (StringUtil.isNotEmpty(meter.getUserName())) {
                paramsJSON.put("loginname", meter.getUserName());
            }
            Log.e("TAG------", "丁盯电表抄表URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                Log.e("TAG------", "丁盯电表抄表返回：" + response);
                try {
                    String code = Utils.jsonResult(mContext, response);
                    if ("200".equals(code)) {
                        xutilsPost();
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
     * The header fields are assigned in findView, which initData calls, so they are null until
     * that has run.
     */
    @Override
    protected void initOnclickListenter() {
        gV(R.id.tv_rlv_again).setOnClickListener(this);
        tv_cml_setPrice.setOnClickListener(this);
        tv_cml_copyMeter.setOnClickListener(this);
        rl_cml_meter_info.setOnClickListener(this);
    }

    public int getListSize() {
        // Returns 0 when the list reference is null. Since the loads replace the reference, the
        // count is that of the latest list.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Puts the header back in the unbound state with the same labels shown before binding, empties
     * the list and refreshes the background. After this, autoRefresh will query the server again
     * because meter is null.
     */
    public void removeMeter() {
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

    /**
     * 超义抄表
     */
    private void copyChaoYiMeter() {
        // Sends the meter number, user name and both house ids, each only when non-empty, plus the
        // fixed type "40". The parent house id goes under the key houseId and the house id under
        // room_id. On a "200" code the list is reloaded through xutilsPost; other outcomes are
        // ignored.
        final String url = NetUrl.SAVE_CHAOYI_METER;
        JSONObject paramsJSON = new JSONObject();
        try {
            if (StringUtil.isNotEmpty(meter.getMeterNo())) {
                paramsJSON.put("meterNo", meter.getMeterNo());
            }
            if (StringUtil.isNotEmpty(meter.getUserName())) {
                paramsJSON.put("loginname", meter.getUserName());
            }
            if (StringUtil.isNotEmpty(requestData.getParentHouseId())) {
                paramsJSON.put("houseId", requestData.getParentHouseId());
            }
            if (StringUtil.isNotEmpty(requestData.getHouseId())) {
                paramsJSON.put("room_id", requestData.getHouseId());
            }
            paramsJSON.put("type", "40");
            Log.e("TAG------", "超义抄表URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                Log.e("TAG------", "超义抄表返回：" + response);
                try {
                    String code = Utils.jsonResult(mContext, response);
                    if ("200".equals(code)) {
                        xutilsPost();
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
     * 查看是否绑表
     */
    public void getMeterInfo() {
        // Asks the server whether a meter is bound to this house for the current type. If a Meter
        // parses from the result, it is stored, isBound is set, and setMeterInfo fills the header
        // and triggers a refresh that loads the list. The early return skips finishRefresh because
        // that refresh is still to come. A missing result, a parse error or a failure ends the
        // refresh.
        final String url = NetUrl.GET_METER_INFO;
        JSONObject paramsJSON = new JSONObject();
        try {
            if (StringUtil.isNotEmpty(requestData.getHouseId())) {
                paramsJSON.put("houseId", requestData.getHouseId());
            }
            if (StringUtil.isNotEmpty(requestData.getParentHouseId())) {
                paramsJSON.put("parentHouseId", requestData.getParentHouseId());
            }
            paramsJSON.put("type", type);
            Log.e("TAG------", "查看是否绑表URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                Log.e("TAG------", "查看是否绑表返回：" + response);
                try {
                    String code = Utils.jsonResult(mContext, response);
                    if ("200".equals(code)) {
                        // The result field is parsed on its own first, so a response whose result
                        // yields no object takes the unbound path before the typed parse.
                        JSONObject jsonObject1 = JSON.parseObject(response);
                        JSONObject js = JSON.parseObject(jsonObject1.getString("result"));
                        if (js != null) {
                            ResultObj<Meter> tResultObj = JSON.parseObject(response.toString(), new TypeToken<ResultObj<Meter>>() {
                            }.getType());
                            if (tResultObj.getResult() != null) {
                                meter = tResultObj.getResult();
                                isBound = true;
                                setMeterInfo();
                                return;
                            }
                        }
                        finishRefresh();
                    }
                } catch (Exception e) {
                    finishRefresh();
                }
            }

            @Override
            public void onFailure() {
                finishRefresh();
            }
        });
    }

    /**
     * Switches the header to the bound state: the copy button reads 抄表, set price appears for any
     * type but "0", and autoRefresh starts the list load. meterType keeps its previous value when
     * the meter carries an empty type, and the brand label changes only for types 0 to 3.
     */
    private void setMeterInfo() {
        tv_cml_copyMeter.setText("抄表");
        if (StringUtil.isNotEmpty(meter.getMeterType())) {
            meterType = meter.getMeterType();
        }
        if (StringUtil.isNotEmpty(meterType) && !"0".equals(meterType)) {
            tv_cml_setPrice.setVisibility(View.VISIBLE);
        }
        srl_rlv_refresh.autoRefresh();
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
            // A price of "0.8" is shown as 0.8元/度.
            tv_cml_price_number.setText(meter.getPrice() + "元/度");
        }
        // Name and time are joined with four spaces only when both exist. User "u1" and time "t1"
        // give "u1    t1", time alone gives "t1", and with neither the label keeps its previous
        // text.
        String name = "";
        String time = "";
        if (StringUtil.isNotEmpty(meter.getUserName()) || StringUtil.isNotEmpty(meter.getCt())) {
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


    /**
     * Loads the first page of the type "0" list. loadMore.inItData runs before the page number is
     * read, then the returned list replaces mList, and loadMore.isComplete receives the raw
     * response.
     */
    private void getListData() {
        loadMore.inItData();
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("meterType", "40");
            if (StringUtil.isNotEmpty(requestData.getHouseId())) {
                paramsJSON.put("houseId", requestData.getHouseId());
            }
            if (StringUtil.isNotEmpty(requestData.getParentHouseId())) {
                paramsJSON.put("houseParentId", requestData.getParentHouseId());
            }
            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), NetUrl.GET_NON_INTELLIGENT_LIST, paramsJSON,
                false, new AbHttpResponseListenerInterface() {
                    @Override
                    public void onSuccess(String response) {
                        ResultArray<Record> resultArray = JSON.parseObject(response.toString(),
                                new TypeToken<ResultArray<Record>>() {
                                }.getType());
                        if (null != resultArray.getResult() && null != resultArray.getResult().getList()) {
                            mList = resultArray.getResult().getList();
                            mAdapter.setNewData(mList);
                        }
                        loadMore.isComplete(response);
                        setListBackground();
                        finishRefresh();
                    }

                    @Override
                    public void onFailure() {
                        Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
                        finishRefresh();
                        setListBackground();
                    }
                });
    }

    /*--------------------------------------------------------
                 * xutils请求log
             * --------------------------------------------------------
            */
    private String result = null;

    /**
     * Reloads the reading list for types 1 and 2 over xUtils instead of AbHttpManager; type 3 has
     * no list address, so no request is sent and the refresh is finished. The returned value is
     * only the field result as left by an earlier callback, or null before any response, because
     * send delivers onSuccess later.
     */
    public String xutilsPost() {
        // url stays empty for type 3 and any other unknown type, and that empty value is what the
        // check below tests. For types 1 and 2 the meter fields are added without an empty check,
        // unlike the house ids.
        String url = "";
        RequestParams params = new RequestParams();
        if ("1".equals(meterType)) { // 丁盯
            url = NetUrl.GET_DING_DING_ELECTRIC_LIST;
            params.addQueryStringParameter("eleid", meter.getMeterNo());
            params.addQueryStringParameter("loginname", meter.getUserName());
            params.addQueryStringParameter("manufactory", meter.getBrand());
            if (StringUtil.isNotEmpty(requestData.getParentHouseId())) {
                params.addQueryStringParameter("house_id", requestData.getParentHouseId());
            }
            if (StringUtil.isNotEmpty(requestData.getHouseId())) {
                params.addQueryStringParameter("room_id", requestData.getHouseId());
            }
        } else if ("2".equals(meterType)) { // 超义
            url = NetUrl.GET_CHAOYI_LIST;
            params.addQueryStringParameter("eleid", meter.getMeterNo());
            params.addQueryStringParameter("loginname", meter.getUserName());
            params.addQueryStringParameter("type", "40");
            if (StringUtil.isNotEmpty(requestData.getParentHouseId())) {
                params.addQueryStringParameter("house_id", requestData.getParentHouseId());
            }
            if (StringUtil.isNotEmpty(requestData.getHouseId())) {
                params.addQueryStringParameter("room_id", requestData.getHouseId());
            }
        } else if ("3".equals(meterType)) { // 蜂电

            params.addQueryStringParameter("meterno", meter.getMeterNo());

        }
        if ("".equals(url)) {
            setListBackground();
            finishRefresh();
            return result;
        }

        // logged before the user's token is added
        Log.e("TAG------", "水表抄表列表参数：" + params.toString());
        // Each of token, gcid and userid is added only when non-empty; with no current user none
        // of them are sent.
        if (BaseApplication.getCurrentUser() != null) {
            if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getToken())) {
                params.addQueryStringParameter("token", BaseApplication.getCurrentUser().getToken());
            }
            if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getGcid())) {
                params.addQueryStringParameter("gcid", BaseApplication.getCurrentUser().getGcid());
            }
            if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId())) {
                params.addQueryStringParameter("userid", BaseApplication.getCurrentUser().getId());
            }
        }
        Log.e("TAG------", "水表抄表列表URL：" + url);
        HttpUtils http = new HttpUtils();
        // Cache expiry is 1000 * 60 = 60000 ms, one minute, set on a new HttpUtils made for each
        // call.
        http.configCurrentHttpCacheExpiry(1000 * 60);
        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Stores the body in the shared result field, which is what later calls of this
                // method return.
                result = responseInfo.result.toString();
                Log.e("TAG------", "水表抄表列表返回：" + result);
                try {
                    // Only a successful code replaces the list. The finally block ends the refresh
                    // and updates the background on every path, including a parse exception.
                    if (Utils.getResultCode(mContext, result)) {
                        ResultArray<Record> resultArray = JSON.parseObject(result.toString(),
                                new TypeToken<ResultArray<Record>>() {
                                }.getType());
                        if (null != resultArray.getResult() && null != resultArray.getResult().getList()) {
                            mList = resultArray.getResult().getList();
                            mAdapter.setNewData(mList);
                        }
                        loadMore.isComplete(result);
                    }

                } catch (Exception e) {

                } finally {
                    setListBackground();
                    finishRefresh();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Log.e("TAG------", "水表抄表列表失败：" + msg);
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
                finishRefresh();
                setListBackground();
            }
        });
        return result;
    }

    /**
     * Loads the next page of the type "0" list and appends it through the adapter instead of
     * assigning mList. Unlike getListData it does not call loadMore.inItData, so the page number
     * comes from the state loadMore was left in. This overload takes an extra 60000 argument.
     */
    private void getMoreList() {
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("meterType", "40");
            if (StringUtil.isNotEmpty(requestData.getHouseId())) {
                paramsJSON.put("houseId", requestData.getHouseId());
            }
            if (StringUtil.isNotEmpty(requestData.getParentHouseId())) {
                paramsJSON.put("houseParentId", requestData.getParentHouseId());
            }
            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(getActivity(), 60000, NetUrl.GET_NON_INTELLIGENT_LIST,
                paramsJSON, false, new AbHttpResponseListenerInterface() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            if (Utils.getResultCode(mContext, response)) {
                                ResultArray<Record> resultArray = JSON.parseObject(response.toString(),
                                        new TypeToken<ResultArray<Record>>() {
                                        }.getType());
                                if (null != resultArray.getResult() && null != resultArray.getResult().getList()) {
                                    mAdapter.addData(resultArray.getResult().getList());
                                }
                                loadMore.isComplete(response);
                            }
                        } catch (Exception e) {

                        }
                        finishLoadmore();
                    }

                    @Override
                    public void onFailure() {
                        finishLoadmore();
                        Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
                    }
                });
    }

    /**
     * Entry point for the host. Without a meter it first asks whether one is bound, and that path
     * starts the refresh itself on success. With a meter it only starts the pull-to-refresh.
     */
    public void autoRefresh() {
        if (meter == null) {
            getMeterInfo();
        } else {
            srl_rlv_refresh.autoRefresh();
        }
    }

    /**
     * Resets the in-flight flag and reopens load-more, so paging can start again after each
     * refresh.
     */
    private void finishRefresh() {
        getList = true;
        srl_rlv_refresh.finishRefresh();
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    /**
     * Resets the in-flight flag after a page request; load-more stays open.
     */
    private void finishLoadmore() {
        getList = true;
        srl_rlv_refresh.finishLoadmore();
    }

    /**
     * Used when paging doesn't apply. It leaves getList untouched because no request was started.
     */
    private void completeLoadMore() {
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

    }

    /**
     * True when no list request is in flight. onRefresh and onLoadmore set it false before
     * sending, and finishRefresh or finishLoadmore set it back; getMeterInfo does not touch it.
     */
    private boolean getList = true;

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Paging applies only to type "0" while loadMore.isLoad() is true. Every other case,
        // including a null meterType, closes load-more via completeLoadMore. With the network down
        // or a request in flight it only stops the spinner.
        if ("0".equals(meterType) && loadMore.isLoad()) {
            if (getList && Utils.isNetworkAvailable(mContext)) {
                getList = false;
                getMoreList();
            } else {
                srl_rlv_refresh.finishLoadmore();
            }
        } else {
            completeLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Without network or with a request in flight the refresh ends at once. Otherwise type "0"
        // reloads the first page, a meter of another type reloads through xutilsPost, and with no
        // meter the refresh just ends.
        if (Utils.isNetworkAvailable(mContext) && getList) {
            getList = false;
            if ("0".equals(meterType)) {
                getListData();
            } else if (meter != null) {
                xutilsPost();
            } else {
                finishRefresh();
            }
        } else {
            finishRefresh();
        }
    }


}
