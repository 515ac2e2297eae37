/*
 * Pages through SysBean entries at Constant.IM_SYS_LIST by sending page and limit as strings. The
 * outer DataBean extends BaseResBean for status fields, and its nested ResultBean extends
 * BaseResListBean for the paging fields around the list.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;
import com.lc.lianyu.base.BaseResListBean;
import com.lc.lianyu.bean.SysBean;

import java.util.List;

//系统消息列表
public class ImSysListApi implements IRequestApi {

    public String page;
    public String limit;

    public ImSysListApi(String page, String limit) {
        this.page = page;
        this.limit = limit;
    }

    @Override
    public String getApi() {
        return Constant.IM_SYS_LIST;
    }


    public class DataBean extends BaseResBean {

        public ResultBean data;

        public class ResultBean extends BaseResListBean {

            public List<SysBean> data;


        }
    }
}
