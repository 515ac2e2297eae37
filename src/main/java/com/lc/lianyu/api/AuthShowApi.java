/*
 * Parameterless request for AUTH_NAME_SHOW whose response nests an AuthBean mirroring the fields
 * AuthApi sends, plus an is_auth int.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;

public class AuthShowApi implements IRequestApi {


    @Override
    public String getApi() {
        return Constant.AUTH_NAME_SHOW;
    }


    /**
     * Named Data rather than DataBean like the other request classes, so parsing code must refer
     * to AuthShowApi.Data.
     */
    public class Data extends BaseResBean {
        public AuthBean data;

        public class AuthBean{
            public int is_auth;
            public String m_idcard;
            public String m_img_x;
            public String m_img_xx;
            public String m_img_y;
            public String m_img_yy;

            public String m_name;//姓名
        }
    }
}
