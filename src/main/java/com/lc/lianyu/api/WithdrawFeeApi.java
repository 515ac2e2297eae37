/*
 * Request carrying a single coin value, with getApi returning Constant.WITHDRAW_FEE; the nested
 * DataBean, built on BaseResBean, holds the reply's values under data.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;

public class WithdrawFeeApi implements IRequestApi {

    public String coin;

    public WithdrawFeeApi(String coin) {
        this.coin = coin;
    }

    @Override
    public String getApi() {
        return Constant.WITHDRAW_FEE;
    }

    public class DataBean extends BaseResBean{

        public Data data;

        public class Data {

            public String today_coin;
            public String true_price;
            /**
             * withdraw_radio is held as a double, while today_coin and true_price are strings.
             */
            public double withdraw_radio;
        }
    }
}
