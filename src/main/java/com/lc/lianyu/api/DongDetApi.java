/*
 * Request that sends one c_id to DONG_DET and reads the post back as a single DongBean in
 * DataBean.data, with no list or paging layer.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;
import com.lc.lianyu.bean.DongBean;

public class DongDetApi implements IRequestApi {

    public String c_id;

    public DongDetApi(String c_id) {
        this.c_id=c_id;
    }

    @Override
    public String getApi() {
        return Constant.DONG_DET;
    }


    public class DataBean extends BaseResBean{

        public DongBean data;

        public class ResultBean{

            public DongBean item;

        }
    }
}
