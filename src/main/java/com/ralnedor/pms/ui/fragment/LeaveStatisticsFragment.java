/*
 * Shows the signed-in user's attendance statistics for one month as a pull-to-refresh list, plus a
 * right-hand drawer with the details of a tapped row. initData builds the header, avatar and name,
 * then starts the clock-in schedule request (getSeyle). It then sets up the adapter and refresh
 * layout, and setMonthListData fills six selectable months and starts a refresh. Each refresh
 * reaches onRefresh, which calls getListData with the year and month fields; finishRefresh closes
 * every outcome. Picking a month in the dialog rewrites those fields and refreshes again; both
 * requests write startTime, endTime and the tv_ch_time label.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.ClockStyle;
import com.ralnedor.pms.bean.Count;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.bean.Times;
import com.ralnedor.pms.bean.User;
import com.ralnedor.pms.enums.DateStyleUtils;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.AttendancePunchClockActivity;
import com.ralnedor.pms.ui.activity.AttendanceRecordActivity;
import com.ralnedor.pms.ui.adapter.LeaveStatisticsAdapter;
import com.ralnedor.pms.ui.adapter.LeaveStatisticsInfoAdapter;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.ImageLoaderUtil;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：考勤统计Fragment
 */
public class LeaveStatisticsFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Bound to mList; after each load the new list is handed over through setNewData, because
     * getListData reassigns mList rather than filling it.
     */
    private LeaveStatisticsAdapter mAdapter;
    private List<Count> mList = new ArrayList<>();
    private LoadMore loadMore;
    private boolean initLoading = false;
    private SmartRefreshLayout srl_rlv_refresh;
    private RecyclerView rv_rlv_recycler;
    /**
     * Request guard: onRefresh clears it before calling getListData, and finishRefresh sets it
     * back to true on every path, including onRefresh's own else branch.
     */
    private boolean getList = true;
    private String configureId = "";// 打卡配置ID
    private String startTime = "";// 上班打卡开始时间
    private String endTime = "";// 下班打卡结束时间
    private List<Times> showTimes = new ArrayList<>();// 月份选择数据
    /**
     * Kept as strings because they are sent as request parameters; set by setMonthListData and
     * replaced by each month picked in the dialog.
     */
    private String year = "";// 年份
    private String month = "";// 月份

    /**
     * 设置是初始化加载
     *
     * @param initLoading 初始化加载
     */
    public void setInitLoading(boolean initLoading) {
        this.initLoading = initLoading;
    }

    @Override
    protected int inflateView() {
        return R.layout.fragment_leavestatistics;
    }

    @Override
    protected void createView() {
        // mContext is used later by the adapter, LoadMore, the network check and the request
        // callbacks.
        mContext = getActivity();
    }

    @Override
    protected void initView() {
        srl_rlv_refresh = gSL(R.id.srl_rlv_refresh);
        rv_rlv_recycler = gRV(R.id.rv_rlv_recycler);
    }

    @Override
    protected void initData() {
        //  锁定侧拉抽屉，禁止手势滑出
        ((DrawerLayout) gV(R.id.dl_fc_drawer)).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //  设置状态栏样式
        Utils.setStatusBar(gV(R.id.v_fc_status_bar));
        //  设置考勤月度总会显示
        TextView attendanceMonthly = new TextView(getActivity());
        attendanceMonthly.setTextColor(getResources().getColor(R.color.hui999999));
        attendanceMonthly.setTextSize(12);
        attendanceMonthly.setPadding(getCount(R.dimen.px_30), 0, 0, 0);
        attendanceMonthly.setText("考勤月度总会");
        attendanceMonthly.setGravity(Gravity.CENTER_VERTICAL);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height = getCount(R.dimen.px_60);
        attendanceMonthly.setLayoutParams(layoutParams);
        //  显示系统当前日期
        gTV(R.id.tv_ch_dates).setText(DateUtils.getThis(DateStyleUtils.YYYY_MM_CN));
        //  获取当前企业打卡方式
        getSeyle();
        // With no current user, the avatar and name keep whatever the layout shows.
        if (BaseApplication.getCurrentUser() != null) {
            User user = BaseApplication.getCurrentUser();
            //  显示用户头像
            if (StringUtil.isNotEmpty(user.getPic()) && StringUtil.isUrl(user.getPic())) {
                ImageLoaderUtil.setImageView(user.getPic(), gIV(R.id.iv_ch_pic));
            } else {
                if ("1".equals(user.getGender())) {
                    //  设置男头像
                    gIV(R.id.iv_ch_pic).setImageResource(R.drawable.pic_man);
                } else {
                    //  设置女图像
                    gIV(R.id.iv_ch_pic).setImageResource(R.drawable.qy_item_nvperson);
                }
            }
            //  显示用户名字
            if (user.getNickName() == null || user.getNickName().equals("")) {
                gTV(R.id.tv_ch_name).setText("未知姓名");
            } else {
                gTV(R.id.tv_ch_name).setText(user.getNickName());
            }
        }
        //  设置空页面内容背景
        setListBackground();
        loadMore = new LoadMore(mContext);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new LeaveStatisticsAdapter(mContext, R.layout.item_leavestatistics, mList);
        rv_rlv_recycler.setAdapter(mAdapter);
        //  添加头部 - 考勤月度总会
        mAdapter.addHeaderView(attendanceMonthly);
        srl_rlv_refresh.setEnableRefresh(true);   //启用刷新
        // Load-more stays off because one response carries the whole month.
        srl_rlv_refresh.setEnableLoadmore(false);  //关闭加载
        srl_rlv_refresh.setOnRefreshListener(this);
        // setMonthListData below calls autoRefresh again after it has set year and month.
        srl_rlv_refresh.autoRefresh();
        //  设置Item点击事件
        mAdapter.setOnItemClickListener(this);
        //  初始化可选月份数据，默认当前月份
        setMonthListData();
    }

    @Override
    protected void initOnclickListenter() {
        // The fragment itself is the listener; onClick below overrides the base class handler.
        gV(R.id.tv_rlv_again).setOnClickListener(this);
        gV(R.id.iv_fc_calendar).setOnClickListener(this);
        gV(R.id.iv_fc_back).setOnClickListener(this);
        gV(R.id.ll_ch_dates).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rlv_again:
                //  重新加载
                srl_rlv_refresh.autoRefresh();
                break;
            case R.id.iv_fc_back:
                //  返回上级
                ((AttendancePunchClockActivity) getActivity()).finish();
                break;
            case R.id.iv_fc_calendar:
                //  跳转至考勤日历界面
                Intent intentR = new Intent(mContext, AttendanceRecordActivity.class);
                startActivity(intentR);
                break;
            case R.id.ll_ch_dates:
                //  拉起日期月份选择对话框
                showStateDialog(showTimes, gTV(R.id.tv_ch_dates));
                break;
        }
    }

    /**
     * 设置默认选择月份数据（当前月份及之前共6个月）
     */
    private void setMonthListData() {
        // Cleared first so that repeated calls do not append duplicate months.
        showTimes.clear();
        String dates = DateUtils.getThis(DateStyleUtils.YYYY_MM_DD_HH_MM_SS);
        int year = DateUtils.getYear(dates);
        int month = DateUtils.getMonth(dates);
        // The fields keep the current month for the first request, while the local copies are
        // counted down by the loop.
        this.year = year + "";
        this.month = month + "";

        // Builds six entries, newest first, treating months as 1 to 12. Example: from month 2 it
        // adds 2 and 1, then month becomes 0, so it wraps to 12 of the previous year and continues
        // with 12, 11, 10 and 9.
        for (int i = 0; i < 6; i++) {
            if (month == 0) {
                //  跳至上一年
                month = 12;
                year--;
            }
            String showTime = year + "年" + month + "月";
            showTimes.add(new Times(showTime, year, month));
            month--;
        }
        // Loads the current month now that year and month are set.
        srl_rlv_refresh.autoRefresh();
    }

    //  设置空页面内容背景
    private void setListBackground() {
        // Reads mList's current size, so it must run after mList has been replaced by a load.
        Utils.listBackgroundVisible(mList.size(), gV(R.id.ll_rlv_background), gTV(R.id.tv_rlv_tishi), "统计");
    }

    /**
     * 拉起日期月份选择对话框
     *
     * @param times   显示数据
     * @param textView  显示当前所选项
     */
    public void showStateDialog(final List<Times> times, final TextView textView) {
        // The builder call must come before the setters and addSheetItem calls, which all act on
        // what it prepares.
        ActionSheetDialog dialogBuilder = new ActionSheetDialog(getActivity());
        //  Dialog 对话框设置可取消、点击外部可关闭
        dialogBuilder
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        for (int i = 0; i < times.size(); i++) {
            // Each item captures its own final copies, so a click applies that entry's year and
            // month, not the last entry's.
            final String showTime = times.get(i).getShowTime();
            final String requestYear = times.get(i).getYear() + "";
            final String requestMonth = times.get(i).getMonth() + "";
            dialogBuilder.addSheetItem(showTime, ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            //  Dialog 对话框内容点击事件
                            textView.setText(showTime);
                            // getListData reads these fields when the refresh sends its request,
                            // so writing them before autoRefresh decides which month loads.
                            year = requestYear;
                            month = requestMonth;
                            //  刷新配置数据
                            srl_rlv_refresh.autoRefresh();
                        }
                    });
        }
        dialogBuilder.show();
    }

    /**
     * 获取当前用户打卡方式
     */
    private void getSeyle() {
        // Posts an empty JSON body; failures and parse errors are ignored, leaving the time label
        // as it was.
        String url = NetUrl.GET_CLOCK_IN_STYLE;
        JSONObject paramsJSON = new JSONObject();
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                try {
                    // The Gson TypeToken only supplies the generic Type that fastjson needs to
                    // build ResultObj<ClockStyle>.
                    ResultObj<ClockStyle> resultObj = JSON.parseObject(response.toString(), new TypeToken<ResultObj<ClockStyle>>() {
                    }.getType());
                    if (resultObj.getResult() != null) {
                        ClockStyle clockStyle = resultObj.getResult();
                        if (StringUtil.isNotEmpty(clockStyle.getId())) {
                            configureId = clockStyle.getId();
                        }
                        if (StringUtil.isNotEmpty(clockStyle.getStartTime())) {
                            // Keeps the first five characters, e.g. "08:30:00" becomes "08:30"; a
                            // value shorter than five characters throws, which the empty catch
                            // absorbs.
                            startTime = clockStyle.getStartTime().substring(0, 5);
                        }
                        if (StringUtil.isNotEmpty(clockStyle.getEndTime())) {
                            endTime = clockStyle.getEndTime().substring(0, 5);
                        }
                        // A time missing from the reply keeps its earlier value, which is "" at
                        // first, so the label can read " - " with one or both sides blank.
                        gTV(R.id.tv_ch_time).setText(startTime + " - " + endTime);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Lets the host read how many rows the current month returned.
     */
    public int getListSize() {
        return mList.size();
    }

    /**
     * 功能描述：获取考勤统计列表
     * 传递参数：String year -年 String month -月
     * 返 回 值：ResultArray<Count>数组结果
     */
    private void getListData() {
        loadMore.inItData();
        String url = NetUrl.GET_LEAVE_COUNTING_LIST;
        JSONObject paramsJSON = new JSONObject();
        // Sends the month chosen through setMonthListData or the dialog.
        paramsJSON.put("year", year);
        paramsJSON.put("month", month);
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                Log.e("TAG------", "获取考勤统计列表返回：" + response);
                try {
                    // The body is parsed only when Utils.getResultCode returns true; otherwise
                    // mList and the adapter keep their previous contents.
                    if (Utils.getResultCode(getActivity(), response)) {
                        ResultArray<Count> countInfo = JSON.parseObject(response.toString(), new TypeToken<ResultArray<Count>>() {
                        }.getType());
                        // If the result or its list is null, mList stays cleared and setNewData
                        // below shows an empty list.
                        mList.clear();
                        if (countInfo.getResult() != null && countInfo.getResult().getList() != null) {
                            mList = countInfo.getResult().getList();
                            loadMore.isComplete(response);
                        }
                        // The same response is parsed again as raw JSON to read planstarttime and
                        // planendtime from "result", replacing the times set by getSeyle.
                        JSONObject jsonObject = JSON.parseObject(response);
                        JSONObject object = JSON.parseObject(jsonObject.getString("result"));
                        if (StringUtil.isNotEmpty(object.getString("planstarttime"))) {
                            startTime = object.getString("planstarttime").substring(0, 5);
                        }
                        if (StringUtil.isNotEmpty(object.getString("planendtime"))) {
                            endTime = object.getString("planendtime").substring(0, 5);
                        }
                        gTV(R.id.tv_ch_time).setText(startTime + " - " + endTime);
                        mAdapter.setNewData(mList);
                    }
                } catch (Exception e) {
                }
                // Runs whether parsing succeeded or threw, so the spinner always stops and getList
                // is reset.
                setListBackground();
                finishRefresh();
            }

            @Override
            public void onFailure() {
                // A network failure leaves mList and the adapter untouched and only reports the
                // problem in a toast.
                setListBackground();
                finishRefresh();
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }


    /**
     * 结束刷新
     */
    public void finishRefresh() {
        // Re-arms onRefresh so that the next pull or month pick can send a new request.
        getList = true;
        srl_rlv_refresh.finishRefresh();
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    /**
     * 结束加载更多
     */
    public void completeLoadMore() {
        // Stops the load-more indicators of both the adapter and the refresh layout.
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //  进行刷新
        if (Utils.isNetworkAvailable(mContext) && getList) {
            getList = false;
            //  刷新数据
            getListData();
        } else {
            finishRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //  设置侧边栏弹框
        Count count = (Count) adapter.getData().get(position);
        //  获取考勤数值
        int titleNumber = 0;// 考勤数值
        try {
            // Only the title's first character is parsed: a title starting "12" gives 1 and opens
            // the drawer, while "0" or a non-digit gives 0 and the tap does nothing.
            titleNumber = Integer.parseInt(count.getTitle().substring(0, 1));
        } catch (Exception e) {
        }
        //  设置弹框显示内容
        if (titleNumber != 0 && count.getDetail() != null && count.getDetail().getDetaillist() != null) {
            // A new adapter is built on each tap, labelled with the row's name and holding its
            // detail list.
            LeaveStatisticsInfoAdapter leaveStatisticsInfoAdapter = new LeaveStatisticsInfoAdapter(count.getName(), mContext, R.layout.item_leavestatisticsinfo, count.getDetail().getDetaillist());
            gRV(R.id.rv_rsp_recycler).setLayoutManager(new LinearLayoutManager(mContext));
            gRV(R.id.rv_rsp_recycler).setAdapter(leaveStatisticsInfoAdapter);
            ((DrawerLayout) gV(R.id.dl_fc_drawer)).openDrawer(gLL(R.id.right_side_pull)); // 打开
            // The title is replaced only when non-empty; otherwise the previously shown title
            // stays.
            if (StringUtil.isNotEmpty(count.getDetail().getDetailtitle())) {
                gTV(R.id.tv_rsp_title).setText(count.getDetail().getDetailtitle());
            }
        }
    }

    /**
     * 监测侧拉是否打开
     *
     * @return 侧拉是否打开
     */
    public boolean isDrawerOpen() {
        // The null check covers calls made before the layout is inflated.
        return gV(R.id.dl_fc_drawer) != null
                && ((DrawerLayout) gV(R.id.dl_fc_drawer)).isDrawerOpen(gLL(R.id.right_side_pull));
    }

    /**
     * 关闭侧拉弹出层
     */
    public void closeDrawer() {
        // Closes the drawer only when it is open; otherwise nothing changes.
        if (gV(R.id.dl_fc_drawer) != null
                && ((DrawerLayout) gV(R.id.dl_fc_drawer)).isDrawerOpen(gLL(R.id.right_side_pull))) {
            ((DrawerLayout) gV(R.id.dl_fc_drawer)).closeDrawer(gLL(R.id.right_side_pull));
        }
    }
}
