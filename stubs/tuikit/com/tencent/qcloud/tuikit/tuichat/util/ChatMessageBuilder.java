package com.tencent.qcloud.tuikit.tuichat.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomGiftMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the chat kit's message builder: new messages to send, and the bean that shows a
 * stored one.
 */
public final class ChatMessageBuilder {

    private ChatMessageBuilder() {
    }

    public static TextMessageBean buildTextMessage(String text) {
        TextMessageBean bean = new TextMessageBean();
        bean.setV2TIMMessage(V2TIMMessage.createTextMessage(text));
        return bean;
    }

    /** A custom message carrying data (JSON text) as its bytes. */
    public static TUIMessageBean buildCustomMessage(String data, String description, byte[] extension) {
        return buildMessage(V2TIMMessage.createCustomMessage(data.getBytes(StandardCharsets.UTF_8), description, extension));
    }

    /** The bean of a message: text, a gift (custom data whose businessID is "gift") or unsupported. */
    public static TUIMessageBean buildMessage(V2TIMMessage message) {
        TUIMessageBean bean;
        // Only text and "gift" custom data get a bean of their own here, while the kit also parses
        // image, sound, video, file and face messages.
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            bean = new TextMessageBean();
        } else if ("gift".equals(businessID(message))) {
            bean = new CustomGiftMessageBean();
        } else {
            bean = new TUIMessageBean() {
                @Override
                public String onGetDisplayString() {
                    return getExtra();
                }

                @Override
                public void onProcessMessage(V2TIMMessage v2TIMMessage) {
                    setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
                }
            };
        }
        bean.setV2TIMMessage(message);
        return bean;
    }

    private static String businessID(V2TIMMessage message) {
        try {
            JsonElement id = JsonParser.parseString(new String(message.getCustomElem().getData(), StandardCharsets.UTF_8))
                    .getAsJsonObject().get("businessID");
            return id == null ? null : id.getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
