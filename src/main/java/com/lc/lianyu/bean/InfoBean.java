/*
 * Plain profile record with fields in two naming styles: plain names such as name, sex and age,
 * and m_-prefixed ones such as m_sex and m_age. Its flags are held as ints.
 */
package com.lc.lianyu.bean;

import java.util.List;

public class InfoBean {

    public String member_id;
    public String name;
    public int sex;
    public String age;
    public int is_auth;
    public String income;
    public LevelBean level;
    /**
     * A list of strings, unlike the single-string img field.
     */
    public List<String> file;
    public String home;
    public String phone;
    public String height;
    public String birthday;
    public String constellation_title;
    public String hobby;
    public String about;
    public String work;
    public String coin;

    public String img;
    public String nickname;
    /**
     * A String here, while HomeBean holds vip_time as a long.
     */
    public String vip_time;


    public int m_sex;
    public double juli;
    public String m_id;
    public int is_follow;
    public String m_age;
    public String education;
    public String constellation;
    public int is_children;
    public String children_pass;
    public int is_children_notice;
    public String education_title;
    public int is_vip;


    public int is_myself;
    public String introduce;

    public String balance;

    /**
     * is_blacklist and is_blacklist_other are two separate int flags.
     */
    public int is_blacklist;

    public int is_blacklist_other;

    public int is_distribution;
}
