/*
 * Sends m_id, mr_content and mr_imgs to Constant.NONAME_REPORT. mr_imgs is a single String field
 * rather than a list, and the empty DataBean returns only the BaseResBean fields.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;

//举报陌生人
public class NoNameReportApi implements IRequestApi {

    public String m_id;
    public String mr_content;
    public String mr_imgs;

    public NoNameReportApi(String m_id, String mr_content, String mr_imgs) {
        this.m_id = m_id;
        this.mr_content = mr_content;
        this.mr_imgs = mr_imgs;
    }

    @Override
    public String getApi() {
        return Constant.NONAME_REPORT;
    }


    public class DataBean extends BaseResBean {
 
    }
}
