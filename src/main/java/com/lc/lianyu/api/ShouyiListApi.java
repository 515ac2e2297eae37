/*
 * Pages through ShouyiBean entries at Constant.SHOUYI_LIST. A type string is sent along with page
 * and limit. The reply nests the paging fields in a BaseResListBean subclass under an outer
 * DataBean that has no base class.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResListBean;
import com.lc.lianyu.bean.ShouyiBean;

import java.util.List;

//收益列表
public class ShouyiListApi implements IRequestApi {

    public String type;
    public String page;
    public String limit;

    public ShouyiListApi(String type, String page, String limit) {
        this.type = type;
        this.page = page;
        this.limit = limit;
    }

    @Override
    public String getApi() {
        return Constant.SHOUYI_LIST;
    }


    public class DataBean {

        public ResultBean data;

        public class ResultBean extends BaseResListBean {

            public List<ShouyiBean> data;
        }
    }
}
