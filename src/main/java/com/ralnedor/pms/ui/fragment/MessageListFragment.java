/*
 * Shows a contract sales ranking board: a monthly leaderboard with a separate card for the entry
 * ranked 0, plus a recent-deals list backed by a RecyclerView adapter. The filter fields sortId
 * (contract type), classId (personal or team board), buMenId (department) and bmcjId (department
 * level) are shared state. getListData and getNewList build the same request body from these
 * fields. Department, level, board and contract-type choices write these fields and then call both
 * methods to reload. Pull-to-refresh goes through onRefresh, which uses the getList flag so that a
 * new pair of requests starts only after finishRefresh has run. Taps on the card, the board rows
 * or the list items open a detail screen with the current contract type and board type and the
 * tapped entry's ids.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.PopupDepartmentBean;
import com.ralnedor.pms.bean.Report;
import com.ralnedor.pms.bean.User;
import com.ralnedor.pms.bean.WarBean;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.DepartmentAndPersonSelectListenerInterface;
import com.ralnedor.pms.interfaces.ListListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.HelptextActivity;
import com.ralnedor.pms.ui.activity.HistoryActivity;
import com.ralnedor.pms.ui.activity.WarDetailsActivity;
import com.ralnedor.pms.ui.adapter.WarZJAdapter;
import com.ralnedor.pms.ui.widget.MyPopWindows;
import com.ralnedor.pms.ui.widget.MyWarPopupWindow;
import com.ralnedor.pms.ui.widget.RoundImageView;
import com.ralnedor.pms.utils.ImageLoaderUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Acts as the click listener for the filter bar, the refresh listener for the SmartRefreshLayout
 * and the item-click listener for the recent-deals adapter, so all three kinds of callback share
 * the filter fields below.
 */
public class MessageListFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * onRefresh sets this to false when it starts the two requests, and finishRefresh sets it back
     * to true. While it is false, another pull only ends the refresh animation and sends no
     * requests.
     */
    private boolean getList = true;
    private SmartRefreshLayout mSrlRlvRefresh;
    private View mVFhsBackground;//背景变暗
    private TextView mTvWarClass;//个人榜、团队榜
    //合同类型,1:出 2：收
    private String sortId = "1";
    private RelativeLayout mRlWarClass;   //个人榜团队榜显示
    private TextView mTvWarDepartment;//部门/排序等级
    private RelativeLayout mRlWarDepartment;
    private TextView mTvWarGrade;
    private RelativeLayout mRlWarGrade;
    private LinearLayout mLlWarSelect;//个人榜	团队榜		数据											新签排序单量		历史排行
    private TextView mTvWarMonthDan;
    private TextView mTvWarLishi;
    private LinearLayout mLlWarBenyuekong;//本月无单量
    private TextView mTvWarLishidan;
    private TextView mTvWarJinri;
    private LinearLayout mLlWarLishikong;//历史数据为空
    private RoundImageView mIvWarHead;//头像
    private TextView mTvWarJrsdTitle;//标题
    private TextView mTvWarJrsdTime;//时间
    private TextView mTvWarJrsdBody;//部门
    private ImageView mIvWarJRSD;
    private LinearLayout mLlWarJrsd;//今日实单
    private LinearLayout mLlWarMonth;//动态调整item
    private RecyclerView mLlWarRecently;//动态调整item
    private ScrollView mSv;
    private WarZJAdapter warAdapter;
    private List<WarBean> list = new ArrayList<>();
    //类型
    private String classId = "1";
    /**
     * Department filter. initData seeds it from the current user's department, a department pick
     * replaces it, and it is cleared when a level is chosen or all departments are selected.
     */
    private String buMenId;//部门id
    //部门、排序等级
    private String bmcjId = "";
    /**
     * Agent id from a person pick. A department pick or an all-departments pick clears it. It is
     * not put into either request body.
     */
    private String houseJJRUserId;//经纪人id
    private Context mContext;
    /**
     * Backing data for the recent-deals adapter. getNewList clears it, then points it at the newly
     * parsed list and passes that list to setNewData.
     */
    private List<WarBean> mList = new ArrayList<>();

    //帮助文字
    private ImageView mExplain;
    private ImageView iv_fhs_department;
    private Report report;
    private String name;

    /**
     * Help titles. titles[i] is paired with bodys[i] when both arrays go to HelptextActivity, so
     * the two arrays must keep the same length and order (five entries each).
     */
    private String[] titles = {"决策", "战报", "本月战榜", "历史战绩", "最新战况"};
    private String[] bodys = {"关于数据统计规则和维度的决策，可在【设置】-【决策】-【房屋】中设置\n" +
            "1. 收、出房量统计规则，按合同的什么时间统计【按录入时间】【按签约时间】【按开始时间】，默认按合同的签约时间\n" +
            "2. 收出房量、业绩排行、目标管理、战报擂台统计规则【仅统计新签】【新签和续签】【所有签约类型】，默认仅统计新签",
            "1.分为个人榜、团队榜。仅统计合同的签约人单量，不统计协助人。单量的统计时间按照\n【房屋 - 收、出房量统计规则】决策，默认为签约时间\n" +
                    "2.可按收房、出房两个维度统计\n" +
                    "3.部门选择分为选择具体部门和按部门层级筛选。选择具体部门可查看该部门下的所有部门，按部门层级可显示所选层级的所有部门",
            "实时统计本月的战榜。若开启合同审批按照审批通过的计算单量",
            "可查看每月前 10 名的战绩。若开启合同审批按照审批通过的计算单量",
            "实时统计今日的成交单量"};

    @Override
    protected int inflateView() {
        return R.layout.fragment_messagelist;
    }

    /**
     * Keeps the host activity as mContext, which the popups, toasts, colour lookups and inflated
     * rows below all use.
     */
    @Override
    protected void createView() {
        mContext = getActivity();
    }

    /**
     * Binds each view field to its id in the fragment layout. iv_fhs_department is the icon beside
     * the department label, which setScreeningTextView hides for long labels.
     */
    @Override
    protected void initView() {
        mVFhsBackground = gV(R.id.v_fhs_background);
        mTvWarClass = gV(R.id.tv_war_class);
        mRlWarClass = gV(R.id.rl_war_class);
        mTvWarDepartment = gV(R.id.tv_war_department);
        mRlWarDepartment = gV(R.id.rl_war_department);
        iv_fhs_department = gV(R.id.iv_war_department);
        mTvWarGrade = gV(R.id.tv_war_grade);
        mRlWarGrade = gV(R.id.rl_war_grade);
        mLlWarSelect = gV(R.id.ll_war_select);
        mTvWarMonthDan = gV(R.id.tv_war_month_dan);
        mTvWarLishi = gV(R.id.tv_war_lishi);
        mLlWarBenyuekong = gV(R.id.ll_war_benyuekong);
        mTvWarLishidan = gV(R.id.tv_war_lishidan);
        mTvWarJinri = gV(R.id.tv_war_jinri);
        mLlWarLishikong = gV(R.id.ll_war_lishikong);
        mIvWarHead = gV(R.id.iv_war_head);
        mTvWarJrsdTitle = gV(R.id.tv_war_jrsd_title);
        mTvWarJrsdTime = gV(R.id.tv_war_jrsd_time);
        mTvWarJrsdBody = gV(R.id.tv_war_jrsd_body);
        mIvWarJRSD = gV(R.id.iv_war_jrsd_id);
        mLlWarJrsd = gV(R.id.ll_war_jrsd);
        mLlWarMonth = gV(R.id.ll_war_month);
        mLlWarRecently = gV(R.id.ll_war_recently);
        mSv = gV(R.id.war_sv);
        mExplain = gV(R.id.iv_fhp_help_explain);
        mSrlRlvRefresh = gV(R.id.srl_ffp_refresh);
    }

    @Override
    protected void initData() {
        // The first department filter comes from the logged-in user's department. Both requests
        // below already send it when the team board is active.
        if (BaseApplication.getCurrentUser() != null) {
            User user = BaseApplication.getCurrentUser();
            buMenId = user.getDptm().getId();
        }

        getListData();
        getNewList();
        // The adapter starts with the empty mList. getNewList later swaps in parsed data through
        // setNewData.
        warAdapter = new WarZJAdapter(R.layout.item_war_zj, mList);
        mLlWarRecently.setAdapter(warAdapter);
        mLlWarRecently.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.item_recyclerview_decoration));
        mLlWarRecently.addItemDecoration(divider);
        warAdapter.setOnItemClickListener(this);
        mSrlRlvRefresh.setEnableRefresh(true);
        mSrlRlvRefresh.setOnRefreshListener(this);
        // autoRefresh opens the pull-to-refresh header and, through onRefresh, asks for both lists
        // again.
        mSrlRlvRefresh.autoRefresh();
    }

    @Override
    protected void initOnclickListenter() {
        // The background view, the three filter cells, the history link and the help icon all
        // route to onClick below.
        mVFhsBackground.setOnClickListener(this);
        mRlWarClass.setOnClickListener(this);
        mRlWarDepartment.setOnClickListener(this);
        mRlWarGrade.setOnClickListener(this);
        mTvWarLishi.setOnClickListener(this);
        mExplain.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The help screen receives the titles and bodys arrays under the keys title and body.
            case R.id.iv_fhp_help_explain://帮助文字
                Bundle bundle = new Bundle();
                bundle.putStringArray("title", titles);
                bundle.putStringArray("body", bodys);
                getActivity().startActivity(new Intent(getActivity(), HelptextActivity.class).putExtras(bundle));
                break;
            // The class popup also decides whether the department filter cell is shown.
            case R.id.rl_war_class://个人榜团队榜
                showClassPopupWindow("", mTvWarClass);
                break;
            case R.id.rl_war_department://选择部门
                selectDepartment();
                break;
            // The grade cell only shows a toast and does not change any filter or reload.
            case R.id.rl_war_grade:
                Toast.makeText(mContext, "即将上线", Toast.LENGTH_SHORT).show();
                break;
            // Passes the current board label and filter ids so the history screen gets the same
            // settings. The level key carries bmcjId.
            case R.id.tv_war_lishi://历史战绩
                Intent intent = new Intent(getActivity(), HistoryActivity.class);
                intent.putExtra("class", mTvWarClass.getText().toString());
                intent.putExtra("sortId", sortId);
                intent.putExtra("classId", classId);
                intent.putExtra("departmentId", buMenId);
                intent.putExtra("level", bmcjId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the department popup, initialised with the filter bar and background views. A
     * department pick clears the person and level filters and reloads. A person pick only records
     * the ids and the label. Backing out or browsing a department only relabels.
     */
    private void selectDepartment() {
        // Passed an empty label, so only the text colour is reset as the popup opens. The text,
        // size and icon stay as they were.
        setScreeningTextView(mTvWarDepartment, "", R.color.white, iv_fhs_department);
        MyWarPopupWindow popupDepartmentView = new MyWarPopupWindow(getActivity(), new DepartmentAndPersonSelectListenerInterface() {
            @Override
            public void onClickSelectThisDepartment(PopupDepartmentBean bean) {
                buMenId = bean.getDepartmentId();
                houseJJRUserId = "";
                bmcjId = "";
                setScreeningTextView(mTvWarDepartment, bean.getDepartmentName(), R.color.white, iv_fhs_department);
                getListData();
                getNewList();
            }

            @Override
            public void onClickSelectPerson(PopupDepartmentBean bean) {
                buMenId = bean.getDepartmentId();
                houseJJRUserId = bean.getPersonId();
                setScreeningTextView(mTvWarDepartment, bean.getPersonName(), R.color.white, iv_fhs_department);
            }

            @Override
            public void onClickBackingOut(PopupDepartmentBean bean) {
                setScreeningTextView(mTvWarDepartment, bean.getDepartmentName(), R.color.white, iv_fhs_department);
            }

            @Override
            public void onClickAnyDepartment(PopupDepartmentBean bean) {
                setScreeningTextView(mTvWarDepartment, bean.getDepartmentName(), R.color.white, iv_fhs_department);
            }

            @Override
            public void onClickAllDepartment() {
                // Reloads only when a department or person filter was set, so choosing all
                // departments again sends no request. The label goes back to 部门 either way.
                if (StringUtil.isNotEmpty(buMenId) || StringUtil.isNotEmpty(houseJJRUserId)) {
                    buMenId = "";
                    houseJJRUserId = "";
                    getListData();
                    getNewList();
                }
                setScreeningTextView(mTvWarDepartment, "部门", R.color.white, iv_fhs_department);
            }

            @Override
            public void onDismiss() {
                setScreeningTextView(mTvWarDepartment, "", R.color.white, iv_fhs_department);
            }
        }).init(gV(R.id.ll_war_select), gV(R.id.v_fhs_background));
        //排序等级
        popupDepartmentView.setOnDialogClickListener(new ListListenerInterface() {
            @Override
            public void onItemClick(String id, String text, int position) {
                // Level and department are kept exclusive. Picking a level clears buMenId, which
                // makes the team request send departmentType 2 instead of 1.
                bmcjId = id;
                buMenId = "";
                mTvWarDepartment.setText(text);
                getListData();
                getNewList();
            }

            @Override
            public void onDismiss() {

            }
        });
        // Marks the current level as selected in the popup.
        popupDepartmentView.setSelectId(bmcjId);
    }

    /**
     * Sizes the label by its length. From 4 to 9 characters the size is 14 minus (length − 3): 5
     * characters give 12 and 9 give 8. Shorter labels get 13.5, and 10 or more keep the current
     * size. The icon is hidden for labels longer than 4 characters and shown otherwise. An empty
     * string skips the text, size and icon changes and only applies the colour.
     */
    private void setScreeningTextView(TextView textView, String str, int color, ImageView imageView) {
        if (StringUtil.isNotEmpty(str)) {
            if (str.length() >= 4 && str.length() < 10) {
                textView.setTextSize(14 - (str.length() - 3) * 1);
            } else if (str.length() < 4) {
                textView.setTextSize(13.5f);
            }
            if (imageView != null && str.length() > 4) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
            }
            textView.setText(str);
        }
        textView.setTextColor(mContext.getResources().getColor(color));
    }


    /**
     * 数据请求
     */
    public void getListData() {
        // Requests the monthly board. The body is {contractSign: {...}} and always has
        // contractType, queryType and level. departmentId is added only on the team board.
        // departmentType is 1 when a department is chosen, 2 when only a level is, and omitted
        // when neither is. type is fixed at 1 here and is absent from getNewList. Both callbacks
        // end with finishRefresh.
        String url = NetUrl.GET_JRSD;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("contractType", sortId);//合同类型,1:出 2：收
        paramsJSON.put("queryType", classId);//查询类型，1:个人，2：团队
        paramsJSON.put("level", bmcjId);//层级
        if (classId.equals("2")) {
            paramsJSON.put("departmentId", buMenId);//部门id
            if (StringUtil.isNotEmpty(buMenId)) {
                paramsJSON.put("departmentType", "1");//统计部门类型
            } else if (StringUtil.isNotEmpty(bmcjId)) {
                paramsJSON.put("departmentType", "2");
            }
        }
        paramsJSON.put("type", "1");

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("contractSign", paramsJSON);

        AbHttpManager.getInstance().post(getActivity(), url, jsonObject, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                try {
                    org.json.JSONObject itemData = new org.json.JSONObject(content).getJSONObject("result");
                    final JSONArray monthSignRank = itemData.getJSONArray("monthSignRank");
                    //本月总单量
                    if (StringUtil.isNotEmpty(itemData.getString("monthCount"))) {
                        String str = itemData.getString("monthCount");
                        if ("0".equals(str)) {
                            mTvWarMonthDan.setText("/单");
                        } else {
                            mTvWarMonthDan.setText("/共" + itemData.getString("monthCount") + "单");
                        }
                    } else {
                        mTvWarMonthDan.setText("/单");
                    }
                    //本月战榜是否为空
                    if (monthSignRank.equals("") || monthSignRank.length() == 0) {
                        mLlWarJrsd.setVisibility(View.GONE);
                        mLlWarBenyuekong.setVisibility(View.VISIBLE);
                        mLlWarMonth.setVisibility(View.GONE);
                        mLlWarMonth.removeAllViews();
                    } else {
                        // fastjson parses the array into WarBean objects, using the element type
                        // taken from a Gson TypeToken.
                        List<WarBean> resultArray = JSON.parseObject(monthSignRank.toString(), new TypeToken<List<WarBean>>() {
                        }.getType());
                        setTitleitem(resultArray);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                finishRefresh();
            }

            @Override
            public void onFailure() {
                finishRefresh();
            }
        });
    }

    /**
     * 调整item
     * 0：今日
     * 1：第一名
     * 2：第二名
     * 3：第三名。。。
     */
    private void setTitleitem(List<WarBean> list) {
        // Rebuilds the board from scratch. The today card stays hidden until an entry with ranking
        // 0 is found. Every other entry becomes an inflated item_war row, appended in the order
        // the server sent, with no sorting here.
        mLlWarMonth.setVisibility(View.VISIBLE);
        mLlWarBenyuekong.setVisibility(View.GONE);
        mLlWarJrsd.setVisibility(View.GONE);
        mLlWarMonth.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final WarBean warBean = list.get(i);
            if (warBean.getRanking() == 0) {
                mLlWarJrsd.setVisibility(View.VISIBLE);
                //根据战报type显示是人还是部门
                mTvWarJrsdBody.setText(warBean.getDepartmentName());
                // On the team board, entries with rankType 1 are people and show an avatar and the
                // agent name. Any other rankType shows the team icon and the department name. The
                // personal board always shows the person. An empty headPortrait leaves the
                // avatar's previous image in place.
                if (classId.equals("2")) {
                    if (warBean.getRankType() == 1) {
                        if (StringUtil.isNotEmpty(warBean.getHeadPortrait())) {
                            ImageLoaderUtil.setImageView(warBean.getHeadPortrait(), mIvWarHead);
                        }
                        mTvWarJrsdTitle.setText(warBean.getAgentName());
                    } else {
                        mIvWarHead.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.team_head));
                        mTvWarJrsdTitle.setText(warBean.getDeptName());
                    }
                } else {
                    if (StringUtil.isNotEmpty(warBean.getHeadPortrait())) {
                        ImageLoaderUtil.setImageView(warBean.getHeadPortrait(), mIvWarHead);
                    }
                    mTvWarJrsdTitle.setText(warBean.getAgentName());
                }

                // Takes the text after the first space and drops the last three characters, so a
                // time part of 14:35:20 shows as 14:35.
                String time = warBean.getTime().substring(warBean.getTime().indexOf(" ") + 1, warBean.getTime().length() - 3);
                mTvWarJrsdTime.setText(time);
                //跳转详情
                mLlWarJrsd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), WarDetailsActivity.class)
                                .putExtra("contractType", sortId)
                                .putExtra("name", mTvWarJrsdTitle.getText().toString())
                                .putExtra("queryType", classId)
                                .putExtra("rankType","1")
                                .putExtra("agentId", warBean.getAgentId())
                                .putExtra("departmentId", warBean.getDepartmentId()));
                    }
                });
                // Moves on to the ranked entries that follow today's entry. The request callback
                // still calls finishRefresh after this method returns.
                continue;
            } else {
                // Each row is inflated fresh with no parent, filled, and then appended to
                // mLlWarMonth.
                final View v = View.inflate(mContext, R.layout.item_war, null);
                LinearLayout mItem = v.findViewById(R.id.ll_war_item);
                TextView mItemId = v.findViewById(R.id.tv_war_item_id);
                RoundImageView mImage = v.findViewById(R.id.iv_mine_photo);
                TextView mItemTitle = v.findViewById(R.id.tv_war_item_title);
                TextView mItemTime = v.findViewById(R.id.tv_war_item_time);
                TextView mItemBody = v.findViewById(R.id.tv_war_item_body);
                ImageView mIvId = v.findViewById(R.id.iv_war_id);
                // Rankings 1 to 3 get medal images. From 4 on, the number is written as text
                // instead, so ranking 7 shows 7.
                if (warBean.getRanking() == 1) {
                    mIvId.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.no1));
                } else if (warBean.getRanking() == 2) {
                    mIvId.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.no2));
                } else if (warBean.getRanking() == 3) {
                    mIvId.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.no3));
                } else {
                    mItemId.setText(warBean.getRanking() + "");
                }
                //根据战报type显示是人还是部门
                if (classId.equals("2")) {
                    if (warBean.getRankType() == 1) {
                        if (StringUtil.isNotEmpty(warBean.getHeadPortrait())) {
                            ImageLoaderUtil.setImageView(warBean.getHeadPortrait(), mImage);
                        }
                        mItemTitle.setText(warBean.getAgentName());
                    } else {
                        mItemTitle.setText(warBean.getDeptName());
                        mImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.team_head));
                    }
                } else {
                    if (StringUtil.isNotEmpty(warBean.getHeadPortrait())) {
                        ImageLoaderUtil.setImageView(warBean.getHeadPortrait(), mImage);
                    }
                    mItemTitle.setText(warBean.getAgentName());
                }
                // The row's time field displays the signed contract count.
                mItemTime.setText(warBean.getSignNum() + "");
                mItemBody.setText(warBean.getDepartmentName());
                //跳转详情
                mItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), WarDetailsActivity.class)
                                .putExtra("contractType", sortId)
                                .putExtra("name", mItemTitle.getText().toString())
                                .putExtra("queryType", classId)
                                .putExtra("rankType", "1")
                                .putExtra("agentId", warBean.getAgentId())
                                .putExtra("departmentId", warBean.getDepartmentId()));
                    }
                });
                mLlWarMonth.addView(v);
            }
        }
        // Ends the refresh once the board has been rebuilt. This resets getList and closes the
        // header.
        finishRefresh();
    }



    //出房和收房
    private void showGradePopupWindow(String s, final TextView tv) {
        // Contract-type popup. It offers 出房 with id 1 and 收房 with id 2 and marks the current
        // sortId. A pick stores the id, writes the chosen text into the given label and reloads
        // both lists.
        MyPopWindows popupWindow = new MyPopWindows(mContext, mVFhsBackground, new ListListenerInterface() {
            @Override
            public void onItemClick(String id, String text, int position) {
                sortId = id;
                tv.setText(text);
                getListData();
                getNewList();
            }

            @Override
            public void onDismiss() {

            }
        });
        popupWindow.addItem("出房", "1");
        popupWindow.addItem("收房", "2");
        popupWindow.setSelectId(sortId);
        popupWindow.show(mLlWarSelect);
    }

    //个人榜和团队榜
    private void showClassPopupWindow(String classlist, final TextView textView) {
        // Offers 个人榜 (id 1) and 团队榜 (id 2). Any label other than 个人榜 shows the department filter
        // cell. The department filter only affects requests while classId is 2, because
        // departmentId is sent only then.
        MyPopWindows popupWindow = new MyPopWindows(mContext, mVFhsBackground, new ListListenerInterface() {
            @Override
            public void onItemClick(String id, String text, int position) {
                classId = id;
                textView.setText(text);
                if (!text.equals("个人榜")) {
                    mRlWarDepartment.setVisibility(View.VISIBLE);
                } else {
                    mRlWarDepartment.setVisibility(View.GONE);
                }
                getListData();
                getNewList();
            }

            @Override
            public void onDismiss() {

            }
        });
        popupWindow.addItem("个人榜", "1");
        popupWindow.addItem("团队榜", "2");
        popupWindow.setSelectId(classId);
        popupWindow.show(mLlWarSelect);
    }

    /**
     * Opens details for a recent-deals entry. On the team board the entry is named by its
     * department, otherwise by its agent. rankType is sent as 2, where the board rows send 1.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        WarBean warBean = (WarBean) adapter.getData().get(position);
        if (classId.equals("2")) {
            name = warBean.getDeptName();
        } else {
            name = warBean.getAgentName();
        }
        startActivity(new Intent(getActivity(), WarDetailsActivity.class)
                .putExtra("contractType", sortId)
                .putExtra("queryType", classId)
                .putExtra("name", name)
                .putExtra("rankType","2")
                .putExtra("agentId", warBean.getAgentId())
                .putExtra("departmentId", warBean.getDepartmentId()));
    }

    /**
     * Requests the recent-deals list with the same body as getListData minus the type field. On
     * success mList is cleared. An empty rankList shows 今日 0 and the empty-history view. Otherwise
     * the parsed list goes to the adapter together with classId, and the header shows dayCount, so
     * 5 reads 今日 5.
     */
    private void getNewList() {
        String url = NetUrl.GET_NEW_WAR;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("contractType", sortId);//合同类型,1:出 2：收
        paramsJSON.put("queryType", classId);//查询类型，1:个人，2：团队
        paramsJSON.put("level", bmcjId);//层级
        if (classId.equals("2")) {
            paramsJSON.put("departmentId", buMenId);//部门id
            if (StringUtil.isNotEmpty(buMenId)) {
                paramsJSON.put("departmentType", "1");//统计部门类型
            } else if (StringUtil.isNotEmpty(bmcjId)) {
                paramsJSON.put("departmentType", "2");
            }
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("contractSign", paramsJSON);

        AbHttpManager.getInstance().post(getActivity(), url, jsonObject, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                try {
                    org.json.JSONObject itemData = new org.json.JSONObject(content).getJSONObject("result");
                    String dayCount = itemData.getString("dayCount");
                    final JSONArray monthSignRank = itemData.getJSONArray("rankList");
                    mList.clear();
                    if (monthSignRank.equals("") || monthSignRank.length() == 0) {
                        mTvWarJinri.setText("今日 0");
                        mLlWarLishikong.setVisibility(View.VISIBLE);
                        mLlWarRecently.setVisibility(View.GONE);
                    } else {
                        mList = JSON.parseObject(monthSignRank.toString(), new TypeToken<List<WarBean>>() {
                        }.getType());
                        warAdapter.setNewData(mList);
                        warAdapter.setTeam(classId);
                        mLlWarLishikong.setVisibility(View.GONE);
                        mLlWarRecently.setVisibility(View.VISIBLE);
                        mTvWarJinri.setText("今日 " + dayCount);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                finishRefresh();
            }

            @Override
            public void onFailure() {
                finishRefresh();
            }
        });

    }
    /**
     * 完成加载更多
     */
    public void completeLoadMore() {
        // Ends a load-more cycle on both the adapter and the refresh layout.
        warAdapter.loadMoreComplete();
        mSrlRlvRefresh.finishLoadmore();
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Starts both requests only when the network is available and getList is true. Otherwise
        // the refresh ends at once. The first callback to reach finishRefresh sets getList back to
        // true.
        if (Utils.isNetworkAvailable(mContext) && getList) {
            getList = false;
            getListData();
            getNewList();
        } else {
            finishRefresh();
        }
    }

    /**
     * 完成刷新
     */
    public void finishRefresh() {
        // Re-arms onRefresh, closes the pull-to-refresh header and marks load-more as not finished
        // on the layout.
        getList = true;
        mSrlRlvRefresh.finishRefresh();
        mSrlRlvRefresh.setLoadmoreFinished(false);
    }
}
