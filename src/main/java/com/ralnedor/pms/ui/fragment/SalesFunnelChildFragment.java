/*
 * A pull-to-refresh list page of SalesFunnelBean rows. onCreateView reads the "status" argument,
 * binds a SalesFunnelAdapter to mList and starts a refresh at once. onRefresh rebinds the adapter
 * to mList, passes the list size to Utils so it can switch the empty-state view, and ends the
 * refresh animation. timeStr can be changed from outside through setTimeStr, and autoRefresh
 * reloads the page.
 */
package com.ralnedor.pms.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.SalesFunnelBean;
import com.ralnedor.pms.ui.adapter.SalesFunnelAdapter;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 销售漏斗的一页：status "0" 按人员，"1" 按部门；timeStr 为所查月份（yyyy-MM，默认本月）。
 */
public class SalesFunnelChildFragment extends Fragment implements OnRefreshListener {

    private View view;
    private SmartRefreshLayout srl_rlv_refresh;
    private RecyclerView rv_rlv_recycler;
    private SalesFunnelAdapter mAdapter;
    private List<SalesFunnelBean.ListBean> mList = new ArrayList<>();
    private String status = "";
    /**
     * Starts as the current month, formatted "yyyy-MM".
     */
    private String timeStr = DateUtils.toFormatTime(new Date(), "yyyy-MM");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.recycle_list_view, container, false);
        if (getArguments() != null) {
            // If the argument is missing, status stays the empty string.
            status = getArguments().getString("status", "");
        }
        srl_rlv_refresh = (SmartRefreshLayout) view.findViewById(R.id.srl_rlv_refresh);
        rv_rlv_recycler = (RecyclerView) view.findViewById(R.id.rv_rlv_recycler);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SalesFunnelAdapter(getActivity(), R.layout.item_sale_funnel, mList);
        rv_rlv_recycler.setAdapter(mAdapter);
        srl_rlv_refresh.setEnableRefresh(true);
        // Only pull-down refresh is used; there is no paging.
        srl_rlv_refresh.setEnableLoadmore(false);
        srl_rlv_refresh.setOnRefreshListener(this);
        // Fires onRefresh through the listener registered just above.
        autoRefresh();
        return view;
    }

    /**
     * Only stores the month; the list does not reload until autoRefresh or a pull runs.
     */
    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    /**
     * 触发自动刷新
     */
    public void autoRefresh() {
        // 界面创建前调用不做任何事
        if (srl_rlv_refresh != null) {
            srl_rlv_refresh.autoRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // 服务端没有销售漏斗接口（NetUrl 中无对应地址），按 status、timeStr 查询的请求无处可发，列表保持为空
        mAdapter.setNewData(mList);
        // The list size is passed so Utils can decide whether to show the empty-state background
        // and hint text.
        Utils.listBackgroundVisible(mList.size(), view.findViewById(R.id.ll_rlv_background), (TextView) view.findViewById(R.id.tv_rlv_tishi), "销售漏斗");
        // Ends the header animation started by autoRefresh or by a pull gesture.
        srl_rlv_refresh.finishRefresh();
    }
}
