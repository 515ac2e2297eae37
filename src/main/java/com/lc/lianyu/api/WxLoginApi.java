/*
 * Request carrying only open_id, with getApi returning Constant.WX_LOGIN; its DataBean reply adds
 * a ResultBean under data.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;

/**
 * 微信登录
 */

public class WxLoginApi implements IRequestApi {

    public String open_id;

    public WxLoginApi(String open_id) {
        this.open_id = open_id;
    }

    @Override
    public String getApi() {
        return Constant.WX_LOGIN;
    }


    public class DataBean extends BaseResBean {

        public ResultBean data;

        /**
         * The reply's fields: m_id, sig and token are strings, while m_sex, status, type and
         * chat_num are ints.
         */
        public class ResultBean {

            public String m_id;
            public int m_sex;
            public String sig;
            public int status;
            public String token;
            public int type;
            public int chat_num;
        }
    }
}
