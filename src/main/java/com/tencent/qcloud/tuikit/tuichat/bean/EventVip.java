/*
 * Empty event posted on EventBus when the server's reply refuses a gift send.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class EventVip {



    public EventVip() {

    }
}
