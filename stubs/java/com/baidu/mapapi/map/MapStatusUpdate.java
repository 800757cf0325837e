// Stand-in for the Baidu Map SDK: a change to the map status (new centre, zoom and/or centre screen point).
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }

    /** The current status with every field this update sets replaced. */
    MapStatus applyTo(MapStatus current) {
        return new MapStatus(status.target != null ? status.target : current.target,
                Float.isNaN(status.zoom) ? current.zoom : status.zoom,
                status.targetScreen != null ? status.targetScreen : current.targetScreen);
    }
}
