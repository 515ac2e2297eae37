package com.tencent.qcloud.tuicore.interfaces;

/**
 * Stand-in for the chat kit's result callback; called on the main thread.
 */
public abstract class TUICallback {
    public abstract void onSuccess();

    public abstract void onError(int errorCode, String errorMessage);
}
