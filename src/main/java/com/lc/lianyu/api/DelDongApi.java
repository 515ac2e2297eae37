/*
 * Request that sends one c_id to DEL_DONG; it declares no response class.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;

public class DelDongApi implements IRequestApi {

    public String c_id;

    public DelDongApi(String c_id) {
        this.c_id=c_id;
    }

    @Override
    public String getApi() {
        return Constant.DEL_DONG;
    }

}
