// Stand-in for the Baidu trace (Yingyan) SDK: settings common to every request (the stand-in sends neither).
package com.baidu.trace.model;

public abstract class BaseRequest {
    public void setTag(int tag) {
    }

    public void setServiceId(long serviceId) {
    }
}
