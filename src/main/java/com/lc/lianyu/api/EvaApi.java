/*
 * Request that posts a comment to DONG_EVA, sending c_id, cm_content and cm_c_id as strings;
 * unlike EvaListApi it declares no response class.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;

public class EvaApi implements IRequestApi {

    public String c_id;
    public String cm_content;
    public String cm_c_id;

    public EvaApi(String c_id,String cm_content,String cm_c_id){
        this.c_id=c_id;
        this.cm_content=cm_content;
        this.cm_c_id=cm_c_id;
    }

    @Override
    public String getApi() {
        return Constant.DONG_EVA;
    }

}
