/*
 * Paged request that keeps page and limit as strings and returns Constant.MY_WITHDRAW from getApi.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;
import com.lc.lianyu.base.BaseResListBean;
import com.lc.lianyu.bean.BalanceBean;

import java.util.List;

public class WithdrawListApi implements IRequestApi {

    public String page;
    public String limit;

    public WithdrawListApi(String page, String limit) {
        this.page = page;
        this.limit = limit;
    }

    @Override
    public String getApi() {
        return Constant.MY_WITHDRAW;
    }

    public class DataBean extends BaseResBean{

        /**
         * The reply is nested twice: DataBean.data is a ResultBean carrying the paging counts
         * inherited from BaseResListBean, and ResultBean.data is the list of BalanceBean entries.
         */
        public ResultBean data;

        public class ResultBean extends BaseResListBean{
            public List<BalanceBean> data;
        }
    }
}
