package com.lc.third.share.callback

/**
 * Result of a share: exactly one of these is called.
 */
interface IShareCallBack {
    fun success()
    fun failed(errorCode: Int, errorInfo: String?)
    fun cancel()
}
