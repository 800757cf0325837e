// Stand-in for the Baidu trace (Yingyan) SDK: answer to a Distance query (no such query is made here).
package com.baidu.trace.api.track;

import com.baidu.trace.model.BaseResponse;

public class DistanceResponse extends BaseResponse {
    public DistanceResponse(int tag, int status, String message) {
        super(tag, status, message);
    }
}
