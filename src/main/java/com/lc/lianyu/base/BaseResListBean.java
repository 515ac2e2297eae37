/*
 * Holds the paging counts of a list reply: current page, last page, page size and total.
 */
package com.lc.lianyu.base;

public class BaseResListBean {
    public int current_page;
    public int last_page;
    public int per_page;
    public int total;
}
