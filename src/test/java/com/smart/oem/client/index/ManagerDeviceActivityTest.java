package com.smart.oem.client.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.baidu.bcpoem.basic.BackendRule;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.client.bean.FunctionBean;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.bean.LatLngBean;
import com.smart.oem.client.manager.DeviceManager;
import com.smart.oem.client.order.RenewSingleDeviceActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import account.SignedInKt;
import identity.IdentityRepository;
import sdk.PhoneSdk;

@RunWith(RobolectricTestRunner.class)
public class ManagerDeviceActivityTest {
    @Rule
    public BackendRule server = new BackendRule();

    private static ManagerDeviceActivity open(String extraFields) {
        long expire = System.currentTimeMillis() + 3L * 24 * 3600 * 1000;
        InstancePhoneRes.InstancePhone phone = new Gson().fromJson("{\"userPhoneId\":7,\"phoneName\":\"Phone A\","
                + "\"phoneNo\":\"VM0007\",\"instanceNo\":\"I7\",\"expireTime\":" + expire + extraFields + "}",
                InstancePhoneRes.InstancePhone.class);
        DeviceManager.getInstance().setDevices(1, Collections.singletonList(phone));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ManagerDeviceActivity.class)
                .putExtra("userPhoneId", 7L);
        return Robolectric.buildActivity(ManagerDeviceActivity.class, intent).setup().get();
    }

    private static FunctionBean function(ManagerDeviceActivity activity, int id) {
        for (FunctionBean f : activity.functionList) {
            if (f.getId() == id) return f;
        }
        throw new AssertionError("no function " + id);
    }

    @Test
    public void showsThePhoneItsFunctionsAndCopiesItsNumber() {
        ManagerDeviceActivity activity = open("");
        assertEquals("Phone A", activity.binding.adapterModifyNameTv.getText().toString());
        assertEquals("VM0007", activity.binding.adapterDeviceNoTv.getText().toString());
        assertTrue(activity.binding.adapterTimeLeftTv.getText().toString().startsWith("2d 23h"));
        assertEquals(12, activity.binding.controlVp.getAdapter().getItemCount());

        activity.binding.adapterDeviceNoLlty.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("VM0007", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        function(activity, 2).getAction().run();
        Intent renew = shadowOf(activity).getNextStartedActivity();
        assertEquals(RenewSingleDeviceActivity.class.getName(), renew.getComponent().getClassName());
        assertEquals("VM0007", renew.getStringExtra("instanceNo"));
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void functionsSendRenameRebootResetRootAndScreenshotToTheServer() {
        SignedInKt.signIn("13600000007");
        String user = IdentityRepository.INSTANCE.currentSession().getUserId();
        JsonObject pad = JsonParser.parseString("{instanceCode:VM0007,userInstanceName:'Phone A',padId:7,groupId:0,userId:'"
                + user + "'}").getAsJsonObject();
        server.backend.pads.put("VM0007", pad);
        ManagerDeviceActivity activity = open("");

        activity.binding.adapterModifyNameTv.performClick();
        ViewGroup custom = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.custom);
        ((EditText) custom.getChildAt(0)).setText("Phone B");
        confirm();
        BackendRule.await(() -> "Phone B".equals(activity.binding.adapterModifyNameTv.getText().toString()));
        assertEquals("Phone B", pad.get("userInstanceName").getAsString());

        function(activity, 6).getAction().run();
        confirm();
        BackendRule.await(() -> pad.has("lastCommand"));
        assertEquals("instance-reboot", pad.get("lastCommand").getAsString());
        function(activity, 7).getAction().run();
        confirm();
        BackendRule.await(() -> "instance-reset".equals(pad.get("lastCommand").getAsString()));

        function(activity, 8).getAction().run();
        BackendRule.await(() -> "Mode switched".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, pad.get("rootStatus").getAsInt());

        function(activity, 5).getAction().run();
        BackendRule.await(() -> "Done".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void grantedPhoneKeepsEnterScreenshotAndRebootOnly() {
        ManagerDeviceActivity activity = open(",\"ownership\":1");
        assertEquals(3, activity.binding.controlVp.getAdapter().getItemCount());
    }

    @Test
    public void trialPhoneOffersRenewalInsteadOfExchange() {
        ManagerDeviceActivity activity = open(",\"trial\":1");
        function(activity, 10).getAction().run();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent renew = shadowOf(activity).getNextStartedActivity();
        assertEquals(RenewSingleDeviceActivity.class.getName(), renew.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void locationEventIsSentToThePhone() {
        ManagerDeviceActivity activity = open("");
        EventBus.getDefault().post(new EventMessage<>(0, new LatLngBean(116.4, 39.9)));
        assertEquals(39.9, PhoneSdk.me().lastLatitude, 0.0001);
        assertEquals("Location changed", ShadowToast.getTextOfLatestToast());
        activity.finish();
    }
}
