/*
 * Calls Constant.TOPIC_LIST with no request fields. data is read as an unpaged list of strings,
 * with no item bean.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;

import java.util.List;

//话题列表
public class TopicListApi implements IRequestApi {

    @Override
    public String getApi() {
        return Constant.TOPIC_LIST;
    }


    public class DataBean extends BaseResBean {

        public List<String> data;
    }
}
