package com.lc.third.pay.wx

import android.app.Activity
import android.content.pm.PackageManager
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
 * the answer to [onResp]. Without the WeChat app the answer is failed at once.
 */
object WXPay {
    private const val WE_CHAT_PACKAGE = "com.tencent.mm"
    private var callback: IPayCallBack? = null

    fun pay(activity: Activity, info: WXPayInfoImp, callback: IPayCallBack) {
        // Paying needs the WeChat app; without it the SDK is not loaded at all.
        try {
            activity.packageManager.getPackageInfo(WE_CHAT_PACKAGE, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            callback.failed(-1, "未安装微信")
            return
        }
        val api = WXAPIFactory.createWXAPI(activity, WE_CHAT_APP_ID)
        api.registerApp(WE_CHAT_APP_ID)
        this.callback = callback
        val req = PayReq().apply {
            appId = info.appId; partnerId = info.partnerId; prepayId = info.prepayId; packageValue = info.packageValue
            nonceStr = info.nonceStr; timeStamp = info.timestamp; sign = info.sign
        }
        if (!api.sendReq(req)) {
            this.callback = null
            callback.failed(-1, "微信支付调起失败")
        }
    }

    fun onResp(resp: BaseResp) {
        val cb = callback ?: return
        callback = null
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> cb.success()
            BaseResp.ErrCode.ERR_USER_CANCEL -> cb.cancel()
            else -> cb.failed(resp.errCode, resp.errStr)
        }
    }
}
