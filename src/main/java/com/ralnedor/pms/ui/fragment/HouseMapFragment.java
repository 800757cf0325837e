/*
 * Shows houses on a Baidu map, grouped by zoom level: at zoom 12 or below it fetches per-region
 * counts, above 12 up to 15 business areas around the map centre, and above 15 communities. The
 * host fills the filter fields through the setters and then calls getData. After that, every
 * finished map move runs updateMapState, which works out a centre and radius and picks one of
 * three requests. Each request's success callback clears the map, re-adds the position marker and
 * draws new markers. Tapping a community marker opens a paged bottom list, and the getList flag
 * blocks another popup until a list request returns.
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
import com.ralnedor.pms.base.BaseApplication;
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
 * 地图找房
 */
public class HouseMapFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Root inflated in onCreateView; initView looks up every child view from it, so it must be set
     * first.
     */
    private View view;
    /**
     * mHeight and mWidth are overwritten by each updateMapState before they are read, so their
     * zero start values are never used.
     */
    private int mHeight = 0;
    private int mWidth = 0;
    private Context mContext;
    private MapView mv_fmh_housemap;
    private RelativeLayout rl_fmh_housemap;
    private BaiduMap mBaiduMap;
    private ImageView iv_fmh_dwbutton; //定位按钮
    /**
     * Map coordinate of the reference screen point, recomputed on every updateMapState and used as
     * the far end of the radius measurement.
     */
    private LatLng coordinateLatLng = null;
    /**
     * Created in initData. Both list requests call inItData on it and then send getPageNo as
     * pageNo. onLoadmore asks isLoad whether to fetch again.
     */
    private LoadMore loadMore;
    /**
     * The selected community's name, set when a community marker is tapped. It is the only
     * location filter the popup list requests send.
     */
    private String quYuCname = "";
    /**
     * xQLat and xQLng are set from the tapped marker just before showBottomRecycler, which parses
     * them with Double.valueOf to recentre the map.
     */
    private String xQLat = "";
    private String xQLng = "";
    /**
     * Set to false when a community popup opens and back to true when a list request returns,
     * whether it succeeds or fails. While false, community taps only redraw the previous
     * selection.
     */
    private boolean getList = true;
    /**
     * Last community opened. On the next community tap its marker is drawn again with the xiaoquno
     * background before the new one gets xiaoquyes.
     */
    private HouseMapFind historyMorenjuli = null;  //上次选中的标点
    /**
     * Rows behind the popup adapter. getReCommunityList replaces the reference, and getListSize
     * reports its size.
     */
    private List<HouseType> communityList = new ArrayList<>(); //社区集合
    /**
     * When quyuBId equals this marker, the three map requests leave quyuBId out. getData does not
     * test for it, so there it counts as a set id.
     */
    public final  String ISEMPTY = "isEmpty";
    /**
     * Only ever assigned true in this class. The popup's refresh and load-more callbacks check it
     * and, when it is false, just stop the spinner.
     */
    private boolean getData = true; //判断不在重新加载数据

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_fmh_dwbutton:  //定位
                // Zoom 16 is in the community band, so updateMapState, given the non-empty value
                // "1", asks for communities with the fixed radius "5" when the network is up.
                MapStatusUpdate mapStatusUpdateFactory = MapStatusUpdateFactory.zoomTo(16);
                mBaiduMap.setMapStatus(mapStatusUpdateFactory);
                updateMapState(new LatLng(Constants.LAT, Constants.LNG),"1");
                break;
        }
    }

    /** 搜索的搜索部门Id和关键字*/
    private String likeName = "";
    /**
     * This and most setters below ignore null, so the field keeps its last value or its
     * empty-string default.
     */
    public void setLikeName(String likeName) {
        if(null != likeName){
            this.likeName = likeName;
        }
    }

    /** 最上级的区域ID*/
    private String quyuAId = "";
    public void setQuyuAId(String quyuAId) {
        if(null != quyuAId){
            this.quyuAId = quyuAId;
        }
    }

    /** 上级区域坐标*/
    private String quyuALat = "";
    public void setQuyuALat(String quyuALat) {
        if(null != quyuALat){
            this.quyuALat = quyuALat;
        }
    }

    /** 标签*/
    private String label;
    /**
     * Unlike most setters, null is stored here; only the region request sends label.
     */
    public void setLabel(String id) {
        label = id;

    }

    /** 上级区域坐标*/
    private String quyuALng = "";
    public void setQuyuALng(String quyuALng) {
        if(null != quyuALng){
            this.quyuALng = quyuALng;
        }
    }

    /** 下级的区域ID*/
    private String quyuBId = "";
    public void setQuyuBId(String quyuBId) {
        if(null != quyuBId){
            this.quyuBId = quyuBId;
        }
    }

    /**  最小价格*/
    private String mMinZujin;
    /**
     * setMin and setMax store whatever they get, null included, and the value goes into every map
     * and list request as minZujin or maxZujin.
     */
    public void setMin(String ZUJIN) {
        this.mMinZujin = ZUJIN;
    }

    /**  最大价格*/
    private String mMaxZujin;
    public void setMax(String ZUJIN) {
        this.mMaxZujin = ZUJIN;
    }


    /** 房源类型*/
    private String isType;
    /**
     * Stored as isType and sent under the key "shi" in every request.
     */
    public void setType(String SHITING) {
        if(null != SHITING){
            this.isType = SHITING;
        }
    }

    /** 下级区域坐标*/
    private String quyuBLat = "";
    /**
     * quyuBLat and quyuBLng are parsed with Double.valueOf in getData when both area ids are set,
     * so they must be numeric then.
     */
    public void setQuyuBLat(String quyuBLat) {
        if(null != quyuBLat){
            this.quyuBLat = quyuBLat;
        }
    }

    /** 下级区域坐标*/
    private String quyuBLng = "";
    public void setQuyuBLng(String quyuBLng) {
        if(null != quyuBLng){
            this.quyuBLng = quyuBLng;
        }
    }

    /** 搜索部门ID*/
    private String buMenId = "";
    public void setBuMenId(String buMenId) {
        if(null != buMenId){
            this.buMenId = buMenId;
        }
    }


    /** 小区ID*/
    private String houseProjectId = "";
    public void setHouseProjectId(String houseProjectId) {
        if(null != houseProjectId){
            this.houseProjectId = houseProjectId;
        }
    }

    /** 小区楼号*/
    private String houseBuilding = "";
    public void setHouseBuilding(String houseBuilding) {
        if(null != houseBuilding){
            this.houseBuilding = houseBuilding;
        }

    }


    /**  城市Id*/
    private String cityId = "";
    /**
     * Only getCityObtainRegion sends this.
     */
    public void setCityId(String cityId) {
        if(null != cityId){
            this.cityId = cityId;
        }
    }
    /** 排序*/
    private String sortId = "1";
    public void setSortId(String sortId) {

    }

    /**  指定经纪人*/
    private String houseJJRUserId = "";
    public void setHouseJJRUserId(String houseJJRUserId) {
        if(null != houseJJRUserId){
            this.houseJJRUserId = houseJJRUserId;
        }
    }

    /** 房源类别*/
    private String statusType = "1";
    /**
     * Every request picks its URL from this: "1" chooses the HZ URL and "2" the ZZ URL. Any other
     * value leaves the URL empty. The popup also maps it to the "code" extra.
     */
    public void setStatusType(String statusType) {
        if(null != statusType){
            this.statusType = statusType;
        }
    }

    /** 房源状态 默认为空*/
    private String houseStatus = "";
    public void setHouseStatus(String houseStatus) {
        if(null != houseStatus){
            this.houseStatus = houseStatus;
        }
    }

    /**  当前页数*/
    private int pageIndex = -1;
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: initView must find the map view before initData's setMapStatu uses
        // it, and the click listener needs the button found.
        view = inflater.inflate(R.layout.fragment_housemap, container, false);
        mContext = getActivity();
        initView();
        initData();
        initOnclickListenter();
        return view;
    }

    private void initView() {
        rl_fmh_housemap = (RelativeLayout) view.findViewById(R.id.rl_fmh_housemap);
        mv_fmh_housemap = (MapView) view.findViewById(R.id.mv_fmh_housemap);
        iv_fmh_dwbutton = (ImageView) view.findViewById(R.id.iv_fmh_dwbutton);
    }

    private void initData() {
        // setMapStatu also registers the map-change listener, so map moves start loading data from
        // this point on.
        loadMore = new LoadMore(mContext);
        setMapStatu();
    }

    private void initOnclickListenter() {
        iv_fmh_dwbutton.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position % 2 == 0) {

        }
    }

    /**  --底部社区列表*/
    private void showBottomRecycler(View mapHead, String houseName, String houseTimeNum) {

        // The adapter is built on the current communityList. Refresh swaps in a new list through
        // setNewData and reassigns the field to match.
        HouseListAdapter recyclerAdapter = new HouseListAdapter(R.layout.houselist_item, communityList);
        final RecyclerPopupWindow popupWindow = new RecyclerPopupWindow(mContext, recyclerAdapter);
        popupWindow.getHeight();

        //改变地图布局高度
        ViewGroup.LayoutParams params = mv_fmh_housemap.getLayoutParams();
        // The map is shrunk by the popup's height so the map stays visible above the list. The
        // close button and onDismiss each add the height back.
        params.height = mv_fmh_housemap.getHeight() - popupWindow.getHeight();
        mv_fmh_housemap.setLayoutParams(params);

        // 改变地图状态
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(new LatLng(Double.valueOf(xQLat), Double.valueOf(xQLng)))
                .build();
        // Recentres on the tapped community, using the coordinates the marker listener stored just
        // before this call.
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);

        //头部View
        View vHead = View.inflate(mContext, R.layout.layout_map_header, null);

        //关闭
        vHead.findViewById(R.id.iv_lmh_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //改变地图布局高度
                ViewGroup.LayoutParams params = mv_fmh_housemap.getLayoutParams();
                params.height = mv_fmh_housemap.getHeight() + popupWindow.getHeight();
                mv_fmh_housemap.setLayoutParams(params);

                // 关闭pop
                popupWindow.dismiss();
            }
        });

        //设置显示的数据
        TextView tv_lmh_communityName = (TextView) vHead.findViewById(R.id.tv_lmh_communityName);
        TextView tv_lmh_houseNum = (TextView) vHead.findViewById(R.id.tv_lmh_houseNum);

        tv_lmh_communityName.setText(houseName);
        // The header shows the community name and its house count followed by the unit text.
        tv_lmh_houseNum.setText(houseTimeNum + "套房源");

        popupWindow.setAlphaValue(1.0f);// 透明度
        popupWindow.initView(mapHead);
        popupWindow.setParentHeaderView(vHead);

        // Item taps open HousingDetailsActivity. List paging goes through getMoreReCommunityList,
        // and pull-to-refresh through getReCommunityList.
        popupWindow.setOnDialogClickListener(new RecyclerPopupWindow.RecyclerPopupWindowResponse() {

            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // communityList is the list last handed to the adapter by setNewData, so the
                // adapter position indexes it directly.
                HouseType houseType = communityList.get(position);
                Bundle bundle = new Bundle();
                // "biaoshi" is put only when the status key equals that literal. id and parentId
                // are put only when non-empty.
                if (houseType.getZhuangtai().getKey().equals("有效")) {
                    bundle.putSerializable("biaoshi", "1");
                }
                if(StringUtil.isNotEmpty(houseType.getId())){
                    bundle.putSerializable("id", houseType.getId());
                }
                if (StringUtil.isNotEmpty(houseType.getParentId())){
                    bundle.putSerializable("parentId", houseType.getParentId());
                }
                // statusType "1" gives code "2", "2" gives "3", and "3" gives "1". Any other value
                // puts no code.
                if (statusType.equals("1")) {
                    bundle.putSerializable("code", "2");
                } else if (statusType.equals("2")) {
                    bundle.putSerializable("code", "3");
                } else if (statusType.equals("3")) {
                    bundle.putSerializable("code", "1");
                }
                bundle.putSerializable("housingItem", houseType);
                bundle.putSerializable("status", houseStatus);
                startActivity(new Intent(mContext, HousingDetailsActivity.class).putExtras(bundle));
            }

            //加载
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Every path ends the load-more spinner: here directly, or in
                // getMoreReCommunityList's success and failure callbacks.
                if (getData && Utils.isNetworkAvailable(mContext)) {
                    if (loadMore.isLoad()) {
                        getMoreReCommunityList(refreshLayout, recyclerAdapter);
                    } else {
                        recyclerAdapter.loadMoreComplete();
                        refreshLayout.finishLoadmore(); //结束加载
                    }
                } else {
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads from the first page. vHead is passed so the area line in the header can
                // be filled from the result.
                if (getData && Utils.isNetworkAvailable(mContext)) {
                    getReCommunityList(vHead, refreshLayout, recyclerAdapter);
                } else {
                    refreshLayout.finishRefresh();
                }

            }

            @Override
            public void onDismiss() {
                //改变地图布局高度
                ViewGroup.LayoutParams params = mv_fmh_housemap.getLayoutParams();
                params.height = mv_fmh_housemap.getHeight() + popupWindow.getHeight();
                mv_fmh_housemap.setLayoutParams(params);
            }
        });
    }

    /**
     * 是否请求到列表数据
     */
    public int getListSize() {
        // Stays 0 until a refresh returns a non-empty list.
        return communityList.size();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view is found only in onCreateView, so the lifecycle forwards check for null
        // first.
        if (mv_fmh_housemap != null) {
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
            mv_fmh_housemap.onDestroy();
        }
    }

    /**
     * 初始化默认参数
     */
    private void setMapStatu() {
        // Starts at zoom 10, which is inside the region band, so the first finished map move loads
        // regions.
        mBaiduMap = mv_fmh_housemap.getMap();
        //关闭左下角的缩放
        mv_fmh_housemap.showZoomControls(false);
        mv_fmh_housemap.showScaleControl(false);
        MapStatusUpdate mapStatusUpdateFactory = MapStatusUpdateFactory.zoomTo(10);
        mBaiduMap.setMapStatus(mapStatusUpdateFactory);

        // Centres on the current user's coordinates when both are non-empty, otherwise on the
        // Constants coordinates. In the first case both strings must parse as doubles.
        if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getLat()) && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getLng())) {
            double lat = Double.valueOf(BaseApplication.getCurrentUser().getLat());
            double lon = Double.valueOf(BaseApplication.getCurrentUser().getLng());
            MapStatus mMapStatus = new MapStatus.Builder()
                    .target(new LatLng(lat, lon))
                    .build();
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            mBaiduMap.setMapStatus(mMapStatusUpdate);
        } else {
            MapStatus mMapStatus = new MapStatus.Builder()
                    .target(new LatLng(Constants.LAT, Constants.LNG))
                    .build();
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            mBaiduMap.setMapStatus(mMapStatusUpdate);
        }
        // The position marker uses the Constants coordinates whichever centre was chosen above.
        setCurrentposition();
        initListener();
    }

    //设置当前位置
    private void setCurrentposition() {
        //构建Marker图标
        View currentPosition = View.inflate(mContext, R.layout.house_map_position, null);
        // This marker carries no extra info, so onMarkerClick returns straight away when it is
        // tapped. Every request callback re-adds it after clearing the map.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(currentPosition);
        MarkerOptions options = new MarkerOptions()
                .icon(bitmap)
                .position(new LatLng(Constants.LAT, Constants.LNG));
        mBaiduMap.addOverlay(options);
    }

    //设置图钉
    private void initMarkneedle(List<HouseMapFind> list) { //item上Marker的位置
        // Draws one marker per item. Each marker's look and label depend on the zoom band at
        // drawing time, and each carries the item under "housingMap" for onMarkerClick.
        double markLat = 0;//marker的位置
        double markLng = 0;//marker的位置
        String name ="";
        String size ="";
        if ( list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Each item gets its own Bundle so every marker keeps its own item.
                Bundle bundle = new Bundle();
                // These are reset for every item so one item's values never carry over to the
                // next.
                markLat = 0;
                markLng = 0;
                name = "";
                size = "";
                // An item whose lat or lng string is empty gets no marker.
                if( StringUtil.isNotEmpty(list.get(i).getLat().toString()) && StringUtil.isNotEmpty(list.get(i).getLng().toString())){
                    // When an item's lat or lng reads "0.0", markLat and markLng are not updated,
                    // so its marker is placed at 0,0.
                    // name and size stay empty when their checks do not pass, so the placeholder shows.
                    if(!"0.0".equals(list.get(i).getLat().toString())&&!"0.0".equals(list.get(i).getLng().toString())){
                        markLat = Double.valueOf(list.get(i).getLat().toString());
                        markLng = Double.valueOf(list.get(i).getLng().toString());
                    }
                    View map_num_hous = View.inflate(mContext, R.layout.map_num_hous, null);
                    RelativeLayout rl_mnh_qysq = (RelativeLayout) map_num_hous.findViewById(R.id.rl_mnh_qysq);
                    TextView tv_hous_quyuname = (TextView) map_num_hous.findViewById(R.id.tv_hous_quyuname);
                    RelativeLayout rl_head_hous_xiaoqu = (RelativeLayout) map_num_hous.findViewById(R.id.rl_head_hous_xiaoqu);
                    TextView tv_head_hous_xiaoqu = (TextView) map_num_hous.findViewById(R.id.tv_head_hous_xiaoqu);

                    // Uses the zoom at drawing time, not the zoom when the request was sent.
                    float zoom = mBaiduMap.getMapStatus().zoom;
                    if(zoom <= 12){  //最高级区域
                        // Region band: the label uses the quyu name. For example, name "A" with
                        // houseNum "12" shows "A", a line break, then "12" followed by the unit.
                        if(list.get(i).getQuyu() !=null && StringUtil.isNotEmpty(list.get(i).getQuyu().getName()) && StringUtil.isNotEmpty(list.get(i).getHouseNum())){
                            name = list.get(i).getQuyu().getName();
                            size = list.get(i).getHouseNum();
                        }
                        // The region and area layout is shown and the community header hidden. The
                        // community branch reverses this.
                        rl_head_hous_xiaoqu.setVisibility(View.GONE);
                        rl_mnh_qysq.setVisibility(View.VISIBLE);
                        if(StringUtil.isNotEmpty(name) && StringUtil.isNotEmpty(size)){
                            tv_hous_quyuname.setText(name +"\n"+ size + "间");
                        }else {
                            tv_hous_quyuname.setText("暂无");
                        }
                        // fromView turns the inflated, unattached view into the marker bitmap.
                        BitmapDescriptor icon = BitmapDescriptorFactory.fromView(map_num_hous);
                        bundle.putSerializable("housingMap", list.get(i));
                        addMarkerOverlay(icon, new LatLng(markLat, markLng), bundle);
                    }else if(zoom > 12 && zoom <= 15){ //中间区域
                        // Area band: the same layout as the region band, labelled with the
                        // district name.
                        if(list.get(i).getDistrict() != null && StringUtil.isNotEmpty(list.get(i).getHouseNum()) && StringUtil.isNotEmpty(list.get(i).getDistrict().getName())){
                            name = list.get(i).getDistrict().getName();
                            size = list.get(i).getHouseNum();
                        }
                        rl_head_hous_xiaoqu.setVisibility(View.GONE);
                        rl_mnh_qysq.setVisibility(View.VISIBLE);
                        if(StringUtil.isNotEmpty(name) && StringUtil.isNotEmpty(size)){
                            tv_hous_quyuname.setText(name +"\n"+ size + "间");
                        }else {
                            tv_hous_quyuname.setText("暂无");
                        }
                        BitmapDescriptor icon = BitmapDescriptorFactory.fromView(map_num_hous);
                        bundle.putSerializable("housingMap", list.get(i));
                        addMarkerOverlay(icon, new LatLng(markLat, markLng), bundle);
                    }else if(zoom > 15){ //社区
                        // Community band: the label is quyuCName with the count in brackets, for
                        // example "B(7)".
                        if(StringUtil.isNotEmpty(list.get(i).getHouseNum())&& StringUtil.isNotEmpty(list.get(i).getQuyuCName())){
                            name = list.get(i).getQuyuCName();
                            size = list.get(i).getHouseNum();
                        }

                        rl_head_hous_xiaoqu.setVisibility(View.VISIBLE);
                        rl_mnh_qysq.setVisibility(View.GONE);
                        if(StringUtil.isNotEmpty(name) &&StringUtil.isNotEmpty(size)){
                            tv_head_hous_xiaoqu.setText(name + "(" + size + ")" );
                        }else {
                            tv_head_hous_xiaoqu.setText("暂无");
                        }
                        BitmapDescriptor icon = BitmapDescriptorFactory.fromView(map_num_hous);
                        bundle.putSerializable("housingMap", list.get(i));
                        addMarkerOverlay(icon, new LatLng(markLat, markLng), bundle);
                    }
                }
            }
        }
    }

    // 标点
    private void addMarkerOverlay(BitmapDescriptor icon, LatLng latLng, Bundle listBunle) {
        // extraInfo carries the Bundle that onMarkerClick reads back. The same listener object is
        // handed to the map after each marker is added.
        MarkerOptions options = new MarkerOptions()
                .icon(icon)
                .extraInfo(listBunle)
                .position(latLng);
        mBaiduMap.addOverlay(options);
        initMarkerDate();
    }

    /**
     * 点击Marker标点
     */
    private void initMarkerDate() {
        //点击Marker跳转
        mBaiduMap.setOnMarkerClickListener(onMarkerClickListener);
    }

    // 标记点击事件
    BaiduMap.OnMarkerClickListener onMarkerClickListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // Markers without extra info are ignored. These are the position marker and the
            // selection markers drawn in the community branch.
            if (marker.getExtraInfo() == null) {
                return false;
            }
           if (marker.getExtraInfo().getSerializable("housingMap") != null) {
               HouseMapFind morenjuli = (HouseMapFind) marker.getExtraInfo().getSerializable("housingMap");
               if(morenjuli != null && StringUtil.isNotEmpty(morenjuli.getLat()) && StringUtil.isNotEmpty(morenjuli.getLng())){
                   double lat = Double.valueOf(morenjuli.getLat());
                   double lng = Double.valueOf(morenjuli.getLng());
                   float zoom = mBaiduMap.getMapStatus().zoom;
                   // Each tap moves one band inward. A region at zoom 11 is zoomed to 13, so
                   // updateMapState requests business areas. The zoom is set first because
                   // updateMapState reads it to choose the request.
                   if(zoom <= 12){ //1
                       MapStatusUpdate mapStatusUpdateFactory = MapStatusUpdateFactory.zoomTo(13);
                       mBaiduMap.setMapStatus(mapStatusUpdateFactory);
                       // The request methods build their parameters before posting, so the id only
                       // filters requests made inside updateMapState. The host's id is put back
                       // right after, so later requests keep the host's filter.
                       String hostQuyuAId = quyuAId;
                       quyuAId = morenjuli.getQuyuAId();
                       updateMapState(new LatLng(lat,lng),"");
                       quyuAId = hostQuyuAId;
                   }else if(zoom > 12 && zoom <= 15){//2
                       MapStatusUpdate mapStatusUpdateFactory = MapStatusUpdateFactory.zoomTo(16);
                       mBaiduMap.setMapStatus(mapStatusUpdateFactory);
                       // Same pattern as quyuAId above: set only for the call to updateMapState,
                       // then put back.
                       String hostQuyuBId = quyuBId;
                       quyuBId = morenjuli.getQuyuBId();
                       updateMapState(new LatLng(lat,lng),"");
                       quyuBId = hostQuyuBId;
                   }else if(zoom > 15){//3
                       TextView tv_head_hous_xiaoqu;
                       if (historyMorenjuli != null) {
                           View map_num_hous = View.inflate(mContext, R.layout.map_num_hous, null);
                           RelativeLayout rl_mnh_qysq = (RelativeLayout) map_num_hous.findViewById(R.id.rl_mnh_qysq);
                           RelativeLayout rl_head_hous_xiaoqu = (RelativeLayout) map_num_hous.findViewById(R.id.rl_head_hous_xiaoqu);
                           tv_head_hous_xiaoqu = (TextView) map_num_hous.findViewById(R.id.tv_head_hous_xiaoqu);

                           rl_head_hous_xiaoqu.setVisibility(View.VISIBLE);
                           rl_mnh_qysq.setVisibility(View.GONE);
                           rl_head_hous_xiaoqu.setBackgroundResource(R.drawable.xiaoquno);
                           // Same "name(count)" label as in initMarkneedle, with the placeholder
                           // when either part is empty.
                           if(StringUtil.isNotEmpty(historyMorenjuli.getQuyuCName()) && StringUtil.isNotEmpty( historyMorenjuli.getHouseNum())){
                               tv_head_hous_xiaoqu.setText( historyMorenjuli.getQuyuCName() + "(" + historyMorenjuli.getHouseNum() + ")");
                           }else {
                               tv_head_hous_xiaoqu.setText("暂无");
                           }

                           BitmapDescriptor icon = BitmapDescriptorFactory.fromView(map_num_hous);
                           MarkerOptions options = new MarkerOptions()
                                   .icon(icon)
                                   .position(new LatLng( Double.valueOf(historyMorenjuli.getLat()),  Double.valueOf(historyMorenjuli.getLng())));
                           mBaiduMap.addOverlay(options);
                         }
                        // With no network, or while an earlier list request is still pending, only
                        // the previous selection is redrawn.
                        if (Utils.isNetworkAvailable(mContext) && getList) {
                            View map_num_hous = View.inflate(mContext, R.layout.map_num_hous, null);
                            RelativeLayout rl_mnh_qysq = (RelativeLayout) map_num_hous.findViewById(R.id.rl_mnh_qysq);
                            RelativeLayout rl_head_hous_xiaoqu = (RelativeLayout) map_num_hous.findViewById(R.id.rl_head_hous_xiaoqu);
                            tv_head_hous_xiaoqu = (TextView) map_num_hous.findViewById(R.id.tv_head_hous_xiaoqu);

                            rl_head_hous_xiaoqu.setVisibility(View.VISIBLE);
                            rl_mnh_qysq.setVisibility(View.GONE);
                            rl_head_hous_xiaoqu.setBackgroundResource(R.drawable.xiaoquyes);
                            if(StringUtil.isNotEmpty(morenjuli.getQuyuCName()) &&  StringUtil.isNotEmpty(morenjuli.getHouseNum())){
                                tv_head_hous_xiaoqu.setText( morenjuli.getQuyuCName() + "(" + morenjuli.getHouseNum() + ")");
                            }else {
                                tv_head_hous_xiaoqu.setText("暂无");
                            }
                            BitmapDescriptor icon = BitmapDescriptorFactory.fromView(map_num_hous);
                            MarkerOptions options = new MarkerOptions()
                                    .icon(icon)
                                    .position(new LatLng( Double.valueOf(morenjuli.getLat()),  Double.valueOf(morenjuli.getLng())));
                            mBaiduMap.addOverlay(options);

                            // These are stored before showBottomRecycler because it reads xQLat
                            // and xQLng, and the popup's list requests filter by quYuCname.
                            historyMorenjuli = morenjuli;
                            quYuCname = morenjuli.getQuyuCName();
                            xQLat = morenjuli.getLat();
                            xQLng = morenjuli.getLng();
                            getList = false;
                            showBottomRecycler(map_num_hous, quYuCname, morenjuli.getHouseNum());
                        }
                   }
               }
            }
            return false;
        }
    };
    /**
     * 地图状态变化时的回调监听
     */
    private void initListener() {
        // 设置地图状态的，改变的监听
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChange(MapStatus status) {
            }
            //地图状态改变开始
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }
            // 地图状态改变开始
            @Override
            public void onMapStatusChangeStart(MapStatus status) {
            }
            //地图状态改变结束
            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                LatLng mCenterLatLng = status.target;
                updateMapState(mCenterLatLng,"");
            }
        });
    }

    /**
     * 地图每次状态改变所执行的方法
     * @param mCenterLatLng  对应中心点的坐标
     * @param value  是否获取数据
     */
    private void updateMapState(LatLng mCenterLatLng,String value) {
        // Recentres the map, measures a search radius from the centre to a reference screen point,
        // then requests the level that matches the current zoom.
        MapStatus mMapStatus = new MapStatus.Builder()
         .target(mCenterLatLng)
         .build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);

        // 获取屏幕中心点纬经度
        mHeight = Constants.SCREEN_HEIGHT - mv_fmh_housemap.getHeight();
        mWidth = Constants.SCREEN_WIDTH / 2;
        Point point = new Point();
        point.x = mWidth;
        point.y = mHeight;
        coordinateLatLng = mBaiduMap.getProjection().fromScreenLocation(point);

        // 获取屏幕中心公里数
        double screenCoreLat = mCenterLatLng.latitude;
        double screenCoreLon = mCenterLatLng. longitude;
        final double screenCoreLat1 = coordinateLatLng.latitude;
        final double screenCoreLon1 = coordinateLatLng.longitude;

        final BigDecimal formatLatObject = new BigDecimal(screenCoreLat);
        // The setScale calls round half-up to six decimals, e.g. 116.4073968 becomes 116.407397. Both
        // the centre and the reference point are rounded before the distance is measured.
        final double formatLat = formatLatObject.setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();
        // The rounded centre is sent as strings in the lat and lng fields.
        String screenCorelats = Double.toString(formatLat);

        final BigDecimal formatLonObject = new BigDecimal(screenCoreLon);
        final double formatLon = formatLonObject.setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();
        String screenCorelngs = Double.toString(formatLon);

        final BigDecimal formatLatObject1 = new BigDecimal(screenCoreLat1);
        final double formatLat1 = formatLatObject1.setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();
        Double.toString(formatLat1);

        final BigDecimal formatLonObject1 = new BigDecimal(screenCoreLon1);
        final double formatLon1 = formatLonObject1.setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();
        Double.toString(formatLon1);

        // 格式化double数字（3.0转3）
        DecimalFormat df = new DecimalFormat("0");

        // The distance in metres is divided by 1000. For example, 7400 m gives 7.4, printed as
        // "7", so the radius is "7". 3200 m gives "3", which is raised to the minimum of "5".
        String sjGongLis = df.format(DistanceUtil.getDistance(new LatLng(formatLat, formatLon), new LatLng(formatLat1, formatLon1)) / 1000.0);
        int dGongLi = Integer.parseInt(sjGongLis);
        if (5 >= dGongLi) {
            sjGongLis = "5";
        } else{
            sjGongLis = Integer.toString(dGongLi);
        }
        float zoom = mBaiduMap.getMapStatus().zoom;
        // The region request ignores the centre and radius and is sent only when the network is
        // available.
        if (zoom <= 12) {    // 获取城市下的区域集合
            if (Utils.isNetworkAvailable(mContext)) {
                getCityObtainRegion();
            }
        }else if(zoom > 12 && zoom <=  15){     // 获取区域下的商圈
            if (Utils.isNetworkAvailable(mContext)) {
                getRegionObtainArea(screenCorelats,screenCorelngs, sjGongLis);
            }
        }else if(zoom > 15){    // 获取商圈下的社区
            // When the network is available and StringUtil.isNotEmpty(value) holds, the radius is
            // fixed at "5". In every other case, including no network, the computed radius is
            // sent.
            if (Utils.isNetworkAvailable(mContext) && StringUtil.isNotEmpty(value)) {
                getAreaObtainCommunity(screenCorelats,screenCorelngs, "5");
            }else {
                getAreaObtainCommunity(screenCorelats,screenCorelngs, sjGongLis);
            }
        }
    }

    /**
     * 地图找房 所有数据
     */
    public void getData() {
        if (Utils.isNetworkAvailable((mContext))) {
            if (StringUtil.isNotEmpty(quyuAId) && StringUtil.isNotEmpty(quyuBId)) {
                MapStatusUpdate mapStatusUpdateFactory = MapStatusUpdateFactory.zoomTo(16);
                mBaiduMap.setMapStatus(mapStatusUpdateFactory);
                updateMapState(new LatLng(Double.valueOf(quyuBLat), Double.valueOf(quyuBLng)),"");
            } else if (StringUtil.isNotEmpty(quyuAId) && !StringUtil.isNotEmpty(quyuBId)) {
                MapStatusUpdate mapStatusUpdateFactory = MapStatusUpdateFactory.zoomTo(13);
                mBaiduMap.setMapStatus(mapStatusUpdateFactory);
                updateMapState(new LatLng(Double.valueOf(quyuALat), Double.valueOf(quyuALng)),"");
            } else if (!StringUtil.isNotEmpty(quyuAId) && !StringUtil.isNotEmpty(quyuBId)) {
                getCityObtainRegion();
            }
          }
        }

        // 获取城市下的区域集合
        private void getCityObtainRegion() {
        // The request body is built from the shared filter fields; the response is drawn with
        // initMarkneedle.
        JSONObject paramsJSON = new JSONObject();
        String url = "";
        try {
            // Any statusType other than "1" or "2" leaves url empty, and it is still posted.
            if ("1".equals(statusType)) {
                url = NetUrl.HZ_HOUSE_GETREGION;
            } else if ("2".equals(statusType)) {
                url = NetUrl.ZZ_HOUSE_GETREGION;
            }
            // cityId is sent only when StringUtil.isNotEmpty accepts it. Otherwise the key is absent
            // from the request.
            if(StringUtil.isNotEmpty(cityId)){
                paramsJSON.put("cityId", cityId);//城市
            }
            paramsJSON.put("houseStatus", houseStatus);//房源状态
            paramsJSON.put("houseJJRUserId", houseJJRUserId);//指定看房经纪人
            paramsJSON.put("houseDepartmentId", buMenId);//看房部门ID
            paramsJSON.put("quyuAId", quyuAId);
            paramsJSON.put("minZujin", mMinZujin);//最小租金
            paramsJSON.put("maxZujin", mMaxZujin);//最大租金
            paramsJSON.put("label", label);//标签
            paramsJSON.put("shi", isType);//房源类型

            // quyuBId is sent only when StringUtil.isNotEmpty accepts it and it is not the ISEMPTY
            // marker.
            if(StringUtil.isNotEmpty(quyuBId) && !ISEMPTY.equals(quyuBId)){
                paramsJSON.put("quyuBId", quyuBId);//区域B
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                // The map is cleared before the list is checked, so an empty or unparsable
                // response leaves only the position marker.
                mBaiduMap.clear();
                setCurrentposition();
                Log.e("TAG------", "获取房源列表返回：" + response);
                try {
                    // The TypeToken gives the full generic type so that list elements parse as
                    // HouseMapFind.
                    ResultArray<HouseMapFind> tResultObj = JSON.parseObject(response.toString(), new TypeToken<ResultArray<HouseMapFind>>() {
                    }.getType());
                    if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null && tResultObj.getResult().getList().size() > 0) {
                        initMarkneedle(tResultObj.getResult().getList());
                    }else {
                        Utils.showToast(mContext, "区域内没有符合条件的房源");
                    }
                } catch (Exception e) {
                    // A parse failure is swallowed; the map stays cleared and no toast is shown.
                    e.toString();
                }

            }

            @Override
            public void onFailure() {
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    // 获取区域A下的商圈B集合
    private void getRegionObtainArea(String lat,String lng, final String kilometre) {
        // Same flow as the region request, plus the centre and radius. Unlike it, this request
        // sends neither cityId nor label.
        JSONObject paramsJSON = new JSONObject();
        String url = "";
        try {
            if ("1".equals(statusType)) {
                url = NetUrl.HZ_HOUSE_GETAREA;
            } else if ("2".equals(statusType)) {
                url = NetUrl.ZZ_HOUSE_GETAREA;
            }
            paramsJSON.put("houseStatus", houseStatus);//房源状态
            paramsJSON.put("houseJJRUserId", houseJJRUserId);//指定看房经纪人
            paramsJSON.put("houseDepartmentId", buMenId);//看房部门ID
            paramsJSON.put("quyuAId", quyuAId);
            paramsJSON.put("minZujin", mMinZujin);//最小租金
            paramsJSON.put("maxZujin", mMaxZujin);//最大租金

            paramsJSON.put("shi", isType);//房源类型

            paramsJSON.put("lat",lat);//纬度
            paramsJSON.put("lng",lng);//经度
            paramsJSON.put("kilometre",kilometre);//公里数

            if(StringUtil.isNotEmpty(quyuBId) && !ISEMPTY.equals(quyuBId)){
                paramsJSON.put("quyuBId", quyuBId);//区域B
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                // Old markers from any band are removed before the area markers are drawn.
                mBaiduMap.clear();
                setCurrentposition();
                Log.e("TAG------", "获取房源列表返回：" + response);
                try {
                    ResultArray<HouseMapFind> tResultObj = JSON.parseObject(response.toString(), new TypeToken<ResultArray<HouseMapFind>>() {
                    }.getType());
                    if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null && tResultObj.getResult().getList().size() > 0) {
                        initMarkneedle(tResultObj.getResult().getList());
                    }  else {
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

    // 请求社区列表
    private void getAreaObtainCommunity(String lat,String lng, final String kilometre) {
        // Adds quyuCName and quyuCAddress as empty strings. Like the area request, it sends
        // neither cityId nor label.
        JSONObject paramsJSON = new JSONObject();
        String url = "";
        try {
            if ("1".equals(statusType)) {
                url = NetUrl.HZ_HOUSE_COMMUNTIY;
            } else if ("2".equals(statusType)) {
                url = NetUrl.ZZ_HOUSE_COMMUNTIY;
            }

            paramsJSON.put("houseStatus", houseStatus);//房源状态
            paramsJSON.put("houseJJRUserId", houseJJRUserId);//指定看房经纪人
            paramsJSON.put("houseDepartmentId", buMenId);//看房部门ID
            paramsJSON.put("quyuAId", quyuAId);
            paramsJSON.put("quyuCName", "");
            paramsJSON.put("minZujin", mMinZujin);//最小租金
            paramsJSON.put("maxZujin", mMaxZujin);//最大租金
            paramsJSON.put("shi", isType);//房源类型
            paramsJSON.put("quyuCAddress", "");
            paramsJSON.put("lat",lat);//纬度
            paramsJSON.put("lng",lng);//经度
            paramsJSON.put("kilometre",kilometre);//公里数
            if(StringUtil.isNotEmpty(quyuBId) && !ISEMPTY.equals(quyuBId)){
                paramsJSON.put("quyuBId", quyuBId);//区域B
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                // Replaces every overlay, including the selection markers drawn by onMarkerClick,
                // with fresh community markers.
                mBaiduMap.clear();
                setCurrentposition();
                Log.e("TAG------", "获取房源列表返回：" + response);
                try {
                    ResultArray<HouseMapFind> tResultObj = JSON.parseObject(response.toString(), new TypeToken<ResultArray<HouseMapFind>>() {
                    }.getType());
                    if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null && tResultObj.getResult().getList().size() > 0) {
                        initMarkneedle(tResultObj.getResult().getList());
                    }else {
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
     * 加载更多
     */
    private void getMoreReCommunityList(final RefreshLayout refreshLayout, final HouseListAdapter houseRecyclerAdapter) {
        // Next page of the selected community's houses, ten per page, filtered by quYuCname rather
        // than area ids.
        loadMore.inItData();
        String url = "";
        if ("1".equals(statusType)) {
            url = NetUrl.HZ_HOUSE_COMMUNTIYLIST;
        } else if ("2".equals(statusType)) {
            url = NetUrl.ZZ_HOUSE_COMMUNTIYLIST;
        }
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("pageNo", String.valueOf(loadMore.getPageNo()));
            paramsJSON.put("pageSize", "10");

            paramsJSON.put("houseStatus", houseStatus);//房源状态
            paramsJSON.put("houseJJRUserId", houseJJRUserId);//指定看房经纪人
            paramsJSON.put("houseDepartmentId", buMenId);//看房部门ID
            paramsJSON.put("quyuCName", quYuCname);
            paramsJSON.put("minZujin", mMinZujin);//最小租金
            paramsJSON.put("maxZujin", mMaxZujin);//最大租金
            paramsJSON.put("shi", isType);//房源类型

            Log.e("TAG------", "获取房源列表URL：" + url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                Log.e("TAG------", "获取房源列表返回：" + response);
                try {
                    ResultArray<HouseType> tResultObj = JSON.parseObject(response.toString(), new TypeToken<ResultArray<HouseType>>() {
                    }.getType());
                    if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {
                        // New rows are appended to the adapter. A null list appends nothing, but
                        // the flags below are still updated.
                        houseRecyclerAdapter.addData(tResultObj.getResult().getList());
                    }
                    // Re-enables community marker taps.
                    getList = true;
                    // The raw response is handed to loadMore.isComplete.
                    loadMore.isComplete(response);
                } catch (Exception e) {
                    e.toString();
                }
                // Called outside the try block, so the spinner stops even when parsing fails.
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
     * 初始加载/刷新 社区房源列表
     */
    private void getReCommunityList(final View view, final RefreshLayout refreshLayout, final HouseListAdapter houseRecyclerAdapter) {
        // First page for the popup. The rows are replaced only when the result is non-empty, so an
        // empty answer keeps the rows already shown.
        loadMore.inItData();
        String url = "";
        if ("1".equals(statusType)) {
            url = NetUrl.HZ_HOUSE_COMMUNTIYLIST;
        } else if ("2".equals(statusType)) {
            url = NetUrl.ZZ_HOUSE_COMMUNTIYLIST;
        }
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("pageNo", String.valueOf(loadMore.getPageNo()));
            paramsJSON.put("pageSize", "10");
            paramsJSON.put("houseStatus", houseStatus);//房源状态
            paramsJSON.put("houseJJRUserId", houseJJRUserId);//指定看房经纪人
            paramsJSON.put("houseDepartmentId", buMenId);//看房部门ID
            paramsJSON.put("quyuCName", quYuCname);
            paramsJSON.put("minZujin", mMinZujin);//最小租金
            paramsJSON.put("maxZujin", mMaxZujin);//最大租金
            paramsJSON.put("shi", isType);//房源类型
            Log.e("TAG------", "获取员工列表URL：" + url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                Log.e("TAG------", "获取房源列表返回：" + response);
                try {
                    ResultArray<HouseType> tResultObj = JSON.parseObject(response.toString(), new TypeToken<ResultArray<HouseType>>() {
                    }.getType());
                    if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {
                        if (tResultObj.getResult().getList().size() > 0) {
                            // The old list object is emptied, then the field takes the new list,
                            // which the adapter receives below.
                            communityList.clear();
                            communityList = tResultObj.getResult().getList();
                            TextView tv_lmh_area_circle = (TextView) view.findViewById(R.id.tv_lmh_area_circle);
                            // The header's area line is built from the first row's quyuAName and
                            // quyuBName, joined by a dash.
                            tv_lmh_area_circle.setText(tResultObj.getResult().getList().get(0).getQuyuAName() + "-" + tResultObj.getResult().getList().get(0).getQuyuBName());
                            houseRecyclerAdapter.setNewData(communityList);
                        }
                    }
                    getList = true;
                    loadMore.isComplete(response);
                } catch (Exception e) {
                    e.toString();
                    // The flag is reset here as well so a parse failure does not leave marker taps
                    // blocked.
                    getList = true;
                }
                refreshLayout.finishRefresh();//结束刷新
                // Both callbacks reset the load-more state so paging can start again after a
                // refresh.
                refreshLayout.setLoadmoreFinished(false);
            }

            @Override
            public void onFailure() {
                getList = true;
                refreshLayout.finishRefresh();//结束刷新
                refreshLayout.setLoadmoreFinished(false);
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    /**
     * Needs onCreateView to have run, since the map view is found only there.
     */
    public void setMapAlpha(float alpha){
        mv_fmh_housemap.setAlpha(alpha);
    }

}
