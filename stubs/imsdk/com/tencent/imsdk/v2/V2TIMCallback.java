package com.tencent.imsdk.v2;

/**
 * Stand-in for the IM SDK's result callback of a call that returns nothing; called on the main thread.
 */
public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
