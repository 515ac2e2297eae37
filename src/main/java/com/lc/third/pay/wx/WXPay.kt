/*
 * Starts a WeChat Pay request from server-signed order fields and routes the result back to the
 * caller's callback. pay stores the callback and sends the request. WeChat later reports to the
 * pay entry activity, which calls onResp, and onResp delivers exactly one result. Because the
 * callback is a single field on an object, one payment can be pending at a time.
 */
package com.lc.third.pay.wx

import android.app.Activity
import com.lc.third.WE_CHAT_APP_ID
import com.lc.third.pay.callback.IPayCallBack
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat Pay order fields as the server signed them.
 */
class WXPayInfoImp(
    val sign: String?, val timestamp: String?, val partnerId: String?, val packageValue: String?,
    val appId: String?, val nonceStr: String?, val prepayId: String?
)

/**
 * Pays through the WeChat OpenSDK. WeChat reports back to wxapi.WXPayEntryActivity, which hands
 * the answer to [onResp].
 */
object WXPay {
    /**
     * Holds the callback of the payment in progress, if any; it is cleared when a result is
     * delivered or the request fails to send.
     */
    private var callback: IPayCallBack? = null

    fun pay(activity: Activity, info: WXPayInfoImp, callback: IPayCallBack) {
        val api = WXAPIFactory.createWXAPI(activity, WE_CHAT_APP_ID)
        // Without the WeChat app, the request fails at once and no callback is stored.
        if (!api.isWXAppInstalled) {
            callback.failed(-1, "未安装微信")
            return
        }
        api.registerApp(WE_CHAT_APP_ID)
        // Stored before sendReq, because the result comes back later through onResp, not from this
        // call.
        this.callback = callback
        val req = PayReq().apply {
            appId = info.appId; partnerId = info.partnerId; prepayId = info.prepayId; packageValue = info.packageValue
            nonceStr = info.nonceStr; timeStamp = info.timestamp; sign = info.sign
        }
        if (!api.sendReq(req)) {
            // When sendReq returns false, WeChat was not opened and no answer will come, so the
            // stored callback is dropped before failure is reported.
            this.callback = null
            callback.failed(-1, "微信支付调起失败")
        }
    }

    fun onResp(resp: BaseResp) {
        // Takes the callback and clears it first, so a repeated or late response finds null and is
        // ignored.
        val cb = callback ?: return
        callback = null
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> cb.success()
            BaseResp.ErrCode.ERR_USER_CANCEL -> cb.cancel()
            else -> cb.failed(resp.errCode, resp.errStr)
        }
    }
}
