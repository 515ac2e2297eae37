package com.lc.third.pay.ali

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.PayTask
import com.lc.third.pay.IPayStrategy
import com.lc.third.pay.callback.IPayCallBack

/**
 * The order string signed by the server, handed to the Alipay SDK as it is.
 */
class AliPayInfoImp(val orderInfo: String?)

/**
 * Pays through the Alipay SDK off the main thread; resultStatus 9000 is paid, 6001 cancelled,
 * anything else failed (e.g. 5000 repeated request, 4000 when Alipay's servers cannot be reached).
 * The callback runs on the main thread.
 */
class AliPay : IPayStrategy<AliPayInfoImp> {
    override fun pay(activity: Activity, payInfo: AliPayInfoImp, callback: IPayCallBack) {
        Thread {
            val result = PayTask(activity).payV2(payInfo.orderInfo, true)
            val status = result?.get("resultStatus")
            Handler(Looper.getMainLooper()).post {
                when (status) {
                    "9000" -> callback.success()
                    "6001" -> callback.cancel()
                    else -> callback.failed(status?.toIntOrNull() ?: -1, result?.get("memo"))
                }
            }
        }.start()
    }
}
