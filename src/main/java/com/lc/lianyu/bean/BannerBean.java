/*
 * Plain data holder with four public fields and no behaviour.
 */
package com.lc.lianyu.bean;

public class BannerBean {

    public String b_url;
    public int b_jump;
    public String content;
    public String b_other_url;
}
