/*
 * Serializable record of four member fields; m_sex is an int.
 */
package com.lc.lianyu.bean;

import java.io.Serializable;

public class MiBean implements Serializable {

    public String m_img;
    public String m_nickname;
    public String m_id;
    public int m_sex;
}
