package com.tencent.qcloud.tuikit.timcommon.bean;

/**
 * Stand-in for the chat kit's quote of a message in a reply; a message bean names its kind.
 */
public class TUIReplyQuoteBean {
}
