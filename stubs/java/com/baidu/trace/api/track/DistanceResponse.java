// Stand-in for the Baidu trace (Yingyan) SDK: answer to a Distance query (no such query is made here).
package com.baidu.trace.api.track;

public class DistanceResponse {
}
