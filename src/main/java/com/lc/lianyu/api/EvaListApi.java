/*
 * Paged request for DONG_EVA_LIST keyed by c_id. Its DataBean does not extend BaseResBean, so the
 * only field mapped from the reply is data, a BaseResListBean whose own data list holds the
 * EvaBean entries.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResListBean;
import com.lc.lianyu.bean.EvaBean;

import java.util.List;

public class EvaListApi implements IRequestApi {

    public String c_id;
    public String page;
    public String limit;

    public EvaListApi(String c_id, String page, String limit){
        this.c_id=c_id;
        this.page=page;
        this.limit=limit;
    }

    @Override
    public String getApi() {
        return Constant.DONG_EVA_LIST;
    }


    public class DataBean  {

        public ResultBean data;

        public class ResultBean extends BaseResListBean{

            public List<EvaBean> data;

        }
    }
}
