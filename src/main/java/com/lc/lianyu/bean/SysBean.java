/*
 * Plain record of message fields with an int mm_status.
 */
package com.lc.lianyu.bean;

public class SysBean {

    public int mm_status;
    public String mm_id;
    public String create_at;
    public String m_title;
    public String m_msg;
}
