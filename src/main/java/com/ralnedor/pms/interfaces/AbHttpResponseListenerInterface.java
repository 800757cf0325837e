package com.ralnedor.pms.interfaces;

/**
 * Callback for AbHttpManager requests; onSuccess receives the raw response body text.
 */
public interface AbHttpResponseListenerInterface {

    void onSuccess(String msg);

    void onFailure();
}
