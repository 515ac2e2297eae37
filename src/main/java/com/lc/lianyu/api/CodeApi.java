/*
 * Parameterless request for MY_CODE whose ResultBean returns, all as strings, the user's nickname
 * and image, a code image, share text and share address, m_superior and a further url.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;

public class CodeApi implements IRequestApi {


    public CodeApi(){
    }

    @Override
    public String getApi() {
        return Constant.MY_CODE;
    }

    public class DataBean extends BaseResBean {
        public ResultBean data;


        public class ResultBean{
            public String m_nickname;
            public String m_img;
            public String code_img;
            public String share_url;
            public String share_text;
            public String m_superior;
            public String url;
        }

    }
}
