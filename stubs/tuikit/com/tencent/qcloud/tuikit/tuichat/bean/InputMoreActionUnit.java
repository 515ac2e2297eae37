package com.tencent.qcloud.tuikit.tuichat.bean;

/**
 * Stand-in for the chat kit's entry of the input "more" panel: a title and what a tap does.
 */
public class InputMoreActionUnit {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Runs when the entry is tapped. */
    public void onAction() {
    }
}
