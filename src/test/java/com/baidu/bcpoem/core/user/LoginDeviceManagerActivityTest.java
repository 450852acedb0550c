/*
 * Drives the login-device list screen against a BackendStandIn that holds two sessions for one
 * account, one from another device and one from this device's cuid. setUp starts the backend and
 * signs in twice. The test waits for the adapter to show both rows, lays the list out, checks that
 * only the other device's row shows an arrow, deletes that row through the confirm dialog, and
 * checks that the backend keeps only this device's session.
 */
package com.baidu.bcpoem.core.user;

import static com.baidu.bcpoem.core.user.AccountTestSupport.click;
import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.baidu.bcpoem.basic.global.HttpConfig;
import com.baidu.bcpoem.core.user.activity.LoginDeviceManagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class LoginDeviceManagerActivityTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = AccountTestSupport.startBackend();
        // The other device signs in first and this device second, and the test expects the other
        // device's row at position 0 and this device's row at position 1.
        AccountTestSupport.signIn(backend, "other-pad");
        AccountTestSupport.signIn(backend, HttpConfig.getInstance().cuid);
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.stop(backend);
    }

    @Test
    public void listsTheSignedInDevicesAndRemovesAnotherOne() throws Exception {
        LoginDeviceManagerActivity activity = Robolectric.buildActivity(LoginDeviceManagerActivity.class).setup().get();
        waitUntil(() -> activity.adapter != null && activity.adapter.getItemCount() == 2);
        // A RecyclerView creates its child rows only during a layout pass, so measure and layout
        // are called by hand; without them getChildAt has no rows to return.
        activity.rvList.measure(0, 0);
        activity.rvList.layout(0, 0, 1080, 1920);

        View otherRow = activity.rvList.getChildAt(0);
        View thisRow = activity.rvList.getChildAt(1);
        assertEquals(View.VISIBLE, otherRow.findViewById(com.baidu.packagesdk.R.id.iv_arrow).getVisibility());
        assertEquals(View.GONE, thisRow.findViewById(com.baidu.packagesdk.R.id.iv_arrow).getVisibility());

        click(otherRow);
        // Removal goes through delDialog's confirm button, and the wait then covers the delete
        // request and the list reload.
        click(activity.delDialog.tvOk);
        waitUntil(() -> activity.adapter.getItemCount() == 1);
        assertEquals(1, backend.sessions.size());
        assertEquals(HttpConfig.getInstance().cuid,
                backend.sessions.values().iterator().next().get("deviceIdentification").getAsString());
    }
}
