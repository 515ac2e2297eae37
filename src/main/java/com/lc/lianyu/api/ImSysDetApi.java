/*
 * Sends one mm_id to Constant.IM_SYS_DET. The reply's data holds m_title, m_content and create_at,
 * all kept as strings, so any date handling of create_at is left to the caller.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;

//系统消息详情
public class ImSysDetApi implements IRequestApi {

    public String mm_id;

    public ImSysDetApi(String mm_id) {
        this.mm_id = mm_id;
    }

    @Override
    public String getApi() {
        return Constant.IM_SYS_DET;
    }


    public class DataBean extends BaseResBean {

        public ResultBean data;

        public class ResultBean{
            public String m_title;
            public String m_content;
            public String create_at;
        }
    }
}
