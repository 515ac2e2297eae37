package com.lc.lianyu.Conn;

/**
 * Reply envelope whose data type is given by the caller.
 */
public class HttpData<T> {
    public int code;
    public String message;
    public T data;

    public String getMessage() {
        return message;
    }
}
