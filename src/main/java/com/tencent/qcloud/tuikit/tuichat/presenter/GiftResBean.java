package com.tencent.qcloud.tuikit.tuichat.presenter;

/**
 * Reply of sending a gift (my/give_gift); code 200 means the coins were paid.
 */
public class GiftResBean {

    public int code;
}
