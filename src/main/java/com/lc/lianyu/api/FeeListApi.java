/*
 * Parameterless request for FEE_LIST whose reply data is a direct list of FBean, while FeeSetApi
 * sends changes to FEE_SET as one JSON string.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;
import com.lc.lianyu.bean.FBean;

import java.util.List;

public class FeeListApi implements IRequestApi {


    public FeeListApi(){
    }

    @Override
    public String getApi() {
        return Constant.FEE_LIST;
    }

    public class DataBean extends BaseResBean {
        public List<FBean> data;
    }
}
