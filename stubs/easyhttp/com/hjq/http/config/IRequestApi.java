package com.hjq.http.config;

/**
 * Stand-in for EasyHttp's request description: the path after the server address. Every
 * instance field of the implementing class is sent as a form parameter.
 */
public interface IRequestApi {
    String getApi();
}
