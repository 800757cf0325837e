/*
 * Shows a paged list of PK arenas from the server and lets the user filter, vote on and open them.
 * Three popup filters store their chosen ids in `statusId`, `typeId` and `allId`, and every list
 * request sends them as parameters. Pull-to-refresh runs `getListData` to rebuild the list, and
 * load-more runs `getMoreList` to append the next page. The `getList` flag keeps a refresh and a
 * load-more from both being started through the refresh layout. `listVersion` lets a late
 * load-more response be dropped once a newer full reload has begun. Voting from a row posts the
 * vote, replaces that row with the bean the server returns, and reloads the list.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.LeiTiBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.ListListenerInterface;
import com.ralnedor.pms.interfaces.VoteShowListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.HelptextActivity;
import com.ralnedor.pms.ui.activity.PkRingDetailsActivity;
import com.ralnedor.pms.ui.adapter.VoteAdapter;
import com.ralnedor.pms.ui.widget.MyPopWindows;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles three kinds of events: row taps (open details), refresh-layout pull and load-more
 * gestures, and clicks on the filter bars and help icon.
 */
public class MessageBookFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, OnRefreshLoadmoreListener, View.OnClickListener {


    private TextView mTvWarClass;
    private ImageView mIvWarClass;
    private RelativeLayout mRlWarClass;
    private RelativeLayout mRlWarDepartment;
    private TextView mTvWarDepartment;
    private ImageView mIvWarDepartment;
    private RelativeLayout mRlWarGrade;
    private TextView mTvWarGrade;
    private ImageView mIvWarGrade;

    private View view;
    private LinearLayout mLlWarSelect;
    private RecyclerView mRvRlvRecycler;
    private SmartRefreshLayout mSrlRlvRefresh;
    private ImageView mIvRlvBgImg;
    private TextView mTvRlvTishi;
    private TextView mTvRlvAgain;
    private LinearLayout mLlRlvBackground;
    private View mVRlvTranslucent;
    private RelativeLayout mRlRlvParent;

    private VoteAdapter mAdapter;
    private List<LeiTiBean> mList = new ArrayList<>();
    /**
     * True while no request started from `onRefresh` or `onLoadmore` is pending. Those two clear
     * it, and `finishRefresh` and `finishLoadmore` set it back, on success and on failure alike.
     */
    private boolean getList = true;
    /**
     * Raised by one on each `getListData` call. `getMoreList` compares it against the value it
     * captured, so pages fetched for an old list are not appended to a new one.
     */
    private int listVersion;
    private LoadMore loadMore;
    /**
     * Filter ids. "0" means the filter is off, and the parameter is then left out of the request.
     */
    private String allId = "0";
    private String typeId = "0";
    private String statusId = "0";
    private ImageView mExplain;


    /**
     * Passed to `HelptextActivity` as two parallel arrays, so `titles[i]` heads `bodys[i]`; both
     * hold six entries and must stay the same length.
     */
    private String[] titles = new String[]{"决策", "擂台", "头像", "投票", "代号", "投票详情"};
    private String[] bodys = new String[]{"关于数据统计规则和维度的决策，可在【设置】-【决策】-【房屋】中设置\n" +
            "1. 收、出房量统计规则，按合同的什么时间统计【按录入时间】【按签约时间】【按开始时间】，默认按合同的签约时间\n" +
            "2. 收出房量、业绩排行、目标管理、战报擂台统计规则【仅统计新签】【新签和续签】【所有签约类型】，默认仅统计新签",
            "分为个人 PK、团队 PK，此功能可在 PMS 【企业-擂台管理】设置",
            "头像外框的颜色表示红蓝方",
            "点击投票按钮。投票不计入业绩考核中",
            "可在 PMS 【企业-擂台管理】设置",
            "查看红蓝方投票的人数"
    };


    @Override
    protected int inflateView() {
        return R.layout.fragment_messagebook;
    }

    @Override
    protected void createView() {
        mContext = getActivity();
    }

    @Override
    protected void initView() {

        mTvWarClass = (TextView) gV(R.id.tv_war_class);
        mIvWarClass = (ImageView) gV(R.id.iv_war_class);
        mRlWarClass = (RelativeLayout) gV(R.id.rl_war_class);
        mRlWarClass.setOnClickListener(this);


        mTvWarDepartment = (TextView) gV(R.id.tv_war_department);
        mIvWarDepartment = (ImageView) gV(R.id.iv_war_department);
        mRlWarDepartment = (RelativeLayout) gV(R.id.rl_war_department);
        mRlWarDepartment.setOnClickListener(this);


        mTvWarGrade = (TextView) gV(R.id.tv_war_grade);
        mIvWarGrade = (ImageView) gV(R.id.iv_war_grade);
        mRlWarGrade = (RelativeLayout) gV(R.id.rl_war_grade);
        mRlWarGrade.setOnClickListener(this);


        mLlWarSelect = (LinearLayout) gV(R.id.ll_war_select);
        mRvRlvRecycler = (RecyclerView) gV(R.id.rv_rlv_recycler);
        mRvRlvRecycler.setOnClickListener(this);

        mSrlRlvRefresh = (SmartRefreshLayout) gV(R.id.srl_rlv_refresh);
        mSrlRlvRefresh.setOnClickListener(this);

        mIvRlvBgImg = (ImageView) gV(R.id.iv_rlv_bgImg);

        mTvRlvTishi = (TextView) gV(R.id.tv_rlv_tishi);
        mTvRlvAgain = (TextView) gV(R.id.tv_rlv_again);
        mLlRlvBackground = (LinearLayout) gV(R.id.ll_rlv_background);
        mVRlvTranslucent = gV(R.id.v_rlv_translucent);
        mRlRlvParent = (RelativeLayout) gV(R.id.rl_rlv_parent);
        mExplain = (ImageView) gV(R.id.iv_fhp_help_explain);


    }

    @Override
    protected void initData() {

        loadMore = new LoadMore(mContext);
        mRvRlvRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Both vote callbacks take the same path. The blue and red sides differ only in the
        // arguments the adapter passes.
        mAdapter = new VoteAdapter(mContext, R.layout.vote_item, mList, new VoteShowListenerInterface() {
            @Override
            public void toVoteForBule(String pkType, String userId, String departmentId, String id) {
                //蓝方投票
                setTouPao(pkType, userId, departmentId, id);
                // The reload is sent right after the vote request, not from its response, so the
                // two requests are not ordered against each other.
                getListData();

            }

            @Override
            public void toVoteForRed(String pkType, String userId, String departmentId, String id) {
                setTouPao(pkType, userId, departmentId, id);
                getListData();
            }

            @Override
            public void onDismiss() {

            }
        });
        mRvRlvRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mSrlRlvRefresh.setEnableRefresh(true);
        mSrlRlvRefresh.setOnRefreshLoadmoreListener(this);
        // `autoRefresh` makes the refresh layout call `onRefresh`, which performs the first
        // `getListData` load.
        autoRefresh();
    }



    /**
     * 自动刷新
     */
    public void autoRefresh() {
        // Guarded because this public method can be called when the refresh layout has not been
        // found yet.
        if (mSrlRlvRefresh != null)
            mSrlRlvRefresh.autoRefresh();
    }


    /***
     * 投票
     */


    private void setTouPao(String lx_id, String gr_id, String td_id, String _id) {
        // Sends one vote. On success the row of the arena voted on (its id is _id) is replaced
        // with the bean the server returns.
        final String url = NetUrl.TOU_PIAO;
        // Only non-empty values are sent. For example, a personal PK with no department id sends
        // no `departmentId` key.
        JSONObject paramsJSON = new JSONObject();
        if (StringUtil.isNotEmpty(td_id))
            paramsJSON.put("departmentId", td_id);
        if (StringUtil.isNotEmpty(gr_id))
            paramsJSON.put("userId", gr_id);
        if (StringUtil.isNotEmpty(lx_id))
            paramsJSON.put("pkType", lx_id);
        if (StringUtil.isNotEmpty(_id))
            paramsJSON.put("pkId", _id);
        try {
            String str = "";
            paramsJSON.put("accountName", URLDecoder.decode(str, "UTF-8"));

            paramsJSON.put("appNo", Utils.getDeviceId(getActivity()));
        } catch (Exception e) {

        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String m) {
                // The server answers with the arena's updated bean, for example with new vote
                // counts.
                ResultObj<LeiTiBean> resultArray = JSON.parseObject(m.toString(), new TypeToken<ResultObj<LeiTiBean>>() {
                }.getType());
                Utils.showToast(getActivity(), "投票成功了!");
                // The row is replaced in place; a row no longer listed is left alone.
                for (int i = 0; i < mList.size(); i++) {
                    if (_id.equals(mList.get(i).getId())) {
                        mList.set(i, resultArray.getResult());
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure() {
            }
        });

    }

    @Override
    protected void initOnclickListenter() {
        mExplain.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The class bar opens the status filter, the department bar the type filter, and the grade
        // bar the scope filter.
        switch (v.getId()) {

            case R.id.rl_war_class:
                showStatusPopupWindow("", mTvWarClass);
                break;
            case R.id.rl_war_department:
                showTypePopupWindow("", mTvWarDepartment);
                break;
            case R.id.rl_war_grade:
                showAllPopupWindow("", mTvWarGrade);
                break;
            case R.id.iv_fhp_help_explain:
                // The help screen receives the paired title and body arrays under the keys "title"
                // and "body".
                Bundle bundle = new Bundle();
                bundle.putStringArray("title", titles);
                bundle.putStringArray("body", bodys);
                getActivity().startActivity(new Intent(getActivity(), HelptextActivity.class).putExtras(bundle));
                break;
        }
    }


    /***
     * 选择全部弹框
     *
     * @param textView
     */
    private void showAllPopupWindow(String processId, TextView textView) {
        MyPopWindows popupWindow = new MyPopWindows(mContext, mVRlvTranslucent, new ListListenerInterface() {
            @Override
            public void onItemClick(String id, String text, int position) {
                // Sent as `filterType`. Picking "我参与的" sets "1" and reloads; picking "所有" sets
                // "0", so `filterType` is omitted.
                allId = id;
                textView.setText(text);

                MessageBookFragment.this.getListData();
            }

            @Override
            public void onDismiss() {

            }
        });

        popupWindow.addItem("所有", "0");
        popupWindow.addItem("我参与的", "1");
        popupWindow.addItem("我投票的", "2");

        popupWindow.show(mLlWarSelect);
    }

    /***
     * 选择类型弹框
     * pkType	变更类型 1:个人 2:团队
     * @param textView
     */

    private void showTypePopupWindow(String processId, TextView textView) {
        MyPopWindows popupWindow = new MyPopWindows(mContext, mVRlvTranslucent, new ListListenerInterface() {
            @Override
            public void onItemClick(String id, String text, int position) {

                // Sent as `pkType`. "个人" gives "1", "团队" gives "2", and "全部类型" gives "0", which
                // omits the key.
                typeId = id;
                textView.setText(text);
                MessageBookFragment.this.getListData();
            }

            @Override
            public void onDismiss() {

            }
        });

        popupWindow.addItem("全部类型", "0");
        popupWindow.addItem("个人", "1");
        popupWindow.addItem("团队", "2");

        popupWindow.show(mLlWarSelect);
    }

    /***
     * 选择状态弹框
     *
     * @param textView
     */

    private void showStatusPopupWindow(String classlist, final TextView textView) {

        MyPopWindows popupWindow = new MyPopWindows(mContext, mVRlvTranslucent, new ListListenerInterface() {
            @Override
            public void onItemClick(String id, String text, int position) {
                // Sent as `isStop`, with values 1 to 3 for the three states and "0" to omit it.
                statusId = id;
                textView.setText(text);
                MessageBookFragment.this.getListData();
            }

            @Override
            public void onDismiss() {

            }
        });

        popupWindow.addItem("全部状态", "0");
        popupWindow.addItem("进行中", "1");
        popupWindow.addItem("已结束", "2");
        popupWindow.addItem("未开始", "3");
        popupWindow.show(mLlWarSelect);
    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // More pages are fetched only when `LoadMore` allows it, no request is pending and the
        // network is up. Otherwise the load-more spinner is simply stopped.
        if (loadMore.isLoad()) {
            if (getList && Utils.isNetworkAvailable(mContext)) {
                getList = false;
                getMoreList();
            } else {
                mSrlRlvRefresh.finishLoadmore();
            }
        } else {
            completeLoadMore();
        }
    }

    /**
     * 加载完成
     */
    public void completeLoadMore() {
        // Stops the load-more indicator on both the adapter and the refresh layout when `LoadMore`
        // reports no further loading.
        mAdapter.loadMoreComplete();
        mSrlRlvRefresh.finishLoadmore();
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Without a network, or while another list request is pending, the refresh spinner is
        // closed at once without a request.
        if (Utils.isNetworkAvailable(mContext) && getList) {
            getList = false;
            getListData();
        } else {
            finishRefresh();
        }
    }

    /**
     * 获取列表
     */
    public void getListData() {
        // Also called straight from filter picks and votes, which skip the `getList` check. For
        // example, a load-more sent at version 3 arrives after a filter change has raised
        // `listVersion` to 4, and it is then discarded.
        loadMore.inItData();
        listVersion++;
        final String url = NetUrl.GET_LEI_TAI_LIE_BIAO;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("pageSize", 10);
        paramsJSON.put("pageNo", loadMore.getPageNo());
        // Same filter rule as `getMoreList`: only ids other than "0" are added.
        if (!statusId.equals("0"))
            paramsJSON.put("isStop", statusId);
        if (!typeId.equals("0"))
            paramsJSON.put("pkType", typeId);
        if (!allId.equals("0"))
            paramsJSON.put("filterType", allId);

        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String m) {
                ResultArray<LeiTiBean> resultArray = JSON.parseObject(m.toString(), new TypeToken<ResultArray<LeiTiBean>>() {
                }.getType());
                // The list is cleared first, so a response with no result or no list leaves the
                // screen empty instead of showing stale rows.
                mList.clear();
                if (resultArray.getResult() != null && resultArray.getResult().getList() != null) {
                    mList = resultArray.getResult().getList();
                }
                mAdapter.setNewData(mList);
                loadMore.isComplete(m);
                setListBackground();
                finishRefresh();
            }

            @Override
            public void onFailure() {
                // On failure the current rows stay, and the empty-state view follows their count.
                setListBackground();
                finishRefresh();
            }
        });
    }

    /**
     * 设置背景
     */
    private void setListBackground() {
        Utils.listBackgroundVisible(mList.size(), gV(R.id.ll_rlv_background), gTV(R.id.tv_rlv_tishi), "");
        // This is set after the helper call, so this message is the text the hint finally shows.
        gTV(R.id.tv_rlv_tishi).setText("暂无个人或团队pk");
    }

    //getMoreList

    public void getMoreList() {
        final String url = NetUrl.GET_LEI_TAI_LIE_BIAO;
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("pageSize", 10);
            paramsJSON.put("pageNo", loadMore.getPageNo());
            if (!statusId.equals("0"))
                paramsJSON.put("isStop", statusId);
            if (!typeId.equals("0"))
                paramsJSON.put("pkType", typeId);
            if (!allId.equals("0"))
                paramsJSON.put("filterType", allId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The version at send time. It is checked when the page returns.
        final int version = listVersion;

        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String m) {
                ResultArray<LeiTiBean> resultArray = JSON.parseObject(m.toString(), new TypeToken<ResultArray<LeiTiBean>>() {
                }.getType());
                // The page is appended only if no full reload started in between and the server
                // sent a list. The spinner is closed either way.
                if (version == listVersion && resultArray.getResult() != null && resultArray.getResult().getList() != null) {
                    mAdapter.addData(resultArray.getResult().getList());
                }
                finishLoadmore();
            }

            @Override
            public void onFailure() {
                finishLoadmore();
            }
        });
    }

    private void finishLoadmore() {
        // Reopens `onRefresh` and `onLoadmore` for new requests.
        getList = true;
        mSrlRlvRefresh.finishLoadmore();
    }


    /**
     * 完成刷新
     */
    public void finishRefresh() {
        // Called on both success and failure of a full load, so the flag is never left cleared
        // after a refresh.
        getList = true;
        mSrlRlvRefresh.finishRefresh();
        // Marks load-more as not finished, so paging works again on the fresh first page.
        mSrlRlvRefresh.setLoadmoreFinished(false);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LeiTiBean bean = (LeiTiBean) adapter.getData().get(position);
        // Details open only if the user holds this permission key. Without it, the tap does
        // nothing.
        if (Utils.havePermissions(getActivity(), true, "fq_pz_ltgl_ckxq")) {
            Intent intent = new Intent(getActivity(), PkRingDetailsActivity.class).putExtra("leitaibean", bean);
            // The row's red dot is updated before the details screen opens.
            mAdapter.setIsShowReddot(position);
            mAdapter.notifyDataSetChanged();
            // Opened for a result with request code 200.
            startActivityForResult(intent, 200);
        }

    }


}
