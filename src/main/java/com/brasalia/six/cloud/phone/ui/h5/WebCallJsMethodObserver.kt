package com.brasalia.six.cloud.phone.ui.h5

/** Receives the results of the bridge calls that answer later (re-auth, pay). */
interface WebCallJsMethodObserver {
    fun onReAuthResult(code: Int)

    fun onPayResult(code: Int)

    fun onPayResult(code: Int, errorCode: Int)
}
