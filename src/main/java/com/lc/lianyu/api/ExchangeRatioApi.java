/*
 * Parameterless request for EXCHANGE_RATION whose ResultBean holds a ratio parsed as a double, so
 * a fractional rate such as 0.1 keeps its fraction, and a tip string.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;

public class ExchangeRatioApi implements IRequestApi {


    public ExchangeRatioApi() {
    }

    @Override
    public String getApi() {
        return Constant.EXCHANGE_RATION;
    }


    public class DataBean extends BaseResBean{

        public ResultBean data;

        public class ResultBean{
            //余额兑换恋币 汇率
            public double ratio;
            public String tip;
        }
    }
}
