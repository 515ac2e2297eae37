/*
 * Plain record that fills EvaBean's _child list; it adds cm_m_id and reply_member, and lacks
 * EvaBean's c_id and _child.
 */
package com.lc.lianyu.bean;

public class CEvaBean {

    public String update_at;
    public String m_id;
    public String m_nickname;
    public String m_img;
    public String cm_id;
    public int m_sex;
    public int sex;
    public int is_vip;
    public int is_del;
    public String cm_content;
    public String m_age;
    public String cm_m_id;
    public String reply_member;
}
