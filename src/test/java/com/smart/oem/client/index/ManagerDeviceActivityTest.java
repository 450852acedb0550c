/*
 * Tests the manage screen of one cloud phone against the backend from BackendRule. pad() signs in
 * a user, registers phone VM0007 with id 7 on that backend and returns its JSON object. Tests read
 * that object back to see what the server recorded. open() lets MainActivity load the device list
 * into DeviceManager, then opens the manage screen for id 7. Tests reach each function through
 * function(), confirm dialogs with confirm() and wait for asynchronous replies with
 * BackendRule.await. They then inspect started intents, toasts and SdkController.
 */
package com.smart.oem.client.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.baidu.bcpoem.basic.BackendRule;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.smart.oem.client.MainActivity;
import com.smart.oem.client.author.AuthorCodeActivity;
import com.smart.oem.client.author.AuthorPhoneActivity;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.client.bean.FunctionBean;
import com.smart.oem.client.bean.LatLngBean;
import com.smart.oem.client.contral.SdkPlusActivity;
import com.smart.oem.client.device.DeviceTransferActivity;
import com.smart.oem.client.manager.DeviceManager;
import com.smart.oem.client.newdevice.SetNewDeviceActivity;
import com.smart.oem.client.order.RenewSingleDeviceActivity;
import com.smart.oem.sdk.plus.ui.application.form.SdkInitParam;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import account.SignedInKt;
import controller.SdkController;
import identity.IdentityRepository;
import sdk.PhoneSdk;

@RunWith(RobolectricTestRunner.class)
public class ManagerDeviceActivityTest {
    @Rule
    public BackendRule server = new BackendRule();

    /** Phone 7 (VM0007) of the signed-in user at the stand-in, with three days left. */
    private JsonObject pad(String phone, String extraFields) {
        // The pad's userId is taken from the session opened here, so the phone belongs to whoever
        // pad() signs in last.
        SignedInKt.signIn(phone);
        String user = IdentityRepository.INSTANCE.currentSession().getUserId();
        // Three days ahead is 3 × 24 × 3600 × 1000 = 259,200,000 ms, computed as a long because of
        // 3L. The first test accordingly expects the time left to start with "2d 23h", since some
        // time passes before the screen reads it.
        long expire = System.currentTimeMillis() + 3L * 24 * 3600 * 1000;
        // extraFields is spliced in raw before the closing brace, so it must begin with a comma,
        // as ",trial:1" does.
        JsonObject pad = JsonParser.parseString("{instanceCode:VM0007,userInstanceName:'Phone A',padId:7,gradeName:VIP,"
                + "groupId:0,expireTimeLong:" + expire + ",userId:'" + user + "'" + extraFields + "}").getAsJsonObject();
        // The same object is stored on the backend and returned, which is why tests later see
        // userInstanceName, lastCommand, rootStatus and authorization change on it.
        server.backend.pads.put("VM0007", pad);
        return pad;
    }

    /** The manage screen of phone 7, as the device list, loaded from the stand-in, opens it. */
    private static ManagerDeviceActivity open() {
        DeviceManager.getInstance().setDevices(1, null);
        Robolectric.buildActivity(MainActivity.class).setup();
        // MainActivity loads the device list in the background, and the manage screen is only
        // opened once DeviceManager can return device 7.
        BackendRule.await(() -> DeviceManager.getInstance().getDevice(7) != null);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ManagerDeviceActivity.class)
                .putExtra("userPhoneId", 7L);
        return Robolectric.buildActivity(ManagerDeviceActivity.class, intent).setup().get();
    }

    /**
     * Searches the screen's function list in order. An id the screen did not offer fails the test
     * with an AssertionError naming that id.
     */
    private static FunctionBean function(ManagerDeviceActivity activity, int id) {
        for (FunctionBean f : activity.functionList) {
            if (f.getId() == id) return f;
        }
        throw new AssertionError("no function " + id);
    }

    @Test
    public void showsThePhoneItsFunctionsAndCopiesItsNumber() {
        pad("13600000007", "");
        ManagerDeviceActivity activity = open();
        assertEquals("Phone A", activity.binding.adapterModifyNameTv.getText().toString());
        assertEquals("VM0007", activity.binding.adapterDeviceNoTv.getText().toString());
        // An ordinary owned phone with default merchant settings offers 12 functions. The other
        // tests count 10 when merchant switches remove some, and 3 for a granted phone.
        assertTrue(activity.binding.adapterTimeLeftTv.getText().toString().startsWith("2d 23h"));
        assertEquals(12, activity.binding.controlVp.getAdapter().getItemCount());

        activity.binding.adapterDeviceNoLlty.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("VM0007", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Function 2 should start RenewSingleDeviceActivity and pass the instance code along.
        function(activity, 2).getAction().run();
        Intent renew = shadowOf(activity).getNextStartedActivity();
        assertEquals(RenewSingleDeviceActivity.class.getName(), renew.getComponent().getClassName());
        assertEquals("VM0007", renew.getStringExtra("instanceNo"));
    }

    /**
     * Clicks the positive button of the most recent dialog, which is cast to an androidx
     * AlertDialog.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void functionsSendRenameRebootResetRootAndScreenshotToTheServer() {
        JsonObject pad = pad("13600000007", "");
        ManagerDeviceActivity activity = open();

        activity.binding.adapterModifyNameTv.performClick();
        // The rename dialog's EditText is the first child of the AlertDialog's custom panel.
        ViewGroup custom = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.custom);
        ((EditText) custom.getChildAt(0)).setText("Phone B");
        confirm();
        // Renaming goes through the server, so the test waits for the label to change. It then
        // checks that the stored pad's name changed too.
        BackendRule.await(() -> "Phone B".equals(activity.binding.adapterModifyNameTv.getText().toString()));
        assertEquals("Phone B", pad.get("userInstanceName").getAsString());

        function(activity, 6).getAction().run();
        confirm();
        BackendRule.await(() -> pad.has("lastCommand"));
        assertEquals("instance-reboot", pad.get("lastCommand").getAsString());
        function(activity, 7).getAction().run();
        confirm();
        // lastCommand already exists after the reboot, so this wait compares its value instead of
        // checking that the key is present.
        BackendRule.await(() -> "instance-reset".equals(pad.get("lastCommand").getAsString()));

        // Function 8 switches root mode on the server and sets rootStatus to 1. Function 5 then
        // ends with the toast "Done".
        function(activity, 8).getAction().run();
        BackendRule.await(() -> "Mode switched".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, pad.get("rootStatus").getAsInt());

        function(activity, 5).getAction().run();
        BackendRule.await(() -> "Done".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void authorizeMoveNewDeviceAndEnterGoByTheServer() {
        pad("13600000007", "");
        ManagerDeviceActivity activity = open();
        ShadowActivity screen = shadowOf(activity);

        // a phone without a grant starts one by account; once a code grant is made, its code is shown
        function(activity, 9).getAction().run();
        BackendRule.await(() -> screen.peekNextStartedActivity() != null);
        assertEquals(AuthorPhoneActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
        // The code grant is posted straight to the server. The second tap on function 9 therefore
        // finds a grant and opens AuthorCodeActivity for phone 7.
        SignedInKt.post("/client-api/resource/instance-authorize-by-code", "{instanceCode:VM0007,time:3600,grantControl:1}");
        function(activity, 9).getAction().run();
        BackendRule.await(() -> screen.peekNextStartedActivity() != null);
        Intent code = screen.getNextStartedActivity();
        assertEquals(AuthorCodeActivity.class.getName(), code.getComponent().getClassName());
        assertEquals(7L, code.getLongExtra("userPhoneId", 0));

        function(activity, 11).getAction().run();
        BackendRule.await(() -> screen.peekNextStartedActivity() != null);
        ShadowActivity.IntentForResult move = screen.getNextStartedActivityForResult();
        assertEquals(DeviceTransferActivity.class.getName(), move.intent.getComponent().getClassName());
        // Function 11 opens the transfer screen for a result with request code 11111. The started
        // intents are then cleared, so the next getNextStartedActivity returns only what function
        // 4 starts.
        assertEquals(11111, move.requestCode);
        screen.clearNextStartedActivities();

        function(activity, 4).getAction().run();
        Intent newDevice = screen.getNextStartedActivity();
        assertEquals(SetNewDeviceActivity.class.getName(), newDevice.getComponent().getClassName());
        // singletonList equals any List holding just 7L, so this checks the id list that the
        // screen passes on.
        assertEquals(Collections.singletonList(7L), newDevice.getSerializableExtra("userPhoneIds"));

        activity.binding.llPhoneItem.performClick();
        BackendRule.await(() -> screen.peekNextStartedActivity() != null);
        Intent enter = screen.getNextStartedActivity();
        assertEquals(SdkPlusActivity.class.getName(), enter.getComponent().getClassName());
        // Tapping the phone row goes through the server to enter the session, which receives an
        // SdkInitParam whose phone id is 7.
        assertEquals(7L, ((SdkInitParam) enter.getSerializableExtra("initParam")).getPhoneId());

        // a phone no longer in the account can't be moved
        server.backend.pads.remove("VM0007");
        function(activity, 11).getAction().run();
        // The expected toast ends with the phone id 7, and no transfer screen is started.
        BackendRule.await(() -> "云手机不存在: 7".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(screen.getNextStartedActivity());
    }

    @Test
    public void merchantSwitchesTakeExchangeAndRootAway() {
        server.backend.merchantConfig.addProperty("clientInstanceReplaceEnabled", 0);
        server.backend.clientFunctions.add(JsonParser.parseString("{key:root_button,enable:0}"));
        pad("13600000007", "");
        ManagerDeviceActivity activity = open();
        // The merchant switches reach the screen after it opens, so the test waits on the count.
        // 12 functions minus exchange (id 10) and root (id 8) leaves 10.
        BackendRule.await(() -> activity.binding.controlVp.getAdapter().getItemCount() == 10);
        assertTrue(activity.functionList.stream().noneMatch(f -> f.getId() == 10 || f.getId() == 8));
    }

    @Test
    public void phoneGrantedToTheUserKeepsEnterScreenshotAndRebootOnlyAndItsSessionWatchesOnly() {
        // The grantee 13600000009 signs in once before pad() signs in the owner 13600000008. The
        // grantee signs in again after the owner posts a watch-only grant to that number, so the
        // screen opens as the grantee.
        SignedInKt.signIn("13600000009");
        pad("13600000008", "");
        SignedInKt.post("/client-api/resource/instance-authorize-by-account",
                "{instanceCode:VM0007,time:3600,grantControl:WATCH,phone:'13600000009'}");
        SignedInKt.signIn("13600000009");
        ManagerDeviceActivity activity = open();
        // A phone granted to another user keeps three functions, named in the test as enter,
        // screenshot and reboot.
        assertEquals(3, activity.binding.controlVp.getAdapter().getItemCount());

        // the session of a phone granted to watch only turns commands off once the SDK hands its grant list on
        SdkPlusActivity session = enterSession(activity);
        BackendRule.await(() -> "You are watching the phone".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SdkController.me().isEnableSendCommand());
        // and the phone takes no key from it
        session.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(SdkController.me().sent.contains("back"));
    }

    /** The live session of the phone, entered from its manage screen, up to its first frame. */
    private static SdkPlusActivity enterSession(ManagerDeviceActivity activity) {
        // The test waits for the started intent, then builds the session from it. It runs 200 ms
        // of looper time so the first frame has run.
        activity.binding.llPhoneItem.performClick();
        BackendRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        SdkPlusActivity session = Robolectric.buildActivity(SdkPlusActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        return session;
    }

    @Test
    public void ownerInTheSessionTakesControlBackFromTheGuest() {
        SignedInKt.signIn("13600000009");
        JsonObject pad = pad("13600000008", "");
        SignedInKt.post("/client-api/resource/instance-authorize-by-account",
                "{instanceCode:VM0007,time:3600,grantControl:CONTROL,phone:'13600000009'}");
        // The owner is still signed in after granting full control, so this is the owner's
        // session. A dialog appears, and confirming it should turn the grant on the server to
        // WATCH while the owner keeps sending commands.
        enterSession(open());
        BackendRule.await(() -> ShadowDialog.getLatestDialog() != null);
        confirm();
        BackendRule.await(() -> "WATCH".equals(pad.getAsJsonObject("authorization").get("grantControl").getAsString()));
        assertTrue(SdkController.me().isEnableSendCommand());
    }

    @Test
    public void trialPhoneOffersRenewalInsteadOfExchange() {
        pad("13600000007", ",trial:1");
        ManagerDeviceActivity activity = open();
        // For a trial phone, function 10 asks in a dialog. Confirming opens
        // RenewSingleDeviceActivity and closes the manage screen.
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
        pad("13600000007", "");
        ManagerDeviceActivity activity = open();
        // An EventMessage of type 0 carrying a LatLngBean is forwarded to the phone. The assertion
        // reads 39.9, the second constructor argument, back as latitude.
        EventBus.getDefault().post(new EventMessage<>(0, new LatLngBean(116.4, 39.9)));
        assertEquals(39.9, PhoneSdk.me().lastLatitude, 0.0001);
        assertEquals("Location changed", ShadowToast.getTextOfLatestToast());
        activity.finish();
    }

    @Test
    public void pageOfAnOnlinePhoneClosesOnceThePhoneRunsOut() {
        // The phone runs out two seconds from now, well within the 70 and 60 seconds of looper
        // time advanced below.
        pad("13600000007", "").addProperty("expireTimeLong", System.currentTimeMillis() + 2000);
        // the list learns at its minute poll that the phone is online; the stand-in has no screenshot of it
        DeviceManager.getInstance().setDevices(1, null);
        Robolectric.buildActivity(MainActivity.class).setup();
        BackendRule.await(() -> DeviceManager.getInstance().getDevice(7) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));
        // The page is opened only once DeviceManager holds a state for phone 7, so it starts as
        // the page of an online phone.
        BackendRule.await(() -> DeviceManager.getInstance().getDeviceState(7) != null);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ManagerDeviceActivity.class)
                .putExtra("userPhoneId", 7L);
        ManagerDeviceActivity activity = Robolectric.buildActivity(ManagerDeviceActivity.class, intent).setup().get();
        // its page, retrying the missing screenshot, still checks the time left each minute and closes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(activity.isFinishing());
    }
}
