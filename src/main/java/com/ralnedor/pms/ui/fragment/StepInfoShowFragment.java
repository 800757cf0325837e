/*
 * Lists a contract's staged information in a RecyclerView, with pull-to-refresh turned off. The
 * fragment depends on OwnerContractDetailsActivity as its host, because setData and the retry
 * click cast getActivity() to that class. setData copies the activity bean's step list into the
 * adapter and recomputes the empty-state background from the list size. The retry view asks the
 * activity to fetch the contract data again.
 */
package com.ralnedor.pms.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.Contract;
import com.ralnedor.pms.ui.activity.OwnerContractDetailsActivity;
import com.ralnedor.pms.ui.adapter.StepInfoShowAdapter;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 分阶信息展示
 */
public class StepInfoShowFragment extends BaseFragment implements View.OnClickListener {

    private SmartRefreshLayout srl_rlv_refresh;
    private RecyclerView rv_rlv_recycler;
    private StepInfoShowAdapter mAdapter;
    /**
     * Starts empty; setData replaces the reference with the activity's list, and getList returns
     * whichever list is current.
     */
    private List<Contract> mList = new ArrayList<>();
    private LoadMore loadMore;

    public List<Contract> getList() {
        return mList;
    }

    @Override
    protected int inflateView() {
        return R.layout.recycle_list_view;
    }

    @Override
    protected void createView() {
        mContext = getActivity();
    }

    @Override
    protected void initView() {
        rv_rlv_recycler = (RecyclerView) gV(R.id.rv_rlv_recycler);
        srl_rlv_refresh = (SmartRefreshLayout) gV(R.id.srl_rlv_refresh);

    }

    @Override
    protected void initData() {
        // Runs before the adapter exists so the empty-state view reflects the initial empty list.
        setListBackground();
        loadMore = new LoadMore(mContext);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new StepInfoShowAdapter(mContext, R.layout.item_stepinfoshow, mList);
        rv_rlv_recycler.setAdapter(mAdapter);
        // With refresh disabled, reloading happens only through the retry view.
        srl_rlv_refresh.setEnableRefresh(false);

    }

    @Override
    protected void initOnclickListenter() {
        gV(R.id.tv_rlv_again).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rlv_again:
                ((OwnerContractDetailsActivity) getActivity()).getPactInfoData();
                break;
        }
    }

    /**
     * Needs initData to have run, since mAdapter is used; if the bean or its step list is null the
     * current list stays.
     */
    public void setData() {
        if (((OwnerContractDetailsActivity) getActivity()).getBean() != null) {
            if (((OwnerContractDetailsActivity) getActivity()).getBean().getStepContractInfo() != null) {
                mList = ((OwnerContractDetailsActivity) getActivity()).getBean().getStepContractInfo();
                setListBackground();
                mAdapter.setNewData(mList);
            }
        }
    }

    /**
     * 设置列表页背景
     */
    private void setListBackground() {
        // The list size decides whether the background and hint are shown, with the step label
        // passed for the hint text.
        Utils.listBackgroundVisible(mList.size(), gV(R.id.ll_rlv_background), gTV(R.id.tv_rlv_tishi), "分阶");
    }
}
