// Stand-in for the Baidu trace (Yingyan) SDK: answer to a StayPoint analysis (no such analysis is made here).
package com.baidu.trace.api.analysis;

import com.baidu.trace.model.BaseResponse;

public class StayPointResponse extends BaseResponse {
    public StayPointResponse(int tag, int status, String message) {
        super(tag, status, message);
    }
}
