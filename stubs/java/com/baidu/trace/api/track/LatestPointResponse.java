// Stand-in for the Baidu trace (Yingyan) SDK: answer to a LatestPoint query (no such query is made here).
package com.baidu.trace.api.track;

import com.baidu.trace.model.BaseResponse;

public class LatestPointResponse extends BaseResponse {
    public LatestPointResponse(int tag, int status, String message) {
        super(tag, status, message);
    }
}
