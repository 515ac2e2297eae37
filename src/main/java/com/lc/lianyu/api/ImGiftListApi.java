/*
 * Calls Constant.IM_GIFT_LIST with no request fields. data is read straight into a GiftBean list,
 * the same item type that the paged gift history requests use.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;
import com.lc.lianyu.bean.GiftBean;

import java.util.List;

//商城礼物
public class ImGiftListApi implements IRequestApi {

    @Override
    public String getApi() {
        return Constant.IM_GIFT_LIST;
    }


    public class DataBean extends BaseResBean{

        public List<GiftBean> data;
    }
}
