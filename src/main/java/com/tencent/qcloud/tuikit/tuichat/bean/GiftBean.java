/*
 * Gift data: the g_ fields come from the server gift list, while icon, name and coin feed the chat
 * message display.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class GiftBean {

    public String businessID = "gift";
    public int version = 0;
    public String icon;
    public String coin;
    public String name;

    public String g_img;
    public String g_coin;
    public String g_title;
    public String g_id;
    public static final int CUSTOM_HELLO_ACTION_ID = 0x8235;
    /**
     * Selection flag that GiftAdapter sets so that at most one row is checked.
     */
    public boolean check = false;
}
