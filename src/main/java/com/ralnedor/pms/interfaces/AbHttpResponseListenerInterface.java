/*
 * Callback contract for AbHttpManager requests; onSuccess receives the raw response text.
 */
package com.ralnedor.pms.interfaces;

public interface AbHttpResponseListenerInterface {

    void onSuccess(String msg);

    /**
     * Forwards to onFailure(String) with an empty string, so overriding that one catches both
     * forms.
     */
    default void onFailure() {
        onFailure("");
    }

    default void onFailure(String error) {
    }

    default void onFinish() {
    }
}
