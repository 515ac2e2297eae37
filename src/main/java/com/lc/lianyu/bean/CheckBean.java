/*
 * Selectable item holding a title and either a string id or an int srcId, with a check flag.
 */
package com.lc.lianyu.bean;

public class CheckBean {
    public boolean check;
    public String id;
    public String title;
    public int srcId;

    /**
     * srcId stays 0 here.
     */
    public CheckBean(boolean check, String id, String title) {
        this.check = check;
        this.id = id;
        this.title = title;
    }

    public CheckBean(boolean check, int srcId, String title) {
        this.check = check;
        this.srcId = srcId;
        this.title = title;
    }

    /**
     * check stays false and id stays null here.
     */
    public CheckBean(int srcId, String title) {
        this.srcId = srcId;
        this.title = title;
    }
}
