/*
 * Shares a web page to WeChat chat or moments and reports the outcome to the caller's callback.
 * share checks that WeChat is installed, stores the callback, builds a webpage message and sends
 * it. WeChat answers through WXEntryActivity, which calls onResp. onResp delivers exactly one
 * result and clears the stored callback. Only one share can be pending at a time.
 */
package com.lc.third.share.wx

import android.app.Activity
import android.graphics.Bitmap
import com.lc.third.WE_CHAT_APP_ID
import com.lc.third.share.callback.IShareCallBack
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * A web page to share: its address, title, description, thumbnail, an optional image path and the
 * scene (0 chat, 1 moments).
 */
class WXShareBean(
    val url: String?, val title: String?, val description: String?, val thumb: Bitmap?,
    val imagePath: String?, val scene: Int
)

/**
 * Shares a web page through the WeChat OpenSDK; WeChat reports back to wxapi.WXEntryActivity,
 * which hands the answer to [onResp].
 */
object WXShare {
    /**
     * Callback of the share in progress; it is replaced by each share call and cleared on result
     * or when sending fails.
     */
    private var callback: IShareCallBack? = null

    fun share(activity: Activity, bean: WXShareBean, callback: IShareCallBack) {
        val api = WXAPIFactory.createWXAPI(activity, WE_CHAT_APP_ID)
        if (!api.isWXAppInstalled) {
            callback.failed(-1, "未安装微信")
            return
        }
        api.registerApp(WE_CHAT_APP_ID)
        this.callback = callback
        // The message carries only the page address, title, description and thumbnail; imagePath
        // in the bean is not read here.
        val message = WXMediaMessage(WXWebpageObject(bean.url)).apply {
            title = bean.title
            description = bean.description
            // The thumbnail is scaled to 120×120 before being attached; without a thumb the
            // message goes out with no image.
            bean.thumb?.let { setThumbImage(Bitmap.createScaledBitmap(it, 120, 120, true)) }
        }
        val req = SendMessageToWX.Req().apply {
            // The transaction gets a time suffix, so each request carries its own id.
            transaction = "webpage" + System.currentTimeMillis()
            this.message = message
            // The scene comes from the bean as given; 0 is chat and 1 is moments.
            scene = bean.scene
        }
        // When sendReq returns false, WeChat never opened and no response will arrive, so the
        // callback is dropped and failure is reported here.
        if (!api.sendReq(req)) {
            this.callback = null
            callback.failed(-1, "微信分享调起失败")
        }
    }

    fun onResp(resp: BaseResp) {
        // Reads and clears the callback together, so each share gets only one result even if
        // WeChat answers more than once.
        val cb = callback ?: return
        callback = null
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> cb.success()
            BaseResp.ErrCode.ERR_USER_CANCEL -> cb.cancel()
            else -> cb.failed(resp.errCode, resp.errStr)
        }
    }
}
