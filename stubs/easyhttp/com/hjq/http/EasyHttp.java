package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.request.PostRequest;

/**
 * Stand-in for EasyHttp (com.github.getActivity:EasyHttp, not served here): the entry point of a
 * form POST whose parameters are the fields of an {@link com.hjq.http.config.IRequestApi}.
 */
public final class EasyHttp {

    private EasyHttp() {
    }

    public static PostRequest post(LifecycleOwner owner) {
        return new PostRequest(owner);
    }
}
