/*
 * Request that sends one mr_content string to FEEDBACK and declares no response class.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;

public class FeedBackApi implements IRequestApi {

    public String mr_content;

    public FeedBackApi(String mr_content) {
        this.mr_content=mr_content;
    }

    @Override
    public String getApi() {
        return Constant.FEEDBACK;
    }


}
