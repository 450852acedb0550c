// Stand-in for Alipay payments: the Alipay SDK is not served by any registry here, and billing is not rebuilt.
// No payment is made, so every order stays unpaid.
package payment

class AlipayRequest : PayRequest {
    override fun pay(payOrderResponse: String, callback: PayCallback) = callback.onFailure(ERROR_NO_ALIPAY)

    companion object {
        const val ERROR_NO_ALIPAY = -1
    }
}
