/*
 * Calls Constant.MY with no request fields. data bundles the online_switch, customer_id and
 * customer strings with an InfoBean member and a LevelBean level, so one reply fills both profile
 * and level views.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;
import com.lc.lianyu.bean.InfoBean;
import com.lc.lianyu.bean.LevelBean;

//首页个人资料
public class MyApi implements IRequestApi {

    @Override
    public String getApi() {
        return Constant.MY;
    }


    public class DataBean extends BaseResBean {

        public ResultBean data;

        public class ResultBean {

            public String online_switch;
            public String customer_id;
            public String customer;
            public InfoBean member;
            public LevelBean level;
        }
    }
}
