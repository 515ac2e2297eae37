package com.tencent.imsdk.v2;

/**
 * Stand-in for the IM SDK's user profile: the nickname and avatar a conversation shows.
 */
public class V2TIMUserFullInfo {
    private String nickname;
    private String faceUrl;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }
}
