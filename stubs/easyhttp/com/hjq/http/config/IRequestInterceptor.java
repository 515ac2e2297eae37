package com.hjq.http.config;

import java.util.Map;

/**
 * Stand-in for EasyHttp's request interceptor: adds headers to each request as it is built.
 */
public interface IRequestInterceptor {
    void interceptArguments(IRequestApi api, Map<String, String> headers);
}
