// Stand-in for the Baidu Map SDK: a polyline on the map, keeping its points, width and colour.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polyline extends Overlay {
    final List<LatLng> points;
    final int width;
    final int color;

    Polyline(List<LatLng> points, int width, int color) {
        this.points = points;
        this.width = width;
        this.color = color;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }
}
