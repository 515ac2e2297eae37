package com.tencent.qcloud.tuikit.timcommon.bean;

/**
 * Posted on EventBus when the peer's name on the chat screen is tapped; mid is the peer's user ID.
 */
public class EventHeaderClick {
    public String mid;

    public EventHeaderClick(String mid) {
        this.mid = mid;
    }
}
