/*
 * Shows a paged, pull-to-refresh list of relet change requests (change type "3") and lets the user
 * narrow it by status tab, contract/house role checkboxes, a staff popup, a department popup and a
 * keyword. Each filter handler only stores its value in a field and then calls autoRefresh. The
 * refresh layout then calls onRefresh, which runs getListData: it resets paging, posts every
 * filter field and replaces the adapter's rows. onLoadmore runs getMoreListData, which posts the
 * same filters and appends rows. The getList flag lets only one of these requests run at a time;
 * finishRefresh and finishLoadmore clear it.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.PopupDepartmentBean;
import com.ralnedor.pms.bean.RepairCleaningList;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.DepartmentAndPersonSelectListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.ResetTenancyDetailsActivity;
import com.ralnedor.pms.ui.adapter.ResetTenancyAdapter;
import com.ralnedor.pms.ui.widget.DepartmentAndPersonSelectPopupWindow;
import com.ralnedor.pms.ui.widget.RolePopupWindow;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click, refresh/load-more and item-click listener, so the view setup wires `this`
 * into the widgets instead of creating separate listener objects.
 */
public class ResetTenancyReletFragment extends Fragment implements View.OnClickListener, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {


    /**
     * Sent as changeType in both list requests, and also passed to the adapter and to the detail
     * screen so they all treat the rows as relet requests.
     */
    private static final String RELET_TYPE = "3";
    private ImageView mIvRccrRole;
    private XTabLayout mTlRccrLayout;
    private View view;
    /**
     * Indexed by tab position when the tab labels are set, so its order must match the
     * position-to-status mapping in chooseStatus.
     */
    private Integer[] tablaNames = {R.string.quan_bu, R.string.to_be_treated, R.string.yi_tong_guo, R.string.already_reject, R.string.cancel};
    private ResetTenancyAdapter mAdapter;
    /**
     * Rows of the last full refresh; haveList and the empty-state background read it, and a
     * successful refresh replaces the reference rather than clearing it.
     */
    private List<RepairCleaningList> mList = new ArrayList<>();
    /**
     * Role choices shown in the role popup. Even indices are contract roles and odd indices are
     * house roles, which is the split the role callback relies on when it builds jshtId and
     * jsfyId.
     */
    private List<DictionaryBean> roleList = new ArrayList<>();
    /**
     * Same entries in the same order as roleList, handed to the popup through setList so the
     * checked state survives between openings; the role callback writes into it by index.
     */
    private List<DictionaryBean> history = new ArrayList<>();
    /**
     * Status code sent as changeStatus; an empty string asks for every status.
     */
    private String mRepaieStateScreen;
    /**
     * Only chooseStatus reads this, so switching tabs reloads the list only after setLoading(true)
     * has been called.
     */
    private boolean loading = false;//切换状态时是否自动刷新
    private String headDeptId;//申请人所在部门
    private String buMenId;//部门Id
    private String likeName;//搜索式传值
    private String houseJJRUserId;//房源业务员
    private TextView mTvRccrRole;
    private TextView mTvRccrStaff;
    private TextView mTvRccrDepartment;
    private RelativeLayout mRlRccrRole;
    private RelativeLayout mRlRccrStaff;
    private RelativeLayout mRlRccrDepartment;
    private LinearLayout mLlRccrDpmDegreeScreen;
    private RecyclerView mRvRlvRecycler;
    private SmartRefreshLayout mSrlRlvRefresh;
    private ImageView mIvRlvBgImg;
    private TextView mTvRlvTishi;
    private TextView mTvBody;
    private TextView mTvRlvAgain;
    private LinearLayout mLlRlvBackground;
    private ImageView mIvRccrStaff;
    private ImageView mIvRccrDepartment;
    /**
     * Contract role types sent as contractLeaderTypes. The role callback rebuilds it, and after
     * that it carries a trailing comma, or is empty when nothing is checked.
     */
    private String jshtId = "0,1,2,3,5";
    /**
     * House role types sent as houseLeaderTypes, rebuilt together with jshtId.
     */
    private String jsfyId = "0,1,2,3";
    private LoadMore loadMore;
    /**
     * True while no list request is in flight. onRefresh and onLoadmore clear it before posting,
     * and the finish methods set it back.
     */
    private boolean getList = true;
    private View mVRlvTranslucent;
    private RelativeLayout mRlRlvParent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is shared under a quit-fragment name; all widgets below are looked up in it
        // by id.
        view = inflater.inflate(R.layout.reset_tenancu_quit_fragment, container, false);
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        mTlRccrLayout = view.findViewById(R.id.tl_rccr_layout);
        mTvRccrRole = view.findViewById(R.id.tv_rccr_role);
        mRlRccrRole = view.findViewById(R.id.rl_rccr_role);
        mTvRccrStaff = view.findViewById(R.id.tv_rccr_staff);
        mRlRccrStaff = view.findViewById(R.id.rl_rccr_staff);
        mTvRccrDepartment = view.findViewById(R.id.tv_rccr_department);
        mRlRccrDepartment = view.findViewById(R.id.rl_rccr_department);
        mLlRccrDpmDegreeScreen = view.findViewById(R.id.ll_rccr_dpm_degree_screen);
        mRvRlvRecycler = view.findViewById(R.id.rv_rlv_recycler);
        mSrlRlvRefresh = view.findViewById(R.id.srl_rlv_refresh);
        mIvRlvBgImg = view.findViewById(R.id.iv_rlv_bgImg);
        mTvRlvTishi = view.findViewById(R.id.tv_rlv_tishi);
        mTvBody = view.findViewById(R.id.tv_body);
        mTvRlvAgain = view.findViewById(R.id.tv_rlv_again);
        mLlRlvBackground = view.findViewById(R.id.ll_rlv_background);
        mVRlvTranslucent = view.findViewById(R.id.v_rlv_translucent);
        mRlRlvParent = view.findViewById(R.id.rl_rlv_parent);
        mIvRccrRole = view.findViewById(R.id.iv_rccr_role);
        mIvRccrStaff = view.findViewById(R.id.iv_rccr_staff);
        mIvRccrDepartment = view.findViewById(R.id.iv_rccr_department);
        // The three filter headers and the retry text all go to onClick, which tells them apart by
        // view id.
        mRlRccrRole.setOnClickListener(this);
        mRlRccrStaff.setOnClickListener(this);
        mRlRccrDepartment.setOnClickListener(this);
        mTvRlvAgain.setOnClickListener(this);
    }

    private void initData() {
        //合同
        roleList.add(new DictionaryBean("合同-签约人", "0", 1));
        roleList.add(new DictionaryBean("房源-负责人", "0", 1));
        roleList.add(new DictionaryBean("合同-文秘", "1", 1));
        roleList.add(new DictionaryBean("房源-文秘", "1", 1));
        roleList.add(new DictionaryBean("合同-呼叫中心文秘", "2", 1));
        roleList.add(new DictionaryBean("房源-呼叫中心文秘", "2", 1));
        roleList.add(new DictionaryBean("合同-管家", "3", 1));
        roleList.add(new DictionaryBean("房源-管家", "3", 1));
        roleList.add(new DictionaryBean("合同-业务员", "5", 1));


        // Built separately from roleList, so checking entries in the popup does not change the
        // labels list and the history list together.
        history.add(new DictionaryBean("合同-签约人", "0", 1));
        history.add(new DictionaryBean("房源-负责人", "0", 1));
        history.add(new DictionaryBean("合同-文秘", "1", 1));
        history.add(new DictionaryBean("房源-文秘", "1", 1));
        history.add(new DictionaryBean("合同-呼叫中心文秘", "2", 1));
        history.add(new DictionaryBean("房源-呼叫中心文秘", "2", 1));
        history.add(new DictionaryBean("合同-管家", "3", 1));
        history.add(new DictionaryBean("房源-管家", "3", 1));
        history.add(new DictionaryBean("合同-业务员", "5", 1));
        // The list is still empty here, so this shows the empty-state background until the first
        // load finishes.
        setListBackground();
        loadMore = new LoadMore(getActivity());
        mRvRlvRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is given mList, but getListData later hands it a new list through
        // setNewData, so mList and the adapter stay in sync only through that call.
        mAdapter = new ResetTenancyAdapter(getActivity(), RELET_TYPE, R.layout.item_reset_tenancy, mList);
        mRvRlvRecycler.setAdapter(mAdapter);
        mSrlRlvRefresh.setEnableRefresh(true);
        // Registers this fragment for both pull-down refresh and load-more, which route to
        // onRefresh and onLoadmore.
        mSrlRlvRefresh.setOnRefreshLoadmoreListener(this);
        mAdapter.setOnItemClickListener(this);
        mTlRccrLayout.setxTabDisplayNum(5);
        mTlRccrLayout.addTab(mTlRccrLayout.newTab());//全部
        mTlRccrLayout.addTab(mTlRccrLayout.newTab());//待处理
        mTlRccrLayout.addTab(mTlRccrLayout.newTab());//已通过
        mTlRccrLayout.addTab(mTlRccrLayout.newTab());//已拒绝
        mTlRccrLayout.addTab(mTlRccrLayout.newTab());//已取消
        // Labels come from tablaNames by position, so adding a tab without a matching entry would
        // index past the array.
        for (int i = 0; i < mTlRccrLayout.getTabCount(); i++) {
            mTlRccrLayout.getTabAt(i).setText(tablaNames[i]);
        }
        mTlRccrLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Tab position maps to a status code in chooseStatus; with loading false this only
                // stores the code for the next refresh.
                chooseStatus(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // The explicit chooseStatus(0) afterwards sets the "all statuses" code even if selecting
        // the already-current first tab fires no onTabSelected.
        mTlRccrLayout.getTabAt(0).select();
        chooseStatus(0);
    }


    /**
     * 按钮选择状态
     *
     * @param select
     */
    public void chooseStatus(int select) {
        // Positions map to codes: 0 to "" (all), 1 to "1" pending, 2 to "2" approved, 3 to "3"
        // rejected, 4 to "4" cancelled. Any other position keeps the previous code.
        switch (select) {
            case 0:
                mRepaieStateScreen = "";
                break;
            case 1:
                mRepaieStateScreen = "1";
                break;
            case 2:
                mRepaieStateScreen = "2";
                break;
            case 3:
                mRepaieStateScreen = "3";
                break;
            case 4:
                mRepaieStateScreen = "4";
                break;
        }
        // Without loading set, a tab switch only changes the stored filter and the list stays
        // stale until the next refresh.
        if (loading) {
            mSrlRlvRefresh.autoRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rlv_again://重新加载
                // Retry from the empty-state view goes through the same refresh path, so it is
                // still skipped if a request is in flight or the network is down.
                mSrlRlvRefresh.autoRefresh();
                break;
            case R.id.rl_rccr_role://角色
                // A new popup is built on every click; its checkbox state is carried over only
                // through the history list passed to setList.
                RolePopupWindow menuWindow = new RolePopupWindow(getActivity(), roleList);
                menuWindow.init(mLlRccrDpmDegreeScreen, mVRlvTranslucent);
                menuWindow.setList(history);
                menuWindow.setOnClickPopupWindowItem(new RolePopupWindow.OnClickPopupWindowItem() {
                    @Override
                    public void onClickPopupWindowItem(List<DictionaryBean> roleList) {
                        // Both role strings are rebuilt from scratch on each confirm. For example,
                        // with indices 0, 3 and 8 checked, jshtId becomes "0,5," and jsfyId
                        // becomes "1,"; with nothing checked both are empty.
                        jshtId = "";
                        jsfyId = "";
                        for (int i = 0; i < roleList.size(); i++) {
                            int click = roleList.get(i).getClick();
                            if (click == 1) {
                                // history is indexed with the popup's positions, so it must keep
                                // the same size and order as the list the popup returns.
                                history.get(i).setClick(1);
                                if (i % 2 == 1) {
                                    jsfyId = jsfyId + roleList.get(i).getId() + ",";
                                } else {
                                    jshtId = jshtId + roleList.get(i).getId() + ",";
                                }
                            } else {
                                history.get(i).setClick(0);
                            }
                        }
                        // Uses the null-safe autoRefresh, which routes through onRefresh and so
                        // sends the new role strings.
                        autoRefresh();
                    }
                });
                break;
            case R.id.rl_rccr_staff://员工
                selectStaff();
                break;
            case R.id.rl_rccr_department://部门
                selectDepartment();
                break;
        }
    }

    /**
     * 设置内容是否显示背景
     */
    private void setListBackground() {
        // Passes only the current row count; the helper decides from it whether the empty-state
        // layout and hint text are shown.
        Utils.listBackgroundVisible(mList.size(), mLlRlvBackground, mTvRlvTishi, "退租");
    }

    /**
     * 点击事件
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        //传递id和type到详情页
        bundle.putString("id", ((RepairCleaningList) adapter.getItem(position)).getId());
        bundle.putString("type", RELET_TYPE);
        // Request code 100 is matched in onActivityResult to decide whether to reload after the
        // detail screen closes.
        startActivityForResult(new Intent(getActivity(), ResetTenancyDetailsActivity.class).putExtras(bundle), 100);
    }

    /**
     * 跳转界面回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 101 from the detail screen triggers a reload; backing out with any
        // other result keeps the current rows.
        if (requestCode == 100 && resultCode == 101) {
            mSrlRlvRefresh.autoRefresh();
        }
    }


    /**
     * 加载更多
     *
     * @param refreshlayout
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // When loadMore.isLoad() is false, completeLoadMore ends the spinner without a request.
        // When it is true but a request is running or there is no network, only the load-more
        // spinner is stopped.
        if (loadMore.isLoad()) {
            if (getList && Utils.isNetworkAvailable(getActivity())) {
                getList = false;
                getMoreListData();
            } else {
                mSrlRlvRefresh.finishLoadmore();
            }
        } else {
            completeLoadMore();
        }
    }

    /**
     * Unlike finishLoadmore this does not touch getList, because no request was started on this
     * path.
     */
    public void completeLoadMore() {
        mAdapter.loadMoreComplete();
        mSrlRlvRefresh.finishLoadmore();
    }

    /**
     * 刷新
     *
     * @param refreshlayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Network and the getList gate are both checked, so a pull during a running request just
        // closes the spinner through finishRefresh.
        if (Utils.isNetworkAvailable(getActivity()) && getList) {
            getList = false;
            getListData();
        } else {
            finishRefresh();
        }
    }

    /**
     * Clears the gate and re-enables load-more, so a list that earlier reported no more pages can
     * page again after a refresh.
     */
    public void finishRefresh() {
        getList = true;
        mSrlRlvRefresh.finishRefresh();
        mSrlRlvRefresh.setLoadmoreFinished(false);
    }

    /**
     * Called from both outcomes of getMoreListData so the gate is released even when the request
     * fails.
     */
    private void finishLoadmore() {
        getList = true;
        mSrlRlvRefresh.finishLoadmore();
    }

    /**
     * 员工
     */
    private void selectStaff() {
        // An empty string leaves the label text alone and only turns it green while the popup is
        // open; onDismiss turns it black again.
        setScreeningTextView(mTvRccrStaff, "", R.color.green_style, mIvRccrStaff);
        DepartmentAndPersonSelectPopupWindow popupView = new DepartmentAndPersonSelectPopupWindow(getActivity(), 5, new DepartmentAndPersonSelectListenerInterface() {
            @Override
            public void onClickSelectThisDepartment(PopupDepartmentBean popupDepartmentBean) {
                // Choosing a whole department clears any chosen person, so the request filters by
                // applicant department only.
                houseJJRUserId = "";
                headDeptId = popupDepartmentBean.getDepartmentId();
                autoRefresh();
                setScreeningTextView(mTvRccrStaff, popupDepartmentBean.getDepartmentName(), R.color.green_style, mIvRccrStaff);
            }

            @Override
            public void onClickSelectPerson(PopupDepartmentBean popupDepartmentBean) {
                // Choosing a person keeps headDeptId as it was, so both filters can be sent
                // together.
                houseJJRUserId = popupDepartmentBean.getPersonId();
                autoRefresh();
                setScreeningTextView(mTvRccrStaff, popupDepartmentBean.getPersonName(), R.color.green_style, mIvRccrStaff);
            }

            @Override
            public void onClickBackingOut(PopupDepartmentBean popupDepartmentBean) {
                // Backing out of a level or browsing a department only relabels the header and
                // does not reload.
                setScreeningTextView(mTvRccrStaff, popupDepartmentBean.getDepartmentName(), R.color.green_style, mIvRccrStaff);
            }

            @Override
            public void onClickAnyDepartment(PopupDepartmentBean popupDepartmentBean) {
                setScreeningTextView(mTvRccrStaff, popupDepartmentBean.getDepartmentName(), R.color.green_style, mIvRccrStaff);
            }

            @Override
            public void onClickAllDepartment() {
                // Clears both staff filters before reloading, then restores the default "部门/人员"
                // label in black with the grey icon.
                if (StringUtil.isNotEmpty(houseJJRUserId) || StringUtil.isNotEmpty(headDeptId)) {
                    houseJJRUserId = "";
                    headDeptId = "";
                }
                autoRefresh();
                setScreeningTextView(mTvRccrStaff, "部门/人员", R.color.black, mIvRccrStaff);
            }

            @Override
            public void onDismiss() {
                setScreeningTextView(mTvRccrStaff, "", R.color.black, mIvRccrStaff);
            }
        });
        popupView.init(mLlRccrDpmDegreeScreen, mVRlvTranslucent);
    }

    /**
     * 部门选择
     */
    private void selectDepartment() {
        setScreeningTextView(mTvRccrDepartment, "", R.color.green_style, mIvRccrDepartment);
        // Mode 6 popup for the department filter; unlike the staff popup, every selection here
        // writes only buMenId.
        DepartmentAndPersonSelectPopupWindow popupView = new DepartmentAndPersonSelectPopupWindow(getActivity(), 6, new DepartmentAndPersonSelectListenerInterface() {
            @Override
            public void onClickSelectThisDepartment(PopupDepartmentBean popupDepartmentBean) {
                buMenId = popupDepartmentBean.getDepartmentId();
                autoRefresh();
                setScreeningTextView(mTvRccrDepartment, popupDepartmentBean.getDepartmentName(), R.color.green_style, mIvRccrDepartment);
            }

            @Override
            public void onClickSelectPerson(PopupDepartmentBean popupDepartmentBean) {
                // Picking a person still filters by that person's department id; only the label
                // shows the person's name.
                buMenId = popupDepartmentBean.getDepartmentId();
                autoRefresh();
                setScreeningTextView(mTvRccrDepartment, popupDepartmentBean.getPersonName(), R.color.green_style, mIvRccrDepartment);
            }

            @Override
            public void onClickBackingOut(PopupDepartmentBean popupDepartmentBean) {
                setScreeningTextView(mTvRccrDepartment, popupDepartmentBean.getDepartmentName(), R.color.green_style, mIvRccrDepartment);
            }

            @Override
            public void onClickAnyDepartment(PopupDepartmentBean popupDepartmentBean) {
                setScreeningTextView(mTvRccrDepartment, popupDepartmentBean.getDepartmentName(), R.color.green_style, mIvRccrDepartment);
            }

            @Override
            public void onClickAllDepartment() {
                // Clears only the department filter; the staff popup's fields are left as they
                // are.
                if (StringUtil.isNotEmpty(buMenId)) {
                    buMenId = "";
                }
                autoRefresh();
                setScreeningTextView(mTvRccrDepartment, "签约部门", R.color.black, mIvRccrDepartment);
            }

            @Override
            public void onDismiss() {
                setScreeningTextView(mTvRccrDepartment, "", R.color.black, mIvRccrDepartment);
            }
        });
        popupView.init(mLlRccrDpmDegreeScreen, mVRlvTranslucent);
    }

    /**
     * 改变筛选器上面字的颜色，以及在修改数据的时候，将其恢复默认的样子，以及改变筛选器图片颜色
     *
     * @param textView 筛选器文字控件
     * @param str      传进来的字符串
     * @param color    设置文字颜色
     * @param imgIds   筛选器图片控件
     */
    private void setScreeningTextView(TextView textView, String str, int color, ImageView imgIds) {
        // Black means "no active filter", so it gets the grey arrow; every other colour gets the
        // green arrow.
        if (imgIds != null && color == R.color.black) {
            imgIds.setImageResource(R.drawable.sajiao_hui);
        } else {
            imgIds.setImageResource(R.drawable.sanjiao_lv);
        }
        if (StringUtil.isNotEmpty(str)) {//不为空。。。
            // Text shrinks with length: 4 characters give size 13, 9 characters give 8. Under 4
            // characters it is 13.5, and 10 or more keep the current size.
            if (str.length() >= 4 && str.length() < 10) {
                textView.setTextSize(14 - ((str.length() - 3) * 1));
            } else if (str.length() < 4) {
                textView.setTextSize(13.5f);
            }
            // Labels longer than 4 characters hide the arrow icon to leave room for the text.
            if (imgIds != null && str.length() > 4) {
                imgIds.setVisibility(View.GONE);
            } else {
                imgIds.setVisibility(View.VISIBLE);
            }
            textView.setText(str);
        }


        // The colour is applied even when str is empty, which is how opening and dismissing a
        // popup recolour the header without changing its text.
        textView.setTextColor(getActivity().getResources().getColor(color));
    }

    /**
     * 获取列表数据
     */
    private void getListData() {
        // Runs before getPageNo is read, so a refresh sends the page number from loadMore's reset
        // state rather than a later page.
        loadMore.inItData();
        String url = NetUrl.GET_ZYBGLIST;
        JSONObject jsonObj = new JSONObject();
        try {
            if (StringUtil.isNotEmpty(likeName)) { //关键字
                jsonObj.put("likeName", likeName);
            }
            // Filter fields that were never set are put as null rather than left out, and the
            // server receives whatever the JSON library writes for them.
            jsonObj.put("contractLeaderTypes", jshtId);
            jsonObj.put("houseLeaderTypes", jsfyId);
            jsonObj.put("agentId", houseJJRUserId);//业务员ID
            jsonObj.put("departmentId", buMenId);
            jsonObj.put("headDeptId", headDeptId); //申请人部门id
            jsonObj.put("changeType", RELET_TYPE);//1:换签约人 2:换房东,3续租
            jsonObj.put("changeStatus", mRepaieStateScreen);//(1:待处理 ,2:已通过 ,3:已拒绝,4:已取消），空为全部
            jsonObj.put("pageNo", loadMore.getPageNo());
            // Page size is sent as the string "10", the same in both list requests.
            jsonObj.put("pageSize", "10");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, jsonObj, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                // Releases the gate and the spinner before parsing, so a parse problem cannot
                // leave the refresh stuck.
                finishRefresh();
                Log.e("TAG------加载成功初始化", "获取列表返回：" + content);
                if (Utils.getResultCode(getActivity(), content)) {
                    // Parsed with fastjson using a Gson TypeToken's generic type so the rows come
                    // back as RepairCleaningList objects.
                    ResultArray<RepairCleaningList> result = JSON.parseObject(content.toString(), new TypeToken<ResultArray<RepairCleaningList>>() {
                    }.getType());
                    // If the result or its list is null, the old rows stay on screen and loadMore
                    // is not updated.
                    if (result.getResult() != null && result.getResult().getList() != null) {
                        mList = result.getResult().getList();
                        mAdapter.setNewData(mList);
                        loadMore.isComplete(content);
                    }
                }
                // Runs after every response, whether the list changed or not, so the empty-state
                // view follows the final row count.
                setListBackground();
            }

            @Override
            public void onFailure() {
                Utils.showToast(getActivity(), "亲，当前网络环境欠佳，请稍后重试!");
                // On failure the gate is released and the existing rows are kept; only the toast
                // and background refresh.
                finishRefresh();
                setListBackground();
            }
        });
    }

    /**
     * 获取更多列表数据
     */
    private void getMoreListData() {
        // Same filters as getListData, but paging is not reset, so it asks for whatever page
        // loadMore currently reports.
        String url = NetUrl.GET_ZYBGLIST;
        JSONObject json = new JSONObject();
        JSONObject jsonObj = new JSONObject();
        try {
            if (StringUtil.isNotEmpty(likeName)) { //关键字
                jsonObj.put("likeName", likeName);
            }
            jsonObj.put("contractLeaderTypes", jshtId);
            jsonObj.put("houseLeaderTypes", jsfyId);
            jsonObj.put("agentId", houseJJRUserId);//业务员ID
            jsonObj.put("headDeptId", headDeptId); //申请人部门id
            jsonObj.put("departmentId", buMenId);
            jsonObj.put("changeType", RELET_TYPE);//1:换签约人 2:换房东,3续租
            jsonObj.put("changeStatus", mRepaieStateScreen);//(1:待处理 ,2:已通过 ,3:已拒绝,4:已取消），空为全部
            jsonObj.put("pageNo", loadMore.getPageNo());
            jsonObj.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, jsonObj, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                // Releases the gate first, so a failed parse does not block later requests.
                finishLoadmore();
                if (Utils.getResultCode(getActivity(), content)) {
                    ResultArray<RepairCleaningList> result = JSON.parseObject(content.toString(), new TypeToken<ResultArray<RepairCleaningList>>() {
                    }.getType());
                    if (result.getResult() != null && result.getResult().getList() != null) {
                        // Rows are appended to the adapter only; mList is not reassigned here.
                        mAdapter.addData(result.getResult().getList());
                    }
                    // Unlike the refresh path, loadMore is updated from the response even when no
                    // list came back.
                    loadMore.isComplete(content);
                }
            }

            @Override
            public void onFailure() {
                // On failure nothing is appended and paging state is left as it was.
                finishLoadmore();
                Utils.showToast(getActivity(), "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    /**
     * 设置关键字
     *
     * @param likeName
     */
    public void setLikeName(String likeName) {
        // Only stores the keyword; the caller must trigger autoRefresh for it to reach the next
        // request.
        this.likeName = likeName;
    }

    /**
     * 自动刷新
     */
    public void autoRefresh() {
        // Before onCreateView has run, the refresh layout is null and this does nothing.
        if (mSrlRlvRefresh != null) {
            mSrlRlvRefresh.autoRefresh();
        }
    }

    public boolean haveList() {
        // Reflects only the last full refresh held in mList, not rows appended later by load-more.
        return mList != null && mList.size() > 0;
    }

    public void setLoading(boolean load) {
        // Only affects whether later tab switches reload the list; it does not start a refresh
        // itself.
        loading = load;
    }

    public String getLikeName() {
        return likeName;
    }
}
