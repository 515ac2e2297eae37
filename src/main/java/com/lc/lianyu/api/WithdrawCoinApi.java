/*
 * Request object whose getApi returns Constant.WITHDRAW_COIN, and whose public fields coin and
 * wa_id hold the two values passed to its constructor.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;

public class WithdrawCoinApi implements IRequestApi {

    public String coin;
    public String wa_id;

    public WithdrawCoinApi(String coin, String wa_id) {
        this.coin = coin;
        this.wa_id = wa_id;
    }

    @Override
    public String getApi() {
        return Constant.WITHDRAW_COIN;
    }
}
