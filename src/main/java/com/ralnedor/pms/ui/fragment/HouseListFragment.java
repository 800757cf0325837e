/*
 * Shows a pull-to-refresh, load-more list of house records and opens a detail screen when a row is
 * tapped. Filter fields are set through the public setters, and a refresh builds a JSON POST body
 * from them. statusType picks one of three request shapes. For type 1 the first response only
 * yields parent ids, and a second request fetches the rows that are shown. Types 2 and 3 show the
 * first response directly, and type 3 also sorts the rows by floor. houseList, the adapter and the
 * LoadMore helper are shared across refresh, load-more and item clicks, and getData keeps
 * refreshes from overlapping.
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
import com.ralnedor.pms.bean.HouseTypeData;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.HousingDetailsActivity;
import com.ralnedor.pms.ui.adapter.HouseListAdapter;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.SortListUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the retry view, item-click listener for the adapter, and
 * refresh/load-more listener for the SmartRefreshLayout, so every user action enters through the
 * overridden methods below.
 */
public class HouseListFragment extends Fragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, OnRefreshLoadmoreListener {
    private View view;
    private Context mContext;
    /**
     * Built in initData over houseList, and given new or extra rows after each successful
     * response.
     */
    private HouseListAdapter houseListAdapter;
    private SmartRefreshLayout srl_rlv_refresh;
    private RecyclerView rv_rlv_recycler;
    /**
     * Paging helper: inItData is called at the start of each refresh, getPageNo feeds the pageNo
     * parameter, isComplete receives each raw response, and isLoad decides in onLoadmore whether
     * another page is requested.
     */
    private LoadMore loadMore;
    /**
     * onItemClick reads rows from this list by adapter position, so it has to hold the rows the
     * adapter shows. Refresh paths replace the reference rather than only mutating it.
     */
    private List<HouseType> houseList = new ArrayList<>();

    /**
     * Marker value for quyuBId: when quyuBId equals this string, the area-B id is left out of the
     * request instead of being sent.
     */
    public final String ISEMPTY = "isEmpty";

    /**
     * Cleared at the start of getListData and set back on every exit: the validation returns, the
     * finally block of onSuccess, and onFailure. While it is false, onRefresh only stops the
     * spinner.
     */
    private boolean getData = true;//是否可以获取数据  true可以  false 不可以

    private String likeName = "";//搜索关键字
    private boolean loading = false;
    private String quyuAId = "";
    private String quyuBId = "";
    private String buMenId = "";
    private String houseProjectId = "";//项目id
    private String houseBuilding = "";//项目下对应的楼栋
    private String cityId = "";
    /**
     * Mapped to sortFields/sortType for types 1 and 2. For example, the default "1" sends ct desc
     * and "4" sends kongzhiTian asc. Any value outside "0" to "7", including null, sends no sort
     * fields at all.
     */
    private String sortId = "1";//排序筛选条件
    private String houseJJRUserId = "";//经纪人id
    /**
     * Any value other than "1", "2" or "3" matches no branch in the request builders, so the URL
     * stays empty and only the shared paging and filter fields are sent.
     */
    private String statusType = "1";//status是三种方式   1  是合租  2 是整租   3是楼栋
    private String houseStatus = "";//筛选条件
    private String shoudingStatus = "";//预定筛选条件
    // 价格范围
    private String mMinZujin;
    private String mMaxZujin;
    // 第几居室
    private String isType;
    // 房源标签
    private String label;


    /**
     * Like most setters here, a null argument is ignored, so the field keeps its previous value
     * (initially ""). The new value is used only on the next refresh or load-more.
     */
    public void setLikeName(String s) {
        if (s != null) {
            likeName = s;
        }
    }

    /**
     * Unlike the guarded setters, setMin and setMax store null as given, which clears the price
     * bound for later requests.
     */
    public void setMin(String min) {
        mMinZujin = min;
    }

    public void setMax(String max) {
        mMaxZujin = max;
    }

    public void setType(String type) {
        if (type != null) {
            isType = type;
        }
    }

    public void setLabel(String label) {
        this.label = label;
    }


    public void setQuyuAId(String s) {
        if (s != null) {
            quyuAId = s;
        }
    }

    public void setQuyuBId(String s) {
        if (s != null) {
            quyuBId = s;
        }
    }

    public void setBuMenId(String s) {
        if (s != null) {
            buMenId = s;
        }
    }

    public void setHouseProjectId(String s) {
        if (s != null) {
            houseProjectId = s;
        }
    }

    public void setHouseBuilding(String s) {
        if (s != null) {
            houseBuilding = s;
        }
    }

    /**
     * No null guard here. cityId is only put into the request when StringUtil.isNotEmpty accepts
     * it.
     */
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * Stores the value unchecked. A value not handled by the sort chains simply drops the sort
     * parameters.
     */
    public void setSortId(String s) {
        this.sortId = s;
    }

    public void setHouseJJRUserId(String s) {
        if (s != null) {
            houseJJRUserId = s;
        }
    }

    public void setStatusType(String s) {
        if (s != null) {
            statusType = s;
        }
    }

    public void setHouseStatus(String s) {
        if (s != null) {
            houseStatus = s;
        }
    }

    public void setShoudingStatus(String s) {
        if (s != null) {
            shoudingStatus = s;
        }
    }

    public void setloading(boolean s) {
        loading = s;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.recycle_list_view, container, false);
        mContext = getActivity();
        initView();
        initData();
        initOnclickListenter();
        return view;
    }

    /**
     * Both views come from the inflated layout through the local getView(int) helper.
     */
    private void initView() {
        srl_rlv_refresh = (SmartRefreshLayout) getView(R.id.srl_rlv_refresh);
        rv_rlv_recycler = (RecyclerView) getView(R.id.rv_rlv_recycler);
    }

    /**
     * Passes the current houseList size, the background container, the hint TextView and a label
     * to Utils.listBackgroundVisible. It is called after loads and failures so the empty-state
     * display follows the latest list size.
     */
    private void setListBackground() {
        Utils.listBackgroundVisible(getListSize(), getView(R.id.ll_rlv_background), (TextView) getView(R.id.tv_rlv_tishi), "房源列表");
    }

    /**
     * Called once per view creation. It shows the background for the still empty list, then wires
     * the adapter and the refresh listener. No data is requested here, so the first load comes
     * from a refresh trigger such as toRefresh or the retry view.
     */
    private void initData() {
        setListBackground();
        loadMore = new LoadMore(mContext);//上拉刷新帮助类
        houseListAdapter = new HouseListAdapter(R.layout.houselist_item, houseList);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        rv_rlv_recycler.setAdapter(houseListAdapter);
        srl_rlv_refresh.setEnableRefresh(true);//下拉刷新
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
        houseListAdapter.setOnItemClickListener(this);
    }

    /**
     * The tv_rlv_again view is the retry trigger handled in onClick.
     */
    private void initOnclickListenter() {
        getView(R.id.tv_rlv_again).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rlv_again:
                // autoRefresh makes the layout call back into onRefresh, which applies the network
                // and getData checks before loading.
                srl_rlv_refresh.autoRefresh();
                break;
        }
    }

    /**
     * Overloads Fragment.getView() with an id lookup in the view inflated in onCreateView, so it
     * is only valid after inflation.
     */
    private View getView(int id) {
        return view.findViewById(id);
    }


    public int getListSize() {
        return houseList.size();
    }

    /**
     * Loads page data from scratch for the current statusType. It builds the body, posts it, and
     * on success either replaces the list (types 2 and 3) or collects parent ids and hands them to
     * getZiHoseList (type 1).
     */
    private void getListData() {
        getData = false;
        // Runs before loadMore.getPageNo() is read further down, so the pageNo sent for this
        // refresh is whatever LoadMore reports after this call.
        loadMore.inItData();
        JSONObject paramsJSON = new JSONObject();
        String url = "";
        try {
            // Type 1 sends the full filter set: area, department, agent, price range, room count,
            // label and sort, with 10 rows per page.
            if ("1".equals(statusType)) {
                url = NetUrl.HEZU_HOUSETYPE;
                if (StringUtil.isNotEmpty(cityId)) {
                    paramsJSON.put("cityId", cityId);
                }
                // quyuAId is always sent, even when it is still the empty default, while cityId
                // and quyuBId are conditional.
                paramsJSON.put("quyuAId", quyuAId);
                // quyuBId is sent only when the isNotEmpty check holds and it is not the ISEMPTY
                // marker.
                if (StringUtil.isNotEmpty(quyuBId)) {
                    if (!ISEMPTY.equals(quyuBId)) {
                        paramsJSON.put("quyuBId", quyuBId);
                    }
                }
                paramsJSON.put("houseDepartmentId", buMenId);
                paramsJSON.put("houseJJRUserId", houseJJRUserId);
                // 价格
                paramsJSON.put("minZujin", mMinZujin);
                paramsJSON.put("maxZujin", mMaxZujin);
                paramsJSON.put("shi", isType);
                paramsJSON.put("label", label);
                // 排序
                if ("0".equals(sortId)) {
                    paramsJSON.put("sortFields", "ct");
                    paramsJSON.put("sortType", "asc");
                } else if ("1".equals(sortId)) {
                    paramsJSON.put("sortFields", "ct");
                    paramsJSON.put("sortType", "desc");
                } else if ("2".equals(sortId)) {
                    paramsJSON.put("sortFields", "taizhang");
                    paramsJSON.put("sortType", "asc");
                } else if ("3".equals(sortId)) {
                    paramsJSON.put("sortFields", "taizhang");
                    paramsJSON.put("sortType", "desc");
                } else if ("4".equals(sortId)) {
                    paramsJSON.put("sortFields", "kongzhiTian");
                    paramsJSON.put("sortType", "asc");
                } else if ("5".equals(sortId)) {
                    paramsJSON.put("sortFields", "kongzhiTian");
                    paramsJSON.put("sortType", "desc");
                } else if ("6".equals(sortId)) {
                    paramsJSON.put("sortFields", "quyuCName");
                    paramsJSON.put("sortType", "asc");
                } else if ("7".equals(sortId)) {
                    paramsJSON.put("sortFields", "quyuCName");
                    paramsJSON.put("sortType", "desc");
                }
                paramsJSON.put("pageSize", "10");
            } else if ("2".equals(statusType)) {
                // Type 2 sends the same area, department, agent, sort and label fields as type 1,
                // but no price range or room count.
                url = NetUrl.HEZU_HOUSEZHENGZU;
                if (StringUtil.isNotEmpty(cityId)) {
                    paramsJSON.put("cityId", cityId);
                }
                paramsJSON.put("quyuAId", quyuAId);
                if (StringUtil.isNotEmpty(quyuBId)) {
                    if (!ISEMPTY.equals(quyuBId)) {
                        paramsJSON.put("quyuBId", quyuBId);
                    }
                }
                paramsJSON.put("houseDepartmentId", buMenId);
                paramsJSON.put("houseJJRUserId", houseJJRUserId);
                // 排序
                if ("0".equals(sortId)) {
                    paramsJSON.put("sortFields", "ct");
                    paramsJSON.put("sortType", "asc");
                } else if ("1".equals(sortId)) {
                    paramsJSON.put("sortFields", "ct");
                    paramsJSON.put("sortType", "desc");
                } else if ("2".equals(sortId)) {
                    paramsJSON.put("sortFields", "taizhang");
                    paramsJSON.put("sortType", "asc");
                } else if ("3".equals(sortId)) {
                    paramsJSON.put("sortFields", "taizhang");
                    paramsJSON.put("sortType", "desc");
                } else if ("4".equals(sortId)) {
                    paramsJSON.put("sortFields", "kongzhiTian");
                    paramsJSON.put("sortType", "asc");
                } else if ("5".equals(sortId)) {
                    paramsJSON.put("sortFields", "kongzhiTian");
                    paramsJSON.put("sortType", "desc");
                } else if ("6".equals(sortId)) {
                    paramsJSON.put("sortFields", "quyuCName");
                    paramsJSON.put("sortType", "asc");
                } else if ("7".equals(sortId)) {
                    paramsJSON.put("sortFields", "quyuCName");
                    paramsJSON.put("sortType", "desc");
                }
                paramsJSON.put("label", label);
                paramsJSON.put("pageSize", "10");
            } else if ("3".equals(statusType)) {
                // Type 3 needs both a building and a project. The building is checked first, so
                // when both are missing only the building prompt appears.
                url = NetUrl.HOUSE_TYPELIST;
                if (!StringUtil.isNotEmpty(houseBuilding)) {
                    Utils.showToast(mContext, "请选择座栋!");
                    // Each early return restores getData and stops the refresh spinner. Without
                    // this, later refreshes would be blocked because onRefresh requires getData to
                    // be true.
                    getData = true;
                    finishRefresh();
                    return;
                }
                paramsJSON.put("louNo", houseBuilding);
                if (!StringUtil.isNotEmpty(houseProjectId)) {
                    Utils.showToast(mContext, "请选择需要查看的项目!");
                    getData = true;
                    finishRefresh();
                    return;
                }
                paramsJSON.put("houseItemId", houseProjectId);
                // A page size of 999 asks for the whole building at once, because the rows are
                // sorted and grouped by floor on the client.
                paramsJSON.put("pageSize", "999");
            }
            // These four keys are added for every statusType, after the branch-specific fields.
            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("likeName", likeName);
            paramsJSON.put("houseStatus", houseStatus);
            paramsJSON.put("shoudingStatus", shoudingStatus);

            Log.e("TAG------", "获取房源列表URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A JSONException while building the body is only printed, so the POST still goes out with
        // whatever fields were added before the failure.
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                Log.e("TAG------", "获取房源列表返回：" + s);
                try {
                    if ("1".equals(statusType)) {
                        // Type 1 parses the first response only to get parent ids. The visible
                        // rows come from the follow-up request.
                        ResultArray<HouseType> tResultObj = JSON.parseObject(s.toString(), new TypeToken<ResultArray<HouseType>>() {
                        }.getType());
                        // Collects each distinct non-empty parentId in order of first appearance.
                        // For parent ids A, B, A: the first A is added to the empty list; B fails
                        // to match at j=0, which is the last index, so it is added; the second A
                        // matches at j=0 and stops. The result is [A, B].
                        List<String> zhuHouseIdList = new ArrayList<>();
                        if (tResultObj.getResult() != null) {
                            if (tResultObj.getResult().getList() != null) {
                                if (tResultObj.getResult().getList().size() > 0) {
                                    List<HouseType> zhuHouseList = tResultObj.getResult().getList();
                                    for (int i = 0; i < zhuHouseList.size(); i++) {
                                        if (zhuHouseList.get(i) != null) {
                                            if (StringUtil.isNotEmpty(zhuHouseList.get(i).getParentId())) {
                                                if (zhuHouseIdList.size() != 0) {
                                                    for (int j = 0; j < zhuHouseIdList.size(); j++) {
                                                        if (zhuHouseIdList.get(j).equals(zhuHouseList.get(i).getParentId())) {
                                                            break;
                                                        } else if (j == zhuHouseIdList.size() - 1) {
                                                            zhuHouseIdList.add(zhuHouseList.get(i).getParentId());
                                                            break;
                                                        }
                                                    }
                                                } else {
                                                    zhuHouseIdList.add(zhuHouseList.get(i).getParentId());
                                                }
                                            }
                                        }
                                    }
                                    // For type 1, isComplete is called only when the response list
                                    // is non-empty.
                                    loadMore.isComplete(s);
                                }
                            }
                        }
                        // The sub-room request also runs with an empty id list. It is skipped only
                        // when there is no network, and then houseList and the adapter keep their
                        // previous rows.
                        if (Utils.isNetworkAvailable(mContext)) {
                            getZiHoseList(zhuHouseIdList);
                        }
                    } else {
                        ResultArray<HouseType> tResultObj = JSON.parseObject(s.toString(), new TypeToken<ResultArray<HouseType>>() {
                        }.getType());
                        if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null
                                && tResultObj.getResult().getList().size() > 0) {
                            // The field is replaced by the response list, so onItemClick indexes
                            // into the same rows the adapter receives next.
                            houseList = tResultObj.getResult().getList();
                            if (StringUtil.isNotEmpty(statusType)) {
                                if (statusType.equals("2")) {
                                    houseListAdapter.setNewData(houseList);
                                } else if (statusType.equals("3")) {
                                    // Sorted by fangNo and then by loucengA, so loucengA is the
                                    // ordering applied last.
                                    houseList = SortListUtil.sort(houseList, "fangNo", "asc");
                                    houseList = SortListUtil.sort(houseList, "loucengA", "asc");
                                    // Groups the floor-sorted rows into one HouseTypeData per
                                    // floor. A new group starts whenever loucengA differs from the
                                    // previous row's value, so floors 1, 1, 2 produce two groups.
                                    // The second loop then fills each group with the rows whose
                                    // loucengA matches.
                                    List<HouseTypeData> cengList = new ArrayList<>();
                                    String cengNum = "";
                                    for (HouseType house : houseList) {
                                        if (!cengNum.equals(house.getLoucengA())) {
                                            cengNum = house.getLoucengA();
                                            HouseTypeData ceng = new HouseTypeData();
                                            // This local list shadows the field only inside the if
                                            // block. It becomes the empty row list of the new
                                            // floor group.
                                            List<HouseType> houseList = new ArrayList<>();
                                            ceng.setLouCheng(cengNum);
                                            ceng.setList(houseList);
                                            cengList.add(ceng);
                                        }
                                    }
                                    for (HouseTypeData ceng : cengList) {
                                        // Outside the block, houseList means the field again, so
                                        // every row is tested against each group's floor.
                                        for (HouseType house : houseList) {
                                            if (ceng.getLouCheng().equals(house.getLoucengA())) {
                                                ceng.getList().add(house);
                                            }
                                        }
                                    }
                                    // The adapter receives the flat sorted list, not the floor
                                    // groups.
                                    houseListAdapter.setNewData(houseList);
                                }
                            }
                        } else {
                            // An empty or missing result list clears the rows so an earlier search
                            // no longer shows.
                            houseList.clear();
                            houseListAdapter.notifyDataSetChanged();
                        }
                        loadMore.isComplete(s);
                        setListBackground();
                    }
                } catch (Exception e) {
                    e.toString();
                } finally {
                    getData = true;
                }
                // Runs once the first response has been handled, so for type 1 the spinner stops
                // while the sub-room request may still be pending. getZiHoseList calls
                // finishRefresh again when it completes.
                finishRefresh();
            }

            @Override
            public void onFailure() {
                // Restores getData before the toast so a retry through onRefresh can start a new
                // load.
                getData = true;
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
                finishRefresh();
                setListBackground();
            }
        });
    }

    /**
     * Fetches the next page with the same parameters as getListData. It does not clear getData or
     * call loadMore.inItData, so it relies on LoadMore having advanced getPageNo since the last
     * response.
     */
    private void getMoreListData() {
        JSONObject paramsJSON = new JSONObject();
        String url = "";
        try {
            if ("1".equals(statusType)) {
                url = NetUrl.HEZU_HOUSETYPE;
                if (StringUtil.isNotEmpty(cityId)) {
                    paramsJSON.put("cityId", cityId);
                }
                paramsJSON.put("quyuAId", quyuAId);
                if (StringUtil.isNotEmpty(quyuBId)) {
                    if (!ISEMPTY.equals(quyuBId)) {
                        paramsJSON.put("quyuBId", quyuBId);
                    }
                }
                paramsJSON.put("houseDepartmentId", buMenId);
                paramsJSON.put("houseJJRUserId", houseJJRUserId);
                // 价格
                paramsJSON.put("minZujin", mMinZujin);
                paramsJSON.put("maxZujin", mMaxZujin);
                paramsJSON.put("shi", isType);
                paramsJSON.put("label", label);
                // 排序
                if ("0".equals(sortId)) {
                    paramsJSON.put("sortFields", "ct");
                    paramsJSON.put("sortType", "asc");
                } else if ("1".equals(sortId)) {
                    paramsJSON.put("sortFields", "ct");
                    paramsJSON.put("sortType", "desc");
                } else if ("2".equals(sortId)) {
                    paramsJSON.put("sortFields", "taizhang");
                    paramsJSON.put("sortType", "asc");
                } else if ("3".equals(sortId)) {
                    paramsJSON.put("sortFields", "taizhang");
                    paramsJSON.put("sortType", "desc");
                } else if ("4".equals(sortId)) {
                    paramsJSON.put("sortFields", "kongzhiTian");
                    paramsJSON.put("sortType", "asc");
                } else if ("5".equals(sortId)) {
                    paramsJSON.put("sortFields", "kongzhiTian");
                    paramsJSON.put("sortType", "desc");
                } else if ("6".equals(sortId)) {
                    paramsJSON.put("sortFields", "quyuCName");
                    paramsJSON.put("sortType", "asc");
                } else if ("7".equals(sortId)) {
                    paramsJSON.put("sortFields", "quyuCName");
                    paramsJSON.put("sortType", "desc");
                }
                paramsJSON.put("pageSize", "10");
            } else if ("2".equals(statusType)) {
                url = NetUrl.HEZU_HOUSEZHENGZU;
                if (StringUtil.isNotEmpty(cityId)) {
                    paramsJSON.put("cityId", cityId);
                }
                paramsJSON.put("quyuAId", quyuAId);
                if (StringUtil.isNotEmpty(quyuBId)) {
                    if (!ISEMPTY.equals(quyuBId)) {
                        paramsJSON.put("quyuBId", quyuBId);
                    }
                }
                paramsJSON.put("houseDepartmentId", buMenId);
                paramsJSON.put("houseJJRUserId", houseJJRUserId);
                paramsJSON.put("label", label);
                // 排序
                if ("0".equals(sortId)) {
                    paramsJSON.put("sortFields", "ct");
                    paramsJSON.put("sortType", "asc");
                } else if ("1".equals(sortId)) {
                    paramsJSON.put("sortFields", "ct");
                    paramsJSON.put("sortType", "desc");
                } else if ("2".equals(sortId)) {
                    paramsJSON.put("sortFields", "taizhang");
                    paramsJSON.put("sortType", "asc");
                } else if ("3".equals(sortId)) {
                    paramsJSON.put("sortFields", "taizhang");
                    paramsJSON.put("sortType", "desc");
                } else if ("4".equals(sortId)) {
                    paramsJSON.put("sortFields", "kongzhiTian");
                    paramsJSON.put("sortType", "asc");
                } else if ("5".equals(sortId)) {
                    paramsJSON.put("sortFields", "kongzhiTian");
                    paramsJSON.put("sortType", "desc");
                } else if ("6".equals(sortId)) {
                    paramsJSON.put("sortFields", "quyuCName");
                    paramsJSON.put("sortType", "asc");
                } else if ("7".equals(sortId)) {
                    paramsJSON.put("sortFields", "quyuCName");
                    paramsJSON.put("sortType", "desc");
                }
                paramsJSON.put("pageSize", "10");
            } else if ("3".equals(statusType)) {
                url = NetUrl.HOUSE_TYPELIST;
                if (!StringUtil.isNotEmpty(houseBuilding)) {
                    Utils.showToast(mContext, "请选择座栋!");
                    // On the load-more path a failed check only stops the load-more indicator,
                    // since getData was never cleared here.
                    srl_rlv_refresh.finishLoadmore();
                    return;
                }
                paramsJSON.put("louNo", houseBuilding);
                if (!StringUtil.isNotEmpty(houseProjectId)) {
                    Utils.showToast(mContext, "请选择需要查看的项目!");
                    srl_rlv_refresh.finishLoadmore();
                    return;
                }
                paramsJSON.put("houseItemId", houseProjectId);
                paramsJSON.put("pageSize", "999");
            }
            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("likeName", likeName);
            paramsJSON.put("houseStatus", houseStatus);
            paramsJSON.put("shoudingStatus", shoudingStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    // Type 1 again goes through parent ids, and the matching rows are appended by
                    // getMoreZiHoseList.
                    if ("1".equals(statusType)) {
                        ResultArray<HouseType> tResultObj = JSON.parseObject(s.toString(), new TypeToken<ResultArray<HouseType>>() {
                        }.getType());
                        List<String> zhuHouseIdList = new ArrayList<>();
                        if (tResultObj.getResult() != null) {
                            if (tResultObj.getResult().getList() != null) {
                                if (tResultObj.getResult().getList().size() > 0) {
                                    List<HouseType> zhuHouseList = tResultObj.getResult().getList();
                                    for (int i = 0; i < zhuHouseList.size(); i++) {
                                        if (zhuHouseList.get(i) != null) {
                                            if (StringUtil.isNotEmpty(zhuHouseList.get(i).getParentId())) {
                                                if (zhuHouseIdList.size() != 0) {
                                                    for (int j = 0; j < zhuHouseIdList.size(); j++) {
                                                        if (zhuHouseIdList.get(j).equals(zhuHouseList.get(i).getParentId())) {
                                                            break;
                                                        } else if (j == zhuHouseIdList.size() - 1) {
                                                            zhuHouseIdList.add(zhuHouseList.get(i).getParentId());
                                                            break;
                                                        }
                                                    }
                                                } else {
                                                    zhuHouseIdList.add(zhuHouseList.get(i).getParentId());
                                                }
                                            }
                                        }
                                    }
                                    loadMore.isComplete(s);
                                }
                            }
                        }
                        if (Utils.isNetworkAvailable(mContext)) {
                            getMoreZiHoseList(zhuHouseIdList);
                        }
                    } else {
                        ResultArray<HouseType> tResultObj = JSON.parseObject(s.toString(), new TypeToken<ResultArray<HouseType>>() {
                        }.getType());
                        if (tResultObj.getResult() != null) {
                            if (tResultObj.getResult().getList() != null) {
                                if (tResultObj.getResult().getList().size() > 0) {
                                    // Type 2 appends the new page to the adapter's existing rows.
                                    if (statusType.equals("2")) {
                                        houseListAdapter.addData(tResultObj.getResult().getList());
                                    } else if (statusType.equals("3")) {
                                        // Type 3 merges the new page into houseList, sorts and
                                        // groups again, and hands the whole list back to the
                                        // adapter instead of appending.
                                        houseList.addAll(tResultObj.getResult().getList());
                                        houseList = SortListUtil.sort(houseList, "fangNo", "asc");
                                        houseList = SortListUtil.sort(houseList, "loucengA", "asc");
                                        List<HouseTypeData> cengList = new ArrayList<>();
                                        String cengNum = "";
                                        for (HouseType house : houseList) {
                                            if (!cengNum.equals(house.getLoucengA())) {
                                                cengNum = house.getLoucengA();
                                                HouseTypeData ceng = new HouseTypeData();
                                                List<HouseType> houseList = new ArrayList<>();
                                                ceng.setLouCheng(cengNum);
                                                ceng.setList(houseList);
                                                cengList.add(ceng);
                                            }
                                        }
                                        for (HouseTypeData ceng : cengList) {
                                            for (HouseType house : houseList) {
                                                if (ceng.getLouCheng().equals(house.getLoucengA())) {
                                                    ceng.getList().add(house);
                                                }
                                            }
                                        }
                                        houseListAdapter.setNewData(houseList);
                                    }
                                }
                            }
                        }
                        loadMore.isComplete(s);
                    }
                } catch (Exception e) {
                }
                // Reached whether parsing succeeded or threw, so the load-more indicator always
                // stops after a response.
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
     * Second step of a type 1 refresh. It posts the collected parent ids with the status, price
     * and room filters, and replaces the list with the returned rows sorted by fangjianName.
     */
    private void getZiHoseList(List<String> zhuHouseIdList) {
        String url = NetUrl.HEZU_HOUSEZIJIAN;
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("ids", zhuHouseIdList);
            paramsJSON.put("houseStatus", houseStatus);
            // 价格
            paramsJSON.put("minZujin", mMinZujin);
            paramsJSON.put("maxZujin", mMaxZujin);
            paramsJSON.put("shi", isType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                // Unlike the first-step handlers, this parse has no try/catch around it.
                ResultArray<HouseType> tResultObj = JSON.parseObject(s.toString(), new TypeToken<ResultArray<HouseType>>() {
                }.getType());
                // houseList is emptied first. If the response has no result list, the field stays
                // empty while the adapter keeps the rows it was last given.
                houseList.clear();
                if (tResultObj.getResult() != null) {
                    if (tResultObj.getResult().getList() != null) {
                        List<HouseType> ziHouseList = tResultObj.getResult().getList();
                        houseList = SortListUtil.sort(ziHouseList, "fangjianName", "asc");
                        houseListAdapter.setNewData(houseList);
                    }
                }
                setListBackground();
                // Stops the refresh state again, since the caller's finishRefresh ran before this
                // response arrived.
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
     * Load-more counterpart of getZiHoseList. It sends the same filters but appends the sorted
     * rows to the adapter, and it appends nothing for an empty result.
     */
    private void getMoreZiHoseList(List<String> zhuHouseIdList) {
        String url = NetUrl.HEZU_HOUSEZIJIAN;
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("ids", zhuHouseIdList);
            paramsJSON.put("houseStatus", houseStatus);
            // 价格
            paramsJSON.put("minZujin", mMinZujin);
            paramsJSON.put("maxZujin", mMaxZujin);
            paramsJSON.put("shi", isType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                ResultArray<HouseType> tResultObj = JSON.parseObject(s.toString(), new TypeToken<ResultArray<HouseType>>() {
                }.getType());
                if (tResultObj.getResult() != null) {
                    if (tResultObj.getResult().getList() != null) {
                        if (tResultObj.getResult().getList().size() > 0) {
                            List<HouseType> ziHouseList = tResultObj.getResult().getList();
                            // Only the new page is sorted by fangjianName. It is not merged and
                            // sorted together with the rows already shown.
                            ziHouseList = SortListUtil.sort(ziHouseList, "fangjianName", "asc");
                            houseListAdapter.addData(ziHouseList);
                        }
                    }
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
     * Ends the pull-to-refresh and clears any "no more data" state so load-more can start again on
     * the refreshed list.
     */
    public void finishRefresh() {
        srl_rlv_refresh.finishRefresh();
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    /**
     * Used by onLoadmore when loadMore.isLoad() reports there is nothing more to fetch. It ends
     * the adapter's load-more state and the layout's indicator together.
     */
    public void completeLoadMore() {
        houseListAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        HouseType houseType = houseList.get(i);

        Bundle bundle = new Bundle();
        // getZhuangtai() is dereferenced without a null check. "biaoshi" is added only when the
        // status key is "有效".
        if (houseType.getZhuangtai().getKey().equals("有效")) {
            bundle.putSerializable("biaoshi", "1");
        }
        if (StringUtil.isNotEmpty(houseType.getId())) {
            bundle.putSerializable("id", houseType.getId());
        }
        if (StringUtil.isNotEmpty(houseType.getParentId())) {
            bundle.putSerializable("parentId", houseType.getParentId());
        }

        // Maps statusType to a different detail code: type 1 sends "2", type 2 sends "3", and type
        // 3 sends "1". Any other type sends no code.
        if (statusType.equals("1")) {
            bundle.putSerializable("code", "2");
        } else if (statusType.equals("2")) {
            bundle.putSerializable("code", "3");
        } else if (statusType.equals("3")) {
            bundle.putSerializable("code", "1");
        }
        bundle.putSerializable("housingItem", houseType);
        startActivity(new Intent(mContext, HousingDetailsActivity.class).putExtras(bundle));
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (Utils.isNetworkAvailable(mContext)) {
            if (loadMore.isLoad()) {
                getMoreListData();
            } else {
                completeLoadMore();
            }
        } else {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (Utils.isNetworkAvailable(mContext) && getData) {
            getListData();
        } else {
            finishRefresh();
        }
    }

    /**
     * The null check allows a call before onCreateView has found the refresh layout, and then
     * nothing happens. Any running refresh and the "no more data" state are reset before
     * autoRefresh triggers onRefresh.
     */
    public void toRefresh() {
        if (srl_rlv_refresh != null) {
            srl_rlv_refresh.finishRefresh();
            srl_rlv_refresh.setLoadmoreFinished(false);
            srl_rlv_refresh.autoRefresh();
        }
    }

}
