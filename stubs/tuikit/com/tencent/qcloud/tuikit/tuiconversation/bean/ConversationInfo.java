package com.tencent.qcloud.tuikit.tuiconversation.bean;

/**
 * Stand-in for the conversation kit's conversation item: the peer's user ID, name and avatar.
 */
public class ConversationInfo {
    private String id;
    private String title;
    private String iconUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
