/*
 * Calls Constant.FX_CENTER with no request fields. DataBean reads back BaseResBean fields plus a
 * data object holding an image, a nickname, and today, month and total values, all as strings.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;

//分销中心
public class FxCenterApi implements IRequestApi {

    @Override
    public String getApi() {
        return Constant.FX_CENTER;
    }


    public class DataBean extends BaseResBean{

        public ResultBean data;

        public class ResultBean {

            public String m_img;
            public String m_nickname;
            public String today;
            public String month;
            public String total;
        }
    }
}
