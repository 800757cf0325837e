// Stand-in for xUtils 2 (com.lidroid.xutils): the failure handed to RequestCallBack.onFailure.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
    private int exceptionCode;

    public HttpException(int exceptionCode, String detailMessage) {
        super(detailMessage);
        this.exceptionCode = exceptionCode;
    }

    public HttpException(Throwable cause) {
        super(cause);
    }

    /** HTTP status of a non-2xx answer, 0 when no answer came. */
    public int getExceptionCode() {
        return exceptionCode;
    }
}
