/*
 * Shows the water meter bound to one house in a list header, with that meter's reading records
 * below it; pull-down refreshes the records and pull-up pages them. While meter is null,
 * autoRefresh asks the server for the bound meter through getMeterInfo. A meter found there fills
 * the header in setMeterInfo, which calls autoRefresh again, and the refresh layout's onRefresh
 * then loads records. onRefresh uses the paged record list for meter type "0" and the form-encoded
 * xutilsPost request for other types, and onLoadmore pages only type "0". The getList flag stops
 * refresh and load-more requests from overlapping, and finishRefresh and finishLoadmore set it
 * back.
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
 * Handles clicks on its own header views, the refresh layout's pull-down and pull-up gestures, and
 * adapter item clicks, which do nothing.
 */
public class CenterWaterMeterFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {
    private Context mContext;
    /**
     * Holds the records the adapter shows; a full refresh swaps this reference for the server's
     * list and passes it to the adapter, while load-more appends through the adapter only.
     */
    private List<Record> mList=new ArrayList<>();
    private SmartRefreshLayout srl_rlv_refresh;
    private RecyclerView rv_rlv_recycler;
    private CopyMeterAdapter mAdapter;
    private RelativeLayout rl_cml_meter_info;
    private ImageView iv_cml_icon;
    private TextView tv_cml_address;
    private TextView tv_cml_brand;
    private TextView tv_cml_price_number;
    private TextView tv_cml_boundMeter;
    private TextView tv_cml_setPrice;
    private TextView tv_cml_copyMeter;
    /**
     * Becomes true once getMeterInfo finds a meter and false again in removeMeter; it decides
     * whether header clicks open meter screens or the binding screen.
     */
    private boolean isBound=false;
    private LoadMore loadMore;
    /**
     * A null value means no meter is known, so autoRefresh queries the server for one instead of
     * refreshing records.
     */
    private Meter meter;//当前住户已绑定的水表信息
    private String startTime="";
    private String endTime="";
    /**
     * Holds the meter code from the server. "0" gets the paged record list, manual reading and
     * load-more, and "2" gets the remote reading and xutilsPost records. It is null until
     * setMeterInfo runs and again after removeMeter.
     */
    private String meterType;
    /**
     * Meter category sent to the detail screens and to getMeterInfo. The record requests send
     * their own fixed "50" instead.
     */
    private String type="50";
    private CopyMeterRequestData requestData;
    /**
     * True while no record request is in flight; onRefresh and onLoadmore start a request only
     * when it is true, and finishRefresh and finishLoadmore restore it.
     */
    private boolean getList=true;
    /**
     * Keeps the body of the last xutilsPost response, which that method returns.
     */
    private String result=null;

    public void setType(String type) {
        this.type = type;
    }
    /**
     * Supplies the house ids and address that every request and the binding screen read without a
     * null check, so it must be set before any of those run; initData shows the address only if it
     * is already set.
     */
    public void setRequestData(CopyMeterRequestData requestData) {
        this.requestData = requestData;
    }
    public void setIsBound(boolean isBound) {
        this.isBound = isBound;
    }

    @Override
    protected int inflateView() {
        return R.layout.recycle_list_view;
    }
    @Override
    protected void createView() {
        // The host activity serves as the context for every toast, the adapter, the refresh helper
        // and the network calls.
        mContext = getActivity();
    }
    @Override
    protected void initView() {
        rv_rlv_recycler = (RecyclerView) gV(R.id.rv_rlv_recycler);
        srl_rlv_refresh = (SmartRefreshLayout) gV(R.id.srl_rlv_refresh);
    }
    @Override
    protected void initData() {
        // Shows the empty-list background at once, since mList is still empty at this point.
        setListBackground();
        loadMore = new LoadMore(mContext);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
	    mAdapter = new CopyMeterAdapter( mContext, meterType,R.layout.item_copymeter,mList );
        rv_rlv_recycler.setAdapter(mAdapter);
        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
        mAdapter.setOnItemClickListener(this);
        // The meter summary is an adapter header, so it scrolls with the records, and its views
        // are looked up from headerView rather than from the fragment root.
        View headerView = View.inflate(getActivity(),R.layout.fragment_copymeterlist,null);
        mAdapter.setHeaderView(headerView);
        findView(headerView);

        // Starts in the unbound look: the price button is hidden and the action button is labelled
        // for binding until setMeterInfo switches it to reading.
        tv_cml_setPrice.setVisibility(View.GONE);
        tv_cml_copyMeter.setText("挷表");
        iv_cml_icon.setImageResource(R.drawable.c_water_meter);

        if (requestData!=null && StringUtil.isNotEmpty(requestData.getAddress())){
            tv_cml_address.setText(requestData.getAddress());
        }
    }
    /**
     * Registers listeners on header views that initData looks up, so it has to run after initData
     * or these calls hit null fields.
     */
    @Override
    protected void initOnclickListenter() {
        gV(R.id.tv_rlv_again).setOnClickListener(this);
        tv_cml_setPrice.setOnClickListener(this);
        tv_cml_copyMeter.setOnClickListener(this);
        rl_cml_meter_info.setOnClickListener(this);
    }
    @Override
    public void  onClick(View v) {
        // Each click gets a fresh bundle, so extras from an earlier click never carry over.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_rlv_again:// 刷新重试
                autoRefresh();
                break;
            case R.id.rl_cml_meter_info://进入绑定的水表详情
                // The details screen needs a meter, so in the unbound state the click only shows a
                // toast asking the user to bind first.
                if (isBound){
                    bundle.putString("type",type);
                    bundle.putSerializable("meter",meter);
                    startActivity(new Intent(mContext, MeterDetailsActivity.class).putExtras(bundle));
                }else{
                    Utils.showToast(mContext,"请先挷表!");
                }
                break;
            case R.id.tv_cml_setPrice://设置费用
                bundle.putString("type",type);
                bundle.putSerializable("meter",meter);
                startActivity(new Intent(mContext, SetPriceActivity.class).putExtras(bundle));
                break;
            case R.id.tv_cml_copyMeter://抄表
                // A bound type "0" meter opens the manual reading screen and type "2" triggers the
                // remote reading; any other type does nothing.
                if (isBound) {// 如果已绑定仪表
                    if ("0".equals(meterType)) {
                        bundle.putString("type", type);
                        bundle.putSerializable("meter", meter);
                        startActivity(new Intent(mContext, CopyMeterDetailsActivity.class).putExtras(bundle));//非智能仪表抄表
                    } else if ("2".equals(meterType)) {
                        copyChaoYiMeter();
                    }
                } else {// 当前没有绑定仪表
                    // When unbound, opens the binding screen with both house ids and waits for its
                    // result under request code Constants.BOUND_METER.
                    bundle.putString("type", type);
                    bundle.putString("parentId", requestData.getParentHouseId());
                    bundle.putString("houseId", requestData.getHouseId());
                    startActivityForResult(new Intent(mContext, BoundMeterActivity.class).putExtras(bundle),Constants.BOUND_METER);
                }
                break;
        }
    }

    /**
     * Utils toggles the empty-list view from the current mList size; it is called after each load
     * and failure so the background matches the data.
     */
    private void setListBackground(){
        Utils.listBackgroundVisible(mList.size(),gV(R.id.ll_rlv_background),(TextView)gV(R.id.tv_rlv_tishi),"抄表");
    }
    private void findView(View view) {
        rl_cml_meter_info = (RelativeLayout)view.findViewById(R.id.rl_cml_meter_info);
        iv_cml_icon = (ImageView)view. findViewById(R.id.iv_cml_icon);
        tv_cml_address = (TextView)view. findViewById(R.id.tv_cml_address);
        tv_cml_brand = (TextView)view. findViewById(R.id.tv_cml_brand);
        tv_cml_price_number = (TextView)view. findViewById(R.id.tv_cml_price_number);
        tv_cml_boundMeter = (TextView)view. findViewById(R.id.tv_cml_boundMeter);
        tv_cml_setPrice = (TextView)view. findViewById(R.id.tv_cml_setPrice);
        tv_cml_copyMeter = (TextView)view. findViewById(R.id.tv_cml_copyMeter);
    }
    /**
     * Returns 0 instead of failing when mList is null.
     */
    public int getListSize() {
        return mList==null?0:mList.size();
    }
    /**
     * Puts the fragment back in the unbound state. Clearing meter makes the next autoRefresh query
     * the server again, and the header labels return to their placeholders.
     */
    public void removeMeter(){
        isBound=false;
        meter=null;
        meterType=null;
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
     * Sends the remote reading request for a bound type "2" meter, adding its number, user name
     * and both house ids only when each is non-empty; meter must be non-null here.
     */
    private void copyChaoYiMeter() {//抄表
        String url = NetUrl.SAVE_CHAOYI_METER;
        JSONObject paramsJSON =new JSONObject();
        try {
            if (StringUtil.isNotEmpty(meter.getMeterNo()))
                paramsJSON.put("meterNo",meter.getMeterNo());
            if (StringUtil.isNotEmpty(meter.getUserName()))
                paramsJSON.put("loginname",meter.getUserName());
            if (StringUtil.isNotEmpty(requestData.getParentHouseId()))
                paramsJSON.put("houseId",requestData.getParentHouseId());
            if (StringUtil.isNotEmpty(requestData.getHouseId()))
                paramsJSON.put("room_id",requestData.getHouseId());
            paramsJSON.put("type","50");
            Log.e("TAG------","超义抄表URL："+url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON,true,new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                Log.e("TAG------","超义抄表返回："+response);
                try {
                    // Only a "200" result reloads the records through xutilsPost so the new
                    // reading appears; other results and parse errors are dropped, and the refresh
                    // layout is left untouched.
                    if ("200".equals(Utils.jsonResult(mContext ,response))){
                        xutilsPost();
                    }
                } catch (Exception e) { }
            }

            @Override
            public void onFailure() {

            }
        });

    }

    /**
     * Looks up the meter bound to the house for this fragment's type. If the result holds a meter,
     * it is stored, the state becomes bound and setMeterInfo takes over the refresh; otherwise the
     * refresh is finished here.
     */
    public void getMeterInfo(){//绑定的仪表信息
        String url = NetUrl.GET_METER_INFO;
        JSONObject paramsJSON =new JSONObject();
        try {
            if (StringUtil.isNotEmpty(requestData.getHouseId()))
                paramsJSON.put("houseId",requestData.getHouseId());
            if (StringUtil.isNotEmpty(requestData.getParentHouseId()))
                paramsJSON.put("parentHouseId",requestData.getParentHouseId());
            paramsJSON.put("type",type);
            Log.e("TAG------","查看是否绑表URL："+url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON,false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                Log.e("TAG------","查看是否绑表返回："+response);
                try {
                    if ("200".equals(Utils.jsonResult(mContext ,response))){
                        // Parses the result field on its own first, so a missing or empty result
                        // is caught before the typed parse.
                        JSONObject object=JSON.parseObject(JSON.parseObject(response).getString("result"));
                        if (object != null){
                            // The Gson TypeToken only supplies the generic Type; fastjson does the
                            // actual parsing.
                            ResultObj<Meter> tResultObj = JSON.parseObject(response.toString(),
                                    new TypeToken<ResultObj<Meter>>(){}.getType());
                            if (tResultObj.getResult() != null ){
                                meter = tResultObj.getResult();
                                isBound = true;
                                setMeterInfo();
                                // Returns without finishing the refresh, because setMeterInfo
                                // starts a new refresh whose handlers finish it.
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
     * Expects meter to be set. Switches the header to the bound look, and because meter is no
     * longer null, its autoRefresh call starts a record refresh rather than another meter lookup.
     */
    private void setMeterInfo(){//设置仪表详细信息
        tv_cml_copyMeter.setText("抄表");
        if (StringUtil.isNotEmpty(meter.getMeterType()))
            meterType = meter.getMeterType();
        // The price button is shown only for a meter with a non-empty code other than "0".
        if (StringUtil.isNotEmpty(meterType) && !"0".equals(meterType)){
            tv_cml_setPrice.setVisibility(View.VISIBLE);
        }
        autoRefresh();
        // Codes "1" to "3" map to brand labels and "0" to the non-smart label; any other code
        // leaves the brand text as it was.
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
        if (StringUtil.isNotEmpty(meter.getPrice()))
            tv_cml_price_number.setText(meter.getPrice()+"元/吨");

        // Joins user name and bind time with four spaces. User "A" and time "T" give "A    T",
        // time "T" alone gives "T", and with neither value the text stays unchanged.
        if (StringUtil.isNotEmpty(meter.getUserName()) || StringUtil.isNotEmpty(meter.getCt())) {
            String name = "",time="";
            if (StringUtil.isNotEmpty(meter.getUserName()))
                name = meter.getUserName();
            if (StringUtil.isNotEmpty(meter.getCt()))
                if (StringUtil.isNotEmpty(meter.getUserName())){
                    time = "    "+meter.getCt();
                }else{
                    time = meter.getCt();
                }
            tv_cml_boundMeter.setText(name+time);
        }
    }
    //获取抄表记录列表
    private void getListData() {
        // Calls loadMore.inItData before reading the page number, so a refresh requests the page
        // from loadMore's initial paging state; the page size is fixed at 10.
        getList = false;
        loadMore.inItData();
        String url = NetUrl.GET_NON_INTELLIGENT_LIST;
        JSONObject paramsJSON =new JSONObject();
        try {
            // The record list always asks for type "50" here, not for the value of the type field.
            paramsJSON.put("type","50");
            if (StringUtil.isNotEmpty(requestData.getHouseId()))
                paramsJSON.put("houseId",requestData.getHouseId());
            if (StringUtil.isNotEmpty(requestData.getParentHouseId()))
                paramsJSON.put("houseParentId",requestData.getParentHouseId());
            paramsJSON.put("pageNo",loadMore.getPageNo());
            paramsJSON.put("pageSize","10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON,false,new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                ResultArray<Record> resultArray  = JSON.parseObject(response.toString(),
                        new TypeToken<ResultArray<Record>>() {}.getType());
                // A missing result or list leaves the shown records as they were.
                if (resultArray.getResult() != null && resultArray.getResult().getList() != null){
                    mList = resultArray.getResult().getList();
                    mAdapter.setNewData(mList);
                }
                // loadMore reads the raw response to decide whether more pages exist, and
                // onLoadmore checks that through isLoad.
                loadMore.isComplete(response);
                setListBackground();

                finishRefresh();
            }

            @Override
            public void onFailure() {
                // On failure the background is recomputed from the unchanged list and getList is
                // restored, so the user can retry.
                setListBackground();
                finishRefresh();
                Utils.showToast(mContext , "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }
    /**
     * The send is asynchronous. The value returned is the result stored by an earlier response, or
     * null before any response has arrived; the callers here ignore it. Only type "2" has a URL: for
     * any other type no request is sent and the refresh is finished.
     */
    public String xutilsPost(){
        RequestParams params = new RequestParams();
        String url = "";
        // Only type "2" builds a request; every other code leaves url empty and falls into the
        // early return below.
        if ("2".equals(meterType)){//超义水表抄表记录
            url = NetUrl.GET_CHAOYI_LIST;
            // meter must be non-null here; its number is sent as eleid.
            params.addQueryStringParameter("eleid",meter.getMeterNo());
            params.addQueryStringParameter("type","50");
            if (StringUtil.isNotEmpty(requestData.getParentHouseId()))
                params.addQueryStringParameter("house_id",requestData.getParentHouseId());
            if (StringUtil.isNotEmpty(requestData.getHouseId()))
                params.addQueryStringParameter("room_id",requestData.getHouseId());
        }
        if ("".equals(url)) {
            setListBackground();
            finishRefresh();
            return result;
        }

        // Adds session values from the current user as query parameters when present; with no
        // current user the request goes without them.
        if (BaseApplication.getCurrentUser() != null) {
            if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getToken()))
                params.addQueryStringParameter("token",BaseApplication.getCurrentUser().getToken());
            if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getGcid()))
                params.addQueryStringParameter("gcid",BaseApplication.getCurrentUser().getGcid());
            if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId()))
                params.addQueryStringParameter("userid",BaseApplication.getCurrentUser().getId());
        }
        Log.e("TAG------","水表抄表列表参数："+params.toString());
        Log.e("TAG------","水表抄表列表URL："+url);

        HttpUtils http = new HttpUtils();
        // Sets the HttpUtils cache expiry to 1000 * 60 ms, which is one minute.
        http.configCurrentHttpCacheExpiry(1000 * 60);
        http.send(HttpRequest.HttpMethod.POST, url,params,new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }
            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                result = responseInfo.result.toString();
                Log.e("TAG------","水表抄表列表返回："+result);
                try {
                    // Utils.getResultCode decides success; a failing code skips the list update,
                    // but the finally block still resets the background and the refresh.
                    if (Utils.getResultCode(mContext,result)) {//数据ok
                        ResultArray<Record> resultArray  = JSON.parseObject(result.toString(),
                                new TypeToken<ResultArray<Record>>() {}.getType());
                        if (resultArray .getResult() !=null && resultArray.getResult().getList() != null){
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
                Log.e("TAG------", "水表抄表列表失败："+msg);
                Utils.showToast(mContext,"亲，当前网络环境欠佳，请稍后重试!");
                finishRefresh();
                setListBackground();
            }
        });
        // Runs before the callback fires, so it returns the previous response's body, or null if
        // none has arrived yet.
        return result;
    }
    //加载更多抄表记录
    private void getMoreList() {
        // Sends the same request as getListData but does not call inItData, so it uses loadMore's
        // current page number, and the new page is appended to the adapter.
        String url = NetUrl.GET_NON_INTELLIGENT_LIST;
        JSONObject paramsJSON =new JSONObject();
        try {
            paramsJSON.put("type","50");
            if (StringUtil.isNotEmpty(requestData.getHouseId()))
                paramsJSON.put("houseId",requestData.getHouseId());
            if (StringUtil.isNotEmpty(requestData.getParentHouseId()))
                paramsJSON.put("houseParentId",requestData.getParentHouseId());
            paramsJSON.put("pageNo",loadMore.getPageNo());
            paramsJSON.put("pageSize","10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), 60000, url, paramsJSON,false,new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                ResultArray<Record> resultArray  = JSON.parseObject(response.toString(),
                        new TypeToken<ResultArray<Record>>(){}.getType());
                if (resultArray .getResult() != null && resultArray.getResult().getList() != null){
                    mAdapter.addData(resultArray.getResult().getList());
                }
                loadMore.isComplete(response);
                // finishLoadmore restores getList but, unlike finishRefresh, does not re-enable
                // load-more.
                finishLoadmore();
            }
            @Override
            public void onFailure() {
                finishLoadmore();
                Utils.showToast(mContext , "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }
     /**
      * The meter state decides the path. With no meter it only queries the server, whose success
      * calls back here with meter set. With a meter it triggers the layout's refresh, which calls
      * onRefresh.
      */
     public void autoRefresh() {
         if (meter == null) {
             getMeterInfo();
         } else {
             srl_rlv_refresh.autoRefresh();
         }
     }
    /**
     * Ends the refresh, restores getList and re-enables load-more in case loading had been marked
     * finished.
     */
    private void finishRefresh(){
        getList = true;
        srl_rlv_refresh.finishRefresh();
        srl_rlv_refresh.setLoadmoreFinished(false);
    }
    private void finishLoadmore(){
        getList = true;
        srl_rlv_refresh.finishLoadmore();
    }
    /**
     * Used when paging does not apply: ends both the adapter's and the layout's load-more without
     * sending a request or touching getList.
     */
    private void completeLoadMore(){
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Only type "0" records are paged, and only while loadMore reports that more pages exist.
        if ("0".equals(meterType) && loadMore.isLoad()) {
            if (getList && Utils.isNetworkAvailable(mContext)) {
                getList = false;
                getMoreList();
            } else {
                // Reached when a request is in flight or there is no network; the gesture ends
                // without loading.
                srl_rlv_refresh.finishLoadmore();
            }
        } else {
            completeLoadMore();
        }
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // With no network or a load already in flight the refresh ends at once, and finishRefresh
        // sets getList back to true.
        if (Utils.isNetworkAvailable(mContext) && getList) {
            getList = false;
            if ("0".equals(meterType)) {//非智能水表
                getListData();
            }else {
                // Every code other than "0", null included, comes here, but only type "2" actually
                // sends a request.
                xutilsPost();
            }
        } else {
            finishRefresh();
        }
    }
    /**
     * Record rows have no click action.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
