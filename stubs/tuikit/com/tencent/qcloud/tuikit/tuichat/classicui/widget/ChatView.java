package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomGiftMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

/**
 * Stand-in for the chat kit's chat view: the messages of one C2C conversation, oldest first, one text
 * row each, the signed-in user's on the right.
 */
public class ChatView extends ScrollView {
    private final LinearLayout list;
    private String chatId;

    public ChatView(Context context) {
        super(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list);
    }

    /** Shows the conversation of the signed-in user with the peer chatId. */
    public void setChatId(String chatId) {
        this.chatId = chatId;
        list.removeAllViews();
        for (V2TIMMessage message : V2TIMManager.getInstance().getC2CHistory(chatId)) {
            addRow(ChatMessageBuilder.buildMessage(message));
        }
    }

    /** Sends the message from the signed-in user to the peer and shows it. */
    public void sendMessage(TUIMessageBean message, boolean retry) {
        if (!V2TIMManager.getInstance().sendC2CMessage(message.getV2TIMMessage(), chatId)) {
            Toast.makeText(getContext(), "发送失败：未登录", Toast.LENGTH_SHORT).show();
            return;
        }
        addRow(message);
    }

    private void addRow(TUIMessageBean message) {
        TextView row = new TextView(getContext());
        if (message instanceof CustomGiftMessageBean) {
            CustomGiftMessageBean gift = (CustomGiftMessageBean) message;
            row.setText("[礼物] " + gift.getText() + " " + gift.getCoin() + "金币");
        } else {
            row.setText(message.onGetDisplayString());
        }
        boolean self = message.getV2TIMMessage().getSender().equals(V2TIMManager.getInstance().getLoginUser());
        row.setGravity(self ? Gravity.END : Gravity.START);
        row.setPadding(24, 12, 24, 12);
        list.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        post(() -> fullScroll(FOCUS_DOWN));
    }
}
