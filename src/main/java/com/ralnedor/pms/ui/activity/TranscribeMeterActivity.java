/*
 * Shows the meter-reading screen for one house. A five-tab strip picks a meter type code, and each
 * pick triggers a pull-to-refresh that posts two requests: one fills a horizontal header list of
 * meters, the other fills the paged list of reading records below it. meterType is the shared
 * state every request reads, and isRequestComplete stops a refresh or load-more from starting
 * while a record request is still pending. Load-more appends further pages from the same endpoint,
 * with paging tracked by a LoadMore helper. The title-bar action opens a sheet of meter kinds that
 * launches BindMeterActivity, and its result code decides whether to switch tab or only reload.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.MeterBean;
import com.ralnedor.pms.bean.MeterListBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.MeterDeleteRecordInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.HorizontalTranscribeMeterAdapter;
import com.ralnedor.pms.ui.adapter.TranscribeMeterAdapter;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class TranscribeMeterActivity extends BaseActivity implements View.OnClickListener,OnRefreshLoadmoreListener {
    private XTabLayout tl_atm_layout;
    private RecyclerView rv_rlv_recycler;
    /**
     * Server type code for the selected tab. It is set only by chooseStatus and sent as "type" or
     * "meterType" in every list request.
     */
    private String meterType;
    private TextView tv_tfour_size13_;

    private HorizontalTranscribeMeterAdapter horizontalTranscribeMeterAdapter;
    private TranscribeMeterAdapter transcribeMeterAdapter;

    /**
     * Read from the launching Intent in initData and null if the extra is absent; it is sent with
     * every request and with the bind-meter launch.
     */
    private String parentHouseId;
    private String houseId;
    private String address;
    private boolean modify =false;
    private LoadMore loadMore;
    private SmartRefreshLayout srl_rlv_refresh;
    /**
     * False while a record-list request is in flight. onRefresh and onLoadmore set it false before
     * posting, and finishRefresh and finishLoadmore set it back to true, so overlapping requests
     * are refused.
     */
    private boolean isRequestComplete =true;
    /**
     * Tab label resources in tab order. Index i here must match case i in chooseStatus, e.g. tab 0
     * shows water_meter and sends code "10".
     */
    private int[] names = new int[]{R.string.water_meter, R.string.electric_meter,R.string.gas_meter,R.string.center_water_meter,R.string.hot_water_meter};
    /**
     * Labels for the bind-meter sheet, filled in initData in the same order as the tabs;
     * showStateDialog maps each label to the code chooseStatus gives that tab.
     */
    private List<String> meterListBangDing = new ArrayList<>();
    /**
     * Backing data for the header adapter; it is replaced rather than refilled when the server
     * returns meters.
     */
    private List<MeterBean> headMeterList =new ArrayList<>();
    private List<MeterListBean> TranscribeMeterList =new ArrayList<>();

    public String getAddress() {
        return address;
    }

    public String getParentHouseId() {
        return parentHouseId;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setModify(boolean modify) {
        this.modify = modify;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext =this;
        addViewToParentLayout(R.layout.activity_transcribe_meter);
        tl_atm_layout =(XTabLayout) findViewById(R.id.tl_atm_layout);

        rv_rlv_recycler = (RecyclerView) gV(R.id.rv_rlv_recycler);
        srl_rlv_refresh = (SmartRefreshLayout) gV(R.id.srl_rlv_refresh);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("抄表");
        tv_tfour_size13_ = (TextView) findViewById(R.id.tv_tfour_size13_);
        tv_tfour_size13_.setText("+绑表");
        tv_tfour_size13_.setTextColor(mContext.getResources().getColor(R.color.white));
        tv_tfour_size13_.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        try {
            // getStringExtra returns null for a missing key, so a missing address sets the title
            // to null instead of reaching the catch branch.
            houseId = getIntent().getStringExtra("houseId");
            parentHouseId = getIntent().getStringExtra("parentHouseId");
            address = getIntent().getStringExtra("address");
            tv_tfour_name.setText(address);
        } catch (Exception e) {
            tv_tfour_name.setText("抄表");
        }
        // Five tabs, one per entry in names; the loop below indexes names by tab position, so a
        // tab without a matching name would run past the array.
        tl_atm_layout.setxTabDisplayNum(5);
        tl_atm_layout.addTab(tl_atm_layout.newTab());
        tl_atm_layout.addTab(tl_atm_layout.newTab());
        tl_atm_layout.addTab(tl_atm_layout.newTab());
        tl_atm_layout.addTab(tl_atm_layout.newTab());
        tl_atm_layout.addTab(tl_atm_layout.newTab());

        for (int i = 0; i < tl_atm_layout.getTabCount(); i++) {
            tl_atm_layout.getTabAt(i).setText(names[i]);
        }
        // Only a newly selected tab reloads; reselecting the current tab does nothing.
        tl_atm_layout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                chooseStatus(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
        // chooseStatus(0) is also called directly, so the first load uses code "10" whether or not
        // this select reaches the listener.
        tl_atm_layout.getTabAt(0).select();
        chooseStatus(0);

        loadMore =new LoadMore(mContext);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets meterDeleteRecordInterface, so deleting a record reloads the lists.
        transcribeMeterAdapter = new TranscribeMeterAdapter(mContext,meterDeleteRecordInterface,R.layout.item_transcilbemeter,TranscribeMeterList);
        rv_rlv_recycler.setAdapter(transcribeMeterAdapter);

        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);

        // The header row holds the horizontal meter list, and setHeadView binds its adapter to
        // headMeterList.
        View view=View.inflate(mContext,R.layout.item_head_transcribemeter_rv,null);
        transcribeMeterAdapter.setHeaderView(view);
        setHeadView(view);
        meterListBangDing.clear();
        meterListBangDing.add("水表");
        meterListBangDing.add("电表");
        meterListBangDing.add("燃气表");
        meterListBangDing.add("中水表");
        meterListBangDing.add("热水表");
    }

    private void setHeadView(View headerView) {
        RecyclerView rcv_horizontal_list_meter = headerView.findViewById(R.id.rcv_horizontal_list_meter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_horizontal_list_meter.setLayoutManager(linearLayoutManager);
        horizontalTranscribeMeterAdapter = new HorizontalTranscribeMeterAdapter(mContext,R.layout.item_head_transcribemeter,headMeterList);
        rcv_horizontal_list_meter.setAdapter(horizontalTranscribeMeterAdapter);
        horizontalTranscribeMeterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        tv_tfour_size13_.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_tfour_size13_:
                showStateDialog(TranscribeMeterActivity.this,meterListBangDing);
                break;
            case R.id.iv_tfour_back:
                forBack();
                break;
        }
    }
    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        forBack();
    }
    private void forBack() {
        finish();
    }
    /**
     * Maps a tab position to its type code (0→"10", 1→"40", 2→"30", 3→"50", 4→"20", anything else
     * "10") and then starts a refresh, which fetches both lists again with the new code.
     */
    public void chooseStatus(int type) {
        switch (type) {
            case 0:
                meterType = "10";
                break;
            case 1:
                meterType = "40";
                break;
            case 2:
                meterType = "30";
                break;
            case 3:
                meterType = "50";
                break;
            case 4:
                meterType = "20";
                break;
            default:
                meterType="10";
                break;
        }
        autoRefresh();
    }
    /**
     * SmartRefreshLayout.autoRefresh plays the refresh animation and calls onRefresh; the null
     * check covers calls made before initView has run.
     */
    public void autoRefresh() {
        if (srl_rlv_refresh != null) {
            srl_rlv_refresh.autoRefresh();
        }
    }
    /**
     * Releases the request flag and re-enables load-more, because a new first page may have more
     * pages after it.
     */
    public void finishRefresh() {
        isRequestComplete =true;
        srl_rlv_refresh.finishRefresh();
        srl_rlv_refresh.setLoadmoreFinished(false);
    }
    private void finishLoadmore() {
        isRequestComplete =true;
        srl_rlv_refresh.finishLoadmore();
    }
    /**
     * Used when loadMore reports no further pages. It stops the footer on both adapters and on the
     * layout without posting a request.
     */
    public void completeLoadMore() {
        //加载更多结束
        transcribeMeterAdapter.loadMoreComplete();
        horizontalTranscribeMeterAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Posts the next page only when more pages remain, no record request is pending and the
        // network is up. Otherwise the footer is closed at once so it does not keep spinning.
        if(loadMore.isLoad()){
            if(isRequestComplete&&Utils.isNetworkAvailable(mContext)){
                isRequestComplete=false;
                getMeterRecordMoreListData();
            }else{
                srl_rlv_refresh.finishLoadmore();
            }
        }else{
            completeLoadMore();
        }
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Both lists are requested together, but only the record-list callbacks reset
        // isRequestComplete; the header request ends without touching it.
        if(Utils.isNetworkAvailable(mContext)&&isRequestComplete){
            isRequestComplete =false;
            getMeterListData();
            getMeterRecordListData();
        }else{
            finishRefresh();
        }
    }
    private void getMeterListData() {
        String url = NetUrl.WYJG_GETMETER;
        JSONObject json = new JSONObject();
        json.put("parentHouseId",parentHouseId);
        json.put("type",meterType);
        AbHttpManager.getInstance().post(mContext, url, json,false, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String result) {
                Log.e("tag----","s");
                // Clears the old list before parsing. When the server returns meters, the field is
                // pointed at the server's list instead of the cleared one.
                headMeterList.clear();
                ResultArray<MeterBean> resultArray = JSON.parseObject(result.toString(), new TypeToken<ResultArray<MeterBean>>() {
                }.getType());

                // A missing or empty result still yields one item: a MeterBean holding only a
                // fixed id is added, so the header adapter gets one entry rather than none.
                if (resultArray.getResult() != null && resultArray.getResult().getList() != null && resultArray.getResult().getList().size() > 0) {
                    headMeterList = resultArray.getResult().getList();
                }else{
                    MeterBean meterBean =new MeterBean();
                    meterBean.setId("12342234");
                    headMeterList.add(meterBean);
                }
                horizontalTranscribeMeterAdapter.setNewData(headMeterList);
            }
            @Override
            public void onFailure(String result) {
                Utils.showToast(TranscribeMeterActivity.this,result);
            }
            @Override
            public void onFinish() {

            }
        });
    }

    private void getMeterRecordListData() {
        // Resets paging through loadMore before building the request, so a refresh always asks for
        // the page loadMore treats as the first.
        loadMore.inItData();
        String url = NetUrl.GET_NON_INTELLIGENT_LIST;
        JSONObject json = new JSONObject();
        json.put("houseId",parentHouseId);
        json.put("parentHouseId",parentHouseId);
        json.put("meterType",meterType);
        json.put("pageNo",loadMore.getPageNo());
        // pageSize is sent as the string "15"; after each page, loadMore.isComplete receives the
        // raw response.
        json.put("pageSize","15");
        AbHttpManager.getInstance().post(mContext, url, json,false, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String result) {
                TranscribeMeterList.clear();
                ResultArray<MeterListBean> resultArray = JSON.parseObject(result.toString(), new TypeToken<ResultArray<MeterListBean>>() {
                }.getType());
                // If the result or its list is null, nothing is updated, and only onFinish or
                // onFailure release the flag.
                if (resultArray.getResult() != null && resultArray.getResult().getList() != null) {
                    // As with the header, an empty page becomes one blank MeterListBean, so the
                    // adapter holds a single row.
                    if (resultArray.getResult().getList().size() > 0) {
                        TranscribeMeterList = resultArray.getResult().getList();
                    }else{
                        MeterListBean meterBean =new MeterListBean();
                        TranscribeMeterList.add(meterBean);
                    }
                    transcribeMeterAdapter.setNewData(TranscribeMeterList);
                    loadMore.isComplete(result);
                    finishRefresh();
                }
            }
            // finishRefresh is also called here and in onFailure, so the flag is released
            // whichever callback the manager delivers.
            @Override
            public void onFinish() {
                finishRefresh();
            }

            @Override
            public void onFailure(String result) {
                finishRefresh();
            }
        });
    }

    /**
     * Fetches the next page with the current type and house without resetting loadMore. The items
     * are appended to the existing records, not swapped in; a null result adds nothing but is
     * still passed to loadMore.
     */
    private void getMeterRecordMoreListData() {
        String url = NetUrl.GET_NON_INTELLIGENT_LIST;
        JSONObject json = new JSONObject();
        json.put("parentHouseId",parentHouseId);
        json.put("meterType",meterType);
        json.put("pageNo",loadMore.getPageNo());
        json.put("pageSize","15");
        AbHttpManager.getInstance().post(mContext, url, json,false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String result) {
                ResultArray<MeterListBean> resultArray = JSON.parseObject(result.toString(), new TypeToken<ResultArray<MeterListBean>>() {
                }.getType());
                if (resultArray.getResult() != null&&resultArray.getResult().getList()!=null) {
                    transcribeMeterAdapter.addData(resultArray.getResult().getList());
                }
                loadMore.isComplete(result);
                finishLoadmore();
            }
            @Override
            public void onFinish() {
                finishLoadmore();
            }
            @Override
            public void onFailure(String result) {
                finishLoadmore();
            }
        });
    }

    /**
     * Builds one sheet item per label. Each click maps its label to the code the matching tab uses
     * (e.g. "电表" gives "40", like tab 1) and opens BindMeterActivity with that code and
     * parentHouseId under request code 1.
     */
    public void showStateDialog(Context context,List<String> metername) {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(context);
        actionSheetDialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for(String type : metername){
            actionSheetDialog.addSheetItem(type, ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // An empty label skips the switch, so an empty type is sent.
                            String mtype="";
                            if(StringUtil.isNotEmpty(type)){
                                switch (type){
                                    case "水表":
                                        mtype="10";
                                        break;
                                    case "电表":
                                        mtype="40";
                                        break;
                                    case "燃气表":
                                        mtype="30";
                                        break;
                                    case "中水表":
                                        mtype="50";
                                        break;
                                    case "热水表":
                                        mtype="20";
                                        break;
                                    default:
                                        mtype="10";
                                        break;
                                }
                            }
                            Intent intent =new Intent();
                            intent.putExtra("type",mtype);
                            intent.putExtra("parentId",parentHouseId);
                            intent.setClass(TranscribeMeterActivity.this, BindMeterActivity.class);
                            TranscribeMeterActivity.this.startActivityForResult(intent,1);
                        }
                    });
        }
        actionSheetDialog.show();
    }
    /**
     * Passed to the record adapter; a successful delete reloads both lists through autoRefresh.
     */
    private MeterDeleteRecordInterface meterDeleteRecordInterface =new MeterDeleteRecordInterface() {
        @Override
        public void onDeleteMeterRecordSuccess() {
            autoRefresh();
        }
    };
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Branches on resultCode only and ignores requestCode. Codes 1 or 2 with data switch
            // to the tab position in the "type" extra (default 0); 3 reloads the current tab;
            // other codes do nothing. Here "type" is read as an int position, unlike the string
            // code sent under that key in showStateDialog.
            switch (resultCode){
                case 1:
                case 2:
                    if(data!=null){
                        int tabPos = data.getIntExtra("type",0);
                        // chooseStatus is called directly after moving the indicator, so meterType
                        // changes and the lists reload.
                        tl_atm_layout.setScrollPosition(tabPos,0,true);
                        chooseStatus(tabPos);
                    }
                    break;
                case 3:
                    autoRefresh();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
