/*
 * Pages through TeamBean entries at Constant.MY_TEAM by sending page and limit. The outer DataBean
 * extends BaseResBean and the nested ResultBean extends BaseResListBean, so status fields and
 * paging fields are both present.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;
import com.lc.lianyu.base.BaseResListBean;
import com.lc.lianyu.bean.TeamBean;

import java.util.List;

//我的团队
public class TeamListApi implements IRequestApi {

    public String page;
    public String limit;

    public TeamListApi(String page, String limit) {
        this.page = page;
        this.limit = limit;
    }

    @Override
    public String getApi() {
        return Constant.MY_TEAM;
    }


    public class DataBean extends BaseResBean{

        public ResultBean data;

        public class ResultBean extends BaseResListBean{

            public List<TeamBean> data;
        }
    }
}
