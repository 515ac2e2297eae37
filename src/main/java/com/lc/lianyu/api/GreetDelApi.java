/*
 * Sends one greeting p_id to Constant.GREET_DEL. DataBean adds no fields, so only the BaseResBean
 * fields are read back.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;

//删除问候语
public class GreetDelApi implements IRequestApi {

    public String p_id;

    public GreetDelApi(String p_id) {
        this.p_id = p_id;
    }

    @Override
    public String getApi() {
        return Constant.GREET_DEL;
    }


    public class DataBean extends BaseResBean {

    }
}
