/*
 * Sends pay_type and r_id to the literal path my/pay_member rather than a Constant entry. The
 * reply's nested DataBean holds the payment parameters, a str value, a sign and order_sn, all as
 * strings.
 */
package com.lc.lianyu.api;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.base.BaseResBean;

//立即开通
public class MemberBuyApi implements IRequestApi {

    public String pay_type;
    public String r_id;

    public MemberBuyApi(String pay_type, String r_id) {
        this.pay_type = pay_type;
        this.r_id = r_id;
    }

    @Override
    public String getApi() {
        return "my/pay_member";
    }


    /**
     * The response class here is ReuseltBean; DataBean is the inner payload type, reversing the
     * naming used by most requests in this package.
     */
    public class ReuseltBean extends BaseResBean {

        public DataBean data;

        public class DataBean{
            public String appId;
            public String partnerid;
            public String prepayid;
            /**
             * Because package is a Java keyword, the field is named package_a, and SerializedName
             * maps the JSON key package onto it.
             */
            @SerializedName("package")
            public String package_a;
            public String nonceStr;
            public String timeStamp;
            public String str;
            public String sign;
            public String order_sn;
        }
    }
}
