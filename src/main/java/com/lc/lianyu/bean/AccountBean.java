/*
 * Serializable record of account fields, plus a local check flag that starts false.
 */
package com.lc.lianyu.bean;

import java.io.Serializable;

public class AccountBean implements Serializable {

    public String create_at;
    public String m_id;
    public String name;
    public String alipay_num;
    public String wa_id;
    public String update_at;

    public boolean check = false;
}
