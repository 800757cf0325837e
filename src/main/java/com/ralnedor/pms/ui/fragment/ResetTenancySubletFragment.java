/*
 * Shows a paged, pull-to-refresh list of records of change type "2", loaded from
 * NetUrl.GET_ZYBGLIST and filtered by a status tab, role checkboxes, a staff picker, a department
 * picker and a search keyword. onCreateView inflates the layout, initView wires the views, and
 * initData builds the role lists, the adapter and five tabs before choosing the first status.
 * Every filter change only updates a field and calls autoRefresh, which makes the refresh layout
 * call onRefresh, and that in turn calls getListData to reload the list from LoadMore's paging
 * state. onLoadmore calls getMoreListData to append further rows. Both request paths check and
 * clear the shared getList flag before posting, and finishRefresh or finishLoadmore sets it back
 * to true.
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

public class ResetTenancySubletFragment extends Fragment implements View.OnClickListener, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Change type sent to the server as changeType, and also handed to the adapter and to the
     * detail screen, so all three see the same type.
     */
    private static final String SUBLET_TYPE = "2";
    private View view;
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
    /**
     * Tab label resources indexed by tab position in initData; their order must match the cases in
     * chooseStatus, where position 0 means all statuses and positions 1 to 4 map to status codes
     * "1" to "4".
     */
    private Integer[] tablaNames = new Integer[]{R.string.quan_bu, R.string.to_be_treated, R.string.yi_tong_guo, R.string.already_reject, R.string.cancel};
    /**
     * Rows shown in the list. A refresh replaces this reference with the parsed list, while a
     * load-more appends through the adapter. setListBackground and haveList read it.
     */
    private List<RepairCleaningList> mList = new ArrayList<>();
    /**
     * Options given to RolePopupWindow. Entries alternate contract roles (even index) and house
     * roles (odd index), and the popup callback depends on that parity.
     */
    private List<DictionaryBean> roleList = new ArrayList<>();
    /**
     * Mirrors roleList with the click state of the last selection and is passed to the popup
     * through setList so earlier choices show as checked. Its indexes must line up with the
     * popup's clickList.
     */
    private List<DictionaryBean> history = new ArrayList<>();
    private ImageView mIvRccrRole;
    private ImageView mIvRccrStaff;
    private ImageView mIvRccrDepartment;
    private ResetTenancyAdapter mAdapter;
    private LoadMore loadMore;
    /**
     * Staff-picker department filter, sent as headDeptId; null until the picker sets it.
     */
    private String headDeptId;
    /**
     * Staff-picker person filter, sent as agentId; cleared to "" when a whole department is chosen
     * instead.
     */
    private String houseJJRUserId;
    /**
     * Department filter from the department picker, sent as departmentId.
     */
    private String buMenId;
    /**
     * Search keyword; it is only sent when not empty.
     */
    private String likeName;
    /**
     * Set from outside through setLoading. chooseStatus starts a refresh only while this is true,
     * so the chooseStatus(0) call during initData does not load anything unless setLoading(true)
     * ran first.
     */
    private boolean loading = false;
    /**
     * True when no list request is pending; onRefresh and onLoadmore only post when it is true.
     */
    private boolean getList = true;
    /**
     * Status code sent as changeStatus; "" stands for every status.
     */
    private String mRepaieStateScreen;
    /**
     * Default contract role ids, the ids of the even-indexed roleList entries (0,1,2,3,5), so
     * every contract role is selected at first.
     */
    private String jshtId = "0,1,2,3,5";
    /**
     * Default house role ids, the ids of the odd-indexed roleList entries (0,1,2,3).
     */
    private String jsfyId = "0,1,2,3";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.reset_tenancu_quit_fragment, container, false);
        initView(view);
        initData();
        return view;
    }

    /**
     * Looks up every view. The three filter rows and the retry text share this fragment as click
     * listener, so onClick routes them by view id.
     */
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

        // Runs while mList is still empty, so the empty-list background is shown before the first
        // response arrives.
        setListBackground();
        loadMore = new LoadMore(getActivity());
        mRvRlvRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts out with the same list object as mList; later refreshes pass a new
        // list through setNewData.
        mAdapter = new ResetTenancyAdapter(getActivity(), SUBLET_TYPE, R.layout.item_reset_tenancy, mList);
        mRvRlvRecycler.setAdapter(mAdapter);
        mSrlRlvRefresh.setEnableRefresh(true);
        mSrlRlvRefresh.setOnRefreshLoadmoreListener(this);
        mAdapter.setOnItemClickListener(this);

        // The loop below reads tablaNames by tab index, so the number of tabs added must not
        // exceed the five entries of that array.
        mTlRccrLayout.setxTabDisplayNum(5);
        mTlRccrLayout.addTab(mTlRccrLayout.newTab());
        mTlRccrLayout.addTab(mTlRccrLayout.newTab());
        mTlRccrLayout.addTab(mTlRccrLayout.newTab());
        mTlRccrLayout.addTab(mTlRccrLayout.newTab());
        mTlRccrLayout.addTab(mTlRccrLayout.newTab());
        for (int i = 0; i < mTlRccrLayout.getTabCount(); i++) {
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
        // The explicit chooseStatus(0) sets mRepaieStateScreen for the first tab whether or not
        // select() reaches onTabSelected; reselection events are ignored by the listener.
        mTlRccrLayout.getTabAt(0).select();
        chooseStatus(0);
    }


    /**
     * Maps a tab position to the status filter. For example, position 3 gives "3". Positions
     * outside 0 to 4 keep the previous value. A refresh follows only while loading is true.
     */
    public void chooseStatus(int position) {
        switch (position) {
            case 0:                             //全部
                mRepaieStateScreen = "";
                break;
            case 1:                             //待处理
                mRepaieStateScreen = "1";
                break;
            case 2:                             //已通过
                mRepaieStateScreen = "2";
                break;
            case 3:                             //驳回
                mRepaieStateScreen = "3";
                break;
            case 4:                             //退单
                mRepaieStateScreen = "4";
                break;
            default:
                break;
        }
        if (loading) {
            mSrlRlvRefresh.autoRefresh();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_rlv_again:
                mSrlRlvRefresh.autoRefresh();
                break;
            case R.id.rl_rccr_role:
                // A new popup is built on every click. It gets the full option list plus history,
                // so it reopens with the last selection.
                RolePopupWindow rolePopupWindow = new RolePopupWindow(getActivity(), roleList);
                rolePopupWindow.init(mLlRccrDpmDegreeScreen, mVRlvTranslucent);
                rolePopupWindow.setList(history);
                rolePopupWindow.setOnClickPopupWindowItem(new RolePopupWindow.OnClickPopupWindowItem() {
                    @Override
                    public void onClickPopupWindowItem(List<DictionaryBean> clickList) {

                        // Both id lists are rebuilt from scratch. If nothing is checked, both stay
                        // "" and are sent empty rather than falling back to the defaults.
                        jshtId = "";
                        jsfyId = "";

                        // 偶数项为合同角色，奇数项为房源角色
                        for (int i = 0; i < clickList.size(); i++) {
                            // Example: if only items 0 and 3 are checked, item 0 (even, id "0")
                            // gives jshtId "0," and item 3 (odd, id "1") gives jsfyId "1,". The
                            // trailing comma stays in the value sent. history.get(i) requires
                            // clickList to be no longer than history.
                            int click = clickList.get(i).getClick();
                            if (click == 1) {
                                history.get(i).setClick(1);
                                if (i % 2 == 1) {
                                    jsfyId += clickList.get(i).getId() + ",";
                                } else {
                                    jshtId += clickList.get(i).getId() + ",";
                                }
                            } else {
                                history.get(i).setClick(0);
                            }
                        }
                        // Reloads the list with the new role filters.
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
        // Passes the row count and a label to Utils, which switches the empty-state background in
        // mLlRlvBackground and mTvRlvTishi.
        Utils.listBackgroundVisible(mList.size(), mLlRlvBackground, mTvRlvTishi, "退租");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle mBundle = new Bundle();
        // The detail screen gets the row id and the same change type. Request code 100 is what
        // onActivityResult checks.
        mBundle.putString("id", ((RepairCleaningList) adapter.getItem(position)).getId());
        mBundle.putString("type", SUBLET_TYPE);
        startActivityForResult(new Intent(getActivity(), ResetTenancyDetailsActivity.class).putExtras(mBundle), 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 101 from that detail screen triggers a reload, so other returns keep
        // the current rows.
        if (requestCode == 100 && resultCode == 101) {
            mSrlRlvRefresh.autoRefresh();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // loadMore.isLoad decides whether another page may be requested. When it may but a request
        // is pending or there is no network, the spinner is stopped without a request. When no
        // more pages may be requested, completeLoadMore ends both the adapter and the layout
        // loading state.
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

    public void completeLoadMore() {
        mAdapter.loadMoreComplete();
        mSrlRlvRefresh.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Posts only when online and no request is pending. Otherwise finishRefresh stops the
        // spinner and sets getList back to true.
        if (Utils.isNetworkAvailable(getActivity()) && getList) {
            getList = false;
            getListData();
        } else {
            finishRefresh();
        }
    }

    public void finishRefresh() {
        getList = true;
        mSrlRlvRefresh.finishRefresh();
        // Re-enables load-more after a refresh, since the new first page may be followed by more
        // pages.
        mSrlRlvRefresh.setLoadmoreFinished(false);
    }

    private void finishLoadmore() {
        // Clears the pending-request guard so the next refresh or load-more can post.
        getList = true;
        mSrlRlvRefresh.finishLoadmore();
    }

    private void selectStaff() {
        // Called with empty text, this only turns the label green and the arrow green;
        // setScreeningTextView leaves the text unchanged when it is empty.
        setScreeningTextView(mTvRccrStaff, "", R.color.green_style,mIvRccrStaff);
        DepartmentAndPersonSelectPopupWindow popupDepartmentView = new DepartmentAndPersonSelectPopupWindow(getActivity(), 5, new DepartmentAndPersonSelectListenerInterface() {
            @Override
            public void onClickSelectThisDepartment(PopupDepartmentBean popupDepartmentBean) {
                // Picking a whole department clears the person filter, so only headDeptId narrows
                // the list.
                houseJJRUserId = "";
                headDeptId = popupDepartmentBean.getDepartmentId();
                autoRefresh();
                setScreeningTextView(mTvRccrStaff, popupDepartmentBean.getDepartmentName(), R.color.green_style,mIvRccrStaff);
            }

            @Override
            public void onClickSelectPerson(PopupDepartmentBean popupDepartmentBean) {
                // Picking a person sets agentId but leaves headDeptId as it was, so both filters
                // can be sent together.
                houseJJRUserId = popupDepartmentBean.getPersonId();
                autoRefresh();
                setScreeningTextView(mTvRccrStaff, popupDepartmentBean.getPersonName(), R.color.green_style,mIvRccrStaff);
            }

            @Override
            public void onClickBackingOut(PopupDepartmentBean popupDepartmentBean) {
                // Backing out of a level, or the any-department choice, only relabels the filter;
                // neither reloads the list.
                setScreeningTextView(mTvRccrStaff, popupDepartmentBean.getDepartmentName(), R.color.green_style,mIvRccrStaff);

            }

            @Override
            public void onClickAnyDepartment(PopupDepartmentBean popupDepartmentBean) {
                setScreeningTextView(mTvRccrStaff, popupDepartmentBean.getDepartmentName(), R.color.green_style,mIvRccrStaff);
            }

            @Override
            public void onClickAllDepartment() {
                // Clears both staff filters, reloads, and restores the black default label.
                if (StringUtil.isNotEmpty(houseJJRUserId) || StringUtil.isNotEmpty(headDeptId)) {
                    houseJJRUserId = "";
                    headDeptId = "";
                }
                autoRefresh();
                setScreeningTextView(mTvRccrStaff, "部门/人员", R.color.black,mIvRccrStaff);
            }

            @Override
            public void onDismiss() {
                // Dismissing with empty text keeps the current label and only turns it black with
                // the grey arrow.
                setScreeningTextView(mTvRccrStaff, "", R.color.black,mIvRccrStaff);
            }
        });
        popupDepartmentView.init(mLlRccrDpmDegreeScreen, mVRlvTranslucent);
    }

    private void selectDepartment() {
        setScreeningTextView(mTvRccrDepartment, "", R.color.green_style,mIvRccrDepartment);
        // Same popup as selectStaff but opened with mode 6. Picking a department or a person both
        // store the department id in buMenId; only the label differs.
        DepartmentAndPersonSelectPopupWindow popupDepartmentView = new DepartmentAndPersonSelectPopupWindow(getActivity(), 6, new DepartmentAndPersonSelectListenerInterface() {
            @Override
            public void onClickSelectThisDepartment(PopupDepartmentBean popupDepartmentBean) {
                buMenId = popupDepartmentBean.getDepartmentId();
                autoRefresh();
                setScreeningTextView(mTvRccrDepartment, popupDepartmentBean.getDepartmentName(), R.color.green_style,mIvRccrDepartment);
            }

            @Override
            public void onClickSelectPerson(PopupDepartmentBean popupDepartmentBean) {
                buMenId = popupDepartmentBean.getDepartmentId();
                autoRefresh();
                setScreeningTextView(mTvRccrDepartment, popupDepartmentBean.getPersonName(), R.color.green_style,mIvRccrDepartment);
            }

            @Override
            public void onClickBackingOut(PopupDepartmentBean popupDepartmentBean) {
                setScreeningTextView(mTvRccrDepartment, popupDepartmentBean.getDepartmentName(), R.color.green_style,mIvRccrDepartment);

            }

            @Override
            public void onClickAnyDepartment(PopupDepartmentBean popupDepartmentBean) {
                setScreeningTextView(mTvRccrDepartment, popupDepartmentBean.getDepartmentName(), R.color.green_style,mIvRccrDepartment);
            }

            @Override
            public void onClickAllDepartment() {
                // Clears the department filter, reloads, and shows the black default label.
                if (StringUtil.isNotEmpty(buMenId)) {
                    buMenId = "";
                }
                autoRefresh();
                setScreeningTextView(mTvRccrDepartment, "签约部门", R.color.black,mIvRccrDepartment);
            }

            @Override
            public void onDismiss() {
                setScreeningTextView(mTvRccrDepartment, "", R.color.black,mIvRccrDepartment);
            }
        });
        popupDepartmentView.init(mLlRccrDpmDegreeScreen, mVRlvTranslucent);
    }


    /**
     * Colours the label and arrow, and sizes the label by text length. Black gives the grey arrow
     * and any other colour the green one. Lengths 4 to 9 use size 14 - (length - 3), so 4
     * characters give 13 and 9 give 8. Shorter text uses 13.5. Length 10 or more keeps the current
     * size. The arrow is hidden once the text is longer than 4 characters. Empty text changes only
     * the colour and the arrow icon.
     */
    private void setScreeningTextView(TextView textView, String textStr, int textColor,ImageView imageView) {
        if(imageView!=null&&textColor == R.color.black){
            imageView.setImageResource(R.drawable.sajiao_hui);
        }else {
            imageView.setImageResource(R.drawable.sanjiao_lv);
        }
        if (StringUtil.isNotEmpty(textStr)) {
            if (textStr.length() >= 4 && textStr.length() < 10) {
                textView.setTextSize(14 - (textStr.length() - 3) * 1);
            } else if (textStr.length() < 4) {
                textView.setTextSize(13.5f);
            }
            if(imageView!=null&&textStr.length()>4){
                imageView.setVisibility(View.GONE);
            }else{
                imageView.setVisibility(View.VISIBLE);
            }
            textView.setText(textStr);
        }
        textView.setTextColor(getActivity().getResources().getColor(textColor));

    }

    private void getListData() {
        // Called before the parameters are built, unlike getMoreListData; otherwise both methods
        // send the same keys. The page number comes from LoadMore in both.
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
            paramsJSON.put("changeType", SUBLET_TYPE);
            paramsJSON.put("changeStatus", mRepaieStateScreen);
            paramsJSON.put("pageNo", loadMore.getPageNo());
            // Page size is sent as the string "10". The page count is tracked by LoadMore from the
            // raw response in isComplete.
            paramsJSON.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                // Runs before the response is checked, so the guard and spinner are released even
                // when the result code is rejected.
                finishRefresh();
                Log.e("TAG------加载成功初始化", "获取列表返回：" + response);
                if (Utils.getResultCode(getActivity(), response)) {
                    // fastjson parses the body using the generic Type taken from a Gson TypeToken,
                    // which keeps the RepairCleaningList element type.
                    ResultArray<RepairCleaningList> tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<RepairCleaningList>>() {
                    }.getType());
                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                        // Replaces both mList and the adapter data. When result or list is null,
                        // the previous rows stay on screen and LoadMore is not updated.
                        mList = tResultArray.getResult().getList();
                        mAdapter.setNewData(mList);
                        loadMore.isComplete(response);
                    }
                }
                // Runs after every successful response, whatever the result code, so the
                // empty-state view follows the current mList.
                setListBackground();

            }

            @Override
            public void onFailure() {
                // A failure shows a toast, releases the guard and refreshes the empty-state view;
                // the rows already shown are kept.
                Utils.showToast(getActivity(), "亲，当前网络环境欠佳，请稍后重试!");
                finishRefresh();
                setListBackground();
            }
        });

    }

    private void getMoreListData() {
        String url = NetUrl.GET_ZYBGLIST;
        JSONObject params = new JSONObject();
        JSONObject paramsJSON = new JSONObject();
        try {
            if (StringUtil.isNotEmpty(likeName)) {
                paramsJSON.put("likeName", likeName);
            }
            paramsJSON.put("contractLeaderTypes", jshtId);
            paramsJSON.put("houseLeaderTypes", jsfyId);
            paramsJSON.put("headDeptId", headDeptId);
            paramsJSON.put("agentId", houseJJRUserId);
            paramsJSON.put("departmentId", buMenId);
            paramsJSON.put("changeType", SUBLET_TYPE);
            paramsJSON.put("changeStatus", mRepaieStateScreen);
            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                // Releases the guard before parsing, like the refresh path.
                finishLoadmore();
                if (Utils.getResultCode(getActivity(), response)) {
                    ResultArray<RepairCleaningList> tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<RepairCleaningList>>() {
                    }.getType());
                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                        // Appends to the adapter's data. mList itself is not touched here.
                        mAdapter.addData(tResultArray.getResult().getList());
                    }
                    // Unlike getListData, this runs whenever the result code passes, even when the
                    // result list is null.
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

    /**
     * 设置搜索关键字
     *
     * @param likeName 搜索关键字
     */
    public void setLikeName(String likeName) {

        // Only stores the keyword; the caller has to call autoRefresh for it to take effect.
        this.likeName = likeName;

    }

    /**
     * 刷新列表
     */
    public void autoRefresh() {
        // The refresh layout exists only after onCreateView, so calling this earlier does nothing.
        if (mSrlRlvRefresh != null) {
            mSrlRlvRefresh.autoRefresh();
        }

    }

    public boolean haveList() {
        // True only when the last refresh produced at least one row; rows appended by load-more
        // are not in mList.
        return mList != null && mList.size() > 0 ? true : false;
    }

    public void setLoading(boolean isLoad) {

        // Controls whether chooseStatus reloads on a tab change.
        loading = isLoad;
    }

    public String getLikeName() {

        return likeName;

    }

}
