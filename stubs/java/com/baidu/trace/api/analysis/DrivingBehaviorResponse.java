// Stand-in for the Baidu trace (Yingyan) SDK: answer to a DrivingBehavior analysis (no such analysis is made here).
package com.baidu.trace.api.analysis;

public class DrivingBehaviorResponse {
}
