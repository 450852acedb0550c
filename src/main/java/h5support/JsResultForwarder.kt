package h5support

import com.brasalia.six.cloud.phone.ui.h5.WebCallJsMethodObserver

/** Hands the bridge's late results to the page, as calls of its JS functions of the same names. */
class JsResultForwarder(private val callJs: (String) -> Unit) : WebCallJsMethodObserver {
    override fun onReAuthResult(code: Int) = callJs("onReAuthResult($code)")

    override fun onPayResult(code: Int) = callJs("onPayResult($code)")

    override fun onPayResult(code: Int, errorCode: Int) = callJs("onPayResult($code,$errorCode)")
}
