package com.hjq.http.listener;

import okhttp3.Call;

/**
 * Stand-in for EasyHttp's callback; every method runs on the main thread. The reply is parsed into
 * this interface's type argument.
 */
public interface OnHttpListener<T> {

    default void onHttpStart(Call call) {
    }

    void onHttpSuccess(T result);

    void onHttpFail(Exception e);

    default void onHttpEnd(Call call) {
    }
}
