/*
 * Tests the pad permission overview against a backend that offers camera switched on and
 * microphone switched off. It waits until the activity has applied both switches and checks the
 * colour each row gets. It then shows that tapping the off feature opens the maintenance dialog,
 * while tapping the on feature opens the pad list for that feature.
 */
package com.baidu.bcpoem.core.common;

import static com.baidu.bcpoem.core.user.AccountTestSupport.click;
import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.baidu.bcpoem.core.common.activity.ManagePadPermissionActivity;
import com.baidu.bcpoem.core.common.activity.PermissionManagePadListActivity;
import com.baidu.bcpoem.core.user.AccountTestSupport;
import com.baidu.packagesdk.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class ManagePadPermissionActivityTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = AccountTestSupport.startBackend();
        AccountTestSupport.signIn(backend, "device-1");
        // funcSwitch 1 marks camera as available and 0 marks microphone as unavailable.
        backend.padPermissions.add(permission("camera", 1));
        backend.padPermissions.add(permission("microphone", 0));
    }

    @After
    public void tearDown() {
        AccountTestSupport.stop(backend);
    }

    @Test
    public void theOverviewShowsWhatTheServerOffersAndOpensItsPads() throws Exception {
        ManagePadPermissionActivity activity = Robolectric.buildActivity(ManagePadPermissionActivity.class).setup().get();
        // Polls until the backend's reply has been applied; microphone is read afterwards, since
        // both come from the same reply.
        waitUntil(() -> "1".equals(activity.cameraPermission));
        assertEquals("0", activity.microphonePermission);
        // The available camera row uses the growth colour, and the unavailable microphone row uses
        // the maintenance reminder colour.
        assertEquals(activity.getResources().getColor(R.color.basic_text_level_growth), activity.tvCamera.getCurrentTextColor());
        assertEquals(activity.getResources().getColor(R.color.common_maintenance_remind_color), activity.tvMicrophone.getCurrentTextColor());

        // The unavailable microphone row leads to a reminder dialog, not to the pad list.
        click(activity.findViewById(R.id.microphone_permission_item));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("MaintenanceRemindDialog"));

        click(activity.findViewById(R.id.camera_permission_item));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionManagePadListActivity.class.getName(), next.getComponent().getClassName());
        // The camera row's intent carries type camera, the same funcName that was offered.
        assertEquals("camera", next.getStringExtra("type"));
    }

    /**
     * Builds one entry in the shape the backend returns: name, description (the same as the name
     * here) and the switch flag.
     */
    private static JsonObject permission(String name, int available) {
        JsonObject permission = new JsonObject();
        permission.addProperty("funcName", name);
        permission.addProperty("funcDesc", name);
        permission.addProperty("funcSwitch", available);
        return permission;
    }
}
