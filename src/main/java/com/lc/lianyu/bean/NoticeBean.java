/*
 * Plain record of string fields plus an int c_status.
 */
package com.lc.lianyu.bean;

public class NoticeBean {

    public String r_content;
    public String c_id;
    public String m_nickname;
    public String m_img;
    public String create_at;
    public int c_status;
}
