/*
 * Paged feed request for DONG_LIST: callers pass sex, is_attention, talk, m_id and a location
 * along with page and limit, all as strings, and the reply nests a BaseResListBean holding
 * DongBean entries, so posts sit at DataBean.data.data.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;
import com.lc.lianyu.base.BaseResListBean;
import com.lc.lianyu.bean.DongBean;

import java.util.List;

public class DongListApi implements IRequestApi {

    public String sex;
    /**
     * The null default is always overwritten by the constructor, so only passing null leaves it
     * unset.
     */
    public String is_attention = null;
    public String talk;
    public String m_id;
    public String lng;
    public String lat;
    public String page;
    public String limit;

    public DongListApi(String sex,String is_attention,String talk,String m_id,String lng,String lat,String page,String limit){
        this.sex=sex;
        this.is_attention=is_attention;
        this.talk=talk;
        this.m_id=m_id;
        this.lng=lng;
        this.lat=lat;
        this.page=page;
        this.limit=limit;
    }

    @Override
    public String getApi() {
        return Constant.DONG_LIST;
    }


    public class DataBean extends BaseResBean{


        public ResultBean data;

        public class ResultBean extends BaseResListBean{

            public List<DongBean> data;

        }


    }
}
