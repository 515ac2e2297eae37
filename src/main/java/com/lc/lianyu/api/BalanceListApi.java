/*
 * Paged request for MY_BALANCE: page and limit go out as strings, and the reply wraps a
 * BaseResListBean whose own data field carries the BalanceBean entries, so callers read
 * DataBean.data.data.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;
import com.lc.lianyu.base.BaseResListBean;
import com.lc.lianyu.bean.BalanceBean;

import java.util.List;

public class BalanceListApi implements IRequestApi {

    /**
     * Strings rather than ints, so callers convert page numbers before building the request.
     */
    public String page;
    public String limit;

    public BalanceListApi(String page,String limit){
        this.page=page;
        this.limit=limit;
    }

    @Override
    public String getApi() {
        return Constant.MY_BALANCE;
    }


    public class DataBean extends BaseResBean{

        public ResultBean data;

        public class ResultBean extends BaseResListBean{

            public List<BalanceBean> data;

        }
    }
}
