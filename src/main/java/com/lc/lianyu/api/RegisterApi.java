/*
 * Registration request for Constant.REGISTER that carries phone, SMS code and password as its
 * public fields.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;

/**
 * 注册: phone, SMS code and password to REGISTER.
 */
public class RegisterApi implements IRequestApi {

    public String phone;
    public String code;
    public String password;

    public RegisterApi(String phone, String code, String password) {
        this.phone = phone;
        this.code = code;
        this.password = password;
    }

    @Override
    public String getApi() {
        return Constant.REGISTER;
    }

    /**
     * The reply data holds token, m_id and sig, the same values the login replies hand to
     * LoginActivity.onLogin.
     */
    public class DataBean extends BaseResBean {
        public ResultBean data;

        public class ResultBean {
            public String token;
            public String m_id;
            public String sig;
        }
    }
}
