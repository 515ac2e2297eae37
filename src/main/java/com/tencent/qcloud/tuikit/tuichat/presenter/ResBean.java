package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.qcloud.tuikit.tuichat.bean.GiftBean;

import java.util.List;

/**
 * Reply of the gift list (Message/gift_list) that InputMoreFragment shows.
 */
public class ResBean {

    public List<GiftBean> data;
}
