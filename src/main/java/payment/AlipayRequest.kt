package payment

import android.app.Activity
import com.alipay.sdk.app.PayTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** An Alipay payment: the order string goes to Alipay's PayTask off the main thread; 9000 is paid, 6001 cancelled. */
class AlipayRequest(private val activity: Activity) : PayRequest {
    override fun pay(payOrderResponse: String, callback: PayCallback) {
        CoroutineScope(Dispatchers.Main).launch {
            val status = withContext(Dispatchers.IO) { PayTask(activity).payV2(payOrderResponse, true)["resultStatus"] }
            when (status) {
                "9000" -> callback.onSuccess()
                "6001" -> callback.onCancel()
                else -> callback.onFailure(status?.toIntOrNull() ?: -1)
            }
        }
    }
}
