/*
 * Renders a rental "user portrait" statistics screen with two sections: tenant distribution and
 * renewal analysis, each made of a total count, pie charts with legend rows, and a city or
 * province bar chart. A pull-to-refresh passes through onRefresh, which blocks overlapping
 * refreshes with the getData flag, into getDataAllCount. That method sends one POST for type "1"
 * (tenant section) and one for type "2" (renewal section). Each response is parsed into a
 * DataCountSignRenewRepentBean and drawn by setZkRepentCountData. The department and agent filters
 * are shared by both requests, and so are the toggle fields changed in onClick. The host activity
 * must be a StatisticDataActiity, because the pie slice colors come from it.
 */
package com.ralnedor.pms.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.DataCountSignRenewRepentBean;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.bean.TargetOutCollectHouseBean;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.CountDataDptmClickListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.StatisticDataActiity;
import com.ralnedor.pms.ui.widget.DragPointView;
import com.ralnedor.pms.utils.BarChartManager;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.PieChartManager;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class UserPortraitCountFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener {
    /**
     * When true, initData starts a refresh as soon as the fragment is set up; setInitLoading must
     * therefore be called before initData runs for it to have any effect.
     */
    private boolean initLoading = false;// 设置是否侧边栏切换加载
    /**
     * Refresh gate: onRefresh clears it before requesting, and finishRefresh sets it back, so a
     * second pull within the one-second window after a request is cancelled instead of sending
     * duplicate requests.
     */
    private boolean getData = true;
    private TargetOutCollectHouseBean targetOutCollectHouseBean = null;
    private SmartRefreshLayout srl_fupc_refresh;
    private LoadMore loadMore;
    /**
     * Department and agent filters are kept mutually exclusive by every setter in this class (one
     * is always set to "" when the other is assigned), and getZkRepentCount sends departmentId in
     * preference to agentId.
     */
    private String departmentId = "";
    private String agentId = "";
    private String signZkCjId = "";
    private String signYzCjId = "";
    // 饼状图颜色数组集合
    List<Integer> pieChartColors = new ArrayList<>();
    //续约分析合同类型-默认1
    private String renewIsZkYz = "1";
    //日期点击类型-默认-近一月
    private String queryType = "1";
    //地址方式 1为省份，2为城市
    private String zkAddrType = "2";
    //地址方式 1为省份，2为城市
    private String renewAddrType = "2";
    // 饼状图详情数据集合
    List<DictionaryBean> pieDataList = new ArrayList<>();


    /**
     * The annotation silences the lint rule that fragments need only a public no-argument
     * constructor. If the system recreates this fragment through the no-argument constructor
     * below, both filters stay "" and getZkRepentCount falls back to the current user's id as
     * agentId.
     */
    @SuppressLint("ValidFragment")
    public UserPortraitCountFragment(String rootDept) {
        super();
        // When StringUtil.isNotEmpty returns true for rootDept, rootDept becomes the department
        // filter. Otherwise the current user's id becomes the agent filter.
        if (StringUtil.isNotEmpty(rootDept)) {
            departmentId = rootDept;
            agentId = "";
        } else {
            departmentId = "";
            agentId = BaseApplication.getCurrentUser().getId();
        }
    }

    /**
     * Leaves both filters at "", so requests go out with the logged-in user's id as long as
     * BaseApplication has a current user with a non-empty id.
     */
    public UserPortraitCountFragment() {
        super();
    }

    /**
     * Public callback handed to whoever picks a department or person. Each pick overwrites one
     * filter, clears the other, and triggers autoRefresh so both sections reload with the new
     * scope. A null id is ignored, and the current filters and charts stay as they were.
     */
    public CountDataDptmClickListenerInterface countDataDptmClickListenerInterface = new CountDataDptmClickListenerInterface() {
        @Override
        public void onDepartmentClick(String dptmId) {
            if (dptmId != null) {
                departmentId = dptmId;
                agentId = "";
                autoRefresh();
            }
        }

        @Override
        public void onPersonnelClick(String personnelId) {
            if (personnelId != null) {
                agentId = personnelId;
                departmentId = "";
                autoRefresh();
            }
        }

        @Override
        public void onNetworkRequest() {
        }
    };

    /**
     * 设置是否侧边栏切换加载
     *
     * @param initLoading
     */
    public void setInitLoading(boolean initLoading) {
        this.initLoading = initLoading;
    }


    /**
     * Returns the field unchanged; both branches give null exactly when the field is null.
     */
    public TargetOutCollectHouseBean getDataBean() {
        if (targetOutCollectHouseBean != null)
            return targetOutCollectHouseBean;
        else
            return null;
    }

    @Override
    protected int inflateView() {
        // The layout must contain every view id looked up through gV, gTV and gLL in this class,
        // including the chart, legend and toggle ids used when drawing data.
        return R.layout.fragmet_user_portrait_count;
    }

    @Override
    protected void createView() {
        // mContext is captured here, before initView and initData use it for permission checks,
        // the LoadMore helper and chart colors.
        mContext = getActivity();
    }

    /**
     * Visibility is decided only from permissions: without the top-level "fq_gzt_sj_yhhx"
     * permission, the refresh layout is hidden and the background shown. With it, the tenant and
     * renewal sections are shown or hidden separately. Hiding a section does not stop
     * getDataAllCount from requesting its data.
     */
    @Override
    protected void initView() {
        // 初始化刷新工具类
        srl_fupc_refresh = (SmartRefreshLayout) gV(R.id.srl_fupc_refresh);
        // 获取权限
        if (Utils.havePermissions(mContext, false, "fq_gzt_sj_yhhx")) {
            // 显示内容
            srl_fupc_refresh.setVisibility(View.VISIBLE);
            // 隐藏背景
            gLL(R.id.ll_fupc_background).setVisibility(View.GONE);

            // 权限控制-租客画像
            if (Utils.havePermissions(mContext, false, "fq_gzt_sj_yhhx_zkfx"))
                gLL(R.id.ll_fupc_ta_alllyout).setVisibility(View.VISIBLE);
            else
                gLL(R.id.ll_fupc_ta_alllyout).setVisibility(View.GONE);

            // 权限控制-用户续约分析
            if (Utils.havePermissions(mContext, false, "fq_gzt_sj_yhhx_wyfx"))
                gLL(R.id.ll_fuser_repent_alllyout).setVisibility(View.VISIBLE);
            else
                gLL(R.id.ll_fuser_repent_alllyout).setVisibility(View.GONE);
        } else {
            // 隐藏内容
            srl_fupc_refresh.setVisibility(View.GONE);
            // 显示背景
            gLL(R.id.ll_fupc_background).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs initView to have run first, because srl_fupc_refresh is bound there and used here
     * without a null check.
     */
    @Override
    protected void initData() {
        // 初始化加载工具类
        loadMore = new LoadMore(mContext);
        // 设置下拉刷新开启
        srl_fupc_refresh.setEnableRefresh(true);
        // 设置加载更多禁用
        srl_fupc_refresh.setEnableLoadmore(false);

        // The refresh is started before the listener on the next line is attached; any call that
        // reaches onRefresh still depends on the listener being set by the time the layout reports
        // the refresh.
        if (initLoading)
            srl_fupc_refresh.autoRefresh();
        // 设置下拉刷新监听
        srl_fupc_refresh.setOnRefreshListener(this);

        // 饼状图颜色数组集合
        StatisticDataActiity parentActivity = (StatisticDataActiity) getActivity();
        // The cast throws ClassCastException if the fragment is hosted by any other activity. The
        // returned list must hold at least as many colors as the largest pie chart has slices,
        // because slices index into it from 0.
        pieChartColors = parentActivity.getPieChartColorList();

    }

    /**
     * All nine toggle views route to onClick below, which tells them apart by view id.
     */
    @Override
    protected void initOnclickListenter() {
        //租客画像
        //城市 省份 切换
        gV(R.id.tv_fupc_ta_city).setOnClickListener(this);
        gV(R.id.tv_fupc_ta_province).setOnClickListener(this);
        //租客 陈租 切换
        gV(R.id.tv_fuser_repent_zk).setOnClickListener(this);
        gV(R.id.tv_fuser_repent_yz).setOnClickListener(this);
        //用户续约分析
        //时间按钮点击
        gV(R.id.tv_fupc_repent_latelyjanuary).setOnClickListener(this);
        gV(R.id.tv_fupc_repent_sixmonths).setOnClickListener(this);
        gV(R.id.tv_fupc_repent_latelyyear).setOnClickListener(this);
        //用户续约分析--城市省份
        gV(R.id.tv_fupc_repent_ctiy).setOnClickListener(this);
        gV(R.id.tv_fupc_repent_province).setOnClickListener(this);
    }

    /**
     * Each toggle updates one request field, recolors its button group through setButtonColor, and
     * reloads only the section it belongs to with a loading dialog (isShowDoling true). Tenant
     * city/province buttons reload type "1"; the contract-type, period and renewal city/province
     * buttons reload type "2".
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // renewIsZkYz is also sent as contractType on tenant requests, but only the renewal
            // section is reloaded here. The tenant section picks up the new value on its next
            // request.
            case R.id.tv_fuser_repent_yz://1-租客  2-陈租
                renewIsZkYz = "2";
                setButtonColor("2", gTV(R.id.tv_fuser_repent_yz));
                getZkRepentCount(true, "2");
                break;
            // zkAddrType is read only for type "1" requests, so only the tenant section is
            // reloaded.
            case R.id.tv_fupc_ta_city://2-城市
                zkAddrType = "2";
                setButtonColor("1", gTV(R.id.tv_fupc_ta_city));
                getZkRepentCount(true, "1");
                break;
            case R.id.tv_fupc_ta_province://1-省份
                zkAddrType = "1";
                setButtonColor("1", gTV(R.id.tv_fupc_ta_province));
                getZkRepentCount(true, "1");
                break;
            case R.id.tv_fuser_repent_zk://1-租客  2-陈租
                renewIsZkYz = "1";
                setButtonColor("2", gTV(R.id.tv_fuser_repent_zk));
                getZkRepentCount(true, "2");
                break;
            case R.id.tv_fupc_repent_latelyjanuary://上一个月
                queryType = "1";
                setButtonColor("3", gTV(R.id.tv_fupc_repent_latelyjanuary));
                getZkRepentCount(true, "2");
                break;
            case R.id.tv_fupc_repent_sixmonths://最近半年
                queryType = "2";
                setButtonColor("3", gTV(R.id.tv_fupc_repent_sixmonths));
                getZkRepentCount(true, "2");
                break;
            case R.id.tv_fupc_repent_latelyyear://最近一年
                queryType = "3";
                setButtonColor("3", gTV(R.id.tv_fupc_repent_latelyyear));
                getZkRepentCount(true, "2");
                break;
            case R.id.tv_fupc_repent_ctiy://用户续约分析-城市
                renewAddrType = "2";
                setButtonColor("4", gTV(R.id.tv_fupc_repent_ctiy));
                getZkRepentCount(true, "2");
                break;
            case R.id.tv_fupc_repent_province://用户续约分析-省份
                renewAddrType = "1";
                setButtonColor("4", gTV(R.id.tv_fupc_repent_province));
                getZkRepentCount(true, "2");
                break;
            default:
                break;
        }
    }

    /**
     * Ends the refresh animation after a fixed one second, whether or not the requests have
     * returned; the responses draw the charts on their own when they arrive. Nothing is requested
     * without the top-level permission or a network connection, but the delayed finishRefresh
     * still resets getData.
     */
    private void getDataAllCount() {
        // 延时1秒停止刷新效果
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finishRefresh();
            }
        }, 1000);
        // 获取权限
        if (Utils.havePermissions(mContext, false, "fq_gzt_sj_yhhx")) {
            // The two requests are independent and can complete in either order, because each
            // response updates only the widgets for its own type.
            if (Utils.isNetworkAvailable(getActivity())) {
                //租客数据
                getZkRepentCount(false, "1");
                // 用户续约数据
                getZkRepentCount(false, "2");
            }
        }
    }

    /**
     * 控制当点击请求网络那些不需要加载框
     */
    private void getZkRepentCount(final boolean isShowDoling, final String type) {
        // 请求地址
        String url = NetUrl.GETUESRPORTAITCOUNT;
        // Filter priority: a non-empty departmentId is sent on its own; otherwise a non-empty
        // agentId; otherwise the current user's id as agentId. For example, departmentId "" and
        // agentId "a1" sends agentId "a1". If all three are empty, neither key is sent.
        JSONObject paramsJSON = new JSONObject();
        // 部门
        // 业务员
        if (StringUtil.isNotEmpty(departmentId))// 部门id
            paramsJSON.put("departmentId", departmentId);
        else if (StringUtil.isNotEmpty(agentId))// 代理人id
            paramsJSON.put("agentId", agentId);
        else if (BaseApplication.getCurrentUser() != null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId()))
            paramsJSON.put("agentId", BaseApplication.getCurrentUser().getId());

        // type selects the section: "1" sends addrType from zkAddrType only, "2" sends addrType
        // from renewAddrType plus queryType. Any other value sends only the filter, type and
        // contractType.
        paramsJSON.put("type", type);//租客--1; 用户续约--2;
        paramsJSON.put("contractType", renewIsZkYz);//合同类型
        if ("1".equals(type)) {
            paramsJSON.put("addrType", zkAddrType);//地址方式 1为省份，2为城市
        } else if ("2".equals(type)) {
            paramsJSON.put("addrType", renewAddrType);//地址方式 1为省份，2为城市
            paramsJSON.put("queryType", queryType);//类型 1为上个月，2为最近半年，3为最近一年
        }

        // 联网请求
        AbHttpManager.getInstance().post(
                getActivity(),
                url,
                paramsJSON,
                isShowDoling,
                new AbHttpResponseListenerInterface() {

                    @Override
                    public void onSuccess(String response) {
                        // Parses with fastjson, using the generic Type taken from a Gson
                        // TypeToken, so the nested result is typed as
                        // DataCountSignRenewRepentBean. The captured type is passed on so the
                        // response is drawn into the matching section.
                        ResultObj<DataCountSignRenewRepentBean> resultObj = JSON.parseObject(response.toString(),
                                new TypeToken<ResultObj<DataCountSignRenewRepentBean>>() {
                                }.getType());
                        // A response without a result leaves the section's charts as they were
                        // drawn last.
                        if (resultObj.getResult() != null) {
                            setZkRepentCountData(resultObj.getResult(), type);
                        }
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

    /**
     * Fills one section from data. type "1" draws the tenant count, sex and age pies and the city
     * bars. type "2" draws the renewal count, the sex, age, payment-method and stay-duration pies,
     * and the city bars. Each pie is built the same way: matching PieEntry and DictionaryBean
     * lists, then colors by index, then the legend split by Utils.averageAssignMoreList, then
     * drawing. pieDataList is a shared field, so each chart must clear it first and finish
     * rendering its legend before the next chart clears it again.
     */
    private void setZkRepentCountData(DataCountSignRenewRepentBean data, String type) {
        if ("1".equals(type)) {
            // The count is written as given when StringUtil.isNotEmpty returns true for it; otherwise
            // "暂无" is shown.
            if (StringUtil.isNotEmpty(data.getRentCount())) {
                gTV(R.id.tv_fupc_ta_allnum).setText(data.getRentCount());
            } else {
                gTV(R.id.tv_fupc_ta_allnum).setText("暂无");
            }

            //性别
            List<PieEntry> pieChartZkSexList = new ArrayList<>();// 饼状图集合
            ArrayList<Integer> pieChartZkSexColors = new ArrayList<>();// 饼状图颜色数组集合
            List<List<DictionaryBean>> userPortaitZkSexPieChartDataList = new ArrayList<>();
            // 数据初始化
            pieDataList.clear();
            // 租客-男
            if (StringUtil.isNotEmpty(data.getBoyCount()) && StringUtil.isNotEmpty(data.getBoyRate())) {
                // A bucket is charted only when both its count and its rate pass
                // StringUtil.isNotEmpty. Float.valueOf throws NumberFormatException on a
                // non-numeric count, and that exception is not caught here. Example: boyCount
                // "30", boyRate "60%", girlRate "" gives one slice and one legend entry.
                pieChartZkSexList.add(new PieEntry(Float.valueOf(data.getBoyCount())));
                pieDataList.add(new DictionaryBean("男", data.getBoyCount(), data.getBoyRate()));
            }
            if (StringUtil.isNotEmpty(data.getGirlCount()) && StringUtil.isNotEmpty(data.getGirlRate())) {
                pieChartZkSexList.add(new PieEntry(Float.valueOf(data.getGirlCount())));
                pieDataList.add(new DictionaryBean("女", data.getGirlCount(), data.getGirlRate()));
            }

            // Slice i and legend entry i get the same color, pieChartColors.get(i), because both
            // lists were appended in the same order. With no buckets, the color list and the split
            // legend stay empty, and the pie and legend are drawn with nothing in them.
            if (pieDataList.size() > 0) {
                for (int i = 0; i < pieDataList.size(); i++) {
                    pieChartZkSexColors.add(pieChartColors.get(i));
                    if (pieDataList.get(i) != null)
                        pieDataList.get(i).setColor(pieChartColors.get(i));
                }
                // The split result is a list of lists; setPieChartDataList inflates one legend row
                // per inner list.
                userPortaitZkSexPieChartDataList = Utils.averageAssignMoreList(pieDataList, 2);
            }
            // 将数据放入图中
            PieChartManager pieChartSexManager = new PieChartManager((PieChart) gV(R.id.pc_fupc_ta_sexpiechart));
            // The centre label and its grey color are fixed here; only the slice values and colors
            // vary with the data.
            pieChartSexManager.showPieChart(pieChartZkSexList, pieChartZkSexColors, "性别", getResources().getColor(R.color.color_999999));
            // The legend container is cleared inside setPieChartDataList, so redrawing after a
            // toggle replaces the rows instead of adding to them.
            setPieChartDataList(gV(R.id.pc_fupc_ta_sexpiechart), userPortaitZkSexPieChartDataList, gLL(R.id.ll_fupc_ta_sex));

            //年龄
            List<PieEntry> pieChartZkAgeList = new ArrayList<>();// 饼状图集合
            ArrayList<Integer> pieChartZkAgeColors = new ArrayList<>();// 饼状图颜色数组集合
            List<List<DictionaryBean>> userPortaitZkAgePieChartDataList = new ArrayList<>();
            // 数据初始化
            pieDataList.clear();
            // 19岁以下
            if (StringUtil.isNotEmpty(data.getLessTwenty()) && StringUtil.isNotEmpty(data.getLessTwentyRate())) {
                pieChartZkAgeList.add(new PieEntry(Float.valueOf(data.getLessTwenty())));
                pieDataList.add(new DictionaryBean("19岁以下", data.getLessTwenty(), data.getLessTwentyRate()));
            }
            //20-29
            if (StringUtil.isNotEmpty(data.getTwentyToThirty()) && StringUtil.isNotEmpty(data.getTwentyToThirtyRate())) {
                pieChartZkAgeList.add(new PieEntry(Float.valueOf(data.getTwentyToThirty())));
                pieDataList.add(new DictionaryBean("20-29岁", data.getTwentyToThirty(), data.getTwentyToThirtyRate()));
            }
            //30-39
            if (StringUtil.isNotEmpty(data.getThirtyToForty()) && StringUtil.isNotEmpty(data.getThirtyToFortyRate())) {
                pieChartZkAgeList.add(new PieEntry(Float.valueOf(data.getThirtyToForty())));
                pieDataList.add(new DictionaryBean("30-39岁", data.getThirtyToForty(), data.getThirtyToFortyRate()));
            }
            //40以上
            if (StringUtil.isNotEmpty(data.getFortyToFifty()) && StringUtil.isNotEmpty(data.getFortyToFiftyRate())) {
                pieChartZkAgeList.add(new PieEntry(Float.valueOf(data.getFortyToFifty())));
                pieDataList.add(new DictionaryBean("40岁以上", data.getFortyToFifty(), data.getFortyToFiftyRate()));
            }
            //其他
            if (StringUtil.isNotEmpty(data.getOther()) && StringUtil.isNotEmpty(data.getOtherRate())) {
                pieChartZkAgeList.add(new PieEntry(Float.valueOf(data.getOther())));
                pieDataList.add(new DictionaryBean("其他", data.getOther(), data.getOtherRate()));
            }
            if (pieDataList.size() > 0) {
                for (int i = 0; i < pieDataList.size(); i++) {
                    pieChartZkAgeColors.add(pieChartColors.get(i));
                    if (pieDataList.get(i) != null)
                        pieDataList.get(i).setColor(pieChartColors.get(i));
                }
                // Up to five age buckets can be charted, so pieChartColors needs at least five
                // entries for this chart.
                userPortaitZkAgePieChartDataList = Utils.averageAssignMoreList(pieDataList, 5);
            }
            // 将数据放入图中
            PieChartManager pieChartAgeManager = new PieChartManager((PieChart) gV(R.id.pc_fupc_ta_agepiechart));
            pieChartAgeManager.showPieChart(pieChartZkAgeList, pieChartZkAgeColors, "年龄", getResources().getColor(R.color.color_999999));
            setPieChartDataList(gV(R.id.pc_fupc_ta_agepiechart), userPortaitZkAgePieChartDataList, gLL(R.id.ll_fupc_ta_age));

            // Bars are taken in the order the server lists them. Entries that are null or have an
            // empty name are dropped, and the x-axis labels and the bar beans stay paired by
            // index.
            if (data.getCityCountList() != null && data.getCityCountList().size() > 0) {
                ArrayList<String> xZkCityValueList = new ArrayList<>();
                List<DataCountSignRenewRepentBean> yZkCityBarValueList = new ArrayList<>();
                for (DataCountSignRenewRepentBean cityCount : data.getCityCountList()) {
                    // A non-empty list whose entries all fail this check yields empty bar lists,
                    // and the "暂无" placeholder below is not used in that case.
                    if (cityCount != null && StringUtil.isNotEmpty(cityCount.getName())) {
                        xZkCityValueList.add(cityCount.getName());
                        yZkCityBarValueList.add(cityCount);
                    }
                }
                // 柱状图赋值
                BarChartManager barChartManager = new BarChartManager((BarChart) gV(R.id.bc_fupc_ta_ctiyspread));
                barChartManager.showBarChart(mContext, xZkCityValueList, yZkCityBarValueList, mContext.getResources().getColor(R.color.bule58bde3), "4");
            } else {
                ArrayList<String> xZkCityValueList = new ArrayList<>();
                List<DataCountSignRenewRepentBean> yZkCityBarValueList = new ArrayList<>();

                // Placeholder bar: a single "暂无" bean with count "0" keeps the chart drawable when
                // the server sends no city list.
                DataCountSignRenewRepentBean dataCountSignRenewRepentBean = new DataCountSignRenewRepentBean();
                dataCountSignRenewRepentBean.setName("暂无");
                dataCountSignRenewRepentBean.setCount("0");

                xZkCityValueList.add("暂无");
                yZkCityBarValueList.add(dataCountSignRenewRepentBean);
                // 柱状图赋值
                BarChartManager barChartManager = new BarChartManager((BarChart) gV(R.id.bc_fupc_ta_ctiyspread));
                barChartManager.showBarChart(mContext, xZkCityValueList, yZkCityBarValueList, mContext.getResources().getColor(R.color.bule58bde3), "4");
            }
        } else if ("2".equals(type)) {
            // The renewal total is read from the same getRentCount field as the tenant total; only
            // the target TextView differs.
            if (StringUtil.isNotEmpty(data.getRentCount())) {
                gTV(R.id.tv_fupc_repent_allcount).setText(data.getRentCount());
            } else {
                gTV(R.id.tv_fupc_repent_allcount).setText("暂无");
            }

            //1-租客性别分析：
            List<PieEntry> pieChartRepentSexList = new ArrayList<>();// 饼状图集合
            ArrayList<Integer> pieChartRenpentSexColors = new ArrayList<>();// 饼状图颜色数组集合
            List<List<DictionaryBean>> userPortaitRenpentSexPieChartDataList = new ArrayList<>();
            // 数据初始化
            pieDataList.clear();
            /* 租客-男 */
            if (StringUtil.isNotEmpty(data.getBoyCount()) && StringUtil.isNotEmpty(data.getBoyRate())) {
                pieChartRepentSexList.add(new PieEntry(Float.valueOf(data.getBoyCount())));
                pieDataList.add(new DictionaryBean("男", data.getBoyCount(), data.getBoyRate()));
            }
            if (StringUtil.isNotEmpty(data.getGirlCount()) && StringUtil.isNotEmpty(data.getGirlRate())) {
                pieChartRepentSexList.add(new PieEntry(Float.valueOf(data.getGirlCount())));
                pieDataList.add(new DictionaryBean("女", data.getGirlCount(), data.getGirlRate()));
            }

            if (pieDataList.size() > 0) {
                for (int i = 0; i < pieDataList.size(); i++) {
                    pieChartRenpentSexColors.add(pieChartColors.get(i));
                    if (pieDataList.get(i) != null)
                        pieDataList.get(i).setColor(pieChartColors.get(i));
                }
                userPortaitRenpentSexPieChartDataList = Utils.averageAssignMoreList(pieDataList, 2);
            }
            // 将数据放入图中
            PieChartManager pieChartSexManager = new PieChartManager((PieChart) gV(R.id.pc_fupc_repent_sexpc));
            pieChartSexManager.showPieChart(pieChartRepentSexList, pieChartRenpentSexColors, "性别", getResources().getColor(R.color.color_999999));
            setPieChartDataList(gV(R.id.pc_fupc_repent_sexpc), userPortaitRenpentSexPieChartDataList, gLL(R.id.ll_fupc_repent_sex));

            //2-租客年龄分析：
            List<PieEntry> pieChartRepentAgeList = new ArrayList<>();// 饼状图集合
            ArrayList<Integer> pieChartRepentAgeColors = new ArrayList<>();// 饼状图颜色数组集合
            List<List<DictionaryBean>> userPortaitRepentAgePieChartDataList = new ArrayList<>();
            // 数据初始化
            pieDataList.clear();
            // 19岁以下
            if (StringUtil.isNotEmpty(data.getLessTwenty()) && StringUtil.isNotEmpty(data.getLessTwentyRate())) {
                pieChartRepentAgeList.add(new PieEntry(Float.valueOf(data.getLessTwenty())));
                pieDataList.add(new DictionaryBean("19岁以下", data.getLessTwenty(), data.getLessTwentyRate()));
            }
            //20-29
            if (StringUtil.isNotEmpty(data.getTwentyToThirty()) && StringUtil.isNotEmpty(data.getTwentyToThirtyRate())) {
                pieChartRepentAgeList.add(new PieEntry(Float.valueOf(data.getTwentyToThirty())));
                pieDataList.add(new DictionaryBean("20-29岁", data.getTwentyToThirty(), data.getTwentyToThirtyRate()));
            }
            //30-39
            if (StringUtil.isNotEmpty(data.getThirtyToForty()) && StringUtil.isNotEmpty(data.getThirtyToFortyRate())) {
                pieChartRepentAgeList.add(new PieEntry(Float.valueOf(data.getThirtyToForty())));
                pieDataList.add(new DictionaryBean("30-39岁", data.getThirtyToForty(), data.getThirtyToFortyRate()));
            }
            //40以上
            if (StringUtil.isNotEmpty(data.getFortyToFifty()) && StringUtil.isNotEmpty(data.getFortyToFiftyRate())) {
                pieChartRepentAgeList.add(new PieEntry(Float.valueOf(data.getFortyToFifty())));
                pieDataList.add(new DictionaryBean("40岁以上", data.getFortyToFifty(), data.getFortyToFiftyRate()));
            }
            //其他
            if (StringUtil.isNotEmpty(data.getOther()) && StringUtil.isNotEmpty(data.getOtherRate())) {
                pieChartRepentAgeList.add(new PieEntry(Float.valueOf(data.getOther())));
                pieDataList.add(new DictionaryBean("其他", data.getOther(), data.getOtherRate()));
            }
            if (pieDataList.size() > 0) {
                for (int i = 0; i < pieDataList.size(); i++) {
                    pieChartRepentAgeColors.add(pieChartColors.get(i));
                    if (pieDataList.get(i) != null)
                        pieDataList.get(i).setColor(pieChartColors.get(i));
                }
                userPortaitRepentAgePieChartDataList = Utils.averageAssignMoreList(pieDataList, 5);
            }
            // 将数据放入图中
            PieChartManager pieChartAgeManager = new PieChartManager((PieChart) gV(R.id.pc_fupc_repent_age));
            pieChartAgeManager.showPieChart(pieChartRepentAgeList, pieChartRepentAgeColors, "年龄", getResources().getColor(R.color.color_999999));
            setPieChartDataList(gV(R.id.pc_fupc_repent_age), userPortaitRepentAgePieChartDataList, gLL(R.id.ll_fupc_repent_age));

            //3-付款方式分析
            if (data.getPaySignList() != null && data.getPaySignList().size() > 0) {
                // Payment methods come as a variable-length list. Each entry needs a name, a rate
                // and a count to be charted, and its name becomes the legend mark.
                List<PieEntry> pieChartFkList = new ArrayList<>();// 饼状图集合
                ArrayList<Integer> pieChartFkColors = new ArrayList<>();// 饼状图颜色数组集合
                List<List<DictionaryBean>> RenpentieDivisionDataList = new ArrayList<>();
                // 数据初始化
                pieDataList.clear();
                for (DataCountSignRenewRepentBean repentFkType : data.getPaySignList()) {
                    if (StringUtil.isNotEmpty(repentFkType.getName()) && StringUtil.isNotEmpty(repentFkType.getRate()) && StringUtil.isNotEmpty(repentFkType.getCount())) {
                        pieChartFkList.add(new PieEntry(Float.valueOf(repentFkType.getCount())));
                        pieDataList.add(new DictionaryBean(repentFkType.getName(), repentFkType.getCount(), repentFkType.getRate()));
                    }
                }
                if (pieDataList.size() > 0) {
                    for (int i = 0; i < pieDataList.size(); i++) {
                        pieChartFkColors.add(pieChartColors.get(i));
                        if (pieDataList.get(i) != null)
                            pieDataList.get(i).setColor(pieChartColors.get(i));
                    }
                    RenpentieDivisionDataList = Utils.averageAssignMoreList(pieDataList, 4);
                }
                // 将数据放入图中
                PieChartManager pieChartManager = new PieChartManager((PieChart) gV(R.id.pc_fupc_repent_fktype));
                pieChartManager.showPieChart(pieChartFkList, pieChartFkColors, "付款方式", getResources().getColor(R.color.color_999999));
                setPieChartDataList(gV(R.id.pc_fupc_repent_fktype), RenpentieDivisionDataList, gLL(R.id.ll_fupc_repent_fktype));
            } else {
                List<PieEntry> pieChartFkList = new ArrayList<>();// 饼状图集合
                ArrayList<Integer> pieChartFkColors = new ArrayList<>();// 饼状图颜色数组集合
                List<List<DictionaryBean>> RenpentieDivisionDataList = new ArrayList<>();
                // 数据初始化
                pieDataList.clear();

                // Placeholder slice: one "暂无" entry with count "0" and rate "0%" uses
                // pieChartColors.get(0). The chart gets a single zero-valued slice and a single
                // legend entry.
                DataCountSignRenewRepentBean dataCountSignRenewRepentBean = new DataCountSignRenewRepentBean();
                dataCountSignRenewRepentBean.setName("暂无");
                dataCountSignRenewRepentBean.setCount("0");
                dataCountSignRenewRepentBean.setRate("0%");
                pieChartFkList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getCount())));
                pieDataList.add(new DictionaryBean(dataCountSignRenewRepentBean.getName(), dataCountSignRenewRepentBean.getCount(), dataCountSignRenewRepentBean.getRate()));

                if (pieDataList.size() > 0) {
                    for (int i = 0; i < pieDataList.size(); i++) {
                        pieChartFkColors.add(pieChartColors.get(i));
                        if (pieDataList.get(i) != null)
                            pieDataList.get(i).setColor(pieChartColors.get(i));
                    }
                    RenpentieDivisionDataList = Utils.averageAssignMoreList(pieDataList, 4);
                }
                // 将数据放入图中
                PieChartManager pieChartManager = new PieChartManager((PieChart) gV(R.id.pc_fupc_repent_fktype));
                pieChartManager.showPieChart(pieChartFkList, pieChartFkColors, "付款方式", getResources().getColor(R.color.color_999999));
                setPieChartDataList(gV(R.id.pc_fupc_repent_fktype), RenpentieDivisionDataList, gLL(R.id.ll_fupc_repent_fktype));
            }

            //4-平均入住时间
            if (data.getContractRentTimeVo() != null) {
                // This block runs only when getContractRentTimeVo() is non-null. When it is null,
                // the duration pie and its legend keep whatever an earlier response drew.
                List<PieEntry> pieChartPjTimeList = new ArrayList<>();// 饼状图集合
                ArrayList<Integer> pieChartPjTimeColors = new ArrayList<>();// 饼状图颜色数组集合
                List<List<DictionaryBean>> pjTimeieDivisionDataList = new ArrayList<>();
                // 数据初始化
                pieDataList.clear();

                // The bucket set depends on the contract type toggle. "1" uses stay lengths in
                // months (<6, 6–12, =12, >12); "2" uses lease terms (≤12, 12–36, =36, >36). Both
                // sets share the first to fourth rate getters. Any other renewIsZkYz value charts
                // nothing.
                if ("1".equals(renewIsZkYz)) {
                    //(1.入住时间< 6
                    if (StringUtil.isNotEmpty(data.getContractRentTimeVo().getLessThenSixMonth()) && StringUtil.isNotEmpty(data.getContractRentTimeVo().getFirstRate())) {
                        pieChartPjTimeList.add(new PieEntry(Float.valueOf(data.getContractRentTimeVo().getLessThenSixMonth())));
                        pieDataList.add(new DictionaryBean("入住<6", data.getContractRentTimeVo().getLessThenSixMonth(), data.getContractRentTimeVo().getFirstRate()));
                    }
                    //2.6≤ 入住< 12
                    if (StringUtil.isNotEmpty(data.getContractRentTimeVo().getSixToTwelveMonth()) && StringUtil.isNotEmpty(data.getContractRentTimeVo().getSecondRate())) {
                        pieChartPjTimeList.add(new PieEntry(Float.valueOf(data.getContractRentTimeVo().getSixToTwelveMonth())));
                        pieDataList.add(new DictionaryBean("6≤入住<12", data.getContractRentTimeVo().getSixToTwelveMonth(), data.getContractRentTimeVo().getSecondRate()));
                    }
                    //3.入住= 12
                    if (StringUtil.isNotEmpty(data.getContractRentTimeVo().getOneYear()) && StringUtil.isNotEmpty(data.getContractRentTimeVo().getThirdRate())) {
                        pieChartPjTimeList.add(new PieEntry(Float.valueOf(data.getContractRentTimeVo().getOneYear())));
                        pieDataList.add(new DictionaryBean("入住=12", data.getContractRentTimeVo().getOneYear(), data.getContractRentTimeVo().getThirdRate()));
                    }
                    //4.入住> 12
                    if (StringUtil.isNotEmpty(data.getContractRentTimeVo().getMoreThenOneYear()) && StringUtil.isNotEmpty(data.getContractRentTimeVo().getFourRate())) {
                        pieChartPjTimeList.add(new PieEntry(Float.valueOf(data.getContractRentTimeVo().getMoreThenOneYear())));
                        pieDataList.add(new DictionaryBean("入住>12", data.getContractRentTimeVo().getMoreThenOneYear(), data.getContractRentTimeVo().getFourRate()));
                    }
                } else if ("2".equals(renewIsZkYz)) {
                    //(1.租期≤ 12
                    if (StringUtil.isNotEmpty(data.getContractRentTimeVo().getLessEquealOneYear()) && StringUtil.isNotEmpty(data.getContractRentTimeVo().getFirstRate())) {
                        pieChartPjTimeList.add(new PieEntry(Float.valueOf(data.getContractRentTimeVo().getLessEquealOneYear())));
                        pieDataList.add(new DictionaryBean("租期≤12", data.getContractRentTimeVo().getLessEquealOneYear(), data.getContractRentTimeVo().getFirstRate()));
                    }
                    //2.12＜ 租期< 36
                    if (StringUtil.isNotEmpty(data.getContractRentTimeVo().getTwlveMonthToThreeYear()) && StringUtil.isNotEmpty(data.getContractRentTimeVo().getSecondRate())) {
                        pieChartPjTimeList.add(new PieEntry(Float.valueOf(data.getContractRentTimeVo().getTwlveMonthToThreeYear())));
                        pieDataList.add(new DictionaryBean("12＜租期<36", data.getContractRentTimeVo().getTwlveMonthToThreeYear(), data.getContractRentTimeVo().getSecondRate()));
                    }
                    //3.租期= 36
                    if (StringUtil.isNotEmpty(data.getContractRentTimeVo().getEqualThreeYear()) && StringUtil.isNotEmpty(data.getContractRentTimeVo().getThirdRate())) {
                        pieChartPjTimeList.add(new PieEntry(Float.valueOf(data.getContractRentTimeVo().getEqualThreeYear())));
                        pieDataList.add(new DictionaryBean("租期=36", data.getContractRentTimeVo().getEqualThreeYear(), data.getContractRentTimeVo().getThirdRate()));
                    }
                    //4.租期＞ 36
                    if (StringUtil.isNotEmpty(data.getContractRentTimeVo().getMoreThanThreeYear()) && StringUtil.isNotEmpty(data.getContractRentTimeVo().getFourRate())) {
                        pieChartPjTimeList.add(new PieEntry(Float.valueOf(data.getContractRentTimeVo().getMoreThanThreeYear())));
                        pieDataList.add(new DictionaryBean("租期＞36", data.getContractRentTimeVo().getMoreThanThreeYear(), data.getContractRentTimeVo().getFourRate()));
                    }
                }
                // Four buckets at most, so the split and color indexing go up to
                // pieChartColors.get(3).
                if (pieDataList.size() > 0) {
                    for (int i = 0; i < pieDataList.size(); i++) {
                        pieChartPjTimeColors.add(pieChartColors.get(i));
                        if (pieDataList.get(i) != null)
                            pieDataList.get(i).setColor(pieChartColors.get(i));
                    }
                    pjTimeieDivisionDataList = Utils.averageAssignMoreList(pieDataList, 4);
                }
                // 将数据放入图中
                PieChartManager pieChartPjTimeManager = new PieChartManager((PieChart) gV(R.id.pc_fupc_repent_pjtime));
                pieChartPjTimeManager.showPieChart(pieChartPjTimeList, pieChartPjTimeColors, "入住时长\n(月)", getResources().getColor(R.color.color_999999));
                setPieChartDataList(gV(R.id.pc_fupc_repent_pjtime), pjTimeieDivisionDataList, gLL(R.id.ll_fupc_repent_pjtime));
            }

                //5-续约城市分布
                if (data.getCityCountList() != null && data.getCityCountList().size() > 0) {
                    // Same filtering as the tenant city bars, drawn into the renewal bar chart; a
                    // missing or empty list gets the "暂无" placeholder below.
                    ArrayList<String> xRepentCityValueList = new ArrayList<>();
                    List<DataCountSignRenewRepentBean> yRepentCityBarValueList = new ArrayList<>();
                    for (DataCountSignRenewRepentBean cityCount : data.getCityCountList()) {
                        if (cityCount != null && StringUtil.isNotEmpty(cityCount.getName())) {
                            xRepentCityValueList.add(cityCount.getName());
                            yRepentCityBarValueList.add(cityCount);
                        }
                    }
                    // 柱状图赋值
                    BarChartManager barChartManager = new BarChartManager((BarChart) gV(R.id.bc_fupc_repent_ctiy));
                    barChartManager.showBarChart(mContext, xRepentCityValueList, yRepentCityBarValueList, mContext.getResources().getColor(R.color.bule58bde3), "4");
                } else {
                    ArrayList<String> xZkCityValueList = new ArrayList<>();
                    List<DataCountSignRenewRepentBean> yZkCityBarValueList = new ArrayList<>();

                    DataCountSignRenewRepentBean dataCountSignRenewRepentBean = new DataCountSignRenewRepentBean();
                    dataCountSignRenewRepentBean.setName("暂无");
                    dataCountSignRenewRepentBean.setCount("0");

                    xZkCityValueList.add("暂无");
                    yZkCityBarValueList.add(dataCountSignRenewRepentBean);
                    // 柱状图赋值
                    BarChartManager barChartManager = new BarChartManager((BarChart) gV(R.id.bc_fupc_repent_ctiy));
                    barChartManager.showBarChart(mContext, xZkCityValueList, yZkCityBarValueList, mContext.getResources().getColor(R.color.bule58bde3), "4");
                }

        }
    }


    /**
     * This does not reload; call autoRefresh afterwards. When neither id passes its check, agentId
     * becomes the current user's id and departmentId is cleared.
     */
    public void setDeptAndAgent(String deptId, String agenId) {
        // deptId is checked first, so passing both ids keeps only the department.
        if (StringUtil.isNotEmpty(deptId)) {
            departmentId = deptId;
            agentId = "";
        } else {
            if (StringUtil.isNotEmpty(agenId)) {
                departmentId = "";
                agentId = agenId;
            } else {
                departmentId = "";
                agentId = BaseApplication.getCurrentUser().getId();
            }
        }
    }

    /**
     * Safe to call before initView has bound the layout; in that case nothing happens. Otherwise
     * it triggers the layout's refresh, which reaches onRefresh and reloads both sections with the
     * current filters.
     */
    public void autoRefresh() {
        if (srl_fupc_refresh != null)
            srl_fupc_refresh.autoRefresh();
    }

    /**
     * 结束刷新
     */
    public void finishRefresh() {
        // Re-arms onRefresh before stopping the animation. Uses srl_fupc_refresh without a null
        // check, so it requires initView to have run; the delayed runnable in getDataAllCount also
        // calls it.
        getData = true;
        srl_fupc_refresh.finishRefresh();
        srl_fupc_refresh.setLoadmoreFinished(false);
    }

    // 刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // 判断网络
        if (Utils.isNetworkAvailable(mContext) && getData) {
            // Cleared before the requests are sent; it is set back only by finishRefresh, one
            // second later, so overlapping pulls are refused.
            getData = false;
            // 请求网络
            getDataAllCount();
        } else {
            // 取消刷新
            finishRefresh();
        }
    }

    /**
     * buttonType picks a toggle group: "1" tenant city/province, "2" contract type, "3" period,
     * "4" renewal city/province. The matching button gets the green background with white text,
     * and the rest of its group get grey with 999999 text.
     */
    private void setButtonColor(String buttonType, TextView textView) {
        if ("1".equals(buttonType)) {
            // The match is by object identity against the views looked up by gTV; a TextView
            // outside the group, or an unknown buttonType, leaves every button unchanged.
            if (textView == gTV(R.id.tv_fupc_ta_city)) {
                gTV(R.id.tv_fupc_ta_city).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fupc_ta_city).setTextColor(getActivity().getResources().getColor(R.color.white));
                gTV(R.id.tv_fupc_ta_province).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fupc_ta_province).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
            } else if (textView == gTV(R.id.tv_fupc_ta_province)) {
                gTV(R.id.tv_fupc_ta_city).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fupc_ta_city).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fupc_ta_province).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fupc_ta_province).setTextColor(getActivity().getResources().getColor(R.color.white));
            }
        } else if ("2".equals(buttonType)) {
            if (textView == gTV(R.id.tv_fuser_repent_zk)) {
                gTV(R.id.tv_fuser_repent_zk).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fuser_repent_zk).setTextColor(getActivity().getResources().getColor(R.color.white));
                gTV(R.id.tv_fuser_repent_yz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fuser_repent_yz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
            } else if (textView == gTV(R.id.tv_fuser_repent_yz)) {
                gTV(R.id.tv_fuser_repent_zk).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fuser_repent_zk).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fuser_repent_yz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fuser_repent_yz).setTextColor(getActivity().getResources().getColor(R.color.white));
            }
        } else if ("3".equals(buttonType)) {
            if (textView == gTV(R.id.tv_fupc_repent_latelyjanuary)) {
                gTV(R.id.tv_fupc_repent_latelyjanuary).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fupc_repent_latelyjanuary).setTextColor(getActivity().getResources().getColor(R.color.white));
                gTV(R.id.tv_fupc_repent_sixmonths).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fupc_repent_sixmonths).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fupc_repent_latelyyear).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fupc_repent_latelyyear).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
            } else if (textView == gTV(R.id.tv_fupc_repent_sixmonths)) {
                gTV(R.id.tv_fupc_repent_latelyjanuary).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fupc_repent_latelyjanuary).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fupc_repent_sixmonths).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fupc_repent_sixmonths).setTextColor(getActivity().getResources().getColor(R.color.white));
                gTV(R.id.tv_fupc_repent_latelyyear).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fupc_repent_latelyyear).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
            } else if (textView == gTV(R.id.tv_fupc_repent_latelyyear)) {
                gTV(R.id.tv_fupc_repent_latelyjanuary).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fupc_repent_latelyjanuary).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fupc_repent_sixmonths).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fupc_repent_sixmonths).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fupc_repent_latelyyear).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fupc_repent_latelyyear).setTextColor(getActivity().getResources().getColor(R.color.white));
            }
        } else if ("4".equals(buttonType)) {
            if (textView == gTV(R.id.tv_fupc_repent_ctiy)) {
                gTV(R.id.tv_fupc_repent_ctiy).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fupc_repent_ctiy).setTextColor(getActivity().getResources().getColor(R.color.white));
                gTV(R.id.tv_fupc_repent_province).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fupc_repent_province).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
            } else if (textView == gTV(R.id.tv_fupc_repent_province)) {
                gTV(R.id.tv_fupc_repent_ctiy).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fupc_repent_ctiy).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fupc_repent_province).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fupc_repent_province).setTextColor(getActivity().getResources().getColor(R.color.white));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the legend beside a pie chart: one inflated row per inner list, holding one item per
     * non-null DictionaryBean. Each item has a color dot, an optional mark label and a
     * count/percent pair. pieChartView is accepted but not read here.
     */
    private void setPieChartDataList(View pieChartView, List<List<DictionaryBean>> pieDivisionDataList, LinearLayout linearLayoutView) {
        // Clearing first is what makes redraws idempotent; with a null or empty division list, the
        // legend ends up empty.
        linearLayoutView.removeAllViews();
        if (pieDivisionDataList != null && pieDivisionDataList.size() > 0) {
            for (int i = 0; i < pieDivisionDataList.size(); i++) {
                View pieChareDataLyout = View.inflate(getActivity(), R.layout.item_pie_chart_data_coutn, null);
                RelativeLayout layout = (RelativeLayout) pieChareDataLyout.findViewById(R.id.rl_ipcdc_viewlayout);
                LinearLayout ll_item_ipcdc_layout = (LinearLayout) pieChareDataLyout.findViewById(R.id.ll_item_ipcdc_layout);
                // A null inner list adds no row. An inner list holding only nulls still adds an
                // empty row, because addView comes after the item loop.
                if (pieDivisionDataList.get(i) != null) {
                    for (int itemIndex = 0; itemIndex < pieDivisionDataList.get(i).size(); itemIndex++) {
                        if (pieDivisionDataList.get(i).get(itemIndex) != null) {
                            View item_pie_chart_data_item_coutn = View.inflate(getActivity(), R.layout.item_pie_chart_data_item_coutn, null);
                            DictionaryBean dictionaryBean = pieDivisionDataList.get(i).get(itemIndex);
                            // The label is shown only when StringUtil.isNotEmpty returns true for the
                            // mark; otherwise the view keeps its layout visibility.
                            if (StringUtil.isNotEmpty(dictionaryBean.getMark())) {
                                TextView tv_one_name = (TextView) item_pie_chart_data_item_coutn.findViewById(R.id.tv_one_name);
                                tv_one_name.setText(dictionaryBean.getMark());
                                tv_one_name.setVisibility(View.VISIBLE);
                            }
                            TextView tv_one_count = (TextView) item_pie_chart_data_item_coutn.findViewById(R.id.tv_one_count);
                            TextView tv_one_percent = (TextView) item_pie_chart_data_item_coutn.findViewById(R.id.tv_one_percent);
                            // The parentheses are split across two views: for key "30" and value
                            // "60%", the count view shows "(30" and the percent view "60%)". Empty
                            // parts leave just "(" or ")".
                            String key = "(";
                            if (StringUtil.isNotEmpty(dictionaryBean.getKey()))
                                key = "(" + dictionaryBean.getKey();
                            String value = ")";
                            if (StringUtil.isNotEmpty(dictionaryBean.getValue()))
                                value = dictionaryBean.getValue() + ")";
                            tv_one_count.setText(key);
                            tv_one_percent.setText(value);
                            DragPointView dpv_one_color = (DragPointView) item_pie_chart_data_item_coutn.findViewById(R.id.dpv_one_color);
                            // The color was set on the bean in setZkRepentCountData from the same
                            // index as its slice, so dot and slice match.
                            dpv_one_color.setBackgroundColor(dictionaryBean.getColor());
                            ll_item_ipcdc_layout.addView(item_pie_chart_data_item_coutn);
                        }
                    }
                    // Rows are appended in the order averageAssignMoreList returned the inner
                    // lists.
                    linearLayoutView.addView(pieChareDataLyout);
                }
            }
        }
    }
}
