/*
 * Request that sends a name, an id number and four image values to the AUTH_NAME endpoint; it
 * declares no response class of its own.
 */
package com.lc.lianyu.api;

import com.hjq.http.config.IRequestApi;
import com.lc.lianyu.Conn.Constant;

public class AuthApi implements IRequestApi {

    public String m_name;
    public String m_idcard;
    /**
     * These null defaults are always replaced by the constructor's arguments, so the sent values
     * are exactly what the caller passed.
     */
    public String m_img_x=null;
    public String m_img_y=null;
    public String m_img_xx=null;
    public String m_img_yy=null;

    public AuthApi(String m_name,String m_idcard,String m_img_x,String m_img_y,String m_img_xx,String m_img_yy){
        this.m_name=m_name;
        this.m_idcard=m_idcard;
        this.m_img_x=m_img_x;
        this.m_img_y=m_img_y;
        this.m_img_xx=m_img_xx;
        this.m_img_yy=m_img_yy;
    }

    @Override
    public String getApi() {
        return Constant.AUTH_NAME;
    }

}
