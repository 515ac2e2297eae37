/*
 * Request for the CHILD_SET_PWD endpoint that carries phone, SMS code and the new password as its
 * public fields.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;

/**
 * 青少年模式密码找回: phone, SMS code and the new 4-digit password to CHILD_SET_PWD.
 */
public class ChildSetPwdPhoneApi implements IRequestApi {

    public String phone;
    public String code;
    public String password;

    public ChildSetPwdPhoneApi(String phone, String code, String password) {
        this.phone = phone;
        this.code = code;
        this.password = password;
    }

    @Override
    public String getApi() {
        return Constant.CHILD_SET_PWD;
    }

    /**
     * The reply has no data field, so callers can read only code and message.
     */
    public class DataBean extends BaseResBean {
    }
}
