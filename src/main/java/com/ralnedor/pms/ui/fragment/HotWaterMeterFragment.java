/*
 * Shows the hot water meter bound to one room: a header with the meter's brand, price and binder,
 * and a list of reading records below it. autoRefresh first calls getMeterInfo while no meter is
 * held; a successful reply stores the meter, fills the header through setMeterInfo and calls
 * autoRefresh again, which now starts the pull-to-refresh and so onRefresh. onRefresh picks the
 * paged non-smart list (getListData, then getMoreList for later pages) for meter type "0", and
 * xutilsPost for other types. The getList flag lets only one refresh or load-more request run at a
 * time. The host must call setRequestData before any request or the bind click, and removeMeter
 * returns the screen to its unbound state.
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener, refresh and load-more listener, and adapter item listener, so
 * every user action lands in a method of this class.
 */
public class HotWaterMeterFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadmoreListener
        , BaseQuickAdapter.OnItemClickListener {


    private RecyclerView rv_rlv_recycler;
    private SmartRefreshLayout srl_rlv_refresh;
    /**
     * Built once in initData; later refreshes either hand it a new list or append to its data.
     */
    private CopyMeterAdapter mAdapter;

    private Context mContext;
    /**
     * Replaced by the list object from each successful refresh response, then handed to the
     * adapter with setNewData. After the first successful refresh it is no longer the list created
     * here.
     */
    private List<Record> mList = new ArrayList<>();
    private LoadMore loadMore;
    /**
     * Gates the header clicks: true only after getMeterInfo receives a meter or the host sets it;
     * removeMeter clears it.
     */
    private boolean isBound = false;
    /**
     * A null meter means the bound meter has not been fetched yet, so autoRefresh asks the server
     * for it instead of refreshing the list.
     */
    private Meter meter;
    private CopyMeterRequestData requestData;
    /**
     * Copied from the meter in setMeterInfo. "0" selects the paged non-smart list and manual
     * reading; "2" selects the other list endpoint and the server-side reading. Any other value
     * loads no list.
     */
    private String meterType;

    private String startTime = "";
    private String endTime = "";
    /**
     * Sent with getMeterInfo and in the extras of opened screens. copyChaoYiMeter, getListData,
     * getMoreList and xutilsPost send a literal "20" instead, so setType does not change those
     * requests.
     */
    private String type = "20";

    private TextView tv_cml_address;
    private TextView tv_cml_brand;
    private TextView tv_cml_price_number;
    private TextView tv_cml_boundMeter;
    private TextView tv_cml_setPrice;
    private TextView tv_cml_copyMeter;
    private ImageView iv_cml_icon;
    private RelativeLayout rl_cml_meter_info;
    /**
     * True while no refresh or load-more request is running. onRefresh and onLoadmore set it to
     * false before they start a request, and finishRefresh or finishLoadmore set it back.
     */
    private boolean getList = true;
    /**
     * Holds the body of the last successful xutilsPost reply. It is filled in the async callback,
     * so it stays null until a first reply arrives.
     */
    private String result = null;

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 设置房间信息数据对象
     */
    public void setRequestData(CopyMeterRequestData requestData) {
        // Needed before getMeterInfo, the bind click, copyChaoYiMeter or any list request runs,
        // because those calls read its house ids directly. Only initData checks it for null.
        this.requestData = requestData;
    }

    /**
     * 设置是否绑表
     */
    public void setIsBound(boolean isBound) {
        this.isBound = isBound;
    }

    /**
     * 重写BaseFragment函数,加载布局UI
     */
    @Override
    protected int inflateView() {
        // The layout holds the recycler, the refresh layout, the empty-state background and the
        // retry button looked up by the other methods.
        return R.layout.recycle_list_view;
    }

    /**
     * 重写BaseFragment函数,创建View
     */
    @Override
    protected void createView() {
        // The context is kept because the network callbacks, toasts and network checks below all
        // use it.
        mContext = getActivity();
    }

    /**
     * 重写BaseFragment函数,初始化控件
     */
    @Override
    protected void initView() {
        rv_rlv_recycler = (RecyclerView) gV(R.id.rv_rlv_recycler);          //布局
        srl_rlv_refresh = (SmartRefreshLayout) gV(R.id.srl_rlv_refresh);    //下拉刷新
    }

    /**
     * 重写BaseFragment函数,设置控件值
     */
    @Override
    protected void initData() {
        // Called while the list is still empty, so the empty-state background shows until the
        // first response arrives.
        setListBackground();

        // loadMore supplies pageNo to the list requests, takes each response through isComplete
        // and is asked by onLoadmore through isLoad whether to page.
        loadMore = new LoadMore(mContext);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter receives meterType as it is now. A type set later by setMeterInfo is not
        // passed to it.
        mAdapter = new CopyMeterAdapter(mContext, meterType, R.layout.item_copymeter, mList);
        rv_rlv_recycler.setAdapter(mAdapter);

        srl_rlv_refresh.setEnableRefresh(true);                     //是否启用下拉刷新功能
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);         //下拉刷新监听器

        mAdapter.setOnItemClickListener(this);

        // The meter header is inflated here and added as the adapter's header. findView must run
        // on it before any tv_cml_ or rl_cml_ field is used, including in initOnclickListenter and
        // removeMeter.
        View headerView = View.inflate(getActivity(), R.layout.fragment_copymeterlist, null);
        mAdapter.setHeaderView(headerView);

        findView(headerView);

        // Set price stays hidden until setMeterInfo finds a bound meter whose type is not "0".
        // Until then the action button reads as the bind action.
        tv_cml_setPrice.setVisibility(View.GONE);
        tv_cml_copyMeter.setText("挷表");
        iv_cml_icon.setImageResource(R.drawable.h_water_meter);
        if (requestData != null && StringUtil.isNotEmpty(requestData.getAddress())) {
            tv_cml_address.setText(requestData.getAddress());
        }
    }

    /**
     * 重写BaseFragment函数,设置点击监听
     */
    @Override
    protected void initOnclickListenter() {
        // The retry button re-runs autoRefresh, so it also retries the meter lookup when no meter
        // is held yet.
        gV(R.id.tv_rlv_again).setOnClickListener(this);
        tv_cml_setPrice.setOnClickListener(this);
        tv_cml_copyMeter.setOnClickListener(this);
        rl_cml_meter_info.setOnClickListener(this);
    }

    /**
     * 重写接口onCilick,设置控件点击事件
     */
    @Override
    public void onClick(View v) {
        // One bundle is shared by all branches, and each branch fills only the keys its target
        // screen reads.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_rlv_again:
                autoRefresh();
                break;
            case R.id.rl_cml_meter_info:
                // Opening the details screen while unbound would pass a null meter, so the user
                // gets a toast instead.
                if (isBound) {
                    bundle.putString("type", type);
                    bundle.putSerializable("meter", meter);
                    startActivity(new Intent(mContext, MeterDetailsActivity.class).putExtras(bundle));
                } else {
                    Utils.showToast(mContext, "请先挷表!");
                }
                break;
            // This button is only visible for bound meters whose type is not "0", so meter is set
            // whenever it can be clicked.
            case R.id.tv_cml_setPrice:
                bundle.putString("type", type);
                bundle.putSerializable("meter", meter);
                startActivity(new Intent(mContext, SetPriceActivity.class).putExtras(bundle));
                break;
            case R.id.tv_cml_copyMeter:
                // While bound, type "0" opens the manual reading screen and type "2" posts the
                // reading to the server. Other types do nothing. While unbound, the button opens
                // the binding screen for a result under Constants.BOUND_METER, passing the parent
                // and room house ids.
                if (isBound) {
                    if ("0".equals(meterType)) {
                        bundle.putString("type", type);
                        bundle.putSerializable("meter", meter);
                        startActivity(new Intent(mContext, CopyMeterDetailsActivity.class).putExtras(bundle));
                    } else if ("2".equals(meterType)) {
                        copyChaoYiMeter();
                    }
                } else {
                    bundle.putString("type", type);
                    bundle.putString("parentId", requestData.getParentHouseId());
                    bundle.putString("houseId", requestData.getHouseId());
                    startActivityForResult(new Intent(mContext, BoundMeterActivity.class).putExtras(bundle)
                            , Constants.BOUND_METER);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 绑定控件
     */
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

    /**
     * 设置列表背景显示
     */
    private void setListBackground() {
        // The current list size decides whether the empty background shows, so this must be called
        // again after every change to mList.
        Utils.listBackgroundVisible(mList.size(), gV(R.id.ll_rlv_background)
                , (TextView) gV(R.id.tv_rlv_tishi), "抄表");
    }

    public int getListSize() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * 移除绑表
     */
    public void removeMeter() {
        // Clearing meter makes the next autoRefresh query the server again instead of refreshing
        // the old meter's list.
        isBound = false;
        meter = null;
        meterType = null;
        // The backing list is cleared and the adapter notified, and setListBackground then shows the empty state.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        // The header texts go back to the same placeholders the layout and initData show for an
        // unbound room.
        tv_cml_brand.setText("品牌");
        tv_cml_price_number.setText("价格");
        tv_cml_boundMeter.setText("挷表人    挷表时间");
        tv_cml_copyMeter.setText("挷表");
        tv_cml_setPrice.setVisibility(View.GONE);
        setListBackground();
    }


    /**
     * Only reached from the copy button while bound with type "2", so meter is non-null here. The
     * parent house id goes out as houseId and the room id as room_id, the same pairing xutilsPost
     * sends as house_id and room_id. Empty values are left out of the request.
     */
    private void copyChaoYiMeter() {
        String url = NetUrl.SAVE_CHAOYI_METER;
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
            paramsJSON.put("type", "20");
            Log.e("TAG------", "超义添加抄表URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(final String response) {
                Log.e("TAG------", "超义添加抄表返回：" + response);
                try {
                    String code = Utils.jsonResult(mContext, response);
                    // Only a "200" code reloads the list through xutilsPost, so the new reading
                    // appears. Other codes, exceptions and failures leave the screen unchanged.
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
     * 获取绑定表信息
     */
    public void getMeterInfo() {
        String url = NetUrl.GET_METER_INFO;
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
            public void onSuccess(final String response) {
                Log.e("TAG------", "查看是否绑表返回：" + response);
                try {
                    String code = Utils.jsonResult(mContext, response);
                    if ("200".equals(code)) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        // The result member is parsed on its own first, so a reply without a
                        // result object skips the typed parse and ends the refresh.
                        JSONObject jsonResult = JSON.parseObject(jsonObject.getString("result"));
                        if (jsonResult != null) {
                            // This local Type hides the String field of the same name. The request
                            // above has already used the field value.
                            Type type = new TypeToken<ResultObj<Meter>>() {
                            }.getType();
                            ResultObj<Meter> tResultObj = JSON.parseObject(response.toString(), type);
                            // On a found meter the method returns without finishRefresh, because
                            // setMeterInfo calls autoRefresh and the refresh it starts is ended by
                            // the list request.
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
     * 添加绑表信息到界面
     */
    private void setMeterInfo() {
        // The action button switches from bind to reading once a meter is known.
        tv_cml_copyMeter.setText("抄表");
        // An empty type on the new meter keeps the previous meterType.
        if (StringUtil.isNotEmpty(meter.getMeterType())) {
            meterType = meter.getMeterType();
        }
        // Set price appears only for a known type other than "0", which is why the click handler
        // can rely on meter there.
        if (StringUtil.isNotEmpty(meterType) && !"0".equals(meterType)) {
            tv_cml_setPrice.setVisibility(View.VISIBLE);
        }
        // meter is non-null now, so this starts the refresh layout and onRefresh loads the list
        // for meterType.
        autoRefresh();
        // Only codes "0" to "3" have a brand label. Any other code leaves the previous brand text.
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
        // Joins binder and bind time with four spaces only when both exist. For example user "u1"
        // with time "t1" shows "u1    t1", and time "t1" alone shows "t1". With neither value the
        // placeholder text stays.
        if (StringUtil.isNotEmpty(meter.getUserName()) || StringUtil.isNotEmpty(meter.getCt())) {
            String name = "";
            String time = "";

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
     * 获取非智能数据列表
     */
    private void getListData() {
        // Called before pageNo is read, so each refresh request uses the page state this call sets
        // on loadMore.
        loadMore.inItData();
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("meterType", "20");
            if (StringUtil.isNotEmpty(requestData.getHouseId())) {
                paramsJSON.put("houseId", requestData.getHouseId());
            }
            if (StringUtil.isNotEmpty(requestData.getParentHouseId())) {
                paramsJSON.put("houseParentId", requestData.getParentHouseId());
            }

            paramsJSON.put("pageNo", loadMore.getPageNo());
            // Ten records per page. getMoreList sends the same size, so pages line up.
            paramsJSON.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(getActivity(), NetUrl.GET_NON_INTELLIGENT_LIST, paramsJSON, false,
                new AbHttpResponseListenerInterface() {

                    @Override
                    public void onSuccess(String response) {
                        Type type = new TypeToken<ResultArray<Record>>() {
                        }.getType();
                        ResultArray<Record> resultArray = JSON.parseObject(response.toString(), type);
                        if (resultArray.getResult() != null && resultArray.getResult().getList() != null) {
                            // A refresh replaces the whole list with the response's list. A reply
                            // without a list keeps the old rows, but loadMore and the refresh
                            // indicator are still updated.
                            mList = resultArray.getResult().getList();
                            mAdapter.setNewData(mList);
                        }
                        loadMore.isComplete(response);
                        setListBackground();
                        finishRefresh();
                    }

                    @Override
                    public void onFailure() {
                        // On failure the old rows stay and the refresh indicator is ended, so a
                        // new pull can start.
                        setListBackground();
                        finishRefresh();
                        Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
                    }
                });
    }

    /**
     * post异步请求抄表列表
     */
    public String xutilsPost() {
        RequestParams params = new RequestParams();
        // Only type "2" gets an endpoint. For every other type url stays empty and the method
        // returns at once, after ending the refresh.
        String url = "";
        if ("0".equals(meterType)) {

        } else if ("1".equals(meterType)) {
        } else if ("2".equals(meterType)) {
            url = NetUrl.GET_CHAOYI_LIST;
            params.addQueryStringParameter("eleid", meter.getMeterNo());
            params.addQueryStringParameter("type", "20");
            if (StringUtil.isNotEmpty(requestData.getParentHouseId())) {
                params.addQueryStringParameter("house_id", requestData.getParentHouseId());
            }
            if (StringUtil.isNotEmpty(requestData.getHouseId())) {
                params.addQueryStringParameter("room_id", requestData.getHouseId());
            }
        } else if ("3".equals(meterType)) {
        }
        if ("".equals(url)) {
            setListBackground();
            finishRefresh();
            // Returning here still ends the refresh and resets getList, so the pull indicator does
            // not hang for types without a list endpoint.
            return result;
        }

        // The session's token, gcid and user id are added as query parameters when present,
        // because this request bypasses AbHttpManager.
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

        Log.e("TAG------", "水表抄表列表参数：" + params.toString());
        Log.e("TAG------", "水表抄表列表URL：" + url);
        HttpUtils http = new HttpUtils();
        // Sets the cache expiry to 1000 * 60 = 60 000 ms.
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
                result = responseInfo.result.toString();
                Log.e("TAG------", "水表抄表列表返回：" + result);
                try {
                    boolean isSuccee = Utils.getResultCode(mContext, result);
                    if (isSuccee) {
                        Type type = new TypeToken<ResultArray<Record>>() {
                        }.getType();
                        ResultArray<Record> resultArray = JSON.parseObject(result.toString(), type);
                        if (resultArray.getResult() != null && resultArray.getResult().getList() != null) {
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
            public void onFailure(HttpException e, String s) {
                Log.e("TAG------", "水表抄表列表失败：" + s);
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
                finishRefresh();
                setListBackground();
            }
        });
        // send is asynchronous, so this returns result as it was before the request: the previous
        // reply, or null on the first call.
        return result;
    }

    /**
     * 获取下一页数据
     */
    private void getMoreList() {
        // Sends the same parameters as getListData but without calling inItData, so pageNo is
        // whatever loadMore holds after the last isComplete.
        String url = NetUrl.GET_NON_INTELLIGENT_LIST;
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("meterType", "20");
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

        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                try {
                    if (Utils.getResultCode(mContext, response)) {
                        Type type = new TypeToken<ResultArray<Record>>() {
                        }.getType();
                        ResultArray<Record> resultArray = JSON.parseObject(response.toString(), type);
                        if (resultArray.getResult() != null && resultArray.getResult().getList() != null) {
                            // New rows are appended to the adapter's data instead of replacing it,
                            // and loadMore then reads the response to update its paging state.
                            mAdapter.addData(resultArray.getResult().getList());
                        }
                        loadMore.isComplete(response);
                    }
                } catch (Exception e) {

                }
                // Runs after both parsed and failed replies, so getList is reset and another page
                // can be asked for.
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
     * 刷新数据
     */
    public void autoRefresh() {
        // The first call looks up the bound meter. Once a meter is held, it triggers the refresh
        // layout, whose callback is onRefresh.
        if (meter == null) {
            getMeterInfo();
        } else {
            srl_rlv_refresh.autoRefresh();
        }
    }

    /**
     * 完成数据刷新
     */
    private void finishRefresh() {
        getList = true;
        srl_rlv_refresh.finishRefresh();
        // Re-enables load-more, which may have been marked finished before, so a fresh list can be
        // paged again.
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    /**
     * 完成加载更多
     */
    private void finishLoadmore() {
        getList = true;
        srl_rlv_refresh.finishLoadmore();
    }

    /**
     * 完成加载
     */
    private void completeLoadMore() {
        // Ends load-more on both the adapter and the refresh layout without a request. It is used
        // when the list type has no paging.
        mAdapter.loadMoreComplete();            //list的Adapter加载完成
        srl_rlv_refresh.finishLoadmore();       //刷新的Layout加载完成
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Only the type "0" list is paged, and only while loadMore.isLoad allows it. Other types
        // end the gesture at once.
        if ("0".equals(meterType) && loadMore.isLoad()) {
            // While a refresh or another page is still running, or there is no network, the
            // gesture is ended without a request.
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

    /**
     * 刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // With no network, or a request already running, finishRefresh ends the pull at once.
        // Otherwise type "0" loads its first page and all other types go through xutilsPost.
        if (Utils.isNetworkAvailable(mContext) && getList) {
            getList = false;
            if ("0".equals(meterType)) {
                getListData();
            } else {
                xutilsPost();
            }
        } else {
            finishRefresh();
        }
    }

    /**
     * 重写点击接口
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

}
