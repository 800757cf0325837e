// Stand-in for the Baidu Map SDK: layout params placing a child of MapView at a map coordinate (mapMode).
package com.baidu.mapapi.map;

import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;

public final class MapViewLayoutParams extends ViewGroup.LayoutParams {

    public enum ELayoutMode {
        mapMode, absoluteMode
    }

    public final ELayoutMode layoutMode;
    public final LatLng position;

    MapViewLayoutParams(ELayoutMode layoutMode, LatLng position) {
        super(WRAP_CONTENT, WRAP_CONTENT);
        this.layoutMode = layoutMode;
        this.position = position;
    }

    public static final class Builder {
        private ELayoutMode layoutMode = ELayoutMode.absoluteMode;
        private LatLng position;

        public Builder layoutMode(ELayoutMode layoutMode) {
            this.layoutMode = layoutMode;
            return this;
        }

        public Builder position(LatLng position) {
            this.position = position;
            return this;
        }

        public MapViewLayoutParams build() {
            return new MapViewLayoutParams(layoutMode, position);
        }
    }
}
