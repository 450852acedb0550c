/*
 * Checks that the pay-result screen turns a payment status and order from its intent into a status
 * line, a price and a result button. Each test starts a backend with the user signed in and stops
 * it afterwards. `open` builds the screen from an intent. A pending status makes the screen ask
 * the server again and again, so the tests change the stored order on the backend and drive the
 * main looper until the screen shows what the server now holds.
 */
package com.baidu.bcpoem.core.transaction;

import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.baidu.bcpoem.basic.bean.OrderConfirm;
import com.baidu.bcpoem.core.transaction.activity.PayResultActivity;
import com.baidu.bcpoem.core.user.AccountTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class PayResultActivityTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TransactionTestSupport.start();
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.stop(backend);
    }

    /**
     * Builds and sets up the screen from an intent carrying a BUY order, the Alipay mode, the
     * given status and the price 6000, which the screen shows as 60.00.
     */
    private PayResultActivity open(String orderId, int payStatus) {
        OrderConfirm confirm = new OrderConfirm();
        confirm.setOrderId(orderId);
        confirm.setOrderBizType("BUY");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PayResultActivity.class)
                .putExtra("pay_status", payStatus).putExtra("pay_mode_code", "ALIPAY").putExtra("order_price", "6000")
                .putExtra("order_detail", confirm);
        return Robolectric.buildActivity(PayResultActivity.class, intent).setup().get();
    }

    @Test
    public void pendingPollsTheServerUntilItSaysPaid() throws Exception {
        String orderId = TransactionTestSupport.order(backend);
        // Status 1 is the pending state, so the screen starts with the in-progress text and keeps
        // asking the server.
        PayResultActivity activity = open(orderId, 1);
        assertEquals("支付中", activity.tvPayStatus.getText().toString());
        assertEquals("60.00", activity.tvPrice.getText().toString());

        // unpaid stays unpaid, poll after poll
        for (int i = 0; i < 3; i++) {
            // Moves the looper clock ahead three seconds so any delayed re-check comes due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // Gives the request real time to be answered before the looper runs the callback.
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("支付中", activity.tvPayStatus.getText().toString());

        // the test stands in for a payment the server recorded
        backend.orders.get(orderId).addProperty("paymentResult", "ACCOUNT_PAID");
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            return "支付成功".equals(activity.tvPayStatus.getText().toString());
        });
        // Success on a BUY order sets the button to the view-new-pad text.
        assertEquals("查看新购云手机", activity.mResultBtn.getText().toString());
    }

    @Test
    public void failuresShowAsFailed() throws Exception {
        // Status 3 shows as failed right after setup, with no waiting, so an order id the backend
        // does not hold is enough.
        assertEquals("支付失败", open("none", 3).tvPayStatus.getText().toString());

        String orderId = TransactionTestSupport.order(backend);
        backend.orders.get(orderId).addProperty("paymentResult", "FAILURE");
        // The order starts as pending but the server already holds FAILURE, so the first answer
        // turns the screen to failed and offers to pay again.
        PayResultActivity activity = open(orderId, 1);
        waitUntil(() -> "支付失败".equals(activity.tvPayStatus.getText().toString()));
        assertEquals("重新支付", activity.mResultBtn.getText().toString());
    }
}
