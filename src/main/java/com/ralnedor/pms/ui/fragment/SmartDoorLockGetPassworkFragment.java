/*
 * Loads the sub-houses of a parent house that have a lock, shows them in a three-column selectable
 * grid, and on button press posts the selected house ids to fetch lock passwords, writing the
 * results back onto the matching items. onFirstUserVisible reads "parentHouseId", builds the
 * adapter over lockSubHouseList and calls autoRefresh. That triggers onRefresh, then
 * getHistoryListData, which refills the list and stops the refresh header. The adapter, the click
 * handlers and both network callbacks all share the same list instance, so selection flags and
 * passwords set on its items appear once the adapter redraws.
 */
package com.ralnedor.pms.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.LazyLoadFragment;
import com.ralnedor.pms.bean.HouseType;
import com.ralnedor.pms.bean.LockPasswork;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.enums.NetUrlEnum;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.HttpManager;
import com.ralnedor.pms.ui.adapter.HouseLockTagSelectAdapter;
import com.ralnedor.pms.utils.GridSpacingItemDecoration;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SmartDoorLockGetPassworkFragment extends LazyLoadFragment implements
        BaseQuickAdapter.OnItemClickListener, OnRefreshListener {

    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private Button mButton;
    private HouseLockTagSelectAdapter mAdapter;
    /**
     * The adapter's backing list. getHistoryListData clears and refills it in place rather than
     * replacing it, so the adapter and the handlers keep seeing the same instance.
     */
    private List<HouseType> lockSubHouseList = new ArrayList<>();
    private String parentHouseId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smart_door_lock_get_passwork;
    }

    @Override
    protected void onFirstUserVisible() {
        // Requires an arguments Bundle carrying "parentHouseId". That id becomes the "parentId" of
        // every list request.
        parentHouseId = (String) getArguments().get("parentHouseId");
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new HouseLockTagSelectAdapter(mContext, R.layout.item_hoouselockinfo, lockSubHouseList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 30, false));
        mAdapter.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshListener(this); //下拉刷新
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(false);
        // Starts the first load: the refresh layout calls onRefresh, which calls
        // getHistoryListData.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void onFirstUserInvisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void initViewsAndEvents() {
        // mContext is set here because onFirstUserVisible later uses it to build the layout
        // manager, the adapter and the footer view.
        mContext = getActivity();
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_asl_houselist);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.srl_asl_refresh);
        mButton = (Button) view.findViewById(R.id.bt_lg_button);
    }

    @Override
    protected void initOnclickListenter() {
        mButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_lg_button:
                // Gathers the ids of the selected items. isVoice turns true as soon as any item is
                // selected.
                List<String> houseIdStrList = new ArrayList<>();
                boolean isVoice = false;
                for (HouseType houseType : lockSubHouseList) {
                    if (houseType.getIsSelect()) {
                        isVoice = true;
                        if (StringUtil.isNotEmpty(houseType.getPassword())) {
                            houseType.setPassword("获取失败");
                        }
                        houseIdStrList.add(houseType.getId());
                    }
                }
                // With nothing selected, only a toast appears and no request is sent.
                if (!isVoice) {
                    ToastUtil.showToast("请选择房间！");
                } else {
                    getDoorPassword(houseIdStrList);
                }
                break;
        }
    }

    private void getDoorPassword(List<String> houseIds) {
        JSONObject jsonObject = new JSONObject();
        // The request body is a single "houseIds" array of the selected ids.
        jsonObject.put("houseIds", houseIds);

        HttpManager.getInstance().post(this, NetUrlEnum.GET_DOOR_PASSWORD_LIST, jsonObject, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String textResult) {

                // fastjson parses the text, using the generic Type from a Gson TypeToken so that
                // the list elements become LockPasswork objects.
                ResultArray<LockPasswork> listResultString = JSON.parseObject(textResult.toString(), new TypeToken<ResultArray<LockPasswork>>() {
                }.getType());
                if (listResultString.getResult() != null && listResultString.getResult().getList() != null) {

                    List<LockPasswork> mList = listResultString.getResult().getList();
                    // Matches every listed house against every response entry by house id. Houses
                    // with no matching entry keep their current password text.
                    for (HouseType houseType : lockSubHouseList) {
                        for (LockPasswork lockPasswork : mList) {
                            if (houseType.getId().equals(lockPasswork.getHouseId())) {
                                if (StringUtil.isNotEmpty(lockPasswork.getPassword())) {
                                    houseType.setPassword("没有有效密码");
                                } else {
                                    houseType.setPassword(lockPasswork.getPassword());
                                }
                            }
                        }
                    }

                    // The footer is inflated only once, on the first successful response with a
                    // list, and later responses reuse it.
                    if (mAdapter.getFooterLayout() == null) {
                        View footView = View.inflate(mContext, R.layout.layout_smart_door_lock_get_passwork_fv, null);
                        mAdapter.addFooterView(footView);
                    }

                    mAdapter.setNewData(lockSubHouseList);
                }
            }

            @Override
            public void onFailure() {
                // A failure only redraws the grid, so any password text already changed before the
                // request stays as it is.
                mAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Posts "parentId". When the response holds a non-empty list, it replaces lockSubHouseList
     * with the houses whose isLock is non-empty and not "0". A missing or empty list leaves the
     * old items in place. finishRefresh runs on both success and failure, so the refresh header
     * always stops.
     */
    private void getHistoryListData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("parentId", parentHouseId);

        HttpManager.getInstance().post(this, NetUrlEnum.GET_ALL_HOUSE_INFO, jsonObject, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String textResult) {

                ResultArray<HouseType> listResultString = JSON.parseObject(textResult.toString(), new TypeToken<ResultArray<HouseType>>() {
                }.getType());
                if (listResultString.getResult() != null && listResultString.getResult().getList() != null && listResultString.getResult().getList().size() > 0) {
                    lockSubHouseList.clear();
                    for (HouseType houseType : listResultString.getResult().getList()) {
                        // For example, isLock "1" is kept, while "0", null or empty is dropped.
                        if (StringUtil.isNotEmpty(houseType.getIsLock()) && !houseType.getIsLock().equals("0")) {
                            lockSubHouseList.add(houseType);
                        }
                    }

                    mAdapter.setNewData(lockSubHouseList);
                }
                finishRefresh();
            }

            @Override
            public void onFailure() {
                finishRefresh();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HouseType houseType = (HouseType) adapter.getData().get(position);
        if (lockSubHouseList != null && houseType != null) {
            // Items whose isLock is "1" pass the load filter, so they appear in the grid, but they
            // show a toast here and cannot be selected.
            if ("1".equals(houseType.getIsLock())) {
                ToastUtil.showToast("暂未绑锁");
                return;
            }
            // Flips the selection flag on each list item whose id matches the tapped item. The
            // redraw then shows the new state.
            for (HouseType houseType1 : lockSubHouseList) {
                if (houseType.getId().equals(houseType1.getId())) {
                    if (houseType.getIsSelect()) {
                        houseType1.setIsSelect(false);
                    } else {
                        houseType1.setIsSelect(true);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    //关闭刷新
    private void finishRefresh() {
        //关闭刷新
        mRefreshLayout.finishRefresh();
        // Stops the refresh header and resets the load-more state. It is used by both outcomes of
        // getHistoryListData.
        mRefreshLayout.setLoadmoreFinished(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        getHistoryListData();
    }
}
