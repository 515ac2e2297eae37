/*
 * Sends phone and password to Constant.LOGIN. The reply's data carries token, an int type, m_id
 * and sig, the same four fields that LoginYzmApi reads back.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;

//登录
public class LoginApi implements IRequestApi {

    public String phone;
    public String password;

    public LoginApi(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }

    @Override
    public String getApi() {
        return Constant.LOGIN;
    }


    public class DataBean extends BaseResBean {

        public ResultBean data;

        public class ResultBean{
            public String token;
            /**
             * This is the only numeric field in the login reply; the others are kept as strings.
             */
            public int type;
            public String m_id;
            public String sig;
        }
    }
}
