package com.lc.third.pay.callback

/**
 * Result of a payment: exactly one of these is called.
 */
interface IPayCallBack {
    fun success()
    fun failed(code: Int, msg: String?)
    fun cancel()
}
