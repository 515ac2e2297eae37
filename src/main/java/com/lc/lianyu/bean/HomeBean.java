/*
 * Plain record of member fields, a LevelBean and a list of file strings.
 */
package com.lc.lianyu.bean;

import java.util.List;

public class HomeBean {

    public String m_lat;
    public String m_id;
    public String m_age;
    public String m_lng;
    public String m_constellation_title;
    public String m_img;
    public String m_hobby;
    public int m_education;
    public double juli;
    public String m_education_title;
    public String m_nickname;
    public int m_sex;
    public String m_height;
    public String m_birthday;
    public String m_home;
    public int is_vip;

    /**
     * Held as a long here, while InfoBean holds its vip_time as a String.
     */
    public long vip_time;

    public LevelBean level;

    public String m_constellation;
    public List<String> m_file;
}
