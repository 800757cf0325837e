// Stand-in for the Baidu Map SDK: a walking route line.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;

public class WalkingRouteLine extends RouteLine {
}
