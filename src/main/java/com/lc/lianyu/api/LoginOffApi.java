package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.base.BaseResBean;

//注销账号
public class LoginOffApi implements IRequestApi {

    @Override
    public String getApi() {
        return "my/log_off";
    }


    public class DataBean extends BaseResBean {

    }
}
