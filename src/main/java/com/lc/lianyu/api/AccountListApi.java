/*
 * Parameterless request for ACCOUNT_LIST whose reply parses into a BaseResBean carrying the
 * accounts as a direct list of AccountBean, with no paging wrapper.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;
import com.lc.lianyu.bean.AccountBean;

import java.util.List;

public class AccountListApi implements IRequestApi {

    @Override
    public String getApi() {
        return Constant.ACCOUNT_LIST;
    }

    public class DataBean extends BaseResBean{

        public List<AccountBean> data;
    }
}
