/*
 * Starts the WeChat pay callback activity with a bare intent and expects it to be finishing as
 * soon as setup ends.
 */
package com.vellarex.pay.weixin

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WXPayEntryActivityTest {
    @Test
    fun closesAtOnceWhenNoWeChatPaymentIsUnderWay() {
        val callbackPage = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        assertTrue(callbackPage.isFinishing)
    }
}
