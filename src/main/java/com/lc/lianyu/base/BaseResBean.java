package com.lc.lianyu.base;

/**
 * Common reply envelope. It has no data field: each subclass declares its own data type.
 */
public class BaseResBean {
    public int code;
    public String message;

    public String getMessage() {
        return message;
    }
}
