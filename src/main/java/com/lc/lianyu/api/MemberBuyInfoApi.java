/*
 * Calls the literal path Obtain/buy_member with no request fields. data holds avatar, m_nickname,
 * r_title, r_money and img as strings, so r_money must be parsed before any arithmetic.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.base.BaseResBean;

//获取开通信息
public class MemberBuyInfoApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Obtain/buy_member";
    }


    public class DataBean extends BaseResBean{

        public ResultBean data;

        public class ResultBean {

            public String avatar;
            public String m_nickname;
            public String r_title;
            public String r_money;
            public String img;
        }
    }
}
