package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the IM SDK's conversation manager: the signed-in user's C2C conversations, built from
 * the messages held by {@link V2TIMManager}.
 */
public class V2TIMConversationManager {

    V2TIMConversationManager() {
    }

    /** The sum of the unread messages of all conversations. */
    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        List<V2TIMConversation> list = V2TIMManager.getInstance().conversations();
        if (list == null) {
            V2TIMManager.post(() -> callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        long total = 0;
        for (V2TIMConversation c : list) {
            total += c.getUnreadCount();
        }
        long result = total;
        V2TIMManager.post(() -> callback.onSuccess(result));
    }

    /** One page of conversations, newest first, starting at position nextSeq. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        List<V2TIMConversation> list = V2TIMManager.getInstance().conversations();
        if (list == null) {
            V2TIMManager.post(() -> callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        int from = (int) Math.min(Math.max(nextSeq, 0), list.size());
        int to = (int) Math.min((long) from + Math.max(count, 0), list.size());
        V2TIMConversationResult result = new V2TIMConversationResult(new ArrayList<>(list.subList(from, to)), to,
                to == list.size());
        V2TIMManager.post(() -> callback.onSuccess(result));
    }
}
