/*
 * Checks which pay mode code is chosen from the cached last success and the server's list, and how
 * an order's payment result maps to a pay status.
 */
package com.baidu.bcpoem.basic.helper.pay;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.baidu.bcpoem.basic.bean.OrderConfirm;
import com.baidu.bcpoem.basic.bean.PayMode;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PayUtils2Test {

    /**
     * Builds a pay mode with only its code and its chosen status set.
     */
    private static PayMode mode(String code, String chooseStatus) {
        PayMode mode = new PayMode();
        mode.setPayMode(code);
        mode.setChooseStatus(chooseStatus);
        return mode;
    }

    @Test
    public void lastSuccessfulModeThenServersChoiceThenAlipay() {
        Context context = RuntimeEnvironment.getApplication();
        // With no cache and nothing marked SELECED, the result is ALIPAY even though only
        // WECHAT_PAY is offered; a mode marked SELECED wins next; once a last successful code is
        // cached, it wins over the server's selection.
        assertEquals("ALIPAY", PayUtils2.chooseServerOrCachedPayModeCode(context, Arrays.asList(mode("WECHAT_PAY", ""))));
        assertEquals("WECHAT_PAY", PayUtils2.chooseServerOrCachedPayModeCode(context,
                Arrays.asList(mode("ALIPAY", ""), mode("WECHAT_PAY", "SELECED"))));
        // The cached last successful code is written under this key, in the same preferences the
        // chooser reads.
        CCSPUtil.put(context, "last_successful_pay_mode_code", "ALIPAY");
        assertEquals("ALIPAY", PayUtils2.chooseServerOrCachedPayModeCode(context,
                Arrays.asList(mode("WECHAT_PAY", "SELECED"))));
    }

    @Test
    public void onlyAPaidOrderCountsAsPaid() {
        OrderConfirm order = new OrderConfirm();
        order.setPaymentResult("PAYMENT_ING");
        // PAYMENT_ING maps to paying and ACCOUNT_PAID to success, while FAILURE and a null order
        // both map to fail.
        assertEquals(PayStatusUtil.SDK_PAY_STATUS_PAYING, PayStatusUtil.parsePayStatus(order));
        order.setPaymentResult("ACCOUNT_PAID");
        assertEquals(PayStatusUtil.SDK_PAY_STATUS_SUCCESS, PayStatusUtil.parsePayStatus(order));
        order.setPaymentResult("FAILURE");
        assertEquals(PayStatusUtil.SDK_PAY_STATUS_FAIL, PayStatusUtil.parsePayStatus(order));
        assertEquals(PayStatusUtil.SDK_PAY_STATUS_FAIL, PayStatusUtil.parsePayStatus(null));
    }
}
