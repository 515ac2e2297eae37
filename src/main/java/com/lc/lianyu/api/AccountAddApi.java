/*
 * Request for the ACCOUNT_ADD endpoint carrying wa_id, name and alipay_num as parameters, with a
 * response holding only the fields of BaseResBean.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;

public class AccountAddApi implements IRequestApi {

    /**
     * The null default is always replaced by the constructor argument, which may itself be null.
     */
    public String wa_id = null;
    public String name;
    public String alipay_num;

    public AccountAddApi(String wa_id,String name,String alipay_num) {
        this.wa_id=wa_id;
        this.name=name;
        this.alipay_num=alipay_num;
    }

    @Override
    public String getApi() {
        return Constant.ACCOUNT_ADD;
    }


    public class DataBean extends BaseResBean{
    }
}
