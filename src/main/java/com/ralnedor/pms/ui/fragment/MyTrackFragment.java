/*
 * Shows on a Baidu map the staff whose tracked position was reported in the last ten minutes,
 * refreshed once a minute by a self-reposting Runnable. Each refresh queries the track service's
 * entity search for recently active entities, then either re-fetches the company's users or, while
 * a popup filter is active, keeps the chosen users. setStaffInfoData pairs users with entities by
 * id into the matched list, and onItemDrawerClick redraws markers from it and recenters the map.
 * The popup opened by openDrawer narrows the user set and sets mFilterSelected so that later
 * refreshes keep that narrowing.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.EntitiesBean;
import com.ralnedor.pms.bean.LatingBean;
import com.ralnedor.pms.bean.Person;
import com.ralnedor.pms.bean.PopupDepartmentBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.UserPicBean;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.global.OtherNetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.DepartmentAndPersonSelectListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.DepartmentAndPersonSelectPopupWindow;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

//人员位置轨迹（地图）
public class MyTrackFragment extends Fragment implements View.OnClickListener {

    //地图控件
    private MapView mv_frl_mapview;
    /**
     * Taken from the map view in initData; every drawing and centering call needs it set first.
     */
    private BaiduMap mBaiduMap;
    /**
     * The hosting activity, stored before initData runs because the network check and marker
     * inflation use it.
     */
    private Context mContext;
    //员工/部门名称
    private TextView tv_frl_wzygname;
    //搜索
    private RelativeLayout rl_frl_wzsear;
    //详情
    private ImageView iv_frl_wzygdetle;
    private View view;

    /**
     * Entities from the latest track search; each successful response replaces the whole list.
     */
    private List<EntitiesBean> mRealtimeLocationList = new ArrayList<>();
    /**
     * Users matched to a recent position; rebuilt by setStaffInfoData and read by both
     * marker-drawing paths.
     */
    private List<LatingBean> mOnlinePeopleList = new ArrayList<>();
    /**
     * Users to match against positions: the whole company after onGetName, or the popup's
     * department or person while filtered.
     */
    private List<UserPicBean> mCompanyUserList = new ArrayList<>();
    // True while a department or person chosen in the popup filters the map.
    private boolean mFilterSelected = false;

    /**
     * Refresh period in milliseconds, one minute.
     */
    private int TIME = 60000;
    Handler handler = new Handler();

    /**
     * Re-posts itself before querying, so the loop keeps running even if onQueryList throws; only
     * onDestroyView stops it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                handler.postDelayed(this, TIME);
                onQueryList();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mytrack, container, false);
        mContext = getActivity();
        initView();
        // Must follow initView, since it reads the map view found there.
        initData();
        initOnclickListenter();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops the refresh loop so no query or redraw runs against a destroyed view.
        handler.removeCallbacks(runnable);
        super.onDestroyView();
    }


    private void initView() {
        //搜索框
        rl_frl_wzsear = (RelativeLayout) view.findViewById(R.id.rl_frl_wzsear);
        //员工/部门名称
        tv_frl_wzygname = (TextView) view.findViewById(R.id.tv_frl_wzygname);
        //详情按钮
        iv_frl_wzygdetle = (ImageView) view.findViewById(R.id.iv_frl_wzygdetle);
        //地图
        mv_frl_mapview = (MapView) view.findViewById(R.id.mv_frl_mapview);
    }


    private void initData() {
        mBaiduMap = mv_frl_mapview.getMap();

        // Centers the map before any position data arrives.
        setUserMapCenter();

        // Only this first query checks the network; the timer below is posted either way and its
        // later queries are not checked.
        if(Utils.isNetworkAvailable(mContext)){
            onQueryList();
        }
        handler.postDelayed(runnable, TIME);
    }


    private void initOnclickListenter() {
        iv_frl_wzygdetle.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Redraws the current matched list with plain name markers, without the online
            // colouring, and hides the detail button.
            case R.id.iv_frl_wzygdetle://所有人员
                tv_frl_wzygname.setText("所有员工");
                iv_frl_wzygdetle.setVisibility(View.GONE);
                // Redraws the matched people on a cleared map, and zooms out to level 6.
                mBaiduMap.clear();
                if (mOnlinePeopleList != null && mOnlinePeopleList.size() > 0) {
                    for (int j = 0; j < mOnlinePeopleList.size(); j++) {
                        //标记布局
                        View view = View.inflate(mContext, R.layout.map_head_pic, null);
                        TextView viewName = (TextView) view.findViewById(R.id.tv_item_mi_popi);
                        //人员名称
                        viewName.setText(mOnlinePeopleList.get(j).getName());
                        //将存入的view转成图片Bitmap
                        BitmapDescriptor icon = BitmapDescriptorFactory.fromView(view);
                        //人员的坐标
                        Double lat = mOnlinePeopleList.get(j).getLatitude();
                        Double lng = mOnlinePeopleList.get(j).getLongitude();
                        LatLng llA = new LatLng(lat, lng);

                        MarkerOptions ooA = new MarkerOptions().position(llA).icon(icon)
                                .zIndex(3).draggable(true);
                        mBaiduMap.addOverlay(ooA);

                    }
                    // Zoom 6 is set once, whenever at least one person is drawn.
                    MapStatusUpdate mapStatusUpdateFactory = MapStatusUpdateFactory.zoomTo(6);
                    mBaiduMap.setMapStatus(mapStatusUpdateFactory);
                }
                break;
        }
    }


    /**
     * Builds a department/person popup anchored at the search bar; its callbacks change the user
     * set and the label.
     */
    public void openDrawer() {  //部门弹出框
        //部门View
        DepartmentAndPersonSelectPopupWindow popupDepartmentView = new DepartmentAndPersonSelectPopupWindow(mContext, 0, new DepartmentAndPersonSelectListenerInterface() {
            @Override
            public void onClickSelectThisDepartment(PopupDepartmentBean pdbean) {
                // The department's members become the user set and the existing positions are
                // matched again, with no new request; an empty department leaves the set empty, so
                // the redraw clears the map.
                mCompanyUserList.clear();
                mFilterSelected = true;
                if (pdbean.getPersonList() != null && pdbean.getPersonList().size() > 0) {
                    for (int i = 0; i < pdbean.getPersonList().size(); i++) {
                        UserPicBean userPicBean = new UserPicBean();
                        userPicBean.setId(pdbean.getPersonList().get(i).getId());
                        userPicBean.setNickName(pdbean.getPersonList().get(i).getNickName());
                        mCompanyUserList.add(userPicBean);
                    }
                } else {
                    Utils.showToast(mContext, "该部门下没有人员！");
                }
                setStaffInfoData();
                //选择了该部门
                tv_frl_wzygname.setText(pdbean.getDepartmentName());
                tv_frl_wzygname.setTextColor(MyTrackFragment.this.mContext.getResources().getColor(R.color.green_style));
            }

            @Override
            public void onClickSelectPerson(PopupDepartmentBean pdbean) {//选择了这个人
                // A single chosen person replaces the user set, so only that person can be drawn.
                mCompanyUserList.clear();
                mFilterSelected = true;
                UserPicBean userPicBean = new UserPicBean();
                userPicBean.setId(pdbean.getPersonId());
                userPicBean.setNickName(pdbean.getPersonName());
                mCompanyUserList.add(userPicBean);
                tv_frl_wzygname.setText(pdbean.getPersonName());
                tv_frl_wzygname.setTextColor(MyTrackFragment.this.mContext.getResources().getColor(R.color.green_style));
                setStaffInfoData();
            }

            @Override
            public void onClickBackingOut(PopupDepartmentBean pdbean) {//选择了返回
                // Backing out only relabels; the filter and the map stay as they were.
                tv_frl_wzygname.setText(pdbean.getDepartmentName());
                tv_frl_wzygname.setTextColor(MyTrackFragment.this.mContext.getResources().getColor(R.color.green_style));
            }

            @Override
            public void onClickAnyDepartment(PopupDepartmentBean pdbean) {//任意选择了该部门
                // Only the label changes here; the user set is untouched.
                tv_frl_wzygname.setText(pdbean.getDepartmentName());
                tv_frl_wzygname.setTextColor(MyTrackFragment.this.mContext.getResources().getColor(R.color.green_style));
            }

            @Override
            public void onClickAllDepartment() {//选择所有部门
                // Filtering ends and onGetName reloads the company users, which also redraws.
                mCompanyUserList.clear();
                mFilterSelected = false;
                onGetName();
                tv_frl_wzygname.setText("所有人员");
                tv_frl_wzygname.setTextColor(MyTrackFragment.this.mContext.getResources().getColor(R.color.black));
            }

            @Override
            public void onDismiss() {

            }
        });
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_popup_department_and_person, null);
        // Shows the popup using the search bar as anchor and the inflated layout as content.
        popupDepartmentView.init(rl_frl_wzsear, view);
    }


    //查询最近活跃人员的实时位置
    private void onQueryList() {
        // Ten minutes in milliseconds, the window for counting someone as active.
        long time = 10 * 60 * 1000;
        // Epoch seconds eleven minutes ago: with now at 1,700,000,660,000 ms, (1,700,000,660,000 −
        // 600,000) / 1000 − 60 = 1,700,000,000.
        long yesterday = (System.currentTimeMillis() - time) / 1000 - 60;
        String url = OtherNetUrl.BAIDU_YINGYAN + "/api/v3/entity/search?" +
                "ak=YOUR_BAIDU_AK&" +
                "service_id=YOUR_SERVICE_ID&" +
                "page_size=1000&" +
                "mcode=YOUR_MCODE&" +
                "page_index=1&" +
                "sortby=loc_time:desc&" +
                "active_time=";
        // The cutoff goes last because active_time is the final query parameter.
        url += yesterday;
        AbHttpManager.getInstance().get(mContext.getApplicationContext(), url, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String track) {
                // Cleared first, so a response without an "entities" array leaves no positions,
                // yet the map is not redrawn.
                mRealtimeLocationList.clear();
                try {
                    JSONObject trackObg = JSON.parseObject(track);
                    if (trackObg.getJSONArray("entities") != null) {
                        JSONArray jsonArray = trackObg.getJSONArray("entities");
                        // Re-serializes the array with fastjson so Gson can map it into
                        // EntitiesBean objects.
                        String trackString = JSONObject.toJSONString(jsonArray, SerializerFeature.WriteClassName);
                        Gson gson = new Gson();
                        // The list is replaced rather than filled. Matching runs only once new
                        // positions are in place.
                        mRealtimeLocationList = gson.fromJson(trackString, new TypeToken<List<EntitiesBean>>() {
                        }.getType());
                        // A filtered user set is matched as it is; otherwise the company list is
                        // fetched again first.
                        if (mFilterSelected) {
                            setStaffInfoData();
                        } else {
                            onGetName();
                        }
                    }
                } catch (Exception e) {
                    // Parse errors are printed and the map keeps its current markers.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    //查询公司所有人员，并与实时位置匹配
    public void onGetName() {
        //请求当前登录人所在公司的所有用户
        AbHttpManager.getInstance().post(getActivity(), NetUrl.GET_ALL_AGENT, null, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                // Resets the user set to the whole company; refreshes skip this while a
                // department or person chosen in the popup filters the map.
                mOnlinePeopleList.clear();
                mCompanyUserList.clear();
                //得到返回结果
                ResultArray<UserPicBean> resultArray = JSON.parseObject(response.toString(),
                        new TypeToken<ResultArray<UserPicBean>>() {
                        }.getType());
                // Without a result list the company set stays empty, so the redraw clears the map.
                if (resultArray.getResult() != null && resultArray.getResult().getList() != null) {
                    mCompanyUserList = resultArray.getResult().getList();
                }

                // Matching runs against whatever positions the last track search left.
                setStaffInfoData();
            }

            @Override
            public void onFailure() {

            }
        });
    }


    //设置员工信息
    private void setStaffInfoData() {
        // Any exception here ends matching and skips the redraw, leaving earlier markers on the
        // map.
        try {
            mOnlinePeopleList.clear();
            // Every user is compared with every entity, id against entity_name, so a user with
            // several matching entities is added once per recent match.
            for (UserPicBean userPicBean : mCompanyUserList) {
                for (EntitiesBean entitiesBean : mRealtimeLocationList
                        ) {
                    if (userPicBean.getId().equals(entitiesBean.getEntity_name())) {
                        // Cutoff in epoch seconds, made by dropping the last three digits of a
                        // millisecond time: 1,700,000,000,000 ms becomes "1700000000".
                        String time = (System.currentTimeMillis() - 10 * 60 * 1000) + "";
                        // Truncating the string equals integer division by 1000 while the
                        // millisecond value has at least four digits.
                        time = time.substring(0, time.length() - 3);
                        Log.e("TAG-----", "人员在线时间：" + DateUtils.timeStampToStringDate(entitiesBean.getLatest_location().getLoc_time() + "", null));
                        // Only positions newer than the cutoff are kept, and each kept one is
                        // marked online.
                        if (Long.valueOf(time) < entitiesBean.getLatest_location().getLoc_time()) {
                            LatingBean latingBean = new LatingBean();
                            latingBean.setOnline(true);
                            latingBean.setId(userPicBean.getId());
                            latingBean.setName(userPicBean.getNickName());
                            latingBean.setLatitude(entitiesBean.getLatest_location().getLatitude());
                            latingBean.setLongitude(entitiesBean.getLatest_location().getLongitude());
                            mOnlinePeopleList.add(latingBean);
                        }
                    }
                }
            }

            // Runs only if the matching loop finished without an exception.
            onItemDrawerClick();
        } catch (Exception ex) {

        }
    }


    //在地图上绘制在线人员的标记
    private void onItemDrawerClick() {
        // Clears before redrawing so people no longer matched lose their markers.
        mBaiduMap.clear();
        if (mOnlinePeopleList != null && mOnlinePeopleList.size() > 0) {
            for (int j = 0; j < mOnlinePeopleList.size(); j++) {
                //标记布局
                View view = View.inflate(mContext, R.layout.map_head_pic, null);
                TextView viewName = (TextView) view.findViewById(R.id.tv_item_mi_popi);

                ImageView iv_head_background = (ImageView) view.findViewById(R.id.iv_head_background);
                // Online people get the start icon with the accent colour; others get the end icon
                // in grey.
                if (mOnlinePeopleList.get(j).isOnline()) {
                    viewName.setTextColor(mContext.getResources().getColor(R.color.Gradient_right));
                    iv_head_background.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_start));
                } else {
                    viewName.setTextColor(mContext.getResources().getColor(R.color.hui9f9f9f));
                    iv_head_background.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_end));
                }
                //人员名称
                viewName.setText(mOnlinePeopleList.get(j).getName());
                //将存入的view转成图片Bitmap
                BitmapDescriptor icon = BitmapDescriptorFactory.fromView(view);
                //人员的坐标
                Double lat = mOnlinePeopleList.get(j).getLatitude();
                Double lng = mOnlinePeopleList.get(j).getLongitude();
                LatLng llA = new LatLng(lat, lng);

                MarkerOptions ooA = new MarkerOptions().position(llA).icon(icon)
                        .zIndex(3).draggable(true);
                // The map was cleared before this redraw, so earlier markers are gone.
                mBaiduMap.addOverlay(ooA);
            }

        } else {
            // With nobody matched, the map is left empty.
            mBaiduMap.clear();
        }

        // Recenters at zoom 10 after every redraw, so the zoom 6 set in onClick lasts only until
        // the next refresh.
        setUserMapCenter();
    }


    //更新当前位置
    private void setUserMapCenter() {//设置当前位置为中心
        try {
            LatLng cenpt = null;
            // Prefers the coordinates in Constants when both are non-zero; otherwise it falls back
            // to the current user's stored latitude and longitude.
            if (0.0 != Constants.LAT && 0.0 != Constants.LNG) {
                cenpt = new LatLng(Constants.LAT, Constants.LNG);
            } else if (null != BaseApplication.getCurrentUser()) {
                if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getLat()) && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getLng())) {
                    // A non-numeric value makes parseDouble throw; the catch below then leaves the
                    // map status unchanged.
                    double lat = Double.parseDouble(BaseApplication.getCurrentUser().getLat());//注意：这个地方是传的经纬度，不是地址数组
                    double lon = Double.parseDouble(BaseApplication.getCurrentUser().getLng());//注意：这个地方是传的经纬度，不是地址数组
                    cenpt = new LatLng(lat, lon);
                }
            }
            // When neither source has coordinates, the target passed here is null.
            MapStatus mMapStatus = new MapStatus.Builder()
                    .target(cenpt)
                    .zoom(10)
                    .build();
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                    .newMapStatus(mMapStatus);
            mBaiduMap.setMapStatus(mMapStatusUpdate);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the map view's resources once the fragment itself is destroyed.
        mv_frl_mapview.onDestroy();
    }
}
