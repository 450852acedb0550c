/*
 * Checks that BatchPayController reports both an Alipay order and a WeChat Pay order as unpaid
 * when run under Robolectric. A listener records each outcome as one string, prefixed with the pay
 * mode it was given. Alipay's outcome arrives asynchronously, so the test waits for it before
 * starting WeChat, which keeps the list's order fixed. The main-thread scheduler is set to run
 * inline so results posted to it arrive on the calling thread.
 */
package com.baidu.bcpoem.pay;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class BatchPayControllerTest {

    /**
     * The controller may call the listener from another thread, so additions go through add, which
     * locks the list.
     */
    private final List<String> outcomes = new ArrayList<>();
    private final BatchPayListener listener = new BatchPayListener() {
        @Override
        public void onSuccess(String payMode, String msg) {
            add(payMode + " paid: " + msg);
        }

        @Override
        public void onFailed(String payMode, String msg, String data) {
            add(payMode + " unpaid: " + msg);
        }
    };

    private void add(String outcome) {
        synchronized (outcomes) {
            outcomes.add(outcome);
        }
    }

    @Before
    public void setUp() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxAndroidPlugins.reset();
    }

    @Test
    public void neitherAlipayNorWeChatPayReportsAnOrderPaid() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The second argument is the pay mode, which comes back as payMode in the listener calls.
        BatchPayController alipay = new BatchPayController("APP", "ALIPAY");
        alipay.setListener(listener);
        // For Alipay, payInfo is a single order string under data.
        alipay.pay(activity, JSONObject.parseObject("{\"data\":{\"payInfo\":\"app_id=1&biz_content=order-1\"}}"));
        // Polls up to 100 times at 20 ms for the Alipay outcome before WeChat starts.
        for (int i = 0; i < 100 && outcomes.isEmpty(); i++) {
            Thread.sleep(20);
        }
        BatchPayController weChat = new BatchPayController("APP", "WECHAT_PAY");
        weChat.setListener(listener);
        // For WeChat, payInfo is an object of fields, and its outcome is asserted with no wait, so
        // it is reported before pay returns.
        weChat.pay(activity, JSONObject.parseObject("{\"data\":{\"payInfo\":{\"partnerid\":\"p\",\"prepayid\":\"w1\","
                + "\"noncestr\":\"n\",\"timestamp\":\"1\",\"package\":\"Sign=WXPay\",\"sign\":\"s\"}}}"));

        // Both report failure with their own messages, Alipay first.
        assertEquals(Arrays.asList("ALIPAY unpaid: 支付宝不可用，订单未支付", "WECHAT_PAY unpaid: 支付失败"), outcomes);
    }
}
