/*
 * Entry screen that WeChat opens after a share. It builds an OpenSDK API with the app id and
 * passes the launching intent to handleIntent, which calls back onReq or onResp. onResp forwards
 * the answer to WXShare and closes the screen. WXPayEntryActivity reuses this setup and overrides
 * only onResp.
 */
package com.lc.lianyu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lc.third.CommonConstantKt;
import com.lc.third.share.wx.WXShare;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Where WeChat returns after a share; the answer goes to WXShare.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API must be created before either handleIntent call; onNewIntent relies on this
        // field being set.
        api = WXAPIFactory.createWXAPI(this, CommonConstantKt.WE_CHAT_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the latest intent if the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        WXShare.INSTANCE.onResp(resp);
        // Finishing at once keeps this transient screen off the back stack.
        finish();
    }
}
