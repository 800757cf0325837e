/*
 * Searches houses by a typed or dictated keyword in two stages, then opens the details of a chosen
 * house. While text is typed, a second-level list offers seven fields to search by, each row
 * stamped with the current text. Tapping a row records its 1-based position in isZkYz, swaps in
 * the paged result list and starts a pull refresh. The refresh callback posts page one to
 * NetUrl.HOMEPAGE_SCREEN and load-more posts later pages, with getList blocking a new request
 * until the current one finishes. Tapping a result checks its status against the isType extra and,
 * when allowed, opens HousingDetailsActivity for its id.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.HouseBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.HomePageSearchAdapter;
import com.ralnedor.pms.ui.adapter.HomePageTwoLevelSearchAdapter;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.ralnedor.pms.utils.XunFeiSoundDialog;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the refresh layout's listener itself, so pull-down arrives in onRefresh and pull-up
 * in onLoadmore on this activity.
 */
public class HomePageSearchActivity extends BaseActivity implements OnRefreshLoadmoreListener {

    /**
     * Result row most recently tapped in the main list, read by the item click handler to pick
     * which branch applies.
     */
    private HouseBean wxBjSearchList;
    private RecyclerView rv_rlv_recycler,rv_rlv_recycler_level_screen;
    private SmartRefreshLayout srl_rlv_refresh;//上拉加载更多
    private int chooseMap;
    private String isAdd;

    /**
     * Next page number to request; getListData resets it to 1 and every request post-increments it
     * after putting it in the parameters.
     */
    private int pager;
    /**
     * Holds the first page of results; getListData clears it and may replace the reference with
     * the parsed response list before handing it to the adapter.
     */
    private List<HouseBean> mHouseDataList = new ArrayList<>();
    /**
     * Seven field-choice rows rebuilt by setTwoLevelData; a row's position decides the field code
     * sent with the search.
     */
    private List<HouseBean> mTwoLevelList = new ArrayList<>();
    private HomePageSearchAdapter mHouseDataAdapter;
    private HomePageTwoLevelSearchAdapter mHomePageTwoLevelSearchAdapter;
    private String isType="",isYuYin="";
    /**
     * True while the search field is empty, meaning the right-hand button opens voice input
     * instead of clearing the text.
     */
    private boolean isYuYinEdit=true;
    /**
     * 1-based index of the chosen field row, sent as the prefix of likeName and copied onto each
     * result with setYzAndZk; starts at 1, the first row.
     */
    private int isZkYz=1;
    private String likeName="";
    /**
     * False while a refresh or load-more request is in flight; finishRefresh and finishLoadmore
     * set it back so the next request may start.
     */
    private  boolean getList=true;
   /**
    * Cleared when a later page returns fewer than 9 rows and reset to true by getListData.
    */
   private  boolean islod=true;//是否有更多


    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext =this;
        removeTitle();
        addViewToParentLayout(R.layout.activity_homepage_search);
        rv_rlv_recycler = (RecyclerView)gV(R.id.rv_rlv_recycler);
        srl_rlv_refresh = (SmartRefreshLayout)gV(R.id.srl_rlv_refresh);
        rv_rlv_recycler_level_screen=(RecyclerView)gV(R.id.rv_rlv_recycler_level_screen);
    }


    @Override
    protected void initTitleBar() {
        addStatusBar(gV(R.id.v_tfour_status_bar));
    }


    // 数据提取
    @Override
    protected void initData() {
        // Starts in voice mode, matching the initial true value of isYuYinEdit.
        gIV(R.id.iv_ahs_button).setImageDrawable(getResources().getDrawable(R.drawable.home_yuyin));
        // The field list is shown and the result list hidden until a field row is tapped.
        rv_rlv_recycler_level_screen.setVisibility(View.VISIBLE);
        srl_rlv_refresh.setVisibility(View.GONE);
        // Any exception here, such as a missing extras bundle, is swallowed, so fields not yet
        // read keep their initial values.
        try {
            Intent intent = getIntent();
            Bundle bunde = intent.getExtras();
            chooseMap = bunde.getInt("chooseMap");
            isAdd = bunde.getString("isAdd");
            isType = bunde.getString("isType");
            isYuYin = bunde.getString("isYuYin");
        } catch (Exception e) {
        }


        // Kept final so the scroll listener below can query the last visible position from it.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv_rlv_recycler.setLayoutManager(linearLayoutManager);
        mHouseDataAdapter = new HomePageSearchAdapter(mContext, R.layout.item_search_homepage, mHouseDataList);
        rv_rlv_recycler.setAdapter(mHouseDataAdapter);


        LinearLayoutManager twoScreenLinearLayoutManager = new LinearLayoutManager(mContext);
        rv_rlv_recycler_level_screen.setLayoutManager(twoScreenLinearLayoutManager);
        mHomePageTwoLevelSearchAdapter = new HomePageTwoLevelSearchAdapter(R.layout.item_search_two_level,mTwoLevelList);
        rv_rlv_recycler_level_screen.setAdapter(mHomePageTwoLevelSearchAdapter);

        // Both pull-down and pull-up events come back to this activity through the listener it
        // implements.
        srl_rlv_refresh.setEnableRefresh(true);//开启下拉刷新
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);

        //设置监听
        rv_rlv_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                //滑动到最后一项
                if (lastVisibleItemPosition + 1 == mHouseDataAdapter.getItemCount()) {
                }
            }
        });
        // When launched with isYuYin "0", a XunFeiSoundDialog is opened straight away for the
        // search field.
        if (StringUtil.isNotEmpty(isYuYin)&&isYuYin.equals("0")){
            new XunFeiSoundDialog(mContext,gET(R.id.et_ahs_srkuang),true);
        }
    }


    // 监听事件
    @Override
    protected void initOnclickListenter() {
        // Both views route their clicks to onClick below.
        gV(R.id.iv_ahs_button).setOnClickListener(this);
        gV(R.id.tv_ahs_cancel).setOnClickListener(this);
        gET(R.id.et_ahs_srkuang).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text returns to voice mode and hides both lists, so the next typed
                // character starts again from the field list.
                if(getTextString(R.id.et_ahs_srkuang).equals("")){
                    isYuYinEdit=true;
                    gIV(R.id.iv_ahs_button).setImageDrawable(getResources().getDrawable(R.drawable.home_yuyin));
                    rv_rlv_recycler_level_screen.setVisibility(View.GONE);
                    srl_rlv_refresh.setVisibility(View.GONE);
                }else {
                    isYuYinEdit=false;
                    gIV(R.id.iv_ahs_button).setImageDrawable(getResources().getDrawable(R.drawable.pact_delete_white));
                // The condition reduces to the result list being hidden. In that case the field
                // list is shown if needed and rebuilt with the new text; otherwise results are
                // already on screen, so the keyword is updated and a refresh re-runs the search
                // with the same field code.
                if (srl_rlv_refresh.getVisibility()==View.GONE&&rv_rlv_recycler_level_screen.getVisibility()==View.GONE||srl_rlv_refresh.getVisibility()==View.GONE&&rv_rlv_recycler_level_screen.getVisibility()==View.VISIBLE){
                    if (srl_rlv_refresh.getVisibility()==View.GONE&&rv_rlv_recycler_level_screen.getVisibility()==View.GONE){
                        rv_rlv_recycler_level_screen.setVisibility(View.VISIBLE);
                    }
                    // Rebuilding resets the seven rows before each is stamped with the current
                    // text, which becomes likeName when a row is tapped.
                    setTwoLevelData();
                    for(HouseBean bean:mTwoLevelList ){
                        bean.setTwoScrenntContent("");
                        bean.setTwoScrenntContent(getTextString(R.id.et_ahs_srkuang));
                    }
                    mHomePageTwoLevelSearchAdapter.notifyDataSetChanged();
                }else {
                    likeName=getTextString(R.id.et_ahs_srkuang);
                    autoRefresh();
                }
            }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mHouseDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter ad, View view, int position) {
                // The keyboard is closed before any toast or navigation.
                Utils.closeInPut(HomePageSearchActivity.this.mContext,gET(R.id.et_ahs_srkuang));
                wxBjSearchList= (HouseBean) ad.getData().get(position);

                // The placeholder row added for an empty search only echoes its own name back as a
                // toast.
                if("无对应房源!".equals(wxBjSearchList.getFangjianName())){

                    Utils.showToast(mContext,wxBjSearchList.getFangjianName());

                }else  if(StringUtil.isNotEmpty(isType) && StringUtil.isNotEmpty(wxBjSearchList.getStatus())){

                    // Both isType and the row status are non-empty here. Type "1" accepts status
                    // 20, 10 or 11; types 2, 3, 4, 5 and 11 accept any status; type 6 adds 30 to
                    // the first set; types 7, 8 and 9 accept only 20; any other type is accepted.
                    // For example isType "6" with status "30" opens the house, while isType "1"
                    // with that status shows a toast.
                    if("1".equals(isType)){
                        if(wxBjSearchList.getStatus().equals("20")||wxBjSearchList.getStatus().equals("10")||wxBjSearchList.getStatus().equals("11")){
                            toSetResultAndFinish(wxBjSearchList);
                        }else{
                            Utils.showToast(HomePageSearchActivity.this,"空置和配置房源才可以预定");
                        }
                    }else if("2".equals(isType) || "3".equals(isType) || "4".equals(isType) || "5".equals(isType) ||"11".equals(isType)){
                        toSetResultAndFinish(wxBjSearchList);
                    }else if("6".equals(isType)){

                        if(wxBjSearchList.getStatus().equals("20") || wxBjSearchList.getStatus().equals("10") || wxBjSearchList.getStatus().equals("11") || wxBjSearchList.getStatus().equals("30")){
                            toSetResultAndFinish(wxBjSearchList);
                        }else{
                            Utils.showToast(HomePageSearchActivity.this,"空置、配置、预定的房源才可以签约");
                        }

                    }else if("7".equals(isType) || "8".equals(isType) || "9".equals(isType) ){

                        if (wxBjSearchList.getStatus().equals("20")){
                            toSetResultAndFinish(wxBjSearchList);
                        }else{
                            Utils.showToast(HomePageSearchActivity.this,"不可添加业主合同");
                        }

                    }else{
                      toSetResultAndFinish(wxBjSearchList);
                    }
                }else{
                    // Reached when isType or the row status is empty, which includes a launch
                    // without extras.
                    Utils.showToast(HomePageSearchActivity.this,"未获取到房源状态!");
                }
           }
        });
        mHomePageTwoLevelSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击内容
                if (adapter.getData().get(position) != null) {
                    // The null check above guards only the list entry; the row itself comes from
                    // mTwoLevelList.
                    HouseBean houseBean = (HouseBean) adapter.getData().get(position);

                    try {
                        // Position 0 maps to code 1, so the code follows the row order in
                        // setTwoLevelData; tapping the second row, 小区名称, sends 2.
                        isZkYz=position+1;
                    } catch (Exception e) {

                    }

                    // The row carries the text that was typed when it was last stamped.
                    likeName=houseBean.getTwoScrenntContent();
                    // Swapping lists and clearing the old results before the refresh keeps stale
                    // rows from showing while page one loads.
                    srl_rlv_refresh.setVisibility(View.VISIBLE);
                    rv_rlv_recycler_level_screen.setVisibility(View.GONE);
                    mHouseDataAdapter.setNewData(null);
                    autoRefresh();
                }
            }
        });
    }


    //按键时退出
    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {

        // Every key event delivered to this hook closes the keyboard and finishes the activity.
        forBack();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_ahs_cancel:
                forBack();
                break;
            case R.id.iv_ahs_button:
                // Voice mode opens the sound dialog on the field; otherwise clearing the text
                // fires the watcher's empty branch, which restores voice mode and hides both
                // lists.
                if (isYuYinEdit){
                    new XunFeiSoundDialog(mContext,gET(R.id.et_ahs_srkuang),true);
                }else {
                    gET(R.id.et_ahs_srkuang).setText("");
                    gET(R.id.et_ahs_srkuang).setHint("搜索房源编号、小区名称、房间号、租客姓名");
                }
                break;
            default:
                break;
        }
    }

    private void forBack() {
        // The keyboard is closed before finishing so it does not stay over the previous screen.
        Utils.closeInPut(mContext,gET(R.id.et_ahs_srkuang));
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 查询第一页数据
     */
    public void getListData() {
        // pager is reset to 1 and sent as 1 by the post-increment below, leaving 2 for the first
        // load-more.
        pager = 1;
        islod = true;
        JSONObject paramsJSON = new JSONObject();
        // likeName is sent as code, colon, keyword, ampersand; for example field code 2 and
        // keyword abc give "2:abc&".
        paramsJSON.put("likeName", isZkYz+":"+likeName+"&");
        paramsJSON.put("pageSize", 20);
        paramsJSON.put("nextPage", pager++);
        AbHttpManager.getInstance().post(mContext, NetUrl.HOMEPAGE_SCREEN, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                // The list is cleared before the result code is checked, so a rejected or empty
                // response falls through to the placeholder below.
                mHouseDataList.clear();

                if (Utils.getResultCode(mContext,s,true)) {

                    // Fastjson parses the body using the generic type taken from a Gson TypeToken.
                    ResultArray<HouseBean> resultArray =JSON.parseObject(s.toString(), new TypeToken<ResultArray<HouseBean>>() {}.getType());

                    if (resultArray.getResult() != null && resultArray.getResult().getList() != null && resultArray.getResult().getList().size() > 0) {
                        mHouseDataList = resultArray.getResult().getList();
                        for (HouseBean houseBean:mHouseDataList){
                            // Each row records which field code produced it.
                            houseBean.setYzAndZk(isZkYz);
                        }
                        mHouseDataAdapter.setNewData(mHouseDataList);
                    }
                }
                // An empty result shows one placeholder row whose name the item click handler
                // recognises.
                if (mHouseDataList == null || mHouseDataList.size() == 0) {
                    HouseBean wxBjSearchList = new HouseBean();
                    wxBjSearchList.setFangjianName("无对应房源!");
                    mHouseDataList.add(wxBjSearchList);
                    mHouseDataAdapter.setNewData(mHouseDataList);
                }
                // Finishing the refresh also releases getList and re-enables load-more.
                finishRefresh();
            }

            @Override
            public void onFailure() {
                // A failure leaves the previous rows in the adapter but still releases getList.
                finishRefresh();
            }
        });
    }

    /**
     * 加载下一页数据
     */
    public void getMoreListData() {

        JSONObject paramsJSON = new JSONObject();
        // Same likeName format and page size as getListData, so later pages continue the same
        // search.
        paramsJSON.put("likeName", isZkYz+":"+likeName+"&");
        paramsJSON.put("pageSize", 20);
        // Sends the current page, then advances; a failed load steps back, so the same page is
        // asked again.
        paramsJSON.put("nextPage", pager++);
        AbHttpManager.getInstance().post(mContext, NetUrl.HOMEPAGE_SCREEN, paramsJSON, false, new AbHttpResponseListenerInterface() { //访问接口
            @Override
            public void onSuccess(String result) {
                // An empty or missing list adds nothing and still ends the load.
                ResultArray<HouseBean> resultArray = JSON.parseObject(result.toString(), new TypeToken<ResultArray<HouseBean>>() {
                }.getType());
                if (resultArray.getResult() != null && resultArray.getResult().getList() != null && resultArray.getResult().getList().size() > 0) {
                    for (HouseBean houseBean:resultArray.getResult().getList()){
                        houseBean.setYzAndZk(isZkYz);
                    }
                    // New rows are appended after those already in the adapter.
                    mHouseDataAdapter.addData(resultArray.getResult().getList());
                    // A page shorter than 9 rows marks the end, so the next pull-up shows the
                    // no-more toast instead of requesting; with pageSize 20, a page of 15 rows
                    // still allows another request.
                    if (resultArray.getResult().getList().size()<9){
                        islod=false;
                    }
                }
                finishLoadmore();
            }
            @Override
            public void onFailure() {
                pager--;
                finishLoadmore();
            }
        });
    }

    private void autoRefresh(){
        // Triggers the layout's refresh, which arrives in onRefresh, so the getList and network
        // checks apply before any request.
        srl_rlv_refresh.autoRefresh();
    }
    private void finishRefresh() {
        getList=true;
        srl_rlv_refresh.finishRefresh();
        // A new first page makes load-more available again after an earlier end.
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    private void finishLoadmore() {
        getList=true;
        srl_rlv_refresh.finishLoadmore();
    }

    /*没有更多时候*/
    public void completeLoadMore() {
        // Shows the no-more toast and stops the load-more indicator without sending a request.
        Toast.makeText(mContext, "没有更多了、", Toast.LENGTH_SHORT).show();
        mHouseDataAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Once the end is reached, pull-up only shows the toast until the next refresh resets
        // islod.
        if (islod){
            if (getList&& Utils.isNetworkAvailable(mContext)) {
                getList=false;
                getMoreListData();
            }else {
                srl_rlv_refresh.finishLoadmore();
            }
        }else {
            completeLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh starts a request only when the network is available and no request is in
        // flight; otherwise the spinner is stopped at once.
        if (Utils.isNetworkAvailable(mContext)&& getList) {
            getList=false;
            getListData();
        }
        else{
            finishRefresh();
        }
    }


    /**
     * Builds an Intent with id, parent id, contract number, tenant details and a composed address,
     * then opens HousingDetailsActivity with the id in a bundle; a row without id only shows a
     * toast.
     */
    private void toSetResultAndFinish(HouseBean searchBean) {
        Intent intent = new Intent();
        if(StringUtil.isNotEmpty(searchBean.getId())){
            intent.putExtra("houseId",searchBean.getId());
        }
        if(StringUtil.isNotEmpty(searchBean.getParentId())){
            intent.putExtra("parentId",searchBean.getParentId());
        }
        // The contract number extra is always present, empty when the row has none.
        if(searchBean.getHetongNo()!=null){
            intent.putExtra("hetongNum",searchBean.getHetongNo());
        }else{
            intent.putExtra("hetongNum","");
        }
        if(StringUtil.isNotEmpty(searchBean.getZukeName())){
            intent.putExtra("zukeName",searchBean.getZukeName());
        }
        if(StringUtil.isNotEmpty(searchBean.getZukePhone())){
            intent.putExtra("zukePhone",searchBean.getZukePhone());
        }
        String xiaoQuName="";
        // 小区名称
        if(StringUtil.isNotEmpty(searchBean.getQuyuCName())){
            xiaoQuName=searchBean.getQuyuCName();
        }
        // 楼栋号
        String louDongName = "";
        if(StringUtil.isNotEmpty(searchBean.getLouNo())){
            louDongName=searchBean.getLouNo();
        }
        // 单元
        String danYuan = "";
        if(StringUtil.isNotEmpty(searchBean.getMen())){
            danYuan=searchBean.getMen();
        }
        // 房间号
        String fnagNum = "";
        if(StringUtil.isNotEmpty(searchBean.getFangNo())){
            fnagNum=searchBean.getFangNo();
        }
        // 房间名称
        String fnagJianName = "";
        if(StringUtil.isNotEmpty(searchBean.getFangjianName())){
            fnagJianName=searchBean.getFangjianName();
        }
        // Empty parts stay as empty strings, so the fixed separators remain; community A, building
        // 3, unit 2, room 101 and name B give "A3栋2单元101-B".
        intent.putExtra("houseAddress",xiaoQuName+louDongName+"栋"+danYuan+"单元"+fnagNum+"-"+fnagJianName);
        if(StringUtil.isNotEmpty(searchBean.getId())){
            Bundle bundle = new Bundle();
            bundle.putSerializable("id",searchBean.getId());
            startActivity(new Intent(mContext,HousingDetailsActivity.class).putExtras(bundle));
        }else{
            Utils.showToast(this, "未获取到房源标示");
        }
    }


    /**
     * 设置二级列表数据
     */

    private void setTwoLevelData() {
        // Cleared first so repeated calls from the text watcher never pile up rows; the add order
        // below fixes the field codes 1 to 7 sent in likeName.
        mTwoLevelList.clear();
        HouseBean fyHouseBean=new HouseBean();
        fyHouseBean.setTwoScreenTitleName("房源编号");
        HouseBean xqHouseBean=new HouseBean();
        xqHouseBean.setTwoScreenTitleName("小区名称");
        HouseBean mpHouseBean=new HouseBean();
        mpHouseBean.setTwoScreenTitleName("门牌号码");
        HouseBean yzNameHouseBean=new HouseBean();
        yzNameHouseBean.setTwoScreenTitleName("业主姓名");
        HouseBean yzPhoneHouseBean=new HouseBean();
        yzPhoneHouseBean.setTwoScreenTitleName("业主电话");
        HouseBean zkNameHouseBean=new HouseBean();
        zkNameHouseBean.setTwoScreenTitleName("租客姓名");
        HouseBean zkPhoneHouseBean=new HouseBean();
        zkPhoneHouseBean.setTwoScreenTitleName("租客电话");
        mTwoLevelList.add(fyHouseBean);
        mTwoLevelList.add(xqHouseBean);
        mTwoLevelList.add(mpHouseBean);
        mTwoLevelList.add(yzNameHouseBean);
        mTwoLevelList.add(yzPhoneHouseBean);
        mTwoLevelList.add(zkNameHouseBean);
        mTwoLevelList.add(zkPhoneHouseBean);
    }


}
