/*
 * Shows a paged list of lease-change records of the quit type ("1") and lets the user filter it by
 * status tab, contract/house role, staff or head department, signing department and a name
 * keyword. Every filter is kept in a field, and each change calls autoRefresh, which makes the
 * refresh layout call onRefresh and then getListData. getListData loads the first page and
 * replaces the list, while onLoadmore calls getMoreListData, which appends the next page. Both
 * requests share the getList flag, so only one can run at a time. Tapping a row opens
 * ResetTenancyDetailsActivity, and a result of 101 from it reloads the list.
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
 * The fragment is its own listener for filter-bar clicks, for pull-to-refresh and load-more, and
 * for adapter row clicks.
 */
public class ResetTenancyQuitFragment extends Fragment implements View.OnClickListener, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {
    private View view;
    /**
     * The order must match the positions handled in chooseStatus: all, pending, approved,
     * rejected, cancelled map to status "", "1", "2", "3", "4".
     */
    private Integer[] tablaNames = { R.string.quan_bu, R.string.to_be_treated, R.string.yi_tong_guo, R.string.already_reject, R.string.cancel};
    private XTabLayout mTlRccrLayout;
    private TextView mTvRccrRole;
    private RelativeLayout mRlRccrRole;
    private TextView mTvRccrStaff;
    private RelativeLayout mRlRccrStaff;
    private TextView mTvRccrDepartment;
    private RelativeLayout mRlRccrDepartment;
    private LinearLayout mLlRccrDpmDegreeScreen;
    private RecyclerView mRvRlvRecycler;
    private SmartRefreshLayout mSrlRlvRefresh;
    private ImageView mIvRlvBgImg;
    private TextView mTvRlvTishi;
    private TextView mTvBody;
    private TextView mTvRlvAgain;
    private LinearLayout mLlRlvBackground;
    private View mVRlvTranslucent;
    private RelativeLayout mRlRlvParent;
    private ImageView mIvRccrRole;
    private ImageView mIvRccrStaff;
    private ImageView mIvRccrDepartment;
    private ResetTenancyAdapter mAdapter;
    /**
     * Sent as changeType in every list request, and also passed to the adapter and to the details
     * activity so they handle quit records.
     */
    private static final String QUIT_TYPE = "1";//退租:1
    private List<RepairCleaningList> mList = new ArrayList<>();
    private List<DictionaryBean> roleList = new ArrayList<>();
    /**
     * Holds the same entries as roleList and keeps the checked state between openings of the role
     * popup; onClickPopupWindowItem writes each item's click flag back here by index.
     */
    private List<DictionaryBean> history = new ArrayList<>();
    /**
     * Set from outside through setLoading; chooseStatus only triggers a refresh while this is
     * true.
     */
    private boolean loading = false;
    private LoadMore loadMore;
    /**
     * True when no list request is in flight. onRefresh and onLoadmore set it to false, and
     * finishRefresh or finishLoadmore set it back, so overlapping pulls are ignored.
     */
    private boolean getList = true;
    /**
     * The defaults list every role id from roleList: contract roles use ids 0,1,2,3,5 and house
     * roles use 0,1,2,3. The list therefore starts with all roles selected.
     */
    private String jshtId = "0,1,2,3,5";
    private String jsfyId = "0,1,2,3";
    /**
     * Sent as agentId, headDeptId and departmentId. They stay null until a popup sets them.
     */
    private String houseJJRUserId;
    private String headDeptId;
    private String buMenId;
    private String likeName;
    /**
     * Holds the changeStatus value chosen by the status tab.
     */
    private String mRepaieStateScreen;//状态筛选
    private boolean isClick;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.reset_tenancu_quit_fragment,container,false);

        // initView must run first because initData uses the views it looks up.
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        mTlRccrLayout = (XTabLayout) view.findViewById(R.id.tl_rccr_layout);
        mTvRccrRole = (TextView) view.findViewById(R.id.tv_rccr_role);
        mRlRccrRole = (RelativeLayout) view.findViewById(R.id.rl_rccr_role);
        mTvRccrStaff = (TextView) view.findViewById(R.id.tv_rccr_staff);
        mRlRccrStaff = (RelativeLayout) view.findViewById(R.id.rl_rccr_staff);
        mTvRccrDepartment = (TextView) view.findViewById(R.id.tv_rccr_department);
        mRlRccrDepartment = (RelativeLayout) view.findViewById(R.id.rl_rccr_department);
        mLlRccrDpmDegreeScreen = (LinearLayout) view.findViewById(R.id.ll_rccr_dpm_degree_screen);
        mRvRlvRecycler = (RecyclerView) view.findViewById(R.id.rv_rlv_recycler);
        mSrlRlvRefresh = (SmartRefreshLayout) view.findViewById(R.id.srl_rlv_refresh);
        mIvRlvBgImg = (ImageView) view.findViewById(R.id.iv_rlv_bgImg);
        mTvRlvTishi = (TextView) view.findViewById(R.id.tv_rlv_tishi);
        mTvBody = (TextView) view.findViewById(R.id.tv_body);
        mTvRlvAgain = (TextView) view.findViewById(R.id.tv_rlv_again);
        mLlRlvBackground = (LinearLayout) view.findViewById(R.id.ll_rlv_background);
        mVRlvTranslucent = view.findViewById(R.id.v_rlv_translucent);
        mRlRlvParent = (RelativeLayout) view.findViewById(R.id.rl_rlv_parent);
        mIvRccrRole = (ImageView) view.findViewById(R.id.iv_rccr_role);
        mIvRccrStaff = (ImageView) view.findViewById(R.id.iv_rccr_staff);
        mIvRccrDepartment = (ImageView) view.findViewById(R.id.iv_rccr_department);

        mRlRccrRole.setOnClickListener(this);
        mRlRccrStaff.setOnClickListener(this);
        mRlRccrDepartment.setOnClickListener(this);
        mTvRlvAgain.setOnClickListener(this);
    }

    private void initData() {
        // Entries alternate contract role (even index) and house role (odd index); the role popup
        // handler depends on this order to split ids between jshtId and jsfyId.
        roleList.add(new DictionaryBean("合同-签约人", "0", 1));
        roleList.add(new DictionaryBean("房源-负责人", "0", 1));
        roleList.add(new DictionaryBean("合同-文秘", "1", 1));
        roleList.add(new DictionaryBean("房源-文秘", "1", 1));
        roleList.add(new DictionaryBean("合同-呼叫中心文秘", "2", 1));
        roleList.add(new DictionaryBean("房源-呼叫中心文秘", "2", 1));
        roleList.add(new DictionaryBean("合同-管家", "3", 1));
        roleList.add(new DictionaryBean("房源-管家", "3", 1));
        roleList.add(new DictionaryBean("合同-业务员", "5", 1));

        history.add(new DictionaryBean("合同-签约人", "0", 1));
        history.add(new DictionaryBean("房源-负责人", "0", 1));
        history.add(new DictionaryBean("合同-文秘", "1", 1));
        history.add(new DictionaryBean("房源-文秘", "1", 1));
        history.add(new DictionaryBean("合同-呼叫中心文秘", "2", 1));
        history.add(new DictionaryBean("房源-呼叫中心文秘", "2", 1));
        history.add(new DictionaryBean("合同-管家", "3", 1));
        history.add(new DictionaryBean("房源-管家", "3", 1));
        history.add(new DictionaryBean("合同-业务员", "5", 1));
        // Called with the list still empty, so the empty-list placeholder is shown until data
        // arrives.
        setListBackground();
        loadMore = new LoadMore(getActivity());
        mRvRlvRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ResetTenancyAdapter(getActivity(), QUIT_TYPE, R.layout.item_reset_tenancy, mList);
        mRvRlvRecycler.setAdapter(mAdapter);
        mSrlRlvRefresh.setEnableRefresh(true);
        mSrlRlvRefresh.setOnRefreshLoadmoreListener(this);
        mAdapter.setOnItemClickListener(this);

        // Five tabs are added, one per entry of tablaNames; the label loop indexes tablaNames by
        // tab position.
        mTlRccrLayout.setxTabDisplayNum(5);
        mTlRccrLayout.addTab(mTlRccrLayout.newTab());
        mTlRccrLayout.addTab(mTlRccrLayout.newTab());
        mTlRccrLayout.addTab(mTlRccrLayout.newTab());
        mTlRccrLayout.addTab(mTlRccrLayout.newTab());
        mTlRccrLayout.addTab(mTlRccrLayout.newTab());
        for (int i = 0; i < mTlRccrLayout.getTabCount(); i++) { //setting 每个Tab 显示的内容
            mTlRccrLayout.getTabAt(i).setText(tablaNames[i]);
        }
        mTlRccrLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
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
        // chooseStatus(0) is also called directly so the status starts as "" (all) whether or not
        // select() fires the listener. Because loading is still false, this only stores the value.
        mTlRccrLayout.getTabAt(0).select();
        chooseStatus(0);
    }

    /*租约退租情况*/
    public void chooseStatus(int position) {
        switch (position) {
            case 0://全部
                mRepaieStateScreen="";
                break;
            case 1://待处理
                mRepaieStateScreen = "1";
                break;
            case 2://已通过
                mRepaieStateScreen = "2";
                break;
            case 3://拒绝
                mRepaieStateScreen = "3";
                break;
            case 4://取消
                mRepaieStateScreen = "4";
                break;
        }
        // Without setLoading(true), switching tabs only records the status, and the next refresh
        // picks it up.
        if (loading) {
            mSrlRlvRefresh.autoRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Retry button on the empty or error background.
            case R.id.tv_rlv_again:
                mSrlRlvRefresh.autoRefresh();
                break;
            case R.id.rl_rccr_role:
                // The popup is built from roleList, and history supplies the previously checked
                // items.
                RolePopupWindow rolePopupWindow = new RolePopupWindow(getActivity(), roleList);
                rolePopupWindow.init(mLlRccrDpmDegreeScreen, mVRlvTranslucent);
                rolePopupWindow.setList(history);
                rolePopupWindow.setOnClickPopupWindowItem(new RolePopupWindow.OnClickPopupWindowItem() {
                    @Override
                    public void onClickPopupWindowItem(List<DictionaryBean> titleList) {
                        // Both id strings are rebuilt from scratch. Each checked id is appended
                        // with a trailing comma. For example, checking indices 0, 1 and 8 gives
                        // jshtId "0,5," and jsfyId "0,".
                        jshtId = "";
                        jsfyId = "";
                        for (int i = 0; i < titleList.size(); i++) {
                            int click = titleList.get(i).getClick();
                            if (click == 1) {
                                history.get(i).setClick(1);
                                // Odd indices are house roles and even indices are contract roles,
                                // following the order set in initData.
                                if (i % 2 == 1) {
                                    jsfyId += titleList.get(i).getId() + ",";
                                } else {
                                    jshtId += titleList.get(i).getId() + ",";
                                }
                            } else {
                                // Unchecked items are cleared in history too, so the next popup
                                // reflects exactly this selection.
                                history.get(i).setClick(0);
                            }
                        }
                        autoRefresh();
                    }
                });
                break;
            case R.id.rl_rccr_staff:
                selectStaff();
                break;
            case R.id.rl_rccr_department:
                selectDepartment();
                break;
        }
    }

    private void setListBackground() {
        // Shows or hides the empty-list background from the current mList size, with "退租" as the
        // hint text.
        Utils.listBackgroundVisible(mList.size(),mLlRlvBackground, mTvRlvTishi, "退租");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The item is cast to RepairCleaningList, and its id and the quit type are passed to the
        // details screen.
        bundle.putString("id", ((RepairCleaningList) adapter.getItem(position)).getId());
        bundle.putString("type", QUIT_TYPE);
        // Request code 100 is matched in onActivityResult.
        startActivityForResult(new Intent(getActivity(), ResetTenancyDetailsActivity.class).putExtras(bundle), 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of 101 from the details screen reloads the list; any other result leaves
        // it unchanged.
        if (requestCode == 100 && resultCode == 101) {
            mSrlRlvRefresh.autoRefresh();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // When loadMore reports nothing more to load, the footer is closed. Otherwise the next
        // page is fetched only if no request is running and the network is available.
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
     * Closes the adapter and layout load-more state without touching getList.
     */
    public void completeLoadMore() {
        mAdapter.loadMoreComplete();
        mSrlRlvRefresh.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh is skipped and its animation closed when offline or when another request holds
        // getList.
        if (Utils.isNetworkAvailable(getActivity()) && getList) {
            getList = false;
            getListData();
        } else {
            finishRefresh();
        }
    }

    /**
     * Reopens getList and re-enables load-more, which a refresh may follow by loading further
     * pages.
     */
    public void finishRefresh() {
        getList = true;
        mSrlRlvRefresh.finishRefresh();
        mSrlRlvRefresh.setLoadmoreFinished(false);
    }

    private void finishLoadmore() {
        getList = true;
        mSrlRlvRefresh.finishLoadmore();
    }

    private void selectStaff() {
        // Marks the staff filter as active in green while its popup is open; the text is left as
        // it was because content is empty.
        setScreeningTextView(mTvRccrStaff, "", R.color.green_style, mIvRccrStaff);
        DepartmentAndPersonSelectPopupWindow popupDepartmentView =
                new DepartmentAndPersonSelectPopupWindow(getActivity(), 5, new DepartmentAndPersonSelectListenerInterface() {

                    @Override
                    public void onClickSelectThisDepartment(PopupDepartmentBean message) {
                        // Choosing a whole department clears any chosen person and filters by head
                        // department.
                        houseJJRUserId = "";
                        headDeptId = message.getDepartmentId();
                        autoRefresh();
                        setScreeningTextView(mTvRccrStaff, message.getDepartmentName(), R.color.green_style, mIvRccrStaff);
                    }

                    @Override
                    public void onClickSelectPerson(PopupDepartmentBean message) {
                        // Choosing a person sets agentId but keeps the current headDeptId.
                        houseJJRUserId = message.getPersonId();
                        autoRefresh();
                        setScreeningTextView(mTvRccrStaff, message.getPersonName(), R.color.green_style, mIvRccrStaff);
                    }

                    @Override
                    public void onClickBackingOut(PopupDepartmentBean message) {
                        setScreeningTextView(mTvRccrStaff, message.getDepartmentName(), R.color.green_style, mIvRccrStaff);
                    }

                    @Override
                    public void onClickAnyDepartment(PopupDepartmentBean message) {
                        setScreeningTextView(mTvRccrStaff, message.getDepartmentName(), R.color.green_style, mIvRccrStaff);
                    }

                    @Override
                    public void onClickAllDepartment() {
                        // "All" clears both staff filters and restores the default label in black.
                        if (StringUtil.isNotEmpty(houseJJRUserId) || StringUtil.isNotEmpty(headDeptId)) {
                            houseJJRUserId = "";
                            headDeptId = "";
                        }
                        autoRefresh();
                        setScreeningTextView(mTvRccrStaff, "部门/人员", R.color.black, mIvRccrStaff);
                    }

                    @Override
                    public void onDismiss() {
                        // Dismissing without a choice only turns the label back to black and the
                        // grey arrow.
                        setScreeningTextView(mTvRccrStaff, "", R.color.black, mIvRccrStaff);
                    }
                });
        popupDepartmentView.init(mLlRccrDpmDegreeScreen, mVRlvTranslucent);
    }

    private void selectDepartment() {
        setScreeningTextView(mTvRccrDepartment, "", R.color.green_style, mIvRccrDepartment);
        DepartmentAndPersonSelectPopupWindow popupDepartmentView = new DepartmentAndPersonSelectPopupWindow(getActivity(), 6, new DepartmentAndPersonSelectListenerInterface() {

            @Override
            public void onClickSelectThisDepartment(PopupDepartmentBean message) {
                // The department id of the chosen department, or of the chosen person, becomes
                // departmentId; the label shows the person's name in the second case.
                buMenId = message.getDepartmentId();
                autoRefresh();
                setScreeningTextView(mTvRccrDepartment, message.getDepartmentName(), R.color.green_style, mIvRccrDepartment);
            }

            @Override
            public void onClickSelectPerson(PopupDepartmentBean message) {
                buMenId = message.getDepartmentId();
                autoRefresh();
                setScreeningTextView(mTvRccrDepartment, message.getPersonName(), R.color.green_style, mIvRccrDepartment);
            }

            @Override
            public void onClickBackingOut(PopupDepartmentBean message) {
                setScreeningTextView(mTvRccrDepartment, message.getDepartmentName(), R.color.green_style, mIvRccrDepartment);
            }

            @Override
            public void onClickAnyDepartment(PopupDepartmentBean message) {
                setScreeningTextView(mTvRccrDepartment, message.getDepartmentName(), R.color.green_style, mIvRccrDepartment);
            }

            @Override
            public void onClickAllDepartment() {
                // "All" clears the department filter and restores the "签约部门" label.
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
        popupDepartmentView.init(mLlRccrDpmDegreeScreen, mVRlvTranslucent);
    }

    /**
     * Black means the filter is inactive and shows the grey arrow, while any other color shows the
     * green arrow. Empty content changes only the color and arrow and keeps the existing text.
     */
    private void setScreeningTextView(TextView textView, String content, int color, ImageView imageView) {
        if (imageView != null && color == R.color.black) {
            imageView.setImageResource(R.drawable.sajiao_hui);
        } else {
            imageView.setImageResource(R.drawable.sanjiao_lv);
        }
        if (StringUtil.isNotEmpty(content)) {
            // Longer labels get smaller text: a 6-character label gives 14 - (6 - 3) = 11, a label
            // shorter than 4 gets 13.5, and one of 10 or more keeps its current size.
            if (content.length() >= 4 && content.length() < 10) {
                textView.setTextSize(14 - ((content.length() - 3) * 1));
            } else if (content.length() < 4) {
                textView.setTextSize(13.5f);
            }
            // The arrow is hidden for labels longer than 4 characters to leave room for the text.
            if (imageView != null && content.length() > 4) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
            }
            textView.setText(content);
        }
        textView.setTextColor(getActivity().getResources().getColor(color));
    }
    /*获得数据*/
    private void getListData() {
        // loadMore is prepared through inItData before its page number is read for this first-page
        // request.
        loadMore.inItData();
        String url = NetUrl.GET_ZYBGLIST;
        JSONObject paramsJSON = new JSONObject();
        try {
            if (StringUtil.isNotEmpty(likeName)) {
                paramsJSON.put("likeName", likeName);
            }
            paramsJSON.put("contractLeaderTypes", jshtId);
            paramsJSON.put("houseLeaderTypes", jsfyId);
            paramsJSON.put("agentId", houseJJRUserId);
            paramsJSON.put("headDeptId", headDeptId);
            paramsJSON.put("departmentId", buMenId);
            paramsJSON.put("changeType", QUIT_TYPE);
            paramsJSON.put("changeStatus", mRepaieStateScreen);
            paramsJSON.put("pageNo", loadMore.getPageNo());
            // Ten records are requested per page; pageNo comes from loadMore.
            paramsJSON.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                // finishRefresh runs before parsing, so getList is reopened even if the response
                // is rejected or has no list.
                finishRefresh();
                Log.e("TAG------加载成功初始化", "获取列表返回：" + response);
                if (Utils.getResultCode(getActivity(), response)) {
                    ResultArray<RepairCleaningList> tResultArray = JSON.parseObject(response.toString(),
                            new TypeToken<ResultArray<RepairCleaningList>>() {
                            }.getType());
                    if (tResultArray.getResult() != null) {
                        if (tResultArray.getResult().getList() != null) {
                            // mList is replaced by the returned list. If result or list is null,
                            // the previous rows stay on screen.
                            mList = tResultArray.getResult().getList();
                            mAdapter.setNewData(mList);
                            // loadMore reads the response to decide whether more pages remain,
                            // which onLoadmore checks through isLoad.
                            loadMore.isComplete(response);
                        }
                    }
                }
                setListBackground();
            }

            @Override
            public void onFailure() {
                // On failure the shown rows are kept, and the background is updated from their
                // count.
                Utils.showToast(getActivity(), "亲，当前网络环境欠佳，请稍后重试!");
                finishRefresh();
                setListBackground();
            }
        });
    }

    /*加载更多*/
    private void getMoreListData() {
        String url = NetUrl.GET_ZYBGLIST;
        new JSONObject();
        JSONObject paramsJSON = new JSONObject();
        try {
            if (StringUtil.isNotEmpty(likeName)) {
                paramsJSON.put("likeName", likeName);
            }
            paramsJSON.put("contractLeaderTypes", jshtId);
            paramsJSON.put("houseLeaderTypes", jsfyId);
            paramsJSON.put("agentId", houseJJRUserId);
            paramsJSON.put("headDeptId", headDeptId);
            paramsJSON.put("departmentId", buMenId);
            paramsJSON.put("changeType", QUIT_TYPE);
            paramsJSON.put("changeStatus", mRepaieStateScreen);
            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                // Reopens getList before the response is handled, as in getListData.
                finishLoadmore();
                if (Utils.getResultCode(getActivity(), response)) {
                    ResultArray<RepairCleaningList> tResultArray = JSON.parseObject(response.toString(),
                            new TypeToken<ResultArray<RepairCleaningList>>() {
                            }.getType());
                    if (tResultArray.getResult() != null) {
                        if (tResultArray.getResult().getList() != null) {
                            // New rows are appended to the adapter and not assigned to mList.
                            mAdapter.addData(tResultArray.getResult().getList());
                        }
                    }
                    // Unlike the refresh path, loadMore is updated whenever the result code
                    // passes, even when no list came back.
                    loadMore.isComplete(response);
                }
            }

            @Override
            public void onFailure() {
                finishLoadmore();
                Utils.showToast(getActivity(), "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    public void setLikeName(String likeName) {
        this.likeName = likeName;
    }

    public String getLikeName() {
        return likeName;
    }

    /**
     * Null-checked because it can be called from outside before onCreateView has set up the views.
     * The refresh it starts reaches onRefresh and reloads the first page with the current filters.
     */
    public void autoRefresh() {
        if (mSrlRlvRefresh != null) {
            mSrlRlvRefresh.autoRefresh();
        }
    }

    /**
     * Reflects only the last list set by getListData, and is false before any successful load.
     */
    public boolean haveList() {
        return mList != null && mList.size() > 0;
    }

    /**
     * Enables tab switches in chooseStatus to trigger an immediate refresh.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

}
