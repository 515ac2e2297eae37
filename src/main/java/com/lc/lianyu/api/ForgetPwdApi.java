/*
 * One request class serving two endpoints: getApi reads type on each call, so changing type after
 * construction changes the path, while phone, code and password are carried the same either way.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;

public class ForgetPwdApi implements IRequestApi {

    public int type;
    public String phone;
    public String code;
    public String password;

    // type 2 resets a forgotten password, anything else changes the current one
    @Override
    public String getApi() {
        // For example, a request built with type 1 or 0 still goes to MODIFY_PWD; only exactly 2
        // switches the path.
        return type == 2 ? Constant.FORGET_PWD : Constant.MODIFY_PWD;
    }

    public ForgetPwdApi(int type, String phone, String code, String password){
        this.type=type;
        this.phone=phone;
        this.code=code;
        this.password=password;
    }

    public class DataBean extends BaseResBean{
        /**
         * The reply's data is a single string rather than a bean.
         */
        public String data;
    }
}
