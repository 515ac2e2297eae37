/*
 * Request that sends girl_id to FEE_GET and receives a direct list of FeeBean, a different element
 * type from the FBean list that FeeListApi returns.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;
import com.lc.lianyu.bean.FeeBean;

import java.util.List;

public class FeeGetApi implements IRequestApi {

    public String girl_id;

    public FeeGetApi(String girl_id){
        this.girl_id=girl_id;
    }

    @Override
    public String getApi() {
        return Constant.FEE_GET;
    }

    public class DataBean extends BaseResBean {
        public List<FeeBean> data;
    }
}
