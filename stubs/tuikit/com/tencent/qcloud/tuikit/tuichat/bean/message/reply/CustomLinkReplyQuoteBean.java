package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;

/**
 * Stand-in for the chat kit's quote of a custom message in a reply.
 */
public class CustomLinkReplyQuoteBean extends TUIReplyQuoteBean {
}
