/*
 * Request that sends is_children_notice to CHILD_NOTICE as a string, so the caller supplies the
 * exact text value; the response holds only BaseResBean fields.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;

public class ChildNoticeApi implements IRequestApi {

    public String is_children_notice;

    public ChildNoticeApi(String is_children_notice) {
        this.is_children_notice=is_children_notice;
    }

    @Override
    public String getApi() {
        return Constant.CHILD_NOTICE;
    }


    public class DataBean extends BaseResBean{
    }
}
