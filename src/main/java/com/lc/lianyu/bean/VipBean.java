/*
 * Plain record of string fields plus a local check flag that starts false.
 */
package com.lc.lianyu.bean;

public class VipBean {

    public String r_id;
    public String r_market_price;
    public String r_money;
    public String r_tip;
    public String r_title;

    public boolean check = false;
}
