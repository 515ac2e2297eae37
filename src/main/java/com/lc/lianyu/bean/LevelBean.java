/*
 * Serializable record of six string fields, embedded by DongBean, HomeBean and InfoBean.
 */
package com.lc.lianyu.bean;

import java.io.Serializable;

public class LevelBean implements Serializable {

    public String create_at;
    public String img;
    public String gl_id;
    public String title;
    public String coin;
    public String update_at;
}
