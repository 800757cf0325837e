// Stand-in for the Baidu trace (Yingyan) SDK: fields common to every response (status 0 is success).
package com.baidu.trace.model;

public abstract class BaseResponse {
    private int status;
    private String message;

    protected BaseResponse(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
