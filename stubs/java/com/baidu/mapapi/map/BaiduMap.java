// Stand-in for the Baidu Map SDK: the map model behind a MapView. It keeps its overlays, status and status listener and
// draws nothing; a status change is reported to the status listener once, posted on the main thread, like a finished move.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps overlays, UI settings and the status in memory and renders nothing. Status changes made
 * before the posted notice runs are merged into one start, change and finish round, which reads
 * the newest status. After destroy, no notice is sent.
 */
public class BaiduMap {
    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private MapStatus status = new MapStatus(new LatLng(0, 0), 12, null);
    private OnMapStatusChangeListener statusChangeListener;
    private boolean changePending;
    private boolean destroyed;

    private final Runnable notifyChange = new Runnable() {
        @Override
        public void run() {
            changePending = false;
            if (destroyed || statusChangeListener == null) {
                return;
            }
            MapStatus current = status;
            statusChangeListener.onMapStatusChangeStart(current, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
            statusChangeListener.onMapStatusChange(current);
            statusChangeListener.onMapStatusChangeFinish(current);
        }
    };

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMapStatus(MapStatusUpdate update) {
        MapStatus next = update.applyTo(status);
        boolean changed = !equal(next.target, status.target) || next.zoom != status.zoom
                || !equal(next.targetScreen, status.targetScreen);
        status = next;
        if (changed && !changePending && !destroyed) {
            changePending = true;
            handler.post(notifyChange);
        }
        mapView.requestLayout();
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlays.add(overlay);
        return overlay;
    }

    /** Stand-in accessor: the overlays now on the map, in the order they were added. */
    public List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    public void clear() {
        overlays.clear();
    }

    /**
     * The listener is dropped, so marker taps are never reported, unlike the SDK, which calls it
     * when a marker is tapped.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    /** The map has nothing to load, so the callback runs once, posted on the main thread. */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        if (callback == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    callback.onMapLoaded();
                }
            }
        });
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Ignored, so no location layer is ever shown.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public Projection getProjection() {
        return new Projection(status, mapView.getWidth(), mapView.getHeight());
    }

    void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
