/*
 * Sends one password string to Constant.SET_CHILD_PWD. Like SetChildApi, it declares only the
 * request, with no reply type.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;

//设置儿童模式密码
public class SetChildPwdApi implements IRequestApi {

    public String password;

    public SetChildPwdApi(String password) {
        this.password = password;
    }

    @Override
    public String getApi() {
        return Constant.SET_CHILD_PWD;
    }
}
