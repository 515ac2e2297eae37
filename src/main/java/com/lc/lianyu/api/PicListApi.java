/*
 * Sends one m_id to Constant.USER_PICS. data is read as a plain list of strings with no paging
 * wrapper, so there are no page or limit fields to send.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;

import java.util.List;

//会员相册查看
public class PicListApi implements IRequestApi {

    public String m_id;

    public PicListApi(String m_id) {
        this.m_id = m_id;
    }

    @Override
    public String getApi() {
        return Constant.USER_PICS;
    }


    public class DataBean extends BaseResBean{

        public List<String> data;
    }
}
