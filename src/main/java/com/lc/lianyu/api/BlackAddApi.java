/*
 * Request that sends one m_id to BLACK_ADD in the index group, whereas listing and removal use the
 * my group.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;

public class BlackAddApi implements IRequestApi {
    public String m_id;
    public BlackAddApi(String m_id){
        this.m_id=m_id;
    }
    @Override
    public String getApi() {
        return Constant.BLACK_ADD;
    }

    public class DataBean extends BaseResBean {

    }
}
