/*
 * Request that sends one m_id to FOCUS; the reply class adds nothing to BaseResBean.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;

public class FocusApi implements IRequestApi {

    public String m_id;

    public FocusApi(String m_id) {
        this.m_id=m_id;
    }

    @Override
    public String getApi() {
        return Constant.FOCUS;
    }


    public class DataBean extends BaseResBean{
    }
}
