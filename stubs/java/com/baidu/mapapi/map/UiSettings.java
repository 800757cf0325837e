// Stand-in for the Baidu Map SDK: gesture switches, kept as set.
package com.baidu.mapapi.map;

public final class UiSettings {
    boolean scroll = true, zoom = true, rotate = true, overlooking = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        scroll = zoom = rotate = overlooking = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scroll = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoom = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotate = enabled;
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlooking = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scroll;
    }

    public boolean isZoomGesturesEnabled() {
        return zoom;
    }

    public boolean isRotateGesturesEnabled() {
        return rotate;
    }

    public boolean isOverlookingGesturesEnabled() {
        return overlooking;
    }
}
