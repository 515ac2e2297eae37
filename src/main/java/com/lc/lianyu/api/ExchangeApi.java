/*
 * Request that sends a coin amount, as a string, to COIN_EXCHANGE; it declares no response class.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;

public class ExchangeApi implements IRequestApi {

    public String coin;

    public ExchangeApi(String coin){
        this.coin=coin;
    }

    @Override
    public String getApi() {
        return Constant.COIN_EXCHANGE;
    }

}
