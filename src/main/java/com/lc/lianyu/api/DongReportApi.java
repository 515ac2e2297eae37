/*
 * Request that reports a post to DONG_REPORT, sending c_id with mr_content and mr_imgs as strings
 * stored unchanged; the reply carries only BaseResBean fields.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;

public class DongReportApi implements IRequestApi {

    public String c_id;
    public String mr_content;
    public String mr_imgs;

    public DongReportApi(String c_id,String mr_content,String mr_imgs){
        this.c_id=c_id;
        this.mr_content=mr_content;
        this.mr_imgs=mr_imgs;
    }

    @Override
    public String getApi() {
        return Constant.DONG_REPORT;
    }


    public class DataBean extends BaseResBean{


    }
}
