/*
 * Serializable record of five string fields, from p_id through p_title.
 */
package com.lc.lianyu.bean;

import java.io.Serializable;

public class GreetBean implements Serializable {

    public String p_id;
    public String m_id;
    public String update_at;
    public String create_at;
    public String p_title;
}
