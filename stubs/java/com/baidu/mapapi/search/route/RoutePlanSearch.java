// Stand-in for the Baidu Map SDK: route search without a routing service. Each search answers its listener, posted on
// the main thread, with one route line from the start node to the end node; there is no timetable or speed here, so
// its duration is 0. A node without a location gives RESULT_NOT_FOUND.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;

public class RoutePlanSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        final WalkingRouteResult result = new WalkingRouteResult();
        if (found(result, option.from, option.to)) {
            result.setRouteLines(Collections.singletonList(new WalkingRouteLine()));
        }
        return answer(new Runnable() {
            @Override
            public void run() {
                listener.onGetWalkingRouteResult(result);
            }
        });
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final DrivingRouteResult result = new DrivingRouteResult();
        if (found(result, option.from, option.to)) {
            result.setRouteLines(Collections.singletonList(new DrivingRouteLine()));
        }
        return answer(new Runnable() {
            @Override
            public void run() {
                listener.onGetDrivingRouteResult(result);
            }
        });
    }

    public boolean transitSearch(TransitRoutePlanOption option) {
        final TransitRouteResult result = new TransitRouteResult();
        if (found(result, option.from, option.to)) {
            result.setRouteLines(Collections.singletonList(new TransitRouteLine()));
        }
        return answer(new Runnable() {
            @Override
            public void run() {
                listener.onGetTransitRouteResult(result);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    private static boolean found(SearchResult result, PlanNode from, PlanNode to) {
        if (from == null || to == null || from.getLocation() == null || to.getLocation() == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return false;
        }
        return true;
    }

    private boolean answer(final Runnable delivery) {
        if (destroyed || listener == null) {
            return false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    delivery.run();
                }
            }
        });
        return true;
    }
}
