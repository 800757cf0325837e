/*
 * Shows a pageable, filterable list of tenancy change records of change type 4 and opens a
 * record's details when it is tapped. Tabs pick a status, a role popup builds two comma-separated
 * role id lists, and two department/person popups set the agent, head department and signing
 * department ids; each filter change updates these fields and then asks the refresh layout to
 * refresh. The refresh layout's callbacks run getListData for the first page or getMoreListData
 * for later pages, and both post the same filter fields to one endpoint. The getList flag blocks a
 * second request until the first one finishes. A LoadMore helper tracks paging, and an empty-state
 * panel follows the list size.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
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

public class ResetTenancyChangeFragment extends Fragment implements View.OnClickListener,
        OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Sent as changeType in every list request, passed to the adapter, and handed to the details
     * screen as its type extra.
     */
    private static final String CHANGE_TYPE = "4";               //变更类型
    private View view;                                          //界面布局
    private XTabLayout mTlRccrLayout;                           //状态分类
    private TextView mTvRccrRole;                               //角色
    private RelativeLayout mRlRccrRole;                         //角色布局
    private TextView mTvRccrStaff;                              //人员
    private RelativeLayout mRlRccrStaff;                        //人员布局
    private TextView mTvRccrDepartment;                         //部门
    private RelativeLayout mRlRccrDepartment;                   //部门布局
    private LinearLayout mLlRccrDpmDegreeScreen;                //筛选布局
    private RecyclerView mRvRlvRecycler;                        //列表
    private SmartRefreshLayout mSrlRlvRefresh;                  //刷新
    private ResetTenancyAdapter mAdapter;                           //适配器
    private ImageView mIvRlvBgImg;                              //背景图片
    private TextView mTvRlvTishi;                               //提示文字
    private TextView mTvBody;                                   //说明
    private TextView mTvRlvAgain;                               //再次获取数据
    private LinearLayout mLlRlvBackground;                      //背景
    private View mVRlvTranslucent;                              //透明背景
    private RelativeLayout mRlRlvParent;                        //父布局
    private ImageView mIvRccrRole;                              //角色图片
    private ImageView mIvRccrStaff;                             //人员图片
    private ImageView mIvRccrDepartment;                        //部门图片

    /**
     * Tab titles in tab order. chooseStatus maps the same positions 0 to 4 to the status values ""
     * and "1" to "4".
     */
    private Integer[] tablaNames = new Integer[]{R.string.quan_bu, R.string.to_be_treated,
            R.string.yi_tong_guo, R.string.already_reject, R.string.cancel};
    private List<RepairCleaningList> mList = new ArrayList<>();     //列表数据
    private List<DictionaryBean> roleList = new ArrayList<>();      //角色集合-弹出框用来初始化
    /**
     * Its indexes must line up with roleList, because the role callback copies click flags by
     * position.
     */
    private List<DictionaryBean> history = new ArrayList<>();       //角色集合-上次所选的角色

    private LoadMore loadMore;

    /**
     * The default is the ids of every even-indexed role built in initData (0,1,2,3,5), so all
     * contract roles start selected, matching the all-ticked history list.
     */
    private String jshtId = "0,1,2,3,5";                        //合同负责人角色
    /**
     * The default is the ids of every odd-indexed role in initData (0,1,2,3), so all house roles
     * start selected.
     */
    private String jsfyId = "0,1,2,3";                          //房源负责人角色
    /**
     * These three stay null until a popup choice sets them, and requests still put them while they
     * are null.
     */
    private String houseJJRUserId;                              //人员
    private String headDeptId;                                  //人员筛选所选部门
    private String buMenId;                                     //签约部门
    /**
     * An empty string means no status filter, which is tab 0.
     */
    private String mRepaieStateScreen;                          //状态筛选

    /**
     * A tab change starts a refresh by itself only while this is true; it is set from outside
     * through setLoading.
     */
    private boolean loading = false;                            //正在加载
    /**
     * One-request-at-a-time guard. It is cleared before a list request is sent and restored by
     * finishRefresh or finishLoadmore, so a gesture made while a request runs only closes the
     * gesture.
     */
    private boolean getList = true;                             //默认可以上拉或下拉

    /**
     * Set through setLikeName and sent only when it is non-empty.
     */
    private String likeName;                                    //关键字模糊搜索

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.reset_tenancu_quit_fragment, container, false);
        // initView must run first, because initData uses the views it looks up.
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        mTlRccrLayout = view.findViewById(R.id.tl_rccr_layout);
        mTvRccrRole = view.findViewById(R.id.tv_rccr_role);
        mRlRccrRole = view.findViewById(R.id.rl_rccr_role);
        mTvRccrStaff = view.findViewById(R.id.tv_rccr_staff);
        mRlRccrStaff = (RelativeLayout) view.findViewById(R.id.rl_rccr_staff);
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

        // All four clicks go to onClick, which dispatches on the view id.
        mRlRccrRole.setOnClickListener(this);
        mRlRccrStaff.setOnClickListener(this);
        mRlRccrDepartment.setOnClickListener(this);
        mTvRlvAgain.setOnClickListener(this);

    }

    /**
     * Fills the role lists, wires the list, adapter, refresh layout and tabs, then applies the
     * first status tab.
     */
    private void initData() {
        //初始化角色集合
        roleList.add(new DictionaryBean("合同-签约人", "0", 1));
        // Entries alternate between contract roles (even index) and house roles (odd index). The
        // role callback relies on that parity, and the ninth entry, at index 8, counts as a
        // contract role.
        roleList.add(new DictionaryBean("房源-负责人", "0", 1));
        roleList.add(new DictionaryBean("合同-文秘", "1", 1));
        roleList.add(new DictionaryBean("房源-文秘", "1", 1));
        roleList.add(new DictionaryBean("合同-呼叫中心文秘", "2", 1));
        roleList.add(new DictionaryBean("房源-呼叫中心文秘", "2", 1));
        roleList.add(new DictionaryBean("合同-管家", "3", 1));
        roleList.add(new DictionaryBean("房源-管家", "3", 1));
        roleList.add(new DictionaryBean("合同-业务员", "5", 1));
        // history gets its own objects with the same nine entries, so setClick on history leaves
        // roleList's entries untouched.
        history.add(new DictionaryBean("合同-签约人", "0", 1));
        history.add(new DictionaryBean("房源-负责人", "0", 1));
        history.add(new DictionaryBean("合同-文秘", "1", 1));
        history.add(new DictionaryBean("房源-文秘", "1", 1));
        history.add(new DictionaryBean("合同-呼叫中心文秘", "2", 1));
        history.add(new DictionaryBean("房源-呼叫中心文秘", "2", 1));
        history.add(new DictionaryBean("合同-管家", "3", 1));
        history.add(new DictionaryBean("房源-管家", "3", 1));
        history.add(new DictionaryBean("合同-业务员", "5", 1));

        // Runs with the still-empty list, so the empty-state panel is set before any request.
        setListBackground();

        loadMore = new LoadMore(getActivity());
        mRvRlvRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with mList; a refresh later replaces its data through setNewData.
        mAdapter = new ResetTenancyAdapter(getActivity(), CHANGE_TYPE, R.layout.item_reset_tenancy, mList);
        mRvRlvRecycler.setAdapter(mAdapter);
        mSrlRlvRefresh.setEnableRefresh(true);
        mSrlRlvRefresh.setOnRefreshLoadmoreListener(this);
        mAdapter.setOnItemClickListener(this);
        // Five tabs match the five titles in tablaNames. The loop below indexes tablaNames by tab
        // position, so an extra tab would overrun the array.
        mTlRccrLayout.setxTabDisplayNum(5);
        mTlRccrLayout.addTab(mTlRccrLayout.newTab());
        mTlRccrLayout.addTab(mTlRccrLayout.newTab());
        mTlRccrLayout.addTab(mTlRccrLayout.newTab());
        mTlRccrLayout.addTab(mTlRccrLayout.newTab());
        mTlRccrLayout.addTab(mTlRccrLayout.newTab());
        for (int i = 0; i < mTlRccrLayout.getTabCount(); i++) {
            mTlRccrLayout.getTabAt(i).setText(tablaNames[i]);
        }
        // Only selection matters; reselecting the current tab does nothing.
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
        // chooseStatus(0) is also called directly, so the status field holds the all-status value
        // whatever the listener does on this first selection.
        mTlRccrLayout.getTabAt(0).select();
        chooseStatus(0);
    }

    /**
     * 选择tabLayout状态
     *
     * @param index
     */
    public void chooseStatus(int index) {
        // For example, tab 2 sets the status to "2". Positions outside 0 to 4 keep the previous
        // value.
        switch (index) {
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
        // When loading is false, only the filter field changes and no request starts; the next
        // refresh picks it up.
        if (loading) {
            mSrlRlvRefresh.autoRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rlv_again:                 //重新获取数据
                mSrlRlvRefresh.autoRefresh();
                break;
            case R.id.rl_rccr_role:            //角色
                // A new popup is built on each click from roleList, then given history so that its
                // ticks show the last confirmed choice.
                RolePopupWindow rolePopupWindow = new RolePopupWindow(getActivity(), roleList);
                rolePopupWindow.init(mLlRccrDpmDegreeScreen, mVRlvTranslucent);
                rolePopupWindow.setList(history);
                rolePopupWindow.setOnClickPopupWindowItem(new RolePopupWindow.OnClickPopupWindowItem() {
                    @Override
                    public void onClickPopupWindowItem(List<DictionaryBean> list) {
                        // Both id lists are rebuilt on each confirm. Each ticked entry's id is
                        // added with a trailing comma: odd indexes go to the house list and even
                        // indexes to the contract list. For example, ticking indexes 0, 1 and 8
                        // gives jshtId "0,5," and jsfyId "0,", and ticking none leaves both empty.
                        // history is updated at the same index, so list must follow history's
                        // order and size.
                        jshtId = "";
                        jsfyId = "";
                        for (int i = 0; i < list.size(); i++) {
                            int click = list.get(i).getClick();
                            if (click == 1) {
                                history.get(i).setClick(1);
                                if (i % 2 == 1) {
                                    jsfyId += list.get(i).getId() + ",";
                                } else {
                                    jshtId += list.get(i).getId() + ",";
                                }
                            } else {
                                history.get(i).setClick(0);
                            }
                        }
                        // Leads to onRefresh, which reloads the first page with the new role
                        // filter.
                        autoRefresh();
                    }
                });
                break;
            case R.id.rl_rccr_staff:              //人员
                selectStaff();
                break;
            case R.id.rl_rccr_department:             //部门
                selectDepartment();
                break;
        }
    }

    /**
     * 设置背景图片文字说明
     */
    private void setListBackground() {
        // Hands the current row count and a label to Utils.listBackgroundVisible for the
        // empty-state panel.
        Utils.listBackgroundVisible(mList.size(), mLlRlvBackground, mTvRlvTishi, "退租");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the details screen for the tapped record with request code 100; onActivityResult
        // refreshes the list when that screen returns result 101.
        Bundle bundle = new Bundle();
        bundle.putString("id", ((RepairCleaningList) adapter.getItem(position)).getId());
        bundle.putString("type", CHANGE_TYPE);
        startActivityForResult(new Intent(getActivity(), ResetTenancyDetailsActivity.class).putExtras(bundle), 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code leaves the list as it is.
        if (requestCode == 100 && resultCode == 101) {
            mSrlRlvRefresh.autoRefresh();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // There are three outcomes. If loadMore reports no further pages, load-more completes. If
        // a request is running or there is no network, the gesture just closes. Otherwise the
        // guard is cleared and the next page is fetched.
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
     * 所有加载完成
     */
    public void completeLoadMore() {
        // Ends the adapter's and the layout's load-more state without sending a request, and
        // leaves getList untouched.
        mAdapter.loadMoreComplete();
        mSrlRlvRefresh.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh sent while another request runs, or without network, only closes the animation
        // and releases the guard.
        if (Utils.isNetworkAvailable(getActivity()) && getList) {
            getList = false;
            getListData();
        } else {
            finishRefresh();
        }
    }

    /**
     * Releases the getList guard, stops the refresh animation and clears the layout's
     * load-more-finished state, so more pages can follow the new first page.
     */
    public void finishRefresh() {
        getList = true;
        mSrlRlvRefresh.finishRefresh();
        mSrlRlvRefresh.setLoadmoreFinished(false);
    }

    /**
     * Releases the guard and closes the load-more gesture; it is the counterpart of finishRefresh
     * for later pages.
     */
    private void finishLoadmore() {
        getList = true;
        mSrlRlvRefresh.finishLoadmore();
    }

    /**
     * 选择人员
     */
    private void selectStaff() {
        // Empty content keeps the current label text and only turns it and its icon green while
        // the popup is open.
        setScreeningTextView(mTvRccrStaff, "", R.color.green_style, mIvRccrStaff);
        // Built with 5 as its second argument, where selectDepartment passes 6; the callbacks
        // below decide which ids change.
        DepartmentAndPersonSelectPopupWindow popupDepartmentView = new DepartmentAndPersonSelectPopupWindow(getActivity(), 5,
                new DepartmentAndPersonSelectListenerInterface() {
                    @Override
                    public void onClickSelectThisDepartment(PopupDepartmentBean departmentBean) {
                        // Choosing a whole department clears any chosen person, so agentId is sent
                        // empty and headDeptId carries the department.
                        houseJJRUserId = "";
                        headDeptId = departmentBean.getDepartmentId();
                        autoRefresh();
                        setScreeningTextView(mTvRccrStaff, departmentBean.getDepartmentName(), R.color.green_style, mIvRccrStaff);
                    }

                    @Override
                    public void onClickSelectPerson(PopupDepartmentBean departmentBean) {
                        // headDeptId keeps any earlier department choice along with the person.
                        houseJJRUserId = departmentBean.getPersonId();
                        autoRefresh();
                        setScreeningTextView(mTvRccrStaff, departmentBean.getPersonName(), R.color.green_style, mIvRccrStaff);
                    }

                    @Override
                    public void onClickBackingOut(PopupDepartmentBean departmentBean) {
                        // Backing out and browsing a department only update the label; the filters
                        // and the list stay unchanged.
                        setScreeningTextView(mTvRccrStaff, departmentBean.getDepartmentName(), R.color.green_style, mIvRccrStaff);
                    }

                    @Override
                    public void onClickAnyDepartment(PopupDepartmentBean departmentBean) {
                        setScreeningTextView(mTvRccrStaff, departmentBean.getDepartmentName(), R.color.green_style, mIvRccrStaff);
                    }

                    @Override
                    public void onClickAllDepartment() {
                        // Clears both staff ids when either one is set; if both are already empty
                        // or null, they stay as they are. A refresh then always follows.
                        if (StringUtil.isNotEmpty(houseJJRUserId) || StringUtil.isNotEmpty(headDeptId)) {
                            houseJJRUserId = "";
                            headDeptId = "";
                        }
                        autoRefresh();
                        setScreeningTextView(mTvRccrStaff, "部门/人员", R.color.black, mIvRccrStaff);
                    }

                    @Override
                    public void onDismiss() {
                        // Closing the popup restores the black colour and grey icon; the empty
                        // text leaves the label unchanged.
                        setScreeningTextView(mTvRccrStaff, "", R.color.black, mIvRccrStaff);
                    }
                });
        popupDepartmentView.init(mLlRccrDpmDegreeScreen, mVRlvTranslucent);
    }

    /**
     * 选择部门
     */
    private void selectDepartment() {
        setScreeningTextView(mTvRccrDepartment, "", R.color.green_style, mIvRccrDepartment);
        DepartmentAndPersonSelectPopupWindow popupDepartmentView = new DepartmentAndPersonSelectPopupWindow(getActivity(), 6, new DepartmentAndPersonSelectListenerInterface() {
            @Override
            public void onClickSelectThisDepartment(PopupDepartmentBean departmentBean) {
                // The chosen department becomes the signing-department filter sent as
                // departmentId.
                buMenId = departmentBean.getDepartmentId();
                autoRefresh();
                setScreeningTextView(mTvRccrDepartment, departmentBean.getDepartmentName(), R.color.green_style, mIvRccrDepartment);
            }

            @Override
            public void onClickSelectPerson(PopupDepartmentBean departmentBean) {
                // Picking a person still filters by that person's department id; only the label
                // shows the person's name.
                buMenId = departmentBean.getDepartmentId();
                autoRefresh();
                setScreeningTextView(mTvRccrDepartment, departmentBean.getPersonName(), R.color.green_style, mIvRccrDepartment);
            }

            @Override
            public void onClickBackingOut(PopupDepartmentBean departmentBean) {
                setScreeningTextView(mTvRccrDepartment, departmentBean.getDepartmentName(), R.color.green_style, mIvRccrDepartment);
            }

            @Override
            public void onClickAnyDepartment(PopupDepartmentBean departmentBean) {
                setScreeningTextView(mTvRccrDepartment, departmentBean.getDepartmentName(), R.color.green_style, mIvRccrDepartment);
            }

            @Override
            public void onClickAllDepartment() {
                // Clears the signing-department filter if one is set, then refreshes and restores
                // the default black label.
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

    private void setScreeningTextView(TextView textView, String content, @ColorRes int screening, ImageView iv) {
        // A black colour shows the grey icon; any other colour shows the green one.
        if (iv != null && screening == R.color.black) {
            iv.setImageResource(R.drawable.sajiao_hui);
        } else {
            iv.setImageResource(R.drawable.sanjiao_lv);
        }
        if (StringUtil.isNotEmpty(content)) {
            int length = content.length();
            // Shrinks the text by one unit per character above 3. For example, length 5 gives 14 -
            // 2 = 12 and length 9 gives 8, while fewer than 4 characters use 13.5. Length 10 or
            // more keeps the current size.
            if (length >= 4 && length < 10) {
                textView.setTextSize(14 - (length - 3) * 1);
            } else if (length < 4) {
                textView.setTextSize(13.5f);
            }
            // The icon is hidden for labels longer than 4 characters and shown otherwise.
            if (iv != null && length > 4) {
                iv.setVisibility(View.GONE);
            } else {
                iv.setVisibility(View.VISIBLE);
            }
            textView.setText(content);
        }
        // The colour is applied even when content is empty, which is how the dismiss callbacks
        // reset the label.
        textView.setTextColor(getActivity().getResources().getColor(screening));
    }

    /**
     * 获取列表信息
     */
    private void getListData() {
        // inItData runs before getPageNo is read, so the first-page request uses the page state it
        // sets.
        loadMore.inItData();
        String url = NetUrl.GET_ZYBGLIST;
        JSONObject param = new JSONObject();
        try {
            if (StringUtil.isNotEmpty(likeName)) {
                param.put("likeName", likeName);
            }
            // Fields never chosen are still put here, holding null.
            param.put("contractLeaderTypes", jshtId);
            param.put("houseLeaderTypes", jsfyId);
            param.put("agentId", houseJJRUserId);
            param.put("headDeptId", headDeptId);
            param.put("departmentId", buMenId);
            param.put("changeType", CHANGE_TYPE);
            param.put("changeStatus", mRepaieStateScreen);
            param.put("pageNo", loadMore.getPageNo());
            // The page size goes out as the string "10", the same value getMoreListData uses.
            param.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, param, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                // The guard is released before parsing, so it is freed whichever branch follows.
                finishRefresh();
                Log.e("TAG------加载成功初始化", "获取列表返回：" + content);
                if (Utils.getResultCode(getActivity(), content)) {
                    // Gson's TypeToken only supplies the generic ResultArray<RepairCleaningList>
                    // type that fastjson parses into.
                    ResultArray<RepairCleaningList> tResultArray = JSON.parseObject(content.toString(), new TypeToken<ResultArray<RepairCleaningList>>() {
                    }.getType());
                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                        // mList is replaced only when both the result and its list are non-null;
                        // otherwise the previous rows stay shown.
                        mList = tResultArray.getResult().getList();
                        mAdapter.setNewData(mList);
                        // Hands the raw response to loadMore; later onLoadmore calls check
                        // loadMore.isLoad().
                        loadMore.isComplete(content);
                    }
                }
                // The empty-state panel is updated after every success, whatever the result code.
                setListBackground();
            }

            @Override
            public void onFailure() {
                Utils.showToast(getActivity(), "亲，当前网络环境欠佳，请稍后重试!");
                finishRefresh();
                // On failure the old rows stay and only the guard, animation and empty-state panel
                // are updated.
                setListBackground();
            }
        });

    }

    /**
     * Sends the same filters as getListData but skips inItData, so the page number is whatever
     * loadMore currently holds. The rows it gets are appended rather than replacing the list.
     */
    private void getMoreListData() {
        String url = NetUrl.GET_ZYBGLIST;
        JSONObject result = new JSONObject();
        JSONObject param = new JSONObject();
        try {
            if (StringUtil.isNotEmpty(likeName)) {
                param.put("likeName", likeName);
            }
            param.put("contractLeaderTypes", jshtId);
            param.put("houseLeaderTypes", jsfyId);
            param.put("agentId", houseJJRUserId);
            param.put("headDeptId", headDeptId);
            param.put("departmentId", buMenId);
            param.put("changeType", CHANGE_TYPE);
            param.put("changeStatus", mRepaieStateScreen);
            param.put("pageNo", loadMore.getPageNo());
            param.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, param, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                // Releases the guard before parsing, as getListData does.
                finishLoadmore();
                if (Utils.getResultCode(getActivity(), content)) {
                    ResultArray<RepairCleaningList> tResultArray = JSON.parseObject(content.toString(), new TypeToken<ResultArray<RepairCleaningList>>() {
                    }.getType());
                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                        // New rows are appended to the adapter's existing data.
                        mAdapter.addData(tResultArray.getResult().getList());
                    }
                    // Unlike getListData, this runs whenever the result code passes, even if the
                    // list is null.
                    loadMore.isComplete(content);
                }
            }

            @Override
            public void onFailure() {
                // After a failure the guard is released, so the next gesture can retry the same
                // page.
                finishLoadmore();
                Utils.showToast(getActivity(), "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    /**
     * Does not refresh by itself; the new keyword takes effect on the next request.
     */
    public void setLikeName(String likeName) {
        this.likeName = likeName;
    }

    public String getLikeName() {
        return likeName;
    }

    public void autoRefresh() {
        // Before onCreateView has run the layout is null, so a call then does nothing.
        if (mSrlRlvRefresh != null) {
            mSrlRlvRefresh.autoRefresh();
        }
    }

    public boolean haveList(){
        // True only when the last refresh left at least one row in mList.
        return mList != null && mList.size() > 0;
    }

    public void setLoading(boolean loading) {
        // Sets whether chooseStatus starts a refresh when the tab changes.
        this.loading = loading;
    }
}
