/*
 * Plain record of string fields only, with no constructor or behaviour.
 */
package com.lc.lianyu.bean;

public class GiftBean {

    public String m_id;
    public String g_reality;
    public String g_id;
    public String g_coin;
    public String g_title;
    public String m_nickname;
    public String give_id;
    public String g_img;
}
