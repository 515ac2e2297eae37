/*
 * Plain record of member fields, content fields and a LevelBean.
 */
package com.lc.lianyu.bean;

import java.util.List;

public class DongBean {

    public double juli;
    public int m_sex;
    public int is_vip;
    public String c_video;
    public String m_img;
    public String count;
    public String create_at;
    public String c_content;
    public String m_id;
    public int type;
    public String c_id;
    public String m_nickname;
    public int is_myself;
    /**
     * c_imgs is kept as one string and c_imgs_list as a list, and likewise c_talk and c_talk_list;
     * nothing in this class links the two forms.
     */
    public String c_imgs;
    public List<String> c_imgs_list;
    public List<String> c_talk_list;

    public String c_talk;

    public String m_age;
    public String constellation_title;
    public String m_height;
    public String m_home;

    public LevelBean level;
}
