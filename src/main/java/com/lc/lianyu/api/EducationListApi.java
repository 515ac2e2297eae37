/*
 * Parameterless request for EDUCATION_LIST whose reply data is a plain list of strings, with no
 * bean per entry and no paging.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.base.BaseResBean;

import java.util.List;

public class EducationListApi implements IRequestApi {


    public EducationListApi() {

    }

    @Override
    public String getApi() {
        return Constant.EDUCATION_LIST;
    }


    public class DataBean extends BaseResBean{

        public List<String> data;
    }
}
