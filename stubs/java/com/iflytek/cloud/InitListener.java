// Stand-in for the iFlytek MSC SDK: told when a speech component has initialised.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
