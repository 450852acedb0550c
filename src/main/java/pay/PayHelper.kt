package pay

import android.app.Activity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject
import payconfig.PayEnvironment
import payment.PayCallback
import payment.PayRequest

/**
 * A WeChat payment: hands the order to WeChat, whose answer comes back through WXPayEntryActivity to
 * onWxPayResult. The helper of the payment under way is getInstance().
 */
class PayHelper(activity: Activity, private val environment: PayEnvironment) : PayRequest {
    private val wxApi: IWXAPI = WXAPIFactory.createWXAPI(activity.applicationContext, environment.wxAppId)
    private var callback: PayCallback? = null

    fun getWxApi(): IWXAPI = wxApi

    /** The order JSON holds WeChat's fields: appid, partnerid, prepayid, package, noncestr, timestamp, sign. */
    override fun pay(payOrderResponse: String, callback: PayCallback) {
        val order = runCatching { JSONObject(payOrderResponse) }.getOrNull()
        if (order == null) {
            callback.onFailure(ERROR_BAD_ORDER)
            return
        }
        val request = PayReq().apply {
            appId = order.optString("appid", environment.wxAppId)
            partnerId = order.optString("partnerid")
            prepayId = order.optString("prepayid")
            packageValue = order.optString("package")
            nonceStr = order.optString("noncestr")
            timeStamp = order.optString("timestamp")
            sign = order.optString("sign")
        }
        this.callback = callback
        instance = this
        wxApi.registerApp(request.appId)
        if (!wxApi.sendReq(request)) {
            onWxPayResult(ERROR_NOT_SENT)
        }
    }

    /** WeChat's answer: 0 paid, -2 cancelled by the user, else failed. */
    fun onWxPayResult(errCode: Int) {
        val callback = callback ?: return
        this.callback = null
        instance = null
        when (errCode) {
            BaseResp.ErrCode.ERR_OK -> callback.onSuccess()
            BaseResp.ErrCode.ERR_USER_CANCEL -> callback.onCancel()
            else -> callback.onFailure(errCode)
        }
    }

    companion object {
        const val ERROR_BAD_ORDER = -100
        const val ERROR_NOT_SENT = -101

        private var instance: PayHelper? = null

        @JvmStatic
        fun getInstance(): PayHelper? = instance
    }
}
