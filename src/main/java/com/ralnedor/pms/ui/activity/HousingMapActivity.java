/*
 * Shows a property's position on a Baidu map, with the distance and travel times from the device's
 * last known location. initData reads lat, lng and location strings from the Intent. If Constants
 * holds a location, it computes the straight-line distance and starts transit, walking and driving
 * route searches. All three searches share one listener, which writes the first route's duration
 * into a text view and then destroys that search. The map is zoomed to level 17 and centred on a
 * marker at the property, and the MapView's lifecycle is forwarded from onResume, onPause and
 * onDestroy.
 */
package com.ralnedor.pms.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.utils.MapDialog;
import com.ralnedor.pms.utils.StringUtil;

import java.text.DecimalFormat;
import java.util.List;

public class HousingMapActivity extends BaseActivity {
    private MapView mv_house_distribution_ditu;
    private BaiduMap mBaiduMap;
    // baidu导航搜索
    private RoutePlanSearch mSearchDriving;
    private RoutePlanSearch mSearchWalking;
    private RoutePlanSearch mSearchTransit;
    /**
     * The coordinates are kept as strings and parsed again wherever a LatLng or MapDialog needs
     * them.
     */
    private String lat = "", lng = "";
    private String location;
    //公共交通
    private TextView mBusText;
    //打车
    private TextView mTakeText;
    //步行
    private TextView mWalkText;
    //位置
    private TextView mLocationView;
    private TextView mBaiduDistance;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        addViewToParentLayout(R.layout.activity_housingmap);
        mv_house_distribution_ditu = (MapView) findViewById(R.id.mv_house_distribution_ditu);
        mBusText = (TextView) findViewById(R.id.baidu_bus_text);
        mTakeText = (TextView) findViewById(R.id.baidu_take_taxi);
        mWalkText = (TextView) findViewById(R.id.baidu_walk);
        mLocationView = (TextView) findViewById(R.id.loaction);
        mBaiduDistance = (TextView) findViewById(R.id.baidu_distance);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("房源位置");
    }


    @Override
    protected void initData() {
        try {
            getIntent().getExtras();
            // The extras are read as Serializable and cast to String; any exception here leaves
            // the fields at their previous values.
            lat = (String) getIntent().getSerializableExtra("lat");
            lng = (String) getIntent().getSerializableExtra("lng");
            location = (String) getIntent().getSerializableExtra("location");
        } catch (Exception ex) {
        }
        mLocationView.setText(location);
        //判断是否可以定位不能定位显示无法计算距离
        if (Constants.LAT == 0 && Constants.LNG == 0 && TextUtils.isEmpty(Constants.ADDRESS)) {
            mBaiduDistance.setText("未获取到定位数据");
            findViewById(R.id.baidu_ll).setVisibility(View.GONE);

        } else {
            //获取距离
            LatLng pt1 = new LatLng(Constants.LAT, Constants.LNG);
            LatLng pt2 = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
            DecimalFormat df = new DecimalFormat("##.##");
            // DistanceUtil returns metres, so dividing by 1000 gives kilometres, and "##.##" keeps
            // at most two decimals. For example, 12345.6 m becomes 12.3456 and displays as
            // "12.35Km".
            mBaiduDistance.setText(df.format(DistanceUtil.getDistance(pt1, pt2) / 1000) + "Km");
            getNavigationTime();
        }

        mBaiduMap = mv_house_distribution_ditu.getMap();
        mv_house_distribution_ditu.showZoomControls(false);
        // The zoom is set first. initMarker then only recentres the map, so the zoom level of 17
        // is kept.
        MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(17);
        mBaiduMap.setMapStatus(u);
        initMarker(lat, lng);
    }

    /**
     * Turns milliseconds into days, hours and minutes by integer division, dropping seconds; zero
     * leading units are left out. For example, 3,720,000 ms gives 1 hour and 2 minutes, and
     * 90,000,000 ms gives 1 day, 1 hour and 0 minutes.
     */
    public static String formatDuring(long mss) {
        long days = mss / (1000 * 60 * 60 * 24);
        long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);

        if (days != 0) { //天，小时，分钟
            return days + "天" + hours + " 小时 " + minutes + " 分钟 ";
        }
        if (hours != 0) { //小时，分钟
            return hours + " 小时 " + minutes + " 分钟 ";
        }

        return minutes + " 分钟 ";
    }

    /**
     * Starts three independent asynchronous searches between the same two points; their results
     * arrive through listener in any order.
     */
    private void getNavigationTime() {
        mSearchTransit = RoutePlanSearch.newInstance();
        mSearchTransit.setOnGetRoutePlanResultListener(listener);
        PlanNode stNodeTransit = PlanNode.withLocation(new LatLng(Constants.LAT, Constants.LNG));
        PlanNode enNodeTransit = PlanNode.withLocation(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)));
        // Only the transit search is given a city, taken from Constants.ADDRESS.
        TransitRoutePlanOption option = new TransitRoutePlanOption().from(stNodeTransit).city(Constants.ADDRESS).to(enNodeTransit);
        mSearchTransit.transitSearch(option);

        mSearchWalking = RoutePlanSearch.newInstance();
        mSearchWalking.setOnGetRoutePlanResultListener(listener);
        PlanNode stNodeWalking = PlanNode.withLocation(new LatLng(Constants.LAT, Constants.LNG));
        PlanNode enNodeWalking = PlanNode.withLocation(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)));
        mSearchWalking.walkingSearch(new WalkingRoutePlanOption().from(stNodeWalking).to(enNodeWalking));

        mSearchDriving = RoutePlanSearch.newInstance();
        mSearchDriving.setOnGetRoutePlanResultListener(listener);
        PlanNode stNodeDriving = PlanNode.withLocation(new LatLng(Constants.LAT, Constants.LNG));
        PlanNode enNodeDriving = PlanNode.withLocation(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)));
        mSearchDriving.drivingSearch((new DrivingRoutePlanOption()).from(stNodeDriving).to(enNodeDriving));
    }

    @Override
    protected void initOnclickListenter() {
        findViewById(R.id.baidu_goto).setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        forBack();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.baidu_goto:
                MapDialog mapDialog = new MapDialog(mContext, Double.parseDouble(lat), Double.parseDouble(lng), location);
                mapDialog.builder();
                mapDialog.show();
                break;
        }
    }

    /**
     * No marker is drawn when StringUtil.isNotEmpty returns false for either value.
     */
    private void initMarker(String lat, String lng) {
        if (!StringUtil.isNotEmpty(lat) || !StringUtil.isNotEmpty(lng)) {
            return;
        }
        // Runs only after the empty-string check above, so both strings are present when parsed.
        double lat1 = Double.valueOf(lat);
        double lng1 = Double.valueOf(lng);
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.pin_red_rent);
        addMarkerOverlay(bitmap, new LatLng(lat1, lng1));
    }

    private void addMarkerOverlay(BitmapDescriptor bitmap, LatLng latLng) {
        // Moves the map centre to the marker without changing the zoom.
        MapStatusUpdate u = MapStatusUpdateFactory
                .newLatLng(latLng);
        mBaiduMap.setMapStatus(u);
        OverlayOptions option = new MarkerOptions()
                .icon(bitmap)
                .position(latLng);
        mBaiduMap.addOverlay(option);
    }

    /**
     * Each route callback takes the first route line's duration in seconds, multiplies it by 1000
     * to get milliseconds, and formats it with formatDuring. The mass transit, indoor and biking
     * callbacks stay empty because those searches are never started here.
     */
    OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
        public void onGetWalkingRouteResult(WalkingRouteResult result) {
            if (result.error != SearchResult.ERRORNO.NO_ERROR || result.getRouteLines() == null
                    || result.getRouteLines().size() <= 0) {
                mWalkText.setText("未获取到数据");
                // destroy runs on both the error and the success path, so each searcher is
                // released after its single result.
                mSearchWalking.destroy();
            } else {
                List<WalkingRouteLine> overlay = result.getRouteLines();

                int s1 = overlay.get(0).getDuration();

                mWalkText.setText(formatDuring(s1 * 1000));
                mSearchWalking.destroy();
            }
        }

        public void onGetTransitRouteResult(TransitRouteResult result) {

            if (result.error != SearchResult.ERRORNO.NO_ERROR || result.getRouteLines() == null
                    || result.getRouteLines().size() <= 0) {
                //未找到结果
                mBusText.setText("未获取到数据");
                mSearchTransit.destroy();
            } else {
                List<TransitRouteLine> overlay = result.getRouteLines();
                int s1 = overlay.get(0).getDuration();
                mBusText.setText(formatDuring(s1 * 1000));
                mSearchTransit.destroy();
            }

        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

        }

        public void onGetDrivingRouteResult(DrivingRouteResult result) {

            if (result.error != SearchResult.ERRORNO.NO_ERROR || result.getRouteLines() == null
                    || result.getRouteLines().size() <= 0) {
                mTakeText.setText("未获取到数据");
                mSearchDriving.destroy();
            } else {
                List<DrivingRouteLine> overlay = result.getRouteLines();
                int s1 = overlay.get(0).getDuration();
                mTakeText.setText(formatDuring(s1 * 1000));
                mSearchDriving.destroy();
            }
        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

        }
    };

    /**
     * Finishes without setting a result.
     */
    private void forBack() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mv_house_distribution_ditu.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mv_house_distribution_ditu.onPause();
    }

    @Override
    protected void onDestroy() {
        // The MapView is destroyed before the activity's own teardown in super.onDestroy.
        mv_house_distribution_ditu.onDestroy();
        super.onDestroy();
    }
}
