/*
 * Shows a paged list of decoration records under five status tabs, with search, pull-to-refresh
 * and load-more, in one of two modes chosen by the isBiaoShi extra. Mode "1" uses one endpoint,
 * bean type, adapter and item click target, and any other value uses a second set. Tab selection,
 * search and the retry button all call autoRefresh, which makes the refresh layout call onRefresh
 * and then getListData to load a fresh list. Scrolling calls onLoadmore and then getMoreListData
 * to append to it. The getList flag is shared by both paths so only one list request runs at a
 * time, and LoadMore tracks the page number and whether more pages remain.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.HouseDecorationList;
import com.ralnedor.pms.bean.HouseFit;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.eventbus.RemindEvent;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.SearchPopupListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.DecorationAdapter;
import com.ralnedor.pms.ui.adapter.DecorationItemAdapter;
import com.ralnedor.pms.ui.widget.PopupWindowHelper;
import com.ralnedor.pms.ui.widget.SearchPopupWindow;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DecorationActivity extends BaseActivity implements OnRefreshLoadmoreListener {
    /**
     * Set in initView and cleared in onDestroy only while it still points at this activity, so a
     * newer instance that replaced it is not wiped when an older one is destroyed.
     */
    public static DecorationActivity instance=null;
    private SmartRefreshLayout srl_rlv_refresh;
    private RecyclerView rv_rlv_recycler;
    private DecorationAdapter decorationAdapter;
    private DecorationItemAdapter decorationItemAdapter;
    private PopupWindowHelper popupWindowHelper;
    private ImageView imageSearch;
    private LoadMore loadMore;
    private LinearLayout ll_arc_addwxbjitem;
    private LinearLayout ll_arc_xfchuang;
    private LinearLayout ll_arc_ztsxitem;
    private XTabLayout tl_rccr_layout;
    /**
     * Value sent as decorationStatus; chooseStatus maps each tab position to it, for example tab 2
     * sends 1 and tab 0 sends 9.
     */
    private
    int type=0;
    private List<HouseFit> houseFits=new ArrayList<>();//房源列表数据
    private List<HouseDecorationList> houseDecorationList1=new ArrayList<>();//标识房源列表数据
    /**
     * True when no list request is in flight; onRefresh and onLoadmore clear it before posting,
     * and finishRefresh or finishLoadmore set it back, so refresh and load-more requests cannot
     * overlap.
     */
    private boolean getList=true;
    /**
     * Search text from the popup; kept across refreshes, prefilled when the popup reopens and sent
     * only when non-empty.
     */
    private String houseLikeName="";

    private String houseParentId="";//上个页面传过来的房源id
    /**
     * Exactly "1" selects the second mode (endpoint, bean, adapter, click handler); null or any
     * other value selects the first.
     */
    private String isBiaoShi="";
    /**
     * The order must match the position cases in chooseStatus, and the five entries match the five
     * tabs added in initData, because the loop there indexes this array by tab position.
     */
    private Integer[] tablaNames = {R.string.quan_bu,R.string.to_be_decorated,R.string.in_decoration,R.string.completed,
            R.string.approved};//tablayout的内容
    @Override
    protected void initView(Bundle savedInstanceState) {
        instance=this;
        mContext=this;
        addViewToParentLayout(R.layout.activity_decoration);
        // Unregistered in onDestroy; while registered, each RemindEvent reloads the whole screen
        // on the main thread.
        EventBus.getDefault().register(this);
        srl_rlv_refresh = (SmartRefreshLayout)gV(R.id.srl_rlv_refresh);
        rv_rlv_recycler = (RecyclerView)gV(R.id.rv_rlv_recycler);
        ll_arc_addwxbjitem = (LinearLayout)findViewById(R.id.ll_arc_addwxbjitem);
        ll_arc_xfchuang = (LinearLayout)findViewById(R.id.ll_arc_xfchuang);
        tl_rccr_layout = (XTabLayout)findViewById(R.id.tl_rccr_layout);

    }
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (instance==this)
            instance=null;
        super.onDestroy();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigurationEvent(RemindEvent remind1) {
        // Reruns all of initData, so adapters and tabs are rebuilt and tab 0 is selected again,
        // which drops the chosen status but keeps the search text.
        if(Utils.isNetworkAvailable(mContext))
            initData();
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(v_tfour_status_bar);
        tv_tfour_name.setText("装修");
        imageSearch= (ImageView) findViewById(R.id.iv_tfour_pad11);
        imageSearch.setPadding(getCount(R.dimen.px_26),getCount(R.dimen.px_26),getCount(R.dimen.px_26),getCount(R.dimen.px_26));
        imageSearch.setImageDrawable(getResources().getDrawable(R.drawable.search_white));

    }

    @Override
    protected void initData() {
                try {
            // getStringExtra yields null when the extra is absent instead of throwing, so
            // isBiaoShi can be null and the "1".equals tests then pick the first mode;
            // houseParentId can likewise be null and is put into the request as it is.
            isBiaoShi=getIntent().getStringExtra("isBiaoShi");
            houseParentId= (String) getIntent().getSerializableExtra("houseParentId");
        }catch (Exception e){
            houseParentId="";
            isBiaoShi="";
        }
        loadMore=new LoadMore(mContext);
        // No adapter exists yet; getListSize only reads the list fields, so the empty state shown
        // here reflects whatever the current list holds.
        setListBackground();
        loadMore=new LoadMore(mContext);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built on the same list field that getListData later replaces and
        // getListSize reads.
        if ("1".equals(isBiaoShi)){
            decorationItemAdapter=new DecorationItemAdapter(mContext, R.layout.decoration_item, houseDecorationList1);
            rv_rlv_recycler.setAdapter(decorationItemAdapter);
            decorationItemAdapter.setOnItemClickListener(houseDecorationOnItemClickListener);
        }else {
            decorationAdapter=new DecorationAdapter(mContext, R.layout.item_decoration, houseFits);
            rv_rlv_recycler.setAdapter(decorationAdapter);
            decorationAdapter.setOnItemClickListener(houseFitOnItemClickListener);
        }
        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
        tl_rccr_layout.setxTabDisplayNum(5);
//初始化tab内容，重新初始化时先清掉已有的tab
        tl_rccr_layout.removeAllTabs();
        tl_rccr_layout.addTab(tl_rccr_layout.newTab());
        tl_rccr_layout.addTab(tl_rccr_layout.newTab());
        tl_rccr_layout.addTab(tl_rccr_layout.newTab());
        tl_rccr_layout.addTab(tl_rccr_layout.newTab());
        tl_rccr_layout.addTab(tl_rccr_layout.newTab());
        for (int i = 0; i<tl_rccr_layout.getTabCount();i++){
            tl_rccr_layout.getTabAt(i).setText(tablaNames[i]);
        }

        tl_rccr_layout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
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
        // Selecting tab 0 may not raise onTabSelected if it is already the selected tab, so
        // chooseStatus(0) is also called directly to make sure the status is set and a refresh
        // starts.
        tl_rccr_layout.getTabAt(0).select();
        chooseStatus(0);
    }
    /**
     * 根据选择的tab设置装修状态并刷新列表
     */
    private void chooseStatus(int type) {
        // The parameter shadows the field, hence this.type. Positions outside 0 to 4 leave the
        // status unchanged and start no refresh. Example: tab 3 sets decorationStatus to 2 and
        // refreshes.
        switch (type) {
            case 0:
                this.type = 9;
                autoRefresh();
                break;
            case 1:
                this.type = 0;
                autoRefresh();
                break;
            case 2:
                this.type = 1;
                autoRefresh();
                break;
            case 3:
                this.type = 2;
                autoRefresh();
                break;
            case 4:
                this.type = 3;
                autoRefresh();
                break;
        }
    }


    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        ll_arc_addwxbjitem.setOnClickListener(this);
        gV(R.id.tv_rlv_again).setOnClickListener(this);
        imageSearch.setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        forBack();
    }

    private void forBack(){
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_rlv_again:
                autoRefresh();
                break;
            case R.id.ll_arc_addwxbjitem:
                // The permission key is checked first; the add screen then receives the same house
                // id and mode that this screen was started with.
                if( Utils.havePermissions(mContext,true,"fq_zh_zx_tjzx")){

                    startActivity(new Intent(mContext,AddDecorationActivity.class)
                            .putExtra("houseParentId", houseParentId)
                            .putExtra("isBiaoShi", isBiaoShi));

                }
                break;

            case R.id.iv_tfour_pad11:
                openSearch();
                break;
            case R.id.iv_tfour_back:
                forBack();
                break;
        }
    }
//搜索
    public void openSearch(){
        // A new popup is built on each open and prefilled with the last search text.
        SearchPopupWindow searchPopupWindow=new SearchPopupWindow(this);
        searchPopupWindow.setText(houseLikeName);
        searchPopupWindow.setHint("选择房源地址、编号、房号!");
        searchPopupWindow.setSearchListener(new SearchPopupListenerInterface() {
            @Override
            public void onSearch(String name) {
                // The refresh reloads from the start of the list, because getListData calls
                // loadMore.inItData() before reading the page number.
                houseLikeName = name;
                autoRefresh();
            }
            @Override
            public void onDismiss() {
                // peekDecorView returns null when the window has no decor view yet, so the
                // keyboard is hidden only when there is a window token to hide it from.
                View view = getWindow().peekDecorView();
                if (view != null) {
                    InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }).init(gV(R.id.rl_tfour_background),gV(R.id.v_rlv_translucent));
    }


//获取装修列表数据
public void getListData(){
    // This runs before getPageNo below; getMoreListData skips this call so that its page number
    // keeps moving forward.
    loadMore.inItData();
    String url="";
    //如果是标识房源，那么 url=NetUrl.GET_HOUSE_INFO_ZHUANGXIU
    //否则   url=NetUrl.GET_HOUSE_FIT_LIST;
    if ("1".equals(isBiaoShi)){
        url=NetUrl.GET_HOUSE_INFO_ZHUANGXIU;
    }else {
        url=NetUrl.GET_HOUSE_FIT_LIST;
    }
    JSONObject jsonParams = new JSONObject();
    jsonParams.put("houseParentId", houseParentId);
    jsonParams.put("decorationStatus", type);
    if (StringUtil.isNotEmpty(houseLikeName)){
        jsonParams.put("houseLikeName", houseLikeName);
    }
    jsonParams.put("pageNo", loadMore.getPageNo());
    // pageSize goes out as the string "10", while decorationStatus is the int field.
    jsonParams.put("pageSize", "10");

    AbHttpManager.getInstance().post(mContext, url, jsonParams, false, new AbHttpResponseListenerInterface() {
        @Override
        public void onSuccess(String content) {
            Log.e("TAG------", "获取未做维修数量返回："+content.toString());
            try {
                if ("1".equals(isBiaoShi)){
                    ResultArray<HouseDecorationList> resultArray=JSON.parseObject(content.toString(),new TypeToken<ResultArray<HouseDecorationList>> (){}.getType());
                    // Clearing first means a response with a null result or list leaves the list
                    // empty and the empty state shows; otherwise the field is pointed at the
                    // server's list, which is what getListSize reads afterwards.
                    houseDecorationList1.clear();
                    if (resultArray.getResult()!=null && resultArray.getResult().getList()!=null){
                        houseDecorationList1=resultArray.getResult().getList();
                    }
                    decorationItemAdapter.setNewData(houseDecorationList1);

                }else {
                    // Same replace-or-empty handling as the other mode, applied to houseFits.
                    ResultArray<HouseFit> resultArray=JSON.parseObject(content.toString(),new TypeToken<ResultArray<HouseFit>> (){}.getType());
                    houseFits.clear();
                    if (resultArray.getResult()!=null && resultArray.getResult().getList()!=null){
                        houseFits=resultArray.getResult().getList();
                    }
                    decorationAdapter.setNewData(houseFits);
                }

                // LoadMore inspects the raw response to decide whether more pages exist;
                // onLoadmore later asks it through isLoad().
                loadMore.isComplete(content);

            }catch (Exception e){
                e.printStackTrace();
            }
            setListBackground();
            finishRefresh();
        }
        @Override
        public void onFailure() {
            // On failure the previous list stays on screen, and only the refresh state and empty
            // state are updated.
            finishRefresh();
            setListBackground();
        }
    });
}
    //加载更多装修列表数据
    private void getMoreListData(){
        String url="";
        //如果是标识房源，那么 url=NetUrl.GET_HOUSE_INFO_ZHUANGXIU
        //否则   url=NetUrl.GET_HOUSE_FIT_LIST;
        if ("1".equals(isBiaoShi)){
            url=NetUrl.GET_HOUSE_INFO_ZHUANGXIU;
        }else {
            url=NetUrl.GET_HOUSE_FIT_LIST;
        }
        JSONObject jsonParams = new JSONObject();
        jsonParams.put("houseParentId", houseParentId);
        jsonParams.put("decorationStatus", type);
        if (StringUtil.isNotEmpty(houseLikeName)){
            jsonParams.put("houseLikeName", houseLikeName);
        }
        // Unlike getListData this does not reset LoadMore, so pageNo is whatever LoadMore holds
        // after the previous isComplete.
        jsonParams.put("pageNo", loadMore.getPageNo());
        jsonParams.put("pageSize", "10");

        AbHttpManager.getInstance().post(mContext, url, jsonParams, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                try {
                    if ("1".equals(isBiaoShi)){
                        ResultArray<HouseDecorationList> resultArray=JSON.parseObject(content.toString(),new TypeToken<ResultArray<HouseDecorationList>> (){}.getType());
                        // Only a non-null list is appended; a null result leaves the shown list
                        // unchanged, but LoadMore still sees the response.
                        if (resultArray.getResult()!=null && resultArray.getResult().getList()!=null){
                            decorationItemAdapter.addData(resultArray.getResult().getList());
                        }
                    }else {
                        ResultArray<HouseFit> resultArray=JSON.parseObject(content.toString(),new TypeToken<ResultArray<HouseFit>> (){}.getType());
                        if (resultArray.getResult()!=null && resultArray.getResult().getList()!=null){
                            decorationAdapter.addData(resultArray.getResult().getList());
                        }
                    }

                    loadMore.isComplete(content);

                }catch (Exception e){
                    e.printStackTrace();
                }
                // Only the load-more state is ended here; the empty-state view is not updated.
                finishLoadmore();
            }
            @Override
            public void onFailure() {
                finishLoadmore();
            }
        });
    }
//以下都是关于列表的操作
    /**
     * 设置列表缺省图
     */
    private void setListBackground(){
        // The current list size decides whether the empty-state view shows, with the label text
        // passed for its message.
        Utils.listBackgroundVisible(getListSize(),gV(R.id.ll_rlv_background),(TextView) gV(R.id.tv_rlv_tishi),"装修");
    }
    //房源列表item点击事件
    private BaseQuickAdapter.OnItemClickListener houseDecorationOnItemClickListener=new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Reads the item from the adapter's own data at the clicked position and hands the
            // whole record to the next screen as a Serializable extra.
            HouseDecorationList person = (HouseDecorationList) adapter.getData().get(position);
            Intent intent=new Intent(mContext,ModifyDecorationStateActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("houseDecorationList", person);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };
    //房源列表item点击事件
    private BaseQuickAdapter.OnItemClickListener houseFitOnItemClickListener=new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            HouseFit person = (HouseFit)adapter.getData().get(position);
            if (StringUtil.isNotEmpty(person.getId())) {

            }
        }
    };


    /**
     * 获取列表条数
     * @return
     */
    private int getListSize() {

        // Uses the same mode test as initData, so it counts the list that belongs to the current
        // mode.
        return  "1".equals(isBiaoShi)?houseDecorationList1.size():houseFits.size();
    }
    /**
     * 刷新列表
     */
    public void autoRefresh(){
        // The null check covers calls made before initView has found the layout; autoRefresh makes
        // the layout call onRefresh.
        if (srl_rlv_refresh!=null)
            srl_rlv_refresh.autoRefresh();
    }

    /**
     * 完成刷新
     */
    private void finishRefresh(){
        getList=true;
        srl_rlv_refresh.finishRefresh();
        // Clears any earlier no-more-data state so the fresh list can page again.
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    /**
     * 完成加载更多
     */
    private void finishLoadmore(){
        getList = true;
        srl_rlv_refresh.finishLoadmore();
    }

    /**
     * 没有更多数据
     */
    private void completeLoadMore() {
        // Reached only when LoadMore reports no further pages; it ends both the adapter's
        // load-more and the layout's load-more animation.
        if ("1".equals(isBiaoShi)){
            decorationItemAdapter.loadMoreComplete();
        }else {
            decorationAdapter.loadMoreComplete();
        }
        srl_rlv_refresh.finishLoadmore();
    }
    /**
     * 加载更多
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Three outcomes: more pages with no request pending and a network fetches the next page;
        // more pages but busy or offline only stops the animation; no more pages goes to
        // completeLoadMore.
        if(loadMore.isLoad()){
            if(getList&&Utils.isNetworkAvailable(mContext)){
                getList=false;
                getMoreListData();
            }else{
                srl_rlv_refresh.finishLoadmore();
            }
        }else{
            completeLoadMore();
        }
    }
    /**
     * 刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // When offline or when a request is already running, the refresh is ended at once, and
        // finishRefresh also sets getList back to true.
        if(Utils.isNetworkAvailable(mContext)&&getList){
            getList=false;
            getListData();
        }else{
            finishRefresh();
        }
    }

}
