/*
 * Parameterless request for BANNER_LIST; the response's data field is a direct list of BannerBean
 * with no paging layer.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;
import com.lc.lianyu.bean.BannerBean;

import java.util.List;

public class BannerApi implements IRequestApi {
    public BannerApi(){

    }

    @Override
    public String getApi() {
        return Constant.BANNER_LIST;
    }

    public class DataBean extends BaseResBean {
        public List<BannerBean> data;
    }
}
