// Stand-in for the iFlytek MSC SDK: result codes.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    public static final int ERROR_AUDIO_RECORD = 20006;
}
