/*
 * Exercises the live cloud-phone session screen through SdkController and the load callback held
 * in its init param. launch builds the screen from an SdkInitParam extra. The tests advance the
 * main looper so the first frame runs, then call callback methods and the key and permission
 * handlers directly. The callback methods used are copy-out, connect failure and permission
 * request. The checks cover controller state, the clipboard, EventBus events, dialogs and whether
 * the screen finishes.
 */
package com.smart.oem.client.contral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.smart.oem.client.GuideActivity;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.sdk.plus.ui.application.form.SdkInitParam;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import controller.SdkController;

@RunWith(RobolectricTestRunner.class)
public class SdkPlusActivityTest {
    /**
     * Holds the event types collected by onEvent while this test object is registered with the
     * default EventBus; only the disconnect test registers it.
     */
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventMessage<?> message) {
        events.add(message.getType());
    }

    /**
     * The parameters travel under the "initParam" extra. The controller itself is returned so that
     * a test can recreate the screen later.
     */
    private static ActivityController<SdkPlusActivity> launch() {
        SdkInitParam param = SdkInitParam.builder().uid("u1").instanceNo("I5").userPhoneId(5).phoneId(9)
                .width(720).height(1280).build();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SdkPlusActivity.class)
                .putExtra("initParam", param);
        return Robolectric.buildActivity(SdkPlusActivity.class, intent).setup();
    }

    private static SdkPlusActivity start() {
        return launch().get();
    }

    @Test
    public void connectsShowsTheFirstFrameAndForwardsKeysAndClipboard() {
        SdkPlusActivity activity = start();
        // Starting the session also starts GuideActivity, and the loading view shows the
        // connecting title before any frame arrives.
        assertEquals(GuideActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Connecting to the cloud phone…", activity.loadingView.getLoadTitle().toString());

        // 200 ms of looper time is enough for the first frame here. Afterwards the loading view is
        // gone, command sending is on and the float ball is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, activity.loadingView.getVisibility());
        assertTrue(activity.hasRunFrame);
        assertTrue(SdkController.me().isEnableSendCommand());
        assertTrue(SdkController.me().getFloatBall().shown);

        activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(SdkController.me().sent.contains("back"));

        // Text that the phone copies out reaches the device clipboard through the load callback's
        // onOutCopy.
        SdkController.me().getInitParam().getLoadCallBack().onOutCopy("copied text");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("copied text", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void disconnectEndsTheSessionAndReloadsTheList() {
        EventBus.getDefault().register(this);
        SdkPlusActivity activity = start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // A connect failure should post an EventMessage of type 6001 and finish the screen. The
        // event is only seen because this object was registered before the call.
        SdkController.me().getInitParam().getLoadCallBack().onConnectFail(60501001, "closed");
        assertTrue(events.contains(6001));
        assertTrue(activity.isFinishing());
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void interruptedPermissionPromptsLeaveTheSessionOpen() {
        SdkPlusActivity activity = start();
        // an interrupted prompt answers the camera (701) and storage (703) requests with no results
        activity.onRequestPermissionsResult(701, new String[0], new int[0]);
        activity.onRequestPermissionsResult(703, new String[0], new int[0]);
        // Permission results that carry no permissions must not end the session.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anOpenCameraPromptClosesWhenTheSystemRecreatesTheScreen() {
        ActivityController<SdkPlusActivity> controller = launch();
        // A camera permission request through the callback shows a dialog fragment tagged
        // "cameraPermissionDialog" once the looper runs. After recreate() that tag must no longer
        // be found.
        SdkController.me().getInitParam().getLoadCallBack().onRequestPermission(Manifest.permission.CAMERA);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("cameraPermissionDialog"));

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("cameraPermissionDialog"));
    }
}
