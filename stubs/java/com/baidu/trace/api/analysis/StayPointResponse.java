// Stand-in for the Baidu trace (Yingyan) SDK: answer to a StayPoint analysis (no such analysis is made here).
package com.baidu.trace.api.analysis;

public class StayPointResponse {
}
