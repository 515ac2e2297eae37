/*
 * Calls Constant.MY_INFO with no request fields and reads data as one InfoBean. This is the same
 * reply type that UserDetApi and MyApi's member field use.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;
import com.lc.lianyu.bean.InfoBean;

//首页个人详细资料
public class InfoDetApi implements IRequestApi {

    @Override
    public String getApi() {
        return Constant.MY_INFO;
    }


    public class DataBean extends BaseResBean {

        public InfoBean data;
    }
}
