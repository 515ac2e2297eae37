/*
 * Plain record of one entry whose _child list holds CEvaBean entries, which gives a two-level
 * nesting.
 */
package com.lc.lianyu.bean;

import java.util.List;

public class EvaBean {

    public String m_nickname;
    public int sex;
    public String update_at;
    public String m_id;
    public String m_img;
    public int is_del;
    public String cm_id;
    public int is_vip;
    public int m_sex;
    public String cm_content;
    public String m_age;

    public String c_id;
    public List<CEvaBean> _child;
}
