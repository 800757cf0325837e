// Stand-in for the Baidu Map SDK: a route and its duration in seconds.
package com.baidu.mapapi.search.core;

public class RouteLine {
    private int duration;

    public int getDuration() {
        return duration;
    }
}
