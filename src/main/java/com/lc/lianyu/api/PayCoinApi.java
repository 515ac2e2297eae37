/*
 * Sends pay_type and c_id to the literal path my/pay_coin. The class declares only the request
 * side, with no reply bean, unlike MemberBuyApi.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;

//购买币
public class PayCoinApi implements IRequestApi {

    public String pay_type;
    public String c_id;

    public PayCoinApi(String pay_type, String c_id) {
        this.pay_type = pay_type;
        this.c_id = c_id;
    }

    @Override
    public String getApi() {
        return "my/pay_coin";
    }
}
