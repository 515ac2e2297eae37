/*
 * Parameterless request for FANS_LIST that reuses FocusBean for each entry, the same element type
 * as FocusListApi, in a direct list without paging.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;
import com.lc.lianyu.bean.FocusBean;

import java.util.List;

public class FansListApi implements IRequestApi {


    public FansListApi(){
    }

    @Override
    public String getApi() {
        return Constant.FANS_LIST;
    }

    public class DataBean extends BaseResBean {
        public List<FocusBean> data;
    }
}
