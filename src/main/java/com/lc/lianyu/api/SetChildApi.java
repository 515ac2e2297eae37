/*
 * Sends password and is_children, both as strings, to Constant.SET_CHILD. Only the request side is
 * declared, so the caller chooses how to read the reply.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;

//儿童模式开关
public class SetChildApi implements IRequestApi {

    public String password;
    public String is_children;

    public SetChildApi(String password, String is_children) {
        this.password = password;
        this.is_children = is_children;
    }

    @Override
    public String getApi() {
        return Constant.SET_CHILD;
    }
}
