// Stand-in for the Baidu Map SDK: a marker image; nothing is rendered.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
}
