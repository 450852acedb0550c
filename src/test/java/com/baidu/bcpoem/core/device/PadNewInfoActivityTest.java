/*
 * Renews chosen identifiers on one selected pad, the way the batch screen starts this screen with
 * type 3. The pad is put in SelectedPadsHolder before the activity is built. Two identifiers are
 * chosen, the pads the backend renewed come back as successList in the result intent, and the
 * unchosen identifier is left alone.
 */
package com.baidu.bcpoem.core.device;

import static com.baidu.bcpoem.core.user.AccountTestSupport.click;
import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;
import com.baidu.bcpoem.core.device.activity.PadNewInfoActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import holder.SelectedPadsHolder;

@RunWith(RobolectricTestRunner.class)
public class PadNewInfoActivityTest {
    @Rule
    public SignedInRule rule = new SignedInRule();

    /** As the batch screen does (type 3): the selection is published, then the screen opens. */
    @Test
    public void chosenIdentifiersAreRenewedOnThePadsWhichComeBack() throws Exception {
        String code = rule.bindPad();
        GroupPadDetailBean pad = new GroupPadDetailBean();
        pad.setInstanceCode(code);
        pad.setPadName("我的云手机");
        SelectedPadsHolder.DefaultPadConfig.INSTANCE.selectedPads = new ArrayList<>(Collections.singletonList(pad));
        PadNewInfoActivity activity = Robolectric.buildActivity(PadNewInfoActivity.class).setup().get();
        // The header counts the single selected pad.
        assertEquals("已选择云手机（1）", activity.tvSelectedCount.getText().toString());
        // The renew button is disabled until at least one identifier is chosen.
        assertFalse(activity.llNewInfo.isEnabled());

        // Only IMEI and Wi-Fi MAC are chosen, leaving androidId unchosen.
        click(activity.rlBtnImei);
        click(activity.rlBtnWifiMac);
        click(activity.llNewInfo);
        ShadowActivity shadow = shadowOf(activity);
        // The request finishes off the test thread, so the test waits for the screen to finish.
        waitUntil(activity::isFinishing);

        JsonObject renewed = rule.backend.pads.get(code);
        assertTrue(renewed.has("imei") && renewed.has("wifiMac"));
        // An identifier that was not chosen must not appear on the backend pad.
        assertFalse(renewed.has("androidId"));
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // successList holds the codes of the pads the backend renewed, here just the one.
        List<String> success = shadow.getResultIntent().getStringArrayListExtra("successList");
        assertEquals(Collections.singletonList(code), success);
    }
}
