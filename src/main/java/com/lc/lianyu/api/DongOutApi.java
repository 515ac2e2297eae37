/*
 * Request that publishes a post to DONG_OUT with content, imgs, c_video and talk as string
 * parameters, stored unchanged from the constructor; the reply carries only BaseResBean fields.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;

public class DongOutApi implements IRequestApi {

    public String content;
    public String imgs;
    public String c_video;
    public String talk;

    public DongOutApi(String content,String imgs,String c_video,String talk){
        this.content=content;
        this.imgs=imgs;
        this.c_video=c_video;
        this.talk=talk;
    }

    @Override
    public String getApi() {
        return Constant.DONG_OUT;
    }


    public class DataBean extends BaseResBean{


    }
}
