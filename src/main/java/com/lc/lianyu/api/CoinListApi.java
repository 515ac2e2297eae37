/*
 * Parameterless request for COIN_LIST that reuses BalanceBean for its entries, returned as a
 * direct list without the paging wrapper that BalanceListApi uses.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;
import com.lc.lianyu.bean.BalanceBean;

import java.util.List;

public class CoinListApi implements IRequestApi {


    public CoinListApi() {
    }

    @Override
    public String getApi() {
        return Constant.COIN_LIST;
    }


    public class DataBean extends BaseResBean{

        public List<BalanceBean> data;
    }
}
