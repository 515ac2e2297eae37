package com.lc.third.pay

import android.app.Activity
import com.lc.third.pay.callback.IPayCallBack

/**
 * A way of paying (Alipay, WeChat Pay) for a given kind of order information.
 */
interface IPayStrategy<T> {
    fun pay(activity: Activity, payInfo: T, callback: IPayCallBack)
}

/**
 * Runs a payment through the chosen way.
 */
object PayUtils {
    fun <T> pay(strategy: IPayStrategy<T>, activity: Activity, payInfo: T, callback: IPayCallBack) {
        strategy.pay(activity, payInfo, callback)
    }
}
