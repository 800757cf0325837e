/*
 * Keeps one shared instance bound to a MapView by init; drawHistoryTrack and clear do nothing
 * until init has run. Drawing adds a polyline overlay for a track and centers the map on its
 * newest point.
 */
package com.ralnedor.pms.utils;

import android.app.Activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.model.SortType;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度地图轨迹绘制
 */
public class BaiDuMapUtil {

    private static BaiDuMapUtil mInstance;
    private MapView mMapView;
    private BaiduMap mBaiduMap;

    public static BaiDuMapUtil getInstance() {
        if (mInstance == null) {
            mInstance = new BaiDuMapUtil();
        }
        return mInstance;
    }

    public void init(MapView mapView) {
        mMapView = mapView;
        mBaiduMap = mapView.getMap();
    }

    /**
     * 画一段历史轨迹（两个点以上画线），并把地图移到最新的点；sortType为asc时最后一个点最新
     */
    public void drawHistoryTrack(List<LatLng> points, SortType sortType, Activity activity) {
        if (mBaiduMap == null || points == null || points.isEmpty()) {
            return;
        }
        // A single point only recenters the map, since a polyline needs two points.
        if (points.size() >= 2) {
            // Overlays build up across calls until clear is called.
            mBaiduMap.addOverlay(new PolylineOptions().points(new ArrayList<>(points)).width(10).color(0xAAFF0000));
        }
        // Any sortType other than asc takes the first point as the newest.
        LatLng latest = sortType == SortType.asc ? points.get(points.size() - 1) : points.get(0);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latest));
    }

    /**
     * 清除地图上的轨迹
     */
    public void clear() {
        if (mBaiduMap != null) {
            mBaiduMap.clear();
        }
    }
}
