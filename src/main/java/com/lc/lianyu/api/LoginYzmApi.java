/*
 * Sends phone and code to Constant.LOGIN_YZM. The reply shape matches LoginApi field for field, so
 * both login paths yield token, an int type, m_id and sig.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;

//登录
public class LoginYzmApi implements IRequestApi {

    public String phone;
    public String code;

    public LoginYzmApi(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }

    @Override
    public String getApi() {
        return Constant.LOGIN_YZM;
    }


    public class DataBean extends BaseResBean {

        public ResultBean data;

        public class ResultBean{
            public String token;
            public int type;
            public String m_id;
            public String sig;
        }
    }
}
