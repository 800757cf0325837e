// Stand-in for the Baidu Map SDK: layout params placing a child of MapView at a map coordinate (mapMode).
package com.baidu.mapapi.map;

import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;

public final class MapViewLayoutParams extends ViewGroup.LayoutParams {

    public enum ELayoutMode {
        mapMode
    }

    public final LatLng position;

    MapViewLayoutParams(LatLng position) {
        super(WRAP_CONTENT, WRAP_CONTENT);
        this.position = position;
    }

    public static final class Builder {
        private LatLng position;

        public Builder layoutMode(ELayoutMode layoutMode) {
            return this;
        }

        public Builder position(LatLng position) {
            this.position = position;
            return this;
        }

        public MapViewLayoutParams build() {
            return new MapViewLayoutParams(position);
        }
    }
}
