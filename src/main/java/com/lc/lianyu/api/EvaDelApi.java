/*
 * Request that sends one cm_id to DONG_EVA_DEL and declares no response class.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;

public class EvaDelApi implements IRequestApi {

    public String cm_id;

    public EvaDelApi(String cm_id) {
        this.cm_id=cm_id;
    }

    @Override
    public String getApi() {
        return Constant.DONG_EVA_DEL;
    }

}
