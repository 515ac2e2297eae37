/*
 * Parameterless request for FOCUS_LIST returning a direct list of FocusBean, the same element type
 * FansListApi uses.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;
import com.lc.lianyu.bean.FocusBean;

import java.util.List;

public class FocusListApi implements IRequestApi {


    public FocusListApi() {
    }

    @Override
    public String getApi() {
        return Constant.FOCUS_LIST;
    }


    public class DataBean extends BaseResBean{
        public List<FocusBean> data;
    }
}
