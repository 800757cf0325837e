// Stand-in for the Baidu Map SDK: builds MapStatusUpdate objects.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Unset fields in the built status make the update keep the current values.
 */
public final class MapStatusUpdateFactory {

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }

    public static MapStatusUpdate newLatLng(LatLng latLng) {
        return new MapStatusUpdate(new MapStatus.Builder().target(latLng).build());
    }

    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate(new MapStatus.Builder().zoom(zoom).build());
    }
}
