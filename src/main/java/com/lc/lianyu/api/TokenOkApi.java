/*
 * Sends one token string to Constant.TOKEN_OK and reads data as a bare int. The reply class is
 * named ResultBean here rather than DataBean.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;

//token是否有效
public class TokenOkApi implements IRequestApi {

    public String token;

    public TokenOkApi(String token) {
        this.token = token;
    }

    @Override
    public String getApi() {
        return Constant.TOKEN_OK;
    }


    public class ResultBean extends BaseResBean{

        public int data;
    }
}
