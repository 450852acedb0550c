/*
 * Sends one statistics event to the rule's backend and checks that it arrives tagged with merchant
 * 10012, with a body in which the event name does not appear in plain text.
 */
package com.baidu.bcpoem.basic.helper.statistics;

import static com.baidu.bcpoem.basic.BackendRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alibaba.fastjson.JSONObject;
import com.baidu.bcpoem.basic.BackendRule;
import com.baidu.bcpoem.basic.listener.StatisticsCallBack;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class StatisticsHelperTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void eventReachesTheCollectorEncrypted() {
        // Set by whichever callback fires; await polls until it holds a value.
        AtomicReference<String> result = new AtomicReference<>();
        StatisticsHelper.statisticsStatInfo("click_purchase", new JSONObject().fluentPut("payMode", "WECHAT_PAY"), new StatisticsCallBack() {
            public void onUpSuccess() { result.set("sent"); }
            public void onUpFail() { result.set("failed"); }
        });
        await(() -> result.get() != null);

        assertEquals("sent", result.get());
        Map<String, String> report = rule.backend.statistics.get(0);
        assertEquals("10012", report.get("merchantId"));
        // Only the absence of the event name is checked, not the form the body takes.
        assertFalse(report.get("body").contains("click_purchase"));
    }
}
