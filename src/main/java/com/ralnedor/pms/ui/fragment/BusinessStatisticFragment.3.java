package com.ralnedor.pms.ui.fragment;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.ClickBean;
import com.ralnedor.pms.bean.DataCountAchievementRankBean;
import com.ralnedor.pms.bean.DataCountSignRenewRepentBean;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.AchievementRankingAdapter;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Statistics screen. The fields below hold the current filter choices, and the request methods
 * read them when they build a request body.
 */
public class BusinessStatisticFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener {
    private AchievementRankingAdapter achievementRankingAdapter;
    //部门id
    private String departmentId = "";
    //代理人ID
    private String agentId = "";
    //查询类型
    private String queryType = "4";
    //业绩完成率类型
    private String yjWanCheng = "1";

    /**
     * Filled by getToDepartmentRank with one entry per department level, with ids "1".."n".
     */
    private List<ClickBean> yj_dptmlevel = new ArrayList<>();
    //部门级别
    private String yjDptmLevel = "";

    //业绩排行榜
    private List<List<DataCountAchievementRankBean>> dataCountAchievementRankList = new ArrayList<>();

    //中介签约cj类型list
    private List<DictionaryBean> signZkTypeList = new ArrayList<>();
    //一手签约cj类型list
    private List<DictionaryBean> signYzTypeList = new ArrayList<>();

    //中介签约 cj类型id
    private String signZkCjId = "";
    //一手签约cj类型id
    private String signYzCjId = "";
    //中介平均进入量cj类型id
    private String averageZkCjId = "";

    /**
     * 业绩排行榜
     */
    private void getAchievementRankCount(boolean isShowDoling) {
        // Every field below is added only when the StringUtil.isEmpty check on the time text
        // passes. Otherwise the ranking request is posted with an empty body.
        String url = NetUrl.GETYEJIPAIHANG;
        JSONObject jsonObject = new JSONObject();
        if (StringUtil.isEmpty(gTV(R.id.tv_fbs_yj_time).getText().toString())) {
            jsonObject.put("queryDate", gTV(R.id.tv_fbs_yj_time).getText().toString());
            jsonObject.put("houseType", "");
            jsonObject.put("queryType", queryType);
            jsonObject.put("level", yjDptmLevel);
            jsonObject.put("type", yjWanCheng);
        }
        AbHttpManager.getInstance().post(getActivity(), url, jsonObject, isShowDoling, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                ResultObj<DataCountAchievementRankBean> resultObj = JSON.parseObject(response.toString(), new TypeToken<ResultObj<DataCountAchievementRankBean>>() {
                }.getType());
                if (resultObj.getResult() != null) {
                    // Cleared first so that repeated refreshes keep the list at two entries
                    // instead of appending more.
                    dataCountAchievementRankList.clear();
                    // Each row is tagged with its house type ("1" owner, "2" out) and the current
                    // chart and query type. yjWanCheng and queryType are read when the response
                    // arrives, not when the request was sent.
                    if (resultObj.getResult().getOwnerHouseRank() != null && resultObj.getResult().getOwnerHouseRank().size() > 0) {
                        for (DataCountAchievementRankBean dataCountAchievementRankBean : resultObj.getResult().getOwnerHouseRank()) {
                            dataCountAchievementRankBean.setHouseTypeValue("1");
                            dataCountAchievementRankBean.setChartTypeValue(yjWanCheng);
                            dataCountAchievementRankBean.setQueryType(queryType);
                        }
                    }
                    if (resultObj.getResult().getOutHouseRank() != null && resultObj.getResult().getOutHouseRank().size() > 0) {
                        for (DataCountAchievementRankBean dataCountAchievementRankBean : resultObj.getResult().getOutHouseRank()) {
                            dataCountAchievementRankBean.setHouseTypeValue("2");
                            dataCountAchievementRankBean.setChartTypeValue(yjWanCheng);
                            dataCountAchievementRankBean.setQueryType(queryType);
                        }
                    }
                    // Both lists are added even when null or empty, so the index of each house
                    // type stays fixed.
                    dataCountAchievementRankList.add(resultObj.getResult().getOwnerHouseRank());
                    dataCountAchievementRankList.add(resultObj.getResult().getOutHouseRank());
                    achievementRankingAdapter.setNewData(dataCountAchievementRankList);
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 获取部门等级
     */
    public void getToDepartmentRank(final boolean isShowDialog) {
        JSONObject jsonObject = new JSONObject();
        // The loading indicator is never shown here. isShowDialog only chooses between opening the
        // level picker and auto-selecting the first level.
        AbHttpManager.getInstance().post(getActivity(), NetUrl.GET_BMRANK, jsonObject, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                // The level list is rebuilt only when Utils.getResultCode accepts the response.
                if (Utils.getResultCode(getActivity(), response, false)) {
                    try {
                        // "result" is the number of levels. For example, 3 gives ids "1","2","3"
                        // with names "1级部门","2级部门","3级部门". Zero or a negative number leaves the
                        // list empty, so no ranking request follows. A missing or non-numeric
                        // value throws JSONException, which is caught below.
                        int result = new org.json.JSONObject(response).getInt("result");
                        yj_dptmlevel.clear();
                        for (int i = 1; i < (result + 1); i++) {
                            yj_dptmlevel.add(new ClickBean(i + "", i + "级部门"));
                        }
                        if (isShowDialog) {
                            showYiDptmLevelDialog(getActivity(), yj_dptmlevel);
                        } else {
                            // On this path the ranking request is fired only from inside this
                            // check, after the first level has been put into the text view and
                            // yjDptmLevel.
                            if (yj_dptmlevel.size() > 0 && yj_dptmlevel.get(0) != null && StringUtil.isEmpty(yj_dptmlevel.get(0).getName())) {
                                gTV(R.id.tv_fbs_yj_dptmlevel).setText(yj_dptmlevel.get(0).getName());
                                if (StringUtil.isEmpty(yj_dptmlevel.get(0).getId())) {
                                    yjDptmLevel = yj_dptmlevel.get(0).getId();
                                }
                                getAchievementRankCount(true);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 获取签约字典
     *
     * @param isZkYz 是否是中介 true中介  false 一手
     */
    public void getSignZiDian(final boolean isZkYz, final boolean isShowDailog, String isModeType) {
        // The mark picks which signing dictionary is requested. The two values differ only by
        // isZkYz.
        String mark;
        if (isZkYz) {
            //中介 mark
            mark = "6ae4d789-4d0b-476d-ab0b-7411614f269d";
        } else {
            //一手 mark
            mark = "18a66e3a-82f8-460d-b7f2-eaf671f48b13";
        }
        String url = NetUrl.GET_ZI_DIAN;
        JSONObject jsonObject = new JSONObject();
        // fastjson's put throws no checked exception, so this catch only covers its runtime
        // JSONException.
        try {
            jsonObject.put("mark", mark);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, jsonObject, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                ResultArray<DictionaryBean> tResultObj = JSON.parseObject(response.toString(), new TypeToken<ResultArray<DictionaryBean>>() {
                }.getType());
                if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {
                    if (isZkYz) {
                        signZkTypeList.clear();
                        // clear() empties the previous list object, and then the field is pointed
                        // at the list from the response. That list must accept add(0, ...).
                        signZkTypeList = tResultObj.getResult().getList();
                        DictionaryBean dictionaryQuanBu = new DictionaryBean();
                        dictionaryQuanBu.setKey("全部");
                        dictionaryQuanBu.setId("");
                        // A "全部" entry with an empty id is always inserted at index 0. Any default
                        // taken from index 0 below is therefore key "全部" and id "".
                        signZkTypeList.add(0, dictionaryQuanBu);
                        //获取中介类型数据
                        if (isShowDailog) {
                            // isModeType "1" is the signing filter and "2" is the average-entry
                            // filter. Any other value does nothing.
                            if ("1".equals(isModeType)) {
                                showSignZkYzDialog(getActivity(), signZkTypeList, true, "1");
                            } else if ("2".equals(isModeType)) {
                                showSignZkYzDialog(getActivity(), signZkTypeList, true, "2");
                            }
                        } else {
                            if ("1".equals(isModeType)) {
                                if (!StringUtil.isEmpty(signZkCjId)) {
                                    if (signZkTypeList != null && signZkTypeList.size() > 0 && signZkTypeList.get(0) != null) {
                                        if (StringUtil.isEmpty(signZkTypeList.get(0).getKey())) {
                                            gTV(R.id.tv_fbs_sig_cjtype).setText(signZkTypeList.get(0).getKey());
                                        }
                                        if (StringUtil.isEmpty(signZkTypeList.get(0).getId())) {
                                            signZkCjId = signZkTypeList.get(0).getId();
                                        }
                                    }
                                }
                                // The signing count is requested whether or not a default was
                                // applied above.
                                getSignRenewRepentCount(false, "1", true);
                            } else if ("2".equals(isModeType)) {
                                if (!StringUtil.isEmpty(averageZkCjId)) {
                                    if (signZkTypeList != null && signZkTypeList.size() > 0 && signZkTypeList.get(0) != null) {
                                        if (StringUtil.isEmpty(signZkTypeList.get(0).getKey())) {
                                            gTV(R.id.tv_fbs_average_cjtype).setText(signZkTypeList.get(0).getKey());
                                        }
                                        if (StringUtil.isEmpty(signZkTypeList.get(0).getId()) && StringUtil.isEmpty(averageZkCjId)) {
                                            averageZkCjId = signZkTypeList.get(0).getId();
                                        }
                                    }
                                }
                                // The average-entry count is likewise requested unconditionally
                                // for mode "2".
                                getAverageEnterCount(false, true);
                            }
                        }
                    } else {
                        signYzTypeList.clear();
                        signYzTypeList = tResultObj.getResult().getList();
                        DictionaryBean dictionaryQuanBu = new DictionaryBean();
                        dictionaryQuanBu.setKey("全部");
                        dictionaryQuanBu.setId("");
                        signYzTypeList.add(0, dictionaryQuanBu);
                        //获取一手类型数据
                        if (isShowDailog) {
                            if ("1".equals(isModeType)) {
                                showSignZkYzDialog(getActivity(), signYzTypeList, false, "1");
                            } else if ("2".equals(isModeType)) {
                                showSignZkYzDialog(getActivity(), signYzTypeList, false, "2");
                            }
                        } else {
                            if ("1".equals(isModeType)) {
                                if (!StringUtil.isEmpty(signYzCjId)) {
                                    if (signYzTypeList != null && signYzTypeList.size() > 0 && signYzTypeList.get(0) != null) {
                                        if (StringUtil.isEmpty(signYzTypeList.get(0).getKey())) {
                                            gTV(R.id.tv_fbs_sig_cjtype).setText(signYzTypeList.get(0).getKey());
                                        }
                                        if (StringUtil.isEmpty(signYzTypeList.get(0).getId())) {
                                            signYzCjId = signYzTypeList.get(0).getId();
                                        }
                                    }
                                }
                                getSignRenewRepentCount(false, "1", false);
                            } else if ("2".equals(isModeType)) {
                                if (!StringUtil.isEmpty(averageZkCjId)) {
                                    if (signYzTypeList != null && signYzTypeList.size() > 0 && signYzTypeList.get(0) != null) {
                                        if (StringUtil.isEmpty(signYzTypeList.get(0).getKey())) {
                                            gTV(R.id.tv_fbs_average_cjtype).setText(signYzTypeList.get(0).getKey());
                                        }
                                        if (StringUtil.isEmpty(signZkTypeList.get(0).getId()) && StringUtil.isEmpty(averageZkCjId)) {
                                            averageZkCjId = signZkTypeList.get(0).getId();
                                        }
                                    }
                                }
                                getAverageEnterCount(false, false);
                            }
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
     * 签约 续约 毁约统计
     *
     * @param isShowDoling 是否显示加载框
     * @param contractType 1 签约  2 续约  3 毁约
     * @param isZkYz       是否是中介
     */
    private void getSignRenewRepentCount(final boolean isShowDoling, final String contractType, final boolean isZkYz) {
        // Sends a signing, renewal or cancellation count request built from the current filters
        // and date fields.
        String url = NetUrl.GETQYXQWY;
        JSONObject jsonObject = new JSONObject();
        // At most one identity key is sent, tried in order: departmentId, then agentId, then the
        // current user's id.
        if (StringUtil.isEmpty(departmentId)) {
            jsonObject.put("departmentId", departmentId);
        } else if (StringUtil.isEmpty(agentId)) {
            jsonObject.put("agentId", agentId);
        } else {
            if (BaseApplication.getCurrentUser() != null && StringUtil.isEmpty(BaseApplication.getCurrentUser().getId())) {
                jsonObject.put("agentId", BaseApplication.getCurrentUser().getId());
            }
        }

        // The JSON key "contractType" encodes agency ("1") versus first-hand ("2"). It is not the
        // contractType parameter, which is sent as "type" below.
        if (isZkYz) {
            jsonObject.put("contractType", "1");
            jsonObject.put("signTypeId", signZkCjId);
        } else {
            jsonObject.put("contractType", "2");
            jsonObject.put("signTypeId", signYzCjId);
        }

        // "type" and the date range come from the text-view pair that matches contractType. Any
        // value other than "1", "2" or "3" sends neither.
        if ("1".equals(contractType)) {
            jsonObject.put("type", "1");
            if (gTV(R.id.tv_fbs_sign_starttime).getText() != null && StringUtil.isEmpty(gTV(R.id.tv_fbs_sign_starttime).getText().toString())) {
                jsonObject.put("startTime", gTV(R.id.tv_fbs_sign_starttime).getText().toString());
            }
            if (gTV(R.id.tv_fbs_sign_endtime) != null && StringUtil.isEmpty(gTV(R.id.tv_fbs_sign_endtime).getText().toString())) {
                jsonObject.put("endTime", gTV(R.id.tv_fbs_sign_endtime).getText().toString());
            }
        } else if ("2".equals(contractType)) {
            jsonObject.put("type", "2");
            if (gTV(R.id.tv_fbs_renew_starttime).getText() != null && StringUtil.isEmpty(gTV(R.id.tv_fbs_renew_starttime).getText().toString())) {
                jsonObject.put("startTime", gTV(R.id.tv_fbs_renew_starttime).getText().toString());
            }
            if (gTV(R.id.tv_fbs_renew_endtime) != null && StringUtil.isEmpty(gTV(R.id.tv_fbs_renew_endtime).getText().toString())) {
                jsonObject.put("endTime", gTV(R.id.tv_fbs_renew_endtime).getText().toString());
            }
        } else if ("3".equals(contractType)) {
            jsonObject.put("type", "3");
            if (gTV(R.id.tv_fbs_repent_starttime).getText() != null && StringUtil.isEmpty(gTV(R.id.tv_fbs_repent_starttime).getText().toString())) {
                jsonObject.put("startTime", gTV(R.id.tv_fbs_repent_starttime).getText().toString());
            }
            if (gTV(R.id.tv_fbs_repent_endtime) != null && StringUtil.isEmpty(gTV(R.id.tv_fbs_repent_endtime).getText().toString())) {
                jsonObject.put("endTime", gTV(R.id.tv_fbs_repent_endtime).getText().toString());
            }
        }
        AbHttpManager.getInstance().post(getActivity(), url, jsonObject, isShowDoling, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                ResultObj<DataCountSignRenewRepentBean> resultObj = JSON.parseObject(response.toString(), new TypeToken<ResultObj<DataCountSignRenewRepentBean>>() {
                }.getType());
                if (resultObj.getResult() != null) {
                    // contractType and isZkYz are the values captured when the request was made,
                    // so the result is routed to the section that asked for it.
                    setSignRenewRepentCountData(resultObj.getResult(), contractType, isZkYz);
                }
            }

            // A failed request leaves the current data and views unchanged.
            @Override
            public void onFailure() {
            }
        });
    }
}
