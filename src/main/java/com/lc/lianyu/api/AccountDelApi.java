/*
 * Request that sends one wa_id to the ACCOUNT_DEL endpoint; its DataBean adds nothing to
 * BaseResBean, so only the common response fields are read.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;

public class AccountDelApi implements IRequestApi {

    public String wa_id;

    public AccountDelApi(String wa_id) {
        this.wa_id=wa_id;
    }

    @Override
    public String getApi() {
        return Constant.ACCOUNT_DEL;
    }


    public class DataBean extends BaseResBean{
    }
}
