/*
 * Request that sends one m_id to BLACK_REMOVE; the response class adds no fields to BaseResBean.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;

public class BlackRemoveApi implements IRequestApi {

    public String m_id;

    public BlackRemoveApi(String m_id) {
        this.m_id=m_id;
    }

    @Override
    public String getApi() {
        return Constant.BLACK_REMOVE;
    }


    public class DataBean extends BaseResBean{
    }
}
