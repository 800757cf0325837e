// Stand-in for the Baidu trace (Yingyan) SDK: how the tracked entity moves.
package com.baidu.trace.model;

public enum TransportMode {
    walking
}
