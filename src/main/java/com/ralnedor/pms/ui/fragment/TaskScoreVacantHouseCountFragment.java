/*
 * Shows vacancy statistics for houses, scoped to a department or an agent. Pull-to-refresh sends
 * two POST requests that carry the scope id and taskScoreType. One response fills the per-type
 * total, vacant, vacant-day and rate views and the vacancy-loss section. The other feeds a
 * horizontal list of average out-cycle items. The three price buttons pick which loss total is
 * shown by re-reading the last cached response, and the getData flag with a one-second delayed
 * finishRefresh keeps pulls from overlapping. The host activity and the department/personnel
 * listener change the scope or time type and then call autoRefresh.
 */
package com.ralnedor.pms.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.DataCountVacantLossBean;
import com.ralnedor.pms.bean.DataCountVacantReatBean;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.TargetOutCollectHouseBean;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.CountDataDptmClickListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.TaskScoreActiity;
import com.ralnedor.pms.ui.adapter.AverageOutCounCycleAdapter;
import com.ralnedor.pms.ui.widget.DragPointView;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks for the three price-type buttons and pull-to-refresh callbacks from the
 * SmartRefreshLayout.
 */
public class TaskScoreVacantHouseCountFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener {
    private LoadMore loadMore;

    /**
     * Read only in initData, so setInitLoading has an effect only when it is called before the
     * views are set up.
     */
    private boolean initLoading = false;
    /**
     * Refresh gate: onRefresh starts requests only while this is true and sets it false;
     * finishRefresh sets it true again.
     */
    private boolean getData = true;


    /**
     * getDataBean hands this field back as it is.
     */
    private TargetOutCollectHouseBean targetOutCollectHouseBean = null;


    /**
     * departmentId and agentId form the request scope. Every setter in this class leaves at most
     * one of them non-empty, and the request code falls back to the current user's id when both
     * are empty.
     */
    private String departmentId = "";
    private String agentId = "";
    private String signZkCjId = "";
    private String signYzCjId = "";
    /**
     * Replaced in initData by the host activity's colour list.
     */
    List<Integer> pieChartColors = new ArrayList<>();
    List<DictionaryBean> pieDataList = new ArrayList<>();

    private SmartRefreshLayout srl_fvhc_refresh;
    private RecyclerView rv_fvhc_pj_allhoue;

    private String renewIsZkYz = "1";
    private String queryType = "1";
    private String zkAddrType = "2";
    private String renewAddrType = "2";

    //房源空置数量详情
    private List<DataCountVacantLossBean> vacantCounCycleList = new ArrayList<>();
    //平均出房周期
    private List<DataCountVacantReatBean> averageOutCounCycleList = new ArrayList<>();


    private DataCountVacantLossBean dataCountVacantLossBean;
    private String vacantLossHouseType = "";


    /**
     * Read by setVacantlossCount to choose which loss total to display, and changed only by
     * onClick, so a refresh shows the loss for whichever button was last pressed.
     */
    private String jiaGeType = "1";//1：底价,2:出租价，3出租成本
    /**
     * Sent as timeType in both requests and replaced by autoRefresh(String).
     */
    private String taskScoreType = "1";
    /**
     * Built in initData over averageOutCounCycleList; each successful response swaps its data with
     * setNewData.
     */
    private AverageOutCounCycleAdapter averageOutCounCycleAdapter;

    /**
     * When the system recreates a fragment it calls the no-argument constructor, so after
     * recreation departmentId, agentId and taskScoreType hold their field defaults.
     */
    @SuppressLint("ValidFragment")
    public TaskScoreVacantHouseCountFragment(String rootDept, String taskScoreType) {
        // departmentId is set from rootDept only when StringUtil.isNotEmpty returns true for it;
        // otherwise the current user's id becomes agentId. taskScoreType is stored in both cases.
        if (StringUtil.isNotEmpty(rootDept)) {
            this.departmentId = rootDept;
            this.agentId = "";
            this.taskScoreType = taskScoreType;
        } else {
            this.departmentId = "";
            this.agentId = BaseApplication.getCurrentUser().getId();
            this.taskScoreType = taskScoreType;
        }
    }

    /**
     * Must be called before initData runs to trigger the first refresh automatically.
     */
    public void setInitLoading(boolean initLoading) {
        this.initLoading = initLoading;
    }

    /**
     * Both ids stay empty here, so the requests send the current user's id as agentId and timeType
     * "1".
     */
    public TaskScoreVacantHouseCountFragment() {
    }

    /**
     * 获取数据
     */
    public TargetOutCollectHouseBean getDataBean() {
        // Both branches yield the field's current value, null included.
        if (targetOutCollectHouseBean != null) {
            return targetOutCollectHouseBean;
        } else {
            return null;
        }
    }


    @Override
    protected int inflateView() {
        return R.layout.fragmet_taskscore_vacant_house_count;
    }

    @Override
    protected void createView() {
        // mContext is used by the permission check, LoadMore and the network checks that follow,
        // so it must be set before initView and initData.
        mContext = getActivity();
    }

    @Override
    protected void initView() {
        srl_fvhc_refresh = (SmartRefreshLayout) gV(R.id.srl_fvhc_refresh);
        rv_fvhc_pj_allhoue = gRV(R.id.rv_fvhc_pj_allhoue);
        // With the permission the statistics layout is shown and the ll_ftvhc_background
        // placeholder is hidden; without it the reverse, and refresh is then out of the user's
        // reach.
        if (Utils.havePermissions(mContext, false, "fq_gzt_sjhg_kztj")) {
            srl_fvhc_refresh.setVisibility(View.VISIBLE);
            gLL(R.id.ll_ftvhc_background).setVisibility(View.GONE);
        } else {
            srl_fvhc_refresh.setVisibility(View.GONE);
            gLL(R.id.ll_ftvhc_background).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        loadMore = new LoadMore(mContext);
        srl_fvhc_refresh.setEnableRefresh(true);//是否启用下拉刷新功能
        srl_fvhc_refresh.setEnableLoadmore(false);//是否启用上拉加载功能
        // Starts the refresh animation right away; the listener is attached on the next line.
        if (initLoading) {
            srl_fvhc_refresh.autoRefresh();
        }
        srl_fvhc_refresh.setOnRefreshListener(this);

        // The cast requires the host activity to be a TaskScoreActiity; any other host throws
        // ClassCastException here.
        TaskScoreActiity taskScoreActiity = (TaskScoreActiity) getActivity();
        pieChartColors = taskScoreActiity.getPieChartColorList();


        // The adapter wraps the list object that exists now. Later responses replace the field and
        // hand the new list over through setNewData.
        averageOutCounCycleAdapter = new AverageOutCounCycleAdapter(R.layout.item_homepage_grid, averageOutCounCycleList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // A horizontal manager makes the average-cycle items scroll sideways in a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_fvhc_pj_allhoue.setLayoutManager(linearLayoutManager);
        rv_fvhc_pj_allhoue.setAdapter(averageOutCounCycleAdapter);

    }


    @Override
    protected void initOnclickListenter() {


        // Only the three price buttons are routed through onClick; the other views have no click
        // handling here.
        gV(R.id.tv_fvhc_kzloss_dijia).setOnClickListener(this);
        gV(R.id.tv_fvhc_kzloss_chuzujia).setOnClickListener(this);
        gV(R.id.tv_fvhc_kzloss_chuzucb).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Each case stores its price type, highlights its button and walks the cached
        // vacantCounCycleList from the last successful response, so switching price type sends no
        // request.
        switch (v.getId()) {

            case R.id.tv_fvhc_kzloss_dijia:
                jiaGeType = "1";
                setButtonColor("3", gTV(R.id.tv_fvhc_kzloss_dijia));
                // Non-numeric total text makes Double.parseDouble throw NumberFormatException out
                // of onClick.
                double diJiaLossMony = 0.00;
                if (vacantCounCycleList != null && vacantCounCycleList.size() > 0) {
                    for (DataCountVacantLossBean dataCountVacantLossBean : vacantCounCycleList) {
                        if (StringUtil.isNotEmpty(dataCountVacantLossBean.getHouseType())) {
                            // jiaGeType is already updated, so this call writes the newly chosen
                            // price total into each type's loss view along with its vacant count
                            // and days.
                            setVacantlossCount(dataCountVacantLossBean.getHouseType(), dataCountVacantLossBean);
                            if (StringUtil.isNotEmpty(dataCountVacantLossBean.getReversePriceTotal()) && !"0".equals(dataCountVacantLossBean.getHouseType())) {
                                diJiaLossMony = diJiaLossMony + Double.parseDouble(dataCountVacantLossBean.getReversePriceTotal());
                            }
                        }
                    }
                    // Runs after the loop, so this sum replaces whatever setVacantlossCount wrote
                    // into the same view for the houseType "0" row. Every row other than the
                    // houseType "0" overall row that passes both checks is added, e.g. totals
                    // "100" and "250.5" give 350.5. With an empty or
                    // null list the text keeps its previous value.
                    gTV(R.id.tv_fvhc_kzloss_lossallmony).setText(Utils.getTwoNum(diJiaLossMony));
                }
                break;
            case R.id.tv_fvhc_kzloss_chuzujia:
                jiaGeType = "2";
                setButtonColor("3", gTV(R.id.tv_fvhc_kzloss_chuzujia));
                // Same pass as the first case but over getRentalPriceTotal. For example, types 1
                // and 3 with rental totals "300" and "420" give 720.00 once Utils.getTwoNum has
                // formatted it.
                double chuZuLossMony = 0.00;
                if (vacantCounCycleList != null && vacantCounCycleList.size() > 0) {
                    for (DataCountVacantLossBean dataCountVacantLossBean : vacantCounCycleList) {
                        if (StringUtil.isNotEmpty(dataCountVacantLossBean.getHouseType())) {


                            setVacantlossCount(dataCountVacantLossBean.getHouseType(), dataCountVacantLossBean);
                            if (StringUtil.isNotEmpty(dataCountVacantLossBean.getRentalPriceTotal()) && !"0".equals(dataCountVacantLossBean.getHouseType())) {
                                chuZuLossMony = chuZuLossMony + Double.parseDouble(dataCountVacantLossBean.getRentalPriceTotal());
                            }
                        }
                    }
                    gTV(R.id.tv_fvhc_kzloss_lossallmony).setText(Utils.getTwoNum(chuZuLossMony));
                }
                break;
            case R.id.tv_fvhc_kzloss_chuzucb:
                jiaGeType = "3";
                setButtonColor("3", gTV(R.id.tv_fvhc_kzloss_chuzucb));
                // Same pass as the first case but over getRentPriceTotal, with jiaGeType "3"
                // selecting the rent total inside setVacantlossCount.
                double zuJinLossMony = 0.00;
                if (vacantCounCycleList != null && vacantCounCycleList.size() > 0) {
                    for (DataCountVacantLossBean dataCountVacantLossBean : vacantCounCycleList) {
                        if (StringUtil.isNotEmpty(dataCountVacantLossBean.getHouseType())) {
                            setVacantlossCount(dataCountVacantLossBean.getHouseType(), dataCountVacantLossBean);
                            if (StringUtil.isNotEmpty(dataCountVacantLossBean.getRentPriceTotal()) && !"0".equals(dataCountVacantLossBean.getHouseType())) {
                                zuJinLossMony = zuJinLossMony + Double.parseDouble(dataCountVacantLossBean.getRentPriceTotal());
                            }
                        }
                    }
                    gTV(R.id.tv_fvhc_kzloss_lossallmony).setText(Utils.getTwoNum(zuJinLossMony));
                }
                break;
            default:
                break;
        }
    }


    /**
     * 获取统计数据
     */
    private void getDataAllCount() {
        // The Handler is bound to the calling thread's looper. finishRefresh runs 1000 ms later
        // whether or not either response has arrived, so the spinner stops and getData becomes
        // true one second after each pull.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                finishRefresh();
            }
        }, 1000);
        // When offline no request is sent, but the delayed finishRefresh above still resets the
        // spinner and the gate.
        if (Utils.isNetworkAvailable(getActivity())) {
            // The two requests are independent and each updates only its own section on success.
            // Nothing fixes the order in which they return, and both pass false for isShowDoling.
            getAverageOutCounCycleCount(false);
            getVacantCountData(false);
        }
    }


    /**
     * 房源空置数量
     */
    private void getVacantCountData(boolean isShowDoling) {
        String url = NetUrl.SHUJUHUIGUIKONGZHITONGJI;
        JSONObject paramsJSON = new JSONObject();
        // The first id for which StringUtil.isNotEmpty returns true is sent: departmentId, then
        // agentId, then the current user's id. At most one of departmentId and agentId goes into
        // the request.
        if (StringUtil.isNotEmpty(departmentId)) {
            paramsJSON.put("departmentId", departmentId);
        } else if (StringUtil.isNotEmpty(agentId)) {
            paramsJSON.put("agentId", agentId);
        } else {
            if (BaseApplication.getCurrentUser() != null) {
                if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId())) {
                    paramsJSON.put("agentId", BaseApplication.getCurrentUser().getId());
                }
            }
        }
        // queryType goes out as the literal "2", and the same parameter set is used by
        // getAverageOutCounCycleCount.
        paramsJSON.put("timeType", taskScoreType);
        paramsJSON.put("queryType", "2");


        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, isShowDoling, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String result) {
                // The parsed result replaces the field with a new list, and onClick sums that list
                // later. If the response has no "result" key, fastjson's getJSONArray returns null
                // and the toJSONString call throws NullPointerException.
                vacantCounCycleList.clear();

                JSONObject json = JSON.parseObject(result);
                vacantCounCycleList = JSONObject.parseArray(json.getJSONArray("result").toJSONString(), DataCountVacantLossBean.class);
                // Each row with a non-empty houseType fills both sections. The overall loss view
                // is given the houseType "0" row's own total here, while onClick shows the sum of
                // the other rows instead.
                if (vacantCounCycleList != null && vacantCounCycleList.size() > 0) {

                    for (DataCountVacantLossBean dataCountVacantLossBean : vacantCounCycleList) {
                        if (StringUtil.isNotEmpty(dataCountVacantLossBean.getHouseType())) {
                            // setVacantRatio writes every field of a house type row, and
                            // setVacantlossCount uses the jiaGeType currently selected.
                            setVacantRatio(dataCountVacantLossBean.getHouseType(), dataCountVacantLossBean);
                            setVacantlossCount(dataCountVacantLossBean.getHouseType(), dataCountVacantLossBean);
                        }
                    }

                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 按房源类型显示房源总数、空置数、空置天数和空置率
     */
    private void setVacantRatio(String houseType, DataCountVacantLossBean dataCountVacantLossBean) {
        // houseType "0" is the overall row and "1" to "3" are the three house types; any other
        // value writes nothing. Each field is written only when non-empty, so a blank field keeps
        // the previous refresh's text. Values are shown exactly as the server sent them.
        if (StringUtil.isNotEmpty(dataCountVacantLossBean.getRoomTotal())) {
            if ("0".equals(houseType)) {
                gTV(R.id.tv_ftvhc_all_allhouenum).setText(dataCountVacantLossBean.getRoomTotal());
            } else if ("1".equals(houseType)) {
                gTV(R.id.tv_ftvhc_zz_allhouenum).setText(dataCountVacantLossBean.getRoomTotal());
            } else if ("2".equals(houseType)) {
                gTV(R.id.tv_ftvhc_hz_allhouenum).setText(dataCountVacantLossBean.getRoomTotal());
            } else if ("3".equals(houseType)) {
                gTV(R.id.tv_ftvhc_jz_allhouenum).setText(dataCountVacantLossBean.getRoomTotal());
            }
        }

        if (StringUtil.isNotEmpty(dataCountVacantLossBean.getVacantRoomCount())) {
            if ("0".equals(houseType)) {
                gTV(R.id.tv_ftvhc_all_kzhouenum).setText(dataCountVacantLossBean.getVacantRoomCount());
            } else if ("1".equals(houseType)) {
                gTV(R.id.tv_ftvhc_zz_kzhouenum).setText(dataCountVacantLossBean.getVacantRoomCount());
            } else if ("2".equals(houseType)) {
                gTV(R.id.tv_ftvhc_hz_kzhouenum).setText(dataCountVacantLossBean.getVacantRoomCount());
            } else if ("3".equals(houseType)) {
                gTV(R.id.tv_ftvhc_jz_kzhouenum).setText(dataCountVacantLossBean.getVacantRoomCount());
            }
        }

        if (StringUtil.isNotEmpty(dataCountVacantLossBean.getVacantNum())) {
            if ("0".equals(houseType)) {
                gTV(R.id.tv_ftvhc_all_kztian).setText(dataCountVacantLossBean.getVacantNum());
            } else if ("1".equals(houseType)) {
                gTV(R.id.tv_ftvhc_zz_kztian).setText(dataCountVacantLossBean.getVacantNum());
            } else if ("2".equals(houseType)) {
                gTV(R.id.tv_ftvhc_hz_kztian).setText(dataCountVacantLossBean.getVacantNum());
            } else if ("3".equals(houseType)) {
                gTV(R.id.tv_ftvhc_jz_kztian).setText(dataCountVacantLossBean.getVacantNum());
            }
        }

        if (StringUtil.isNotEmpty(dataCountVacantLossBean.getVacantRate())) {
            if ("0".equals(houseType)) {
                gTV(R.id.tv_ftvhc_all_pjkzlv).setText(dataCountVacantLossBean.getVacantRate());
            } else if ("1".equals(houseType)) {
                gTV(R.id.tv_ftvhc_zz_pjkzlv).setText(dataCountVacantLossBean.getVacantRate());
            } else if ("2".equals(houseType)) {
                gTV(R.id.tv_ftvhc_hz_pjkzlv).setText(dataCountVacantLossBean.getVacantRate());
            } else if ("3".equals(houseType)) {
                gTV(R.id.tv_ftvhc_jz_pjkzlv).setText(dataCountVacantLossBean.getVacantRate());
            }
        }

    }

    /**
     * 按当前价格类型和房源类型显示空置损失
     */
    private void setVacantlossCount(String houseType, DataCountVacantLossBean dataCountVacantLossBean) {
        // For example, with jiaGeType "2" and a houseType "2" row whose rental total is "800",
        // tv_ftvhc_kzsshz_kzss shows "800". A houseType "0" row writes the shared overall loss
        // view, and a jiaGeType outside "1" to "3" skips this block.
        if ("1".equals(jiaGeType)) {
            if (StringUtil.isNotEmpty(dataCountVacantLossBean.getReversePriceTotal())) {
                if ("0".equals(houseType)) {
                    gTV(R.id.tv_fvhc_kzloss_lossallmony).setText(dataCountVacantLossBean.getReversePriceTotal());
                } else if ("1".equals(houseType)) {
                    gTV(R.id.tv_ftvhc_kzsszz_kzss).setText(dataCountVacantLossBean.getReversePriceTotal());
                } else if ("2".equals(houseType)) {
                    gTV(R.id.tv_ftvhc_kzsshz_kzss).setText(dataCountVacantLossBean.getReversePriceTotal());
                } else if ("3".equals(houseType)) {
                    gTV(R.id.tv_ftvhc_kzssjz_kzss).setText(dataCountVacantLossBean.getReversePriceTotal());
                }
            }
        } else if ("2".equals(jiaGeType)) {
            if (StringUtil.isNotEmpty(dataCountVacantLossBean.getRentalPriceTotal())) {
                if ("0".equals(houseType)) {
                    gTV(R.id.tv_fvhc_kzloss_lossallmony).setText(dataCountVacantLossBean.getRentalPriceTotal());
                } else if ("1".equals(houseType)) {
                    gTV(R.id.tv_ftvhc_kzsszz_kzss).setText(dataCountVacantLossBean.getRentalPriceTotal());
                } else if ("2".equals(houseType)) {
                    gTV(R.id.tv_ftvhc_kzsshz_kzss).setText(dataCountVacantLossBean.getRentalPriceTotal());
                } else if ("3".equals(houseType)) {
                    gTV(R.id.tv_ftvhc_kzssjz_kzss).setText(dataCountVacantLossBean.getRentalPriceTotal());
                }
            }
        } else if ("3".equals(jiaGeType)) {
            if (StringUtil.isNotEmpty(dataCountVacantLossBean.getRentPriceTotal())) {
                if ("0".equals(houseType)) {
                    gTV(R.id.tv_fvhc_kzloss_lossallmony).setText(dataCountVacantLossBean.getRentPriceTotal());
                } else if ("1".equals(houseType)) {
                    gTV(R.id.tv_ftvhc_kzsszz_kzss).setText(dataCountVacantLossBean.getRentPriceTotal());
                } else if ("2".equals(houseType)) {
                    gTV(R.id.tv_ftvhc_kzsshz_kzss).setText(dataCountVacantLossBean.getRentPriceTotal());
                } else if ("3".equals(houseType)) {
                    gTV(R.id.tv_ftvhc_kzssjz_kzss).setText(dataCountVacantLossBean.getRentPriceTotal());
                }
            }
        }


        // Only types "1" to "3" have vacant count and day views in the loss section; the overall
        // row's values appear only through setVacantRatio.
        if (StringUtil.isNotEmpty(dataCountVacantLossBean.getVacantRoomCount())) {
            if ("1".equals(houseType)) {
                gTV(R.id.tv_ftvhc_kzsszz_kzhouenum).setText(dataCountVacantLossBean.getVacantRoomCount());
            } else if ("2".equals(houseType)) {
                gTV(R.id.tv_ftvhc_kzsshz_kzhouenum).setText(dataCountVacantLossBean.getVacantRoomCount());
            } else if ("3".equals(houseType)) {
                gTV(R.id.tv_ftvhc_kzssjz_kzhouenum).setText(dataCountVacantLossBean.getVacantRoomCount());
            }
        }

        if (StringUtil.isNotEmpty(dataCountVacantLossBean.getVacantNum())) {
            if ("1".equals(houseType)) {
                gTV(R.id.tv_ftvhc_kzsszz_kztian).setText(dataCountVacantLossBean.getVacantNum());
            } else if ("2".equals(houseType)) {
                gTV(R.id.tv_ftvhc_kzsshz_kztian).setText(dataCountVacantLossBean.getVacantNum());
            } else if ("3".equals(houseType)) {
                gTV(R.id.tv_ftvhc_kzssjz_kztian).setText(dataCountVacantLossBean.getVacantNum());
            }
        }
    }


    /**
     * 平均出房周期
     */
    private void getAverageOutCounCycleCount(boolean isShowDoling) {
        // Builds the same scope, timeType and queryType parameters as getVacantCountData.
        String url = NetUrl.GETPINGJUNCHUFANGZHOUQI;
        JSONObject paramsJSON = new JSONObject();
        if (StringUtil.isNotEmpty(departmentId)) {
            paramsJSON.put("departmentId", departmentId);
        } else if (StringUtil.isNotEmpty(agentId)) {
            paramsJSON.put("agentId", agentId);
        } else {
            if (BaseApplication.getCurrentUser() != null) {
                if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId())) {
                    paramsJSON.put("agentId", BaseApplication.getCurrentUser().getId());
                }
            }
        }
        paramsJSON.put("timeType", taskScoreType);
        paramsJSON.put("queryType", "2");

        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, isShowDoling, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String result) {
                // Clearing also empties the list the adapter currently holds, and the new list
                // from parseArray then becomes both the field and the adapter's data.
                averageOutCounCycleList.clear();

                JSONObject json = JSON.parseObject(result);
                averageOutCounCycleList = JSONObject.parseArray(json.getJSONArray("result").toJSONString(), DataCountVacantReatBean.class);
                // Both branches hand the parsed list to the adapter, so an empty result empties
                // the row of cycle items.
                if (averageOutCounCycleList != null && averageOutCounCycleList.size() > 0) {
                    averageOutCounCycleAdapter.setNewData(averageOutCounCycleList);
                } else {
                    averageOutCounCycleAdapter.setNewData(averageOutCounCycleList);
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 设置select
     *
     * @param deptId
     * @param agenId
     */
    public void setDeptAndAgent(String deptId, String agenId) {
        // Precedence matches the request code: a deptId passing the check clears agentId, an
        // agenId passing it clears departmentId, and otherwise agentId changes to the current
        // user's id and departmentId is cleared.
        if (StringUtil.isNotEmpty(deptId)) {
            // Only the fields change; nothing is requested until autoRefresh or a pull-to-refresh
            // runs.
            this.departmentId = deptId;
            this.agentId = "";
        } else if (StringUtil.isNotEmpty(agenId)) {
            this.departmentId = "";
            this.agentId = agenId;
        } else {
            this.departmentId = "";
            this.agentId = BaseApplication.getCurrentUser().getId();
        }
    }


    /**
     * Stores the time type first so the refresh that follows sends it. Before initView has run the
     * layout is null, and then only the type is kept for the next refresh.
     */
    public void autoRefresh(String taskScoreType) {
        this.taskScoreType = taskScoreType;
        if (srl_fvhc_refresh != null) {
            srl_fvhc_refresh.autoRefresh();
        }
    }

    /**
     * Called from the delayed runnable and from both early exits of onRefresh. Resetting getData
     * is what lets the next pull send requests again.
     */
    public void finishRefresh() {
        getData = true;
        srl_fvhc_refresh.finishRefresh();
        srl_fvhc_refresh.setLoadmoreFinished(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // Offline pulls end at once without touching the gate.
        if (!Utils.isNetworkAvailable(mContext)) {
            finishRefresh();
        } else {
            // getData is false when a pull started less than a second ago; the new pull then just
            // closes without sending a second pair of requests.
            if (getData) {
                getData = false;
                getDataAllCount();
            } else {
                finishRefresh();
            }
        }
    }


    /**
     * 设置价格类型按钮的选中样式
     *
     * @param textView
     */
    private void setButtonColor(String buttonType, TextView textView) {
        // Only buttonType "3" is handled. The passed TextView is compared by reference with the
        // three price buttons, and the match gets the green background with white text while the
        // other two turn gray with hui999999 text.
        if ("3".equals(buttonType)) {
            if (textView == gTV(R.id.tv_fvhc_kzloss_dijia)) {
                gTV(R.id.tv_fvhc_kzloss_dijia).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fvhc_kzloss_dijia).setTextColor(getActivity().getResources().getColor(R.color.white));

                gTV(R.id.tv_fvhc_kzloss_chuzujia).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fvhc_kzloss_chuzujia).setTextColor(getActivity().getResources().getColor(R.color.hui999999));

                gTV(R.id.tv_fvhc_kzloss_chuzucb).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fvhc_kzloss_chuzucb).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
            } else if (textView == gTV(R.id.tv_fvhc_kzloss_chuzujia)) {
                gTV(R.id.tv_fvhc_kzloss_dijia).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fvhc_kzloss_dijia).setTextColor(getActivity().getResources().getColor(R.color.hui999999));

                gTV(R.id.tv_fvhc_kzloss_chuzujia).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fvhc_kzloss_chuzujia).setTextColor(getActivity().getResources().getColor(R.color.white));

                gTV(R.id.tv_fvhc_kzloss_chuzucb).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fvhc_kzloss_chuzucb).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
            } else if (textView == gTV(R.id.tv_fvhc_kzloss_chuzucb)) {
                gTV(R.id.tv_fvhc_kzloss_dijia).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fvhc_kzloss_dijia).setTextColor(getActivity().getResources().getColor(R.color.hui999999));

                gTV(R.id.tv_fvhc_kzloss_chuzujia).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fvhc_kzloss_chuzujia).setTextColor(getActivity().getResources().getColor(R.color.hui999999));

                gTV(R.id.tv_fvhc_kzloss_chuzucb).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fvhc_kzloss_chuzucb).setTextColor(getActivity().getResources().getColor(R.color.white));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The host passes this listener to the department and personnel pickers. A non-null id
     * switches the scope and refreshes with the current taskScoreType, and null is ignored. An
     * empty string is still accepted, which leaves both ids empty, so the requests then fall back
     * to the current user's id.
     */
    public CountDataDptmClickListenerInterface countDataDptmClickListenerInterface = new CountDataDptmClickListenerInterface() {

        public void onDepartmentClick(String departMentId) {
            if (departMentId != null) {
                departmentId = departMentId;
                agentId = "";
                autoRefresh(taskScoreType);
            }
        }

        public void onPersonnelClick(String pserrplId) {
            if (pserrplId != null) {
                agentId = pserrplId;
                departmentId = "";
                autoRefresh(taskScoreType);
            }
        }

        @Override
        public void onNetworkRequest() {

        }
    };
    /**
     * Clears the container, then for each non-null group inflates one group layout and fills it
     * with one row per non-null DictionaryBean. A null or empty outer list leaves the container
     * empty.
     */
    private void setPieChartDataList(View pieChartView, List<List<DictionaryBean>> pieDivisionDataList, LinearLayout linearLayoutView) {
        linearLayoutView.removeAllViews();
        if (pieDivisionDataList != null && pieDivisionDataList.size() > 0) {
            for (int i = 0; i < pieDivisionDataList.size(); i++) {
                View pieChareDataLyout = View.inflate(getActivity(), R.layout.item_pie_chart_data_coutn, null);
                RelativeLayout layout = pieChareDataLyout.findViewById(R.id.rl_ipcdc_viewlayout);

                LinearLayout ll_item_ipcdc_layout = pieChareDataLyout.findViewById(R.id.ll_item_ipcdc_layout);
                if (pieDivisionDataList.get(i) != null) {
                    for (int itemIndex = 0; itemIndex < pieDivisionDataList.get(i).size(); itemIndex++) {
                        if (pieDivisionDataList.get(i).get(itemIndex) != null) {

                            View item_pie_chart_data_item_coutn = View.inflate(getActivity(), R.layout.item_pie_chart_data_item_coutn, null);
                            DictionaryBean dictionaryBean = pieDivisionDataList.get(i).get(itemIndex);

                            // The name label is filled and made visible only when the mark is
                            // non-empty; otherwise the layout's own visibility is kept.
                            if (StringUtil.isNotEmpty(dictionaryBean.getMark())) {
                                TextView tv_one_name = item_pie_chart_data_item_coutn.findViewById(R.id.tv_one_name);
                                tv_one_name.setText(dictionaryBean.getMark());
                                tv_one_name.setVisibility(View.VISIBLE);
                            }

                            TextView tv_one_count = item_pie_chart_data_item_coutn.findViewById(R.id.tv_one_count);
                            TextView tv_one_percent = item_pie_chart_data_item_coutn.findViewById(R.id.tv_one_percent);

                            // The parentheses wrap the pair across two views: key "12" and value
                            // "30%" read "(12" and "30%)", and empty fields leave just "(" and
                            // ")".
                            String key = "(";
                            if (StringUtil.isNotEmpty(dictionaryBean.getKey())) {
                                key = "(" + dictionaryBean.getKey();
                            }

                            String value = ")";
                            if (StringUtil.isNotEmpty(dictionaryBean.getValue())) {
                                value = dictionaryBean.getValue() + ")";
                            }

                            tv_one_count.setText(key);
                            tv_one_percent.setText(value);

                            DragPointView dpv_one_color = item_pie_chart_data_item_coutn.findViewById(R.id.dpv_one_color);
                            // getColor is used directly as the colour int for the swatch.
                            dpv_one_color.setBackgroundColor(dictionaryBean.getColor());
                            ll_item_ipcdc_layout.addView(item_pie_chart_data_item_coutn);
                        }
                    }
                    // The group is added after its rows, so a group whose items are all null still
                    // shows as an empty block.
                    linearLayoutView.addView(pieChareDataLyout);
                }
            }
        }
    }
}
