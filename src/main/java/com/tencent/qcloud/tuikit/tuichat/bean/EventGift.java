/*
 * Event payload posted on EventBus that carries the full image URL of a gift the server has just
 * accepted.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class EventGift {

    public String url;
    public EventGift(String url) {
        this.url = url;
    }
}
