/*
 * Calls Constant.HEIGHT_LIST with no request fields and reads data as a plain list of strings. No
 * item bean or paging wrapper is involved.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;

import java.util.List;

//获取身高列表
public class HeightListApi implements IRequestApi {

    @Override
    public String getApi() {
        return Constant.HEIGHT_LIST;
    }


    public class DataBean extends BaseResBean{

        public List<String> data;
    }
}
