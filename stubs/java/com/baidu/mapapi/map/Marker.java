// Stand-in for the Baidu Map SDK: a marker on the map, keeping its icon and position.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    BitmapDescriptor icon;
    LatLng position;
    boolean draggable;

    Marker(BitmapDescriptor icon, LatLng position, boolean draggable) {
        this.icon = icon;
        this.position = position;
        this.draggable = draggable;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public LatLng getPosition() {
        return position;
    }
}
