/*
 * Shows a pull-to-refresh list of house audit groups built from two chained POST requests. A
 * refresh or load-more first asks GET_ALL_HOUSE_AUDIT_LIST for one page of main entries filtered
 * by likeName and auditType. It keeps the entries whose house has a parentId, sends those
 * parentIds to HEZU_HOUSEZIJIAN, and files each returned room under the group whose id matches its
 * parentId. A refresh replaces mList, while a load-more appends a new page through the adapter.
 * getList is cleared when a chain starts and set again by finishRefresh or finishLoadmore, so a
 * second gesture during a chain only closes the header or footer.
 */
package com.ralnedor.pms.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.HouseAuditListData;
import com.ralnedor.pms.bean.HouseType;
import com.ralnedor.pms.bean.HouseTypeData;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.HouseAuditAdapter;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.SortListUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源审核列表页面
 */
public class HouseAuditFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {

    private RecyclerView rv_rlv_recycler;
    private SmartRefreshLayout srl_rlv_refresh;

    /**
     * Holds the paging state: getListData resets it, both list requests read its page number, and
     * onLoadmore asks it whether another page may be fetched.
     */
    private LoadMore loadMore;
    /**
     * Audit status sent as the only element of contractAuditStatusList; it is read again on every
     * request but handed to the adapter only once, in initData.
     */
    private String auditType = "0";

    private HouseAuditAdapter mAdapter;
    /**
     * Reused by both list requests, which clear it and refill it with the current auditType just
     * before it goes into the request body.
     */
    private List<String> contractAuditStatusList = new ArrayList<>();
    /**
     * One HouseTypeData per main entry, each holding its matching rooms; the adapter is built on
     * this list, so it is the data the adapter shows.
     */
    private List<HouseTypeData> mList = new ArrayList<>();
    /**
     * When true at initData time, the fragment starts a refresh itself instead of waiting for a
     * pull or a retry tap.
     */
    private boolean loading = false;
    /**
     * True while no request chain is running; onRefresh and onLoadmore start a chain only when it
     * is true.
     */
    private boolean getList = true;

    public String getLikeName() {
        return likeName;
    }

    public void setLikeName(String likeName) {
        this.likeName = likeName;
    }

    /**
     * Search text sent as likeName; a new value only takes effect with the next refresh or
     * load-more request.
     */
    private String likeName = "";



    public void setAuditType(String auditType) {
        this.auditType = auditType;
    }

    public void setLoadingBoolean(boolean loadingBoolean) {
        loading = loadingBoolean;
    }

    @Override
    protected void createView() {
        // mContext is used for LoadMore, the layout manager, the adapter, network checks and
        // toasts, so every later step relies on it being set here.
        mContext = getActivity();
    }

    @Override
    protected void initView() {
        rv_rlv_recycler = (RecyclerView) gV(R.id.rv_rlv_recycler);
        srl_rlv_refresh = (SmartRefreshLayout) gV(R.id.srl_rlv_refresh);
    }

    @Override
    protected void initData() {

        // Runs before any data arrives, so the empty-state views start out matching a list of size
        // zero.
        setListBackground();

        loadMore = new LoadMore(mContext);

        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // auditType is captured here, so calling setAuditType after this point changes later
        // requests but not the adapter.
        mAdapter = new HouseAuditAdapter(mContext, auditType, R.layout.item_house_audit, mList);
        rv_rlv_recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);

        // loading defaults to false, so the first load only starts here if setLoadingBoolean(true)
        // was called beforehand.
        if (loading) {
            autoRefresh();
        }
    }

    @Override
    protected void initOnclickListenter() {

        // The retry text starts the same refresh path as a pull gesture.
        gV(R.id.tv_rlv_again).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_rlv_again:
                autoRefresh();
                break;
        }
    }

    @Override
    protected int inflateView() {
        return R.layout.recycle_list_view;
    }

    /**
     * Returns mList itself, the same list the adapter displays, not a copy.
     */
    public List getList() {
        return mList;
    }

    private void setListBackground() {
        // Passes the current mList size, the background layout and the hint text view to
        // Utils.listBackgroundVisible; it is called again after each refresh ends so those views
        // follow the list size.
        Utils.listBackgroundVisible(getList().size(), gV(R.id.ll_rlv_background), (TextView) gV(R.id.tv_rlv_tishi), "房源审核");
    }

    /**
     * Keeps exactly the entries that the id loop in the request callbacks turns into ids, in the
     * same order, so index i here lines up with id i. Example: [A with parentId "p1", B with no
     * house, C with parentId "p2"] yields ids ["p1","p2"] and entries [A, C].
     */
    private List<HouseAuditListData> mainHouseEntries(List<HouseAuditListData> zhuHouseList) {
        List<HouseAuditListData> entries = new ArrayList<>();
        for (HouseAuditListData data : zhuHouseList) {
            if (data != null && data.getHouse() != null && StringUtil.isNotEmpty(data.getHouse().getParentId())) {
                entries.add(data);
            }
        }
        return entries;
    }

    //获取第一页的列表数据
    private void getListData() {
        loadMore.inItData();//重置页数
        String url = NetUrl.GET_ALL_HOUSE_AUDIT_LIST;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("likeName", likeName);
        // The list is a field, so it has to be cleared before auditType is added, or statuses from
        // earlier requests would pile up.
        contractAuditStatusList.clear();
        contractAuditStatusList.add(auditType);
        jsonObject.put("contractAuditStatusList", contractAuditStatusList);
        jsonObject.put("pageNo", loadMore.getPageNo());
        // Page size is sent as the string "10", not as a number.
        jsonObject.put("pageSize", "10");

        AbHttpManager.getInstance().post(getActivity(), url, jsonObject, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                List<String> zhuHouseIdList = new ArrayList<>();
                List<HouseAuditListData> zhuHouseList = new ArrayList<>();
                // The Gson TypeToken only supplies the generic type, so fastjson builds typed
                // HouseAuditListData elements.
                ResultArray<HouseAuditListData> zhuHouseData = JSON.parseObject(content.toString(), new TypeToken<ResultArray<HouseAuditListData>>() {
                }.getType());
                if (zhuHouseData.getResult() != null) {
                    if (zhuHouseData.getResult().getList() != null) {
                        zhuHouseList = zhuHouseData.getResult().getList();
                        for (int i = 0; i < zhuHouseList.size(); i++) {
                            if (zhuHouseList.get(i) != null) {
                                if (zhuHouseList.get(i).getHouse() != null) {
                                    // Only entries whose house has a parentId contribute it as an
                                    // id. The inner loop appends exactly once per such entry, so
                                    // one id is added per qualifying entry, in list order, and
                                    // duplicates are kept.
                                    if (StringUtil.isNotEmpty(zhuHouseList.get(i).getHouse().getParentId())) {
                                        if (zhuHouseIdList.size() != 0) {
                                            for (int j = 0; j < zhuHouseIdList.size(); j++) {
                                                if (j == zhuHouseIdList.size() - 1) {
                                                    zhuHouseIdList.add(zhuHouseList.get(i).getHouse().getParentId());
                                                    break;
                                                }
                                            }
                                        } else {
                                            zhuHouseIdList.add(zhuHouseList.get(i).getHouse().getParentId());
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // loadMore receives the raw response only when the result object exists; a
                    // null result leaves the paging state as it is.
                    loadMore.isComplete(content);
                }

                //根据主表id查询子表
                if (Utils.isNetworkAvailable(mContext)) {
                    // The second request is skipped when offline; the refresh then ends here with
                    // mList untouched, because only the room request clears it.
                    getZiHoseList(zhuHouseIdList, mainHouseEntries(zhuHouseList));
                } else {
                    setListBackground();
                    finishRefresh();
                }

            }

            @Override
            public void onFailure(String content) {
                setListBackground();
                finishRefresh();
                Utils.showToast(mContext, content);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //加载更多
    private void getMoreList() {
        // Unlike getListData, paging is not reset, so the request uses whatever page number
        // loadMore currently holds.
        String url = NetUrl.GET_ALL_HOUSE_AUDIT_LIST;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("likeName", likeName);
        contractAuditStatusList.clear();
        contractAuditStatusList.add(auditType);
        jsonObject.put("contractAuditStatusList", contractAuditStatusList);
        jsonObject.put("pageNo", loadMore.getPageNo());
        jsonObject.put("pageSize", "10");

        AbHttpManager.getInstance().post(getActivity(), url, jsonObject, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                List<String> zhuHouseIdList = new ArrayList<>();
                List<HouseAuditListData> zhuHouseList = new ArrayList<>();
                ResultArray<HouseAuditListData> zhuHouseData = JSON.parseObject(content.toString(), new TypeToken<ResultArray<HouseAuditListData>>() {
                }.getType());
                // A null result or list leaves both lists empty, so the room request below is sent
                // with no ids.
                if (zhuHouseData.getResult() != null && zhuHouseData.getResult().getList() != null) {
                    zhuHouseList = zhuHouseData.getResult().getList();
                    for (int i = 0; i < zhuHouseList.size(); i++) {
                        if (zhuHouseList.get(i) != null) {
                            if (zhuHouseList.get(i).getHouse() != null) {
                                if (StringUtil.isNotEmpty(zhuHouseList.get(i).getHouse().getParentId())) {
                                    if (zhuHouseIdList.size() != 0) {
                                        for (int j = 0; j < zhuHouseIdList.size(); j++) {
                                            if (j == zhuHouseIdList.size() - 1) {
                                                zhuHouseIdList.add(zhuHouseList.get(i).getHouse().getParentId());
                                                break;
                                            }
                                        }
                                    } else {
                                        zhuHouseIdList.add(zhuHouseList.get(i).getHouse().getParentId());
                                    }
                                }
                            }
                        }
                    }
                    loadMore.isComplete(content);
                }
                //加载更多
                if (Utils.isNetworkAvailable(mContext)) {
                    // Same pairing as the refresh path: ids and entries are filtered by one rule,
                    // so index i in one matches index i in the other.
                    getMoreZiHoseList(zhuHouseIdList, mainHouseEntries(zhuHouseList));
                } else {
                    // Offline, the chain ends without a room request and getList is released here.
                    finishLoadmore();
                }
            }

            @Override
            public void onFinish() {
                // onFinish only closes the footer; onFailure or the room request releases getList.
                srl_rlv_refresh.finishLoadmore();
            }

            @Override
            public void onFailure(String content) {
                finishLoadmore();
                Utils.showToast(mContext, content);
            }
        });
    }

    //根据主表id查询子表
    private void getZiHoseList(List<String> zhuHouseIdList, List<HouseAuditListData> zhuHouseList) {
        // Sends the collected parentIds in a single request and rebuilds mList from the answer,
        // one group per id.
        String url = NetUrl.HEZU_HOUSEZIJIAN;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ids", zhuHouseIdList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, jsonObject, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                ResultArray<HouseType> dataArray = JSON.parseObject(content.toString(), new TypeToken<ResultArray<HouseType>>() {
                }.getType());
                // The list is cleared on every successful response, so a response without a result
                // or list leaves the screen empty instead of showing stale rows.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                if (dataArray.getResult() != null) {
                    if (dataArray.getResult().getList() != null) {
                        List<HouseType> list = dataArray.getResult().getList();
                        // Rooms are sorted by fangjianName in ascending order first, so within
                        // each group they keep that order.
                        List<HouseType> houses = SortListUtil.sort(list, "fangjianName", "asc");
                        // A group is created for every id even if no room matches it, leaving that
                        // group with an empty list.
                        for (int i = 0; i < zhuHouseIdList.size(); i++) {
                            HouseTypeData houseTypeData = new HouseTypeData();
                            List<HouseType> houseList = new ArrayList<>();
                            houseTypeData.setLouCheng(zhuHouseIdList.get(i));
                            // Type, nickname and phone of the group come from the main entry at
                            // the same index.
                            if (zhuHouseList != null) {
                                if (zhuHouseList.get(i) != null) {
                                    houseTypeData.setType(zhuHouseList.get(i).getType());

                                    if (zhuHouseList.get(i).getCtId() != null) {
                                        houseTypeData.setNickName(zhuHouseList.get(i).getCtId().getNickName());
                                        houseTypeData.setPhone(zhuHouseList.get(i).getCtId().getPhone());
                                    }
                                }
                            }
                            houseTypeData.setList(houseList);
                            mList.add(houseTypeData);
                        }
                        // Each room is added to every group whose id equals its parentId and gets
                        // that group's audit state and contact. If an id appears twice, the room
                        // is added to both groups and keeps the values of the later one.
                        for (HouseTypeData houseTypeData : mList) {
                            for (HouseType house : houses) {
                                if (houseTypeData.getLouCheng().equals(house.getParentId())) {
                                    house.setHouseAuditPacSatae(houseTypeData.getType());
                                    house.setAuditNicekName(houseTypeData.getNickName());
                                    house.setAuditPhone(houseTypeData.getPhone());
                                    houseTypeData.getList().add(house);
                                }
                            }
                        }
                        // Hands the rebuilt mList to the adapter so it redraws with the new
                        // groups.
                        mAdapter.setNewData(mList);
                    }
                }
                // Runs on every success path, including a null result, so the empty-state views
                // and getList are always reset.
                setListBackground();
                finishRefresh();//如果加载成功也还原网络请求
            }

            @Override
            public void onFailure(String content) {
                // On failure mList is not cleared, so rows from the previous load stay visible.
                finishRefresh();
                setListBackground();
                Utils.showToast(mContext, content);
            }


            @Override
            public void onFinish() {

            }
        });
    }

    //根据主表id查询子表
    private void getMoreZiHoseList(List<String> zhuHouseIdList, List<HouseAuditListData> zhuHouseList) {
        // Works like getZiHoseList but builds a separate page list and appends it, so earlier
        // pages are kept.
        String url = NetUrl.HEZU_HOUSEZIJIAN;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ids", zhuHouseIdList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, jsonObject, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                ResultArray<HouseType> dataArray = JSON.parseObject(content.toString(), new TypeToken<ResultArray<HouseType>>() {
                }.getType());
                if (dataArray.getResult() != null) {
                    if (dataArray.getResult().getList() != null) {
                        List<HouseType> list = dataArray.getResult().getList();
                        // A fresh list per page; mList itself is not cleared here.
                        List<HouseTypeData> mList1 = new ArrayList<>();
                        List<HouseType> houses = SortListUtil.sort(list, "fangjianName", "asc");
                        for (int i = 0; i < zhuHouseIdList.size(); i++) {
                            HouseTypeData houseTypeData = new HouseTypeData();
                            List<HouseType> houseList = new ArrayList<>();
                            houseTypeData.setLouCheng(zhuHouseIdList.get(i));
                            if (zhuHouseList != null) {
                                if (zhuHouseList.get(i) != null) {
                                    houseTypeData.setType(zhuHouseList.get(i).getType());

                                    if (zhuHouseList.get(i).getCtId() != null) {
                                        houseTypeData.setNickName(zhuHouseList.get(i).getCtId().getNickName());
                                        houseTypeData.setPhone(zhuHouseList.get(i).getCtId().getPhone());
                                    }
                                }
                            }
                            houseTypeData.setList(houseList);
                            mList1.add(houseTypeData);
                        }
                        for (HouseTypeData houseTypeData : mList1) {
                            for (HouseType house : houses) {
                                if (houseTypeData.getLouCheng().equals(house.getParentId())) {
                                    house.setHouseAuditPacSatae(houseTypeData.getType());
                                    house.setAuditNicekName(houseTypeData.getNickName());
                                    house.setAuditPhone(houseTypeData.getPhone());
                                    houseTypeData.getList().add(house);
                                }
                            }
                        }
                        // addData appends the new groups to the adapter's data after the existing
                        // rows.
                        mAdapter.addData(mList1);
                    }
                }
                // Releases getList on success; when the result or list is null nothing is appended
                // but the chain still ends here.
                finishLoadmore();
            }

            @Override
            public void onFailure(String content) {
                finishLoadmore();
                Utils.showToast(mContext, content);
            }


            @Override
            public void onFinish() {
                // Closes the footer as well; releasing getList is left to onSuccess and onFailure.
                srl_rlv_refresh.finishLoadmore();
            }
        });
    }

    //用于刷新
    public void autoRefresh() {
        // The layout only exists after initView, so an earlier call does nothing. Otherwise the
        // layout starts a refresh that reaches onRefresh through the listener set in initData.
        if (srl_rlv_refresh != null) {
            srl_rlv_refresh.autoRefresh();
        }
    }

    //用于顶部刷新
    public void finishRefresh() {
        // Every refresh chain ends here, whether it succeeds, fails or is skipped.
        getList = true;//保证网络请求结束后才执行下次请求
        srl_rlv_refresh.finishRefresh();
        //若之前加载没有了，那么上拉加载还原
        srl_rlv_refresh.setLoadmoreFinished(false);

    }

    //用户上拉加载
    private void finishLoadmore() {
        // Every load-more chain ends here, whether it succeeds, fails or is skipped for lack of
        // network.
        getList = true;//保证网络请求结束后才执行下次请求
        srl_rlv_refresh.finishLoadmore();
    }

    //用完成上拉加载
    public void completeLoadMore() {
        // Used when no further page should be fetched: it closes the adapter's load-more state and
        // the footer without sending a request.
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // A new page is requested only when loadMore allows it, no chain is running and the
        // network is available.
        if (loadMore.isLoad()) {
            if (getList && Utils.isNetworkAvailable(mContext)) {
                getList = false;
                getMoreList();
            } else {
                // A chain is running or the device is offline, so only the footer closes and
                // getList stays as it is.
                srl_rlv_refresh.finishLoadmore();
            }
        } else {
            // No more pages, so the footer is closed without any request.
            completeLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // getList is set to false before the request starts, so a second pull during the chain
        // takes the else branch.
        if (Utils.isNetworkAvailable(mContext) && getList) {
            getList = false;
            getListData();
        } else {
            // Offline or busy, so the header is closed without a request.
            finishRefresh();
        }
    }


}
