/*
 * Request that sends everything to FEE_SET in one string field named json, which the caller fills
 * with already serialized text.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;

public class FeeSetApi implements IRequestApi {

    public String json;

    public FeeSetApi(String json){
        this.json=json;
    }

    @Override
    public String getApi() {
        return Constant.FEE_SET;
    }

}
