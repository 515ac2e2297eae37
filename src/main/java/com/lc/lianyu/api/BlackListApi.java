/*
 * Paged request for BLACK_MY that also sends lng and lat, all four as strings. Its DataBean does
 * not extend BaseResBean, so only the nested result, a BaseResListBean holding BlackBean entries,
 * is mapped from the reply.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResListBean;
import com.lc.lianyu.bean.BlackBean;

import java.util.List;

public class BlackListApi implements IRequestApi {

    public String lng;
    public String lat;
    public String page;
    public String limit;

    public BlackListApi(String lng,String lat,String page,String limit){
        this.lng=lng;
        this.lat=lat;
        this.page=page;
        this.limit=limit;
    }

    @Override
    public String getApi() {
        return Constant.BLACK_MY;
    }


    public class DataBean {
        public ResultBean data;
        public class ResultBean extends BaseResListBean{
            public List<BlackBean> data;

        }

    }
}
