/*
 * Calls Constant.START_LIST with no request fields and reads data as a plain list of strings. This
 * is the same reply shape that HeightListApi and TopicListApi use.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;

import java.util.List;

//获取星座列表
public class StartListApi implements IRequestApi {

    @Override
    public String getApi() {
        return Constant.START_LIST;
    }


    public class DataBean extends BaseResBean{

        public List<String> data;
    }
}
