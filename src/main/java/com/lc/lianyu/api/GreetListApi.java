/*
 * Calls Constant.GREET_LIST with no request fields. The reply's data field is read directly as a
 * GreetBean list, with no paging wrapper around it.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;
import com.lc.lianyu.bean.GreetBean;

import java.util.List;

//问候语列表
public class GreetListApi implements IRequestApi {

    @Override
    public String getApi() {
        return Constant.GREET_LIST;
    }


    public class DataBean extends BaseResBean {

        public List<GreetBean> data;
    }
}
