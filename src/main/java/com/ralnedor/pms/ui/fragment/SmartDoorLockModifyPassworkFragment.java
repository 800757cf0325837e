/*
 * Lists the locked sub-houses of a parent house that have lockType "0" in a three-column grid.
 * Tapping a room opens a dialog for a new password, posts it to the server and, on success, stores
 * it on that item. Loading follows the same chain as the other lock fragments: onFirstUserVisible
 * calls autoRefresh, which leads to onRefresh and then getHistoryListData, and that stops the
 * header through finishRefresh. mHint tells the user whether any modifiable room was found.
 */
package com.ralnedor.pms.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.LazyLoadFragment;
import com.ralnedor.pms.bean.HouseType;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.enums.NetUrlEnum;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.ForgetGesturePwdInter;
import com.ralnedor.pms.manager.HttpManager;
import com.ralnedor.pms.ui.adapter.HouseLockTagSelectAdapter;
import com.ralnedor.pms.ui.dialog.ModifyPasswordDialog;
import com.ralnedor.pms.utils.GridSpacingItemDecoration;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SmartDoorLockModifyPassworkFragment extends LazyLoadFragment
        implements OnRefreshListener {

    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private HouseLockTagSelectAdapter mAdapter;
    private TextView mHint;
    /**
     * Holds the full server list from the last non-empty response. Unlike lockSubHouseList, it is
     * replaced wholesale rather than refilled.
     */
    List<HouseType> allSubHouseList = new ArrayList<HouseType>();
    /**
     * The adapter's backing list, cleared and refilled in place so the adapter keeps the same
     * instance.
     */
    private List<HouseType> lockSubHouseList = new ArrayList<HouseType>();
    private String parentHouseId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smart_door_lock_modify_passwork;
    }

    @Override
    protected void onFirstUserVisible() {
        parentHouseId = (String) getArguments().get("parentHouseId");
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new HouseLockTagSelectAdapter(mContext, R.layout.item_hoouselockinfo, lockSubHouseList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 30, false));
        // Taps go to the huXingOnItemClickListener field, not to this fragment, which does not
        // implement the adapter's listener.
        mAdapter.setOnItemClickListener(huXingOnItemClickListener);
        mRefreshLayout.setOnRefreshListener(this); //下拉刷新
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(false);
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
        mContext = getActivity();
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_sdlmp_houselist);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.srl_sdlmp_refresh);
        mHint = (TextView) view.findViewById(R.id.tv_sdlmp_hint);
    }

    @Override
    protected void initOnclickListenter() {

    }

    @Override
    public void onClick(View v) {
    }

    private void getHistoryListData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("parentId", parentHouseId);
        HttpManager.getInstance().post(this, NetUrlEnum.GET_ALL_HOUSE_INFO, jsonObject, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String textResult) {

                ResultArray<HouseType> listResultString = JSON.parseObject(textResult.toString(), new TypeToken<ResultArray<HouseType>>() {
                }.getType());
                if (listResultString.getResult() != null && listResultString.getResult().getList() != null && listResultString.getResult().getList().size() > 0) {
                    allSubHouseList = listResultString.getResult().getList();
                    lockSubHouseList.clear();
                    for (HouseType houseType : allSubHouseList) {
                        // A house is kept only if isLock is non-empty and not "0" and lockType
                        // equals "0". For example, isLock "1" with lockType "0" is kept, while a
                        // null lockType is dropped because "0".equals(null) is false.
                        if (StringUtil.isNotEmpty(houseType.getIsLock()) && "0".equals(houseType.getLockType())
                                && !houseType.getIsLock().equals("0")) {
                            lockSubHouseList.add(houseType);
                        }
                    }

                    mAdapter.setNewData(lockSubHouseList);

                    // The hint changes only on a non-empty response. An empty or failed load
                    // leaves its previous text.
                    if (lockSubHouseList.size() == 0) {
                        mHint.setText(R.string.no_room_with_modifiable_password);
                    } else {
                        mHint.setText(R.string.smart_door_lock_modify_passwork_hint);
                    }
                }
                finishRefresh();
            }

            @Override
            public void onFailure() {
                finishRefresh();
            }
        });
    }

    private BaseQuickAdapter.OnItemClickListener huXingOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Declared final so the dialog callback can pass the same item to
            // toRequestModifyPassword.
            final HouseType houseType = (HouseType) adapter.getData().get(position);
            if (lockSubHouseList != null && houseType != null) {
                // Rooms with isLock "1" get a toast and no dialog.
                if ("1".equals(houseType.getIsLock())) {
                    ToastUtil.showToast("暂未绑锁");
                    return;
                }
                // Confirming the dialog sends the entered password for this room. Cancelling does
                // nothing.
                ModifyPasswordDialog.builder(mContext).init(new ForgetGesturePwdInter() {
                    @Override
                    public void onConfirm(String password) {
                        toRequestModifyPassword(houseType, password);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        }
    };


    private void toRequestModifyPassword(HouseType houseType, String password) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("password", password);
        // The body carries the new password and the room's id.
        jsonObject.put("houseId", houseType.getId());

        HttpManager.getInstance().post(this, NetUrlEnum.MODIFY_HOUSE_LOCK_PASSWORD, jsonObject, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String textResult) {
                ToastUtil.showToast("修改成功!");
                // The local item changes only after a successful response. The item lives in the
                // adapter's list, so the redraw shows the new password, and a failure leaves
                // everything unchanged and silent.
                houseType.setPassword(password);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure() {
            }
        });
    }

    //关闭刷新
    private void finishRefresh() {
        //关闭刷新
        mRefreshLayout.finishRefresh();
        // Stops the refresh header after either outcome of getHistoryListData and resets the
        // load-more state.
        mRefreshLayout.setLoadmoreFinished(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        getHistoryListData();
    }
}
