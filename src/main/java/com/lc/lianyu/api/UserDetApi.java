/*
 * Sends m_id and coordinates to Constant.INDEX_USER_DET and reads data as one InfoBean, the same
 * type InfoDetApi returns.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;
import com.lc.lianyu.bean.InfoBean;

//查看用户基本信息
public class UserDetApi implements IRequestApi {

    public String m_id;
    public String lat;
    public String lng;

    /**
     * The parameter order is m_id, lng, lat, which differs from the field order, so callers must
     * pass longitude before latitude.
     */
    public UserDetApi(String m_id, String lng, String lat) {
        this.m_id = m_id;
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public String getApi() {
        return Constant.INDEX_USER_DET;
    }

    public class DataBean extends BaseResBean{

        public InfoBean data;
    }
}
