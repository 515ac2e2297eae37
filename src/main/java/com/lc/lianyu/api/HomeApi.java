/*
 * Loads one page from Constant.INDEX, sending coordinates, page, limit and keywords, all as
 * strings. The reply nests a BaseResListBean subclass under a BaseResBean, so status and paging
 * fields both arrive, with the items as a HomeBean list.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;
import com.lc.lianyu.base.BaseResListBean;
import com.lc.lianyu.bean.HomeBean;

import java.util.List;

//首页列表
public class HomeApi implements IRequestApi {

    public String lng;
    public String lat;
    public String page;
    public String limit;
    public String keywords;

    /**
     * The arguments come in lng-then-lat order, the same order as the fields, so callers pass
     * longitude first.
     */
    public HomeApi(String lng, String lat, String page, String limit, String keywords) {
        this.lng = lng;
        this.lat = lat;
        this.page = page;
        this.limit = limit;
        this.keywords = keywords;
    }

    @Override
    public String getApi() {
        return Constant.INDEX;
    }


    public class DataBean extends BaseResBean{

        public ResultBean data;

        public class ResultBean extends BaseResListBean{

            public List<HomeBean> data;
        }
    }
}
