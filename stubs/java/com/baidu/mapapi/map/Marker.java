// Stand-in for the Baidu Map SDK: a marker on the map, keeping the extra info it was given.
package com.baidu.mapapi.map;

public final class Marker extends Overlay {
}
