/*
 * Shows a pull-to-refresh, paged list of HouseType records in a RecyclerView, filtered by values
 * that callers push in through the public setters before a refresh starts. A pull-down refresh
 * runs getListData, which chooses an endpoint from statusType, posts the filters with LoadMore's
 * page number and handles the reply. For "2" it puts the reply into the adapter directly. For "1"
 * it gathers the distinct parentIds and posts them in a second request (getZiHoseList), whose
 * reply replaces the list. A pull-up load follows the same two paths through getMoreListData and
 * getMoreZiHoseList but appends rows instead of replacing them. The getData flag blocks a new
 * refresh while the first request of a refresh is pending, and tapping a row opens
 * HousingDetailsActivity once a permission check passes.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.HouseType;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.HousingDetailsActivity;
import com.ralnedor.pms.ui.adapter.HouseListAdapter;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements three listener interfaces so this one object handles the retry click, row taps and
 * both refresh gestures. Every request reads the filter fields at the moment it is built, so a
 * setter changes nothing on screen until the next refresh or load-more.
 */
public class HouseListAailableFragment extends Fragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, OnRefreshLoadmoreListener {
    private SmartRefreshLayout srl_rlv_refresh;
    private RecyclerView rv_rlv_recycler;
    private HouseListAdapter houseListAdapter;
    /**
     * Root view inflated in onCreateView. The private getView(int) searches only inside it, so
     * initView, initData and initOnclickListenter must run after inflation.
     */
    private View view;



    /**
     * 房源实体类
     */
    private List<HouseType> houseList = new ArrayList<>();
    /**
     * Source of the pageNo sent with every list request. getListData calls inItData before reading
     * the page number. Each successful reply is handed to isComplete, and isLoad decides whether a
     * pull-up actually fetches.
     */
    private LoadMore loadMore;
    private Context mContext;
    /**
     * Public marker value for quyuBId. When quyuBId equals it, both request builders leave the
     * quyuBId key out, so callers can pass it to mean "no second-level filter".
     */
    public final String ISEMPTY = "isEmpty";
    /**
     * True while no request started by getListData is waiting for its first reply. onRefresh
     * starts a request only when this is true. getListData sets it false, and it returns to true
     * in the success finally block or in onFailure.
     */
    private boolean getData = true;
    /**
     * Starts as "" and is sent as likeName on every list request in both branches, so a caller
     * never has to set it.
     */
    private String likeName = "";
    /**
     * Has no default and no null guard. It is sent as "label" in both statusType branches, so it
     * is null until setLabel is called.
     */
    private  String label;
    private boolean loading = false;//是否加载中
    private String quyuAId = "";//片区
    private String quyuBId = "";//小区
    private String buMenId = "";//部门
    private String houseProjectId = "";//项目ID
    private String houseBuilding = "";//楼宇ID
    private String cityId = "";//城市ID
    /**
     * Defaults to "1", which maps to sortFields ct with sortType desc. The values "0" to "7" map
     * to four sort fields, each in ascending and descending order. Any other value, null included,
     * sends no sort keys.
     */
    private String sortId = "1";
    private String houseJJRUserId = "";
    /**
     * "1" and "2" select the two list endpoints. Any other value leaves the request url as "" and
     * puts only the shared keys. onItemClick also accepts "3".
     */
    private String statusType = "1";
    private String houseStatus = "";
    private String shoudingStatus = "";
    /**
     * mMinZujin, mMaxZujin and isType have no default. They are sent only in the statusType "1"
     * branch and in the follow-up parentId requests.
     */
    private String mMinZujin;
    private String mMaxZujin;
    private String isType;

    /**
     * Like most setters here, this one ignores null and keeps the earlier value, so a filter can
     * be cleared only by passing "", not null.
     */
    public void setLikeName(String likeName) {
        if (likeName != null) {
            this.likeName = likeName;
        }
    }

    /**
     * setMin and setMax store null as given, unlike the guarded setters, so a later request can
     * carry a null minZujin or maxZujin.
     */
    public void setMin(String min) {
        mMinZujin = min;
    }

    public void setMax(String max) {
        mMaxZujin = max;
    }

    public void setType(String type) {
        if (type != null) {
            this.isType = type;
        }
    }

    public void setQuyuAId(String quyuAId) {
        if (quyuAId != null) {
            this.quyuAId = quyuAId;
        }
    }

    public void setQuyuBId(String quyuBId) {
        if (quyuBId != null) {
            this.quyuBId = quyuBId;
        }
    }

    public void setBuMenId(String buMenId) {
        if (buMenId != null) {
            this.buMenId = buMenId;
        }
    }

    public void setHouseProjectId(String houseProjectId) {
        if (houseProjectId != null) {
            this.houseProjectId = houseProjectId;
        }
    }

    public void setHouseBuilding(String houseBuilding) {
        if (houseBuilding != null) {
            this.houseBuilding = houseBuilding;
        }
    }

    public void setCityId(String cityId) {
        if (cityId != null) {
            this.cityId = cityId;
        }
    }

    /**
     * Has no null guard. A null sortId matches none of the sort branches, so the request goes out
     * with no sortFields or sortType.
     */
    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    public void setHouseJJRUserId(String houseJJRUserId) {
        if (houseJJRUserId != null) {
            this.houseJJRUserId = houseJJRUserId;
        }
    }


    public void setStatusType(String statusType) {
        if (statusType != null) {
            this.statusType = statusType;
        }
    }

    public void setHouseStatus(String houseStatus) {
        if (houseStatus != null) {
            this.houseStatus = houseStatus;
        }
    }

    public void setShoudingStatus(String shoudingStatus) {
        if (shoudingStatus != null) {
            this.shoudingStatus = shoudingStatus;
        }
    }

    public void setloading(boolean loading) {
        this.loading = loading;
    }

    /**
     * The order matters. The layout is inflated first, then the context is captured, then initView
     * finds the widgets that initData configures, and finally the retry click is wired. No data is
     * requested here; the first load comes from a refresh started by toRefresh, a pull-down or the
     * retry view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.recycle_list_view, container, false);
        mContext = getActivity();
        initView();
        initData();
        initOnclickListenter();
        return view;
    }


    private void initView() {
        srl_rlv_refresh = (SmartRefreshLayout) getView(R.id.srl_rlv_refresh);
        rv_rlv_recycler = (RecyclerView) getView(R.id.rv_rlv_recycler);
    }

    /**
     * Hands the current count of houseList to Utils.listBackgroundVisible together with the
     * background and hint views. It is called after each list change so those views can match the
     * new count.
     */
    private void setListBackground() {
        Utils.listBackgroundVisible(getListSize(),
                getView(R.id.ll_rlv_background),
                (TextView) getView(R.id.tv_rlv_tishi), "房源列表");
    }

    /**
     * The adapter is built on the houseList instance held at this moment. Later reply handlers
     * either clear that list or assign a new one and pass it to setNewData, which keeps the field
     * and the adapter's data in step for onItemClick.
     */
    private void initData() {
        setListBackground();

        loadMore = new LoadMore(mContext);
        houseListAdapter = new HouseListAdapter(R.layout.houselist_item, houseList);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        rv_rlv_recycler.setAdapter(houseListAdapter);
        srl_rlv_refresh.setEnableRefresh(true);//刷新
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
        houseListAdapter.setOnItemClickListener(this);

    }

    /**
     * Only the retry view gets a click listener. Its tap goes through onClick to autoRefresh,
     * which ends in onRefresh.
     */
    private void initOnclickListenter() {
        getView(R.id.tv_rlv_again).setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rlv_again:
                srl_rlv_refresh.autoRefresh();
                break;
        }

    }

    /**
     * An overload taking an id, separate from Fragment.getView(). It looks inside the inflated
     * root, so it only works after onCreateView has assigned view.
     */
    private View getView(int id) {
        return view.findViewById(id);
    }

    /**
     * Counts the houseList field. After a load-more, rows are added through the adapter's addData
     * and this field is not reassigned here.
     */
    public int getListSize() {
        return houseList.size();
    }

    /**
     * ********************获取房源列表**************************
     */
    private void getListData() {
        // Cleared before anything else so that a second onRefresh arriving during this request
        // falls through to finishRefresh.
        getData = false;//获取数据中...
        // Runs before pageNo is read further down, so a refresh sends the page number as it stands
        // after this reset call rather than the load-more position.
        loadMore.inItData();

        //请求参数
        JSONObject paramsJSON = new JSONObject();
        // Stays "" when statusType is neither "1" nor "2", and the post below still runs with that
        // url.
        String url = "";//请求网络地址

        try {
            if ("1".equals(statusType)) {
                url = NetUrl.HEZU_HOUSETYPE_KZ;
                //城市id
                if (StringUtil.isNotEmpty(cityId)) {
                    paramsJSON.put("cityId", cityId);
                }
                // quyuAId is put unconditionally in both branches, even when it is still the
                // default "".
                paramsJSON.put("quyuAId", quyuAId);//片区(区域)
                // quyuBId is left out when it equals the "isEmpty" marker or fails the
                // StringUtil.isNotEmpty gate.
                if (StringUtil.isNotEmpty(quyuBId) && !ISEMPTY.equals(quyuBId)) {
                    paramsJSON.put("quyuBId", quyuBId);
                    //小区
                }
                paramsJSON.put("houseDepartmentId", buMenId);//部门ID
                paramsJSON.put("houseJJRUserId", houseJJRUserId);//经济人ID
                paramsJSON.put("minZujin", mMinZujin);//最小租金
                paramsJSON.put("maxZujin", mMaxZujin);//最大租金
                paramsJSON.put("shi", isType);//类型
                paramsJSON.put("label",label);
                // The sort chain pairs a field with a direction. For example, sortId "3" gives
                // sortFields taizhang with sortType desc, and sortId "6" gives quyu_c_name with
                // asc.
                if ("0".equals(sortId)) {
                    paramsJSON.put("sortFields", "ct");
                    paramsJSON.put("sortType", "asc");

                } else if ("1".equals(sortId)) {
                    paramsJSON.put("sortFields", "ct");
                    paramsJSON.put("sortType", "desc");

                } else if ("2".equals(sortId)) {//台账号顺序
                    paramsJSON.put("sortFields", "taizhang");
                    paramsJSON.put("sortType", "asc");

                } else if ("3".equals(sortId)) {//台账号倒序
                    paramsJSON.put("sortFields", "taizhang");
                    paramsJSON.put("sortType", "desc");

                } else if ("4".equals(sortId)) {
                    paramsJSON.put("sortFields", "kezu_time");
                    paramsJSON.put("sortType", "asc");

                } else if ("5".equals(sortId)) {
                    paramsJSON.put("sortFields", "kezu_time");
                    paramsJSON.put("sortType", "desc");

                } else if ("6".equals(sortId)) {//区域顺序
                    paramsJSON.put("sortFields", "quyu_c_name");
                    paramsJSON.put("sortType", "asc");

                } else if ("7".equals(sortId)) {//区域倒序
                    paramsJSON.put("sortFields", "quyu_c_name");
                    paramsJSON.put("sortType", "desc");

                }
                // pageSize is sent as the string "10", not as a number, in every request builder.
                paramsJSON.put("pageSize", "10");//每页数量
                // A houseStatus of "23" is never sent as is. It becomes houseStatus "20" plus
                // weiDaoTime, which is today's date as four-digit year, two-digit month and
                // two-digit day joined by dashes. Other values pass through, but only when
                // StringUtil.isNotEmpty(houseStatus) returns true.
                if (StringUtil.isNotEmpty(houseStatus)) {
                    if (houseStatus.equals("23")) {
                        paramsJSON.put("houseStatus", "20");
                        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String date = sDateFormat.format(new Date());
                        paramsJSON.put("weiDaoTime", date);
                    } else {
                        paramsJSON.put("houseStatus", houseStatus);
                    }
                }

            } else if ("2".equals(statusType)) {
                url = NetUrl.HEZU_HOUSEZHENGZU_KZ;
                //城市id
                if (StringUtil.isNotEmpty(cityId)) {
                    paramsJSON.put("cityId", cityId);
                }
                paramsJSON.put("quyuAId", quyuAId);//片区(区域)
                if (StringUtil.isNotEmpty(quyuBId) && !ISEMPTY.equals(quyuBId)) {
                    paramsJSON.put("quyuBId", quyuBId);
                    //小区
                }
                paramsJSON.put("houseDepartmentId", buMenId);//部门ID
                paramsJSON.put("houseJJRUserId", houseJJRUserId);//经济人ID
                paramsJSON.put("label",label);


                if ("0".equals(sortId)) {
                    paramsJSON.put("sortFields", "ct");
                    paramsJSON.put("sortType", "asc");

                } else if ("1".equals(sortId)) {
                    paramsJSON.put("sortFields", "ct");
                    paramsJSON.put("sortType", "desc");

                } else if ("2".equals(sortId)) {//台账号顺序
                    paramsJSON.put("sortFields", "taizhang");
                    paramsJSON.put("sortType", "asc");

                } else if ("3".equals(sortId)) {//台账号倒序
                    paramsJSON.put("sortFields", "taizhang");
                    paramsJSON.put("sortType", "desc");

                } else if ("4".equals(sortId)) {
                    paramsJSON.put("sortFields", "kezu_time");
                    paramsJSON.put("sortType", "asc");

                } else if ("5".equals(sortId)) {
                    paramsJSON.put("sortFields", "kezu_time");
                    paramsJSON.put("sortType", "desc");

                } else if ("6".equals(sortId)) {//区域顺序
                    paramsJSON.put("sortFields", "quyu_c_name");
                    paramsJSON.put("sortType", "asc");

                } else if ("7".equals(sortId)) {//区域倒序
                    paramsJSON.put("sortFields", "quyu_c_name");
                    paramsJSON.put("sortType", "desc");

                }
                paramsJSON.put("pageSize", "10");//每页数量
                paramsJSON.put("houseStatus", houseStatus);

            }
            // These three keys are shared by both branches and are added after the branch-specific
            // ones.
            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("likeName", likeName);
            paramsJSON.put("shoudingStatus", shoudingStatus);

            Log.e("TAG------", "获取房源列表URL：" + url);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                Log.e("TAG------", "获取房源列表返回：" + s);
                try {
                    // statusType is read again when the reply arrives, not captured when the
                    // request was built. If a setter changes it in between, the reply is parsed
                    // along the new value's path.
                    if ("1".equals(statusType)) {
                        // Gson's TypeToken supplies the full generic type to fastjson, so the list
                        // elements come back as HouseType objects rather than plain maps.
                        ResultArray<HouseType> tResultObj = JSON.parseObject(s.toString(), new TypeToken<ResultArray<HouseType>>() {
                        }.getType());

                        // Collects each distinct parentId in first-seen order. For parentIds A, B,
                        // A, C the list becomes [A, B, C]. Null entries are skipped, and so are
                        // entries whose parentId fails the StringUtil.isNotEmpty gate.
                        List<String> zhuHouseIdList = new ArrayList<>();
                        // When the result or its list is null or empty, zhuHouseIdList stays empty
                        // and isComplete is not called. The follow-up request below still runs,
                        // and its reply then replaces the list.
                        if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null && tResultObj.getResult().getList().size() > 0) {
                            List<HouseType> zhuHouseList = tResultObj.getResult().getList();
                            for (int i = 0; i < zhuHouseList.size(); i++) {
                                if (zhuHouseList.get(i) != null && StringUtil.isNotEmpty(zhuHouseList.get(i).getParentId())) {
                                    if (zhuHouseIdList.size() == 0) {
                                        zhuHouseIdList.add(zhuHouseList.get(i).getParentId());
                                    } else {
                                        // The inner loop breaks on the first match. If it reaches
                                        // the last index without one, it adds the id and breaks at
                                        // once, so the size change never affects the loop. Tracing
                                        // [A, B] with new id C: j=0 does not match, j=1 does not
                                        // match and is the last index, so C is added.
                                        for (int j = 0; j < zhuHouseIdList.size(); j++) {
                                            if (zhuHouseIdList.get(j).equals(zhuHouseList.get(i).getParentId())) {
                                                break;
                                            }
                                            if (j == zhuHouseIdList.size() - 1) {
                                                zhuHouseIdList.add(zhuHouseList.get(i).getParentId());
                                                break;
                                            }
                                        }
                                    }

                                }
                            }


                            loadMore.isComplete(s);
                        }
                        // The follow-up request is skipped when no network is reported, and the
                        // list then keeps its earlier contents. finishRefresh below runs in either
                        // case.
                        if (Utils.isNetworkAvailable(mContext)) {
                            getZiHoseList(zhuHouseIdList);
                        }
                    } else {
                        ResultArray<HouseType> tResultObj = JSON.parseObject(s.toString(), new TypeToken<ResultArray<HouseType>>() {
                        }.getType());
                        if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null
                                && tResultObj.getResult().getList().size() > 0) {
                            // The field is replaced by the reply's list and then handed to
                            // setNewData, so onItemClick indexes the same list the adapter shows.
                            houseList = tResultObj.getResult().getList();
                            // The adapter receives the new list only when statusType is "2" and
                            // StringUtil.isNotEmpty(statusType) returns true.
                            if (StringUtil.isNotEmpty(statusType) && statusType.equals("2")) {
                                houseListAdapter.setNewData(houseList);
                            }
                        } else {
                            // An empty or missing result clears the existing list in place. The
                            // adapter is bound to this same object, so notifying it is enough.
                            houseList.clear();
                            houseListAdapter.notifyDataSetChanged();
                        }
                        loadMore.isComplete(s);
                        setListBackground();
                    }
                } catch (Exception e) {
                    e.toString();
                } finally {
                    getData = true;//获取数据完成。
                }
                // For statusType "1" this ends the spinner as soon as the first reply is handled.
                // getZiHoseList calls finishRefresh again when its own reply arrives.
                finishRefresh();
            }

            @Override
            public void onFailure() {
                // getData is reset on failure too, otherwise every later pull-down would fall
                // through to finishRefresh.
                getData = true;//获取数据完成。
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
                finishRefresh();
                setListBackground();
            }
        });
    }

    /**
     * ********************加载更多**************************
     */
    private void getMoreListData() {
        JSONObject paramsJSON = new JSONObject();
        String url = "";

        try {


            if ("1".equals(statusType)) {
                url = NetUrl.HEZU_HOUSETYPE_KZ;
                //城市id
                if (StringUtil.isNotEmpty(cityId)) {
                    paramsJSON.put("cityId", cityId);
                }
                paramsJSON.put("quyuAId", quyuAId);//片区(区域)
                if (StringUtil.isNotEmpty(quyuBId) && !ISEMPTY.equals(quyuBId)) {
                    paramsJSON.put("quyuBId", quyuBId);
                    //小区
                }
                paramsJSON.put("houseDepartmentId", buMenId);//部门ID
                paramsJSON.put("houseJJRUserId", houseJJRUserId);//经济人ID
                paramsJSON.put("minZujin", mMinZujin);//最小租金
                paramsJSON.put("maxZujin", mMaxZujin);//最大租金
                paramsJSON.put("shi", isType);//类型
                paramsJSON.put("label",label);
                if ("0".equals(sortId)) {
                    paramsJSON.put("sortFields", "ct");
                    paramsJSON.put("sortType", "asc");

                } else if ("1".equals(sortId)) {
                    paramsJSON.put("sortFields", "ct");
                    paramsJSON.put("sortType", "desc");

                } else if ("2".equals(sortId)) {//台账号顺序
                    paramsJSON.put("sortFields", "taizhang");
                    paramsJSON.put("sortType", "asc");

                } else if ("3".equals(sortId)) {//台账号倒序
                    paramsJSON.put("sortFields", "taizhang");
                    paramsJSON.put("sortType", "desc");

                } else if ("4".equals(sortId)) {
                    paramsJSON.put("sortFields", "kezu_time");
                    paramsJSON.put("sortType", "asc");

                } else if ("5".equals(sortId)) {
                    paramsJSON.put("sortFields", "kezu_time");
                    paramsJSON.put("sortType", "desc");

                } else if ("6".equals(sortId)) {//区域顺序
                    paramsJSON.put("sortFields", "quyu_c_name");
                    paramsJSON.put("sortType", "asc");

                } else if ("7".equals(sortId)) {//区域倒序
                    paramsJSON.put("sortFields", "quyu_c_name");
                    paramsJSON.put("sortType", "desc");

                }
                paramsJSON.put("pageSize", "10");//每页数量
                if (StringUtil.isNotEmpty(houseStatus)) {
                    if (houseStatus.equals("23")) {
                        paramsJSON.put("houseStatus", "20");
                        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String date = sDateFormat.format(new Date());
                        paramsJSON.put("weiDaoTime", date);
                    } else {
                        paramsJSON.put("houseStatus", houseStatus);
                    }
                }

            } else if ("2".equals(statusType)) {
                url = NetUrl.HEZU_HOUSEZHENGZU_KZ;
                //城市id
                if (StringUtil.isNotEmpty(cityId)) {
                    paramsJSON.put("cityId", cityId);
                }
                paramsJSON.put("label",label);
                paramsJSON.put("quyuAId", quyuAId);//片区(区域)
                if (StringUtil.isNotEmpty(quyuBId) && !ISEMPTY.equals(quyuBId)) {
                    paramsJSON.put("quyuBId", quyuBId);
                    //小区
                }
                paramsJSON.put("houseDepartmentId", buMenId);//部门ID
                paramsJSON.put("houseJJRUserId", houseJJRUserId);//经济人ID

                if ("0".equals(sortId)) {
                    paramsJSON.put("sortFields", "ct");
                    paramsJSON.put("sortType", "asc");

                } else if ("1".equals(sortId)) {
                    paramsJSON.put("sortFields", "ct");
                    paramsJSON.put("sortType", "desc");

                } else if ("2".equals(sortId)) {//台账号顺序
                    paramsJSON.put("sortFields", "taizhang");
                    paramsJSON.put("sortType", "asc");

                } else if ("3".equals(sortId)) {//台账号倒序
                    paramsJSON.put("sortFields", "taizhang");
                    paramsJSON.put("sortType", "desc");

                } else if ("4".equals(sortId)) {
                    paramsJSON.put("sortFields", "kezu_time");
                    paramsJSON.put("sortType", "asc");

                } else if ("5".equals(sortId)) {
                    paramsJSON.put("sortFields", "kezu_time");
                    paramsJSON.put("sortType", "desc");

                } else if ("6".equals(sortId)) {//区域顺序
                    paramsJSON.put("sortFields", "quyu_c_name");
                    paramsJSON.put("sortType", "asc");

                } else if ("7".equals(sortId)) {//区域倒序
                    paramsJSON.put("sortFields", "quyu_c_name");
                    paramsJSON.put("sortType", "desc");

                }
                paramsJSON.put("pageSize", "10");//每页数量
                // As in the refresh path, the "2" branch passes houseStatus through unchanged.
                paramsJSON.put("houseStatus", houseStatus);

            }
            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("likeName", likeName);
            paramsJSON.put("shoudingStatus", shoudingStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    if ("1".equals(statusType)) {
                        ResultArray<HouseType> tResultObj = JSON.parseObject(s.toString(), new TypeToken<ResultArray<HouseType>>() {
                        }.getType());

                        List<String> zhuHouseIdList = new ArrayList<>();
                        if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null && tResultObj.getResult().getList().size() > 0) {
                            List<HouseType> zhuHouseList = tResultObj.getResult().getList();
                            for (int i = 0; i < zhuHouseList.size(); i++) {
                                if (zhuHouseList.get(i) != null && StringUtil.isNotEmpty(zhuHouseList.get(i).getParentId())) {
                                    if (zhuHouseIdList.size() == 0) {
                                        zhuHouseIdList.add(zhuHouseList.get(i).getParentId());
                                    } else {
                                        for (int j = 0; j < zhuHouseIdList.size(); j++) {
                                            if (zhuHouseIdList.get(j).equals(zhuHouseList.get(i).getParentId())) {
                                                break;
                                            }
                                            if (j == zhuHouseIdList.size() - 1) {
                                                zhuHouseIdList.add(zhuHouseList.get(i).getParentId());
                                                break;
                                            }
                                        }
                                    }

                                }
                            }


                            // isComplete is called only when the page has rows, so an empty page
                            // leaves LoadMore's state unchanged.
                            loadMore.isComplete(s);
                        }
                        if (Utils.isNetworkAvailable(mContext)) {
                            getMoreZiHoseList(zhuHouseIdList);
                        }
                    } else {
                        ResultArray<HouseType> tResultObj = JSON.parseObject(s.toString(), new TypeToken<ResultArray<HouseType>>() {
                        }.getType());
                        if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null
                                && tResultObj.getResult().getList().size() > 0) {
                            if (statusType.equals("2")) {
                                houseListAdapter.addData(tResultObj.getResult().getList());
                            }
                        }
                        loadMore.isComplete(s);
                    }
                } catch (Exception e) {
                }
                srl_rlv_refresh.finishLoadmore();
            }

            @Override
            public void onFailure() {
                srl_rlv_refresh.finishLoadmore();
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    /**
     * Second step of a statusType "1" refresh. It posts the collected parentIds as ids to one
     * endpoint together with the houseStatus rewrite and the minZujin, maxZujin and shi filters,
     * and its reply becomes the whole list.
     */
    private void getZiHoseList(List<String> zhuHouseIdList) {
        String url = NetUrl.HEZU_HOUSEZIJIAN_KZ;
        JSONObject paramsJSON = new JSONObject();
        try {
            // The ids list can be empty when the first reply had no usable parentIds. It is sent
            // as an empty array in that case.
            paramsJSON.put("ids", zhuHouseIdList);
            if (StringUtil.isNotEmpty(houseStatus)) {
                if (houseStatus.equals("23")) {
                    paramsJSON.put("houseStatus", "20");
                    SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String date = sDateFormat.format(new Date());
                    paramsJSON.put("weiDaoTime", date);
                } else {
                    paramsJSON.put("houseStatus", houseStatus);
                }
            }
            paramsJSON.put("minZujin", mMinZujin);//最小租金
            paramsJSON.put("maxZujin", mMaxZujin);//最大租金
            paramsJSON.put("shi", isType);//类型
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                // This callback has no try block, so a parse exception is not caught in this
                // handler.
                ResultArray<HouseType> tResultObj = JSON.parseObject(s.toString(), new TypeToken<ResultArray<HouseType>>() {
                }.getType());
                // The list is cleared and the adapter notified before the reply is checked, so a
                // null result leaves the screen empty.
                houseList.clear();
                houseListAdapter.notifyDataSetChanged();
                // Only null is checked here, not size. An empty list from the reply is installed
                // as the new data, unlike the append path in getMoreZiHoseList.
                if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {

                    List<HouseType> ziHouseList = tResultObj.getResult().getList();
                    // The field is reassigned to the reply's list, and setNewData binds the
                    // adapter to that same instance.
                    houseList = ziHouseList;
                    houseListAdapter.setNewData(houseList);
                }

                setListBackground();
                finishRefresh();


            }

            @Override
            public void onFailure() {
                finishRefresh();
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
                setListBackground();

            }
        });
    }

    /**
     * Second step of a statusType "1" load-more. It sends the same keys as getZiHoseList but
     * appends the reply instead of replacing the list.
     */
    private void getMoreZiHoseList(List<String> zhuHouseIdList) {
        String url = NetUrl.HEZU_HOUSEZIJIAN_KZ;
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("ids", zhuHouseIdList);
            if (StringUtil.isNotEmpty(houseStatus)) {
                if (houseStatus.equals("23")) {
                    paramsJSON.put("houseStatus", "20");
                    SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String date = sDateFormat.format(new Date());
                    paramsJSON.put("weiDaoTime", date);
                } else {
                    paramsJSON.put("houseStatus", houseStatus);
                }
            }
            paramsJSON.put("minZujin", mMinZujin);//最小租金
            paramsJSON.put("maxZujin", mMaxZujin);//最大租金
            paramsJSON.put("shi", isType);//类型
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                ResultArray<HouseType> tResultObj = JSON.parseObject(s.toString(), new TypeToken<ResultArray<HouseType>>() {
                }.getType());
                // Rows are appended only when the reply has at least one, so an empty page changes
                // nothing on screen.
                if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null && tResultObj.getResult().getList().size() > 0) {
                    List<HouseType> ziHouseList = tResultObj.getResult().getList();
                    // Rows go through the adapter's addData. The houseList field is not reassigned
                    // here.
                    houseListAdapter.addData(ziHouseList);

                }


                srl_rlv_refresh.finishLoadmore();


            }

            @Override
            public void onFailure() {
                srl_rlv_refresh.finishLoadmore();
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");

            }
        });
    }

    /**
     * RecyclerView刷新布局完成
     */
    public void finishRefresh() {
        srl_rlv_refresh.finishRefresh();
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    /**
     * RecyclerView 加载更多完成
     */
    public void completeLoadMore() {
        houseListAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }


    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        HouseType houseType = houseList.get(i);
        Bundle bundle = new Bundle();
        // biaoshi is set only when the key of getZhuangtai() equals the literal "有效". For any
        // other key the extra is absent.
        if (houseType.getZhuangtai().getKey().equals("有效")){
            bundle.putSerializable("biaoshi","1");
        }
        if (StringUtil.isNotEmpty(houseType.getId())){
            bundle.putSerializable("id",houseType.getId());

        }if (StringUtil.isNotEmpty(houseType.getParentId())){
            bundle.putSerializable("parentId",houseType.getParentId());

        }
        bundle.putSerializable("housingItem", houseType);
        if (statusType.equals("1")) {
            if (Utils.havePermissi("fq_dz_hz_ckxq")) {
                bundle.putSerializable("code","2");
                startActivity(new Intent(mContext, HousingDetailsActivity.class).putExtras(bundle));

            } else {
                Utils.showToast(mContext, "您还没有权限");
            }
        } else if (statusType.equals("2")) {
            if (Utils.havePermissi("fq_dz_zz_ckxq")) {
                bundle.putSerializable("code","3");
                startActivity(new Intent(mContext, HousingDetailsActivity.class).putExtras(bundle));

            } else {
                Utils.showToast(mContext, "您还没有权限");
            }
        } else if (statusType.equals("3")) {
            if (Utils.havePermissi("fq_dz_jz_ckxq")) {
                bundle.putSerializable("code","1");
                startActivity(new Intent(mContext, HousingDetailsActivity.class).putExtras(bundle));

            } else {
                Utils.showToast(mContext, "您还没有权限");
            }
        }


    }


    /**
     * 上拉加载
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (Utils.isNetworkAvailable(mContext)) {
            if (loadMore.isLoad()) {
                getMoreListData();//加载更多

            } else {
                completeLoadMore();
            }
        } else {
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (Utils.isNetworkAvailable(mContext) && getData) {
            getListData();
        } else {
            finishRefresh();
        }
    }


    /**
     * 开始RecyclerView刷新
     */
    public void toRefresh() {
        if (srl_rlv_refresh != null) {
            srl_rlv_refresh.autoRefresh();
        }
    }

    /**
     * Unlike most setters, this one stores null as given, and a null label is then sent in both
     * request branches.
     */
    public void setLabel(String id) {
        this.label = id;
    }
}
