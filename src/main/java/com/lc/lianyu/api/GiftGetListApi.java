/*
 * Pages through GiftBean entries at Constant.GIFT_GET by sending page and limit as strings. The
 * outer DataBean has no base class, so the paging fields sit only on the nested ResultBean, which
 * extends BaseResListBean.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResListBean;
import com.lc.lianyu.bean.GiftBean;

import java.util.List;

//我收到的礼物
public class GiftGetListApi implements IRequestApi {

    public String page;
    public String limit;

    public GiftGetListApi(String page, String limit) {
        this.page = page;
        this.limit = limit;
    }

    @Override
    public String getApi() {
        return Constant.GIFT_GET;
    }


    /**
     * This is the only layer above the list, and it carries no status fields of its own.
     */
    public class DataBean {

        public ResultBean data;

        public class ResultBean extends BaseResListBean{

            public List<GiftBean> data;
        }
    }
}
