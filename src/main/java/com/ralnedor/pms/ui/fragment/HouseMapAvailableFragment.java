/*
 * Shows house listings on a Baidu map and reloads aggregated markers each time the map stops
 * moving, picking the request by zoom band: 12 or below, above 12 up to 15, and above 15. The host
 * sets filters through the setters and then calls getData, which needs onCreateView to have run
 * first because the map object is taken there. Each successful response clears the map, puts the
 * position marker back and draws one labelled marker per item, with the item stored in the
 * marker's extra bundle. Tapping a marker zooms one band deeper, or at the deepest band highlights
 * it and opens a paged popup list whose rows open a detail screen when the user has the
 * permission.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.HouseMapFind;
import com.ralnedor.pms.bean.HouseType;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.HousingDetailsActivity;
import com.ralnedor.pms.ui.adapter.HouseListAdapter;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.RecyclerPopupWindow;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @des 地图找房页面
 */
public class HouseMapAvailableFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {


    /**
     * Root view inflated in onCreateView; initView looks up the map and the locate button inside
     * it.
     */
    private View view;
    private Context mContext;
    private RelativeLayout rl_fmh_housemap;
    private MapView mv_fmh_housemap;
    private ImageView iv_fmh_dwbutton;
    private LoadMore loadMore;

    /**
     * mHeight and mWidth are recomputed on every updateMapState call to place the screen point
     * used as the radius reference.
     */
    private int mHeight = 0;
    private int mWidth = 0;
    /**
     * Map coordinate under that reference point, overwritten on each updateMapState call.
     */
    private LatLng coordinateLatLng = null;
    /**
     * Taken from the MapView in setMapStatu; every marker, zoom and projection call goes through
     * it, so the methods that use it cannot run before onCreateView.
     */
    private BaiduMap mBaiduMap;
    private String label;
    /**
     * Name of the community chosen at the deepest zoom band; both popup list requests send it as
     * quyuCName.
     */
    private String quYuCname = "";
    /**
     * Coordinates of the chosen community as text; showBottomRecycler parses them with
     * Double.valueOf to recentre the map, and the marker click assigns them just before calling
     * it.
     */
    private String xQLat = "";
    private String xQLng = "";
    /**
     * Set false when a community marker opens the popup and back to true when a list request
     * finishes or fails; while it is false, taps on community markers open nothing.
     */
    private boolean getList = true;
    /**
     * Last community marker selected at the deepest band; on the next selection it is redrawn with
     * the xiaoquno background before the new one is drawn with xiaoquyes.
     */
    private HouseMapFind historyMorenjuli = null;
    /**
     * Rows of the popup list; the adapter is built on this list, row clicks read it by position,
     * and a refresh that returns rows swaps in the server's list.
     */
    private List<HouseType> communityList = new ArrayList<>();
    /**
     * Equals the sentinel that the three map requests compare quyuBId against before sending it.
     */
    public final String ISEMPTY = "isEmpty";
    /**
     * Checked together with network availability before the popup's refresh or load-more starts a
     * request.
     */
    private boolean getData = true;
    private String likeName = "";
    private String quyuAId = "";
    private String quyuALat = "";
    private String quyuALng = "";
    private String quyuBId = "";
    private String quyuBLat = "";
    private String quyuBLng = "";
    private String buMenId = "";
    private String houseProjectId = "";
    private String houseBuilding = "";
    private String cityId = "";
    private String sortId = "0";
    private String houseJJRUserId = "";
    /**
     * Default "1"; "1" and "2" pick the endpoint for every request, and "1", "2" and "3" each pick
     * the permission key and code used when opening a list row.
     */
    private String statusType = "1";
    private String houseStatus = "";
    /**
     * mMinZujin and mMaxZujin are stored by setMin and setMax without a null check, unlike most
     * filter fields, and every request sends them as minZujin and maxZujin.
     */
    private String mMinZujin;
    private String mMaxZujin;
    /**
     * Sent as shi with every request; setType ignores null.
     */
    private String isType;
    private int pageIndex =-1;

    /**
     * Like most setters here, a null argument is ignored, so the field keeps its empty-string
     * default; the request builders test these fields with StringUtil.isNotEmpty or send them as
     * they are.
     */
    public void setLikeName(String likeName) {
        if (likeName != null) {
            this.likeName = likeName;
        }
    }

    /**
     * quyuAId decides what getData does: together with quyuBId it zooms to 16, on its own it zooms
     * to 13, and when empty getData requests regions directly.
     */
    public void setQuyuAId(String quyuAId) {
        if (quyuAId != null) {
            this.quyuAId = quyuAId;
        }
    }

    /**
     * quyuALat and quyuALng are parsed with Double.valueOf in getData when quyuAId is set and
     * quyuBId is not, so in that case they need numeric text.
     */
    public void setQuyuALat(String quyuALat) {
        if (quyuALat != null) {
            this.quyuALat = quyuALat;
        }
    }

    public void setQuyuALng(String quyuALng) {
        if (quyuALng != null) {
            this.quyuALng = quyuALng;
        }
    }

    /**
     * Besides steering getData, a quyuBId that is non-empty and not the isEmpty sentinel is added
     * to all three map requests.
     */
    public void setQuyuBId(String quyuBId) {
        if (quyuBId != null) {
            this.quyuBId = quyuBId;
        }
    }

    public void setMin(String mMinZujin) {
        this.mMinZujin=mMinZujin;
    }

    public void setMax(String mMaxZujin) {
        this.mMaxZujin=mMaxZujin;
    }

    public void setType(String isType) {
        if (isType != null) {
            this.isType = isType;
        }
    }

    /**
     * quyuBLat and quyuBLng are parsed in getData when both ids are set.
     */
    public void setQuyuBLat(String quyuBLat) {
        if (quyuBLat != null) {
            this.quyuBLat = quyuBLat;
        }
    }

    public void setQuyuBLng(String quyuBLng) {
        if (quyuBLng != null) {
            this.quyuBLng = quyuBLng;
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

    public void setSortId(String sortId) {

    }

    public void setHouseJJRUserId(String houseJJRUserId) {
        if (houseJJRUserId != null) {
            this.houseJJRUserId = houseJJRUserId;
        }
    }

    /**
     * Only "1" and "2" select request endpoints, while the list-row click also handles "3".
     */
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
    public void setPageIndex(int pageIndex) {
       this.pageIndex=pageIndex;
    }


    /**
     * Order matters: initView must find the views before initData calls setMapStatu, which reads
     * the MapView, and the locate button listener is attached last.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_housemap, container, false);
        mContext = getActivity();
        initView();
        initData();
        initOnclickListenter();
        return view;
    }

    private void initView() {

        rl_fmh_housemap = view.findViewById(R.id.rl_fmh_housemap);
        mv_fmh_housemap = view.findViewById(R.id.mv_fmh_housemap);
        iv_fmh_dwbutton = view.findViewById(R.id.iv_fmh_dwbutton);
    }

    private void initData() {

        // LoadMore keeps the paging for the popup list requests and is built here, after mContext
        // has been set.
        loadMore = new LoadMore(mContext);

        setMapStatu();
    }

    private void initOnclickListenter() {

        iv_fmh_dwbutton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_fmh_dwbutton:
                // Locate button: zooming to 16 puts updateMapState in the deepest band, centred on
                // the fixed position in Constants. Passing "1" as value makes that band send a
                // fixed radius of "5" when the network is available, instead of the radius
                // measured from the screen.
                MapStatusUpdate mapStatusUpdateFactory = MapStatusUpdateFactory.zoomTo(16);
                mBaiduMap.setMapStatus(mapStatusUpdateFactory);
                updateMapState(new LatLng(Constants.LAT, Constants.LNG), "1");
                break;
        }

    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        if (position % 2 == 0) {


        }
    }

    /**
     * Opens the popup list for the selected community and is called only from the marker click,
     * after xQLat, xQLng and quYuCname have been set. The map is shrunk by the popup height and
     * each closing path adds that height back. The adapter and popup are new on every call but
     * share communityList, so the rows shown are whatever the last refresh left there.
     */
    private void showBottomRecycler(View view, String houseName, String houseTimeNum) {
        HouseListAdapter recyclerAdapter = new HouseListAdapter(R.layout.houselist_item, communityList);
        RecyclerPopupWindow popupWindow = new RecyclerPopupWindow(mContext, recyclerAdapter);
        popupWindow.getHeight();

        ViewGroup.LayoutParams params = mv_fmh_housemap.getLayoutParams();
        // Example: a 1600 px map with a 600 px popup leaves a 1000 px map; the close button and
        // onDismiss both add the 600 back.
        params.height = mv_fmh_housemap.getHeight() - popupWindow.getHeight();
        mv_fmh_housemap.setLayoutParams(params);

        // Recentres on the chosen community after the resize so that it sits in the shortened map
        // above the popup.
        MapStatus mMapStatus = new MapStatus.Builder().target(new LatLng(Double.valueOf(xQLat), Double.valueOf(xQLng))).build();
        // 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化，
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        // 改变地图状态
        mBaiduMap.setMapStatus(mMapStatusUpdate);

        // Header shown above the list: its close button restores the map height and dismisses the
        // popup, and getReCommunityList later fills its area label from the first result row.
        View vHead = View.inflate(mContext, R.layout.layout_map_header, null);
        vHead.findViewById(R.id.iv_lmh_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ViewGroup.LayoutParams params = mv_fmh_housemap.getLayoutParams();
                params.height = mv_fmh_housemap.getHeight() + popupWindow.getHeight();
                mv_fmh_housemap.setLayoutParams(params);
                popupWindow.dismiss();
            }
        });
        TextView tv_lmh_communityName = vHead.findViewById(R.id.tv_lmh_communityName);
        TextView tv_lmh_houseNum = vHead.findViewById(R.id.tv_lmh_houseNum);
        tv_lmh_communityName.setText(houseName);
        // Example: houseTimeNum "12" shows as "12套房源".
        tv_lmh_houseNum.setText(houseTimeNum + "套房源");

        popupWindow.setAlphaValue(1.0f);
        popupWindow.initView(view);
        popupWindow.setParentHeaderView(vHead);

        popupWindow.setOnDialogClickListener(new RecyclerPopupWindow.RecyclerPopupWindowResponse() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Rows are looked up in communityList by adapter position, so the adapter's data
                // and this list have to stay in the same order.
                HouseType morenjuli = communityList.get(position);
                Bundle bundle = new Bundle();
                // biaoshi is put as "1" only when the row's status key is "有效"; otherwise the key
                // is left out of the bundle, as are id and parentId when empty.
                if (morenjuli.getZhuangtai().getKey().equals("有效")) {
                    bundle.putSerializable("biaoshi", "1");
                }
                if (StringUtil.isNotEmpty(morenjuli.getId())) {
                    bundle.putSerializable("id", morenjuli.getId());
                }
                if (StringUtil.isNotEmpty(morenjuli.getParentId())) {

                    bundle.putSerializable("parentId", morenjuli.getParentId());
                }
                bundle.putSerializable("housingItem", morenjuli);

                // statusType picks both the permission checked and the code passed: "1" gives code
                // "2", "2" gives code "3" and "3" gives code "1". Without the permission only a
                // toast appears, and any other statusType does nothing.
                if (statusType.equals("1")) {
                    if (Utils.havePermissi("fq_dz_hz_ckxq")) {
                        bundle.putSerializable("status", houseStatus);
                        bundle.putSerializable("code", "2");
                        startActivity(new Intent(mContext, HousingDetailsActivity.class).putExtras(bundle));
                    } else {
                        Utils.showToast(mContext, "您还没有权限");
                    }
                } else if (statusType.equals("2")) {
                    if (Utils.havePermissi("fq_dz_zz_ckxq")) {
                        bundle.putSerializable("status", houseStatus);
                        bundle.putSerializable("code", "3");
                        startActivity(new Intent(mContext, HousingDetailsActivity.class).putExtras(bundle));
                    } else {
                        Utils.showToast(mContext, "您还没有权限");
                    }

                } else if (statusType.equals("3")) {
                    if (Utils.havePermissi("fq_dz_jz_ckxq")) {
                        bundle.putSerializable("status", houseStatus);
                        bundle.putSerializable("code", "1");
                        startActivity(new Intent(mContext, HousingDetailsActivity.class).putExtras(bundle));
                    } else {
                        Utils.showToast(mContext, "您还没有权限");
                    }
                }

            }

            // Each branch ends the load-more spinner, either in the request callback or directly
            // here.
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

                //允许获取数据并且有网络的情况下
                if (getData && Utils.isNetworkAvailable(mContext)) {

                    //判断是否可以加载更多
                    if (loadMore.isLoad()) {
                        //去加载更多
                        getMoreReCommunityList(refreshLayout, recyclerAdapter);
                    } else {
                        //没有更多数据
                        recyclerAdapter.loadMoreComplete();
                        refreshLayout.finishLoadmore();
                    }

                } else {
                    refreshLayout.finishLoadmore();
                }

            }

            // A refresh reloads the list through getReCommunityList, which also fills the header's
            // area label; without permission to fetch or without network it only stops the
            // spinner.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {


                //允许获取数据并且有网络的情况下
                if (getData && Utils.isNetworkAvailable(mContext)) {

                    getReCommunityList(vHead, refreshLayout, recyclerAdapter);
                } else {
                    refreshLayout.finishRefresh();
                }

            }

            // Adds the popup height back to the map, undoing the shrink done when the popup
            // opened.
            @Override
            public void onDismiss() {

                ViewGroup.LayoutParams params = mv_fmh_housemap.getLayoutParams();
                params.height = mv_fmh_housemap.getHeight() + popupWindow.getHeight();
                mv_fmh_housemap.setLayoutParams(params);
            }
        });

    }

    /**
     * Size of the current popup list; zero until a refresh has returned rows.
     */
    public int getListSize() {
        return communityList.size();
    }

    /**
     * The MapView receives the fragment's onResume, onPause and onDestroy so that the map follows
     * the fragment lifecycle; the null checks cover calls that come before onCreateView has found
     * the view.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mv_fmh_housemap != null) {
            //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
            mv_fmh_housemap.onResume();
        }
        Log.e("Tag----", "地图找房onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mv_fmh_housemap != null) {
            mv_fmh_housemap.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mv_fmh_housemap != null) {
            //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
            mv_fmh_housemap.onDestroy();
        }
    }

    /**
     * Zoom 10 puts the map in the lowest band, so the first updateMapState request asks for
     * regions; the status-change listener is registered only after this first zoom is set.
     */
    private void setMapStatu() {

        mBaiduMap = mv_fmh_housemap.getMap();
        mv_fmh_housemap.showZoomControls(false);//隐藏缩放控件
        mv_fmh_housemap.showScaleControl(false);//隐藏比例尺
        MapStatusUpdate mapStatusUpdateFactory = MapStatusUpdateFactory.zoomTo(10);
        mBaiduMap.setMapStatus(mapStatusUpdateFactory);
        setCurrentposition();
        initListener();
    }

    /**
     * Adds the fixed position marker from Constants; every map request callback calls this right
     * after clearing the map, so the marker survives each redraw.
     */
    private void setCurrentposition() {
        //构建Marker图标
        BitmapDescriptor bitmapXq = BitmapDescriptorFactory.fromView(View.inflate(mContext, R.layout.house_map_position, null));
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .icon(bitmapXq)
                .position(new LatLng(Constants.LAT, Constants.LNG));
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
    }


    /**
     * Draws one marker per item and reads the zoom for each item to choose the label. Items with
     * empty lat or lng text are skipped. When either text is "0.0", markLat and markLng stay 0, so
     * the marker is placed at 0,0. The item goes into the marker bundle under housingMap for
     * onMarkerClick.
     */
    private void initMarkneedle(List<HouseMapFind> list) {

        double markLat = 0;
        double markLng = 0;
        String name = "";
        String size = "";

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {

                // Reset for each item so that a label or position from the previous item does not
                // carry over.
                markLat = 0;
                markLng = 0;
                name = "";
                size = "";
                Bundle bundle = new Bundle();
                if (StringUtil.isNotEmpty(list.get(i).getLat().toString()) && StringUtil.isNotEmpty(list.get(i).getLng().toString())) {
                    if (!"0.0".equals(list.get(i).getLat().toString()) && !"0.0".equals(list.get(i).getLng().toString())) {
                        markLat = Double.valueOf(list.get(i).getLat().toString());
                        markLng = Double.valueOf(list.get(i).getLng().toString());
                    }
                    // 需要添加的文本覆盖物
                    View map_num_hous = View.inflate(mContext, R.layout.map_num_hous, null);
                    RelativeLayout rl_mnh_qysq = map_num_hous.findViewById(R.id.rl_mnh_qysq);
                    TextView tv_hous_quyuname = map_num_hous.findViewById(R.id.tv_hous_quyuname);
                    RelativeLayout rl_head_hous_xiaoqu = map_num_hous.findViewById(R.id.rl_head_hous_xiaoqu);
                    TextView tv_head_hous_xiaoqu = map_num_hous.findViewById(R.id.tv_head_hous_xiaoqu);

                    //根据当前的层级判断所展示的图标
                    float zoom = mBaiduMap.getMapStatus().zoom;
                    //区域级别
                    if (zoom <= 12) {
                        if (list.get(i).getQuyu() != null) {
                            if (StringUtil.isNotEmpty(list.get(i).getQuyu().getName())) {


                                // name and size are filled only when both the getQuyu() name and
                                // the house count are present; otherwise the label reads 暂无.
                                // Example: name "A" with count "8" gives "A\n8间".
                                if (StringUtil.isNotEmpty(list.get(i).getHouseNum())) {

                                    name = list.get(i).getQuyu().getName();
                                    size = list.get(i).getHouseNum();

                                }
                            }
                        }
                        rl_head_hous_xiaoqu.setVisibility(View.GONE);
                        rl_mnh_qysq.setVisibility(View.VISIBLE);
                        if (StringUtil.isNotEmpty(name) && StringUtil.isNotEmpty(size)) {
                            tv_hous_quyuname.setText(name + "\n" + size + "间");
                        } else {
                            tv_hous_quyuname.setText("暂无");
                        }
                        //获得bitmap
                        BitmapDescriptor icon = BitmapDescriptorFactory.fromView(map_num_hous);
                        bundle.putSerializable("housingMap", list.get(i));
                        addMarkerOverlay(icon, new LatLng(markLat, markLng), bundle);


                        //商圈级别
                    } else if (zoom > 12 && zoom <= 15) {

                        // Same as the band above, but the name comes from getDistrict().
                        if (list.get(i).getDistrict() != null) {
                            if (StringUtil.isNotEmpty(list.get(i).getHouseNum())) {


                                if (StringUtil.isNotEmpty(list.get(i).getDistrict().getName())) {

                                    name = list.get(i).getDistrict().getName();
                                    size = list.get(i).getHouseNum();

                                }
                            }
                        }
                        rl_head_hous_xiaoqu.setVisibility(View.GONE);
                        rl_mnh_qysq.setVisibility(View.VISIBLE);
                        if (StringUtil.isNotEmpty(name) && StringUtil.isNotEmpty(size)) {
                            tv_hous_quyuname.setText(name + "\n" + size + "间");
                        } else {
                            tv_hous_quyuname.setText("暂无");
                        }
                        //获得bitmap
                        BitmapDescriptor icon = BitmapDescriptorFactory.fromView(map_num_hous);
                        bundle.putSerializable("housingMap", list.get(i));
                        addMarkerOverlay(icon, new LatLng(markLat, markLng), bundle);
                        //小区级别
                    } else if (zoom > 15) {


                        // The deepest band shows the other header view with the format
                        // name(count), e.g. "B(3)".
                        if (StringUtil.isNotEmpty(list.get(i).getHouseNum())) {


                            if (StringUtil.isNotEmpty(list.get(i).getQuyuCName())) {

                                name = list.get(i).getQuyuCName();
                                size = list.get(i).getHouseNum();

                            }
                        }

                        rl_head_hous_xiaoqu.setVisibility(View.VISIBLE);
                        rl_mnh_qysq.setVisibility(View.GONE);
                        if (StringUtil.isNotEmpty(name) && StringUtil.isNotEmpty(size)) {
                            tv_head_hous_xiaoqu.setText(name + "(" + size + ")");
                        } else {
                            tv_head_hous_xiaoqu.setText("暂无");
                        }
                        //获得bitmap
                        BitmapDescriptor icon = BitmapDescriptorFactory.fromView(map_num_hous);
                        bundle.putSerializable("housingMap", list.get(i));
                        addMarkerOverlay(icon, new LatLng(markLat, markLng), bundle);
                    }
                }
            }
        }
    }

    /**
     * The bundle travels with the marker as extra info and is read back in onMarkerClick. The
     * click listener is set again on every call, but it is the same object each time, so the map
     * keeps this one listener.
     */
    private void addMarkerOverlay(BitmapDescriptor icon, LatLng latLng, Bundle listBunle) {


        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions().icon(icon).extraInfo(listBunle).position(latLng);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);

        initMarkerDate();
    }

    //标注点击
    BaiduMap.OnMarkerClickListener onMarkerClickListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            if (marker.getExtraInfo() != null && marker.getExtraInfo().getSerializable("housingMap") != null) {

                HouseMapFind morenjuli = (HouseMapFind) marker.getExtraInfo().getSerializable("housingMap");

                if (morenjuli != null && StringUtil.isNotEmpty(morenjuli.getLat()) && StringUtil.isNotEmpty(morenjuli.getLng())) {

                    double lat = Double.valueOf(morenjuli.getLat());
                    double lng = Double.valueOf(morenjuli.getLng());
                    //获取当前地图缩放值
                    float zoom = mBaiduMap.getMapStatus().zoom;


                    // The top band jumps to zoom 13, the middle band, with the tapped item's
                    // quyuAId as the filter.
                    if (zoom <= 12) {

                        MapStatusUpdate mapStatusUpdateFactory = MapStatusUpdateFactory.zoomTo(13);
                        mBaiduMap.setMapStatus(mapStatusUpdateFactory);
                        // The id applies to this one request only. updateMapState builds the
                        // request parameters before it returns, so putting back the host's id
                        // afterwards keeps its filter for the reload that the zoom brings and for
                        // later pans.
                        String hostQuyuAId = quyuAId;
                        quyuAId = morenjuli.getQuyuAId();
                        updateMapState(new LatLng(lat, lng), "");
                        quyuAId = hostQuyuAId;
                        //商圈级别直接进入小区级别
                    } else if (zoom > 12 && zoom <= 15) {
                        MapStatusUpdate mapStatusUpdateFactory = MapStatusUpdateFactory.zoomTo(16);
                        mBaiduMap.setMapStatus(mapStatusUpdateFactory);
                        String hostQuyuBId = quyuBId;
                        quyuBId = morenjuli.getQuyuBId();
                        updateMapState(new LatLng(lat, lng), "");
                        quyuBId = hostQuyuBId;
                    } else if (zoom > 15) {

                        // Draws the previous selection again with the xiaoquno background over its
                        // old marker before the new selection is drawn with xiaoquyes.
                        if (historyMorenjuli != null) {

                            // 需要添加的文本覆盖物
                            View map_num_hous = View.inflate(mContext, R.layout.map_num_hous, null);
                            RelativeLayout rl_mnh_qysq = map_num_hous.findViewById(R.id.rl_mnh_qysq);
                            RelativeLayout rl_head_hous_xiaoqu = map_num_hous.findViewById(R.id.rl_head_hous_xiaoqu);
                            TextView tv_head_hous_xiaoqu = map_num_hous.findViewById(R.id.tv_head_hous_xiaoqu);
                            rl_head_hous_xiaoqu.setVisibility(View.VISIBLE);
                            rl_mnh_qysq.setVisibility(View.GONE);
                            rl_head_hous_xiaoqu.setBackgroundResource(R.drawable.xiaoquno);

                            if (StringUtil.isNotEmpty(historyMorenjuli.getQuyuCName()) && StringUtil.isNotEmpty(historyMorenjuli.getHouseNum())) {
                                tv_head_hous_xiaoqu.setText(historyMorenjuli.getQuyuCName() + "(" + historyMorenjuli.getHouseNum() + ")");
                            } else {
                                tv_head_hous_xiaoqu.setText("暂无");
                            }

                            //获得bitmap
                            BitmapDescriptor icon = BitmapDescriptorFactory.fromView(map_num_hous);

                            //构建MarkerOption，用于在地图上添加Marker
                            MarkerOptions option = new MarkerOptions()
                                    .icon(icon)
                                    .position(new LatLng(Double.valueOf(historyMorenjuli.getLat()), Double.valueOf(historyMorenjuli.getLng())));
                            //在地图上添加Marker，并显示
                            mBaiduMap.addOverlay(option);
                        }

                        if (Utils.isNetworkAvailable(mContext)) {

                            // Community taps do nothing while getList is false; it is cleared
                            // below and set again by the list request callbacks.
                            if (getList) {
                                // 需要添加的文本覆盖物
                                View map_num_hous = View.inflate(mContext, R.layout.map_num_hous, null);
                                RelativeLayout rl_mnh_qysq = map_num_hous.findViewById(R.id.rl_mnh_qysq);
                                RelativeLayout rl_head_hous_xiaoqu = map_num_hous.findViewById(R.id.rl_head_hous_xiaoqu);
                                TextView tv_head_hous_xiaoqu = map_num_hous.findViewById(R.id.tv_head_hous_xiaoqu);
                                rl_head_hous_xiaoqu.setVisibility(View.VISIBLE);
                                rl_mnh_qysq.setVisibility(View.GONE);
                                rl_head_hous_xiaoqu.setBackgroundResource(R.drawable.xiaoquyes);
                                if (StringUtil.isNotEmpty(morenjuli.getQuyuCName()) && StringUtil.isNotEmpty(morenjuli.getHouseNum())) {
                                    tv_head_hous_xiaoqu.setText(morenjuli.getQuyuCName() + "(" + morenjuli.getHouseNum() + ")");
                                } else {
                                    tv_head_hous_xiaoqu.setText("暂无");
                                }

                                //获得bitmap
                                BitmapDescriptor icon = BitmapDescriptorFactory.fromView(map_num_hous);

                                //构建MarkerOption，用于在地图上添加Marker
                                MarkerOptions option = new MarkerOptions()
                                        .icon(icon)
                                        .position(new LatLng(Double.valueOf(morenjuli.getLat()), Double.valueOf(morenjuli.getLng())));
                                //在地图上添加Marker，并显示
                                mBaiduMap.addOverlay(option);

                                // Remembered so that the next selection can repaint this marker.
                                historyMorenjuli = morenjuli;

                                // These fields feed the recentring in showBottomRecycler and the
                                // list requests, so they are set before that call.
                                quYuCname = morenjuli.getQuyuCName();
                                xQLat = morenjuli.getLat();
                                xQLng = morenjuli.getLng();
                                getList = false;

                                showBottomRecycler(map_num_hous, quYuCname, morenjuli.getHouseNum());
                            }
                        }
                    }
                }
            }
            // false is returned for every tap, handled or not.
            return false;
        }


    };

    private void initMarkerDate() {

        mBaiduMap.setOnMarkerClickListener(onMarkerClickListener);
    }


    /**
     * Only the finish callback acts: each time a map status change ends, the new centre goes to
     * updateMapState, so each zoom or pan ends in a reload.
     */
    private void initListener() {
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            /**
             * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
             * @param status 地图状态改变开始时的地图状态
             */
            @Override
            public void onMapStatusChangeStart(MapStatus status) {
            }

            /**
             * 地图状态改变开始。
             */
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            /**
             * 地图状态变化中
             * @param status 当前地图状态
             */
            @Override
            public void onMapStatusChange(MapStatus status) {

            }

            /**
             * 地图状态改变结束
             * @param status 地图状态改变结束后的地图状态
             */
            @Override
            public void onMapStatusChangeFinish(final MapStatus status) {
                //地图中心点坐标
                LatLng mCenterLatLng = status.target;
                updateMapState(mCenterLatLng, "");
            }
        });

    }

    /**
     * Recentres the map, measures a search radius and sends the request for the current zoom band.
     * The radius is the distance from the centre to a point at half the screen width and at a
     * height of screen height minus map height, in whole kilometres with a floor of 5. value
     * matters only in the deepest band, where non-empty text with network forces a radius of "5".
     */
    private void updateMapState(LatLng mCenterLatLng, String value) {
        //通过经纬度获取地图当前状态
        MapStatus mMapStatus = new MapStatus.Builder().target(mCenterLatLng).build();
        // 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化，
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        // 改变地图状态
        mBaiduMap.setMapStatus(mMapStatusUpdate);


        // Example: a 1080x1920 screen with a 1600 px map gives the point (540, 320), which
        // fromScreenLocation turns into map coordinates.
        mHeight = Constants.SCREEN_HEIGHT - mv_fmh_housemap.getHeight();
        mWidth = Constants.SCREEN_WIDTH / 2;
        android.graphics.Point point = new android.graphics.Point();
        point.x = mWidth;
        point.y = mHeight;
        coordinateLatLng = mBaiduMap.getProjection().fromScreenLocation(point);

        //中心点经纬度
        double screenCoreLat = mCenterLatLng.latitude;
        double screenCoreLon = mCenterLatLng.longitude;

        //屏幕参考点经纬度
        double screenCoreLat1 = 0;
        double screenCoreLon1 = 0;
        screenCoreLat1 = coordinateLatLng.latitude;
        screenCoreLon1 = coordinateLatLng.longitude;
        //经纬度保留6位小数
        BigDecimal formatLatObject = new BigDecimal(screenCoreLat);
        double formatLat = formatLatObject.setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();
        final String screenCorelats = Double.toString(formatLat);
        BigDecimal formatLonObject = new BigDecimal(screenCoreLon);
        double formatLon = formatLonObject.setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();
        final String screenCorelngs =  Double.toString(formatLon);

        BigDecimal formatLatObject1 = new BigDecimal(screenCoreLat1);
        final double formatLat1 = formatLatObject1.setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();
        Double.toString(formatLat1);
        BigDecimal formatLonObject1 = new BigDecimal(screenCoreLon1);
        final double formatLon1 = formatLonObject1.setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();
        Double.toString(formatLon1);

        // The distance in metres is divided by 1000 and formatted with no decimals. Example: 7400
        // m gives 7.4, formatted as "7", so the radius is "7"; 3200 m gives 3, which is 5 or less,
        // so the radius becomes "5".
        final int dGongLi = Integer.parseInt(new DecimalFormat("0").format(DistanceUtil.getDistance(new LatLng(formatLat, formatLon),
                new LatLng(formatLat1, formatLon1)) / 1000));
        String sjGongLis;
        if (5 >= dGongLi) {
            sjGongLis = "5";
        } else {
            sjGongLis = Integer.toString(dGongLi);
        }
        // The zoom is read after the recentre above, and the band decides which request is sent.
        float zoom = mBaiduMap.getMapStatus().zoom;
        String sjGongLi = sjGongLis;

        //区域级别
        if (zoom <= 12) {

            if (Utils.isNetworkAvailable(mContext)) {
                // The top band ignores the centre and the radius and asks for all regions under
                // the current filters.
                getCityObtainRegion();
            }
            //商圈级别
        } else if (zoom > 12 && zoom <= 15) {


            if (Utils.isNetworkAvailable(mContext)) {
                getRegionObtainArea(screenCorelats, screenCorelngs, sjGongLi);
            }
            //小区级别
        } else if (zoom > 15) {

            // When the network is unavailable, the else branch still sends the request with the
            // measured radius.
            if (Utils.isNetworkAvailable(mContext) && StringUtil.isNotEmpty(value)) {

                getAreaObtainCommunity(screenCorelats, screenCorelngs, "5");
            } else {
                getAreaObtainCommunity(screenCorelats, screenCorelngs, sjGongLi);
            }

        }
    }

    /**
     * Entry point for the host after it sets filters. Both quyuAId and quyuBId set: zoom 16
     * centred on quyuBLat/quyuBLng. Only quyuAId set: zoom 13 on quyuALat/quyuALng. Neither set:
     * regions are requested at the current zoom. quyuBId without quyuAId matches no branch and
     * does nothing, and nothing happens without network.
     */
    public void getData() {
        if (Utils.isNetworkAvailable(mContext)) {
            if (StringUtil.isNotEmpty(quyuAId) && StringUtil.isNotEmpty(quyuBId)) {

                MapStatusUpdate mapStatusUpdateFactory = MapStatusUpdateFactory.zoomTo(16);
                mBaiduMap.setMapStatus(mapStatusUpdateFactory);
                updateMapState(new LatLng(Double.valueOf(quyuBLat), Double.valueOf(quyuBLng)), "");
            } else if (StringUtil.isNotEmpty(quyuAId) && !StringUtil.isNotEmpty(quyuBId)) {

                MapStatusUpdate mapStatusUpdateFactory = MapStatusUpdateFactory.zoomTo(13);
                mBaiduMap.setMapStatus(mapStatusUpdateFactory);
                updateMapState(new LatLng(Double.valueOf(quyuALat), Double.valueOf(quyuALng)), "");
            } else if (!StringUtil.isNotEmpty(quyuAId) && !StringUtil.isNotEmpty(quyuBId)) {
                getCityObtainRegion();
            }
        }
    }


    /**
     * 在城市状态获取区域数据
     */
    private void getCityObtainRegion() {
        // This is the only map request that sends cityId, and only when it is set. The three map
        // requests share one response path: clear the map, restore the position marker, parse a
        // ResultArray of HouseMapFind and draw markers, or show a toast when the list is empty.
        JSONObject paramsJSON = new JSONObject();
        String url = "";
        try {

            // statusType "1" or "2" selects the endpoint; for any other value url stays empty.
            if ("1".equals(statusType)) {
                url = NetUrl.HZ_HOUSE_GETREGION_KZ;

            } else if ("2".equals(statusType)) {
                url = NetUrl.ZZ_HOUSE_GETREGION_KZ;
            }

            //城市ID
            if (StringUtil.isNotEmpty(cityId)) {
                paramsJSON.put("cityId", cityId);
            }
            //状态属性
            paramsJSON.put("houseStatus", houseStatus);
            //负责人ID
            paramsJSON.put("houseJJRUserId", houseJJRUserId);

            //部门ID
            paramsJSON.put("houseDepartmentId", buMenId);
            //区域A ID
            paramsJSON.put("quyuAId", quyuAId);
            //最小房租
            paramsJSON.put("minZujin", mMinZujin);
            //最大房租
            paramsJSON.put("maxZujin", mMaxZujin);
            paramsJSON.put("shi",isType);

            // quyuBId is left out when it is empty or equal to the isEmpty sentinel, while quyuAId
            // is sent even when empty.
            if (StringUtil.isNotEmpty(quyuBId) && !"isEmpty".equals(quyuBId)) {
                //区域B ID
                paramsJSON.put("quyuBId", quyuBId);
            }
        } catch (JSONException e) {
            // A JSONException while building is printed, and the request still goes out with the
            // parameters put before it.
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                // Clearing removes every overlay, including the position marker, so
                // setCurrentposition is called right after.
                mBaiduMap.clear();

                setCurrentposition();
                Log.e("TAG------", "获取房源列表返回：" + s );
                try {

                    // fastjson parses into the generic type given by a Gson TypeToken; a parse
                    // exception is caught, which leaves the map with only the position marker.
                    ResultArray<HouseMapFind> tResultObj = JSON.parseObject(s.toString(), new TypeToken<ResultArray<HouseMapFind>>() {
                    }.getType());

                    if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null && tResultObj.getResult().getList().size() > 0) {

                        initMarkneedle(tResultObj.getResult().getList());

                    } else {

                        Utils.showToast(mContext, "区域内没有符合条件的房源");
                    }

                } catch (Exception e) {
                    e.toString();
                }

            }

            @Override
            public void onFailure() {
                // On failure the map has not been cleared, so the current markers stay and only a
                // toast appears.
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });

    }


    /**
     * 在区域状态获取商圈数据
     */
    private void getRegionObtainArea(String lat, String lng, String kilometre) {
        // Sends the same filters as the region request except cityId, plus the centre lat and lng
        // and the kilometre radius from updateMapState.
        JSONObject paramsJSON = new JSONObject();
        String url = "";
        try {

            if ("1".equals(statusType)) {
                url = NetUrl.HZ_HOUSE_GETAREA_KZ;
            } else if ("2".equals(statusType)) {
                url = NetUrl.ZZ_HOUSE_GETAREA_KZ;
            }


            //状态属性
            paramsJSON.put("houseStatus", houseStatus);
            //负责人ID
            paramsJSON.put("houseJJRUserId", houseJJRUserId);

            //部门ID
            paramsJSON.put("houseDepartmentId", buMenId);
            //区域A ID
            paramsJSON.put("quyuAId", quyuAId);

            //最小房租
            paramsJSON.put("minZujin", mMinZujin);
            //最大房租
            paramsJSON.put("maxZujin", mMaxZujin);
            paramsJSON.put("shi",isType);

            //纬度
            paramsJSON.put("lat", lat);

            //经度
            paramsJSON.put("lng", lng);

            //距离
            paramsJSON.put("kilometre", kilometre);

            if (StringUtil.isNotEmpty(quyuBId) && !"isEmpty".equals(quyuBId)) {
                //区域B ID
                paramsJSON.put("quyuBId", quyuBId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                mBaiduMap.clear();
                setCurrentposition();
                Log.e("TAG------", "获取房源列表返回：" + s );
                try {

                    ResultArray<HouseMapFind> tResultObj = JSON.parseObject(s.toString(), new TypeToken<ResultArray<HouseMapFind>>() {
                    }.getType());

                    if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null && tResultObj.getResult().getList().size() > 0) {

                        initMarkneedle(tResultObj.getResult().getList());

                    } else {

                        Utils.showToast(mContext, "区域内没有符合条件的房源");
                    }

                } catch (Exception e) {
                    e.toString();
                }

            }

            @Override
            public void onFailure() {

                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });

    }


    /**
     * 在商圈状态获取小区数据
     */
    private void getAreaObtainCommunity(String lat, String lng, String kilometre) {
        // Adds empty quyuCName and quyuCAddress values to the parameters of the middle-band
        // request; the radius is either the measured one or "5".
        JSONObject paramsJSON = new JSONObject();
        String url = "";
        try {

            if ("1".equals(statusType)) {
                url = NetUrl.HZ_HOUSE_COMMUNTIY_KZ;
            } else if ("2".equals(statusType)) {
                url = NetUrl.ZZ_HOUSE_COMMUNTIY_KZ;
            }


            //状态属性
            paramsJSON.put("houseStatus", houseStatus);
            //负责人ID
            paramsJSON.put("houseJJRUserId", houseJJRUserId);

            //部门ID
            paramsJSON.put("houseDepartmentId", buMenId);
            //区域A ID
            paramsJSON.put("quyuAId", quyuAId);

            //小区名称
            paramsJSON.put("quyuCName", "");

            //最小房租
            paramsJSON.put("minZujin", mMinZujin);
            //最大房租
            paramsJSON.put("maxZujin", mMaxZujin);
            paramsJSON.put("shi",isType);

            //小区地址
            paramsJSON.put("quyuCAddress", "");

            //纬度
            paramsJSON.put("lat", lat);
            //经度
            paramsJSON.put("lng", lng);

            //距离
            paramsJSON.put("kilometre", kilometre);

            if (StringUtil.isNotEmpty(quyuBId) && !"isEmpty".equals(quyuBId)) {
                //区域B ID
                paramsJSON.put("quyuBId", quyuBId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                mBaiduMap.clear();
                setCurrentposition();

                Log.e("TAG------", "获取房源列表返回：" + s );
                try {

                    ResultArray<HouseMapFind> tResultObj = JSON.parseObject(s.toString(), new TypeToken<ResultArray<HouseMapFind>>() {
                    }.getType());

                    if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null && tResultObj.getResult().getList().size() > 0) {

                        initMarkneedle(tResultObj.getResult().getList());

                    } else {

                        Utils.showToast(mContext, "区域内没有符合条件的房源");
                    }

                } catch (Exception e) {
                    e.toString();
                }

            }

            @Override
            public void onFailure() {

                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });

    }


    /**
     * 加载更多小区房源
     */
    private void getMoreReCommunityList(RefreshLayout refreshLayout, HouseListAdapter houseRecyclerAdapter) {

        //每次获取数据前初始化页码等
        loadMore.inItData();

        // Load-more for the popup uses the same endpoint choice and filters as the refresh, with
        // the chosen community name and a page size of 10; the page number comes from loadMore
        // after its inItData call.
        String url = "";
        if ("1".equals(statusType)) {
            url = NetUrl.HZ_HOUSE_COMMUNTIYLIST_KZ;
        } else if ("2".equals(statusType)) {
            url = NetUrl.ZZ_HOUSE_COMMUNTIYLIST_KZ;
        }


        JSONObject paramsJSON = new JSONObject();

        try {
            paramsJSON.put("pageNo", String.valueOf(loadMore.getPageNo()));
            paramsJSON.put("pageSize", "10");
            //房源状态
            paramsJSON.put("houseStatus", houseStatus);
            //负责人ID
            paramsJSON.put("houseJJRUserId", houseJJRUserId);
            //部门ID
            paramsJSON.put("houseDepartmentId", buMenId);
            //小区名称
            paramsJSON.put("quyuCName", quYuCname);

            //最小房租
            paramsJSON.put("minZujin", mMinZujin);
            //最大房租
            paramsJSON.put("maxZujin", mMaxZujin);
            paramsJSON.put("shi",isType);

            Log.e("TAG------", "获取房源列表URL：" + url);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {

                Log.e("TAG------", "获取房源列表返回：" + s );
                try {

                    ResultArray<HouseType> tResultObj = JSON.parseObject(s.toString(), new TypeToken<ResultArray<HouseType>>() {
                    }.getType());

                    if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {

                        // Rows are appended to the adapter rather than replacing its data, so
                        // earlier pages stay visible; an empty list adds nothing.
                        houseRecyclerAdapter.addData(tResultObj.getResult().getList());
                    }

                    // getList goes back to true whether or not rows came back, which allows
                    // community taps again.
                    getList = true;
                    loadMore.isComplete(s);
                } catch (Exception e) {
                    e.toString();
                }
                // Runs after the try block, so the spinner stops even when parsing throws.
                refreshLayout.finishLoadmore();
            }

            @Override
            public void onFailure() {


                getList = true;
                refreshLayout.finishLoadmore();
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    /**
     * 刷新小区列表
     */
    private void getReCommunityList(View view, RefreshLayout refreshLayout, HouseListAdapter houseRecyclerAdapter) {


        //每次获取数据前初始化页码等
        loadMore.inItData();

        // Reloads the popup list. Only a non-empty response replaces communityList and the adapter
        // data and sets the header label; an empty response keeps the old rows.
        String url = "";
        if ("1".equals(statusType)) {
            url = NetUrl.HZ_HOUSE_COMMUNTIYLIST_KZ;
        } else if ("2".equals(statusType)) {
            url = NetUrl.ZZ_HOUSE_COMMUNTIYLIST_KZ;
        }


        JSONObject paramsJSON = new JSONObject();

        try {
            paramsJSON.put("pageNo", String.valueOf(loadMore.getPageNo()));
            paramsJSON.put("pageSize", "10");
            //房源状态
            paramsJSON.put("houseStatus", houseStatus);
            //负责人ID
            paramsJSON.put("houseJJRUserId", houseJJRUserId);
            //部门ID
            paramsJSON.put("houseDepartmentId", buMenId);
            //小区名称
            paramsJSON.put("quyuCName", quYuCname);

            //最小房租
            paramsJSON.put("minZujin", mMinZujin);
            //最大房租
            paramsJSON.put("maxZujin", mMaxZujin);



            paramsJSON.put("shi",isType);

            Log.e("TAG------", "获取员工列表URL：" + url);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {

                Log.e("TAG------", "获取房源列表返回：" + s );
                try {

                    ResultArray<HouseType> tResultObj = JSON.parseObject(s.toString(), new TypeToken<ResultArray<HouseType>>() {
                    }.getType());

                    if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null && tResultObj.getResult().getList().size() > 0) {
                        // The old list is emptied before the field points at the new one, and the
                        // adapter receives the new list through setNewData just below.
                        communityList.clear();
                        communityList = tResultObj.getResult().getList();

                        TextView tv_lmh_area_circle = view.findViewById(R.id.tv_lmh_area_circle);

                        // The header label is built from the first row as quyuAName-quyuBName,
                        // e.g. "A-B".
                        tv_lmh_area_circle.setText(tResultObj.getResult().getList().get(0).getQuyuAName() + "-" + tResultObj.getResult().getList().get(0).getQuyuBName());
                        houseRecyclerAdapter.setNewData(communityList);

                    }

                    getList = true;
                    loadMore.isComplete(s);
                } catch (Exception e) {
                    e.toString();
                }
                // Set again outside the try so that a parse exception still allows taps; load-more
                // is re-armed after every refresh.
                getList = true;
                refreshLayout.finishRefresh();
                refreshLayout.setLoadmoreFinished(false);
            }

            @Override
            public void onFailure() {


                // The failure path resets the same state as success, so the popup and community
                // taps stay usable.
                getList = true;
                refreshLayout.finishRefresh();
                refreshLayout.setLoadmoreFinished(false);
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });


    }

    /**
     * Fades only the map view; onCreateView must have run so that the view exists.
     */
    public void setMapAlpha(float alpha) {

        mv_fmh_housemap.setAlpha(alpha);

    }
    public void setLabel(String label) {

        this.label = label;

    }

}
