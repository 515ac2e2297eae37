/*
 * Calls Constant.ALL_CALL with no request fields. The empty DataBean leaves only the BaseResBean
 * fields to read.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;

//Vip提示对全部vip
public class VipAllApi implements IRequestApi {

    @Override
    public String getApi() {
        return Constant.ALL_CALL;
    }


    public class DataBean extends BaseResBean {

    }
}
