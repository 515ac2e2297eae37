/*
 * Plain record of member display fields; juli is a double and the rest are strings.
 */
package com.lc.lianyu.bean;

public class BlackBean {

    public String m_height;
    public String m_img;
    public String m_nickname;
    public String b_m_id;
    public String m_home;
    public String age;
    public double juli;
}
