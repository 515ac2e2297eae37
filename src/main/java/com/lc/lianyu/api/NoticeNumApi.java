/*
 * Calls Constant.REPORT_COUNT with no request fields. The reply's data.count is read as an int,
 * unlike the string-typed fields most other replies use.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;

//通知数量
public class NoticeNumApi implements IRequestApi {

    @Override
    public String getApi() {
        return Constant.REPORT_COUNT;
    }


    public class DataBean extends BaseResBean {

        public ResultBean data;

        public class ResultBean {

            public int count;
        }
    }
}
