package com.tencent.qcloud.tuikit.tuiconversation.classicui.util;

import android.os.Bundle;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

/**
 * Stand-in for the conversation kit's helper that opens a conversation's chat screen.
 */
public final class TUIConversationUtils {

    private TUIConversationUtils() {
    }

    /** Opens the C2C chat with the item's peer, with the same extras the app's own callers pass. */
    public static void startChatActivity(ConversationInfo info) {
        Bundle bundle = new Bundle();
        bundle.putString("chatId", info.getId());
        bundle.putString("chatName", info.getTitle());
        bundle.putInt("chatType", 1);
        bundle.putString("faceUrl", info.getIconUrl());
        TUICore.startActivity("TUIC2CChatActivity", bundle);
    }
}
