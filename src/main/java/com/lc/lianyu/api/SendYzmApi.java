/*
 * Sends one phone number to Constant.GET_YZM. Unlike most replies here, data is a single string
 * rather than an object or a list.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;

//发送验证码
public class SendYzmApi implements IRequestApi {

    public String phone;

    public SendYzmApi(String phone) {
        this.phone = phone;
    }

    @Override
    public String getApi() {
        return Constant.GET_YZM;
    }


    public class DataBean extends BaseResBean{

        public String data;
    }
}
