/*
 * Plain record of nine string fields, with no constructor or behaviour.
 */
package com.lc.lianyu.bean;

public class ShouyiBean {

    public String m_id;
    public String nickname;
    public String d_coin;
    public String d_level;
    public String d_m_id;
    public String d_id;
    public String create_at;
    public String img;
    public String d_title;
}
