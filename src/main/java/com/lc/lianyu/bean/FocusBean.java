/*
 * Serializable member record: is_follow is an int, while age, height and the other fields are
 * strings.
 */
package com.lc.lianyu.bean;

import java.io.Serializable;

public class FocusBean implements Serializable {

    public String m_age;
    public String m_height;
    public int is_follow;
    public String m_img;
    public String m_nickname;
    public String address;
    public String m_id;
    public String update_at;
}
