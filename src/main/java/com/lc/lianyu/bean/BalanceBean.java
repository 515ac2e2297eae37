/*
 * Holds one entry of the withdraw list; check is a boxed Boolean, so it stays null until it is
 * set.
 */
package com.lc.lianyu.bean;

public class BalanceBean {
    public Boolean check;

    public int examine_status;
    public String create_at;
    public String mb_title;
    public String coin;
    public String c_id;
    public String balance;
    public String c_coin;
    public String c_money;
    public int mb_type;
    public String examine_msg;
}
