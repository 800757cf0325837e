package com.ralnedor.pms.bean;

/**
 * 接口返回的对象型结果：{"status":{...},"result":{...}}，result 解析为 T。
 * 与 ResultArray 一样不实现 Serializable。
 */
public class ResultObj<T> {
    private T result;

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
