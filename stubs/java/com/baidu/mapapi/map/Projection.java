// Stand-in for the Baidu Map SDK: converts between screen points and coordinates with a Web Mercator projection
// (256 px world at zoom 0) around the map status target, drawn at targetScreen or at the centre of the view.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private final double worldSize;
    private final double targetX;
    private final double targetY;
    private final int anchorX;
    private final int anchorY;

    Projection(MapStatus status, int width, int height) {
        worldSize = 256 * Math.pow(2, status.zoom);
        targetX = x(status.target.longitude);
        targetY = y(status.target.latitude);
        anchorX = status.targetScreen != null ? status.targetScreen.x : width / 2;
        anchorY = status.targetScreen != null ? status.targetScreen.y : height / 2;
    }

    public LatLng fromScreenLocation(Point point) {
        double wx = targetX + (point.x - anchorX);
        double wy = targetY + (point.y - anchorY);
        double lng = wx / worldSize * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI - 2 * Math.PI * wy / worldSize)));
        return new LatLng(lat, lng);
    }

    public Point toScreenLocation(LatLng latLng) {
        return new Point((int) Math.round(x(latLng.longitude) - targetX + anchorX),
                (int) Math.round(y(latLng.latitude) - targetY + anchorY));
    }

    private double x(double lng) {
        return (lng + 180) / 360 * worldSize;
    }

    private double y(double lat) {
        double sin = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }
}
