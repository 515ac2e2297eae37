package com.lc.lianyu.wxapi;

import com.lc.third.pay.wx.WXPay;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Where WeChat returns after a payment; the answer goes to WXPay.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        WXPay.INSTANCE.onResp(resp);
        finish();
    }
}
