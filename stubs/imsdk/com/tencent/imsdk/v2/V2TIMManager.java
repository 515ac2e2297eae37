package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Tencent IM SDK's entry point (native, not served here). The chat service is kept in
 * this app's process: the signed-in user, the users' profiles and every message sent between users
 * while the process runs. Callbacks are delivered on the main thread.
 */
public class V2TIMManager {
    /** Error code of a call that needs a signed-in user. */
    public static final int ERR_NOT_LOGGED_IN = 6014;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();

    private final List<V2TIMMessage> messages = new ArrayList<>();
    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    private Context context;
    private String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    /** Binds the service to the app's process; a new application starts with an empty service. */
    public synchronized void initSDK(Context context) {
        Context app = context.getApplicationContext();
        if (app != this.context) {
            this.context = app;
            messages.clear();
            profiles.clear();
            loginUser = null;
        }
    }

    /** Signs the user in; any non-empty user ID is accepted, as no IM server checks the signature. */
    public synchronized void login(String userID, V2TIMCallback callback) {
        if (TextUtils.isEmpty(userID)) {
            post(() -> callback.onError(6017, "userID is empty"));
            return;
        }
        loginUser = userID;
        post(callback::onSuccess);
    }

    public synchronized void logout(V2TIMCallback callback) {
        loginUser = null;
        post(callback::onSuccess);
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    /** Sets the signed-in user's nickname and avatar; fields left null keep their value. */
    public synchronized void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (loginUser == null) {
            post(() -> callback.onError(ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        V2TIMUserFullInfo profile = profile(loginUser);
        if (info.getNickname() != null) {
            profile.setNickname(info.getNickname());
        }
        if (info.getFaceUrl() != null) {
            profile.setFaceUrl(info.getFaceUrl());
        }
        post(callback::onSuccess);
    }

    /** Records a name and avatar seen for a user where that user has set none. */
    public synchronized void putUserInfo(String userID, String nickname, String faceUrl) {
        V2TIMUserFullInfo profile = profile(userID);
        if (TextUtils.isEmpty(profile.getNickname())) {
            profile.setNickname(nickname);
        }
        if (TextUtils.isEmpty(profile.getFaceUrl())) {
            profile.setFaceUrl(faceUrl);
        }
    }

    /** Sends a message from the signed-in user to the receiver; false when no user is signed in. */
    public synchronized boolean sendC2CMessage(V2TIMMessage message, String receiver) {
        if (loginUser == null || TextUtils.isEmpty(receiver)) {
            return false;
        }
        message.sender = loginUser;
        message.receiver = receiver;
        message.timestamp = System.currentTimeMillis() / 1000;
        messages.add(message);
        return true;
    }

    /** The messages between the signed-in user and the peer, oldest first. */
    public synchronized List<V2TIMMessage> getC2CHistory(String peer) {
        List<V2TIMMessage> history = new ArrayList<>();
        for (V2TIMMessage m : messages) {
            if (peer.equals(peerOf(m))) {
                history.add(m);
            }
        }
        return history;
    }

    /** Marks the peer's messages to the signed-in user as read. */
    public synchronized void markC2CMessageAsRead(String peer) {
        for (V2TIMMessage m : getC2CHistory(peer)) {
            if (m.receiver.equals(loginUser)) {
                m.read = true;
            }
        }
    }

    /** The signed-in user's conversations, the one with the newest message first; null when signed out. */
    synchronized List<V2TIMConversation> conversations() {
        if (loginUser == null) {
            return null;
        }
        Map<String, V2TIMMessage> last = new LinkedHashMap<>();
        Map<String, Integer> unread = new HashMap<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            V2TIMMessage m = messages.get(i);
            String peer = peerOf(m);
            if (peer != null) {
                last.putIfAbsent(peer, m);
                unread.merge(peer, !m.read && m.receiver.equals(loginUser) ? 1 : 0, Integer::sum);
            }
        }
        List<V2TIMConversation> list = new ArrayList<>();
        for (Map.Entry<String, V2TIMMessage> e : last.entrySet()) {
            V2TIMUserFullInfo profile = profile(e.getKey());
            String name = TextUtils.isEmpty(profile.getNickname()) ? e.getKey() : profile.getNickname();
            list.add(new V2TIMConversation(e.getKey(), name, profile.getFaceUrl(), unread.get(e.getKey()), e.getValue()));
        }
        return list;
    }

    /** The other user of a message the signed-in user sent or received, else null. */
    private String peerOf(V2TIMMessage m) {
        return m.sender.equals(loginUser) ? m.receiver : m.receiver.equals(loginUser) ? m.sender : null;
    }

    private V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo profile = profiles.get(userID);
        if (profile == null) {
            profiles.put(userID, profile = new V2TIMUserFullInfo());
        }
        return profile;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
