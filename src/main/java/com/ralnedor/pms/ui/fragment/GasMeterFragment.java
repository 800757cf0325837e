/*
 * Shows the gas meter reading records for one house, with a header card describing the meter bound
 * to it. autoRefresh is the entry point: while no meter is known it calls getMeterInfo, and a
 * successful lookup stores the meter, fills the header through setMeterInfo and calls autoRefresh
 * again, which then starts the pull-to-refresh. onRefresh loads the list with getListData for
 * meter type "0" (paged) or xutilsPost for any other type, and onLoadmore pages only type "0". The
 * getList flag keeps refresh and load-more from overlapping, and finishRefresh or finishLoadmore
 * releases it. requestData must be set before any request or click that reads the house ids.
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
 * 描述：抄表记录列表Fragment
 */
public class GasMeterFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadmoreListener,BaseQuickAdapter.OnItemClickListener{
    /**
     * Set to the host activity in createView; used for the adapter, toasts and network checks.
     */
    private Context mContext;
    private TextView tv_cml_address;
    private TextView tv_cml_brand;
    private TextView tv_cml_price_number;
    private TextView tv_cml_boundMeter;
    private TextView tv_cml_setPrice;
    private TextView tv_cml_copyMeter;
    private RecyclerView rv_rlv_recycler;

    private SmartRefreshLayout srl_rlv_refresh;
    /**
     * Records currently shown; refresh responses replace it with the server list, and
     * setListBackground reads its size to toggle the empty placeholder.
     */
    private List<Record> mList = new ArrayList<>();

    private LoadMore loadMore;
    private CopyMeterRequestData requestData;
    private CopyMeterAdapter mAdapter;

    private Meter meter;
    /**
     * Becomes true when getMeterInfo receives a non-null meter, or when setIsBound is called;
     * removeMeter clears it, and onClick uses it to choose between binding and reading.
     */
    private boolean isBound=false;
    private String startTime = "";
    private String endTime  = "";
    /**
     * Category code sent by getMeterInfo and put into the bundles for the detail, price and
     * binding screens; the list and ChaoYi requests send the literal "30" instead of reading this
     * field.
     */
    private String type  = "30";

    /**
     * Busy flag: onRefresh and onLoadmore start a request only while it is true and clear it
     * first; finishRefresh and finishLoadmore set it back, so any request path must end in one of
     * them or later refreshes are skipped.
     */
    private boolean getList = true;
    private RelativeLayout rl_cml_meter_info;
    private ImageView iv_cml_icon;
    //0:非智能,1:丁盯,2:超义,3:蜂电,
    private String meterType;

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Supplies the house and parent-house ids; getMeterInfo, the list requests and the binding
     * branch of onClick read it without a null check.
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
        // Captured before the views are bound, so mContext is available when initData builds the
        // LoadMore and the adapter.
        mContext = getActivity();
    }

    @Override
    protected void initView() {
        rv_rlv_recycler=(RecyclerView) gV(R.id.rv_rlv_recycler);
        srl_rlv_refresh=(SmartRefreshLayout) gV(R.id.srl_rlv_refresh);
    }

    @Override
    protected void initData() {
        // Runs while mList is still empty, so the placeholder shows until the first load finishes.
        setListBackground();

        loadMore = new LoadMore(mContext);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));

        //加载数据
        mAdapter=new CopyMeterAdapter(mContext,meterType,R.layout.item_copymeter,mList);
        rv_rlv_recycler.setAdapter(mAdapter);

        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
        mAdapter.setOnItemClickListener(this);

        // The meter card is inflated as the adapter's header, so its views sit inside the
        // RecyclerView and are looked up through findView; these fields stay null until findView
        // runs here.
        View headerView = View.inflate(getActivity(), R.layout.fragment_copymeterlist, null);
        mAdapter.setHeaderView(headerView);
        findView(headerView);
        // Unbound state: the price button is hidden and the action button offers binding;
        // setMeterInfo switches it to reading and removeMeter restores this state.
        tv_cml_setPrice.setVisibility(View.GONE);
        tv_cml_copyMeter.setText("挷表");
        iv_cml_icon.setImageResource(R.drawable.gas_meter);

        if (requestData!=null && StringUtil.isNotEmpty(requestData.getAddress())){
            tv_cml_address.setText(requestData.getAddress());
        }
    }

    @Override
    protected void initOnclickListenter() {
        // tv_rlv_again comes from the fragment layout through gV, while the other three views
        // belong to the header found in findView.
        gV(R.id.tv_rlv_again).setOnClickListener(this);
        tv_cml_setPrice.setOnClickListener(this);
        tv_cml_copyMeter.setOnClickListener(this);
        rl_cml_meter_info.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One bundle per click; only the branches that open a screen fill it.
        Bundle bundle=new Bundle();
        switch (v.getId()){
            case R.id.tv_rlv_again:
                autoRefresh();
                break;

            case R.id.rl_cml_meter_info:
                // The meter card opens the details screen only once a meter is bound; otherwise
                // the user is asked to bind first.
                if (isBound){
                    bundle.putString("type",type);
                    bundle.putSerializable("meter",meter);
                    startActivity(new Intent(mContext,MeterDetailsActivity.class).putExtras(bundle));
                }else {
                    Utils.showToast(mContext,"请先挷表!");
                }
                break;

            //设置价格
            case R.id.tv_cml_setPrice:
                bundle.putString("type",type);
                bundle.putSerializable("meter",meter);
                startActivity(new Intent(mContext, SetPriceActivity.class).putExtras(bundle));
                break;

            case R.id.tv_cml_copyMeter:
                //是否绑定表,0:非智能,1:丁盯,2:超义,3:蜂电,
                if (isBound) {
                    // For a bound meter, "0" opens the manual entry screen, "2" asks the server to
                    // read the meter and then reloads the list, and "1" or "3" start nothing.
                    if ("0".equals(meterType)){
                        //本地抄表---自定义抄表记录
                        bundle.putString("type", type);
                        bundle.putSerializable("meter", meter);
                        startActivity(new Intent(mContext, CopyMeterDetailsActivity.class).putExtras(bundle));
                    }else {
                        if ("1".equals(meterType)){
                            //丁盯抄表,
                        }else if ("2".equals(meterType)){
                            //超义抄表,请求接口刷新抄表记录列表...
                            copyChaoYiMeter();
                        }else if ("3".equals(meterType)){
                            //蜂电抄表,
                        }
                    }

                } else {
                    // Unbound: opens the binding screen for a result with request code
                    // Constants.BOUND_METER, passing the type and both house ids.
                    bundle.putString("type", type);
                    bundle.putString("parentId", requestData.getParentHouseId());
                    bundle.putString("houseId", requestData.getHouseId());
                    startActivityForResult(new Intent(mContext, BoundMeterActivity.class).putExtras(bundle),Constants.BOUND_METER);
                }
                break;
        }

    }

    /**
     * Looks the header views up in headerView rather than the fragment root, since the header is
     * inflated separately.
     */
    private void findView(View headerView) {
        rl_cml_meter_info= (RelativeLayout) headerView.findViewById(R.id.rl_cml_meter_info);
        iv_cml_icon=  (ImageView) headerView.findViewById(R.id.iv_cml_icon);
        tv_cml_address=  (TextView) headerView.findViewById(R.id.tv_cml_address);
        tv_cml_brand=  (TextView) headerView.findViewById(R.id.tv_cml_brand);
        tv_cml_price_number=  (TextView) headerView.findViewById(R.id.tv_cml_price_number);
        tv_cml_boundMeter=  (TextView) headerView.findViewById(R.id.tv_cml_boundMeter);
        tv_cml_setPrice=  (TextView) headerView.findViewById(R.id.tv_cml_setPrice);
        tv_cml_copyMeter=(TextView)headerView. findViewById(R.id.tv_cml_copyMeter);
    }

    /**
     * 没有数据显示一张图片
     */
    private void setListBackground() {
        // Passes the current record count, the placeholder container and its hint view to the
        // shared helper, which decides what is visible.
        Utils.listBackgroundVisible(mList.size(),gV(R.id.ll_rlv_background), (TextView) gV(R.id.tv_rlv_tishi),"抄表");
    }

    public int getListSize(){
        // mList starts non-null and is only reassigned from lists already checked for null, so the
        // null branch guards against that staying true.
        return mList==null?0:mList.size();
    }

    /**
     * @Method: removeMeter
     * @Description：移除已绑定的表
     */
    public void removeMeter(){
        // Clearing meter sends the next autoRefresh back through getMeterInfo instead of straight
        // to the refresh layout; meterType is cleared with it so onRefresh and onLoadmore no
        // longer treat the house as having a typed meter.
        isBound=false;
        meter=null;
        meterType=null;
        mList.clear();
        mAdapter.notifyDataSetChanged();

        // Restores the header placeholder texts shown before a meter was bound.
        tv_cml_brand.setText("品牌");
        tv_cml_price_number.setText("价格");
        tv_cml_boundMeter.setText("挷表人    挷表时间");
        tv_cml_copyMeter.setText("挷表");
        tv_cml_setPrice.setVisibility(View.GONE);
        setListBackground();
    }

    private void copyChaoYiMeter() {
        // Asks the server to take a ChaoYi reading and, when the reply code is "200", reloads the
        // list through xutilsPost; other codes, failures and exceptions are ignored without
        // touching the refresh state.
        final String url = NetUrl.SAVE_CHAOYI_METER;
        JSONObject paramsJSON = new JSONObject();
        try {
            // meter is non-null here: this method is reached only when meterType is "2", which is
            // set only from a meter in setMeterInfo and cleared together with meter in
            // removeMeter.
            if (StringUtil.isNotEmpty(meter.getMeterNo())) {
                paramsJSON.put("meterNo", meter.getMeterNo());
            }
            if (StringUtil.isNotEmpty(meter.getUserName())) {
                paramsJSON.put("loginname", meter.getUserName());
            }
            if (StringUtil.isNotEmpty(requestData.getParentHouseId())) {
                // The parent house id goes out as houseId and the house id as room_id, the same
                // mapping xutilsPost uses with house_id and room_id.
                paramsJSON.put("houseId", requestData.getParentHouseId());
            }
            if (StringUtil.isNotEmpty(requestData.getHouseId())) {
                paramsJSON.put("room_id", requestData.getHouseId());
            }
            paramsJSON.put("type", "30");

            Log.e("TAG------", "超义抄表URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, true,
                new AbHttpResponseListenerInterface() {
                    @Override
                    public void onSuccess(String response) {
                        Log.e("TAG------", "超义抄表返回：" + response);
                        try {
                            // Utils.jsonResult yields the reply code as a string; only "200"
                            // triggers the reload.
                            if ("200".equals(Utils.jsonResult(mContext, response))){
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
     * @Description：查看是否绑表
     */
    public void getMeterInfo(){
        // Looks up the meter bound to the house; a non-null result is stored and drives
        // setMeterInfo, and every other outcome that reaches the catch or the fall-through ends
        // the refresh spinner.
        String url= NetUrl.GET_METER_INFO;
        JSONObject paramsJSON=new JSONObject();
        try {
            if (StringUtil.isNotEmpty(requestData.getHouseId()))
                paramsJSON.put("houseId",requestData.getHouseId());
            if (StringUtil.isNotEmpty(requestData.getParentHouseId()))
                paramsJSON.put("parentHouseId",requestData.getParentHouseId());
            paramsJSON.put("type",type);
            Log.e("TAG------", "查看是否绑表URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url,paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                Log.e("TAG------", "查看是否绑表返回：" + response);
                try {
                    if ("200".equals(Utils.jsonResult(mContext,response))) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        // The result member is checked as a plain object before the typed parse;
                        // whether a missing result gives null or throws, the path ends in
                        // finishRefresh.
                        JSONObject result = JSON.parseObject(jsonObject.getString("result"));
                        if (result != null) {
                            // The Gson TypeToken only supplies the generic type ResultObj<Meter>
                            // for fastjson's parseObject.
                            ResultObj<Meter> tResultObj = JSON.parseObject(response.toString(),
                                    new TypeToken<ResultObj<Meter>>() {
                                    }.getType());
                            if (tResultObj.getResult() != null) {
                                meter = tResultObj.getResult();
                                isBound = true;
                                setMeterInfo();
                                // Returns without finishRefresh because setMeterInfo calls
                                // autoRefresh, which now starts a real refresh that will finish
                                // it.
                                return;
                            }
                        }
                        finishRefresh();
                    }}catch (Exception e){
                    finishRefresh();
                }
            }

            @Override
            public void onFailure() {
                finishRefresh();
            }
        });

    }

    private void setMeterInfo() {
        tv_cml_copyMeter.setText("抄表");
        // The type changes only when the meter carries one; otherwise the earlier value, null
        // after removeMeter, is kept.
        if (StringUtil.isNotEmpty(meter.getMeterType()))
            meterType=meter.getMeterType();
        // The price button appears only for smart meters, any non-empty type other than "0".
        if ( StringUtil.isNotEmpty(meterType)&&!"0".equals(meterType))//0:非智能,1:丁盯,2:超义,3:蜂电,
            tv_cml_setPrice.setVisibility(View.VISIBLE);
        // meter is non-null at this point, so autoRefresh triggers the refresh layout and
        // onRefresh loads the list; the header fields below are filled independently of that
        // request.
        autoRefresh();

        //0:非智能,1:丁盯,2:超义,3:蜂电,
        if (StringUtil.isNotEmpty(meterType)){
            if ("0".equals(meterType)){
                tv_cml_brand.setText("非智能");
            }else if ("1".equals(meterType)){
                tv_cml_brand.setText("丁盯");
            }else if ("2".equals(meterType)){
                tv_cml_brand.setText("超义");
            }else if ("3".equals(meterType)){
                tv_cml_brand.setText("蜂电");
            }
        }

        if (StringUtil.isNotEmpty(meter.getPrice()))
            tv_cml_price_number.setText(meter.getPrice() + "元/m³");

        // Builds "name    time": name "A" and time "T" give "A    T", time alone gives "T", name
        // alone gives "A"; with neither the placeholder text stays.
        if (StringUtil.isNotEmpty(meter.getUserName()) || StringUtil.isNotEmpty(meter.getCt())) {
            String name = "";
            String time = "";

            if (StringUtil.isNotEmpty(meter.getUserName()))
                name = meter.getUserName();

            if (StringUtil.isNotEmpty(meter.getCt())) {
                if (StringUtil.isNotEmpty(meter.getUserName()))
                    time = "    " + meter.getCt();
                else
                    time = meter.getCt();
            }
            tv_cml_boundMeter.setText(name + time);
        }
    }

    /**
     * @Description：获取非智能抄表记录列表
     */
    private void getListData() {
        // Runs before getPageNo is read, so the page sent is whatever LoadMore holds after this
        // call.
        loadMore.inItData();
        JSONObject paramsJSON = new JSONObject();
        try {
            // Sends the literal "30" as meterType and the ids under houseId and houseParentId, ten
            // records per page.
            paramsJSON.put("meterType","30");
            if (StringUtil.isNotEmpty(requestData.getHouseId()))
                paramsJSON.put("houseId",requestData.getHouseId());
            if (StringUtil.isNotEmpty(requestData.getParentHouseId()))
                paramsJSON.put("houseParentId",requestData.getParentHouseId());
            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(getActivity(), NetUrl.GET_NON_INTELLIGENT_LIST, paramsJSON,false,

                new AbHttpResponseListenerInterface() {
                    @Override
                    public void onSuccess(String response) {
                        ResultArray<Record> resultArray = JSON.parseObject(response.toString(),
                                new TypeToken<ResultArray<Record>>() {
                                }.getType());

                        // The list is replaced only when the server returns one; otherwise the
                        // previous records stay on screen.
                        if (resultArray.getResult() != null && resultArray.getResult().getList() != null) {
                            mList =  resultArray.getResult().getList();
                            mAdapter.setNewData(mList);
                        }

                        // LoadMore reads the raw response here; onLoadmore later asks it through
                        // isLoad whether another page exists.
                        loadMore.isComplete(response);
                        setListBackground();
                        finishRefresh();
                    }

                    @Override
                    public void onFailure() {
                        // A failed request keeps the current list and only updates the placeholder
                        // and the refresh state.
                        setListBackground();
                        finishRefresh();
                        Utils.showToast(mContext,"亲，当前网络环境欠佳，请稍后重试!");
                    }
                });
    }

    /**
     * Shared by all xutilsPost calls and written in the response callback; since the request
     * completes after xutilsPost returns, the value returned is the previous response text or
     * null, and both callers ignore it.
     */
    private String result=null;
    public String xutilsPost() {

        RequestParams params = new RequestParams();
        // Only type "2" sets a URL and meter parameters. For any other type no request is sent
        // and the refresh is finished.
        String url = "";
        //请求参数
        if ("1".equals(meterType)){
            //丁盯
        }else if ("2".equals(meterType)){
            //超义
            url = NetUrl.GET_CHAOYI_LIST;
            // meter is non-null here for the same reason as in copyChaoYiMeter: meterType "2" is
            // only set from a meter.
            params.addQueryStringParameter("eleid",meter.getMeterNo());
            params.addQueryStringParameter("type","30");
            if (StringUtil.isNotEmpty(requestData.getParentHouseId()))
                params.addQueryStringParameter("house_id",requestData.getParentHouseId());
            if (StringUtil.isNotEmpty(requestData.getHouseId()))
                params.addQueryStringParameter("room_id",requestData.getHouseId());
        }else if ("3".equals(meterType)){
            //蜂电
        }
        if ("".equals(url)) {
            setListBackground();
            finishRefresh();
            return result;
        }
        // The current user's token, gcid and id are added as query parameters when present.
        if (BaseApplication.getCurrentUser() != null) {
            if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getToken()))
                params.addQueryStringParameter("token", BaseApplication.getCurrentUser().getToken());
            if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getGcid()))
                params.addQueryStringParameter("gcid", BaseApplication.getCurrentUser().getGcid());
            if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId()))
                params.addQueryStringParameter("userid", BaseApplication.getCurrentUser().getId());
        }

        Log.e("TAG------", "水表抄表列表参数：" + params.toString());
        Log.e("TAG------", "水表抄表列表URL：" + url);

        HttpUtils http = new HttpUtils();
        // Sets the HTTP cache expiry to 1000 * 60 = 60,000 ms, one minute.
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
                    // Utils.getResultCode decides success; whether it fails, the parse throws or
                    // the list is replaced, the finally block still updates the placeholder and
                    // ends the refresh.
                    if (Utils.getResultCode(mContext, result)) {
                        ResultArray<Record> tResultArray = JSON.parseObject(result.toString(),
                                new TypeToken<ResultArray<Record>>() {
                                }.getType());

                        if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                            mList = tResultArray.getResult().getList();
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
                // The failure path keeps the current list and releases the busy flag through
                // finishRefresh.
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
                finishRefresh();
                setListBackground();
            }
        });
        return result;
    }

    /**
     * @Description：分页
     */
    private void getMoreList() {
        // Builds the same request as getListData but without calling inItData, so the page number
        // is the one LoadMore advanced to; results are appended rather than replacing the list.
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("meterType","30");
            if (StringUtil.isNotEmpty(requestData.getHouseId()))
                paramsJSON.put("houseId",requestData.getHouseId());
            if (StringUtil.isNotEmpty(requestData.getParentHouseId()))
                paramsJSON.put("houseParentId",requestData.getParentHouseId());
            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(getActivity(), 60000, NetUrl.GET_NON_INTELLIGENT_LIST, paramsJSON,false,


                new AbHttpResponseListenerInterface() {
                    @Override
                    public void onSuccess(String response) {
                        ResultArray<Record> resultArray = JSON.parseObject(response.toString(),
                                new TypeToken<ResultArray<Record>>() {
                                }.getType());

                        if (resultArray.getResult() != null && resultArray.getResult().getList() != null) {
                            List<Record> moreList =  resultArray.getResult().getList();
                            mAdapter.addData(moreList);
                        }
                        // Lets LoadMore decide from this page whether further pages remain.
                        loadMore.isComplete(response);
                        finishLoadmore();
                    }

                    @Override
                    public void onFailure() {
                        // A failed page keeps the loaded records and only releases the busy flag.
                        finishLoadmore();
                        Utils.showToast(mContext,"亲，当前网络环境欠佳，请稍后重试!");
                    }
                });

    }

    /**
     * @Method: autoRefresh
     * @Description：自动刷新
     * @return: void
     */
    public void autoRefresh() {
        // Two stages: with no meter the lookup runs first; with a meter the layout's auto refresh
        // fires onRefresh, which loads the records.
        if (meter==null){
            getMeterInfo();
        }else {
            srl_rlv_refresh.autoRefresh();
        }
    }

    private void finishRefresh() {
        // Releases the busy flag, stops the spinner and re-enables load-more, since a freshly
        // loaded first page may be followed by more.
        getList = true;
        srl_rlv_refresh.finishRefresh();
        srl_rlv_refresh.setLoadmoreFinished(false);
    }
    private void finishLoadmore() {
        // Releases the busy flag and stops only the load-more indicator.
        getList = true;
        srl_rlv_refresh.finishLoadmore();
    }

    private void completeLoadMore() {
        // Ends load-more on both the adapter and the layout for meters that have no paging;
        // getList is left as it is since no request was started.
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

        //超义 丁盯 蜂电没有分页
        if ("0".equals(meterType) && loadMore.isLoad()) {
            // When busy or offline, the indicator is stopped without sending a request.
            if (getList && Utils.isNetworkAvailable(mContext)) {
                getList = false;
                getMoreList();
            } else {
                srl_rlv_refresh.finishLoadmore();
            }
        }else {
            completeLoadMore();
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starts a load only when online and not busy; otherwise finishRefresh stops the spinner.
        if (Utils.isNetworkAvailable(mContext) && getList) {
            getList = false;
            // "0" loads the paged list; any other value, including null, goes to xutilsPost, which
            // sends a request only for "2" and otherwise finishes the refresh at once.
            if ("0".equals(meterType)){
                //非智能表
                getListData();
            }else {
                //绑表也请求接口刷新数据...
                xutilsPost();
            }
        } else {
            finishRefresh();
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


}
