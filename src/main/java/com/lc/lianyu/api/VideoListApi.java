/*
 * Pages through Constant.VIDEO_LIST by sending page and limit. The items reuse MiBean, the type
 * MiListApi also returns. The outer DataBean has no base class, while the nested ResultBean holds
 * the paging fields.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResListBean;
import com.lc.lianyu.bean.MiBean;

import java.util.List;

//视频列表
public class VideoListApi implements IRequestApi {

    public String page;
    public String limit;

    public VideoListApi(String page, String limit) {
        this.page = page;
        this.limit = limit;
    }

    @Override
    public String getApi() {
        return Constant.VIDEO_LIST;
    }


    public class DataBean {

        public ResultBean data;

        public class ResultBean extends BaseResListBean {

            public List<MiBean> data;
        }
    }
}
