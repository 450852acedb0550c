package payment

import android.app.Activity
import payconfig.PayEnvironment
import pay.PayHelper

/** How a payment ends. */
interface PayCallback {
    fun onFailure(errorCode: Int)

    fun onCancel()

    fun onSuccess()
}

/** A payment of an order (the order as the server hands it, JSON) through one pay channel. */
interface PayRequest {
    fun pay(payOrderResponse: String, callback: PayCallback)
}

object PayFactory {
    const val TYPE_WECHAT = 1
    const val TYPE_ALIPAY = 2

    /** The request for the pay type, or null for a type the app doesn't have. */
    fun create(type: Int, environment: PayEnvironment, activity: Activity): PayRequest? = when (type) {
        TYPE_WECHAT -> PayHelper(activity, environment)
        TYPE_ALIPAY -> AlipayRequest(activity)
        else -> null
    }
}
