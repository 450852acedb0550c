package com.baidu.bcpoem.core.device;

import static com.baidu.bcpoem.core.user.AccountTestSupport.click;
import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.core.TapGuard;
import com.baidu.bcpoem.core.device.activity.PadNewInfoActivity;
import com.baidu.bcpoem.core.user.AccountTestSupport;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.BackendStandIn;
import holder.SelectedPadsHolder;

@RunWith(RobolectricTestRunner.class)
public class PadNewInfoActivityTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = AccountTestSupport.startBackend();
        TapGuard.reset();
        AccountTestSupport.signIn(backend, "device-1");
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.stop(backend);
    }

    /** As the batch screen does (type 3): the selection is published, then the screen opens. */
    @Test
    public void chosenIdentifiersAreRenewedOnThePadsWhichComeBack() throws Exception {
        String code = bindPad(backend, backend.issueActivationCode("VIP", 30));
        GroupPadDetailBean pad = new GroupPadDetailBean();
        pad.setInstanceCode(code);
        pad.setPadName("我的云手机");
        SelectedPadsHolder.DefaultPadConfig.INSTANCE.selectedPads = new ArrayList<>(Collections.singletonList(pad));
        PadNewInfoActivity activity = Robolectric.buildActivity(PadNewInfoActivity.class).setup().get();
        assertEquals("已选择云手机（1）", activity.tvSelectedCount.getText().toString());
        assertFalse(activity.llNewInfo.isEnabled());

        click(activity.rlBtnImei);
        click(activity.rlBtnWifiMac);
        click(activity.llNewInfo);
        ShadowActivity shadow = shadowOf(activity);
        waitUntil(activity::isFinishing);

        JsonObject renewed = backend.pads.get(code);
        assertTrue(renewed.has("imei") && renewed.has("wifiMac"));
        assertFalse(renewed.has("androidId"));
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        List<String> success = shadow.getResultIntent().getStringArrayListExtra("successList");
        assertEquals(Collections.singletonList(code), success);
    }

    /** Binds an activation code to the signed-in user, as the activation page does; the new pad's code. */
    static String bindPad(BackendStandIn backend, String activationCode) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + "/client-api/resource/activation-code-bind").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("MCI-ACCESS-TOKEN", "Bearer " + DataManager.instance().getAccessTokenBean().getAccessToken());
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"activationCodes\":[\"" + activationCode + "\"]}").getBytes(StandardCharsets.UTF_8));
        }
        String answer = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return com.google.gson.JsonParser.parseString(answer).getAsJsonObject().getAsJsonArray("data").get(0)
                .getAsJsonObject().get("instanceCode").getAsString();
    }
}
