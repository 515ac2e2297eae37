/*
 * Sends an int version to Constant.UPDATE_VERSION. The reply's data holds url and tips strings;
 * version is the only request field in this package typed as int.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;

//更新
public class UpdateApi implements IRequestApi {

    public int version;

    public UpdateApi(int version) {
        this.version = version;
    }

    @Override
    public String getApi() {
        return Constant.UPDATE_VERSION;
    }


    public class DataBean extends BaseResBean {

        public ResultBean data;

        public class ResultBean{
            public String url;
            public String tips;
        }
    }
}
