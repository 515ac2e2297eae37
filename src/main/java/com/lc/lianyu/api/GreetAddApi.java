/*
 * Sends p_title and p_id to Constant.GREET_ADD. The empty DataBean means only the BaseResBean
 * fields come back.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;

//添加问候语
public class GreetAddApi implements IRequestApi {

    public String p_title;
    /**
     * The null initializer is replaced by the constructor argument, so p_id holds whatever the
     * caller passes.
     */
    public String p_id=null;

    public GreetAddApi(String p_title, String p_id) {
        this.p_title = p_title;
        this.p_id = p_id;
    }

    @Override
    public String getApi() {
        return Constant.GREET_ADD;
    }


    public class DataBean extends BaseResBean{

    }
}
