/*
 * Calls Constant.ONE_CALL with no request fields. data is a list of small Data entries, each
 * holding m_id, m_nickname and m_img strings, instead of a shared bean type.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;

import java.util.List;

//Vip提示单个用户
public class VipOneApi implements IRequestApi {

    @Override
    public String getApi() {
        return Constant.ONE_CALL;
    }


    public class DataBean extends BaseResBean {

        public List<Data> data;

        public class Data{
            public String m_id;
            public String m_nickname;
            public String m_img;
        }

    }
}
