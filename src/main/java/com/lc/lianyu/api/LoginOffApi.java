/*
 * Calls Constant.LOGIN_OFF with no request fields. The empty DataBean means only the BaseResBean
 * fields are read back.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;

//注销账号
public class LoginOffApi implements IRequestApi {

    @Override
    public String getApi() {
        return Constant.LOGIN_OFF;
    }


    public class DataBean extends BaseResBean {

    }
}
