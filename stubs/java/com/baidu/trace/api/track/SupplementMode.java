// Stand-in for the Baidu trace (Yingyan) SDK: how gaps in a track are filled when measuring mileage.
package com.baidu.trace.api.track;

public enum SupplementMode {
    walking
}
