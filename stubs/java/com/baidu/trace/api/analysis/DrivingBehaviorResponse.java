// Stand-in for the Baidu trace (Yingyan) SDK: answer to a DrivingBehavior analysis (no such analysis is made here).
package com.baidu.trace.api.analysis;

import com.baidu.trace.model.BaseResponse;

public class DrivingBehaviorResponse extends BaseResponse {
    public DrivingBehaviorResponse(int tag, int status, String message) {
        super(tag, status, message);
    }
}
