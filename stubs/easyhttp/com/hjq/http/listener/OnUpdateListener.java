package com.hjq.http.listener;

import okhttp3.Call;

/**
 * Stand-in for EasyHttp's upload callback, used when a request carries a file.
 */
public interface OnUpdateListener<T> extends OnHttpListener<T> {

    void onUpdateStart(Call call);

    void onUpdateProgressChange(int progress);

    void onUpdateSuccess(T result);

    void onUpdateFail(Exception e);

    @Override
    default void onHttpStart(Call call) {
        onUpdateStart(call);
    }

    @Override
    default void onHttpSuccess(T result) {
        onUpdateSuccess(result);
    }

    @Override
    default void onHttpFail(Exception e) {
        onUpdateFail(e);
    }
}
