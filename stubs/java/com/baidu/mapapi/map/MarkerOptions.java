// Stand-in for the Baidu Map SDK: marker options (icon, position, extra info, z-index, draggable).
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    BitmapDescriptor icon;
    LatLng position;
    Bundle extraInfo;
    int zIndex;
    boolean draggable;

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    @Override
    Overlay newOverlay() {
        Marker marker = new Marker(icon, position, draggable);
        marker.extraInfo = extraInfo;
        marker.zIndex = zIndex;
        return marker;
    }
}
