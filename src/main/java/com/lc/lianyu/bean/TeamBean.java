/*
 * Plain record of three strings: m_nickname, time and m_img.
 */
package com.lc.lianyu.bean;

public class TeamBean {

    public String m_nickname;
    public String time;
    public String m_img;
}
