/*
 * Pages through DongBean entries at Constant.USER_DONGS by sending m_id with page and limit.
 * Unlike MyDongListApi, the outer DataBean here extends BaseResBean, while the nested ResultBean
 * adds the paging fields around the list.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;
import com.lc.lianyu.base.BaseResListBean;
import com.lc.lianyu.bean.DongBean;

import java.util.List;

//查看会员动态
public class UserDongListApi implements IRequestApi {

    public String m_id;
    public String page;
    public String limit;

    public UserDongListApi(String m_id, String page, String limit) {
        this.m_id = m_id;
        this.page = page;
        this.limit = limit;
    }

    @Override
    public String getApi() {
        return Constant.USER_DONGS;
    }


    public class DataBean extends BaseResBean{

        public ResultBean data;

        public class ResultBean extends BaseResListBean{

            public List<DongBean> data;
        }
    }
}
