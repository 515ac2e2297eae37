/*
 * Calls Constant.VIP_LIST with no request fields. data is an unpaged VipBean list, read straight
 * from the reply without the BaseResListBean wrapper that the paged lists use.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;
import com.lc.lianyu.bean.VipBean;

import java.util.List;

//VIP列表
public class VIPListApi implements IRequestApi {

    @Override
    public String getApi() {
        return Constant.VIP_LIST;
    }


    public class DataBean extends BaseResBean {

        public List<VipBean> data;
    }
}
