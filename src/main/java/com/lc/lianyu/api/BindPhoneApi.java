/*
 * Request that sends open_id, phone, code and password to BIND_LOGIN and reads back a session in
 * ResultBean: sig, token and m_id as strings plus m_sex, chat_num, type and status as ints.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;

public class BindPhoneApi implements IRequestApi {

    public String open_id;
    public String phone;
    public String code;
    public String password;

    public BindPhoneApi(String open_id,String phone,String code,String password){
        this.open_id=open_id;
        this.phone=phone;
        this.code=code;
        this.password=password;
    }

    @Override
    public String getApi() {
        return Constant.BIND_LOGIN;
    }

    public class DataBean extends BaseResBean {
        public ResultBean data;

        /**
         * Fields are filled from the response JSON by name, so renaming one breaks its mapping.
         */
        public class ResultBean{
            public String sig;
            public String token;
            public String m_id;
            public int m_sex;
            public int chat_num;
            public int type;
            public int status;
        }

    }
}
