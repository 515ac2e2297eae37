/*
 * Turns a custom IM message whose payload is gift JSON into a chat item. onProcessMessage parses
 * the payload into giftBean and sets the extra text. The getters then read giftBean fields and
 * fall back to that extra text when no bean was parsed.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.GiftBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomGiftMessageBean extends TUIMessageBean {
    public GiftBean giftBean;

    @Override
    public String onGetDisplayString() {
        return getText();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // The custom element's bytes are decoded with the platform default charset, and an empty
        // payload leaves giftBean null.
        String data = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(data)) {
            try {
                giftBean = new Gson().fromJson(data, GiftBean.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomGiftMessageBean", "exception e = " + e);
            }
        }

        // When parsing fails, giftBean stays null, so extra becomes the not-supported string and
        // each getter below returns it.
        if (null != giftBean) {
            setExtra(giftBean.g_title);
        } else {
            setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
        }
    }

    /**
     * Returns the gift name once a bean is parsed, even if that name is null; only a missing
     * giftBean falls back to extra.
     */
    public String getText() {
        if (giftBean != null) {
            return giftBean.name;
        }
        return getExtra();
    }

    public String getCoin() {
        if (giftBean != null) {
            return giftBean.coin;
        }
        return getExtra();
    }

    public String getImg() {
        if (giftBean != null) {
            return giftBean.icon;
        }
        return getExtra();
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomLinkReplyQuoteBean.class;
    }
}
